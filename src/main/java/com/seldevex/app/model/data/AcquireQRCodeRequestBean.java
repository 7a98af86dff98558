/*
 * Holds the fields of a request, mostly as strings, with a getter and a setter for each field and
 * a toString that writes most of them as JSON-like text. Every field starts as null except
 * durationTime, which starts at 0. Setters store the value they are given without any checks.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

public class AcquireQRCodeRequestBean {

    private String rootId;
    /**
     * Can be set and read, but toString does not write it.
     */
    private String gradeType;
    private String cityId;
    private String camId;
    private String content;
    private String showClassName;
    private String imgUrl;
    private String classType;
    private String subId;
    /**
     * Dates are kept as plain strings; nothing here checks their format.
     */
    private String beginDate;
    private String endDate;
    private String typeId;
    private int durationTime;
    /**
     * Typed as Object, so any value can be set; toString writes it through the value's own
     * toString, without quotes.
     */
    private Object maxPresentPrice;
    private Object minPresentPrice;
    private String courseEducationalType;
    private String courseId;
    private String provinceId;
    private String disId;
    private String gradeIndex;
    /**
     * Boxed Boolean that stays null until setLiveFlag is called.
     */
    private Boolean liveFlag;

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

    public String getShowClassName() {
        return showClassName;
    }

    public void setShowClassName(String showClassName) {
        this.showClassName = showClassName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getCamId() {
        return camId;
    }

    public void setCamId(String camId) {
        this.camId = camId;
    }

    /**
     * Returns the boxed field; a caller that unboxes it to boolean while it is null gets a
     * NullPointerException.
     */
    public Boolean isLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(Boolean liveFlag) {
        this.liveFlag = liveFlag;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseEducationalType() {
        return courseEducationalType;
    }

    public void setCourseEducationalType(String courseEducationalType) {
        this.courseEducationalType = courseEducationalType;
    }

    public String getGradeIndex() {
        return gradeIndex;
    }

    public void setGradeIndex(String gradeIndex) {
        this.gradeIndex = gradeIndex;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public Object getMinPresentPrice() {
        return minPresentPrice;
    }

    public void setMinPresentPrice(Object minPresentPrice) {
        this.minPresentPrice = minPresentPrice;
    }

    public Object getMaxPresentPrice() {
        return maxPresentPrice;
    }

    public void setMaxPresentPrice(Object maxPresentPrice) {
        this.maxPresentPrice = maxPresentPrice;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDurationTime() {
        return durationTime;
    }

    /**
     * A plain int, so it is never null, and it reads 0 both when unset and when set to 0.
     */
    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as null. Most string fields are
        // wrapped in single quotes after a double-quoted key. liveFlag, courseEducationalType,
        // gradeIndex, classType, both prices and durationTime are written bare. For example,
        // rootId "r1", liveFlag null and gradeIndex "3" give {"rootId":'r1', … "liveFlag":null, …
        // "gradeIndex":3, …. Because of the single quotes, the result is not strict JSON.
        return "{" +
                "\"rootId\":\'" + rootId + '\'' +
                ", \"showClassName\":\'" + showClassName + '\'' +
                ", \"provinceId\":\'" + provinceId + '\'' +
                ", \"cityId\":\'" + cityId + '\'' +
                ", \"disId\":\'" + disId + '\'' +
                ", \"camId\":\'" + camId + '\'' +
                ", \"liveFlag\":" + liveFlag +
                ", \"courseId\":\'" + courseId + '\'' +
                ", \"courseEducationalType\":" + courseEducationalType +
                ", \"gradeIndex\":" + gradeIndex +
                ", \"typeId\":\'" + typeId + '\'' +
                ", \"classType\":" + classType +
                ", \"subId\":\'" + subId + '\'' +
                ", \"minPresentPrice\":" + minPresentPrice +
                ", \"maxPresentPrice\":" + maxPresentPrice +
                ", \"beginDate\":\'" + beginDate + '\'' +
                ", \"endDate\":\'" + endDate + '\'' +
                ", \"durationTime\":" + durationTime +
                ", \"content\":\'" + content + '\'' +
                ", \"imgUrl\":\'" + imgUrl + '\'' +
                '}';
    }
}
