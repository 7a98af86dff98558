/*
 * Builds the rows of the share view for an archived class syllabus record. fill is an extension on
 * the row list and appends four sections in a fixed order: last-class feedback, lesson content,
 * lesson performance, then homework and next-lesson focus. Each section starts with a header row
 * and then adds title rows and text rows through the shared shareHeader, shareTitle and
 * shareOneText helpers. Null or empty text fields fall back to the localized "none" string.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.share

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.util.StudentRecordShareUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.shareHeader
import com.seldevex.app.ui.record.util.shareOneText
import com.seldevex.app.ui.record.util.shareTitle

class StudentClassShareArchiveSyllabusTransition :
    BaseStudentRecordDetailTransition<StudentClassArchiveSyllabusDetailBean>() {

    /**
     * All helpers append to this same receiver list, so the order of these calls is the order the
     * sections appear in the shared output.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: StudentClassArchiveSyllabusDetailBean) {
        //课次反馈
        addFeedbackInfo(this, bean)
        //课程内容
        addLessonContent(this, bean)
        //课次表现
        addFeedbackLesson(this, bean)
        //作业及下次课预告
        addEndingInfo(this, bean)
    }

    //添加课次反馈
    private fun addFeedbackInfo(list: MutableList<StudentRecordDetailItem<*>>, data: StudentClassArchiveSyllabusDetailBean) {
        // The header comes first, and the first title passes divider = null; the later title uses
        // the helper's default divider argument.
        shareHeader(list, R.string.student_record_feedback_last_class, R.drawable.ic_archive_share_fedback_fff_18dp)
        shareTitle(list, R.string.student_record_feedback_homework_completion, divider = null)
        // takeUnless turns both null and "" into null, so the elvis falls back to the "none"
        // string; a string of spaces is kept as it is.
        shareOneText(list, data.workDone.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none))
        shareTitle(list, AppContext.context.resources.getString(R.string.student_record_feedback_question_ask))
        // Only the section's last text row is given the last-item background.
        shareOneText(list, data.moduleOneContent.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none),
            background = StudentRecordShareUtil.defaultLastItemBackground)
    }

    //课次表现
    private fun addFeedbackLesson(list: MutableList<StudentRecordDetailItem<*>>, data: StudentClassArchiveSyllabusDetailBean) {
        shareHeader(list, R.string.student_record_feedback_lesson_expression, R.drawable.ic_iconpark_message_success_fff_24dp)
        shareTitle(list, R.string.student_record_feedback_expression, divider = null)
        shareOneText(list, data.studyAnalysis.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none))
        shareTitle(list, R.string.student_record_feedback_learning_situation_analysis, divider = StudentRecordUtil.defaultDivider)
        // The block runs only when studentList is non-null and the output list already holds rows,
        // and it adds one text row per student.
        data.studentList?.takeIf { list.isNotEmpty() }?.let { studentList ->
            val orange = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
            studentList.forEach { item ->
                val name = item.studentName.ifNullOrEmpty("--")
                val analysis = item.studentAnalysis.takeUnless { it.isNullOrEmpty() }
                    ?: AppContext.context.resources.getString(R.string.common_word_none)
                // "@name" part is styled, the analysis follows it
                val text = SpannableStringUtil.setStartTextStyle("@$name$analysis", name.length.inc(), true, orange)
                // Every student row gets the last-item background, not only the final one.
                shareOneText(list, text, background = StudentRecordShareUtil.defaultLastItemBackground)
            }
        }
    }

    //课程内容
    private fun addLessonContent(list: MutableList<StudentRecordDetailItem<*>>, data: StudentClassArchiveSyllabusDetailBean) {
        // This section has no title row, only the header and one text row.
        shareHeader(list, R.string.student_record_feedback_lesson_content, R.drawable.ic_feedback_lesson_fff_24dp)
        shareOneText(list, data.moduleTwoContent.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none),
            background = StudentRecordShareUtil.defaultLastItemBackground)
    }

    //添加科目作业
    private fun addEndingInfo(list: MutableList<StudentRecordDetailItem<*>>, data: StudentClassArchiveSyllabusDetailBean) {
        // The homework section follows the same pattern: a title without a divider, then text,
        // then a second title and a closing text row.
        shareHeader(list, R.string.student_record_feedback_homework_section_emphasis, R.drawable.ic_iconpark_list_view_fff_24dp)
        shareTitle(list, R.string.student_record_feedback_homework_current, divider = null)
        shareOneText(list, data.homework.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none))
        shareTitle(list, R.string.student_record_feedback_next_section_emphasis)
        shareOneText(list, data.nextTeachPlan.takeUnless { it.isNullOrEmpty() }
            ?: AppContext.context.resources.getString(R.string.common_word_none),
            background = StudentRecordShareUtil.defaultLastItemBackground)
    }
}
