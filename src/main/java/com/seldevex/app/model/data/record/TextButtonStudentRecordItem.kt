/*
 * An item that shows a title and a text, and gives the text to its editor as content when the
 * editor is initialized.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class TextButtonStudentRecordItem(
    val title: CharSequence,
    val text: CharSequence,
    val isTitle: Boolean = true,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val clickListener: ((IStudentRecordEditor) -> Unit)?
) : StudentRecordDetailItem<StudentRecordTextEditor>(bound, divider, background) {

    override fun initEditor(ed: StudentRecordTextEditor) {
        super.initEditor(ed)
        ed.content = text
    }
}
