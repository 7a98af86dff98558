/*
 * Shows a paged, checkable list of class members, each row giving the student's name and student
 * number, with "--" when either is missing. Checked state comes from the base adapter's isChecked,
 * keyed by the studentId that primaryKey returns. A tap anywhere on the row goes to the base
 * adapter's checkViewClickListener.
 */
package com.seldevex.app.ui.record.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString

class StudentClassMemberAdapter : BaseStudentRecordCheckedAdapter<StudentClassParentMeetMemberItemBean>(
    R.layout.item_student_class_select_member), ILoadMoreModuleCompat {

    /**
     * Key the base adapter uses to track checked rows; a null studentId becomes an empty string.
     */
    override val StudentClassParentMeetMemberItemBean.primaryKey: String
        get() = studentId ?: ""

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.setOnClickListener(checkViewClickListener)
    }

    override fun convert(holder: BaseViewHolder, item: StudentClassParentMeetMemberItemBean) {
        holder.getView<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
        holder.getView<TextView>(R.id.tv_name).text =
            R.string.common_basic_info_name_colon_format.resString(ifNullOrEmpty(item.studentName, "--"))
        holder.getView<TextView>(R.id.tv_code).text =
            R.string.common_basic_info_student_number_colon_format.resString(ifNullOrEmpty(item.studentCode, "--"))
    }

    override fun getCreateLoadMoreModule() = BaseLoadMoreModule(this)
}
