/*
 * Binds a single text record. With no editor it shows the record's own text and clears the
 * watcher; with an editor it shows the editor's hint and passes the editor's text to the base
 * watcher on tv_content.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleCenterTextStudentRecord

class SingleCenterTextStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<SingleCenterTextStudentRecord>(parent, R.layout.item_student_record_detail_one_center_text) {

    override val watchView: TextView get() = getView<TextView>(R.id.tv_content)

    override fun setData(item: SingleCenterTextStudentRecord, payloads: List<Any>) {
        val view = getView<TextView>(R.id.tv_content)

        when (val editor = item.editor) {
            null -> {
                view.text = item.text
                clearWatcher()
            }
            else -> {
                view.hint = editor.hint
                watcher.change(editor.text)
            }
        }
    }

}
