package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.other.util.format

import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * 课程安排中课程表中【日期】项的数据选择回调
 */
internal class CourseItemDateCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val editor: IStudentRecordEditor,
    private val formKey: Ref.ObjectRef<String>,
) : (Date) -> Unit {

    override fun invoke(selectedDate: Date) {
        // formKey is read when a date is chosen, not at creation, so a key later changed through
        // the Ref is used.
        transition.setTextWithFormValue(
            editor,
            selectedDate.format("yyyy/MM/dd"),
            formKey.element,
            selectedDate.format("yyyy-MM-dd")
        )
    }

}
