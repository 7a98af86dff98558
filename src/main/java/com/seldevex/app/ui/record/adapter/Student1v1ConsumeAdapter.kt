/*
 * Binds a checkable, load-more list of syllabus units. Each row shows a check box, a date and time
 * range, an info line of student, subject, grade, class type and unit hours, plus pay code and
 * campus. Only items whose createFlag is "0" can take part in checking. Other items get a
 * disabled, unchecked box, and addCheckedItem drops them. Each item is identified by its orId when
 * isPunch is set, or by its unitId otherwise. A tap anywhere on a row goes to the base class's
 * checkViewClickListener.
 */
package com.seldevex.app.ui.record.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat

/**
 * 1v1消课
 * */
class Student1v1ConsumeAdapter(private val isPunch: Boolean) :
    BaseStudentRecordCheckedAdapter<StudentArchiveSyllabusUnitBean>(R.layout.item_student_1v1_consume_course),
    ILoadMoreModuleCompat {

    /**
     * The string "0" is the only value that counts; a null flag makes the item not checkable.
     */
    private fun isNotCreateArchive(item: StudentArchiveSyllabusUnitBean): Boolean {
        return item.createFlag == "0"
    }

    /**
     * A missing key becomes an empty string instead of null.
     */
    override val StudentArchiveSyllabusUnitBean.primaryKey: String
        get() = if (isPunch) orId ?: "" else unitId ?: ""

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.setOnClickListener(checkViewClickListener)
    }

    override fun addCheckedItem(item: StudentArchiveSyllabusUnitBean) {
        // Filters at the point of insertion, so base-class paths that add checked items cannot
        // select a unit that fails the createFlag test.
        if (isNotCreateArchive(item)) super.addCheckedItem(item)
    }

    override fun convert(holder: BaseViewHolder, item: StudentArchiveSyllabusUnitBean) {
        val cb = holder.getView<CheckBox>(R.id.cb_check)
        val isClickable = isNotCreateArchive(item)
        // ANDed with isClickable so that a recycled row, or an item held in the checked set, never
        // shows as ticked once it is not checkable.
        cb.isChecked = isChecked(item) && isClickable
        cb.isEnabled = isClickable
        // Null parts become empty rather than being skipped; a row with no times still reads "date
        // -".
        val time = StringBuilder().append(item.schDate ?: "")
            .append(' ').append(item.startTime ?: "")
            .append('-').append(item.endTime ?: "")
        holder.setText(R.id.tv_time_range, time.toString())

        // 学生姓名 · 所教科目 · 年级名称 · 班型名称 · 单节课时长
        val infoBuilder = StringBuilder(32)
        arrayOf(
            item.studentName,
            item.subName,
            item.gradeIndexContent,
            item.onlineContent,
            item.unitTime
        ).also {
            var i = 0
            for (value in it) {
                if (!value.isNullOrEmpty()) {
                    // The separator goes only between values that are actually appended, so null
                    // or empty fields leave no doubled dots; for example "A", null, "G" gives "A ·
                    // G".
                    if (i > 0) infoBuilder.append(" · ")
                    // Matched by value, so unitTime "2" is shown as "2h".
                    if (value == item.unitTime) {
                        infoBuilder.append(value + "h")
                    } else {
                        infoBuilder.append(value)
                    }
                    i++
                }
            }
        }
        holder.setText(R.id.tv_info, infoBuilder)
        holder.setText(R.id.tv_pay_code, item.payCode)
        holder.setText(R.id.tv_campus_name, item.campusName)
    }

    override fun getCreateLoadMoreModule(): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
