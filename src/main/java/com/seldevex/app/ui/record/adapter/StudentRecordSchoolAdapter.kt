package com.seldevex.app.ui.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 学校搜索结果：学校名称与性质
 */
class StudentRecordSchoolAdapter :
    BaseClickableAdapter<StudentRecordSchoolItemBean>(R.layout.item_student_record_school) {

    override fun convert(holder: BaseViewHolder, item: StudentRecordSchoolItemBean) {
        holder.setText(R.id.tv_title, ifNullOrEmpty(item.schoolName, "--"))
        holder.setText(R.id.tv_content, item.schoolNatureContent ?: "")
    }
}
