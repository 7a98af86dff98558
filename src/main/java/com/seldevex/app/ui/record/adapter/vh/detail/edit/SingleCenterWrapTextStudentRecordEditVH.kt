/*
 * Binds a text record into a wrapping layout. A null editor clears the base watcher and then shows
 * the record's fixed text; otherwise the editor's hint and text go to tv_content through the
 * watcher.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleCenterWrapTextStudentRecord

class SingleCenterWrapTextStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<SingleCenterWrapTextStudentRecord>(parent, R.layout.item_student_record_detail_one_center_wrap_text) {

    override val watchView: TextView get() = getView<TextView>(R.id.tv_content)

    override fun setData(item: SingleCenterWrapTextStudentRecord, payloads: List<Any>) {
        val view = getView<TextView>(R.id.tv_content)
        when (val editor = item.editor) {
            null -> {
                // Here the watcher is cleared before the text is written.
                clearWatcher()
                view.text = item.text
            }
            else -> {
                view.hint = editor.hint
                watcher.change(editor.text)
            }
        }
    }

}
