/*
 * Rich-text editor that keeps two forms of one content: the service source text and a local
 * version with formulas wrapped for display. Setting content fills both forms, while reading
 * content or text returns only the source.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser

class StudentRecordRichTextEditor(
    override val id: Int,
    override val parentId: Int,
    override val isRequire: Boolean,
    override val hint: CharSequence,
    val onClickListener: (StudentRecordRichTextEditor) -> Unit
) : IStudentRecordEditor {
    private val serviceRichText: ObservableField<CharSequence> = ObservableField()


    val localRichText: ObservableField<CharSequence> = ObservableField()


    override var content: CharSequence?
        get() = serviceRichText.get()
        set(value) {
            // Formula data already carries both forms, so each form is stored as it is, without
            // parsing again.
            if (value is StudentRecordFormulaData) {
                serviceRichText.set(value.serviceSource)
                localRichText.set(value.localHtml)
            } else {
                // Null becomes an empty string, so both fields still get a non-null value.
                val source = value?.toString() ?: ""
                serviceRichText.set(source)
                localRichText.set(StudentRecordFormulaParser.wrapFormula(source))
            }
        }

    override val text: ObservableField<CharSequence>
        get() = serviceRichText

    override val isInput: Boolean
        get() = true

}
