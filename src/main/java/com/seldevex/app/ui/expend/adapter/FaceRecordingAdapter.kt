package com.seldevex.app.ui.expend.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemFaceRecordingListBinding
import com.seldevex.app.model.data.record.FaceRecordingListBean
import com.seldevex.app.other.util.binding

/**
 * Face-clock records of one lesson. A record whose time falls inside the valid window
 * (ltClockBeginTime..ltClockEndTime, "yyyy-MM-dd HH:mm") is shown selected.
 */
class FaceRecordingAdapter(
    private val ltClockBeginTime: String?,
    private val ltClockEndTime: String?
) : BaseQuickAdapter<FaceRecordingListBean, BaseViewHolder>(R.layout.item_face_recording_list) {

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: FaceRecordingListBean) {
        holder.binding<ItemFaceRecordingListBinding> {
            data = item
            flag = isInWindow(item.checkTime)
        }
    }

    // Compared on the "yyyy-MM-dd HH:mm" prefix, so seconds in checkTime do not matter.
    private fun isInWindow(checkTime: String?): Boolean {
        val time = checkTime?.take(16) ?: return false
        val begin = ltClockBeginTime?.take(16) ?: return false
        val end = ltClockEndTime?.take(16) ?: return false
        return time in begin..end
    }
}
