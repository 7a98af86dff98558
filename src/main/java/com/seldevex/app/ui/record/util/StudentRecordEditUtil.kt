/*
 * Builds the editable rows of a student record form and holds the shared helpers they use. Most
 * extension functions here create one kind of row: text input, pull-down selector, date picker,
 * phone verification, rich text or attached file. Each seeds the form with a key and an initial
 * value through the item's init call or markForm, then appends the row to the caller's list. Click
 * handlers later write choices back with putForm and setText. The StudentRecordEditUtil object
 * supplies unique ids, phone validation, calendar bounds and a weakly cached date picker that is
 * reused for matching arguments.
 */
package com.seldevex.app.ui.record.util

import android.text.InputType
import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordRichTextEditor
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.data.record.StudentVerificationPhoneNumberRecordItem
import com.seldevex.app.model.data.record.StudentVerifyCodeRecordEditor
import com.seldevex.app.model.data.record.UploadAnnexStudentRecord
import com.seldevex.app.model.data.record.VerifyCodeStateData
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.dateFormatTryNullable
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.toDateTry
import com.seldevex.app.ui.record.dialog.StudentAnnexFileDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSelectExamTypeDialog
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordEditTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Its state lives for the whole process and is shared by every caller: the id counter, the lazily
 * built phone regex and the picker cache.
 */
object StudentRecordEditUtil {

    //具备自增的id
    val createId: Int
        get() = atoInt.incrementAndGet()

    /**
     * The counter starts at 0, so the first createId returns 1. incrementAndGet keeps ids distinct
     * even when they are read from several threads.
     */
    private val atoInt = AtomicInteger()


    //region 关于手机号判定
    fun isValidPhone(phone: String): Boolean {
        // Wrong lengths are rejected before the regex is touched. The regex itself also needs
        // exactly 11 characters: a leading 1 followed by ten digits.
        if (phone.length != 11) {
            return false
        }
        // The pattern is built on first use inside a lock and then cached. A caller that builds
        // its own instance returns the one it built, which is equal, so matching is unaffected.
        val m = phoneRegex ?: synchronized(StudentRecordUtil) {
            Regex("^1\\d{10}$").also {
                if (phoneRegex == null) {
                    phoneRegex = it
                }
            }
        }
        return m.matches(phone)
    }

    private var phoneRegex: Regex? = null
    //endregion

    //region 关于时间特性构建

    /**
     * 获取一个 1900年的calendar
     */
    fun getYear1900(): Calendar {
        // clear() resets every field, the time of day included, so the result is midnight at the
        // start of January 1, 1900 in the default time zone.
        val startCal = Calendar.getInstance()
        startCal.clear()
        startCal[Calendar.YEAR] = 1900
        startCal[Calendar.MONTH] = Calendar.JANUARY
        startCal[Calendar.DAY_OF_MONTH] = 1
        return startCal
    }

    /**
     * 创建以当前年份+指定年份数的时间结尾
     */
    fun createEndCalendar(offsetYearCount: Int): Calendar {
        // Only the current year is kept before clearing. The result is midnight at the start of
        // December 31 of that year plus offsetYearCount; for example, an offset of 2 in year Y
        // gives that day of Y+2. Later times on that day fall after it, and a negative offset
        // moves into the past.
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        cal.clear()
        cal[Calendar.YEAR] = year + offsetYearCount
        cal[Calendar.MONTH] = Calendar.DECEMBER
        cal[Calendar.DAY_OF_MONTH] = 31
        return cal
    }

    /**
     * 创建一个当前年月的一号开始时间
     */
    fun createStartMonthDayCalendar(): Calendar {
        // Year and month are read before clear() wipes them, so the result is midnight on day 1 of
        // the current month.
        val endCal = Calendar.getInstance()
        val year = endCal[Calendar.YEAR]
        val month = endCal[Calendar.MONTH]
        endCal.clear()
        endCal[Calendar.YEAR] = year
        endCal[Calendar.MONTH] = month
        endCal[Calendar.DAY_OF_MONTH] = 1
        return endCal
    }

