/*
 * A record editor that carries only an id, parent id, required flag and hint; it never takes
 * input, and its content always reads null, with writes ignored.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField

data class StudentRecordEditorId(
    override val id: Int,
    override val parentId: Int,
    override val isRequire: Boolean,
    override val hint: CharSequence
) : IStudentRecordEditor {

    override val text: ObservableField<CharSequence>
        get() = TODO("Not yet implemented")

    override var content: CharSequence?
        get() = null
        set(value) {}

    override val isInput: Boolean
        get() = false

}
