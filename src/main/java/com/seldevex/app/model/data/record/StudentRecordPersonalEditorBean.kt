package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.other.util.format
import java.util.Date

class StudentRecordPersonalEditorBean(val student: StudentBasicInfoBean, user: TeacherInformationBean) :
    StudentRecordBasicData(user){
    /**
     * Set once, when the bean is built. Later reads never refresh it.
     */
    override val recordCreateDate: String = Date().format("yyyy/MM/dd HH:mm")

    override val recordCreatorName: String
        get() = user!!.userName

    override fun getEditable(): Boolean? {
        return true
    }

    override fun getStudentName(): String {
        return student.studentName
    }

    override fun getStudentId(): String {
        return student.studentId
    }

    override fun getPrimaryKey(): String? {
        return ""
    }
}
