/*
 * Shows a title and an editable content field. The item's editor must be a
 * StudentRecordEditTextEditor, or the cast throws. Its hintText fills the field's hint,
 * editor.apply then sets up the field, and the editor's text goes to the shared watcher.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordEditTextEditor

class HorTitleEditStudentRecordEditVH(parent: ViewGroup)
    : BaseStudentRecordEditViewHolder<SingleTitleContentStudentRecordDetailItem>(
    parent,
    R.layout.item_student_record_edit_hor_title_edit
) {

    override val watchView: TextView
        get() = getView<TextView>(R.id.et_content)

    override fun setData(item: SingleTitleContentStudentRecordDetailItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text = item.title

        val et = getView<EditText>(R.id.et_content)

        val editor = item.editor as StudentRecordEditTextEditor

        et.hint = editor.hintText

        // This runs before the watcher call, so the editor's setup is applied to the field before
        // its text is passed on.
        editor.apply(et)

        watcher.change(editor.text)
    }
}
