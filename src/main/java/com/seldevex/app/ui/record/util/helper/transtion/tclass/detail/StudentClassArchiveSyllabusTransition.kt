/*
 * Builds the detail screen for a class syllabus record: it turns a
 * StudentClassArchiveSyllabusDetailBean into an ordered list of detail rows and puts a share
 * action in the header. The fill function appends five sections, one after another, to one shared
 * mutable list, so the order of the calls is the order shown on screen. Each section starts with a
 * title row, then adds rows for label and content, annex files or per-student text. Null or empty
 * text fields show "--", "??" or the common "none" string instead, so every row still has content.
 * attachHeader swaps the header for a share tip layout and finds the current
 * StudentRecordDetailHelper only when its button is tapped.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.record.util.addAnnexFiles
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.toDetailParameter
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * 类描述：班级列表学案
 */
class StudentClassArchiveSyllabusTransition : BaseStudentRecordDetailTransition<StudentClassArchiveSyllabusDetailBean>() {
    /**
     * Runs the base header setup, then puts the share tip layout in the header and wires its
     * tv_action button to the share page for this record.
     */
    override fun attachHeader(
        header: IHeaderReplaceView,
        bean: StudentClassArchiveSyllabusDetailBean,
        headerText: IStudentRecordDetailHeaderText,
    ) {
        // The base setup runs first, so the layout swap on the next line happens after whatever
        // the base class does to the header.
        super.attachHeader(header, bean, headerText)
        // replace returns the inflated view, and the click listener goes on its tv_action child;
        // the bean captured here is the one sent to the share page on a later tap.
        header.replace(R.layout.inc_tip_student_record_share_teaching_plan)
            .findViewById<View>(R.id.tv_action).setOnClickListener {
                // The share page opens only when isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false) passes, so repeated
                // taps inside that 1000 ms window do nothing.
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // The helper is looked up by this transition at tap time; if getInstance
                    // returns null, the tap does nothing. Otherwise the share page opens from the
                    // helper's attachActivity, with a detail parameter built from helper.parameter
                    // and the bean's primaryKey.
                    StudentRecordDetailHelper.getInstance(this)?.let { helper ->
                        StartActivityUtil.startStudentRecordShareActivity(
                            helper.attachActivity,
                            helper.parameter.toDetailParameter(bean.primaryKey),
                        )
                    }
                }
            }
    }

    /**
     * Each helper appends to the receiver list, so the sections appear as basic info, last-class
     * feedback, lesson content, class performance and after-class work, whatever order they are
     * declared in below.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: StudentClassArchiveSyllabusDetailBean) {
        basicInfo(this, bean)
        feedbackInfo(this, bean)
        lessonContent(this, bean)
        classPerformanceInfo(this, bean)
        addEndingInfo(this, bean)
    }

    /**基本信息*/
    private fun basicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Left-aligned section title with the default title bound and no divider or background;
        // the plain rows that follow make up the basic info block.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_basic_class_info),
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            null,
            null,
        )
        // Campus row; the other plain rows below share its arguments and differ only in label and
        // value.
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_campus),
            bean.campusName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // The class name, or "--", becomes a string styled with app_color_638cfe, so this value
        // shows in a colour the other rows lack.
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_basic_info_classroom),
            SpannableStringUtil.setTextStyle(
                bean.className.ifNullOrEmpty("--").toString(),
                color = R.color.app_color_638cfe.getResColor(),
            ),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // Subject row, falling back to "--".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.subject_title),
            bean.subName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // Joins date and course with "· ". A null or empty date shows "??" rather than "--":
        // classDate null with courseName "Math" gives "??· Math".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_semester),
            "${bean.classDate.ifNullOrEmpty("??")}· ${bean.courseName.ifNullOrEmpty("--")}",
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // The two parts are concatenated with no separator. A null educationalTypeContent adds
        // nothing, while the grade falls back to "--": both null give "--", "Senior" with "One"
        // gives "SeniorOne".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.replace_grade_title),
            "${bean.educationalTypeContent ?: ""}${bean.gradeIndexContent.ifNullOrEmpty("--")}",
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // Class adviser row, falling back to "--".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_class_adviser),
            bean.manageName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // Teacher row, falling back to "--".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_kind_teacher),
            bean.teacherName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
        // Class-hour count row; unitTime is shown as given, or "--".
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_class_hour_count),
            bean.unitTime.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null,
        )
    }

    /**学案内容*/
    private fun lessonContent(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Centered lesson-content title on an app_color_e1e7fc background, the same style as the
        // other section titles.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_lesson_content),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                R.color.app_color_e1e7fc.getResDrawable()
            ),
        )
        // Read once, so the file rows and the divider choice below use the same list.
        val moduleTwoFileList = bean.moduleTwoFileList
        // Annex file rows go before the text, so the text follows any attachments.
        addAnnexFiles(items, moduleTwoFileList)
        // Null or empty moduleTwoContent shows the "none" string. The text gets defaultDivider
        // only when file rows precede it; with a null or empty list it has none.
        items.oneFormatText(
            bean.moduleTwoContent.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            if (moduleTwoFileList.isNullOrEmpty()) null else StudentRecordUtil.defaultDivider
        )
    }

    /**反馈*/
    private fun feedbackInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Centered title opening the last-class feedback section.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_last_class),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                R.color.app_color_e1e7fc.getResDrawable()
            ),
        )
        // Homework completion row with no divider and the title on defaultItemTitleLFBound; empty
        // text shows "none".
        items.titleWidthFormatText(
            R.string.student_record_feedback_homework_completion,
            bean.workDone.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            divider = null,
            titleBound = StudentRecordUtil.defaultItemTitleLFBound,
        )
        // Left-aligned sub-title with a divider; the moduleOne files and text below sit under it.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_question_ask_with_test_change_time),
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            StudentRecordUtil.defaultDivider,
            null,
        )
        // Same pattern as lessonContent: files first, then text, which gets a divider only when
        // files exist.
        val moduleOneFileList = bean.moduleOneFileList
        addAnnexFiles(items, moduleOneFileList)
        // Null or empty moduleOneContent shows the "none" string.
        items.oneFormatText(
            bean.moduleOneContent.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            if (moduleOneFileList.isNullOrEmpty()) null else StudentRecordUtil.defaultDivider
        )
    }

    /**课堂表现*/
    private fun classPerformanceInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Centered title opening the class performance section.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_lesson_expression),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                R.color.app_color_e1e7fc.getResDrawable()
            ),
        )
        // Overall class performance row, built from studyAnalysis in the same way as the homework
        // completion row.
        items.titleWidthFormatText(
            R.string.student_record_feedback_expression,
            bean.studyAnalysis.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            divider = null,
            titleBound = StudentRecordUtil.defaultItemTitleLFBound,
        )
        // Sub-title with a divider above the per-student rows.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_learning_situation_analysis),
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            StudentRecordUtil.defaultDivider,
            null,
        )
        // 学生学习情况
        bean.studentList?.let { studentList ->
            val highlightColor =
                ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
            // One row per student, in list order; a null or empty studentList adds no rows under
            // the sub-title.
            for (item in studentList) {
                // The name falls back to "--", and that fallback is what gets highlighted.
                val name = item.studentName.ifNullOrEmpty("--")
                // An empty analysis shows the "none" string, so each student still has text after
                // the name.
                val analysis = item.studentAnalysis.orEmpty()
                    .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) }
                // Builds "@" + name + analysis and styles the first name.length + 1 characters,
                // which are the "@" and the name. For name "AB" and analysis "Good", the text is
                // "@ABGood" and its first 3 characters are styled with highlightColor.
                items.oneFormatText(
                    SpannableStringUtil.setStartTextStyle(
                        "@$name$analysis",
                        name.length + 1,
                        true,
                        highlightColor,
                    )
                )
            }
        }
    }

    /**课后过渡*/
    private fun addEndingInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Centered title opening the after-class section, the last block of the list.
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_homework_section_emphasis),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                R.color.app_color_e1e7fc.getResDrawable()
            ),
        )
        // Current homework row with no divider and default bounds; an empty value shows "none".
        items.titleWidthFormatText(
            R.string.student_record_feedback_homework_current,
            bean.homework.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            divider = null,
        )
        // The next-section emphasis row is the final item in the list, so it uses
        // defaultLastItemBound for its content bound.
        items.titleWidthFormatText(
            R.string.student_record_feedback_next_section_emphasis,
            bean.nextTeachPlan.orEmpty()
                .ifEmpty { AppContext.context.resources.getString(R.string.common_word_none) },
            contentBound = StudentRecordUtil.defaultLastItemBound,
        )
    }
}
