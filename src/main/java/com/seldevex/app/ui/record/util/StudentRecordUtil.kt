/*
 * Provides the shared layout constants, title lookup, text and HTML helpers, and click and
 * observer wiring used by the student record detail screens. The StudentRecordUtil object holds
 * pixel bounds, dividers and pure helpers: title resource lookup, rich-text detection, span layout
 * for aligned title/content pairs, sex parsing, and summing of time values. The top-level
 * extensions on IStudentRecordDetailTransition all go through detailHelper, which is looked up
 * with StudentRecordDetailHelper.getInstance on every access. When that lookup yields null, the
 * click, activity, fragment-manager, view-model and observe calls do nothing. The remaining
 * extensions map category pairs to menu codes, pick which audit dialog to open, and convert
 * between helper and detail parameters.
 */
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
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.AdjustAlignTextSpan
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import java.io.IOException
import java.math.BigDecimal
import kotlin.math.ceil
import android.app.Activity
import androidx.annotation.StringRes
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.IStudentRecordAttendeeContainer
import com.seldevex.app.model.data.record.IStudentRecordAuditContainer
import com.seldevex.app.model.data.record.IStudentRecordAuditIdOwner
import com.seldevex.app.model.data.record.IStudentRecordCommon
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordExtraData
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditIdFragmentDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditListFragmentDialog
import com.seldevex.app.ui.record.util.helper.IStudentOnActivityResult
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition

/**
 * Stateless apart from the values resolved on first access, so every screen shares the same Rect
 * and Divider instances.
 */
object StudentRecordUtil {

    /**
     * 用来判断是否是富文本
     */
    private val richText = "<\\w+.+</\\w+>".toRegex()

    /**
     * Pixel sizes are resolved once, when the object is first initialized, and every bound below
     * is built from these three values.
     */
    @JvmField
    val dimen10 = R.dimen.dp_10.getResDimen()
    val dimen5 = R.dimen.dp_5.getResDimen()
    @JvmField
    val dimen20 = R.dimen.dp_20.getResDimen()
    /**
     * The Rect fields are single shared mutable instances, so changing one changes it for every
     * item that uses it. The create*Bound functions return new Rects instead.
     */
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
     * The bottom inset is twice dimen20, which leaves extra space below the last item.
     */
    @JvmField
    val defaultLastItemBound = Rect(dimen20, dimen5, dimen20, dimen20 * 2)
    @JvmField
    val defaultDivider = Divider(
        color = R.color.app_color_b3bbbbbb.getResColor(),
        height = R.dimen.dp_1.getResDimen(),
        bound = defaultItemDividerBound
    )
    /**
     * Unlike the fields above, this getter builds a new Background each time it is read, so no
     * drawable instance is shared between items.
     */
    val defaultCenterTitleBackground: Background?
        get() = Background(
        drawable = R.color.app_color_e1e7fc.getResDrawable()
    )

