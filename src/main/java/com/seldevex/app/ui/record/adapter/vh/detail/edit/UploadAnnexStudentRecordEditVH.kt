/*
 * Binds an annex-upload row: the title shows the item's text with the editor's hint, and a
 * debounced delete tap passes the editor to the item's deleteListener.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.UploadAnnexStudentRecord
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick

class UploadAnnexStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<UploadAnnexStudentRecord>(
        parent,
        R.layout.item_student_record_upload_annex
    ) {
    override val watchView: TextView
        get() = getView<TextView>(R.id.tv_title)

    public override fun setData(
        item: UploadAnnexStudentRecord,
        payloads: List<Any>
    ) {
        // Throws if the item has no editor.
        val editor = item.editor!!
        val tvTitle = getView<TextView>(R.id.tv_title)
        tvTitle.setHint(editor.hint)
        tvTitle.text = item.text

        // The listener is set again on each bind and captures this item and editor, so a tap
        // always refers to the row's current data.
        getView<View>(R.id.iv_delete).setOnClickListener { v ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                item.deleteListener.invoke(editor)
            }
        }
    }
}
