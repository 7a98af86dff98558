/*
 * Shows an applicant's interview rounds as a timeline. Each row gives the round name, time range,
 * interviewer, result text and stamp, plus the non-empty remarks joined one per line. The last row
 * carries the filled current-step dot and no connecting line. The update button shows only for
 * rows that have a processId and allowEdit equal to 1, and its tap passes the row's item to
 * onUpdate.
 */
package com.seldevex.app.ui.manpower.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.data.manpower.Result

/**
 * 招聘流程列表：每一轮的名称、时间、面试官、结果和评价；"更新结果"回调 onUpdate。
 */
class RecruitmentProcessAdapter(private val onUpdate: (RecruitmentProcessBean) -> Unit) :
    BaseQuickAdapter<RecruitmentProcessBean, BaseViewHolder>(R.layout.item_recruitment_process) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<RecruitmentProcessBean>() {
            // Rows match by processId and are redrawn only when the item differs by ==.
            override fun areItemsTheSame(oldItem: RecruitmentProcessBean, newItem: RecruitmentProcessBean) =
                oldItem.processId == newItem.processId

            override fun areContentsTheSame(oldItem: RecruitmentProcessBean, newItem: RecruitmentProcessBean) =
                oldItem == newItem
        })
        // The current-step mark follows the last position: a step added after it redraws the row that was last.
        getDiffer().addListListener { old, new -> if (old.size in 1 until new.size) notifyItemChanged(headerLayoutCount + old.size - 1) }
        addChildClickViewIds(R.id.btn_update_result)
        setOnItemChildClickListener { _, _, position ->
            getItemOrNull(position)?.let(onUpdate)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecruitmentProcessBean) {
        // Any result outside the four known values, including null, reads as unprocessed and gets
        // no stamp image.
        val result = when (item.processResult) {
            Result.STAY -> "留察"
            Result.PASS -> "通过"
            Result.OUT -> "淘汰"
            Result.ABSENT -> "缺席"
            else -> "未处理"
        }
        holder.setText(R.id.txt_interview_title, item.processTypeName ?: "--")
        holder.setText(R.id.txt_interview_time, "时间：${item.startTime ?: "--"} 至 ${item.endTime ?: "--"}")
        holder.setText(R.id.txt_interviewer_name, "面试官：${item.interviewerName ?: "--"}")
        holder.setText(R.id.txt_result, "结果：")
        holder.setText(R.id.txt_interview_result, result)
        holder.setImageResource(
            R.id.img_right, when (item.processResult) {
                Result.STAY -> R.drawable.ic_hr_stay_word
                Result.PASS -> R.drawable.ic_hr_yes_word
                Result.OUT -> R.drawable.ic_hr_fail_word
                Result.ABSENT -> R.drawable.ic_absent_word
                else -> 0
            }
        )
        // For example, an image remark "Good" and a process remark "Pass", with the other two null
        // or empty, give "Good\nPass".
        holder.setText(
            R.id.txt_interview_remark,
            listOf(item.imageRemark, item.communicateRemark, item.abilityRemark, item.processRemark)
                .filter { !it.isNullOrEmpty() }.joinToString("\n")
        )
        // The data index is the adapter position minus headerLayoutCount, so for 3 rounds only
        // index 2 is drawn as the current step.
        holder.setImageResource(R.id.img_select, if (holder.bindingAdapterPosition - headerLayoutCount == data.size - 1) R.drawable.bg_circle_selected_5c96f4 else R.drawable.bg_circle_unselected_5c96f4)
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition - headerLayoutCount == data.size - 1)
        holder.setGone(R.id.btn_update_result, item.processId == null || item.allowEdit != 1)
    }
}
