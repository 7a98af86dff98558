/*
 * Lists applicants with name, applied position and phone, using "--" for missing values. In type 0
 * the action buttons show, and their taps go to a child-click listener the caller sets. In type 1
 * the buttons are hidden and a check icon shows instead. A row tap then marks that row as the
 * single selection, before any item-click listener set by the caller runs.
 */
package com.seldevex.app.ui.manpower.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean

/**
 * 人才库列表。type 0：姓名、应聘岗位、当前流程，带"招聘流程""金石简历"和拨号按钮；
 * type 1（选择应聘人）：点中一行即单选该行并回调 onSelect，按钮隐藏。
 */
class ManpowerTalentManagementAdapter(
    private val type: Int = 0,
    private val onSelect: (ManpowerTalentManagementBean) -> Unit
) : BaseQuickAdapter<ManpowerTalentManagementBean, BaseViewHolder>(R.layout.item_manpower_talent_management) {

    private var selectedItem: ManpowerTalentManagementBean? = null

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<ManpowerTalentManagementBean>() {
            // Rows are matched by applicantId and redrawn only when the whole item differs by ==.
            // A list set through the differ therefore moves or updates rows rather than rebuilding
            // every row.
            override fun areItemsTheSame(oldItem: ManpowerTalentManagementBean, newItem: ManpowerTalentManagementBean) =
                oldItem.applicantId == newItem.applicantId

            override fun areContentsTheSame(oldItem: ManpowerTalentManagementBean, newItem: ManpowerTalentManagementBean) =
                oldItem == newItem
        })
        addChildClickViewIds(R.id.tv_recruitment_process, R.id.tv_gold_stone_curriculum_vitae, R.id.img_hr_phone)
    }

    override fun setOnItemClick(v: android.view.View, position: Int) {
        if (type == 1) {
            getItemOrNull(position)?.let {
                selectedItem = it
                // Redraws all rows so the previous check clears. The check compares with ==, so an
                // equal item in a new list stays checked.
                notifyDataSetChanged()
                onSelect(it)
            }
        }
        super.setOnItemClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: ManpowerTalentManagementBean) {
        holder.setText(R.id.tv_applicant_name, item.applicantName ?: "--")
        holder.setText(R.id.tv_apply_position, "应聘岗位：${item.applyPosition ?: "--"}")
        holder.setText(R.id.tv_applicant_tel, "手机号：${item.applicantTel ?: "--"}")
        holder.setGone(R.id.ll_actions, type == 1)
        holder.setGone(R.id.img_hr_phone, type == 1)
        holder.setImageResource(R.id.img_select, if (item == selectedItem) R.drawable.icon_more_checked else R.drawable.icon_more_unchecked)
        holder.setGone(R.id.img_select, type != 1)
    }
}
