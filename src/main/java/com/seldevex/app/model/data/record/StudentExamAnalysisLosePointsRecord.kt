/*
 * Holds the four text values of one lost-points entry, and when an editor is attached, initEditor
 * runs the base setup first and then copies each value into the matching observable field.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class StudentExamAnalysisLosePointsRecord(
        val type: CharSequence,
        val score: CharSequence,
        val question: CharSequence,
        val reason: CharSequence,
        bound: Rect? = null,
        divider: Divider? = null,
        background: Background? = null,
) : StudentRecordDetailItem<StudentExamAnalysisLosePointsEditor>(bound, divider, background) {
    override fun initEditor(ed: StudentExamAnalysisLosePointsEditor) {
        super.initEditor(ed)
        ed.type.set(type)
        ed.score.set(score)
        ed.question.set(question)
        ed.reason.set(reason)
    }
}
