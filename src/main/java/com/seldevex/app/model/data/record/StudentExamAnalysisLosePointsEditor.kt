/*
 * Edits one lost-points entry of an exam analysis through four observable fields the UI binds to:
 * question type, score, question and reason. The single text and content members of the editor
 * interface are not supported here and call throwIllegalStateExceptionInDebug. When that call
 * returns, text yields the type field, and content reads as null and ignores writes.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug

class StudentExamAnalysisLosePointsEditor(
        override val id: Int,
        override val parentId: Int,
        override val isRequire: Boolean,
) : IStudentRecordEditor {
    val type = ObservableField<CharSequence>()
    val score = ObservableField<CharSequence>()
    val question = ObservableField<CharSequence>()
    val reason = ObservableField<CharSequence>()

    /**
     * Asks for the first field, in the order type, score, question, reason, that is null or empty.
     * For example, with type and score filled but question blank, it asks for the lost question,
     * and with all four filled it is empty.
     */
    override val hint: CharSequence get() = when {
        type.get().isNullOrEmpty() -> {
            getResString(R.string.student_record_question_type_input_hint)
        }
        score.get().isNullOrEmpty() -> {
            getResString(R.string.student_record_question_score_input_hint)
        }
        question.get().isNullOrEmpty() -> {
            getResString(R.string.student_record_lost_question_input_hint)
        }
        reason.get().isNullOrEmpty() -> {
            getResString(R.string.student_record_lost_points_input_hint)
        }
        else -> {
            ""
        }
    }

    override val text: ObservableField<CharSequence> get() {
        throwIllegalStateExceptionInDebug("not support")
        return type
    }

    override var content: CharSequence?
        get() {
            throwIllegalStateExceptionInDebug("not support")
            return null
        }
        set(content) {
            throwIllegalStateExceptionInDebug("not support")
        }

    override val isInput: Boolean get() = true
}
