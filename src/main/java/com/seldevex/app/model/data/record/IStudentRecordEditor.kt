/*
 * Describes one editable record field backed by an observable text value; content reads and writes
 * that same value.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField

/**
 * 描述：可编辑的record基础接口
 */
interface IStudentRecordEditor {
    val id: Int
    val parentId: Int
    val text: ObservableField<CharSequence>
    var content:CharSequence?
        get() = text.get()
        set(value) {
            text.set(value)
        }
    val hint: CharSequence?
    val isInput: Boolean
    val isRequire: Boolean
}
