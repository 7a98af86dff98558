/*
 * Turns a Student1V1StageTeachingPlanDetailBean into an ordered list of detail items for display
 * by extending the list passed to fill. fill appends four parts in a fixed order: the
 * basic-information block, a centered personality analysis section, the teaching-objectives block,
 * and a summary section. All labels come from AppContext resources, and missing bean values are
 * replaced by placeholders: "-", "--", an empty string or the "none" string. The
 * teaching-objectives block measures label widths once, then builds one spannable card per detail
 * entry, passes it through StudentRecordFormulaParser and adds it with a shared rounded
 * background.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1StageTeachingPlanDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.addLineLeadingAndHeight
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.trimZero
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import java.io.IOException
import kotlin.math.max

/**
 * 一对一学生记录详情翻译工具类：阶段教学计划
 *
 */
class Student1V1StageTeachingPlanTransition : BaseStudentRecordDetailTransition<Student1V1StageTeachingPlanDetailBean>() {
    /**
     * The order of these calls is the order the items appear on screen, so reordering them
     * reorders the page; IOException is declared because teachingObjectives declares it.
     */
    @Throws(IOException::class)
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1StageTeachingPlanDetailBean
    ) {
        basicInfo(bean)
        titleWidthFormatText(
            R.string.student_record_personality_point_analysis,
            bean.personality.let {
                // A null or empty personality shows the "none" resource string instead of a blank
                // section; the same rule is applied to summary below.
                if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it
            },
            Gravity.CENTER
        )
        teachingObjectives(bean)
        // The summary is the last section, so it alone gets defaultLastItemBound as its content
        // bound instead of the default.
        titleWidthFormatText(
            R.string.student_record_summary_with_learning_method,
            bean.summary.let {
                if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it
            },
            Gravity.CENTER,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    // 基础信息
    private fun MutableList<StudentRecordDetailItem<*>>.basicInfo(
        bean: Student1V1StageTeachingPlanDetailBean
    ) {
        // The block starts with a left-aligned section title, followed by eight title/content rows
        // that all use defaultItemBound.
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_basic_information_title),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false, null, null
            )
        )
        // Year and course name are formatted into one string; a missing year becomes "-" and a
        // null courseName becomes an empty string, unlike the "--" used for the rows below.
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_semester),
                string(
                    R.string.student_record_basic_year_semester_format,
                    bean.planYear.ifNullOrEmpty("-"),
                    bean.courseName ?: ""
                ),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.subject_title),
                bean.subName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_teacher),
                bean.teacherName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_customer),
                bean.manageName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_counselor),
                bean.consultName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_basic_info_school),
                bean.schoolName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.replace_grade_title),
                bean.gradeName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_basic_textbook_edition),
                bean.textbookInfo.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
        )
    }

    // 教学目标
    @Throws(IOException::class)
    private fun MutableList<StudentRecordDetailItem<*>>.teachingObjectives(
        bean: Student1V1StageTeachingPlanDetailBean
    ) {
        // The objectives header is centered and drawn over a solid background built from a colour
        // resource.
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_teaching_objectives_class_time_allocation),
                Gravity.CENTER,
                StudentRecordUtil.defaultItemCenterTitleBound,
                false, null,
                StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
            )
        )
        val detailList = bean.detailList
        // With no detail entries, a single "none" text item is added and no width measuring
        // happens.
        if (detailList.isNullOrEmpty()) {
            add(
                SingleTextStudentRecordDetailItem(
                    AppContext.context.resources.getString(R.string.common_word_none),
                    StudentRecordUtil.defaultItemBound,
                    false, null, null, false
                )
            )
        } else {
            // These labels are looked up once and reused for every entry in the loop.
            val classHourStr = AppContext.context.resources.getString(R.string.common_class_hour)
            val contentStr = AppContext.context.resources.getString(R.string.common_content)
            //主题颜色
            val themeColor: Int = ContextCompat.getColor(AppContext.context, R.color.app_color_ff101010)

            // The Paint is used only to measure label widths at the R.dimen.sp_14 text size; it
            // draws nothing.
            val hoursText = Paint()
            hoursText.textSize = AppContext.context.resources.getDimension(R.dimen.sp_14)

            // maxOf would throw on an empty list, but this branch runs only when detailList is
            // non-empty. Taking the max with size covers null sortNum values. For example,
            // sortNums 3 and 7 in a list of 2 give maxNo 7, while 12 entries with all-null sortNum
            // give "NO.12".
            val maxNo = max(detailList.maxOf { it.sortNum ?: 0 }, detailList.size)
            // Every row passes this same width to appendAdjustTitle, so it must be the widest of
            // the labels used: the class-hour label or the widest "NO.n" label.
            val maxCalcTitle = max(hoursText.measureText(classHourStr), hoursText.measureText("NO.%d".format(maxNo)))
            val noPadding = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_15)
            // A single Background instance, with 15dp inner padding on every side, is shared by
            // all entry cards. The drawable is asserted non-null, so a missing resource throws
            // here.
            val background = StudentRecordDetailItem.Background(
                ContextCompat.getDrawable(AppContext.context, R.drawable.bg_rect_conner_10dp_f5f5f5)!!,
                Rect(noPadding, noPadding, noPadding, noPadding)
            )
            val space = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_6)
            // Each card gets dimen10 horizontal and 6dp vertical outer spacing.
            val spaceRect = Rect(StudentRecordUtil.dimen10, space, StudentRecordUtil.dimen10, space)
            detailList.forEach {
                val spannableStringBuilder = SpannableStringBuilder()
                // The first line of a card is "NO.n" with the theme, in the theme colour and bold;
                // an entry with null sortNum shows "NO.0".
                StudentRecordUtil.appendAdjustTitle(
                    spannableStringBuilder,
                    maxCalcTitle,
                    "NO.%d".format(it.sortNum ?: 0),
                    it.theme.ifNullOrEmpty("--").toString(),
                    color = themeColor,
                    bold = true
                )
                spannableStringBuilder.append("\n")
                // Hours fall back to "--" before trimZero is applied to the resulting string.
                StudentRecordUtil.appendAdjustTitle(spannableStringBuilder, maxCalcTitle, classHourStr, it.hours.ifNullOrEmpty("--").toString().trimZero)
                spannableStringBuilder.append("\n")
                // Empty or null content shows the "none" string, matching the personality and
                // summary fallbacks.
                StudentRecordUtil.appendAdjustTitle(spannableStringBuilder, maxCalcTitle, contentStr, it.content.let { content ->
                    if (content.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else content
                })
                // The extra line spacing equals the same 6dp space used for the card's vertical
                // spacing.
                spannableStringBuilder.addLineLeadingAndHeight(spaceExtra = space.toFloat())
                // The parsed result becomes the item's text, while the rich-text flag below is
                // computed from the unparsed builder.
                val parse = StudentRecordFormulaParser.parse(spannableStringBuilder)
                add(
                    SingleTextStudentRecordDetailItem(
                        parse, spaceRect, false, null, background,
                        StudentRecordUtil.isRichText(spannableStringBuilder)
                    )
                )
            }
        }
    }

}
