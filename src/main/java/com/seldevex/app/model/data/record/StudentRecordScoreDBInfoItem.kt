/*
 * Detail row holding a score entry's title, status, number and tip. Setting up its editor copies
 * status and number into the editor's observable fields.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class StudentRecordScoreDBInfoItem(
    val title: CharSequence,
    val status: CharSequence,
    val number: CharSequence,
    val tip: CharSequence,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null
) : StudentRecordDetailItem<StudentRecordScoreDBInfoEditor>(
    bound,
    divider,
    background,
) {
    override fun initEditor(ed: StudentRecordScoreDBInfoEditor) {
        super.initEditor(ed)
        ed.status.set(status)
        ed.number.set(number)
    }
}
