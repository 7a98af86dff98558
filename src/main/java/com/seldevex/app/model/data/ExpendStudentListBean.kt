/*
 * Carries one scheduled lesson's data as a Serializable object: its ttId, real begin and end
 * times, address and content, plus separate student lists for awaiting, expended, truanted,
 * supplement and transfer groups. Each list holds the nested StudentBean, so the whole object tree
 * can be serialized together.
 */
package com.seldevex.app.model.data

import java.io.Serializable

@Suppress("unused")
open class ExpendStudentListBean : Serializable {
    var address: String? = null
    var awaitStudentList: List<StudentBean>? = null
    var expendedStudentList: List<StudentBean>? = null
    var oneCourseContent: String? = null
    var realBeginTime: String? = null
    var realEndTime: String? = null
    var supplementStudentList: List<StudentBean>? = null
    var teacherClassExpendMode: Int? = null
    var ttId: String? = null
    var truantedStudentList: List<StudentBean>? = null
    var timetableTransferStudentList: List<StudentBean>? = null
    var transferTargetStudentList: List<StudentBean>? = null
    var studentTel: String? = null
    var registerTel: String? = null

    /**
     * Must stay Serializable, because Java serialization of the outer bean fails if any element in
     * its lists is not serializable.
     */
    class StudentBean : Serializable {
        var consumeState: Boolean? = null
        var studentId: String? = null
        var studentCode: String? = null
        var studentName: String? = null
        var shiftclassFlag: Boolean? = null

        override fun toString(): String {
            return "StudentBean(studentId=$studentId, studentCode=$studentCode, studentName=$studentName, consumeState=$consumeState, shiftclassFlag=$shiftclassFlag)"
        }


    }
}
