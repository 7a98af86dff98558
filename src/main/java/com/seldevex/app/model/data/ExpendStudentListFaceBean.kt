/*
 * Carries a lesson's class, teacher and time data with one flat student list, where each student's
 * state is held in nullable Boolean flags rather than in separate lists.
 */
package com.seldevex.app.model.data

import java.io.Serializable

open class ExpendStudentListFaceBean : Serializable {
    var classTypeContent: String? = null
    var className: String? = null
    var realBeginTime: String? = null
    var realEndTime: String? = null
    var studentList: List<StudentBean>? = null
    var teacherClassExpendMode: Int? = null
    var teacherId: String? = null
    var teacherLtClockStatus: Boolean? = null
    var teacherName: String? = null
    var ttId: String? = null

    /**
     * Shares only its name with ExpendStudentListBean.StudentBean; the fields differ, so the two
     * cannot be swapped.
     */
    class StudentBean : Serializable {
        var studentId: String? = null
        var studentCode: String? = null
        var studentName: String? = null
        var expendFlag: Boolean? = null
        var ltClockFlag: Boolean? = null
        var absentFlag: Boolean? = null

        override fun toString(): String {
            return "StudentBean(studentId=$studentId, studentCode=$studentCode, studentName=$studentName, expendFlag=$expendFlag, ltClockFlag=$ltClockFlag)"
        }

    }
}
