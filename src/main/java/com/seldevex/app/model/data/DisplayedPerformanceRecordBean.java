/*
 * Carries a class type and two AchievementBean lists, built either empty through the no-argument
 * constructor or from given values, with getters, setters and a toString.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DisplayedPerformanceRecordBean {

    /**
     * These defaults, an empty string and empty lists, are kept only when the no-argument
     * constructor is used.
     */
    private String classType = "";
    private List<AchievementBean> levelBeanList= new ArrayList<AchievementBean>();
    private List<AchievementBean> gradeBeanList= new ArrayList<AchievementBean>();

    public DisplayedPerformanceRecordBean() {
    }

    /**
     * Stores the given references as they are, so passing null leaves a field null and its getter
     * then returns null.
     */
    public DisplayedPerformanceRecordBean(String classType, List<AchievementBean> levelBeanList,
            List<AchievementBean> gradeBeanList) {
        this.classType = classType;
        this.levelBeanList = levelBeanList;
        this.gradeBeanList = gradeBeanList;
    }
    @NonNull
    @Override
    public String toString() {
        // Lists print through their own toString, and a null list prints as null.
        return "DisplayedPerformanceRecordBean{" +
                "classType='" + classType + '\'' +
                ", levelBeanList=" + levelBeanList +
                ", gradeBeanList=" + gradeBeanList +
                '}';
    }


    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public List<AchievementBean> getLevelBeanList() {
        return levelBeanList;
    }

    public void setLevelBeanList(List<AchievementBean> levelBeanList) {
        this.levelBeanList = levelBeanList;
    }

    public List<AchievementBean> getGradeBeanList() {
        return gradeBeanList;
    }

    public void setGradeBeanList(List<AchievementBean> gradeBeanList) {
        this.gradeBeanList = gradeBeanList;
    }
}