    /**
     * Picks a string resource from par.first and then par.second. Any pair without its own entry
     * falls back to an "undefined" title. For example, STUDENT_CLASS1V1 with ORDER_EXCHANGE gives
     * the order-exchange format filled with par.owner.name.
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
            arg = *arrayOf(par.owner.name)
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
            arg = *arrayOf(par.owner.name)
        )

        // The CLASS branch uses plain strings with no format argument, so the owner's name is not
        // part of these titles.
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

    /**
     * Treats text as rich when the regex finds an opening tag, at least one character, then a
     * closing tag. For example, "<p>hi</p>" matches and "a < b" does not. The tag names do not
     * have to match, and because "." excludes line breaks the whole match must fit on one line.
     */
    fun isRichText(text: CharSequence): Boolean {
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

    /**
     * The right and bottom sides default to left and top. For example, createSymmetryBound(8, 4)
     * gives Rect(8, 4, 8, 4).
     */
    fun createSymmetryBound(
        left: Int = 0,
        top: Int = 0,
        right: Int = left,
        bottom: Int = top
    ) = Rect(left, top, right, bottom)

    /**
     * onClick runs only when isSingleClick, given DEFAULT_SINGLE_CLICK_DURATION and false, returns
     * true for the clicked view.
     */
    fun createItemSingleClickListener(onClick: () -> Unit): View.OnClickListener =
        object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    onClick()
                }
            }
        }

    /**
     * StudentRecordFormulaData supplies its localHtml instead of toString(). The page is loaded
     * with a null base URL and history URL, as UTF-8 text/html.
     */
    fun loadHtml(webView: WebView, data: CharSequence) {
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
     * Appends title and content to builder. The title is drawn right-aligned inside titleWidth,
     * and every content line is indented to start just after that column. The builder must be both
     * Spannable and Appendable, because it is appended to and then given spans over the new range.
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
        // start and mid are taken before and after appending the title, so the title's span covers
        // exactly the title even when builder already holds text.
        val start = builder.length
        builder.append(title)
        val mid = builder.length
        // 设置对齐
        builder.setSpan(
            AdjustAlignTextSpan(
                textWidth = titleWidth,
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
        // wrap is one past the first newline in content, or 0 when there is none. With no newline,
        // or a newline only at the very end, one span keeps line one at margin 0, where the title
        // sits, and indents the rest by ceil(titleWidth + titleMarginEnd). For example, 80.4 + 10
        // gives 91.
        if (wrap < 1 || wrap == content.length) builder.setSpan(
            LeadingMarginSpan.Standard(0, ceil(titleWidth + titleMarginEnd).toInt()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        else {
            // With content "ab\ncd", wrap is 3. This span covers the title and "ab\n": its first
            // line gets no margin because the title fills that width, and any wrapped continuation
            // lines are indented.
            builder.setSpan(
                LeadingMarginSpan.Standard(0, ceil(titleWidth + titleMarginEnd).toInt()),
                start,
                mid + wrap,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // From the start of the second content line to the end, every line gets the same
            // indent, so all later lines stay aligned under the content column.
            builder.setSpan(
                LeadingMarginSpan.Standard(ceil(titleWidth + titleMarginEnd).toInt()),
                mid + wrap,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The color and bold style cover only the content, from mid to end. The title is left
        // unchanged, and TRANSPARENT means no color is applied.
        if (color != Color.TRANSPARENT)
            builder.addTextColor(color, mid, end)
        if (bold) builder.addTextStyle(mid, end)
    }

    /**
     * Only the type codes of MAN and WOMAN are recognized. null and any other code give null.
     */
    fun parseSexEnum(value: Int?): SexEnum? = when (value) {
        SexEnum.MAN.type -> SexEnum.MAN
        SexEnum.WOMAN.type -> SexEnum.WOMAN
        else -> null
    }

    /**
     * Unrecognized or null values are shown as "-".
     */
    fun parseSexName(value: Int?): String = parseSexEnum(value)?.info ?: "-"

    /**
     * 拼接文本，附加内容不为空时以括号追加在末尾，例如：a b (c)
     */
    fun concatTextWithTip(first: String, center: String, extra: String?): String =
        StringBuilder(first.length + center.length + (if (extra.isNullOrEmpty()) 0 else extra.length + 3))
            .append(first)
            .append(center)
            .apply {
                if (!extra.isNullOrEmpty()) append(' ')
                    .append('(')
                    .append(extra)
                    .append(')')
            }.toString()

    /**
     * Sums the decimal strings that block returns for each item, skipping null, blank and
     * unparsable values. The total is truncated to one decimal place. For example, "1.25", "abc"
     * and "0.3" give 1.55, returned as "1.5". An empty list gives "0.0".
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
        return value.setScale(1, BigDecimal.ROUND_DOWN).toString()
    }
}

/**
 * The click runs block with the detail helper only when isSingleClick passes and a helper is found
 * for this transition.
 */
fun IStudentRecordDetailTransition.createItemClickWithHelper(block: (StudentRecordDetailHelper) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            detailHelper?.let(block)
        }
    }
}

/**
 * Runs block with the helper's attached activity, going through inActivity, so a missing helper or
 * activity skips the click.
 */
fun IStudentRecordDetailTransition.createItemClickWithActivity(block: (Activity) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inActivity(block)
        }
    }
}

/**
 * Goes through inFragmentManager, so block runs only when both the helper and its fragmentManager
 * are non-null.
 */
fun IStudentRecordDetailTransition.createItemClickWithFragmentManager(block: (FragmentManager) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inFragmentManager(block)
        }
    }
}

/**
 * The function is reified so that T::class can reach getViewModel through inViewModel. block is
 * crossinline because it is called from inside the listener object.
 */
inline fun <reified T : ViewModel> IStudentRecordDetailTransition.createItemClickWithViewModel(crossinline block: (T) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inViewModel<T>(block)
        }
    }
}

