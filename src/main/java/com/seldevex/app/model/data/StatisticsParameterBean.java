/*
 * Bundles eight string parameters, which are set by a six-argument constructor or by setters. Each
 * field has a getter, and the class has no other logic.
 */
package com.seldevex.app.model.data;

public class StatisticsParameterBean {

    /**
     * gradeIndex and conditionType are set only through their setters; neither constructor assigns
     * them, so otherwise they stay null.
     */
    private String gradeIndex;
    private String conditionType;

    /**
     * Dates are plain strings; nothing here checks their format.
     */
    private String beginDate;
    private String endDate;
    private String expenseTlevld;
    private String subId;
    private String gradeType;
    private String oneClassType;

    public String getGradeIndex() {
        return gradeIndex;
    }

    public void setGradeIndex(String gradeIndex) {
        this.gradeIndex = gradeIndex;
    }


    /**
     * Leaves every field null, and callers fill in what they need through setters.
     */
    public StatisticsParameterBean() {
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    /**
     * Assigns the six parameters, in order, to beginDate, endDate, expenseTlevld, subId, gradeType
     * and oneClassType. All six are strings, so swapping two arguments still compiles and stores
     * each value in the other's field.
     */
    public StatisticsParameterBean(String beginDate, String endDate, String expenseTlevld, String subId, String gradeType, String oneClassType) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.expenseTlevld = expenseTlevld;
        this.subId = subId;
        this.gradeType = gradeType;
        this.oneClassType = oneClassType;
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

    public String getExpenseTlevld() {
        return expenseTlevld;
    }

    public void setExpenseTlevld(String expenseTlevld) {
        this.expenseTlevld = expenseTlevld;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getOneClassType() {
        return oneClassType;
    }

    public void setOneClassType(String oneClassType) {
        this.oneClassType = oneClassType;
    }
}
