/*
 * Date helpers: pattern constants, a per-thread cache of DateFormat objects keyed by pattern, H:m
 * parsing, date and time merging, and a same-day test. Calendar and SimpleDateFormat are used with
 * the default time zone and locale.
 */
package com.seldevex.app.other.util

import androidx.collection.SimpleArrayMap
import com.seldevex.app.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtil {

    // 年缩减 年月日组成的id值
    const val YMD_KEY_YEAR_OFFSET = 10000
    // 月缩减 年月日组成的id值
    const val YMD_KEY_MONTH_OFFSET = 100

    const val YYYY_MM_BIAS = "yyyy/MM"
    const val YYYY_MM_DD_BIAS = "yyyy/MM/dd"
    const val YYYY_MM_DD_HH_MM_BIAS = "yyyy/MM/dd HH:mm"
    const val YYYY_MM_DD_HH_MM_SS_BIAS = "yyyy/MM/dd HH:mm:ss"

    const val YYYYdontMMdontDD = "yyyy.MM.dd"

    const val YYYY_MM = "yyyy-MM"
    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    const val HH_MM = "HH:mm"
    const val HH_MM_SS = "HH:mm:ss"
    const val YYYYMMDDHHMMSS = "yyyyMMdd_HHmmss"

    @JvmStatic
    fun getCN_YYYY_MM_DD(): String = getResString(R.string.common_date_format_year_month_day_chinese)

    /**
     * Dash and slash pattern pairs, from year-month up to seconds.
     */
    val formatList =
        arrayOf(
                YYYY_MM, YYYY_MM_BIAS,
                YYYY_MM_DD, YYYY_MM_DD_BIAS,
                YYYY_MM_DD_HH_MM, YYYY_MM_DD_HH_MM_BIAS,
                YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD_HH_MM_SS_BIAS
        )

    /**
     * Accepts one or two digits on each side, e.g. "9:30" gives 9 h + 30 min = 34,200,000 ms; any
     * other text gives 0, and values are not range-checked.
     */
    fun hmToMillis(hm: String): Long {
        val timeRegex = Regex("\\d{1,2}:\\d{1,2}")
        if (timeRegex.matches(hm)) {
            val split = hm.split(":")
            return TimeUnit.HOURS.toMillis(split[0].toLong()) + TimeUnit.MINUTES.toMillis(split[1].toLong())
        }
        return 0

    }

    /**
     * Compares year*10000 + month*100 + day keys for now and the input, so month 3, day 5 ends in
     * 0305; the current key is read before the shared Calendar's time is changed.
     */
    fun isCurrentDay(timeInMillis: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        val currentKey = currentCalendar.get(Calendar.YEAR) * YMD_KEY_YEAR_OFFSET + (currentCalendar.get(Calendar.MONTH) + 1) * YMD_KEY_MONTH_OFFSET + currentCalendar.get(Calendar.DAY_OF_MONTH)
        currentCalendar.timeInMillis = timeInMillis
        val inputKey = currentCalendar.get(Calendar.YEAR) * YMD_KEY_YEAR_OFFSET + (currentCalendar.get(Calendar.MONTH) + 1) * YMD_KEY_MONTH_OFFSET + currentCalendar.get(Calendar.DAY_OF_MONTH)
        return currentKey == inputKey
    }


    /**
     * Each thread gets its own map, so a cached SimpleDateFormat is only used by the thread that
     * created it.
     */
    private val cacheMap = ThreadLocal<SimpleArrayMap<String, DateFormat>>()

    private fun initCacheMap() {
        if (cacheMap.get() == null) {
            cacheMap.set(SimpleArrayMap())
        }
    }

    /**
     * Creates the thread's map on first use, then returns the cached format for this pattern or
     * builds and stores one.
     */
    val String.toDateFormat: DateFormat
        get() {
            initCacheMap()
            val dateFormatMap = cacheMap.get()!!
            val cacheFormat = dateFormatMap[this]
            if (cacheFormat != null) {
                return cacheFormat
            }
            return SimpleDateFormat(this, Locale.getDefault()).also { dateFormatMap.put(this, it) }
        }

    fun currentDate(format: String): String {
        return Date().format(format)
    }

    /**
     * 需要(endYear>startYear)
     */
    fun weekCount(startYear: Int, endYear: Int): Int {
        // Throws IllegalArgumentException unless startYear < endYear; years from startYear up to
        // but not including endYear are summed, and clear() leaves only the year field set.
        require(startYear < endYear)
        val calendar = Calendar.getInstance()
        calendar.clear()
        val yearCount = endYear - startYear
        var countResult = 0
        repeat(yearCount) {
            val tempYear = startYear + it
            calendar.set(Calendar.YEAR, tempYear)
            countResult += calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
        }
        return countResult
    }

    /**
     * Takes the day from dateString and hour and minute from timeString with seconds zeroed, e.g.
     * "08:15" ends the result in "08:15:00"; input not matching the patterns makes parse throw
     * ParseException.
     */
    fun mergeDateTime(dateString: String, timeString: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val simpleTimeFormat = SimpleDateFormat("HH:mm")

        val resultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val parseDate = simpleDateFormat.parse(dateString)
        val parseTime = simpleTimeFormat.parse(timeString)

        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = parseDate

        val timeCalendar = Calendar.getInstance()
        timeCalendar.time = parseTime

        dateCalendar[Calendar.HOUR_OF_DAY] = timeCalendar[Calendar.HOUR_OF_DAY]
        dateCalendar[Calendar.MINUTE] = timeCalendar[Calendar.MINUTE]
        dateCalendar[Calendar.SECOND] = 0

        return resultFormat.format(dateCalendar.time)

    }
}
