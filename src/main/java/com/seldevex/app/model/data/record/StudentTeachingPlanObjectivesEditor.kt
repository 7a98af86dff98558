/*
 * Editor state for one teaching-plan objective row, holding three observable fields that a record
 * item fills and bindings can read or update. Only these fields are supported: the generic text
 * and content accessors call throwIllegalStateExceptionInDebug.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug

/**
 * 教学计划目标编辑器数据项
 */
class StudentTeachingPlanObjectivesEditor(override val id: Int, override val parentId: Int, override val isRequire: Boolean) : IStudentRecordEditor {

    val aim = ObservableField<CharSequence>()
    val hour = ObservableField<CharSequence>()
    val detail = ObservableField<CharSequence>()

    override val hint: CharSequence
        get() = when {
            aim.get().isNullOrEmpty() -> R.string.student_record_input_score.getResString()
            hour.get().isNullOrEmpty() -> R.string.student_record_input_class_time.getResString()
            detail.get().isNullOrEmpty() -> R.string.student_record_input_course_content_hint.getResString()
            else -> ""
        }

    override val isInput: Boolean
        get() {
            return true
        }

    override val text: ObservableField<CharSequence>
        get() {
            throwIllegalStateExceptionInDebug("not support")
            // If the call above returns, callers get the aim field.
            return aim
        }

    override var content: CharSequence?
        get() {
            throwIllegalStateExceptionInDebug("not support")
            return null
        }
        set(_) {
            throwIllegalStateExceptionInDebug("not support")
        }
}
