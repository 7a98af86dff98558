/*
 * Holds student count, class times and class income as strings, set through either constructor or
 * through setters, and prints them as JSON-like text.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

public class StatisticsGradeAndNumBean {
    private String studentNum;
    private String classTimes;
    private String classIncome;

    @NonNull
    @Override
    public String toString() {
        // All three values are written in double quotes, so null prints as "null". For example,
        // "12", "30" and null give {"studentNum":"12","classTimes":"30","classIncome":"null"}.
        return "{" +
                "\"studentNum\":\"" + studentNum + '\"' +
                ",\"classTimes\":\"" + classTimes + '\"' +
                ",\"classIncome\":\"" + classIncome + '\"' +
                '}';
    }

    public StatisticsGradeAndNumBean(String studentNum, String classTimes, String classIncome) {
        this.studentNum = studentNum;
        this.classTimes = classTimes;
        this.classIncome = classIncome;
    }
    /**
     * Leaves all three fields null.
     */
    public StatisticsGradeAndNumBean(){}
    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getClassTimes() {
        return classTimes;
    }

    public void setClassTimes(String classTimes) {
        this.classTimes = classTimes;
    }

    public String getClassIncome() {
        return classIncome;
    }

    public void setClassIncome(String classIncome) {
        this.classIncome = classIncome;
    }
}
