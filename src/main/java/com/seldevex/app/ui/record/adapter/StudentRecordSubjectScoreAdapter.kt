package com.seldevex.app.ui.record.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordScoreSubjectItemBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 成绩库按科目：考试名称、类型/方式、日期、本科目成绩与等级
 */
class StudentRecordSubjectScoreAdapter :
    BaseClickableAdapter<StudentRecordScoreSubjectItemBean>(R.layout.item_student_record_subject_score) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<StudentRecordScoreSubjectItemBean>() {
            override fun areItemsTheSame(oldItem: StudentRecordScoreSubjectItemBean, newItem: StudentRecordScoreSubjectItemBean) =
                oldItem.amscId == newItem.amscId

            override fun areContentsTheSame(oldItem: StudentRecordScoreSubjectItemBean, newItem: StudentRecordScoreSubjectItemBean) =
                oldItem == newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: StudentRecordScoreSubjectItemBean) {
        holder.setText(R.id.tv_title, ifNullOrEmpty(item.examName, "--"))
        holder.setText(R.id.tv_type, "${ifNullOrEmpty(item.examTypeContent, "--")} · ${ifNullOrEmpty(item.examWayContent, "--")}")
        holder.setText(R.id.tv_date, ifNullOrEmpty(item.examDate, "--"))
        holder.setText(R.id.tv_score, "成绩：" + ifNullOrEmpty(item.curScore, "--") + "/" + ifNullOrEmpty(item.curMaxScore, "--"))
        holder.setText(R.id.tv_level, "等级：" + ifNullOrEmpty(item.curLevel, "--"))
    }
}
