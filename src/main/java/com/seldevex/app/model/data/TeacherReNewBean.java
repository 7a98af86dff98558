/*
 * Describes renewal figures for one subject: the counts of previous and renewing students, a
 * renewal percentage, a description, and two student lists whose entries are a nested record of
 * id, name, code and campus. The class stores every value as given and derives none from another,
 * so the counts, the percentage and the list sizes agree only if whoever fills the bean keeps them
 * in step. Instances come either from the seven-argument constructor or from the no-argument
 * constructor plus setters.
 */
package com.seldevex.app.model.data;

import java.util.List;

/**
 * Description ：续费率bean
 */


public class TeacherReNewBean {
    private String subName;
    /**
     * The counts use Integer instead of int, so an unset count is null, and unboxing it into an
     * int throws a NullPointerException.
     */
    private Integer renewStudentNum;
    private Integer preStudentNum;

    /**
     * This value is stored on its own. With renewStudentNum 3 and preStudentNum 4, it still holds
     * whatever the caller set and is not recomputed from 3 and 4.
     */
    private Double renewStudentPercent;
    private String renewDescribe;
    private List<PreStudentsBean> preStudents;
    /**
     * Both lists use PreStudentsBean as their element type, so an entry can move from one list to
     * the other without conversion.
     */
    private List<PreStudentsBean> renewStudents;

    @Override
    public String toString() {
        // Text fields are single-quoted, and numbers and lists are written bare. A null count or
        // percentage prints as null, and each list prints through its elements' toString.
        return "{" +
                "\"subName\":'" + subName + '\'' +
                ", \"renewStudentNum\":" + renewStudentNum +
                ", \"preStudentNum\":" + preStudentNum +
                ", \"renewStudentPercent\":" + renewStudentPercent +
                ", \"renewDescribe\":'" + renewDescribe + '\'' +
                ", \"preStudents\":" + preStudents +
                ", \"renewStudents\":" + renewStudents +
                '}';
    }

    /**
     * Parameters follow the field order. Both lists are stored as the references passed in, so
     * later changes to those lists show through this bean.
     */
    public TeacherReNewBean(String subName, Integer renewStudentNum, Integer preStudentNum, Double renewStudentPercent, String renewDescribe, List<PreStudentsBean> preStudents, List<PreStudentsBean> renewStudents) {
        this.subName = subName;
        this.renewStudentNum = renewStudentNum;
        this.preStudentNum = preStudentNum;
        this.renewStudentPercent = renewStudentPercent;
        this.renewDescribe = renewDescribe;
        this.preStudents = preStudents;
        this.renewStudents = renewStudents;
    }

    public TeacherReNewBean() {
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Integer getRenewStudentNum() {
        return renewStudentNum;
    }

    public void setRenewStudentNum(Integer renewStudentNum) {
        this.renewStudentNum = renewStudentNum;
    }

    public Integer getPreStudentNum() {
        return preStudentNum;
    }

    public void setPreStudentNum(Integer preStudentNum) {
        this.preStudentNum = preStudentNum;
    }

    public Double getRenewStudentPercent() {
        return renewStudentPercent;
    }

    public void setRenewStudentPercent(Double renewStudentPercent) {
        this.renewStudentPercent = renewStudentPercent;
    }

    public String getRenewDescribe() {
        return renewDescribe;
    }

    public void setRenewDescribe(String renewDescribe) {
        this.renewDescribe = renewDescribe;
    }

    public List<PreStudentsBean> getPreStudents() {
        return preStudents;
    }

    public void setPreStudents(List<PreStudentsBean> preStudents) {
        this.preStudents = preStudents;
    }

    public List<PreStudentsBean> getRenewStudents() {
        return renewStudents;
    }

    public void setRenewStudents(List<PreStudentsBean> renewStudents) {
        this.renewStudents = renewStudents;
    }

    /**
     * One student entry with four text fields. Any field can be set alone, since the no-argument
     * constructor leaves all four null.
     */
    public static class PreStudentsBean {

        private String studentId;
        private String studentName;
        private String studentCode;
        private String campusName;

        public PreStudentsBean(String studentId, String studentName, String studentCode, String campusName) {
            this.studentId = studentId;
            this.studentName = studentName;
            this.studentCode = studentCode;
            this.campusName = campusName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public PreStudentsBean() {
        }

        @Override
        public String toString() {
            // Every value is single-quoted, so an unset field prints as 'null'.
            return "{" +
                    "\"studentId\":'" + studentId + '\'' +
                    ", \"studentName\":'" + studentName + '\'' +
                    ", \"studentCode\":'" + studentCode + '\'' +
                    ", \"campusName\":'" + campusName + '\'' +
                    '}';
        }
    }
}
