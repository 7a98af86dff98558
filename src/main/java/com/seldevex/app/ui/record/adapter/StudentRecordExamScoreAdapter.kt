package com.seldevex.app.ui.record.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 成绩库按考试：考试名称、类型/方式、日期、总分；tv_update 进入修改
 */
class StudentRecordExamScoreAdapter :
    BaseClickableAdapter<StudentRecordScoreExamItemBean>(R.layout.item_student_record_exam_score) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<StudentRecordScoreExamItemBean>() {
            override fun areItemsTheSame(oldItem: StudentRecordScoreExamItemBean, newItem: StudentRecordScoreExamItemBean) =
                oldItem.amscId == newItem.amscId

            override fun areContentsTheSame(oldItem: StudentRecordScoreExamItemBean, newItem: StudentRecordScoreExamItemBean) =
                oldItem == newItem
        })
        addChildClickViewIds(R.id.tv_update)
    }

    override fun convert(holder: BaseViewHolder, item: StudentRecordScoreExamItemBean) {
        holder.setText(R.id.tv_title, ifNullOrEmpty(item.examName, "--"))
        holder.setText(R.id.tv_type, "${ifNullOrEmpty(item.examTypeContent, "--")} · ${ifNullOrEmpty(item.examWayContent, "--")}")
        holder.setText(R.id.tv_date, ifNullOrEmpty(item.examDate, "--"))
        holder.setText(R.id.tv_score, "总分：" + ifNullOrEmpty(item.totalScore, "--") + "/" + ifNullOrEmpty(item.totalMaxScore, "--"))
    }
}
