/*
 * Relays the list of syllabus units that arrives once a course-consumption header is added to the
 * transition's insert step, together with the stored id and form key.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean

/**
 * 课程消耗主标题添加之后的回调
 */
internal class CourseConsumeHeaderCallback(
    private val transition: Student1V1EditArchiveSyllabusTransition,
    private val id: Int,
    private val formKey: String,
) : (MutableList<StudentArchiveSyllabusUnitBean>) -> Unit {

    override fun invoke(itemList: MutableList<StudentArchiveSyllabusUnitBean>) {
        transition.insertCourseConsumeItem(id, formKey, itemList)
    }
}
