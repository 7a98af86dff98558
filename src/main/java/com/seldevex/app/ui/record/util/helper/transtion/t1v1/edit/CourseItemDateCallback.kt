/*
 * Handles a date chosen for a schedule row by writing it to the given editor under a form key that
 * the caller supplies.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.other.util.format

import java.util.Date

/**
 * 课程安排中课程表中【日期】项的数据选择回调
 */
internal class CourseItemDateCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val editor: IStudentRecordEditor,
    private val formKey: String,
) : (Date) -> Unit {

    override fun invoke(selectedDate: Date) {
        // Because the key is not fixed, as it is for applyDate, one class can serve different date
        // fields. The text uses yyyy/MM/dd and the stored value uses yyyy-MM-dd.
        transition.setTextWithFormValue(
            editor,
            selectedDate.format("yyyy/MM/dd"),
            formKey,
            selectedDate.format("yyyy-MM-dd")
        )
    }

}
