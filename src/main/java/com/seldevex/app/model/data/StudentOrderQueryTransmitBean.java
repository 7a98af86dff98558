/*
 * Carries student order search criteria as text, and pairs each criterion with a companion remark
 * string: student id, payment code, online flag, and the begin and end of a search range. It can
 * be filled field by field through the no-argument constructor and setters, or all at once through
 * the ten-argument constructor. It implements Serializable, so the whole set can travel as one
 * object. Nothing here validates, trims or parses any value.
 */
package com.seldevex.app.model.data;

import java.io.Serializable;

public class StudentOrderQueryTransmitBean implements Serializable {
    /**
     * Each value field is followed by its Remark counterpart; no code links the two, so keeping a
     * remark in step with its value is up to the caller.
     */
    private String studentId;
    private String studentIdRemark;
    private String payCodepayCode;
    private String payCodepayCodeRemark;
    /**
     * Here the flag is a String, unlike the int isOnline of an order record, so any conversion
     * between the two forms is not done in this class.
     */
    private String isOnline;
    private String isOnlineRemark;
    /**
     * searchBegin and searchEnd are free text; no date format and no begin-before-end order is
     * enforced.
     */
    private String searchBegin;
    private String searchBeginRemark;
    private String searchEnd;
    private String searchEndRemark;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentIdRemark() {
        return studentIdRemark;
    }

    public void setStudentIdRemark(String studentIdRemark) {
        this.studentIdRemark = studentIdRemark;
    }

    public String getPayCodepayCode() {
        return payCodepayCode;
    }

    public void setPayCodepayCode(String payCodepayCode) {
        this.payCodepayCode = payCodepayCode;
    }

    public String getPayCodepayCodeRemark() {
        return payCodepayCodeRemark;
    }

    public void setPayCodepayCodeRemark(String payCodepayCodeRemark) {
        this.payCodepayCodeRemark = payCodepayCodeRemark;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsOnlineRemark() {
        return isOnlineRemark;
    }

    public void setIsOnlineRemark(String isOnlineRemark) {
        this.isOnlineRemark = isOnlineRemark;
    }

    public String getSearchBegin() {
        return searchBegin;
    }

    public void setSearchBegin(String searchBegin) {
        this.searchBegin = searchBegin;
    }

    public String getSearchBeginRemark() {
        return searchBeginRemark;
    }

    public void setSearchBeginRemark(String searchBeginRemark) {
        this.searchBeginRemark = searchBeginRemark;
    }

    public String getSearchEnd() {
        return searchEnd;
    }

    public void setSearchEnd(String searchEnd) {
        this.searchEnd = searchEnd;
    }

    public String getSearchEndRemark() {
        return searchEndRemark;
    }

    public void setSearchEndRemark(String searchEndRemark) {
        this.searchEndRemark = searchEndRemark;
    }

    public StudentOrderQueryTransmitBean(){

    }

    /**
     * Arguments follow the field order, value then remark for each criterion. Every parameter is a
     * String, so two adjacent arguments passed the wrong way round still compile and are stored
     * swapped.
     */
    public StudentOrderQueryTransmitBean(String studentId, String studentIdRemark, String payCodepayCode, String payCodepayCodeRemark,
                                         String isOnline, String isOnlineRemark, String searchBegin, String searchBeginRemark, String searchEnd,
                                         String searchEndRemark) {
        this.studentId = studentId;
        this.studentIdRemark = studentIdRemark;
        this.payCodepayCode = payCodepayCode;
        this.payCodepayCodeRemark = payCodepayCodeRemark;
        this.isOnline = isOnline;
        this.isOnlineRemark = isOnlineRemark;
        this.searchBegin = searchBegin;
        this.searchBeginRemark = searchBeginRemark;
        this.searchEnd = searchEnd;
        this.searchEndRemark = searchEndRemark;
    }
}
