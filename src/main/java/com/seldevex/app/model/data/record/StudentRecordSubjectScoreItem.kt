/*
 * A detail row carrying a subject's title, score, full score and level. When bound, it runs the
 * base editor setup and then copies its three values into the editor's observable fields.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class StudentRecordSubjectScoreItem(
    val title: CharSequence,
    val score: CharSequence,
    val maxScore: CharSequence,
    val level: CharSequence,
    bound: Rect? = null,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null
) : StudentRecordDetailItem<StudentRecordSubjectScoreEditor>(bound, divider, background) {
    override fun initEditor(ed: StudentRecordSubjectScoreEditor) {
        // The base setup runs first, and only then are the values written.
        super.initEditor(ed)
        ed.score.set(score)
        ed.maxScore.set(maxScore)
        ed.level.set(level)
    }
}
