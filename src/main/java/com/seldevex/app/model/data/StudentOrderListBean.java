/*
 * Holds one page of student order query results: three paging counters and a list of order
 * records, where each record has a student id, payment and order codes, an online flag and a sign
 * date. Both classes are mutable beans that are filled through their no-argument constructors and
 * setters. Both implement Serializable. Their toString methods nest, so printing a page also
 * prints each record in it.
 */
package com.seldevex.app.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * Description ：订单查询列表父实体
 */
public class StudentOrderListBean implements Serializable {
    /**
     * The paging counters are primitive ints, so a page whose counters were never set reports 0
     * for each, never null.
     */
    private int total;
    private int size;
    private int current;
    private List<RecordsBean> records;

    public StudentOrderListBean(){

    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand. The counters are written bare, and records goes through
        // the list's own toString, which wraps each record's text in square brackets separated by
        // commas; for example, two records print as [{...}, {...}]. A null list prints as null.
        return "{" +
                "\"total\":" + total +
                ",\"size\":" + size +
                ",\"current\":" + current +
                ",\"records\":" + records +
                '}';
    }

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
     * One order row in records; its identifiers and date are kept as text, and nothing here parses
     * or checks them.
     */
    public static class RecordsBean implements Serializable{


        /**
         * payCode : 支付流水号
         * webPayCode : 代表订单号
         * payId : 收款管理主键id
         * signDate : 签约时间
         */

        private String studentId;
        private String payCode;
        private String webPayCode;
        /**
         * isOnline is an int, so it prints without quotes, while every other field is quoted text.
         */
        private int isOnline;
        private String payId;
        private String signDate;

        public RecordsBean() {
        }

        @Override
        public String toString() {
            // Each string field is wrapped in double quotes even when it is null, so an unset
            // payCode prints as "payCode":"null".
            return "{" +
                    "\"studentId\":\"" + studentId + '\"' +
                    ",\"payCode\":\"" + payCode + '\"' +
                    ",\"webPayCode\":\"" + webPayCode + '\"' +
                    ",\"isOnline\":" + isOnline +
                    ",\"payId\":\"" + payId + '\"' +
                    ",\"signDate\":\"" + signDate + '\"' +
                    '}';
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getWebPayCode() {
            return webPayCode;
        }

        public void setWebPayCode(String webPayCode) {
            this.webPayCode = webPayCode;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }
    }
}
