package com.seldevex.app.ui.expend.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMakeUpMissedLessonStudentListBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonCheckBean
import com.seldevex.app.other.util.binding

/**
 * Students of a make-up lesson application with their face-check state; the delete view reports
 * the row to onDelete.
 */
class StudentMakeUpMissedLessonAdapter(
    private val onDelete: (CardTeachStudentBean) -> Unit
) : BaseQuickAdapter<CardTeachStudentBean, BaseViewHolder>(R.layout.item_make_up_missed_lesson_student_list) {

    init {
        addChildClickViewIds(R.id.img_delete)
        setOnItemChildClickListener { _, _, position ->
            getItemOrNull(position)?.let(onDelete)
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: CardTeachStudentBean) {
        holder.binding<ItemMakeUpMissedLessonStudentListBinding> {
            data = item
            imgDelete.setImageResource(R.drawable.ic_delete_888888_20dp)
        }
    }

    /**
     * Takes each student's face state from a check result (matched by studentId); students the
     * result does not name count as not passed.
     */
    fun upDateItem(check: StudentMakeUpMissedLessonCheckBean) {
        data.forEach { item ->
            item.ltClockFlag = check.studentList?.firstOrNull { it.studentId == item.studentId }?.ltClockFlag == true
        }
        notifyItemRangeChanged(headerLayoutCount, data.size)
    }
}
