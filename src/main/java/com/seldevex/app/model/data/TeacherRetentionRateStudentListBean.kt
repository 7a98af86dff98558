/*
 * Holds one student row of a retention-rate list, compared by value over its four nullable fields.
 */
package com.seldevex.app.model.data

/**
 *
 * @Description: 学生bean
 *
 *
 */
class TeacherRetentionRateStudentListBean {
    /**
     * campusName : 校区名称
     * studentName : 学生姓名
     * studentCode : 学生编号
     * teacherName : 老师姓名
     */
     var campusName: String? = null
     var studentName: String? = null
     var studentCode: String? = null
     var teacherName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeacherRetentionRateStudentListBean) return false

        if (campusName != other.campusName) return false
        if (studentName != other.studentName) return false
        if (studentCode != other.studentCode) return false
        if (teacherName != other.teacherName) return false

        return true
    }

    /**
     * Combines the four fields with a multiplier of 31 and counts null as 0, so all-null gives 0;
     * it matches equals, so the bean works as a set element or map key.
     */
    override fun hashCode(): Int {
        var result = campusName?.hashCode() ?: 0
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (studentCode?.hashCode() ?: 0)
        result = 31 * result + (teacherName?.hashCode() ?: 0)
        return result
    }

}
