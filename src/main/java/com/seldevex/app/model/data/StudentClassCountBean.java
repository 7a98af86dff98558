/*
 * Pairs three Object-typed values and two int counters with a list of nested TimetableListBean
 * entries. toString on the outer bean prints the list, which in turn calls each entry's toString,
 * so one call renders both levels.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 课程-学生人数、已结算课次、待结算课次
 */
public class StudentClassCountBean {

    @NonNull
    @Override
    public String toString() {
        // cosuId, className and classStuCount are Objects and are printed without quotes. A String
        // className "Math" therefore appears as "className":Math, while a number prints as it is.
        // A null timetableList prints as null.
        return "{" +
                "\"cosuId\":" + cosuId +
                ",\"className\":" + className +
                ",\"classStuCount\":" + classStuCount +
                ",\"expendSections\":" + expendSections +
                ",\"notExpendSections\":" + notExpendSections +
                ",\"timetableList\":" + timetableList +
                '}';
    }

    /**
     * Typed as Object, so any set value keeps its own runtime type, and callers must cast when
     * reading it.
     */
    private Object cosuId;
    private Object className;
    private Object classStuCount;
    /**
     * Ints default to 0, so an unset count reads the same as a real zero.
     */
    private int expendSections;
    private int notExpendSections;
    private List<TimetableListBean> timetableList;

    public Object getCosuId() {
        return cosuId;
    }

    public void setCosuId(Object cosuId) {
        this.cosuId = cosuId;
    }

    public Object getClassName() {
        return className;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public Object getClassStuCount() {
        return classStuCount;
    }

    public void setClassStuCount(Object classStuCount) {
        this.classStuCount = classStuCount;
    }

    public int getExpendSections() {
        return expendSections;
    }

    public void setExpendSections(int expendSections) {
        this.expendSections = expendSections;
    }

    public int getNotExpendSections() {
        return notExpendSections;
    }

    public void setNotExpendSections(int notExpendSections) {
        this.notExpendSections = notExpendSections;
    }

    /**
     * Returns the stored reference, which is null until setTimetableList is called.
     */
    public List<TimetableListBean> getTimetableList() {
        return timetableList;
    }

    public void setTimetableList(List<TimetableListBean> timetableList) {
        this.timetableList = timetableList;
    }

    /**
     * One timetable entry; toString quotes its strings and writes its ints bare.
     */
    public static class TimetableListBean {

        private String classDate;

        private String realBeginTime;
        private String realEndTime;
        private String teacherName;

        private String ttId;
        private int timetableOrder;//课节
        /**
         * Plain int flag with no range check; it reads 0 both when unset and when set to 0.
         */
        private int isExpend;
       @NonNull
        @Override
        public String toString() {
            // Example: ttId "t1", timetableOrder 2, isExpend 1 and a null teacherName give
            // {"ttId":"t1","timetableOrder":2,"isExpend":1,…,"teacherName":"null"}. In a standard
            // List, the entries are joined as [a, b].
            return "{" +
                    "\"ttId\":\"" + ttId + '\"' +
                    ",\"timetableOrder\":" + timetableOrder +
                    ",\"isExpend\":" + isExpend +
                    ",\"classDate\":\"" + classDate + '\"' +
                    ",\"realBeginTime\":\"" + realBeginTime + '\"' +
                    ",\"realEndTime\":\"" + realEndTime + '\"' +
                    ",\"teacherName\":\"" + teacherName + '\"' +
                    '}';
        }

        public String getTtId() {
            return ttId;
        }

        public void setTtId(String ttId) {
            this.ttId = ttId;
        }

        public int getTimetableOrder() {
            return timetableOrder;
        }

        public void setTimetableOrder(int timetableOrder) {
            this.timetableOrder = timetableOrder;
        }

        public int getIsExpend() {
            return isExpend;
        }

        public void setIsExpend(int isExpend) {
            this.isExpend = isExpend;
        }

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public String getRealBeginTime() {
            return realBeginTime;
        }

        public void setRealBeginTime(String realBeginTime) {
            this.realBeginTime = realBeginTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
