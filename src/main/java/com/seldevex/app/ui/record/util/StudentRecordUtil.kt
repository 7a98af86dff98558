package com.seldevex.app.ui.record.util

import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.annotation.ColorInt
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Background
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Divider
import com.seldevex.app.model.data.record.StudentRecordFormulaData
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.AdjustAlignTextSpan
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import java.io.IOException
import java.math.BigDecimal
import kotlin.math.ceil

object StudentRecordUtil {

    /**
     * 用来判断是否是富文本
     */
    private val richText = "<\\w+.+</\\w+>".toRegex()

    @JvmField
    val dimen10 = R.dimen.dp_10.getResDimen()
    val dimen5 = R.dimen.dp_5.getResDimen()
    @JvmField
    val dimen20 = R.dimen.dp_20.getResDimen()
    @JvmField
    val defaultItemCenterTitleBound = Rect(0, dimen20, 0, 0)
    @JvmField
    val defaultItemTitleBound = Rect(dimen10, dimen20, dimen10, dimen10)
    @JvmField
    val defaultItemBound = Rect(dimen20, dimen5, dimen20, dimen5)
    @JvmField
    val defaultItemDividerBound = Rect(dimen20, dimen10, dimen20, dimen10)
    @JvmField
    val defaultItemTitleLFBound = Rect(dimen10, 0, dimen10, 0)
    /**
     * The bottom is twice dimen20, leaving extra room below the last item.
     */
    @JvmField
    val defaultLastItemBound = Rect(dimen20, dimen5, dimen20, dimen20 * 2)
    @JvmField
    val defaultDivider = Divider(
        color = R.color.app_color_b3bbbbbb.getResColor(),
        height = R.dimen.dp_1.getResDimen(),
        ignoreRect = defaultItemDividerBound
    )
    /**
     * Because this is a getter, each read builds a new Background instead of sharing one instance.
     */
    val defaultCenterTitleBackground: Background?
        get() = Background(
        drawable = R.color.app_color_e1e7fc.getResDrawable()
    )

    /**
     * Per-student categories use a format filled with the owner's name, while CLASS uses plain
     * titles. Any unlisted pair falls back to an undefined title.
     */
    fun getDetailTitle(
        par: StudentRecordHelperParameter
    ): String = when (par.first) {
        StudentPresentInformationCategory.STUDENT_CLASS1V1 -> resString(
            id = when (par.second) {
                StudentRecordCategory.REGISTRATION -> {
                    R.string.student_record_detail_1v1_registration_title_format
                }
                StudentRecordCategory.COURSE_SCHEDULING -> {
                    R.string.student_record_detail_1v1_course_scheduling_title_format
                }
                StudentRecordCategory.ORDER_EXCHANGE -> {
                    R.string.student_record_detail_1v1_order_exchange_title_format
                }
                StudentRecordCategory.PARENTS_MEETING -> {
                    R.string.student_record_detail_1v1_parents_meeting_title_format
                }
                StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                    R.string.student_record_detail_1v1_archive_syllabus_title_format
                }
                StudentRecordCategory.STAGE_TEACHING_PLAN -> {
                    R.string.student_record_detail_1v1_stage_teaching_plan_title_format
                }
                StudentRecordCategory.EXAMINE_ANALYSIS -> {
                    R.string.student_record_detail_1v1_examine_analysis_title_format
                }
                StudentRecordCategory.SCORE_DATABASE -> {
                    R.string.student_record_detail_score_database_title_format
                }
                else -> {
                    R.string.student_record_detail_undefined_title_format
                }
            },
            args = arrayOf(par.owner.name)
        )

