/*
 * An editor wrapping a shared observable text field. Reading content returns the field only when
 * enableText is true and returns null otherwise. Writing content sets the field whatever
 * enableText is.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField

open class StudentRecordTextEditor(
    override val hint: CharSequence,
    override val id: Int,
    override val parentId: Int,
    override val isRequire: Boolean,
    override val text: ObservableField<CharSequence>,
    val enableText: Boolean
) : IStudentRecordEditor {
    override var content: CharSequence?
        get() = if (enableText) text.get() else null
        set(value) {
            text.set(value)
        }
    override val isInput get() = false
}