    /**
     * 创建一个当前年月的下个月一号减去与去天数作为的月结尾
     */
    fun createEndMonthDayCalendar(): Calendar {
        // This relies on Calendar being lenient. In December, month + 1 is 12, which rolls into
        // January of the next year, and stepping back one day lands on December 31. In February of
        // a leap year the same steps give the 29th. The time is midnight.
        val endCal = Calendar.getInstance()
        val year = endCal[Calendar.YEAR]
        val month = endCal[Calendar.MONTH]
        endCal.clear()
        endCal[Calendar.YEAR] = year
        endCal[Calendar.MONTH] = month + 1
        endCal[Calendar.DAY_OF_MONTH] = 1
        endCal.add(Calendar.DAY_OF_MONTH, -1)
        return endCal
    }

    /**
     * 获取所需要的时间选择器，相同参数的选择器会被复用
     */
    fun showTimePickerSelectorDialog(
        context: ComponentActivity, itemVisCount: Int = 4,
        type: BooleanArray,
        startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
        endCalendar: Calendar = Calendar.getInstance(),
        selectDate: Calendar = endCalendar,
        result: (Date) -> Unit,
    ) {
        // The cache key combines the activity, the visible row count, the flag contents and the
        // three calendars reduced to year, month and day. Calls that differ only in time of day
        // therefore share one picker.
        val thisHashCode = Objects.hash(
            context, itemVisCount, type.contentHashCode(),
            this.getSketchyHash(startCalendar),
            this.getSketchyHash(endCalendar),
            this.getSketchyHash(selectDate)
        )
        var delegate: LifecycleTimePickerDelegate? = null
        // A slot may hold a cleared weak reference or an object of another type. Either case
        // leaves delegate null, so a new picker is created and overwrites the slot.
        mCache[thisHashCode]?.apply {
            delegate = get() as? LifecycleTimePickerDelegate
        }
        if (delegate == null) {
            delegate = LifecycleTimePickerDelegate(
                context, itemVisCount, type,
                startCalendar, endCalendar, selectDate, result
            )
            mCache.put(thisHashCode, WeakReference(delegate))
        } else {
            // A reused picker keeps the calendars it was built with but takes the new callback.
            // The chosen date therefore goes to the latest caller, not to the one that created the
            // picker.
            delegate!!.listener = result
        }
        delegate!!.show()
    }

    /**
     * Values are weak references, so a cached picker and the activity it holds can be collected.
     * Entries are never removed, only replaced when their key comes up again.
     */
    private val mCache = SparseArray<WeakReference<Any>>()

    private fun getSketchyHash(sketchyHash: Calendar): Int {
        // A key of the date's year, month and day; the time of day is not part of it.
        return Objects.hash(sketchyHash[Calendar.YEAR], sketchyHash[Calendar.MONTH], sketchyHash[Calendar.DAY_OF_MONTH])
    }

    fun showYMDHMPickerDialog(
        context: ComponentActivity, itemVisCount: Int = 4,
        startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
        endCalendar: Calendar = Calendar.getInstance(),
        selectDate: Calendar? = null,
        result: (Date) -> Unit
    ) {
        // All six flags are given, with the first five on. A null selectDate becomes the current
        // time here, whereas showTimePickerSelectorDialog defaults to endCalendar.
        val type = booleanArrayOf(true, true, true, true, true, false)
        showTimePickerSelectorDialog(
            context, itemVisCount, type,
            startCalendar, endCalendar,
            selectDate ?: Calendar.getInstance(),
            result
        )
    }

    fun showYMDPickerDialog(
        context: ComponentActivity, itemVisCount: Int = 4,
        startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
        endCalendar: Calendar = Calendar.getInstance(),
        selectDate: Calendar? = null,
        result: (Date) -> Unit
    ) {
        // Same as showYMDHMPickerDialog, except only the first three of the six flags are on.
        val type = booleanArrayOf(true, true, true, false, false, false)
        showTimePickerSelectorDialog(
            context, itemVisCount, type,
            startCalendar, endCalendar,
            selectDate ?: Calendar.getInstance(),
            result
        )
    }
    //endregion

    //region 关于创建各种数据文件

