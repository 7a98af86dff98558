/*
 * Turns a one-to-one archive lesson-plan bean into an ordered list of detail rows and adds a share
 * action to the header. fill appends its sections in a fixed order: per-unit basic info headed by
 * a total of consumed hours, feedback on the last class, lesson content, class performance, then
 * this lesson's homework and the next lesson's focus. Blank text fields fall back to the "none"
 * string resource. Attachment rows go before their text, which gets a divider only when
 * attachments exist. Click handlers look up the StudentRecordDetailHelper for this transition only
 * when clicked, to reach the host activity.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.PictureTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleCenterWrapTextStudentRecord
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addAnnexFiles
import com.seldevex.app.ui.record.util.toDetailParameter
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import java.math.BigDecimal

/**
 * 学生一对一档案教案
 */
class Student1V1ArchiveSyllabusTransition : BaseStudentRecordDetailTransition<Student1V1ArchiveSyllabusDetailBean>() {

    override fun attachHeader(
        header: IHeaderReplaceView,
        bean: Student1V1ArchiveSyllabusDetailBean,
        headerText: IStudentRecordDetailHeaderText
    ) {
        // The base header setup runs first, and only then is the tip layout swapped in, so the
        // replaced view is the one the share click is bound to.
        super.attachHeader(header, bean, headerText)
        // replace inflates the share-teaching-plan tip into the header and returns its view, which
        // is searched for tv_action to attach the share click.
        header.replace(R.layout.inc_tip_student_record_share_teaching_plan)
            .findViewById<View>(R.id.tv_action)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Debounce guard: the click is dropped unless isSingleClick reports it as a
                    // single click within DEFAULT_SINGLE_CLICK_DURATION.
                    if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) return
                    // The helper is fetched at click time. If none is registered for this
                    // transition the click does nothing, and a null primaryKey is passed on as an
                    // empty string.
                    StudentRecordDetailHelper.getInstance(this@Student1V1ArchiveSyllabusTransition)
                        ?.let { detailHelper ->
                            StartActivityUtil.startStudentRecordShareActivity(
                                detailHelper.attachActivity,
                                detailHelper.parameter.toDetailParameter(bean.primaryKey ?: "")
                            )
                        }
                }
            })
    }

    /**
     * Rows display in the order they are added, so the call order below fixes the section order on
     * screen; class performance sits between lesson content and the ending block.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        addBasicInfo(this, bean)
        addFeedbackInfo(this, bean)
        addLessonContent(this, bean)

        // A null or empty studyAnalysis becomes the "none" text, so the class-performance row is
        // always added and its content is centred.
        bean.studyAnalysis
            .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }
            .let { text ->
                // 课堂表现
                titleWidthFormatText(R.string.student_record_feedback_lesson_expression, text, Gravity.CENTER)
            }
        addEndingInfo(this, bean)
    }

    private fun addBasicInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        // 基础信息
        val unitItems = bean.unitList ?: return
        // A null or empty unit list skips the entire basic section, including the hours summary
        // and the section header.
        if (unitItems.isEmpty()) return

        // 课消汇总
        run {
            // Sums unitTime over every unit as a BigDecimal to avoid floating-point drift. For
            // example, "1.5", "2", "abc" and null give 1.5 + 2 = 3.5.
            var totalTime = BigDecimal.ZERO
            unitItems.forEach { unit ->
                val unitTime = unit.unitTime
                // Units whose unitTime is missing or not numeric add nothing to the total; they do
                // not abort the sum.
                if (unitTime.isNullOrEmpty()) return@forEach
                val time = unitTime.toBigDecimalOrNull() ?: return@forEach
                totalTime += time
            }
            // Keeps one decimal place and truncates rather than rounds, so 3.55 shows as "3.5" and
            // 2.99 as "2.9". If no unit has a valid time the total is "0.0".
            val totalTimeText = totalTime.setScale(1, BigDecimal.ROUND_DOWN).toString()
            string(
                R.string.student_record_course_consume_summary_format,
                AppContext.context.resources.getString(R.string.class_harvest), totalTimeText
            )
                .let { text: CharSequence ->
                    SingleCenterWrapTextStudentRecord(
                        text, background = StudentRecordDetailItem.Background(
                            drawable = ContextCompat.getDrawable(AppContext.context, R.color.app_color_f9f9f9)!!,
                            bound = StudentRecordUtil.createSymmetryBound(
                                top = StudentRecordUtil.dimen20
                            )
                        )
                    ).run { items.add(this) }
                }
        }

        // 标题：草稿为打卡信息，否则为信息格式标题
        val headerTitle: String
        val loopTextTitle: String
        // For drafts the header and the numbered per-unit titles use two punch-info strings.
        // Otherwise both use the same formatted class-harvest information title.
        if (bean.isDraft) {
            headerTitle = AppContext.context.resources.getString(R.string.student_record_1v1_punch_info)
            loopTextTitle = AppContext.context.resources.getString(R.string.student_record_punch_info)
        } else {
            headerTitle = string(
                R.string.common_information_format,
                AppContext.context.resources.getString(R.string.class_harvest)
            )
            loopTextTitle = headerTitle
        }
        SingleTitleStudentRecordDetailItem(
            headerTitle,
            Gravity.START,
            null,
            false,
            null,
            StudentRecordDetailItem.Background(
                drawable = ContextCompat.getDrawable(AppContext.context, R.drawable.bg_student_archive_header)!!,
                bound = StudentRecordUtil.defaultItemTitleBound
            )
        ).run { items.add(this) }

        // 添加item，并给出序号
        val addCommonItem: (CharSequence, CharSequence) -> Unit = { title, content ->
            SingleTitleContentStudentRecordDetailItem(
                title, content, null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            ).run { items.add(this) }
        }
        // Numbered per-unit title row with empty content. The title is loopTextTitle with the
        // index appended, so the second unit reads title + "2".
        val addLoopTitle: (Int, StudentRecordDetailItem.Divider?) -> Unit = { index, divider ->
            SingleTitleContentStudentRecordDetailItem(
                loopTextTitle + index, "", null, 0, false, StudentRecordUtil.defaultItemBound, divider, null
            ).run { items.add(this) }
        }

        // Numbered titles are shown only when there is more than one unit; a single unit's rows
        // follow the header directly.
        val isLoop: Boolean = unitItems.size > 1

        // Starts as null so the first numbered title has no divider. It is set to defaultDivider
        // after the first unit, so titles 2, 3 and later are separated from the previous unit's
        // rows.
        var divider: StudentRecordDetailItem.Divider? = null
        var loop = 0
        var clickListener: ((position: Int, url: List<String>) -> Unit)? = null

        unitItems.forEach { unit ->
            if (isLoop) {
                loop++
                addLoopTitle(loop, divider)
            }

            if (divider == null) divider = StudentRecordUtil.defaultDivider
            // 上课时间
            run {
                // Builds "date start-end · hoursh". A missing date becomes empty and missing times
                // or hours become "??". For example, a null date, start "09:00", a null end and
                // unitTime "2" give " 09:00-?? · 2h".
                val content = (unit.schDate ?: "") +
                        " " + unit.startTime.ifNullOrEmpty("??") +
                        "-" + unit.endTime.ifNullOrEmpty("??") +
                        " · " + unit.unitTime.ifNullOrEmpty("??") + "h"
                addCommonItem(AppContext.context.resources.getString(R.string.student_record_basic_info_time), content)
            }

            run {
                // Campus falls back to "--" when missing, as do the teacher and manager rows
                // below.
                val content = unit.campusName.ifNullOrEmpty("--")
                addCommonItem(AppContext.context.resources.getString(R.string.common_campus), content)
            }

            run {
                // Educational content and grade text are joined with no separator and may both be
                // empty. They are followed by '·' and then the subject name or "--".
                val content = (unit.courseEducationalContent ?: "") + (unit.gradeIndexContent ?: "") +
                        '·' +
                        unit.subName.ifNullOrEmpty("--")
                addCommonItem(AppContext.context.resources.getString(R.string.common_course), content)
            }

            run {
                // The order code, or "--", is wrapped in a span coloured app_color_638cfe; the
                // other rows use plain text.
                val payCodeColor = getResColor(R.color.app_color_638cfe)
                val content = unit.payCode.ifNullOrEmpty("--").run {
                    SpannableStringUtil.setTextStyle(
                        text = this.toString(),
                        color = payCodeColor
                    )
                }
                addCommonItem(AppContext.context.resources.getString(R.string.common_order), content)
            }

            run {
                val content = unit.teacherName.ifNullOrEmpty("--")
                addCommonItem(AppContext.context.resources.getString(R.string.common_teacher), content)
            }

            run {
                // 客户经理
                val content = unit.manageName.ifNullOrEmpty("--")
                addCommonItem(AppContext.context.resources.getString(R.string.student_record_customer), content)
            }

            // A picture row is added only when a unit has at least one photo. The preview lambda
            // is built the first time it is needed and reused for every later unit.
            unit.unitPhotoList?.let { unitPhotoList: List<String> ->
                // 图文：教案课件
                if (unitPhotoList.isNotEmpty()) {
                    // 点击监听只创建一次，供所有图文复用
                    if (clickListener == null) {
                        // Receives the tapped position and the full URL list of that row. It opens
                        // the picture preview on the helper's attached activity, or does nothing
                        // if no helper or activity is available.
                        clickListener = { position: Int, url: List<String> ->
                            StudentRecordDetailHelper.getInstance(this@Student1V1ArchiveSyllabusTransition)
                                ?.attachActivity?.let { attachActivity ->
                                    PictureSelectorHelper.startActivityPreview(attachActivity, url, position)
                                }
                        }
                    }
                    pictureText(
                        items = items,
                        title = R.string.common_description_picture,
                        picUrls = unitPhotoList,
                        onClickListener = clickListener
                    )
                }
            }
        }
    }

    /**
     * Adds the last-class feedback block: a centred tinted title, the homework-completion row
     * without a divider, a left-aligned question/test title, then module-one attachments followed
     * by their text.
     */
    private fun addFeedbackInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_last_class),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                drawable = getResDrawable(R.color.app_color_e1e7fc)
            )
        ).run { items.add(this) }

        bean.workDone
            .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }
            .let { text ->
                // 家庭作业完成情况
                items.titleWidthFormatText(
                    R.string.student_record_feedback_homework_completion,
                    text,
                    divider = null
                )
            }

        // 🏫课堂提问情况/测验
        SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_question_ask_with_test),
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            null,
            null
        ).run { items.add(this) }

        // Attachments are added before the text. The text row gets defaultDivider only when the
        // attachment list is non-empty, so a divider never sits directly under the title.
        bean.moduleOneFileList.let { annexes: List<StudentArchiveAnnexFileBean>? ->
            // 内容是附件
            addAnnexFiles(items, annexes)
            val content = bean.moduleOneContent
                .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }

            // The text row is always added; a null or empty moduleOneContent shows the "none"
            // text.
            items.oneFormatText(
                content,
                if (annexes.isNullOrEmpty()) null else StudentRecordUtil.defaultDivider
            )
        }
    }

    /**
     * Adds the lesson-content block: a centred tinted title, then module-two attachments and text,
     * with the same rule that a divider appears only after attachments.
     */
    private fun addLessonContent(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_lesson_content),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                drawable = getResDrawable(R.color.app_color_e1e7fc)
            )
        ).run { items.add(this) }

        bean.moduleTwoFileList.let { annexes: List<StudentArchiveAnnexFileBean>? ->
            // 内容是附件
            addAnnexFiles(items, annexes)

            bean.moduleTwoContent
                .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }
                .let { text ->
                    items.oneFormatText(
                        text,
                        if (annexes.isNullOrEmpty()) null else StudentRecordUtil.defaultDivider
                    )
                }
        }
    }

    /**
     * Adds the closing block, a centred tinted title followed by the current homework and the
     * next-lesson focus, each falling back to the "none" text when blank.
     */
    private fun addEndingInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ArchiveSyllabusDetailBean
    ) {
        SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_feedback_homework_section_emphasis),
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(
                drawable = getResDrawable(R.color.app_color_e1e7fc)
            )
        ).run { items.add(this) }

        bean.homework
            .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }
            .let { text ->
                // 本次课后家庭作业
                items.titleWidthFormatText(
                    R.string.student_record_feedback_homework_current,
                    text,
                    divider = null
                )
            }

        // As the final row of the whole list, the next-lesson focus uses defaultLastItemBound
        // instead of the default spacing.
        bean.nextTeachPlan
            .let { if (it.isNullOrEmpty()) AppContext.context.resources.getString(R.string.common_word_none) else it }
            .let { text ->
                // 下节课侧重点
                items.titleWidthFormatText(
                    R.string.student_record_feedback_next_section_emphasis,
                    text,
                    contentBound = StudentRecordUtil.defaultLastItemBound
                )
            }
    }

    /**
     * 图文：教案课件
     */
    private fun pictureText(
        items: MutableList<StudentRecordDetailItem<*>>,
        @StringRes title: Int,
        picUrls: List<String>?,
        onClickListener: ((position: Int, url: List<String>) -> Unit)? = null
    ) {
        // A null picture list becomes an empty list, so the row is still built; in this class it
        // is only called with a non-empty list.
        PictureTextStudentRecordDetailItem(
            AppContext.context.resources.getString(title),
            picUrls ?: emptyList(),
            StudentRecordUtil.defaultItemBound,
            null,
            null,
            onClickListener
        ).run { items.add(this) }
    }

}
