/*
 * Holds one page of a paged list, which api/selectUrlList returns inside BaseBean: total, size and
 * current describe the page, and records holds its entries as RecordsBean objects of six String
 * fields. Both classes implement Serializable, so Java serialization also writes the records list.
 * That works only if the list's runtime class is serializable as well.
 */
package com.seldevex.app.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * Description ：推广二维码列表（分页）
 */
public class TeacherListBean implements Serializable {
    private int total;
    private int size;
    private int current;
    /**
     * Stays null until setRecords is called or a parser fills it, so readers must handle null. The
     * setter keeps the reference it is given.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一个推广二维码
     */
    public static class RecordsBean implements Serializable {
        private String content;
        private String imgUrl;
        private String url;
        private String miniUrl;
        /**
         * Held as plain text. Nothing in this class parses or compares it as a time.
         */
        private String updateTime;
        private String attribute;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMiniUrl() {
            return miniUrl;
        }

        public void setMiniUrl(String miniUrl) {
            this.miniUrl = miniUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }
    }
}