    /**
     * 创建对应的文件
     */
    fun createArchiveAnnexFile(url: String): StudentArchiveAnnexFileBean {
        //空地址直接使用原值，否则取最后一个'/'之后的部分作为文件名
        val name = if (url.isEmpty()) url else url.substring(
            max(url.lastIndexOf('/') + 1, 0)
        )
        // Examples: "a/b/report.pdf" gives the name "report.pdf", a url with no '/' keeps the
        // whole string, and a url ending in '/' gives an empty name.
        return StudentArchiveAnnexFileBean(name, url)
    }
    //endregion

    //region 关于编辑的常量
    /**
     * 作为编辑结果回调依据的键值
     */
    const val KEY_IS_DRAFT_FLAG = "localKeyDraftCFlag"

    /**
     * 提交类型，提交草稿还是正式提交
     */
    const val COMMIT_TYPE = "commitType"
    //endregion

    //region 编辑器的类型

    fun getImeOptionsDecimalNum() = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    fun getImeOptionsMultiLine() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    //endregion
}

/**
 * Only single-text rows get multi-line input; every other row gets TYPE_CLASS_TEXT
 * without the multi-line flag.
 */
internal val StudentRecordDetailItem<*>.defaultInputType: Int
    get() = if (this is SingleTextStudentRecordDetailItem) TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE
    else TYPE_CLASS_TEXT
/**
 * This is non-null only when the helper registered for this transition is an editor helper.
 * Otherwise showLoading and dismissLoading quietly do nothing.
 */
internal val IStudentRecordEditTransition.detailHelper: StudentRecordEditorHelper?
    get() = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper

internal fun IStudentRecordEditTransition.showLoading() {
    detailHelper?.showLoading()
}

internal fun IStudentRecordEditTransition.dismissLoading() {
    detailHelper?.dismissLoading()
}

