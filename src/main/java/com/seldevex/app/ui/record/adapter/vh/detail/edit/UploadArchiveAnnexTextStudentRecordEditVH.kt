/*
 * Binds the header row of the archive-annex upload edit list, handing tv_title to the base edit
 * holder as its watched view and wiring the action button to the item's upload callback.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.UploadArchiveAnnexHeaderStudentRecord
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick

/**
 * Description: 上传档案附件头部内容
 */
class UploadArchiveAnnexTextStudentRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<UploadArchiveAnnexHeaderStudentRecord>(
        parent, R.layout.item_student_record_archive_annex_header
    ) {

    override val watchView: TextView get() {
        return getView(R.id.tv_title)
    }

    /**
     * The listener is set again on each bind, so it always captures the item currently bound; a
     * single-click check drops repeated taps within DEFAULT_SINGLE_CLICK_DURATION.
     */
    override fun setData(item: UploadArchiveAnnexHeaderStudentRecord, payloads: List<Any>) {
        getView<View>(R.id.btn_action).setOnClickListener {
            //防止重复点击
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                // editor must be non-null whenever the button can be tapped, or this throws.
                item.uploadListener(item.editor!!)
            }
        }
    }
}
