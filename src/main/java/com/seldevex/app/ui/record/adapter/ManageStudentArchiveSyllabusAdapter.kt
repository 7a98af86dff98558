package com.seldevex.app.ui.record.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.ManageStudentArchiveSyllabusBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 备课档案督导：学员及其 1v1 / 班课档案数，点数量进入对应列表
 */
class ManageStudentArchiveSyllabusAdapter :
    BaseClickableAdapter<ManageStudentArchiveSyllabusBean>(R.layout.item_manage_student_archive_syllabus) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<ManageStudentArchiveSyllabusBean>() {
            override fun areItemsTheSame(oldItem: ManageStudentArchiveSyllabusBean, newItem: ManageStudentArchiveSyllabusBean) =
                oldItem.studentId == newItem.studentId

            override fun areContentsTheSame(oldItem: ManageStudentArchiveSyllabusBean, newItem: ManageStudentArchiveSyllabusBean) =
                oldItem == newItem
        })
        addChildClickViewIds(R.id.tv_1v1_count, R.id.tv_class_count)
    }

    override fun convert(holder: BaseViewHolder, item: ManageStudentArchiveSyllabusBean) {
        holder.setText(R.id.tv_student_name, ifNullOrEmpty(item.studentName, "--"))
        holder.setText(R.id.tv_student_code, item.studentCode ?: "")
        holder.setText(R.id.tv_1v1_count, "1v1档案：" + (item.oneToOneArchiveCount ?: 0))
        holder.setText(R.id.tv_class_count, "班课档案：" + (item.classArchiveCount ?: 0))
    }
}
