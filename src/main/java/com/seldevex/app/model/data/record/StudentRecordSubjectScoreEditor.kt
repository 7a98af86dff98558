/*
 * Holds one subject's score, full score and level as observable text and turns them into a prompt.
 * The hint runs its checks in a fixed order: empty score, empty full score, score above full
 * score, then empty level. The first check that matches picks the message, and an empty string
 * means nothing is missing. text exposes the score field itself. The content getter returns null
 * and its setter ignores the value.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug

class StudentRecordSubjectScoreEditor(
    override val parentId: Int,
    override val id: Int,
    override val isRequire: Boolean,
    val levelListener: (StudentRecordSubjectScoreEditor) -> Unit,
    val deleteListener: (StudentRecordSubjectScoreEditor) -> Unit
) : IStudentRecordEditor {
    /**
     * All three values stay as CharSequence and are parsed to numbers only when isInvalidScore
     * runs.
     */
    val score = ObservableField<CharSequence>()
    val level = ObservableField<CharSequence>()
    val maxScore = ObservableField<CharSequence>()

    override val text: ObservableField<CharSequence>
        get() = score

    override val hint: CharSequence
        get() = when {
            score.get().isNullOrEmpty() -> resString(
                R.string.common_please_format,
                getResString(R.string.student_record_input_score)
            )
            maxScore.get().isNullOrEmpty() -> resString(
                R.string.common_please_format,
                getResString(R.string.student_record_input_full_score)
            )
            // This is reached only with both fields non-empty, for example score "95" and full
            // "100" gives 95 > 100, false, and moves on to the level check.
            isInvalidScore() -> getResString(R.string.student_record_input_score_greater_full_score)
            level.get().isNullOrEmpty() -> resString(
                R.string.common_select_hint_format,
                getResString(R.string.common_score_hierarchy)
            )
            else -> ""
        }

    // A missing or unparsable score or full score counts as invalid
    fun isInvalidScore(): Boolean {
        val scoreValue = score.get()?.toString()?.toDoubleOrNull() ?: return true
        val maxScoreValue = maxScore.get()?.toString()?.toDoubleOrNull() ?: return true
        // Equal values are valid, so a score of 100 out of 100 passes.
        return scoreValue > maxScoreValue
    }

    override var content: CharSequence?
        get() {
            throwIllegalStateExceptionInDebug("not support")
            return null
        }
        set(value) {}

    override val isInput: Boolean get() = true
}
