/*
 * A text editor that also carries an optional click listener and passes every other argument
 * unchanged to StudentRecordTextEditor.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField

open class StudentRecordTextClickableEditor(
    hint: CharSequence,
    id: Int,
    parentId: Int,
    isRequire: Boolean,
    text: ObservableField<CharSequence>,
    enableText: Boolean,
    val clickListener: ((IStudentRecordEditor) -> Unit)?
) : StudentRecordTextEditor(hint, id, parentId, isRequire, text, enableText)
