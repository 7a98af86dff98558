/*
 * Record item for a title-and-content row: setup writes the content to any editor and the title
 * only when the editor is a StudentRecordTitleTextClickableEditor.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Open, so subclasses can extend it; the drawable, padding and clickable settings are stored but
 * not used by initEditor.
 */
open class SingleTitleContentStudentRecordDetailItem constructor(
    val title: CharSequence,
    val content: CharSequence,
    val contentDrawable: Array<Drawable?>? = null,
    val contentDrawablePadding: Int = 0,
    val contentClickable: Boolean = false,
    bound: Rect? = null,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background) {

    override fun initEditor(ed: IStudentRecordEditor) {
        super.initEditor(ed)
        ed.content = content
        // Other editor types get only the content; the title is skipped for them and nothing
        // fails.
        if (ed is StudentRecordTitleTextClickableEditor) {
            ed.title.set(title)
        }
    }
}
