/*
 * Turns a 1v1 course-scheduling detail bean into the ordered rows of a student record detail
 * screen, and adds the pay way to the header title. fill appends four sections, audit, order,
 * class and description, as extension calls on the same mutable list, so the order of the calls is
 * the order on screen. Blank text fields show "--", or the "none" string in the description
 * section, while an empty payment or course list cuts its section short. The audit-process row
 * reaches the fragment manager through StudentRecordDetailHelper.getInstance(this) to open an
 * audit dialog.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.graphics.Rect
import android.text.SpannableString
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1CourseScheduleDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addLineLeadingAndHeight
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.trimZero
import com.seldevex.app.ui.record.dialog.StudentRecordAuditIdFragmentDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * 详情转换-约课
 */
class Student1V1CourseScheduleTransition : BaseStudentRecordDetailTransition<Student1v1CourseScheduleDetailBean>() {

    /**
     * The title changes only when payWayContent is non-empty, and the header is otherwise left as
     * it is. The pay way goes in parentheses after the title built from the helper's parameter, so
     * a title "T" with pay way "P" becomes "T (P)". The !! means a helper must already be
     * registered for this transition when this runs, or it throws.
     */
    override fun attachHeader(header: IHeaderReplaceView, bean: Student1v1CourseScheduleDetailBean, headerText: IStudentRecordDetailHeaderText) {
        if (!bean.payWayContent.isNullOrEmpty()) {
            headerText.setTitle(StudentRecordUtil.getDetailTitle(StudentRecordDetailHelper.getInstance(this)!!.parameter) + " (${bean.payWayContent})")
        }
    }

    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1CourseScheduleDetailBean) {
        // Rows are appended in call order, so reordering these calls reorders the sections on
        // screen.
        addAuditInfo(bean)
        // 订单信息
        addOrderInfo(bean)
        // 上课信息
        addClassInfo(bean)
        // 描述
        addDescriptionInfo(bean)
    }

    /**
     * 添加审核信息
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addAuditInfo(bean: Student1v1CourseScheduleDetailBean) {
        // This section header passes null where the order and class headers pass
        // StudentRecordUtil.defaultDivider.
        add(SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_review_information),
            Gravity.START, StudentRecordUtil.defaultItemTitleBound, false, null, null))
        // 审核状态
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_review_state),
            ifNullOrEmpty(bean.applyCompleteContent, "--"),
            null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // 审核流程
        val processContent = SpannableString(AppContext.context.resources.getString(R.string.student_record_review_process_full))
            .addClickSpan(textColor = getResColor(R.color.app_color_739bf9)) {
                // Only a tap that passes isSingleClick with the default duration opens the dialog,
                // so fast repeated taps do not stack dialogs.
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // The helper and fragment manager are looked up at tap time through safe
                    // calls, so the tap does nothing if either is null. A null acspaId is sent as
                    // an empty string.
                    StudentRecordDetailHelper.getInstance(this@Student1V1CourseScheduleTransition)?.fragmentManager?.let { manager ->
                        StudentRecordAuditIdFragmentDialog.show(
                            bean.acspaId ?: "",
                            StudentPresentInformationCategory.STUDENT_CLASS1V1,
                            StudentRecordCategory.COURSE_SCHEDULING,
                            manager
                        )
                    }
                }
            }.addTextStyle()
        // Unlike the other content rows, this one passes true as its fifth argument, and its
        // content carries the click span built above.
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_review_process),
                processContent, null, 0, true,
                StudentRecordUtil.defaultItemBound, null, null
            )
        )
    }

    /**
     * 添加订单信息
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addOrderInfo(bean: Student1v1CourseScheduleDetailBean) {
        // This header passes StudentRecordUtil.defaultDivider, unlike the audit header.
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_tabs_order_info),
                Gravity.START, StudentRecordUtil.defaultItemTitleBound,
                false, StudentRecordUtil.defaultDivider, null
            )
        )
        // 校区
        add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_channel_school),
            ifNullOrEmpty(bean.schoolName, "--"),
            null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // 年级班级
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_basic_info_grade_classroom),
                ifNullOrEmpty((bean.gradeName ?: "") + (bean.className ?: ""), "--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        // 关联订单相关
        val order = bean.paymentList
        // An empty or null paymentList returns from the whole method here, so the phone rows
        // further down are skipped too, even when phone numbers exist.
        if (order.isNullOrEmpty())
            return
        // Order rows are numbered only when there is more than one order. With two orders the
        // labels get "1" and then "2", and with a single order they get an empty string.
        var tag = order.size > 1
        // j is pre-incremented only in the name row, so the finance and customer rows of the same
        // order reuse its number.
        var j = 0
        // Each order adds three rows, name, finance and customer, always in that order.
        for (i in order.indices) {
            // 名称
            add(
                SingleTitleContentStudentRecordDetailItem(
                    string(R.string.student_record_associated_order_name_format, if (tag) (++j).toString() else ""),
                    SpannableStringUtil.setTextStyle(
                        text = ifNullOrEmpty(order[i].payCode, "--").toString(),
                        color = getResColor(R.color.app_color_739bf9)
                    ),
                    null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
            // 财务
            add(
                SingleTitleContentStudentRecordDetailItem(
                    string(R.string.student_record_confirm_finance_format, if (tag) (j).toString() else ""),
                    ifNullOrEmpty(order[i].financeName, "--"),
                    null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
            // 客户
            add(
                SingleTitleContentStudentRecordDetailItem(
                    string(R.string.student_record_customer_format, if (tag) (j).toString() else ""),
                    ifNullOrEmpty(order[i].manageName, "--"),
                    null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        }
        // 两个手机号都有时才加序号
        tag = !bean.phoneNumFirst.isNullOrEmpty() && !bean.phoneNumSecond.isNullOrEmpty()
        // j is reset so the phone numbering starts again at 1, apart from the order numbering.
        j = 0
        // 客户手机号
        val array = arrayOf(bean.phoneNumFirst, bean.phoneNumSecond)
        // Each non-empty phone gets a row. If only one number is present, tag is false and its
        // label has no number, even when it is the second number. With both present, the labels
        // get "1" and "2".
        for (i in array.indices) {
            // The !! in the row below depends on this emptiness check.
            if (!array[i].isNullOrEmpty())
            add(
                SingleTitleContentStudentRecordDetailItem(
                    string(R.string.student_record_connection_phone_format, if (tag) (++j).toString() else ""),
                    array[i]!!, null, 0, false, StudentRecordUtil.defaultItemBound, null, null))
        }
    }

    /**
     * 添加班级信息
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addClassInfo(bean: Student1v1CourseScheduleDetailBean) {
        // With no courses the class section is left out entirely, header included.
        val courseList = bean.courseList
        if (courseList.isNullOrEmpty())
            return

        // The class header uses the same divider as the order header.
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_class_init_information),
                Gravity.START, StudentRecordUtil.defaultItemTitleBound,
                false, StudentRecordUtil.defaultDivider, null
            )
        )
        // Left, top, right and bottom insets from the dp_12 and dp_6 dimensions, shared as the
        // bound of every course block.
        val rect = Rect(
            AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_12),
            AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_6),
            AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_12),
            AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_6)
        )
        // The text colour and rounded background are built once and shared by every course block
        // in the loop below.
        val textColor = ContextCompat.getColor(AppContext.context, R.color.app_color_ff101010)
        // The !! means the drawable resource must resolve, or this section throws.
        val backgroundItem = StudentRecordDetailItem.Background(
            ContextCompat.getDrawable(AppContext.context, R.drawable.bg_rect_conner_10dp_f5f5f5)!!,
            StudentRecordUtil.createBound(0, StudentRecordUtil.dimen20, 0, StudentRecordUtil.dimen20)
        )
        // Each course adds one threeText block of three styled lines.
        for (item in courseList) {
            val subject = ifNullOrEmpty(item.subName, "--").toString()
            val level = ifNullOrEmpty(item.levName, "--").toString()
            // The "--" fallback is applied before trimZero, so a missing value also goes through
            // trimZero.
            val weekTime = ifNullOrEmpty(item.weekClassTimes, "--").toString().trimZero
            val score = ifNullOrEmpty(item.score, "--").toString().trimZero
            val classTimeTotal = ifNullOrEmpty(item.classTimesTotal, "--").toString().trimZero
            val startTime = ifNullOrEmpty(item.startDate, "--").toString()

            // Each line fills a format resource, then passes the values it substituted to
            // setTextStyle with textColor and 1.3f, and adds dp_3 of extra line spacing.
            threeText(
                SpannableStringUtil.setTextStyle(
                    string(
                        R.string.student_record_subject_teacher_level_format,
                        AppContext.context.resources.getString(R.string.subject_title), subject, level
                    ),
                    arrayOf(subject, level), true, textColor, 1.3f
                ).addLineLeadingAndHeight(spaceExtra = AppContext.context.resources.getDimension(R.dimen.dp_3)),
                SpannableStringUtil.setTextStyle(
                    string(R.string.student_record_score_week_format, score, weekTime),
                    arrayOf(score, weekTime), true, textColor, 1.3f
                ).addLineLeadingAndHeight(spaceExtra = AppContext.context.resources.getDimension(R.dimen.dp_3)),
                SpannableStringUtil.setTextStyle(
                    string(R.string.student_record_hour_begin_time_format, classTimeTotal, startTime),
                    arrayOf(classTimeTotal, startTime), true, textColor, 1.3f
                ).addLineLeadingAndHeight(spaceExtra = AppContext.context.resources.getDimension(R.dimen.dp_3)),
                bound = rect, background = backgroundItem
            )
        }
    }

    /**
     * 添加描述信息
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addDescriptionInfo(bean: Student1v1CourseScheduleDetailBean) {
        // Each description row falls back to the common_word_none string when its field is null or
        // empty.
        val studentAnalysis = bean.studentAnalysis
        titleWidthFormatText(R.string.student_record_situation_advice_teachers,
            if (studentAnalysis.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else studentAnalysis)
        val selfStudy = bean.selfStudy
        titleWidthFormatText(R.string.student_record_study_night_situation,
            if (selfStudy.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else selfStudy)
        val allowPlanTime = bean.allowPlanTime
        titleWidthFormatText(R.string.student_record_allowed_schedule_time,
            if (allowPlanTime.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else allowPlanTime)
        val finallyPlanDate = bean.finallyPlanDate
        titleWidthFormatText(R.string.student_record_final_scheduled_course_completion_date,
            if (finallyPlanDate.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else finallyPlanDate)
        val finallyPlanArrangement = bean.finallyPlanArrangement
        // This row is the last one appended in fill, and it alone gets dp_5 spacing and
        // StudentRecordUtil.defaultLastItemBound, so a row added after it would take the last
        // position.
        titleWidthFormatText(R.string.student_record_final_scheduled_time_teacher,
            if (finallyPlanArrangement.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else finallyPlanArrangement,
            spaceExtra = AppContext.context.resources.getDimension(R.dimen.dp_5),
            contentBound = StudentRecordUtil.defaultLastItemBound)
    }

}
