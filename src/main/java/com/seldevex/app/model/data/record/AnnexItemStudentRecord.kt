/*
 * Detail item that fills a text editor with fixed text: after the base setup in initEditor, the
 * editor's content is set to text.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class AnnexItemStudentRecord(
    val text:CharSequence,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val deleteListener:(IStudentRecordEditor)->Unit
) : StudentRecordDetailItem<StudentRecordTextEditor>(bound, divider, background) {


    override fun initEditor(ed: StudentRecordTextEditor) {
        super.initEditor(ed)
        ed.content = text
    }

}
