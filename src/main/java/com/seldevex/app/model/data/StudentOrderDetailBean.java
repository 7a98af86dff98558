/*
 * Holds a display name, content and target type as strings, plus a list of nested
 * ShowTargetDataListBean entries. Each entry pairs an int course type with a string id, and both
 * levels have getters, setters and JSON-like toString output.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

import java.util.List;

public class StudentOrderDetailBean {

    @NonNull
    @Override
    public String toString() {
        // showName, showContent and showTargetType are all quoted. For
        // example, "A" and "B" give {"showName":"A","showContent":"B",...}.
        return "{" +
                "\"showName\":\"" + showName + '\"' +
                ",\"showContent\":\"" + showContent + '\"' +
                ",\"showTargetType\":\"" + showTargetType + '\"' +
                ",\"showTargetDataList\":" + showTargetDataList +
                '}';
    }

    private String showName;
    private String showContent;
    private String showTargetType;
    /**
     * Starts as null, so getShowTargetDataList returns null and toString prints null until a list
     * is set.
     */
    private List<ShowTargetDataListBean> showTargetDataList;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getShowTargetType() {
        return showTargetType;
    }

    public void setShowTargetType(String showTargetType) {
        this.showTargetType = showTargetType;
    }

    public List<ShowTargetDataListBean> getShowTargetDataList() {
        return showTargetDataList;
    }

    public void setShowTargetDataList(List<ShowTargetDataListBean> showTargetDataList) {
        this.showTargetDataList = showTargetDataList;
    }

    /**
     * Nested entry, printed inside the outer toString through the list's own toString.
     */
    public static class ShowTargetDataListBean {
        @NonNull
        @Override
        public String toString() {
            // courseType is an int and is written bare, while stcoId is quoted. courseType 2 with
            // stcoId "s1" gives {"courseType":2,"stcoId":"s1"}, and a null stcoId gives
            // "stcoId":"null".
            return "{" +
                    "\"courseType\":" + courseType +
                    ",\"stcoId\":\"" + stcoId + '\"' +
                    '}';
        }

        /**
         * Defaults to 0 when unset.
         */
        private int courseType;
        private String stcoId;

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getStcoId() {
            return stcoId;
        }

        public void setStcoId(String stcoId) {
            this.stcoId = stcoId;
        }
    }
}
