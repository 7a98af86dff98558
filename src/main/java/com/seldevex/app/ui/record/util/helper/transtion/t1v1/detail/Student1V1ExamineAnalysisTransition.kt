/*
 * Turns a one-to-one exam analysis detail bean into the ordered list of record detail items that
 * the base transition displays. The fill extension appends a basic information block, a centred
 * emphasis analysis text, a lost point section and a summary text, in that order, so list order is
 * screen order. The lost point section groups questions by type and score, and styles each card by
 * where it sits in its group. Missing text fields show a dash placeholder or the shared none
 * string rather than a blank value.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1ExamineAnalysisDetailBean
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addLineLeadingAndHeight
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getString
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentAnnexFileDialog
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import java.util.ArrayList
import java.util.Objects

/**
 * 1V1考试分析
 */
class Student1V1ExamineAnalysisTransition : BaseStudentRecordDetailTransition<Student1V1ExamineAnalysisDetailBean>() {

    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        basicInfo(this, bean)
        // The emphasis and summary sections pass the none string as the fallback, so an empty
        // analysis still produces a visible row.
        titleWidthFormatText(
            R.string.student_record_investigation_emphasis_analysis,
            bean.difficultAnalysis.ifNullOrEmpty(R.string.common_word_none.getString()),
            Gravity.CENTER
        )
        pointAnalysis(this, bean)
        // Only this final section gets the last item bound; a section appended after it would need
        // that bound moved onto it.
        titleWidthFormatText(
            R.string.student_record_summary_analysis,
            bean.summaryAnalysis.ifNullOrEmpty(R.string.common_word_none.getString()),
            Gravity.CENTER,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    private fun basicInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // Left-aligned section header that comes before every basic info row below.
        items += SingleTitleStudentRecordDetailItem(
            title = R.string.student_record_basic_information_title.getString(),
            gravity = Gravity.START,
            bound = StudentRecordUtil.defaultItemTitleBound
        )
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_examination_name.getString(),
            content = bean.examName.ifNullOrEmpty("--"),
            bound = StudentRecordUtil.defaultItemBound)
        // Type and way each fall back to a dash on their own, so a missing way gives "<type> · --"
        // rather than dropping the separator.
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_basic_examination_type.getString(),
            content = "${bean.examTypeContent.ifNullOrEmpty("--")} · ${bean.examWayContent.ifNullOrEmpty("--")}",
            bound = StudentRecordUtil.defaultItemBound)
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.subject_title.getString(),
            content = bean.subName.ifNullOrEmpty("--"),
            bound = StudentRecordUtil.defaultItemBound)
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_basic_info_school.getString(),
            content = bean.schoolName.ifNullOrEmpty("--"),
            bound = StudentRecordUtil.defaultItemBound)
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_basic_info_grade_classroom.getString(),
            content = buildString {
                append(bean.educationalSystemName ?: "")
                append(bean.gradeName ?: "")
                // The class part gets its dot prefix only when present. For example, a null
                // system, grade "G" and class "C" give "G·C", while an empty class gives just "G".
                if (bean.className.isNullOrEmpty().not()) {
                    append("·${bean.className ?: ""}")
                }
            },
            bound = StudentRecordUtil.defaultItemBound)
        // Score and full score fall back independently, so a missing score with a full score of
        // 100 shows "--/100".
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_grade_with_total_score.getString(),
            content = "${bean.score?.getTrimZero().ifNullOrEmpty("--")}/${bean.fullScore?.getTrimZero().ifNullOrEmpty("--")}",
            bound = StudentRecordUtil.defaultItemBound)

        items += SingleTitleContentStudentRecordDetailItem(title = R.string.common_teacher.getString(),
            content = bean.teacherName.ifNullOrEmpty("--"),
            bound = StudentRecordUtil.defaultItemBound)
        // The director and customer rows put the person's status in parentheses after the name,
        // with dashes for either missing part.
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_discipline_head.getString(),
            content = "${bean.teachDirectorName.ifNullOrEmpty("--")} (${bean.teachDirectorStatusContent.ifNullOrEmpty("--")})",
            bound = StudentRecordUtil.defaultItemBound)
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_customer.getString(),
            content = "${bean.manageName.ifNullOrEmpty("--")} (${bean.manageStatusContent.ifNullOrEmpty("--")})",
            bound = StudentRecordUtil.defaultItemBound)
        items += SingleTitleContentStudentRecordDetailItem(title = R.string.student_record_analysis_time.getString(),
            content = bean.analysisTime.ifNullOrEmpty("--"),
            bound = StudentRecordUtil.defaultItemBound)

        // A local copy lets the non-null check smart-cast, and the click lambda below captures
        // this same list.
        val fileUrlList = bean.fileUrlList
        if (!fileUrlList.isNullOrEmpty()) {
            items += SingleTitleContentStudentRecordDetailItem(
                title = R.string.student_record_basic_test_paper.getString(),
                content = SpannableStringUtil.appendDrawable(
                    text = R.string.student_record_view_test_paper.getString(),
                    drawable = ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!,
                ).addClickSpan(textColor = ContextCompat.getColor(
                    AppContext.context,
                    R.color.app_color_739bf9)) { curView ->
                    if (curView.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        // The dialog opens only on a single click, and only when a helper with a
                        // fragment manager exists for this transition; otherwise the tap does
                        // nothing. URLs are mapped to annex files on each click.
                        StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let { fM ->
                            StudentAnnexFileDialog.show(fM, fileUrlList.map { url ->
                                StudentRecordEditUtil.createArchiveAnnexFile(url)
                            })
                        }
                    }
                }.addTextStyle(),
                bound = StudentRecordUtil.defaultItemBound,
                divider = StudentRecordUtil.defaultDivider
            )
        }
    }

    private fun pointAnalysis(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // Centred header on a tinted background. It is added before the empty check, so the header
        // shows even when there is nothing under it.
        items += SingleTitleStudentRecordDetailItem(
            title = R.string.student_record_lost_point_analysis.getString(),
            gravity = Gravity.CENTER,
            bound = StudentRecordUtil.defaultItemCenterTitleBound,
            background = StudentRecordDetailItem.Background(
                drawable = R.color.app_color_e1e7fc.getResDrawable()
            )
        )
        // The safe call yields null for a null list, and null != false is true, so both a null
        // list and an empty list take this branch.
        if (bean.loseQuestionAnalysis?.isNullOrEmpty() != false) {
            items += SingleTextStudentRecordDetailItem(
                text = R.string.common_word_none.getString(),
                bound = StudentRecordUtil.defaultItemBound,
                isRichText = false
            )
            // Returning early skips measuring text and building the card backgrounds when there
            // are no rows to style.
            return
        }
        val typeTitle = R.string.student_record_question_type.getString()
        val pointTitle = R.string.student_record_lost_question.getString()
        val desTitle = R.string.student_record_lost_points.getString()
        val titleColor = ContextCompat.getColor(AppContext.context, R.color.app_color_ff101010)

        val paint = Paint().apply {
            textSize = AppContext.context.resources.getDimension(R.dimen.sp_14)
        }
        // The width of the lost points label at the 14sp size is passed as the title width for all
        // three labels in every card.
        val titleWidth = paint.measureText(desTitle)

        //variable
        val padding10 = StudentRecordUtil.dimen10
        val paddingVertical = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_15)
        //background
        val background1 = StudentRecordDetailItem.Background(
            drawable = ContextCompat.getDrawable(AppContext.context, R.drawable.bg_rect_conner_10dp_f5f5f5)!!,
            bound = Rect(padding10,
                paddingVertical,
                padding10,
                paddingVertical
            )
        ) //只有一个
        // All four backgrounds share the same bound and differ only in drawable, chosen below by
        // the card's position in its group.
        val background2 = StudentRecordDetailItem.Background(
            drawable = ContextCompat.getDrawable(AppContext.context, R.drawable.bg_rect_top_conner_10dp_f5f5f5)!!,
            bound = Rect(padding10, paddingVertical, padding10, paddingVertical)
        ) //第一个
        val background3 =
            StudentRecordDetailItem.Background( //最后一个
                drawable = ContextCompat.getDrawable(AppContext.context,
                    R.drawable.bg_rect_bottom_conner_10dp_f5f5f5)!!,
                bound = Rect(padding10,
                    paddingVertical,
                    padding10,
                    paddingVertical)
            )
        val background4 = StudentRecordDetailItem.Background(
            drawable = ContextCompat.getDrawable(AppContext.context, R.color.app_color_f5f5f5)!!,
            bound = Rect(padding10,
                paddingVertical,
                padding10,
                paddingVertical
            )
        ) //中间的

        val paddingHorizontal = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_6)
        val lineHeight = AppContext.context.resources.getDimension(R.dimen.dp_7)

        val contrastContentColor = getResColor(R.color.app_color_CCCCCC)
        val divider = StudentRecordDetailItem.Divider(
            color = contrastContentColor,
            height = getResDimen(R.dimen.dp_1),
            bound = StudentRecordUtil.defaultItemBound
        )

        // Only the single-card case and the outer edges of a group get vertical inset (the
        // paddingHorizontal value); middle cards get none.
        val padding1 =
            Rect(padding10, paddingHorizontal, padding10, paddingHorizontal) //只有一个
        val padding2 = Rect(padding10, paddingHorizontal, padding10, 0) //第一个
        val padding3 = Rect(padding10, 0, padding10, 0) //中间的
        val padding4 = Rect(padding10, 0, padding10, paddingHorizontal) //最后一个

        // group the lost questions by question type and score, keeping their order
        val resultMap = linkedMapOf<Int, MutableList<Student1V1ExamineAnalysisDetailBean.LoseQuestionAnalysis>>()
        bean.loseQuestionAnalysis?.forEach { item ->
            val key = Objects.hash(item.questionType, item.questionScore)
            // getOrPut creates a group the first time a key is seen. For questions A(type1,5),
            // B(type2,3), C(type1,5), this gives groups [A, C] then [B], in first-seen order.
            resultMap.getOrPut(key) { ArrayList() }.also { list ->
                list.add(item)
            }
        }
        // Brings appendAdjustTitle and isRichText into scope without qualifying them.
        with(StudentRecordUtil) {
            resultMap.values.forEach { values ->
                val size = values.size
                values.forEachIndexed { index, item ->
                    val sb = SpannableStringBuilder()
                    // Only the first card of a group carries the type and score heading, so a
                    // three-card group shows it once at the top.
                    if (index == 0) {
                        appendAdjustTitle(sb,
                            titleWidth,
                            typeTitle,
                            R.string.student_record_question_type_score_format.string(
                                item.questionType ?: "",
                                item.questionScore?.getTrimZero() ?: ""
                            ),
                            color = titleColor
                        )
                        sb.append('\n')
                    }
                    // The lost question label gets the title colour; the reason label below is
                    // appended without a colour argument.
                    appendAdjustTitle(sb,
                        titleWidth,
                        pointTitle,
                        item.loseQuestion.ifNullOrEmpty("--").toString(),
                        color = titleColor
                    )
                    sb.append('\n')
                    appendAdjustTitle(sb,
                        titleWidth,
                        desTitle,
                        item.reason.ifNullOrEmpty("--").toString()
                    )
                    // Extra line spacing is applied to the whole card text after all lines are
                    // appended.
                    sb.addLineLeadingAndHeight(spaceExtra = lineHeight)
                    //padding
                    val padding = if (size == 1) { //一个item
                        background1 to padding1
                    } else if (index == 0) { //第一个
                        background2 to padding2
                    } else if (index == size - 1) { //最后一个
                        background3 to padding4
                    } else {
                        background4 to padding3
                    }
                    // A divider is placed only before cards after the first, so lines separate
                    // cards inside a group but never sit above a group's first card.
                    items += SingleTextStudentRecordDetailItem(
                        text = StudentRecordFormulaParser.parse(sb),
                        isRichText = isRichText(sb),
                        bound = padding.second,
                        divider = if (index > 0) divider else null,
                        background = padding.first,
                    )
                }
            }
        }
    }
}
