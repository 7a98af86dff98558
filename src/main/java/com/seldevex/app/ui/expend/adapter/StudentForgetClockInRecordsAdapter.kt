/*
 * Binds each application to its layout, then rewires the two status views by type and audit state.
 * For type 1 with a pending record they become pass and deny buttons. Otherwise the first shows
 * the state text, and the second appears only for a denied record, as a refusal-reason link. Taps
 * are routed by view id through child clicks. Each bind builds a new inner student adapter holding
 * at most the first SHOWN_STUDENTS students, and a tap on a student's photo opens a preview.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemForgetClockInRecordListBinding
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.binding

/**
 * Forgotten clock-in applications. type 0: the teacher's own records (state, refusal reason);
 * type 1: the finance audit list, where a pending record offers pass and deny.
 * Each row lists its first [SHOWN_STUDENTS] students; more open through onLookMoreStudent.
 */
class StudentForgetClockInRecordsAdapter(
    private val type: Int = 0,
    private val listener: ItemClickListener
) : BaseQuickAdapter<StudentForgetClockInRecordsBean, BaseViewHolder>(R.layout.item_forget_clock_in_record_list) {

    companion object {
        /**
         * For example, three students show two rows plus the look-all link, while two students
         * show both rows and hide the link.
         */
        private const val SHOWN_STUDENTS = 2
    }

    interface ItemClickListener {
        fun onLookMoreStudent(item: StudentForgetClockInRecordsBean)
        fun onLookRefuse(item: StudentForgetClockInRecordsBean)
        fun onLookRemark(item: StudentForgetClockInRecordsBean)
        /**
         * Pass and deny have empty defaults, so type 0 listeners need not implement them.
         */
        fun onPassClick(item: StudentForgetClockInRecordsBean) {}
        fun onDeniedClick(item: StudentForgetClockInRecordsBean) {}
    }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<StudentForgetClockInRecordsBean>() {
            override fun areItemsTheSame(oldItem: StudentForgetClockInRecordsBean, newItem: StudentForgetClockInRecordsBean) =
                oldItem.fcId == newItem.fcId

            override fun areContentsTheSame(oldItem: StudentForgetClockInRecordsBean, newItem: StudentForgetClockInRecordsBean) =
                oldItem == newItem
        })
        addChildClickViewIds(R.id.ll_look_all_student, R.id.ll_look_remark, R.id.txt_approval_status, R.id.txt_refuse)
        setOnItemChildClickListener { _, view, position ->
            val item = getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_look_all_student -> listener.onLookMoreStudent(item)
                R.id.ll_look_remark -> listener.onLookRemark(item)
                // In type 0 this view only shows the state, and its taps are ignored.
                R.id.txt_approval_status -> if (type == 1) listener.onPassClick(item)
                // The same view is the deny button in type 1 and the refusal-reason link in type
                // 0.
                R.id.txt_refuse -> if (type == 1) listener.onDeniedClick(item) else listener.onLookRefuse(item)
            }
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: StudentForgetClockInRecordsBean) {
        // approvalStatus is compared as text against the enum codes.
        val state = item.approvalStatus?.toString()
        val pending = state == AuditRecordState.PENDING.code
        val denied = state == AuditRecordState.DENIED.code
        holder.binding<ItemForgetClockInRecordListBinding> {
            data = item
            // A missing status text shows as "-".
            txtApprovalStatus.text = if (type == 1 && pending) "通过" else item.approvalStatusContent ?: "-"
            txtRefuse.text = if (type == 1 && pending) "拒绝" else "拒绝理由"
            // A type 0 approved record hides this view; a type 0 denied record shows "拒绝理由"; a
            // type 1 pending record shows "拒绝"; a type 1 denied record shows "拒绝理由", since it is
            // not pending.
            txtRefuse.visibility = if ((type == 1 && pending) || denied) View.VISIBLE else View.GONE
            llLookRemark.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            val students = item.studentList.orEmpty()
            llLookAllStudent.visibility = if (students.size > SHOWN_STUDENTS) View.VISIBLE else View.GONE
            // The layout manager survives when a recycled holder is rebound, so it is created only
            // once per holder.
            if (rvStudentList.layoutManager == null) {
                rvStudentList.layoutManager = LinearLayoutManager(rvStudentList.context)
            }
            // A new inner adapter is created on every bind, and the preview starts at index 0 of
            // the one-photo list that the inner adapter supplies.
            rvStudentList.adapter = StudentForgetRecordsMoreStudentsAdapter {
                PictureSelectorHelper.startActivityPreview(rvStudentList.context, it, 0)
            }.apply { setList(students.take(SHOWN_STUDENTS)) }
        }
    }
}
