/*
 * Applies a picked school by writing its name and schId to the school editor, then resets the
 * grade-and-class editor.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean

/**
 * 学校对应的编辑器在选中学校后的回调
 */
internal class SchoolClickCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
) : (StudentRecordSchoolItemBean) -> Unit {

    override fun invoke(selectedSchool: StudentRecordSchoolItemBean) {
        // 改变学校信息并清除年级班级信息
        val editorSchool = transition
            .getItemById(Student1V1EditCourseScheduleTransition.ID_SCHOOL, false)?.editor
        if (editorSchool != null) {
            transition.setTextWithFormValue(
                editorSchool,
                selectedSchool.schoolName,
                "schoolId",
                selectedSchool.schId
            )
        }

        // This runs even when the school editor was not found, so grade and class are reset on
        // every pick.
        transition.cleanEditorData(Student1V1EditCourseScheduleTransition.ID_GRADE_CLASS)
    }

}
