package com.seldevex.app.ui.record.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 档案审批列表：审批类型、学员、申请人、校区、发起时间
 */
class StudentRecordApprovalAdapter :
    BaseClickableAdapter<StudentRecordApprovalItemBean>(R.layout.item_student_record_approval) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<StudentRecordApprovalItemBean>() {
            override fun areItemsTheSame(oldItem: StudentRecordApprovalItemBean, newItem: StudentRecordApprovalItemBean) =
                oldItem.approvalId == newItem.approvalId

            override fun areContentsTheSame(oldItem: StudentRecordApprovalItemBean, newItem: StudentRecordApprovalItemBean) =
                oldItem == newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: StudentRecordApprovalItemBean) {
        holder.setText(R.id.tv_title, ifNullOrEmpty(item.approvalTypeContent, "--"))
        holder.setText(R.id.tv_student, "学员：" + ifNullOrEmpty(item.studentName, "--"))
        holder.setText(R.id.tv_proposer, "申请人：" + ifNullOrEmpty(item.proposerName, "--"))
        holder.setText(R.id.tv_campus, "校区：" + ifNullOrEmpty(item.campusName, "--"))
        holder.setText(R.id.tv_time, "发起时间：" + ifNullOrEmpty(item.initiateTime, "--"))
    }
}
