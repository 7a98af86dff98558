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

/**
 * Shared helpers for student record editing; it holds process-wide state: the id counter, the
 * phone pattern and the picker cache.
 */
object StudentRecordEditUtil {

    //具备自增的id
    val createId: Int
        get() = atoInt.incrementAndGet()

    /**
     * Starts at 0, so the first createId is 1; increments are atomic, so concurrent callers never
     * get the same id.
     */
    private val atoInt = AtomicInteger()


    //region 关于手机号判定
    fun isValidPhone(phone: String): Boolean {
        // Cheap length check first, so the regex only runs on 11-character input.
        if (phone.length != 11) {
            return false
        }
        // The pattern is built lazily under a lock and stored only if no other thread stored one
        // first; it matches "1" followed by ten digits.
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
        val startCal = Calendar.getInstance()
        // clear() zeroes the time fields, so the result is 1900-01-01 at midnight.
        startCal.clear()
        startCal[Calendar.YEAR] = 1900
        startCal[Calendar.MONTH] = 0
        startCal[Calendar.DAY_OF_MONTH] = 1
        return startCal
    }

    /**
     * 创建以当前年份+指定年份数的时间结尾
     */
    fun createEndCalendar(offsetYearCount: Int): Calendar {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Clearing drops the time, so with year 2024 and offset 2 the result is 2026-12-31 00:00.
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
        val endCal = Calendar.getInstance()
        val year = endCal[Calendar.YEAR]
        val month = endCal[Calendar.MONTH]
        endCal.clear()
        endCal[Calendar.YEAR] = year
        // Month + 1 can be 12 in December; the lenient Calendar rolls it into next January. One
        // day back gives the month's last day, e.g. February 2024 gives Mar 1, then Feb 29.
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
        // Pickers with equal hashes share one delegate. Hours and minutes are not part of the key.
        val thisHashCode = Objects.hash(
            context, itemVisCount, type.contentHashCode(),
            this.getSketchyHash(startCalendar),
            this.getSketchyHash(endCalendar),
            this.getSketchyHash(selectDate)
        )
        var delegate: LifecycleTimePickerDelegate? = null
        // Entries are weak, so a delegate is reused only while something else still holds it;
        // otherwise a new one is built and cached.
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
            // A reused delegate keeps its original calendars; only the result callback is
            // replaced.
            delegate!!.setListener(result)
        }
        delegate!!.show()
    }

    private val mCache = SparseArray<WeakReference<Any>>()

    private fun getSketchyHash(sketchyHash: Calendar): Int {
        // This is a coarse key of year × month × day, e.g. 2024, month 5, day 10 gives 121440.
        // Different dates with the same product share a key.
        return sketchyHash[Calendar.YEAR] * sketchyHash[Calendar.MONTH] * sketchyHash[Calendar.DAY_OF_MONTH]
    }

    fun showYMDHMPickerDialog(
        context: ComponentActivity, itemVisCount: Int = 4,
        startCalendar: Calendar = StudentRecordEditUtil.getYear1900(),
        endCalendar: Calendar = Calendar.getInstance(),
        selectDate: Calendar? = null,
        result: (Date) -> Unit
    ) {
        // These flags differ from showYMDPickerDialog's flags, so the two pickers get different
        // cache keys.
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
        // "files/a.pdf" gives "a.pdf". A url with no '/' keeps the whole url, and one ending in
        // '/' gives an empty name.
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
    const val COMMIT_TYPE = "commit_type"
    //endregion

    //region 编辑器的类型

    fun getImeOptionsDecimalNum() = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    fun getImeOptionsMultiLine() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    //endregion
}
