/*
 * Turns a list of month entries into a map of day objects for the calendar view, and caches each
 * entry's day list so it can be looked up later by date. createMonthData keeps only entries whose
 * date text passes a pattern and parses that text with monthFormat. For each kept entry it builds
 * a Calendar, passes the entry and the Calendar to the listener, and stores the day list in a
 * SparseArray keyed by an integer day key. The array is cached under the requested year and month,
 * so getDayData returns data only after createMonthData has run for that month.
 */
package com.seldevex.app.ui.expend.data

import android.util.SparseArray

import androidx.collection.ArrayMap
import androidx.collection.LruCache

import com.haibin.calendarview.Calendar
import com.seldevex.app.model.data.ICalendarMonthData
import com.seldevex.app.other.util.DateUtil

import java.text.DateFormat
import java.util.Calendar as JavaCalendar
import java.util.regex.Pattern

class CalendarViewDataParse<M : ICalendarMonthData<D>, D>
constructor(
    /**
     * 根据M中获取的种种数据获取对应的 Calendar
     * @param M 月数据的类型泛型
     * @param D 天数据的类型泛型
     */
    private val monthFormat: String = "yyyy-MM-dd",
    private val onViewCalendarCreateListener: (M, Calendar) -> Unit,
) {

    /**
     * This is a getter, so it is evaluated again through DateUtil on every access.
     */
    private val monthFormatter: DateFormat get() = with(DateUtil) { monthFormat.toDateFormat }

    private val supportDateFormatPattern: Pattern

    /**
     * Holds the day lists of up to three months, keyed by createMonthKey; an evicted month reads
     * as empty in getDayData.
     */
    private val mCache = LruCache<Int, SparseArray<List<D>?>>(3)

    init {
        // With the default format, only text with a four-digit year, a one- or two-digit month and
        // a two-digit day passes; any other format accepts every non-empty string.
        val regular = if ("yyyy-MM-dd" == monthFormat) "^\\d{4}-\\d{1,2}-\\d{2}$" else ".+"
        supportDateFormatPattern = Pattern.compile(regular)
    }

    private fun getToViewCalendar(tempTime: JavaCalendar): Calendar {
        return Calendar().apply {
            year = tempTime[JavaCalendar.YEAR]
            // Java months are zero-based, while the view Calendar and both keys use one-based
            // months.
            month = tempTime[JavaCalendar.MONTH] + 1
            day = tempTime[JavaCalendar.DAY_OF_MONTH]
        }
    }

    /**
     * 根据原始的月数据创建一个对应的日期视图映射表，用于日期视图的展现
     *
     * @param data 原始的月数据
     * @return key：日期；value：对应的日期视图
     */
    fun createMonthData(year: Int, month: Int, data: List<M>?): Map<String, Calendar> {
        if (data.isNullOrEmpty()) {
            // Caching an empty array makes later getDayData calls for this month return empty
            // lists rather than a previously cached month's data.
            putMonthCache(year, month, SparseArray())
            return emptyMap()
        }
        val result: MutableMap<String, Calendar> = ArrayMap(data.size)
        val days = SparseArray<List<D>?>(31)
        val tempTime = JavaCalendar.getInstance()
        val matcher = supportDateFormatPattern.matcher("")
        for (message in data) {
            val monthDate = message.month
            // One matcher is reused through reset; entries with null, empty or non-matching text
            // are skipped.
            if (monthDate.isNullOrEmpty() || !matcher.reset(monthDate).matches()) {
                continue
            }
            val date = monthFormatter.parse(monthDate)
            tempTime.time = date
            // Entries that parse to the same day overwrite each other, both here and in result.
            days.put(createDayKey(tempTime), message.days ?: emptyList())
            val calendar = getToViewCalendar(tempTime)
            // 通过回调将月数据与对应的日期视图交给调用者处理
            onViewCalendarCreateListener(message, calendar)
            result[calendar.toString()] = calendar
        }
        // If no entry passed, any array already cached for this month is left in place.
        if (days.size() != 0) {
            putMonthCache(year, month, days)
        }
        return result
    }

    fun getDayData(day: Calendar): List<D> {
        return getDayData(day.year, day.month, day.day)
    }

    fun getDayData(year: Int, month: Int, day: Int): List<D> {
        val days = mCache[createMonthKey(year, month)]
        if (days == null) {
            return emptyList()
        } else {
            return days[createDayKey(year, month, day)] ?: emptyList()
        }
    }

    /**
     * 以 year * 10000 + month * 100 作为月份的 key
     */
    private fun createMonthKey(year: Int, month: Int): Int {
        return createDayKey(year, month, 0)
    }

    /**
     * 以 year * 10000 + month * 100 + day 作为日期的 key
     */
    private fun createDayKey(calendar: JavaCalendar): Int {
        return createDayKey(
            calendar[JavaCalendar.YEAR],
            calendar[JavaCalendar.MONTH] + 1,
            calendar[JavaCalendar.DAY_OF_MONTH]
        )
    }

    private fun putMonthCache(year: Int, month: Int, days: SparseArray<List<D>?>) {
        mCache.put(createMonthKey(year, month), days)
    }

    private fun createDayKey(year: Int, month: Int, day: Int): Int {
        // The month takes the hundreds digits and the day the ones digits, so each date maps to
        // its own integer.
        return year * 10000 + month * 100 + day
    }
}