/**
 * No helper is cached on the transition. Each read asks StudentRecordDetailHelper.getInstance
 * again, and may get null.
 */
val IStudentRecordDetailTransition.detailHelper: StudentRecordDetailHelper?
    get() = StudentRecordDetailHelper.getInstance(this)

inline fun IStudentRecordDetailTransition.inHelper(block: StudentRecordDetailHelper.() -> Unit){
    detailHelper?.block()
}

/**
 * A null helper or a null fragmentManager means block is not run and nothing signals it.
 */
inline fun IStudentRecordDetailTransition.inFragmentManager(block: FragmentManager.() -> Unit){
    inHelper {
        fragmentManager?.block()
    }
}

inline fun IStudentRecordDetailTransition.inActivity(block: ComponentActivity.() -> Unit){
    inHelper {
        attachActivity?.block()
    }
}

/**
 * The view model is looked up by T's class on the helper, and block is skipped when getViewModel
 * returns null.
 */
inline fun <reified T : ViewModel> IStudentRecordDetailTransition.inViewModel(block: T.() -> Unit){
    inHelper {
        getViewModel(T::class)?.block()
    }
}

/**
 * block runs only when the calling thread's Looper is the main Looper. On any other thread the
 * call does nothing; block is not posted anywhere.
 */
inline fun IStudentRecordDetailTransition.inMainThread(block: () -> Unit){
    if (Looper.getMainLooper() == Looper.myLooper()) {
        block.invoke()
    }
}

/**
 * Registration is delegated to the helper, and without a helper the LiveData is not observed.
 */
fun <T> IStudentRecordDetailTransition.singleObserve(liveData: LiveData<T>, block: (T) -> Unit){
    detailHelper?.singleObserve(liveData, block)
}

// Stops observing as soon as a final (success or error) result has been delivered.
inline fun <T : Any?> IStudentRecordDetailTransition.observeOnce(liveData: LiveData<T>,crossinline block: (T) -> Unit){
    // An object expression is used instead of a lambda so that this refers to the callback itself,
    // which removeObserveCallback needs in order to unregister it.
    singleObserve(liveData, object : (T) -> Unit {
        override fun invoke(it: T) {
            block.invoke(it)
            // For EventResult values, the callback is removed only when peek is a HandleResult
            // Success or Error; any other peek keeps it. For other values, Success or Error
            // removes it, other HandleResult states keep it, and a value that is not a
            // HandleResult, null included, removes it after one delivery.
            val result = if (it is EventResult<*>){
                (it.peek as? HandleResult<*>)?.let {
                    it is HandleResult.Success || it is HandleResult.Error
                }?:false
            }else{
                (it as? HandleResult<*>)?.let {
                    it is HandleResult.Success || it is HandleResult.Error
                }?:true
            }
            if (result) {
                detailHelper?.removeObserveCallback(this, liveData)
            }
        }
    })
}

/**
 * Returns an empty string when no helper is found.
 */
fun IStudentRecordDetailTransition.getTitle() = detailHelper?.let { StudentRecordUtil.getDetailTitle(it.parameter) }.orEmpty()
fun IStudentRecordDetailTransition.updateHeaderText(block: IStudentRecordDetailHeaderText.() -> Unit){
    inHelper {
        headerText?.block()
    }
}

/**
 * Returns true after finishing the helper's attached activity, and false when no helper exists.
 */
fun IStudentRecordDetailTransition.tryFinish() = detailHelper?.let {
    it.attachActivity.finish()
    true
}?:false

/**
 * debugRequire checks that the receiver implements IStudentOnActivityResult, and the request is
 * forwarded only when a helper is found.
 */
fun IStudentRecordDetailTransition.startActivityForResult(requestCode: Int, intent: Intent, option : ActivityOptionsCompat? = null){
    debugRequire(this is IStudentOnActivityResult)
    inHelper {
        startActivityForResult(requestCode, intent, option)
    }

}

/**
 * Maps the category pair to a menu code and reports whether availableAddMenus contains it. For
 * example, STUDENT_CLASS1V1 with STAGE_TEACHING_PLAN maps to "PhasedPlanning". A null or empty
 * menu list, or a pair with no code, gives false.
 */
