/*
 * Describes one text field of a student record form and applies its input settings to a TextView.
 * The constructor fixes input type, IME options, line bounds and length limit, and apply copies
 * these onto a view. The content property reads and writes the ObservableField text, turning
 * unusable values into null on read.
 */
package com.seldevex.app.model.data.record

import android.text.InputFilter
import android.text.InputType
import android.widget.TextView

import androidx.databinding.ObservableField

data class StudentRecordEditTextEditor(
    val hintText: CharSequence,
    override val parentId: Int,
    override val id: Int,
    private val inputType: Int,
    private val imeOptions: Int,
    private val minLine: Int,
    private val maxLine: Int,
    private val maxLength: Int,
    override val isRequire: Boolean,
    override val text: ObservableField<CharSequence>,
    override val isInput: Boolean
) : IStudentRecordEditor {
    override val hint: CharSequence
        get() = hintText

    override var content: CharSequence?
        get() = text.get()?.let {
            // The empty check runs first, so an empty string is null for every input type. Only
            // the class bits of inputType are tested, so a number class with the decimal flag
            // still counts as numeric: "12.5" is returned as is, while "12a" gives null. Any other
            // class returns the text unchanged.
            when {
                it.isEmpty() -> null
                (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER -> {
                    when (it.toString().toDoubleOrNull()) {
                        null -> null
                        else -> it
                    }
                }

                else -> it
            }
        }
        set(value) {
            // Stores the value as given; the null and number mapping happens only on read.
            text.set(value)
        }

    fun apply(view: TextView) {
        view.inputType = inputType
        view.imeOptions = imeOptions
        view.minLines = minLine
        view.maxLines = maxLine
        // A maxLength of zero or less leaves the view's filters untouched, including any length
        // filter already on it.
        if (maxLength > 0) {
            var filters: Array<InputFilter> = view.filters
            var findIndex = -1
            if (filters.isNotEmpty()) {
                // Only the first LengthFilter is taken; any later ones stay as they are.
                for ((i, filter) in filters.withIndex()) {
                    if (filter is InputFilter.LengthFilter) {
                        findIndex = i
                        break
                    }
                }
            }
            if (findIndex > -1) {
                val filter = filters[findIndex] as InputFilter.LengthFilter
                // Returns before reassigning filters when the limit already matches, so repeated
                // calls with the same limit leave the view's filters as they are.
                if (filter.max == maxLength) return
            } else {
                findIndex = filters.size
                // copyOf grows the array by one null slot at the end, which the next assignment
                // fills; the cast is needed because copyOf returns nullable elements.
                filters = filters.copyOf(findIndex + 1) as Array<InputFilter>
            }
            filters[findIndex] = InputFilter.LengthFilter(maxLength)
            view.filters = filters
        }
    }

    override fun toString(): String {
        return "(hint=$hint, parentId=$parentId, id=$id, inputType=$inputType, imeOptions=$imeOptions, minLine=$minLine, maxLine=$maxLine, maxLength=$maxLength, isRequire=$isRequire, content=${text.get()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentRecordEditTextEditor) return false

        if (hint != other.hint) return false
        if (parentId != other.parentId) return false
        if (id != other.id) return false
        if (inputType != other.inputType) return false
        if (imeOptions != other.imeOptions) return false
        if (minLine != other.minLine) return false
        if (maxLine != other.maxLine) return false
        if (maxLength != other.maxLength) return false
        if (isRequire != other.isRequire) return false
        if (text != other.text) return false
        if (isInput != other.isInput) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hint.hashCode()
        result = 31 * result + parentId
        result = 31 * result + id
        result = 31 * result + inputType
        result = 31 * result + imeOptions
        result = 31 * result + minLine
        result = 31 * result + maxLine
        result = 31 * result + maxLength
        result = 31 * result + (if (isRequire) 1 else 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (isInput) 1 else 0)
        return result
    }
}
