/*
 * Binds a text record whose editor must be non-null, putting its hint and text on tv_content, the
 * same view the base watcher tracks.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordEditTextEditor

class SingleDETextStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<SingleTextStudentRecordDetailItem>(parent, R.layout.item_student_record_detail_one_dis_edittext) {

    override val watchView: TextView get() = getView<TextView>(R.id.tv_content)

    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {
        val view = getView<TextView>(R.id.tv_content)
        val editor = item.editor!!
        view.hint = editor.hint
        (editor as? StudentRecordEditTextEditor)?.also {
            it.apply(view)
        }
        watcher.change(editor.text)
    }

}
