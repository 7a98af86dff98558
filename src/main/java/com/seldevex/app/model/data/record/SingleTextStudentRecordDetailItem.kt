/*
 * Record item that holds one text with clickable and rich-text flags; its setup writes only the
 * text into any IStudentRecordEditor.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class SingleTextStudentRecordDetailItem(
    val text: CharSequence,
    bound: Rect? = null,
    val clickable: Boolean = false,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
    val isRichText: Boolean,
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background) {

    /**
     * clickable and isRichText are not read here; the editor receives only the content.
     */
    override fun initEditor(ed: IStudentRecordEditor) {
        super.initEditor(ed)
        ed.content = text
    }
}
