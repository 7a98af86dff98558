/*
 * Holds read-only teacher and student clock status flags plus a teacher whitelist flag for one
 * record. Each flag is nullable, so an absent value stays distinct from false.
 */
package com.seldevex.app.model.data

class CheckDirectorLtClockStatusBean {
    val orId: String? = null
    val teacherId: String? = null
    val studentId: String? = null

    // 老师闯
    val teacherClockFlag: Boolean? = null

    // 学生闯
    val studentClockFlag: Boolean? = null

    // 老师白名单
    val teacherWhiteFlag: Boolean? = null

    /**
     * Compares all six fields, so a null flag and a false flag make two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckDirectorLtClockStatusBean) return false
        if (orId != other.orId) return false
        if (teacherId != other.teacherId) return false
        if (studentId != other.studentId) return false
        if (teacherClockFlag != other.teacherClockFlag) return false
        if (studentClockFlag != other.studentClockFlag) return false
        if (teacherWhiteFlag != other.teacherWhiteFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from 0 means the first step yields just orId's hash, and with every field null
        // the result is 0.
        var result = 0
        result = 31 * result + (orId?.hashCode() ?: 0)
        result = 31 * result + (teacherId?.hashCode() ?: 0)
        result = 31 * result + (studentId?.hashCode() ?: 0)
        result = 31 * result + (teacherClockFlag?.hashCode() ?: 0)
        result = 31 * result + (studentClockFlag?.hashCode() ?: 0)
        result = 31 * result + (teacherWhiteFlag?.hashCode() ?: 0)
        return result
    }


}