fun StudentArchivesInitBean.isEnableAddition(
    first: StudentPresentInformationCategory,
    second: StudentRecordCategory
): Boolean {
    if (availableAddMenus.isNullOrEmpty()) {
        return false
    }
    val rootCode = when (first) {
        StudentPresentInformationCategory.STUDENT_CLASS -> {
            when (second) {
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeetingDeanClass"

                StudentRecordCategory.LECTURE_RECORD -> "ListenRecordDeanClass"

                StudentRecordCategory.SCORE_DATABASE -> "StudentScoreDeanClass"

                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlanDeanClass"

                StudentRecordCategory.REGISTRATION -> "StudentInformationDeanClass"
                else -> ""
            }
        }
        StudentPresentInformationCategory.CLASS -> {
            when (second) {
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeetingDeanClass"
                StudentRecordCategory.LECTURE_RECORD -> "ListenRecordDeanClass"
                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlanDeanClass"
                else -> ""
            }
        }
        StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
            when (second) {
                StudentRecordCategory.REGISTRATION -> "StudentInformation"
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeeting"
                StudentRecordCategory.SCORE_DATABASE -> "StudentScore"
                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlan"

                StudentRecordCategory.STAGE_TEACHING_PLAN -> "PhasedPlanning"//阶段教学计划
                StudentRecordCategory.COURSE_SCHEDULING -> "StudentPlanApply"//排课申请
                StudentRecordCategory.ORDER_EXCHANGE -> "ExchangeMeeting"//调课申请
                StudentRecordCategory.EXAMINE_ANALYSIS -> "PaperAndAnalysis"//试卷与阅卷分析

                else -> ""
            }
        }
        else -> ""
    }
    if (rootCode.isEmpty()) {
        return false
    }
    return availableAddMenus?.contains(rootCode) == true
}

fun IStudentRecordCommon.openAuditDialog(
    fragmentManager: FragmentManager
) {
    // The interfaces are checked in this order, so an object that implements more than one opens
    // only the first matching dialog. Null lists become empty lists.
    when (this) {
        is IStudentRecordAuditContainer -> {
            StudentRecordAuditListFragmentDialog.show(auditRecodeList.orEmpty(), fragmentManager)
        }
        is IStudentRecordAttendeeContainer -> {
            StudentRecordAttendeeFragmentDialog.show(
                fragmentManager,
                attendeeRecodeList.orEmpty(),
                statefulAttendee,
                attendeeTitleName
            )
        }
        is IStudentRecordAuditIdOwner -> {
            // A null auditRecordId is passed as "". A null first or second category returns
            // without showing any dialog.
            StudentRecordAuditIdFragmentDialog.show(
                auditRecordId ?: "",
                firstCategory ?: return,
                secondCategory ?: return,
                fragmentManager
            )
        }
    }
}

/**
 * Returns the first extra whose runtime type is T, or null. reified makes the is-check against T
 * possible.
 */
inline fun <reified T : StudentRecordExtraData> StudentRecordDetailParameter.findTarget(): T? {
    extra.forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

inline fun <reified T : StudentRecordExtraData> StudentRecordHelperParameter.findTarget(): T? {
    extra.forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

inline fun <reified T : StudentRecordExtraData> List<StudentRecordExtraData>.findTarget(): T? {
    forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

/**
 * The id is supplied here because the helper parameter has none. first and second map to
 * firstCategory and secondCategory in order.
 */
fun StudentRecordHelperParameter.toDetailParameter(id:String) = StudentRecordDetailParameter(
    id,
    first,
    second,
    owner,
    extra = extra
)
/**
 * Conversion back drops the id, so a round trip needs the id passed to toDetailParameter again.
 */
val StudentRecordDetailParameter.toHelperParameter : StudentRecordHelperParameter
get() = StudentRecordHelperParameter(
    owner,
    firstCategory,
    secondCategory,
    extra = extra
)

// Property form of getTitle() for the callers that read it as a property.
val IStudentRecordDetailTransition.title: String
    /**
     * On the JVM this getter would otherwise have the same static signature as the getTitle()
     * extension, so JvmName gives it a distinct name.
     */
    @JvmName("titleOf") get() = getTitle()

// Receiver forms of the app's toast calls, as the edit transitions use them.
internal fun CharSequence?.showToast() = com.seldevex.app.other.util.showToast(this?.toString() ?: "")

/**
 * The StringRes annotation on the receiver lets lint check that only string resource ids are
 * passed.
 */
internal fun @receiver:StringRes Int.showToast() = com.seldevex.app.other.util.showToast(this)
