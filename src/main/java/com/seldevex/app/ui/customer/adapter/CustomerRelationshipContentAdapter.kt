/*
 * Binds the parent-school 1v1 clock-in record list. Each row binds its record, a horizontal image
 * strip, and pass, objection and phone-edit views that call the matching IOnItemClickListener
 * method with the row's bean. A single ObservableBoolean is handed to every row's binding, so
 * setShowPhoneNumber changes the layout's showPhone value for all rows at once without a rebind.
 * After an edit, updateItemPhone changes the bean in place and refreshes only that row.
 */
package com.seldevex.app.ui.customer.adapter

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCustomerRelationshipContentBinding
import com.seldevex.app.model.data.CustomerClockRecordListBean
import com.seldevex.app.other.util.dataBinding

/**
 * 家校关系 1v1 打卡记录列表：通过、异议、编辑家长电话、查看图片
 */
class CustomerRelationshipContentAdapter(private val listener: IOnItemClickListener) :
    BaseQuickAdapter<CustomerClockRecordListBean, BaseViewHolder>(R.layout.item_customer_relationship_content) {

    interface IOnItemClickListener {
        fun onPass(item: CustomerClockRecordListBean)

        fun onImpeach(item: CustomerClockRecordListBean)

        fun onEditPhone(item: CustomerClockRecordListBean)

        fun onPictureClick(data: ArrayList<LocalMedia>, position: Int)
    }

    // 所有子项共用，改变时已绑定的子项随之刷新
    private val showPhone = ObservableBoolean(false)

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<CustomerClockRecordListBean>() {
            // Rows are matched by orId and rebound when equals reports a change.
            override fun areItemsTheSame(oldItem: CustomerClockRecordListBean, newItem: CustomerClockRecordListBean) =
                oldItem.orId == newItem.orId

            override fun areContentsTheSame(oldItem: CustomerClockRecordListBean, newItem: CustomerClockRecordListBean) =
                oldItem == newItem
        })
    }

    fun setShowPhoneNumber(show: Boolean) {
        showPhone.set(show)
    }

    /**
     * 更新本地记录的家长电话
     */
    fun updateItemPhone(orId: String, phone: String?) {
        // An orId that is not in the list is ignored.
        val index = data.indexOfFirst { it.orId == orId }
        if (index < 0) return
        data[index].phone = phone
        // Adapter positions are offset by the header count; with one header, the data item at
        // index 0 sits at adapter position 1.
        notifyItemChanged(index + headerLayoutCount)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = viewHolder.dataBinding<ItemCustomerRelationshipContentBinding>() ?: return
        binding.showPhone = showPhone
        // The position is read at tap time, not at creation, because the holder is reused for
        // other rows. getItemOrNull yields null for a position outside the data, for example while
        // the row is being removed, and the tap is then dropped.
        val itemOf = { getItemOrNull(viewHolder.bindingAdapterPosition - headerLayoutCount) }
        binding.btnPass.setOnClickListener { itemOf()?.let(listener::onPass) }
        binding.btnImpeach.setOnClickListener { itemOf()?.let(listener::onImpeach) }
        binding.tvEditPhone.setOnClickListener { itemOf()?.let(listener::onEditPhone) }
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContent.adapter = SingleImageRatioAdapter().apply {
            // Hands over a copy of this row's image list and the tapped index.
            setOnItemClickListener { _, _, position -> listener.onPictureClick(ArrayList(data), position) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomerClockRecordListBean) {
        val binding = holder.dataBinding<ItemCustomerRelationshipContentBinding>() ?: return
        binding.data = item
        (binding.rvContent.adapter as SingleImageRatioAdapter).setList(item.getLocalFileUrlStrList())
        // Applies the new record immediately, so a recycled row does not show stale values for a
        // frame.
        binding.executePendingBindings()
    }
}
