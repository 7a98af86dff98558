/*
 * Binds a text record to the et_content EditText, which is also watchView, so the hint, the
 * editor's configuration and the watched text all target one field.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordEditTextEditor

class SingleETextStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<SingleTextStudentRecordDetailItem>(parent, R.layout.item_student_record_detail_one_edittext) {

    override val watchView: TextView get() = getView<TextView>(R.id.et_content)

    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {
        val view = getView<EditText>(R.id.et_content)
        // The !! makes a non-null editor a precondition; a null one throws here.
        val editor = item.editor!!
        view.hint = editor.hint
        (editor as? StudentRecordEditTextEditor)?.also {
            it.apply(view)
        }
        watcher.change(editor.text)

    }

}
