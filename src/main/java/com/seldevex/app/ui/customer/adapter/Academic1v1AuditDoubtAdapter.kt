/*
 * Binds the academic 1v1 objection-audit list. Each row gets the record through data binding, a
 * horizontal strip of its images, and either pass and deny buttons or the audit result. Remark,
 * pass and deny taps go through the base adapter's child-click mechanism, so the screen's
 * child-click listener tells them apart by view id. Image taps go straight to onPicture. The inner
 * image adapter is created once per view holder, and each bind only replaces its list.
 */
package com.seldevex.app.ui.customer.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemAcademic1v1AuditDoubtBinding
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.other.util.dataBinding

/**
 * 教务 1v1 异议审核列表：客户备注、通过、驳回（子控件点击）、查看图片
 */
class Academic1v1AuditDoubtAdapter(private val onPicture: (ArrayList<LocalMedia>, Int) -> Unit) :
    BaseQuickAdapter<Academic1v1AuditRecordListBean, BaseViewHolder>(R.layout.item_academic_1v1_audit_doubt) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<Academic1v1AuditRecordListBean>() {
            // Rows are matched by orId; a matched row is rebound only when the bean's equals
            // reports a difference.
            override fun areItemsTheSame(oldItem: Academic1v1AuditRecordListBean, newItem: Academic1v1AuditRecordListBean) =
                oldItem.orId == newItem.orId

            override fun areContentsTheSame(oldItem: Academic1v1AuditRecordListBean, newItem: Academic1v1AuditRecordListBean) =
                oldItem == newItem
        })
        // Taps on these views reach the item-child click listener registered on this adapter, with
        // the view and the row position.
        addChildClickViewIds(R.id.tv_remark, R.id.btn_pass, R.id.btn_denied)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Returns early when the view carries no binding; convert returns the same way, so its
        // cast of rvContent's adapter only runs on holders set up here.
        val binding = viewHolder.dataBinding<ItemAcademic1v1AuditDoubtBinding>() ?: return
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContent.adapter = SingleImageRatioAdapter().apply {
            // data is the inner adapter's list at tap time, copied so the caller gets the tapped
            // row's images as a snapshot, together with the tapped index.
            setOnItemClickListener { _, _, position -> onPicture(ArrayList(data), position) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Academic1v1AuditRecordListBean) {
        val binding = holder.dataBinding<ItemAcademic1v1AuditDoubtBinding>() ?: return
        binding.data = item
        // a handled row shows its state and no buttons; a pending row the buttons alone
        val state = AcademicTransferApprovalState.valueOf(item.manageAuditStatus?.toIntOrNull())
        binding.btnPass.isVisible = state == AcademicTransferApprovalState.UNDO
        binding.btnDenied.isVisible = state == AcademicTransferApprovalState.UNDO
        binding.tvAuditState.isVisible = state != AcademicTransferApprovalState.UNDO
        // This text is visible only on handled rows, and any handled state other than REJECT reads
        // as agreed.
        binding.tvAuditState.setText(if (state == AcademicTransferApprovalState.REJECT) R.string.common_approval_denied else R.string.common_approval_agreed)
        (binding.rvContent.adapter as SingleImageRatioAdapter).setList(item.getLocalFileUrlStrList())
        // Applies binding.data now rather than on the next frame, so a recycled row does not
        // briefly show the previous record.
        binding.executePendingBindings()
    }
}
