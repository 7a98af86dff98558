/*
 * Record item that writes its text into a text editor during setup; its code matches
 * SingleCenterTextStudentRecord apart from the class name.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class SingleCenterWrapTextStudentRecord(
    val text: CharSequence,
    bound: Rect? = null,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) : StudentRecordDetailItem<StudentRecordTextEditor>(bound, divider, background) {

    override fun initEditor(ed: StudentRecordTextEditor) {
        super.initEditor(ed)
        // Runs after the base setup, so this text wins over any content set there.
        ed.content = text
    }
}
