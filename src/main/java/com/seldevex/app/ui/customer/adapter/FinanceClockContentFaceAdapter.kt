/*
 * Binds the finance list of face attendance photo replacement requests. Rows are matched by
 * approvalId. Pass, deny and view-last-photo taps resolve the row's bean at tap time and go to
 * IOnItemClickListener. A tap on the face image goes to onPicture instead, as a one-item URL list.
 */
package com.seldevex.app.ui.customer.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemFinanceClockContentFaceBinding
import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.other.util.dataBinding
import com.seldevex.base.util.loadUrl

/**
 * 财务审核 考勤照片（人脸）替换申请列表：通过、驳回、查看照片
 */
class FinanceClockContentFaceAdapter(
    private val onPicture: (List<String>) -> Unit,
    private val listener: IOnItemClickListener
) : BaseQuickAdapter<ApprovalItClockFaceListBean, BaseViewHolder>(R.layout.item_finance_clock_content_face) {

    interface IOnItemClickListener {
        fun onPassClick(item: ApprovalItClockFaceListBean)

        fun onDeniedClick(item: ApprovalItClockFaceListBean)

        fun onLookPhotoClick(item: ApprovalItClockFaceListBean)
    }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<ApprovalItClockFaceListBean>() {
            override fun areItemsTheSame(oldItem: ApprovalItClockFaceListBean, newItem: ApprovalItClockFaceListBean) =
                oldItem.approvalId == newItem.approvalId

            override fun areContentsTheSame(oldItem: ApprovalItClockFaceListBean, newItem: ApprovalItClockFaceListBean) =
                oldItem == newItem
        })
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = viewHolder.dataBinding<ItemFinanceClockContentFaceBinding>() ?: return
        val itemOf = { getItemOrNull(viewHolder.bindingAdapterPosition - headerLayoutCount) }
        binding.btnPass.setOnClickListener { itemOf()?.let(listener::onPassClick) }
        binding.btnDenied.setOnClickListener { itemOf()?.let(listener::onDeniedClick) }
        binding.llLookLastPhoto.setOnClickListener { itemOf()?.let(listener::onLookPhotoClick) }
        binding.imgFaceAttendance.setOnClickListener {
            // A null or empty imgUrl opens nothing.
            itemOf()?.imgUrl?.takeIf { it.isNotEmpty() }?.let { onPicture(listOf(it)) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ApprovalItClockFaceListBean) {
        val binding = holder.dataBinding<ItemFinanceClockContentFaceBinding>() ?: return
        binding.data = item
        // The face image is loaded here, not through the binding, with the same mipmap passed for
        // both of loadUrl's resource arguments.
        binding.imgFaceAttendance.loadUrl(item.imgUrl, R.mipmap.img_default_promocodeimg, R.mipmap.img_default_promocodeimg)
        binding.executePendingBindings()
    }
}
