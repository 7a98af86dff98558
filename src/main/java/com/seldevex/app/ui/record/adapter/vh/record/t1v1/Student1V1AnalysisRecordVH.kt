/*
 * Renders a one-to-one student exam-analysis card. The title formats the student's name, and the
 * content fills one format string with exam type, exam method, time, school, system, grade,
 * teacher, subject, score and full score. Two resource labels sit among those values. The result
 * goes to setTitleLineStyle, split on the full-width colon, in bold, with the content view's
 * paint. Empty or null fields become "--".
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentPapersAnalysisItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * Description: 1v1班级档案学生考试分析
 */
class Student1V1AnalysisRecordVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentPapersAnalysisItemBean>(parent, R.layout.item_student_record_two_tv) {
    /**
     * A two-stop gradient, from app_color_dae2ff to transparent, sized from the title view with
     * markViewHeightRate 1.5.
     */
    init {
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(
                getResColor(R.color.app_color_dae2ff),
                Color.TRANSPARENT
            ),
            markViewHeightRate = 1.5f,
            markView = getView(R.id.tv_title)
        )
    }

    /**
     * Each bind overwrites both text views, so a recycled holder shows no stale text.
     */
    override fun setData(item: StudentPapersAnalysisItemBean, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text =
            R.string.student_record_student_pagers_analysis_title_format.resString(
                ifNullOrEmpty(item.studentName, "--"),
            )
        // Fourteen arguments, positional: the grade-title and subject-title resource strings are
        // placed fourth and eighth to match the format string's slots.
        getView<TextView>(R.id.tv_content).apply {
            text = SpannableStringUtil.setTitleLineStyle(
                R.string.student_record_student_pagers_analysis_content_format.resString(
                    //测试类型
                    ifNullOrEmpty(item.examTypeContent, "--"),
                    //测试方式
                    ifNullOrEmpty(item.examWayContent, "--"),
                    //测试时间
                    ifNullOrEmpty(item.analysisTime, "--"),
                    getResString(R.string.replace_grade_title),
                    //学校
                    ifNullOrEmpty(item.schoolName, "--"),
                    //教育制
                    ifNullOrEmpty(item.educationalSystemName, "--"),
                    //年级
                    ifNullOrEmpty(item.gradeName, "--"),
                    getResString(R.string.subject_title),
                    //老师
                    ifNullOrEmpty(item.teacherName, "--"),
                    //科目
                    ifNullOrEmpty(item.subName, "--"),
                    //得分
                    ifNullOrEmpty(item.score?.getTrimZero(), "--"),
                    //满分
                    ifNullOrEmpty(item.fullScore, "--")
                ),
                "：",
                bold = true,
                textPaint = paint
            )
        }
    }
}
