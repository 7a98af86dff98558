/*
 * Carries a class type string and three AchievementBean lists, with getters, setters and a
 * toString that prints each part.
 */
package com.seldevex.app.model.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DisplayedPerformanceConfirmBean {

    /**
     * Fields start as an empty string and empty lists, so the getters return non-null values until
     * a setter is given null.
     */
    private String classType = "";
    private List<AchievementBean> modelList = new ArrayList<>();
    private List<AchievementBean> lessonList = new ArrayList<>();
    private List<AchievementBean> hoursFlags = new ArrayList<>();


    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public List<AchievementBean> getModelList() {
        return modelList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getModelList.
     */
    public void setModelList(List<AchievementBean> modelList) {
        this.modelList = modelList;
    }

    public List<AchievementBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<AchievementBean> lessonList) {
        this.lessonList = lessonList;
    }

    public List<AchievementBean> getHoursFlags() {
        return hoursFlags;
    }

    public void setHoursFlags(List<AchievementBean> hoursFlags) {
        this.hoursFlags = hoursFlags;
    }

    @NonNull
    @Override
    public String toString() {
        // Each list prints through its own toString, which relies on AchievementBean.toString for
        // the elements.
        return "DisplayedPerformanceConfirmBean{" +
                "classType='" + classType + '\'' +
                ", modelList=" + modelList +
                ", lessonList=" + lessonList +
                ", hoursFlags=" + hoursFlags +
                '}';
    }
}
