/*
 * Converts one student's exam score record into the ordered rows of a record detail screen. The
 * fill override appends three sections in a fixed order to the receiver list: basic information,
 * per-subject scores, then rankings and a remark. Each helper only appends, so the order of the
 * calls is the order of the rows on screen. Missing text becomes "--" in the first two sections
 * and the localized "none" string in the last. The class is open, so a subclass can override fill
 * to change this layout.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.view.Gravity
import androidx.annotation.StringRes

import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.model.data.record.StudentScoreDBDetailBean
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * The base class supplies the list that fill writes into, and the titleWidthFormatText extension
 * used for the last section.
 */
open class Student1v1ScoreDBTransition : BaseStudentRecordDetailTransition<StudentScoreDBDetailBean>() {
    /**
     * The section order is fixed here; swapping the calls moves whole blocks of rows on screen.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: StudentScoreDBDetailBean) {
        // 1、基础信息
        addBasicInfo(this, bean)

        // 2、成绩信息
        addScoreInfo(this, bean)

        // 3、额外信息
        addExtraInfo(this, bean)
    }

    /**
     * Always appends exactly six rows: a left-aligned section title, then name, exam type, exam
     * way, date and exam name. Each row is added even when its value is missing, and then shows
     * "--".
     */
    private fun addBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        // 基础信息
        items += SingleTitleStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_information_title),
                gravity = Gravity.START,
                bound = StudentRecordUtil.defaultItemTitleBound
        )

        // 姓名
        items += SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_info_name),
                content = bean.studentName.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
        )

        // 考试类型
        items += SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_examination_type),
                content = bean.examTypeContent.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
        )

        // 考试方式
        items += SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_examination_way),
                content = bean.examWayContent.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
        )

        // 考试时间
        items += SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_examination_date),
                content = dateFormatTry(bean.examDate, "yyyy/MM/dd", "yyyy-MM-dd", "--"),
                bound = StudentRecordUtil.defaultItemBound
        )

        // 考试名称
        items += SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_examination_name),
                content = bean.examName.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
        )
    }

    /**
     * Appends a title row plus one row per subject, or nothing at all when there are no subjects.
     */
    private fun addScoreInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        val scoreArray = bean.subjectScore
        // Returning before the title row means an empty or null score list leaves no orphan
        // "achievement" heading.
        if (scoreArray.isNullOrEmpty()) {
            return
        }
        // 成绩 标题
        items += SingleTitleStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.common_achievement),
                gravity = Gravity.START,
                bound = StudentRecordUtil.defaultItemTitleBound
        )

        // 各科成绩
        val itemBound = StudentRecordUtil.createSymmetryBound(
                StudentRecordUtil.dimen10,
                StudentRecordUtil.dimen10 / 2
        )
        // All subject rows share the one bound built above, with dimen10 and half of it passed as
        // its two values.
        scoreArray.forEach {
            // The subject name is passed as-is, with no "--" fallback, unlike the three values
            // below.
            val subjectTitle = it.name
            // For example, a subject with score null, total "100" and level "A" is shown as "--",
            // "100" and "A".
            val subjectScore = it.score.ifNullOrEmpty("--")
            val subjectScoreFull = it.total.ifNullOrEmpty("--")
            val subjectLevel = it.level.ifNullOrEmpty("--")
            // Arguments are positional, so their order must match the constructor of
            // StudentRecordSubjectScoreItem.
            items += StudentRecordSubjectScoreItem(
                    subjectTitle,
                    subjectScore,
                    subjectScoreFull,
                    subjectLevel,
                    itemBound
            )
        }
    }

    /**
     * Always appends all five rows, whatever the bean holds, and falls back to the localized
     * "none" text instead of "--".
     */
    private fun addExtraInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentScoreDBDetailBean) {
        // 班级情况
        val classRank = bean.classRank
        // Only this first row gets the default divider, which sets it apart from the score block
        // above.
        items.titleWidthFormatText(
                R.string.student_record_class_condition,
                if (classRank.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else classRank,
                divider = StudentRecordUtil.defaultDivider)

        // 班级人数
        val classMaxRank = bean.classMaxRank
        // Headcounts are taken straight from the bean fields, so no numeric check or formatting is
        // done here.
        items.titleWidthFormatText(
                R.string.student_record_class_headcount,
                if (classMaxRank.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else classMaxRank
        )

        // 年级情况
        val gradeRank = bean.gradeRank
        items.titleWidthFormatText(
                R.string.student_record_grade_condition,
                if (gradeRank.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else gradeRank)

        // 年级人数
        val gradeMaxRank = bean.gradeMaxRank
        items.titleWidthFormatText(
                R.string.student_record_grade_headcount,
                if (gradeMaxRank.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else gradeMaxRank
        )

        // 备注
        val content = bean.content
        // The remark is the last row of the whole list, so it takes the last-item bound.
        items.titleWidthFormatText(
                R.string.common_remark,
                if (content.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else content,
                contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Builds one StudentRecordScoreDBInfoItem from a string resource and two optional values,
     * using "--" for either value when it is null or empty.
     */
    private fun scoreDbStateInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        @StringRes title: Int,
        statusFormValue: String?,
        numberFormValue: String?
    ) {
        // The tip is always an empty string, and the row uses the left/right title bound rather
        // than the plain item bound.
        items += StudentRecordScoreDBInfoItem(
            title = AppContext.context.resources.getString(title),
            status = statusFormValue.ifNullOrEmpty("--"),
            number = numberFormValue.ifNullOrEmpty("--"),
            tip = "",
            bound = StudentRecordUtil.defaultItemTitleLFBound
        )
    }
}
