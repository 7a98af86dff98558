/*
 * A detail row with a title, content text and optional button-click and reset listeners, bound to
 * a StudentRecordTextClickableEditor. initEditor runs the base setup and then writes content into
 * the editor's text field.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class StudentRecordTitleButtonResetDetailItem(
    val title: CharSequence,
    val content: CharSequence,
    bound: Rect? = null,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
    val btnClickListener: ((IStudentRecordEditor) -> Unit)?,
    val resetListener: ((IStudentRecordEditor) -> Unit)?
) : StudentRecordDetailItem<StudentRecordTextClickableEditor>(bound, divider, background) {
    override fun initEditor(ed: StudentRecordTextClickableEditor) {
        super.initEditor(ed)
        // With enableText false, this still stores the text, but reading content back gives null.
        ed.content = content
    }
}
