/*
 * Holds the two text parameters of a teacher renewal list request, a class date and a course id.
 * The fields are public, so they can be read directly as well as through the accessors.
 */
package com.seldevex.app.model.data;

/**
 * Description ：教师续费率参数bean
 */
public class TeacherReNewListParameterBean {
    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public TeacherReNewListParameterBean(String classDate, String courseId) {
        this.classDate = classDate;
        this.courseId = courseId;
    }

    public TeacherReNewListParameterBean() {
    }

    public String classDate;//课程时间
    public String courseId;//科目id


    @Override
    public String toString() {
        // Both values are single-quoted, so an unset field prints as 'null'.
        return "{" +
                "\"classDate\":'" + classDate + '\'' +
                ", \"courseId\":'" + courseId + '\'' +
                '}';
    }
}