        StudentPresentInformationCategory.STUDENT_CLASS -> resString(
            id = when (par.second) {
                StudentRecordCategory.REGISTRATION -> {
                    R.string.student_record_detail_class_registration_title_format
                }
                StudentRecordCategory.PARENTS_MEETING -> {
                    R.string.student_record_detail_class_parents_meeting_title_format
                }
                StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                    R.string.student_record_detail_class_archive_syllabus_title_format
                }
                StudentRecordCategory.SCORE_DATABASE -> {
                    R.string.student_record_detail_score_database_title_format
                }
                StudentRecordCategory.LECTURE_RECORD -> {
                    R.string.student_record_detail_class_lecture_record_title_format
                }
                else -> {
                    R.string.student_record_detail_undefined_title_format
                }
            },
            args = arrayOf(par.owner.name)
        )

        StudentPresentInformationCategory.CLASS -> getResString(
            id = when (par.second) {
                StudentRecordCategory.PARENTS_MEETING -> {
                    R.string.student_record_category_class_parent_meet
                }
                StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                    R.string.student_record_category_class_archive_syllabus
                }
                StudentRecordCategory.LECTURE_RECORD -> {
                    R.string.student_record_category_class_lecture_record
                }
                else -> {
                    R.string.student_record_detail_undefined_title
                }
            }
        )
        else -> getResString(R.string.student_record_detail_undefined_title)
    }

    fun isRichText(text: CharSequence): Boolean {
        // The match needs a tag name, at least one character, and a closing tag on the same line,
        // because . skips line breaks. "<p>a</p>" matches, while "a < b" or a lone "<br>" does
        // not.
        return text.isNotEmpty() && richText.find(text) != null
    }

    fun createBound(
        left: Int = dimen20,
        top: Int = dimen10,
        right: Int = dimen20,
        bottom: Int = dimen10
    ) = Rect(left, top, right, bottom)

    fun createEmptyBound(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) = Rect(left, top, right, bottom)

    fun createSymmetryBound(
        left: Int = 0,
        top: Int = 0,
        right: Int = left,
        bottom: Int = top
    ) = Rect(left, top, right, bottom)

    /**
     * Clicks that isSingleClick rejects within its 1000 ms window are dropped without calling
     * onClick.
     */
    fun createItemSingleClickListener(onClick: () -> Unit): View.OnClickListener =
        object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view.isSingleClick(1000L, false)) {
                    onClick()
                }
            }
        }

    fun loadHtml(webView: WebView, data: CharSequence) {
        // Formula data is shown through its localHtml, not toString. With a null base URL the page
        // loads as about:blank, so relative links have nothing to resolve against.
        val html = if (data is StudentRecordFormulaData) data.localHtml else data.toString()
        webView.loadDataWithBaseURL(
            null,
            html,
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * T must be both Spannable and Appendable, as a SpannableStringBuilder is. The title is
     * right-aligned within titleWidth plus titleMarginEnd. IOException can only come from
     * Appendable.append.
     */
    @Throws(IOException::class)
    fun <T> appendAdjustTitle(
        builder: T,
        titleWidth: Float,
        title: String,
        content: String,
        titleMarginEnd: Int = dimen10,
        @ColorInt color: Int = Color.TRANSPARENT,
        bold: Boolean = false
    ) where T : Spannable, T : Appendable {
        val start = builder.length
        builder.append(title)
        val mid = builder.length
        // 设置对齐
        builder.setSpan(
            AdjustAlignTextSpan(
                dx = titleWidth,
                gravity = Gravity.END,
                marginEnd = titleMarginEnd
            ),
            start,
            mid,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(content)
        val end = builder.length
        // 按行边距设置偏移
        val wrap = content.indexOf('\n') + 1
        if (wrap < 1 || wrap == content.length) builder.setSpan(
            LeadingMarginSpan.Standard(0, ceil(titleWidth + titleMarginEnd).toInt()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        else {
            builder.setSpan(
                LeadingMarginSpan.Standard(0, ceil(titleWidth + titleMarginEnd).toInt()),
                start,
                start + wrap,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                LeadingMarginSpan.Standard(ceil(titleWidth + titleMarginEnd).toInt()),
                start + wrap,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // TRANSPARENT means "no colour", so content cannot be made transparent this way. Colour
        // and bold apply only to the content range, never the title.
        if (color != Color.TRANSPARENT)
            builder.addTextColor(color, mid, end)
        if (bold) builder.addTextStyle(mid, end)
    }

    /**
     * Only the two known type codes map. Null or any other value gives null, which parseSexName
     * shows as "-".
     */
    fun parseSexEnum(value: Int?): SexEnum? = when (value) {
        SexEnum.MAN.type -> SexEnum.MAN
        SexEnum.WOMAN.type -> SexEnum.WOMAN
        else -> null
    }

    fun parseSexName(value: Int?): String = parseSexEnum(value)?.info ?: "-"

    /**
     * 拼接文本，附加内容不为空时以括号追加在末尾，例如：a b (c)
     */
    fun concatTextWithTip(first: String, center: String, extra: String?): String =
        StringBuilder(first.length + center.length + (if (extra.isNullOrEmpty()) 0 else extra.length + 3))
            .append(first)
            .append(center)
            .apply {
                // A null or empty extra adds nothing, not even the space. The +3 in the capacity
                // covers the space and both brackets: "a", " b", "c" gives "a b (c)".
                if (!extra.isNullOrEmpty()) append(' ')
                    .append('(')
                    .append(extra)
                    .append(')')
            }.toString()

    /**
     * Blank or non-numeric values are skipped rather than failing. For example, "1.25", "0.37",
     * "x" and null sum to 1.62 and return "1.6". An empty list returns "0.0".
     */
    inline fun <T> computeConsumeTime(
        data: List<T>,
        block: (T) -> String?
    ): String {
        var value = BigDecimal.ZERO
        data.forEach consume@{ item ->
            val time = block(item)
            if (time.isNullOrBlank()) return@consume
            val consume = time.toBigDecimalOrNull() ?: return@consume
            value = value.plus(consume)
        }
        // ROUND_DOWN truncates toward zero, so 1.69 gives "1.6", not "1.7".
        return value.setScale(1, BigDecimal.ROUND_DOWN).toString()
    }
}
