package com.seldevex.app.ui.expend.adapter

import android.view.View
import androidx.databinding.ObservableBoolean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemRecordMakeUpLessonStudentBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.other.util.binding

/**
 * Multi-choice list of a class's students. A tap toggles the row's selected flag and reports the
 * row to onToggle; students already in mSelectStudents (matched by studentId) show as selected.
 */
class SelectStudentsAdapter(
    private val onToggle: (CardTeachStudentBean) -> Unit
) : BaseQuickAdapter<CardTeachStudentBean, BaseViewHolder>(R.layout.item_record_make_up_lesson_student) {

    /** Students chosen before the list was opened. */
    val mSelectStudents = ArrayList<CardTeachStudentBean>()

    private val checkable = ObservableBoolean(true)

    init {
        setOnItemClickListener { _, _, position ->
            getItemOrNull(position)?.let {
                it.selected = !it.selected
                if (!it.selected) mSelectStudents.removeAll { s -> s.studentId == it.studentId }
                notifyItemChanged(position + headerLayoutCount)
                onToggle(it)
            }
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: CardTeachStudentBean) {
        if (!item.selected && mSelectStudents.any { it.studentId == item.studentId }) {
            item.selected = true
        }
        holder.binding<ItemRecordMakeUpLessonStudentBinding> {
            checkable = this@SelectStudentsAdapter.checkable
            selected = item.selected
            data = item
        }
    }
}
