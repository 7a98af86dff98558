package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordTextClickableEditor
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick

class SingleTextStudentRecordEditVH(parent: ViewGroup) : BaseStudentRecordEditViewHolder<SingleTextStudentRecordDetailItem>(parent, R.layout.item_student_record_detail_one_text) {

    override val watchView: TextView get() = getView<TextView>(R.id.tv_content)

    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {
        val view = getView<TextView>(R.id.tv_content)
        view.text = item.text
        // Throws unless the editor is a StudentRecordTextClickableEditor, null included.
        val editor = (item.editor as StudentRecordTextClickableEditor).also {
            // Without a click listener the old one is removed, so a recycled view does not run a
            // previous item's action. setOnClickListener makes the view clickable, even with null,
            // so item.clickable is set after it and holds only when no listener is set.
            it.clickListener?.also { click ->
                view.setOnClickListener { v ->
                    if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        click.invoke(it)
                    }
                }
            } ?: view.run {
                setOnClickListener(null)
                isClickable = item.clickable
            }
        }
        watcher.change(editor.text)
    }

}
