/*
 * Binds the finance 1v1 clock-in audit list. Rows are matched by orId and rebound when equals
 * reports a change. The pass, deny and audit-record taps look up the row's bean when the tap
 * happens and pass it to the matching IOnItemClickListener method. Image taps pass a copy of the
 * row's image list and the tapped index. The inner image adapter is built once per holder, and
 * convert only swaps its list.
 */
package com.seldevex.app.ui.customer.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemFinanceClockContentBinding
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.other.util.dataBinding

/**
 * 财务审核 1v1 打卡记录列表：通过、驳回、审核记录、查看图片
 */
class FinanceClockContentAdapter(private val listener: IOnItemClickListener) :
    BaseQuickAdapter<FinanceClockRecordListBean, BaseViewHolder>(R.layout.item_finance_clock_content) {

    interface IOnItemClickListener {
        fun onPassClick(item: FinanceClockRecordListBean)

        fun onDeniedClick(item: FinanceClockRecordListBean)

        fun onAuditClick(item: FinanceClockRecordListBean)

        fun onPictureClick(data: ArrayList<LocalMedia>, position: Int)
    }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<FinanceClockRecordListBean>() {
            override fun areItemsTheSame(oldItem: FinanceClockRecordListBean, newItem: FinanceClockRecordListBean) =
                oldItem.orId == newItem.orId

            override fun areContentsTheSame(oldItem: FinanceClockRecordListBean, newItem: FinanceClockRecordListBean) =
                oldItem == newItem
        })
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = viewHolder.dataBinding<ItemFinanceClockContentBinding>() ?: return
        // The position is read when the tap happens, because the holder may have been rebound to
        // another row; it subtracts the header count, and an out-of-range position gives null, so
        // the tap is ignored.
        val itemOf = { getItemOrNull(viewHolder.bindingAdapterPosition - headerLayoutCount) }
        binding.btnPass.setOnClickListener { itemOf()?.let(listener::onPassClick) }
        binding.btnDenied.setOnClickListener { itemOf()?.let(listener::onDeniedClick) }
        binding.tvLookRecode.setOnClickListener { itemOf()?.let(listener::onAuditClick) }
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContent.adapter = SingleImageRatioAdapter().apply {
            setOnItemClickListener { _, _, position -> listener.onPictureClick(ArrayList(data), position) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FinanceClockRecordListBean) {
        // Returns early without a binding, just as in onItemViewHolderCreated, so the cast of
        // rvContent's adapter below only runs on holders that were given a
        // SingleImageRatioAdapter.
        val binding = holder.dataBinding<ItemFinanceClockContentBinding>() ?: return
        binding.data = item
        (binding.rvContent.adapter as SingleImageRatioAdapter).setList(item.getLocalFileUrlStrList())
        binding.executePendingBindings()
    }
}
