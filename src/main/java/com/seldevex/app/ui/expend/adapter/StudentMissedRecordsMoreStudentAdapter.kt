/*
 * Renders one student per row purely through the item layout's data binding. The records adapter
 * creates one of these per application and fills it with at most its first students, so this
 * adapter holds no state of its own.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMakeUpMissedLessonRecordsStudentListBinding
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.other.util.binding

/**
 * Students of a make-up lesson application: name and code.
 */
class StudentMissedRecordsMoreStudentAdapter :
    BaseQuickAdapter<StudentMakeUpMissedLessonRecordsBean.StudentBean, BaseViewHolder>(
        R.layout.item_make_up_missed_lesson_records_student_list
    ) {

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: StudentMakeUpMissedLessonRecordsBean.StudentBean) {
        holder.binding<ItemMakeUpMissedLessonRecordsStudentListBinding> { data = item }
    }
}
