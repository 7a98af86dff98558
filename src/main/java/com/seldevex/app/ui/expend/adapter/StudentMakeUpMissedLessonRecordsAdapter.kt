/*
 * Binds each make-up application to a row. The row shows both time ranges, with "-" for a missing
 * time, and a remark link that appears only when a remark exists. A nested list shows the first
 * students. Taps on the two links are routed by view id to the ItemClickListener, together with
 * that row's item.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMakeUpMissedLessonRecordListBinding
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.other.util.binding

/**
 * Make-up lesson applications: class, lesson and make-up times, the first [SHOWN_STUDENTS]
 * students, and links to all students and the remark.
 */
class StudentMakeUpMissedLessonRecordsAdapter(
    private val listener: ItemClickListener
) : BaseQuickAdapter<StudentMakeUpMissedLessonRecordsBean, BaseViewHolder>(R.layout.item_make_up_missed_lesson_record_list) {

    companion object {
        /**
         * With 3 non-null students, 2 are listed and the all-students link shows; with 2 or fewer,
         * all are listed and the link is hidden.
         */
        private const val SHOWN_STUDENTS = 2
    }

    interface ItemClickListener {
        fun onLookRemark(item: StudentMakeUpMissedLessonRecordsBean)
        fun onLookMoreStudent(item: StudentMakeUpMissedLessonRecordsBean)
    }

    init {
        addChildClickViewIds(R.id.ll_look_all_student, R.id.ll_look_remark)
        setOnItemChildClickListener { _, view, position ->
            val item = getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_look_all_student -> listener.onLookMoreStudent(item)
                R.id.ll_look_remark -> listener.onLookRemark(item)
            }
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: StudentMakeUpMissedLessonRecordsBean) {
        holder.binding<ItemMakeUpMissedLessonRecordListBinding> {
            data = item
            txtClassTime.text = "上课时间：${item.realBeginTime ?: "-"} 至 ${item.realEndTime ?: "-"}"
            txtMakeUpTime.text = "补课时间：${item.startTime ?: "-"} 至 ${item.endTime ?: "-"}"
            llLookRemark.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Null entries are dropped before counting, so they are never listed and never make
            // the all-students link appear.
            val students = item.studentList.orEmpty().filterNotNull()
            llLookAllStudent.visibility = if (students.size > SHOWN_STUDENTS) View.VISIBLE else View.GONE
            // A recycled holder keeps the layout manager it got on its first bind; only a fresh
            // holder needs one set.
            if (rvStudents.layoutManager == null) {
                rvStudents.layoutManager = LinearLayoutManager(rvStudents.context)
            }
            // A new nested adapter is built on every bind, so the row never shows students left
            // over from the item it last held.
            rvStudents.adapter = StudentMissedRecordsMoreStudentAdapter().apply {
                setList(students.take(SHOWN_STUDENTS))
            }
        }
    }
}
