/*
 * Turns a Student1V1ArchiveSyllabusDetailBean into an ordered list of share rows. fill runs four
 * section builders on its receiver list, and the call order in fill sets the order of sections,
 * not the order in which the methods are declared. Each builder hands that same list to
 * shareHeader, then to optional shareTitle calls and to shareOneText calls. A text field that is
 * null or empty is replaced by the common_word_none string. The last text of each section gets
 * StudentRecordShareUtil.defaultLastItemBackground.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.share

import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.ui.record.util.StudentRecordShareUtil
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.shareHeader
import com.seldevex.app.ui.record.util.shareOneText
import com.seldevex.app.ui.record.util.shareTitle

/**
 * 学生案例 1v1 分享章节反馈转换实现类
 */
class Student1V1ShareArchiveSyllabusTransition :
    BaseStudentRecordDetailTransition<Student1V1ArchiveSyllabusDetailBean>() {

    /**
     * 构建数据
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1V1ArchiveSyllabusDetailBean) {
        // 1.添加反馈课程情况
        addFeedbackInfo(this, bean)
        // 2.添加课程内容判断
        addLessonContent(this, bean)
        // 3.添加反馈课程
        addFeedbackLesson(this, bean)
        // 4.添加总结及课后作业等
        addEndingInfo(this, bean)
    }

    /**
     * 添加反馈课程信息
     */
    private fun addFeedbackInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        shareHeader(
            data = items,
            text = R.string.student_record_feedback_last_class,
            drawable = R.drawable.ic_archive_share_fedback_fff_18dp
        )
        // 课后作业情况
        shareTitle(items, R.string.student_record_feedback_homework_completion, bound = null)
        // The value is copied into a local so the null-or-empty check smart-casts it to a non-null
        // String in the else branch. A value made only of spaces, such as " ", is not empty and is
        // shown as it is.
        val workDone = bean.workDone
        shareOneText(
            data = items,
            text = if (workDone.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                workDone
            }
        )
        // 个别提问和小测掌握情况
        shareTitle(
            data = items,
            text = AppContext.context.resources.getString(R.string.student_record_feedback_question_ask_with_test)
        )
        // Unlike the homework text above, this is the section's last text, so it passes
        // defaultLastItemBackground. The title before it is given as a resolved String and leaves
        // bound at shareTitle's default, while the first title passes bound = null.
        val moduleOneContent = bean.moduleOneContent
        shareOneText(
            data = items,
            text = if (moduleOneContent.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                moduleOneContent
            },
            background = StudentRecordShareUtil.defaultLastItemBackground
        )
    }

    /**
     * 添加课程表现
     */
    private fun addFeedbackLesson(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        // fill runs this third, after addLessonContent, although it is declared before it. It
        // holds a single text, so that text also takes the last-item background.
        shareHeader(
            data = items,
            text = R.string.student_record_feedback_lesson_expression,
            drawable = R.drawable.ic_iconpark_message_success_fff_24dp
        )
        val studyAnalysis = bean.studyAnalysis
        shareOneText(
            data = items,
            text = if (studyAnalysis.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                studyAnalysis
            },
            background = StudentRecordShareUtil.defaultLastItemBackground
        )
    }

    /**
     * 添加课程内容
     */
    private fun addLessonContent(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        // fill runs this second. Like addFeedbackLesson, it is one header and one text, and
        // moduleTwoContent falls back to the none string.
        shareHeader(
            data = items,
            text = R.string.student_record_feedback_lesson_content,
            drawable = R.drawable.ic_feedback_lesson_fff_24dp
        )
        val moduleTwoContent = bean.moduleTwoContent
        shareOneText(
            data = items,
            text = if (moduleTwoContent.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                moduleTwoContent
            },
            background = StudentRecordShareUtil.defaultLastItemBackground
        )
    }

    /**
     * 添加总结课后作业
     */
    private fun addEndingInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        // fill runs this last, and it has two titled texts. The homework text keeps shareOneText's
        // default background, and only nextTeachPlan, the final text this transition passes, takes
        // the last-item background. The homework title passes bound = null, while the second title
        // leaves bound at its default.
        shareHeader(
            data = items,
            text = R.string.student_record_feedback_homework_section_emphasis,
            drawable = R.drawable.ic_iconpark_list_view_fff_24dp
        )
        // 本节课作业
        shareTitle(items, R.string.student_record_feedback_homework_current, bound = null)
        val homework = bean.homework
        shareOneText(
            data = items,
            text = if (homework.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                homework
            }
        )
        // 下节课重点
        shareTitle(items, R.string.student_record_feedback_next_section_emphasis)
        val nextTeachPlan = bean.nextTeachPlan
        shareOneText(
            data = items,
            text = if (nextTeachPlan.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                nextTeachPlan
            },
            background = StudentRecordShareUtil.defaultLastItemBackground
        )
    }
}
