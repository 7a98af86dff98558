/*
 * Record entry for a class, built from course details and a teacher. It is read-only, has an empty
 * key, has no student, and takes its creator name from the teacher.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.other.util.format

import java.util.Date

class StudentRecordClassEditorBean(
    val classInfo: StudentClassCourseDetailBean,
    user: TeacherInformationBean
) : StudentRecordBasicData(user) {
    /**
     * Formatted once at construction, not on each read, so the date stays fixed for this object's
     * lifetime.
     */
    override val recordCreateDate: String = format(Date(), "yyyy/MM/dd HH:mm")
    override val recordCreatorName: String?
        get() = user.userName
    override val editable: Boolean
        get() = false
    override val primaryKey: String
        get() = ""
    override val studentId: String?
        get() = null
    override val studentName: String?
        get() = null

}
