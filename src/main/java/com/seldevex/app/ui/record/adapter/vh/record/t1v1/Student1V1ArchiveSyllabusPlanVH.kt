/*
 * Renders a one-to-one teaching-schedule card in two layouts, chosen by isDraft. The title carries
 * the student's name, plus the unit hours when they are set and not zero. Drafts show a compact
 * line of date, subject and grade, then teacher and manager. Other entries show the full course
 * line, then order code, teacher and manager. Both lower lines are built with
 * SpannableStringUtil.setFormatStyle in bold, and missing values show "-".
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * Description: 1V1学生档案教学安排数据
 */
class Student1V1ArchiveSyllabusPlanVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<Student1V1ArchiveSyllabusItemBean>(
        parent,
        R.layout.item_student_record_three_tv
    ) {
    init {
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(
                getResColor(R.color.app_color_dae2ff),
                Color.TRANSPARENT
            ),
            gradientPositions = floatArrayOf(0.3f, 0.7f),
            markViewHeightRate = 1.5f,
            markView = getView(R.id.tv_title)
        )
    }

    /**
     * Subject and grade are appended only when non-empty, each after " · ". With schDate null,
     * subName "Math" and an empty grade, the result is the label, "：-", then " · Math".
     */
    private fun getContentDraftTop(item: Student1V1ArchiveSyllabusItemBean): String {
        return buildString {
            append(getResString(R.string.student_record_basic_information_title))
                .append("：")
                .append(ifNullOrEmpty(item.schDate, "-"))
            item.subName?.let {
                if (it.isNotEmpty()) {
                    append(" · ")
                        .append(it)
                }
            }
            item.gradeIndexContent?.let {
                if (it.isNotEmpty()) {
                    append(" · ")
                        .append(it)
                }
            }
        }
    }

    /**
     * The arguments fill the format string in order: teacher first, then manager.
     */
    private fun getContentDraftBottom(item: Student1V1ArchiveSyllabusItemBean): CharSequence {
        return SpannableStringUtil.setFormatStyle(
            getResString(R.string.student_record_student_1v1_teacher_manage_format),
            arrayOf(ifNullOrEmpty(item.teacherName, "-").toString(),
            ifNullOrEmpty(item.manageName, "-").toString()),
            bold = true
        )
    }

    /**
     * Eight positional arguments, which must match the placeholder order of
     * student_record_student_1v1_course_format.
     */
    private fun getContentTop(item: Student1V1ArchiveSyllabusItemBean): String {
        return R.string.student_record_student_1v1_course_format.resString(
            //课程日期
            ifNullOrEmpty(item.schDate, "-"),
            //开始时间
            ifNullOrEmpty(item.startTime, "-"),
            //结束时间
            ifNullOrEmpty(item.endTime, "-"),
            //上课方式
            ifNullOrEmpty(item.onlineContent, "-"),
            //课程类型
            ifNullOrEmpty(item.courseEducationalContent, "-"),
            //年级
            ifNullOrEmpty(item.gradeIndexContent, "-"),
            //学科
            ifNullOrEmpty(item.subName, "-"),
            //校区
            ifNullOrEmpty(item.campusName, "-"),
        )
    }

    /**
     * The arguments fill the format string in order: payCode, teacher, manager.
     */
    private fun getContentBottom(item: Student1V1ArchiveSyllabusItemBean): CharSequence {
        return SpannableStringUtil.setFormatStyle(
            getResString(R.string.student_record_student_1v1_order_format),
            arrayOf(ifNullOrEmpty(item.payCode, "-").toString(),
            ifNullOrEmpty(item.teacherName, "-").toString(),
            ifNullOrEmpty(item.manageName, "-").toString()),
            bold = true
        )
    }

    override fun setData(item: Student1V1ArchiveSyllabusItemBean, payloads: List<Any>) {
        val unitTime = item.unitTime
        var title = R.string.student_record_detail_1v1_archive_syllabus_title_format.resString(
            ifNullOrEmpty(item.studentName, "-"),
        )
        // The hours are appended only when unitTime is non-empty and getTrimZero of it is not "0".
        // With unitTime "1.5", the title gets "(1.5h)" appended.
        if (!unitTime.isNullOrEmpty() && unitTime.getTrimZero() != "0") {
            title = "$title(${unitTime}h)"
        }
        getView<TextView>(R.id.tv_title).text = title
        // The early return keeps the full course texts from overwriting the draft texts. Each
        // branch sets both views, so a recycled holder shows no stale text.
        if (item.isDraft) {
            getView<TextView>(R.id.tv_content_top).text = getContentDraftTop(item)
            getView<TextView>(R.id.tv_content_bottom).text = getContentDraftBottom(item)
            return
        }
        getView<TextView>(R.id.tv_content_top).text = getContentTop(item)
        getView<TextView>(R.id.tv_content_bottom).text = getContentBottom(item)
    }
}
