/*
 * Shows a single-check, load-more list of class timetable entries, each keyed by ttId. A row shows
 * its order number, date and time range, teacher, and whether the record was already created. Only
 * entries not yet created are enabled. Row taps go to the base class's checkViewClickListener.
 */
package com.seldevex.app.ui.record.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassCourseTimeBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString

class StudentClassCourseTimeAdapter : BaseStudentRecordCheckedAdapter<StudentClassCourseTimeBean>(
    R.layout.item_student_class_course_time
), ILoadMoreModuleCompat {

    init {
        // Set at construction so that checking one entry replaces any earlier choice.
        setSingleCheck(true)
    }

    override val StudentClassCourseTimeBean.primaryKey: String
        get() = ttId ?: ""

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.setOnClickListener(checkViewClickListener)
    }

    override fun convert(holder: BaseViewHolder, item: StudentClassCourseTimeBean) {
        // A disabled item view does not deliver its click, so rows that are already created cannot
        // be selected by tapping.
        holder.itemView.isEnabled = item.isNotCreated
        holder.getView<CheckBox>(R.id.cb_check).also {
            it.isChecked = isChecked(item)
        }

        // A missing order gives "NO.-".
        val order = ("NO." + item.timetableOrder.ifNullOrEmpty("-"))
        holder.getView<TextView>(R.id.tv_num).text = order

        // Missing times show as "?", so an entry with only a date reads "date ?-?".
        val title = ((item.timetableDate ?: "") + ' '
                + item.realBeginTime.ifNullOrEmpty("?")
                + '-' + item.realEndTime.ifNullOrEmpty("?"))
        holder.getView<TextView>(R.id.tv_title).text = title

        val teacherName = item.teacherName.ifNullOrEmpty("--")
        holder.getView<TextView>(R.id.tv_teacher_name).text = teacherName

        // Picks the "none" or "exist" text from isNotCreated, the same flag that enables the row.
        val stateRes = if (item.isNotCreated) {
            R.string.common_create_state_none
        } else R.string.common_create_state_exist
        // The chosen state text is passed as the argument of the creation-situation format string.
        val state = resString(
            R.string.student_record_course_lecture_create_situation_format,
            getResString(stateRes)
        )
        holder.getView<TextView>(R.id.tv_state).text = state
    }

    override fun getCreateLoadMoreModule(): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