internal fun BaseStudentRecordEditorTransition<*>.addExamTypeItem(
    data: MutableList<StudentRecordDetailItem<*>>,
    formKey: String, formValue: Any?,
    existValue: String?, isRequire: Boolean = true,
) {
    // The shown text comes from getValueOrDefault, while initButton seeds the form with formValue.
    // Display text and submitted value are therefore kept apart.
    val item = SingleTitleContentStudentRecordDetailItem(
        AppContext.context.resources.getString(R.string.student_record_basic_examination_type),
        getValueOrDefault(formKey, existValue),
        createCompoundDrawables(
            right = R.drawable.ic_pull_down_a5a5a5_15dp
        ),
        0, false, StudentRecordUtil.defaultItemBound, null, null
    )
    item.initButton(
        R.string.student_record_basic_examination_type_select_hint, isRequire = isRequire,
        formKey = formKey, formValue = formValue,
    ) {
        // Inside the click block the receiver is the editor, so the transition is named explicitly
        // for the helper lookup. If there is no fragment manager, the click does nothing.
        StudentRecordDetailHelper.getInstance(this@addExamTypeItem)?.fragmentManager?.let {
            // This row opens the dialog with 11, while addExamTypeItem's twin addExamWayItem uses
            // 10; the rows otherwise match. The current form value is passed in. A choice stores
            // its type under formKey and shows its content.
            StudentRecordSelectExamTypeDialog.show(
                it, 11,
                getAttachFormValueString(this, formKey),
                { selected ->
                    putForm(formKey, selected.type)
                    setText(selected.content)
                }
            )
        }
    }
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.addExamWayItem(
    data: MutableList<StudentRecordDetailItem<*>>,
    formKey: String, formValue: String?,
    existValue: String?, isRequire: Boolean = true,
) {
    val item = SingleTitleContentStudentRecordDetailItem(
        AppContext.context.resources.getString(R.string.student_record_basic_examination_way),
        getValueOrDefault(formKey, existValue),
        createCompoundDrawables(
            right = R.drawable.ic_pull_down_a5a5a5_15dp
        ),
        0, false, StudentRecordUtil.defaultItemBound, null, null
    )
    item.initButton(
        R.string.student_record_basic_examination_way_select_hint,
        isRequire = isRequire, formKey = formKey, formValue = formValue
    ) {
        StudentRecordDetailHelper.getInstance(this@addExamWayItem)?.fragmentManager?.let {
            // The same flow as addExamTypeItem, but with 10 passed to the dialog instead of 11.
            StudentRecordSelectExamTypeDialog.show(
                it, 10,
                getAttachFormValueString(this, formKey),
                { selected ->
                    putForm(formKey, selected.type)
                    setText(selected.content)
                }
            )
        }
    }
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.addDateSelectItem(
    data: MutableList<StudentRecordDetailItem<*>>,
    @StringRes title: Int, @StringRes hint: Int,
    formKey: String, existValue: String?,
    displayFormat: String, putFormat: String,
    type: DatePicker = DatePicker.YMD,
    isRequire: Boolean = true,
    itemVisCount: Int = 4,
    startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
    endCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(2),
) {
    // Both string resources are resolved through the application context before delegating. The
    // same defaults apply: a picker range from January 1, 1900 to December 31 two years after the
    // current year.
    addDateSelectItem(
        data, AppContext.context.resources.getString(title), formKey, existValue, displayFormat, putFormat,
        AppContext.context.resources.getString(hint), type, isRequire, itemVisCount, startCalendar, endCalendar
    )
}

internal fun BaseStudentRecordEditorTransition<*>.addDateSelectItem(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence,
    formKey: String, existValue: String?,
    displayFormat: String, putFormat: String,
    hint: CharSequence = string(R.string.common_select_hint_format, title),
    type: DatePicker = DatePicker.YMD,
    isRequire: Boolean = true,
    itemVisCount: Int = 4,
    startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
    endCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(2),
) {
    // The shown text is getFormValueOrDefault(formKey, existValue) passed through dateFormatTry
    // with both formats. The form itself is seeded separately, from existValue through
    // dateFormatTryNullable.
    val item = SingleTitleContentStudentRecordDetailItem(
        title,
        getFormValueOrDefault(formKey, existValue).toString().dateFormatTry(displayFormat, putFormat),
        createCompoundDrawables(
            right = R.drawable.ic_pull_down_a5a5a5_15dp
        ),
        0, false, StudentRecordUtil.defaultItemBound, null, null
    )
    item.initButton(hint, isRequire = isRequire, formKeyValues = *arrayOf(
        formKey to dateFormatTryNullable(existValue, putFormat, displayFormat)
    )) {
        // The picker needs a ComponentActivity, so the click is ignored when the helper has no
        // attached activity.
        StudentRecordDetailHelper.getInstance(this@addDateSelectItem)?.attachActivity?.let { activity ->
            StudentRecordEditUtil.showTimePickerSelectorDialog(
                activity, itemVisCount,
                when (type) {
                    // YMD turns on the first three of the six flags and YMDHM the first five.
                    // These are the same arrays that showYMDPickerDialog and showYMDHMPickerDialog
                    // use.
                    DatePicker.YMD -> booleanArrayOf(true, true, true, false, false, false)
                    DatePicker.YMDHM -> booleanArrayOf(true, true, true, true, true, false)
                },
                startCalendar,
                endCalendar,
                // without a stored value start from now, but never after the end
                parseFormValueToCalendar(formKey, putFormat) ?: Calendar.getInstance().let {
                    // The stored value is parsed with putFormat, so it has to have been written in
                    // that format. When parsing yields null, the picker opens on the current time
                    // clamped to endCalendar.
                    if (it.timeInMillis > endCalendar.timeInMillis) endCalendar else it
                },
                { date ->
                    setText(SimpleDateFormat(displayFormat, Locale.getDefault()).format(date))
                    putForm(formKey, SimpleDateFormat(putFormat, Locale.getDefault()).format(date))
                }
            )
        }
    }
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.horTitleAndEdit(
    data: MutableList<StudentRecordDetailItem<*>>,
    @StringRes title: Int, @StringRes hint: Int, formKey: String, formValue: String?,
    isRequire: Boolean = false,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    inputType: Int = TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    minLine: Int = 0,
    maxLine: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MIN_VALUE,
    contentDrawable: Array<Drawable?>? = null,
    contentDrawablePadding: Int = 0,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
    secondClickable: Boolean = false,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) {
    // Unlike the CharSequence overload, this one passes secondClickable through, and it builds its
    // own item instead of delegating.
    val item = SingleTitleContentStudentRecordDetailItem(
        AppContext.context.resources.getString(title), getFormValueOrDefault(formKey, formValue), contentDrawable,
        contentDrawablePadding, secondClickable, bound, divider, background
    )
    // The form is seeded with the caller's formValue, while the row shows the result of
    // getFormValueOrDefault.
    item.initEditText(hint, id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, formKey, formValue)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.horTitleAndEdit(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence,
    formKey: String,
    formValue: String?,
    hint: CharSequence = string(R.string.common_input_format, title),
    isRequire: Boolean = false,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    inputType: Int = TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    minLine: Int = 0,
    maxLine: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MIN_VALUE,
    contentDrawable: Array<Drawable?>? = null,
    contentDrawablePadding: Int = 0,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) {

    // secondClickable is always false here. The hint defaults to the common input text formatted
    // with the title.
    val item = SingleTitleContentStudentRecordDetailItem(
        title, getFormValueOrDefault(formKey, formValue), contentDrawable,
        contentDrawablePadding, false, bound, divider, background
    )
    item.initEditText(hint, id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, formKey, formValue)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.titleWidthSingleEditText(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence, formKey: String, formValue: CharSequence?,
    hint: CharSequence = string(R.string.common_input_format, title),
    id: Int = genericDefaultId,
    parentId: Int = 0,
    inputType: Int = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    minLine: Int = 5,
    maxLine: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MIN_VALUE,
    isRequire: Boolean = false,
    titleGravity: Int = Gravity.START,
    titleDivider: StudentRecordDetailItem.Divider? = null,
    contentDivider: StudentRecordDetailItem.Divider? = null,
    titleBound: Rect? = StudentRecordUtil.defaultItemTitleBound,
    contentBound: Rect? = StudentRecordUtil.defaultItemBound,
) {
    // Two rows are added. First comes a title row, which gets a highlighted background only when
    // titleGravity is CENTER. Then comes the text row that holds the editor.
    data.add(SingleTitleStudentRecordDetailItem(
        title, titleGravity, titleBound, divider = titleDivider,
        background = if (titleGravity == Gravity.CENTER) {
            StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
        } else null))
    val formValueOrDefault = getFormValueOrDefault(formKey, formValue)
    val item = SingleTextStudentRecordDetailItem(
        formValueOrDefault, bound = contentBound, divider = contentDivider, isRichText = false)
    // The editor is seeded with the caller's formValue, not with the defaulted value the row
    // displays.
    item.initEditText(hint, id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, formKeyValues = *arrayOf(formKey to formValue))
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.titleWidthSingleEditText(
    data: MutableList<StudentRecordDetailItem<*>>,
    @StringRes title: Int, @StringRes hint: Int, formKey: String, formValue: CharSequence?,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    inputType: Int = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    minLine: Int = 5,
    maxLine: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MIN_VALUE,
    isRequire: Boolean = false,
    titleGravity: Int = Gravity.START,
    titleDivider: StudentRecordDetailItem.Divider? = null,
    contentDivider: StudentRecordDetailItem.Divider? = null,
    titleBound: Rect? = StudentRecordUtil.defaultItemTitleBound,
    contentBound: Rect? = StudentRecordUtil.defaultItemBound,
) {
    // Both strings are resolved and every other argument is passed through in the same order.
    titleWidthSingleEditText(
        data, AppContext.context.resources.getString(title), formKey, formValue,
        AppContext.context.resources.getString(hint), id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, titleGravity, titleDivider, contentDivider,
        titleBound, contentBound
    )
}

internal fun BaseStudentRecordEditorTransition<*>.phoneCode(
    data: MutableList<StudentRecordDetailItem<*>>,
    formKey: String,
    verifiedPhone: String?,
    isRequire: Boolean = false,
    parentId: Int = 0,
    id: Int = genericDefaultId,
    bound: Rect? = StudentRecordUtil.defaultItemTitleBound,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
    extraFormKeyValue: Array<Pair<String, Any?>>? = null,
    clickListener: (StudentVerifyCodeRecordEditor, String, (HandleResult<*>) -> Unit) -> Unit,
    onCodeComplete: (StudentVerifyCodeRecordEditor, Pair<String, String>, (HandleResult<Boolean>) -> Unit) -> Unit,
) {
    // The verification state is kept under formKey through getValue and putValue. It is replaced
    // only when missing or of another type, so a rebuilt row keeps its progress.
    var state = getValue(formKey)
    if (state == null ||
        state !is VerifyCodeStateData) {
        state = VerifyCodeStateData(verifiedPhone)
        putValue(formKey, state)
    }

    // Each send click and each completed code is forwarded to the caller together with a callback.
    // That callback turns the request's HandleResult into state changes on the same editor.
    val item = StudentVerificationPhoneNumberRecordItem(state, bound, divider, background,
        { editor, phone ->
            clickListener(editor, phone, PhoneCodeStateCallback(editor, phone))
        }, { editor, code ->
            onCodeComplete(editor, code, PhoneCodeVerifyCallback(editor, code))
        })

    val editor = StudentVerifyCodeRecordEditor(parentId, id, isRequire)
    // The form value under formKey is the stored value or verifiedPhone. Extra pairs are marked
    // only when non-empty, and initEditor runs after all marks.
    markForm(editor, formKey, getFormValueOrDefault(formKey, verifiedPhone))
    if (!extraFormKeyValue.isNullOrEmpty()) {
        markForm(editor, *extraFormKeyValue)
    }
    item.initEditor(editor)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.horClickText(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence,
    hint: CharSequence = string(R.string.common_select_hint_format, title),
    id: Int = genericDefaultId, parentId: Int = 0,
    formKey: String, formValue: CharSequence?,
    isRequire: Boolean = false,
    contentDrawable: Array<Drawable?> =
        createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
    clickListener: (IStudentRecordEditor.() -> Unit)? = null,
) {
    // Display and form use the same key here: the text comes from getFormValueOrDefault, and the
    // form is seeded with formValue.
    val item = SingleTitleContentStudentRecordDetailItem(
        title, getFormValueOrDefault(formKey, formValue), contentDrawable, 0, false,
        StudentRecordUtil.defaultItemBound, null, null)
    item.initButton(hint, id, parentId, isRequire, false, formKey to formValue, clickListener = clickListener)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.horClickText(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence,
    hint: CharSequence = string(R.string.common_select_hint_format, title),
    id: Int = genericDefaultId, parentId: Int = 0,
    formKey: String, formValue: Any?, viewValue: CharSequence?,
    isRequire: Boolean = false,
    contentDrawable: Array<Drawable?> =
        createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
    clickListener: (IStudentRecordEditor.() -> Unit)? = null,
) {
    // Display and submission differ here. viewValue, through getValueOrDefault, is the shown text,
    // while formValue is what the form holds under formKey.
    val item = SingleTitleContentStudentRecordDetailItem(
        title, getValueOrDefault(formKey, viewValue), contentDrawable, 0, false,
        StudentRecordUtil.defaultItemBound, null, null)
    item.initButton(hint, id, parentId, isRequire, false, formKey to formValue, clickListener = clickListener)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.horClickText(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: CharSequence,
    hint: CharSequence = string(R.string.common_select_hint_format, title),
    id: Int = genericDefaultId, parentId: Int = 0,
    vararg formKeyValue: Pair<String, Any?>,
    isRequire: Boolean = false,
    contentDrawable: Array<Drawable?> =
        createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
    clickListener: (IStudentRecordEditor.() -> Unit)? = null,
) {
    // first() throws on an empty vararg, so at least one pair is required. Only the first pair
    // decides the shown text, but every pair is seeded into the form.
    val firstKeyValue = formKeyValue.first()
    val item = SingleTitleContentStudentRecordDetailItem(
        title,
        getFormValueOrDefault(firstKeyValue.first, firstKeyValue.second?.toString()),
        contentDrawable, 0, false, StudentRecordUtil.defaultItemBound, null, null)
    item.initButton(hint, id, parentId, isRequire, false, *formKeyValue, clickListener = clickListener)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.oneEditText(
    data: MutableList<StudentRecordDetailItem<*>>,
    hint: CharSequence,
    formKey: String, formValue: String?,
    isRequire: Boolean = false,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    minLine: Int = 5,
    maxLine: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MIN_VALUE,
    inputType: Int = if (maxLine > 1) TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE else TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) {
    // The inputType default reads maxLine: with the default Int.MAX_VALUE the input is multi-line,
    // and passing maxLine = 1 gives plain TYPE_CLASS_TEXT. The text goes through
    // StudentRecordFormulaParser, and the rich-text flag is judged from the same raw value.
    val formValueOrDefault = getFormValueOrDefault(formKey, formValue)
    val item = SingleTextStudentRecordDetailItem(
        StudentRecordFormulaParser.parse(formValueOrDefault),
        bound, false, divider, background, StudentRecordUtil.isRichText(formValueOrDefault))
    item.initEditText(hint, id, parentId, inputType, imeOptions,
        minLine, maxLine, maxLength, isRequire, formKeyValues = *arrayOf(formKey to formValue))
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.oneRichText(
    data: MutableList<StudentRecordDetailItem<*>>,
    title: String,
    hint: CharSequence,
    formKey: String, formValue: String?,
    isRequire: Boolean = false,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
    divider: StudentRecordDetailItem.Divider? = null,
    background: StudentRecordDetailItem.Background? = null,
) {
    val formValueOrDefault = getFormValueOrDefault(formKey, formValue)
    val item = SingleTextStudentRecordDetailItem(
        StudentRecordFormulaParser.parse(formValueOrDefault),
        bound, false, divider, background,
        StudentRecordUtil.isRichText(formValueOrDefault))
    // The row is not typed into in place. A click opens the formula text activity with the current
    // content, or an empty string when it is null, and this row's id serves as the request code.
    val editor = StudentRecordRichTextEditor(id, parentId, isRequire, hint) {
        StudentRecordDetailHelper.getInstance(this@oneRichText)?.attachActivity?.let { activity ->
            this@oneRichText.startActivityForResult(id,
                StartActivityUtil.startStudentRecordFormulaTextActivity(activity, title, it.content?.toString() ?: ""),
                ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out))
        }
    }
    // The form is marked with the caller's formValue, not with the defaulted text the row shows.
    markForm(editor, formKey, formValue)
    item.initEditor(editor)
    data.add(item)
}

internal fun BaseStudentRecordEditorTransition<*>.insertAnnexFileRecord(
    appendId: Int,
    formKey: String,
    file: StudentArchiveAnnexFileBean,
    id: Int = genericDefaultId,
    scrollTo: Boolean = false,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
) {
    @Suppress("UNCHECKED_CAST")
    val oldList = getFormValue(formKey) as? List<StudentArchiveAnnexFileBean>
    // A stored ArrayList is appended to in place. Any other list is copied first, so the list in
    // the form is never added to directly, and a missing list starts empty.
    val fileList = when (oldList) {
        null -> ArrayList<StudentArchiveAnnexFileBean>()
        is ArrayList<StudentArchiveAnnexFileBean> -> oldList
        else -> ArrayList(oldList)
    }
    fileList.add(file)
    // The list is written back even when the same instance was changed, so a copied or new list
    // replaces the old form value.
    putForm(formKey, fileList)
    val insertList = mutableListOf<StudentRecordDetailItem<*>>()
    // The new rows get appendId as their parent id and are handed to the helper in one insert.
    // Without an editor helper, the form still gains the file but no row appears.
    addAnnexStudentRecord(insertList, file, formKey, id, appendId, bound)
    detailHelper?.insert(appendId, insertList, scrollTo)
}

internal fun BaseStudentRecordDetailTransition<*>.addAnnexFiles(
    data: MutableList<StudentRecordDetailItem<*>>,
    files: List<StudentArchiveAnnexFileBean>?,
) {
    // No row is added when there are no files.
    if (files.isNullOrEmpty()) return
    // One row is added, whose content is the preview text with a trailing arrow icon and a click
    // span. Tapping it opens StudentAnnexFileDialog with the full file list.
    data.add(SingleTitleContentStudentRecordDetailItem(
        AppContext.context.resources.getString(R.string.student_record_annex_file),
        SpannableStringUtil.appendDrawable(AppContext.context.resources.getString(
            R.string.student_record_annex_file_preview), ContextCompat.getDrawable(
            AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!,
            AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_5)).addClickSpan(
            textColor = ContextCompat.getColor(AppContext.context,
                R.color.app_color_3164f4)) {
            StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let {
                StudentAnnexFileDialog.show(it, files)
            }
        },
        null, 0, true, StudentRecordUtil.defaultItemBound, null, null,
    ))
}

internal fun BaseStudentRecordEditorTransition<*>.setAnnexFileRecords(
    data: MutableList<StudentRecordDetailItem<*>>,
    formKey: String, formValue: List<StudentArchiveAnnexFileBean>?,
    id: Int = genericDefaultId,
    parentId: Int = 0,
    bound: Rect? = StudentRecordUtil.defaultItemBound,
) {
    // A list already in the form takes precedence over formValue, so files added or removed
    // earlier survive a rebuild. formValue itself goes through putFormIfAbsent.
    @Suppress("UNCHECKED_CAST")
    val fileList = getFormValue(formKey) as? List<StudentArchiveAnnexFileBean> ?: formValue
    putFormIfAbsent(formKey, formValue)
    if (fileList.isNullOrEmpty()) return
    fileList.forEach {
        addAnnexStudentRecord(data, it, formKey, id, parentId, bound)
    }
}

private fun BaseStudentRecordEditorTransition<*>.addAnnexStudentRecord(
    data: MutableList<StudentRecordDetailItem<*>>,
    file: StudentArchiveAnnexFileBean,
    formKey: String,
    @IdRes
    id: Int,
    @IdRes
    parentId: Int,
    bound: Rect?,
) {
    // A missing or empty file name is shown as "--". Deleting removes the row first, then removes
    // the file from the form list.
    val item = UploadAnnexStudentRecord(file.fileName.ifNullOrEmpty("--"),
        bound = bound
    ) {
        removeSequence(it)
        removeAnnexFile(formKey, file)
    }
    item.initEditId(id, parentId)
    data.add(item)
}

private fun BaseStudentRecordEditorTransition<*>.removeAnnexFile(
    formKey: String,
    item: StudentArchiveAnnexFileBean,
) {
    @Suppress("UNCHECKED_CAST")
    val fileList = getFormValue(formKey) as? List<StudentArchiveAnnexFileBean>
    if (fileList.isNullOrEmpty()) return
    // A mutable list is edited in place. Otherwise the list is copied without the file and stored
    // again. A file not in the list, compared with equals, leaves the form untouched, and removing
    // the only file stores an empty list.
    if (fileList is MutableList<StudentArchiveAnnexFileBean>) {
        fileList.remove(item)
    } else {
        val index = fileList.indexOf(item)
        if (index < 0) return
        val newList = if (fileList.size == 1) listOf<StudentArchiveAnnexFileBean>()
        else fileList.toMutableList().apply {
            removeAt(index)
        }
        putForm(formKey, newList)
    }
}

internal fun BaseStudentRecordEditorTransition<*>.parseFormValueToCalendar(key: String, format: String): Calendar? {
    // Returns null when the stored value is missing, is not a String, or is empty. Otherwise the
    // result is whatever toDateTry yields when parsing with format.
    return (getFormValue(key) as? String)
        .takeIf { !it.isNullOrEmpty() }
        ?.toDateTry(format)
        ?.toCalendar
}

/**
 * Assigns the editor's content directly. The click handlers above use it to show the text of a
 * choice.
 */
internal fun IStudentRecordEditor.setText(text: CharSequence?) {
    content = text
}

internal fun StudentRecordTitleTextClickableEditor.setTitle(text: CharSequence) {
    title.set(text)
}
