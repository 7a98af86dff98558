/*
 * A clickable text editor that builds its own empty text field. It defaults to parentId 0, not
 * required, text enabled and an empty hint, and it adds a separate observable title.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField

class StudentRecordTitleTextClickableEditor(
    id: Int,
    parentId: Int = 0,
    isRequire: Boolean = false,
    enableText: Boolean = true,
    hint: CharSequence = "",
    clickListener: ((IStudentRecordEditor) -> Unit)?
) : StudentRecordTextClickableEditor(
    hint,
    id,
    parentId,
    isRequire,
    ObservableField(),
    enableText,
    clickListener
) {
    val title = ObservableField<CharSequence>()
}
