/*
 * Basic record data for a new personal record: student fields come from the given info, and the
 * creator name comes from the user.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.other.util.format
import java.util.Date

class StudentRecordPersonalEditorBean(val student: StudentBasicInfoBean, user: TeacherInformationBean) :
    StudentRecordBasicData(user){
    /**
     * Set once when the object is built, so the date does not change while the editor stays open.
     */
    override val recordCreateDate: String = Date().format("yyyy/MM/dd HH:mm")

    override val recordCreatorName: String?
        get() = user!!.userName

    override val editable: Boolean? get() {
        return true
    }

    override val studentName: String? get() {
        return student.studentName
    }

    override val studentId: String? get() {
        return student.studentId
    }

    override val primaryKey: String? get() {
        return ""
    }
}
