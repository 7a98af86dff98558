/*
 * Converts a class parent-meeting detail bean into the ordered list of detail rows shown for that
 * record. `fill` first appends the meeting-info block through `addMeetingInfo`. It then appends
 * four titled sections through `addNameMarked`: recent learning, teacher advice, parent feedback
 * and improvement measures. Each section mixes the meeting-wide text with per-student text picked
 * from `userInfoList` by a lambda. The attendee row carries a click span that opens a dialog
 * through the `StudentRecordDetailHelper` instance registered for this transition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentClassParentMeetingDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * 班级家长会记录转换
 */
class StudentClassParentMeetingTransition :
    BaseStudentRecordDetailTransition<StudentClassParentMeetingDetailBean>() {
    /**
     * Rows are appended in display order, so the meeting-info block always comes before the four
     * text sections.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: StudentClassParentMeetingDetailBean
    ) {
        /*--- 会议信息 ---*/
        addMeetingInfo(bean)

        /*--- 最近学情 ---*/
        val learnSituation: String? = bean.learnSituation
        // The first three sections use the normal item bound. Only the closing section gets
        // `defaultLastItemBound`, so it should stay the last call here.
        val itemBound = StudentRecordUtil.defaultItemBound
        val defaultLastItemBound = StudentRecordUtil.defaultLastItemBound
        addNameMarked(
            R.string.student_record_recent_learning,
            learnSituation,
            bean.userInfoList,
            itemBound
        ) {
            // The selector picks which per-student field feeds this section; it is called once per
            // `UserInfo`.
            it.learnSituation
        }

        /*--- 老师建议 ---*/
        val teacherAdvice: String? = bean.teacherAdvice
        addNameMarked(
            R.string.student_record_teacher_suggestion,
            teacherAdvice,
            bean.userInfoList,
            itemBound
        ) {
            it.teacherAdvice
        }

        /*--- 家长反馈 ---*/
        val parentFeedback: String? = bean.parentFeedback
        addNameMarked(
            R.string.student_record_parent_feedback,
            parentFeedback,
            bean.userInfoList,
            itemBound
        ) {
            it.parentFeedback
        }

        /*--- 改进措施 ---*/
        val improveMeasures: String? = bean.improveMeasures
        // Passing `defaultLastItemBound` here means the closing section's per-student rows, or its
        // fallback row, get the last-item spacing.
        addNameMarked(
            R.string.student_record_improvement_measure,
            improveMeasures,
            bean.userInfoList,
            defaultLastItemBound
        ) {
            it.improveMeasures
        }
    }

    /**
     * 同一个标题下，既有通用数据，也有单个学生数据（以 @学生名 标记）
     */
    private inline fun MutableList<StudentRecordDetailItem<*>>.addNameMarked(
        @StringRes title: Int,
        content: String?,
        userInfos: List<StudentClassParentMeetingDetailBean.UserInfo>?,
        contentBound: Rect = StudentRecordUtil.defaultItemBound,
        block: (StudentClassParentMeetingDetailBean.UserInfo) -> String?
    ) {
        // Each section gets a title row with the default divider, unlike the meeting-info title,
        // which has none.
        val mDefaultDivider = StudentRecordUtil.defaultDivider
        val mDefaultItemTitleBound = StudentRecordUtil.defaultItemTitleBound

        val titleText = AppContext.context.resources.getString(title)
        add(
            SingleTitleStudentRecordDetailItem(
                titleText,
                gravity = Gravity.START,
                bound = mDefaultItemTitleBound,
                divider = mDefaultDivider
            )
        )
        // `temp` collects the per-student rows apart from the receiver list, so the shared content
        // can be added first and the student rows appended after it.
        var temp: List<StudentRecordDetailItem<*>> = emptyList()
        if (userInfos?.isNotEmpty() == true) {
            temp =
                ArrayList<StudentRecordDetailItem<*>>(userInfos.size).apply {
                    val atColor =
                        ContextCompat.getColor(
                            AppContext.context,
                            R.color.app_color_739bf9
                        )
                    // Students whose selected text is null or empty produce no row. If every
                    // student is skipped, `temp` ends up empty.
                    userInfos.forEach {
                        val studentName = ifNullOrEmpty(it.studentName, "--")
                        val overview = block(it)
                        if (overview.isNullOrEmpty()) return@forEach
                        // Example: a null name becomes "--" and an overview of "ok" gives "@--ok".
                        // The styled prefix length is 2 + 1 = 3, which covers "@--".
                        val tempContent = "@" + studentName + overview
                        // The styled prefix length is `studentName.length + 1`, so the colour
                        // covers the "@" and the name but not the overview text.
                        val atStudentName =
                            SpannableStringUtil.setStartTextStyle(
                                tempContent,
                                studentName.length + 1,
                                true,
                                color = atColor
                            )
                        oneFormatText(
                            atStudentName,
                            bound = contentBound
                        )
                    }
                }
        }
        // Shared content is added only when it is non-empty, and this call passes no bound.
        if (!content.isNullOrEmpty()) {
            oneFormatText(content.ifEmpty {
                AppContext.context.resources.getString(R.string.common_word_none)
            })
        }
        // A "none" row is added only when both the shared content and every per-student value are
        // missing. Otherwise the collected student rows follow the shared content.
        if (content.isNullOrEmpty() && temp.isEmpty()) {
            oneFormatText(
                if (content.isNullOrEmpty()) {
                    AppContext.context.resources.getString(
                        R.string.common_word_none
                    )
                } else {
                    content
                },
                bound = contentBound
            )
        } else {
            // Example: content "good" plus one student row gives the section title, then "good",
            // then "@name…".
            addAll(temp)
        }
    }

    /**
     * 添加会议信息
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addMeetingInfo(
        data: StudentClassParentMeetingDetailBean
    ) {
        // Every meeting-info row uses the plain item bound, and only the block title uses the
        // title bound.
        val mDefaultItemTitleBound = StudentRecordUtil.defaultItemTitleBound
        val mDefaultItemBound = StudentRecordUtil.defaultItemBound

        /*--- 会议信息 ---*/
        val meetingTitle = AppContext.context.resources.getString(R.string.student_record_meeting_info)
        // The raw date is reformatted between the two patterns given here, with "--" as the
        // fallback text.
        val meetingTime =
            data.meetingDate.dateFormatTry(
                "yyyy/MM/dd HH:mm",
                "yyyy-MM-dd HH:mm:ss",
                "--"
            )
        // This block title is added with `divider = null`, unlike the section titles from
        // `addNameMarked`.
        add(
            SingleTitleStudentRecordDetailItem(
                meetingTitle,
                gravity = Gravity.START,
                bound = mDefaultItemTitleBound, divider = null
            )
        )
        //会议时间
        val meetingTimeTitle = AppContext.context.resources.getString(R.string.student_record_meeting_time)
        add(
            SingleTitleContentStudentRecordDetailItem(
                meetingTimeTitle,
                content = meetingTime,
                bound = mDefaultItemBound
            )
        )
        //会议地点
        val place = ifNullOrEmpty(data.place, "--")
        val placeTitle = AppContext.context.resources.getString(R.string.student_record_meeting_location)
        add(
            SingleTitleContentStudentRecordDetailItem(
                placeTitle,
                content = place,
                bound = mDefaultItemBound
            )
        )
        //校区
        val campusName = ifNullOrEmpty(data.campusName, "--")
        val campusTitle = AppContext.context.resources.getString(R.string.common_campus)
        add(
            SingleTitleContentStudentRecordDetailItem(
                campusTitle,
                content = campusName,
                bound = mDefaultItemBound
            )
        )
        // A single colour is resolved once and reused for the class name and the attendee link.
        val linkColor = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
        //班级名称
        val className = ifNullOrEmpty(data.className, "--")
        // The class name is only recoloured; no click action is attached to it.
        val classNameFormat = SpannableStringUtil.setTextStyle(className.toString(), color = linkColor)
        val classNameTitle =
            AppContext.context.resources.getString(R.string.student_record_basic_info_class_name)
        add(
            SingleTitleContentStudentRecordDetailItem(
                classNameTitle,
                content = classNameFormat,
                bound = mDefaultItemBound
            )
        )
        //班主任
        val mangerName = ifNullOrEmpty(data.manageName, "--")
        val mangerTitle = AppContext.context.resources.getString(R.string.student_record_class_adviser)
        add(
            SingleTitleContentStudentRecordDetailItem(
                mangerTitle,
                content = mangerName,
                bound = mDefaultItemBound
            )
        )
        //参会人员，点击查看列表
        val attendeeList = data.meetUserList ?: emptyList()
        val attendeeCountText = string(
            R.string.student_record_meeting_attendee_count_format,
            attendeeList.size
        )
        // The `!!` throws if the arrow drawable cannot be loaded.
        val arrow = ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!
        val attendeeCount = SpannableStringUtil.appendDrawable(
            attendeeCountText, arrow
        )
        val clickAttendeeCount = attendeeCount.addClickSpan(
            textColor = linkColor,
            listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The single-click check filters repeated taps within
                    // `DEFAULT_SINGLE_CLICK_DURATION`, so one tap opens one dialog.
                    if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        // The helper is looked up by this transition instance. If it or its
                        // fragment manager is null, the tap does nothing.
                        StudentRecordDetailHelper.getInstance(this@StudentClassParentMeetingTransition)
                            ?.fragmentManager
                            ?.let {
                                // `data.meetUserList` is read when the tap happens, with an empty
                                // list in place of null.
                                StudentRecordAttendeeFragmentDialog.show(
                                    it,
                                    data.meetUserList ?: emptyList(),
                                    false
                                )
                            }
                    }
                }
            },
        ).addTextStyle()
        val attendeeTitle = AppContext.context.resources.getString(R.string.student_record_meeting_attendee)
        add(
            SingleTitleContentStudentRecordDetailItem(
                attendeeTitle,
                clickAttendeeCount,
                null,
                0,
                true,
                mDefaultItemBound
            )
        )
    }
}
