/*
 * Extension helpers for java.util.Date and Calendar: formatting and parsing through patterns that
 * DateUtil turns into a DateFormat, truncating a calendar down to a chosen field, packing a date
 * into an integer year-month-day key and back, and counting day, week, month and hour differences.
 * Every parse goes through safeParse, so bad text gives null or a default string instead of an
 * exception. The truncating and parseYmdKey helpers change the receiver in place. toCalendar and
 * newInstance build a new calendar in the default time zone and locale, which is also the zone
 * used whenever a Date is split into fields.
 */
@file:JvmName("DateUtilKt")

package com.seldevex.app.other.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 依次对日历进行归零的顺序
 */
private val CALENDAR_INDEX = intArrayOf(
    Calendar.YEAR,
    Calendar.MONTH,
    Calendar.DAY_OF_MONTH,
    Calendar.HOUR_OF_DAY,
    Calendar.MINUTE,
    Calendar.SECOND,
    Calendar.MILLISECOND
)

fun Date.format(format: String): String {
    return DateUtil.run { format.toDateFormat.format(this@format) }
}

/**
 * Builds a fresh Calendar from Calendar.getInstance(), so fields are read in the default time zone
 * and locale; the Date itself is not changed.
 */
val Date.toCalendar: Calendar
    get() = Calendar.getInstance().also {
        it.time = this
    }

/**
 * 只保留年月日，其他归零
 */
fun Calendar.keepToDay() {
    // Fields are read before clear(), because clear() unsets every field; the hour, minute, second
    // and millisecond left cleared then read back as zero.
    val y = get(Calendar.YEAR)
    val m = get(Calendar.MONTH)
    val d = get(Calendar.DAY_OF_MONTH)
    clear()
    set(Calendar.YEAR, y)
    set(Calendar.MONTH, m)
    set(Calendar.DAY_OF_MONTH, d)
}

/**
 * 只保留年月日时，其他归零
 */
fun Calendar.keepToHour() {
    val y = get(Calendar.YEAR)
    val m = get(Calendar.MONTH)
    val d = get(Calendar.DAY_OF_MONTH)
    val h = get(Calendar.HOUR_OF_DAY)
    clear()
    set(Calendar.YEAR, y)
    set(Calendar.MONTH, m)
    set(Calendar.DAY_OF_MONTH, d)
    set(Calendar.HOUR_OF_DAY, h)
}

/**
 * 选择性归零
 *
 * 比如只保留年月日，则输入到日即可
 *
 * @param to 输入日历属性，结果为保留该属性及其以前(若能归零)的属性，其他的全部归零
 */
fun Calendar.keepToIndex(to: Int) {
    // The position in CALENDAR_INDEX decides how much survives: for Calendar.HOUR_OF_DAY save is
    // 3, so year, month, day and hour are kept and minute, second and millisecond become zero.
    val save = CALENDAR_INDEX.indexOf(to)
    if (save < 0) {
        // A field outside CALENDAR_INDEX leaves the calendar unchanged once throwInDebug returns.
        throwInDebug { IllegalArgumentException("not contain index") }
        return
    }
    val values = IntArray(save + 1) {
        get(CALENDAR_INDEX[it])
    }
    clear()
    for (i in 0..save) {
        set(CALENDAR_INDEX[i], values[i])
    }
}

/**
 * Works on a new calendar from toCalendar, so the receiver Date is untouched and a new Date is
 * returned.
 */
fun Date.replaceTime(toTime: Date): Date {
    return toCalendar.replaceTime(toTime).time
}

/**
 * Copies only the instant; the copy uses the default time zone and locale, not the receiver's.
 */
val Calendar.newInstance: Calendar
    get() = Calendar.getInstance().also {
        it.timeInMillis = timeInMillis
    }

/**
 * 保留年月日，时分秒替换为 toTime 的时分秒
 */
fun Calendar.replaceTime(toTime: Date): Calendar {
    // Milliseconds end up zero because keepToDay clears them and only hour, minute and second are
    // copied from toTime, read in the default zone; the receiver is changed and returned.
    val timeCalendar = toTime.toCalendar
    keepToDay()
    set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
    set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND))
    return this
}

fun Date?.format(format: String, def: String): String {
    return this?.format(format) ?: def
}

/**
 * A null receiver gives null, and text that fails to parse gives null through safeParse.
 */
fun String?.toDate(format: String): Date? {
    val dateFormat = DateUtil.run { format.toDateFormat }
    if (this == null) {
        return null
    }
    return dateFormat.safeParse(this)
}

fun String?.toDateTry(firstFormat: String): Date? {
    if (this.isNullOrEmpty()) {
        return null
    }
    // firstFormat is tried first; only if it fails does the loop walk DateUtil.formatList in
    // order, stopping at the first pattern that parses.
    var date = DateUtil.run { firstFormat.toDateFormat }.safeParse(this)
    if (date != null) {
        return date
    }
    DateUtil.formatList.let {
        for (f in it) {
            // A candidate pattern is skipped when it equals the input text or is shorter than it.
            if (f != this && f.length >= this.length) {
                date = DateUtil.run { f.toDateFormat }.safeParse(this)
            }
            if (date != null) {
                break
            }
        }
    }
    return date
}

@JvmOverloads
fun String?.dateFormat(toFormat: String, fromFormat: String, def: String = ""): String {
    val to = DateUtil.run { toFormat.toDateFormat }
    val from = DateUtil.run { fromFormat.toDateFormat }
    if (this == null) {
        return def
    }
    // Text that fails to parse falls back to def, the same as null input.
    from.safeParse(this)?.let {
        return to.format(it) ?: def
    }
    return def
}

fun String?.dateFormatTry(toFormat: String, firstFormat: String, def: String = ""): String {
    return this.toDateTry(firstFormat)?.format(toFormat) ?: def
}

fun String?.dateFormatTryNullable(toFormat: String, firstFormat: String): String? {
    return this.toDateTry(firstFormat)?.format(toFormat)
}

/**
 * Catches every Throwable, so any parse failure becomes null; DateFormat.parse reads from the
 * start of the text and may stop before its end, so trailing characters need not make it fail.
 */
fun DateFormat.safeParse(date: String): Date? {
    return try {
        parse(date)
    } catch (e: Throwable) {
        null
    }
}

fun Date?.computeDifferenceHourNullable(other: Date?): Double? {
    if (this == null || other == null) {
        return null
    }
    return computeDifferenceHour(other)
}

/**
 * The difference is absolute, so the order of the dates doesn't matter; the part under an hour is
 * cut to whole minutes, so 1 h 30 min 45 s gives 1 + 30 / 60 = 1.5 and the seconds are dropped.
 */
fun Date.computeDifferenceHour(other: Date): Double {
    val hour = abs(time - other.time)
    val hours = TimeUnit.MILLISECONDS.toHours(hour)
    val residual = hour - TimeUnit.HOURS.toMillis(hours)
    return if (residual <= 0) {
        hours.toDouble()
    } else {
        hours + TimeUnit.MILLISECONDS.toMinutes(residual) / 60.0
    }
}

/**
 * The month is shifted to 1-based before weighting; parseYmdKey undoes the packing with integer
 * division and remainder by the same DateUtil offsets.
 */
val Calendar.ymdKey: Int
    get() = get(Calendar.YEAR) * DateUtil.YMD_KEY_YEAR_OFFSET + (get(Calendar.MONTH) + 1) * DateUtil.YMD_KEY_MONTH_OFFSET + get(Calendar.DAY_OF_MONTH)

val Calendar.ymKey: Int
    get() = get(Calendar.YEAR) * DateUtil.YMD_KEY_YEAR_OFFSET + (get(Calendar.MONTH) + 1) * DateUtil.YMD_KEY_MONTH_OFFSET

/**
 * Only year, month and day are set; the time of day already in the receiver is kept.
 */
fun Calendar.parseYmdKey(key: Int) {
    val y = key / DateUtil.YMD_KEY_YEAR_OFFSET
    set(Calendar.YEAR, y)
    val m = key - y * DateUtil.YMD_KEY_YEAR_OFFSET
    set(Calendar.MONTH, (m / DateUtil.YMD_KEY_MONTH_OFFSET) - 1)
    set(Calendar.DAY_OF_MONTH, m - (m / DateUtil.YMD_KEY_MONTH_OFFSET) * DateUtil.YMD_KEY_MONTH_OFFSET)
}

/**
 * A ymKey carries no day, so the day is set to 1.
 */
fun Calendar.parseYmKey(key: Int) {
    val y = key / DateUtil.YMD_KEY_YEAR_OFFSET
    set(Calendar.YEAR, y)
    set(Calendar.MONTH, (key - y * DateUtil.YMD_KEY_YEAR_OFFSET) / DateUtil.YMD_KEY_MONTH_OFFSET - 1)
    set(Calendar.DAY_OF_MONTH, 1)
}

/**
 * One calendar is reused for both dates, and both are split in the default time zone.
 */
fun Date.isSameDay(other: Date): Boolean {
    val calendar = toCalendar
    var key = calendar.ymdKey
    calendar.time = other
    return key == calendar.ymdKey
}

/**
 * Each calendar is read in its own time zone, so the same instant held in two zones can compare
 * unequal.
 */
fun Calendar.isSameDay(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR)
        && get(Calendar.MONTH) == other.get(Calendar.MONTH)
        && get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
}

/**
 * 获得 end与start之间差距天数 end-start
 */
fun Calendar.getDiffDays(end: Calendar): Int {
    var sy = get(Calendar.YEAR)
    val ey = end.get(Calendar.YEAR)
    if (sy == ey) {
        // In the same year the result is a plain difference of DAY_OF_YEAR, negative when end
        // comes first.
        return end[Calendar.DAY_OF_YEAR] - get(Calendar.DAY_OF_YEAR)
    }
    //获得起始年剩余天数
    val c = Calendar.getInstance()
    c.clear()
    c.set(Calendar.YEAR, sy)
    // Days left in the start year: after clear() c holds only the year, so getActualMaximum gives
    // 365 or 366; from 2023-12-31 to 2024-01-01 this is 365 - 365 + 1 = 1.
    var count = c.getActualMaximum(Calendar.DAY_OF_YEAR) - get(Calendar.DAY_OF_YEAR)
    //加上结束年已经过天数
    count += end[Calendar.DAY_OF_YEAR]
    if (sy == ey - 1) {
        return count
    }
    //若起始年与结束年中间相差超过1年，则计算这些年的天数
    for (i in 0 until ey - sy - 1) {
        sy++
        c.set(Calendar.YEAR, sy)
        count += c.getActualMaximum(Calendar.DAY_OF_YEAR)
    }
    return count
}

var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) {
        set(Calendar.YEAR, value)
    }

/**
 * Zero-based as in Calendar.MONTH, with January as 0.
 */
var Calendar.month: Int
    get() = get(Calendar.MONTH)
    set(value) {
        set(Calendar.MONTH, value)
    }

var Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) {
        set(Calendar.DAY_OF_MONTH, value)
    }

var Calendar.dayOfWeek: Int
    get() = get(Calendar.DAY_OF_WEEK)
    set(value) {
        set(Calendar.DAY_OF_WEEK, value)
    }

var Calendar.weekOfYear: Int
    get() = get(Calendar.WEEK_OF_YEAR)
    set(value) {
        set(Calendar.WEEK_OF_YEAR, value)
    }

var Calendar.weekOfMonth: Int
    get() = get(Calendar.WEEK_OF_MONTH)
    set(value) {
        set(Calendar.WEEK_OF_MONTH, value)
    }

fun Calendar.diffMonthCount(end: Calendar): Int {
    // Throws IllegalArgumentException when end is earlier than the receiver.
    require(timeInMillis <= end.timeInMillis)
    val sy = year
    val ey = end.year
    if (sy == ey) {
        return end.month - month
    }
    // getActualMaximum(MONTH) is the last zero-based month, 11 for a Gregorian calendar, so
    // November 2023 to February 2024 gives 11 - 10 + 1 + 1 = 3; the day within each month is
    // ignored.
    var count = getActualMaximum(Calendar.MONTH) - month + end.month + 1
    val dy = ey - sy
    if (dy == 1) {
        return count
    }
    // Each full year between the two adds 12 months.
    count += (dy - 1) * 12
    return count
}

/**
 * WEEK_OF_YEAR counted within the calendar year: late-December days that already belong to week 1
 * of the next year count on after this year's last week, and early-January days still in the last
 * week of the year before count as week 0.
 */
private val Calendar.weekInYear: Int
    get() = when {
        month == Calendar.DECEMBER && weekOfYear == 1 -> getActualMaximum(Calendar.WEEK_OF_YEAR) + 1
        month == Calendar.JANUARY && weekOfYear >= 52 -> 0
        else -> weekOfYear
    }

fun Calendar.diffWeekCount(end: Calendar): Int {
    require(timeInMillis <= end.timeInMillis)
    var sy = year
    val ey = end.year
    if (sy == ey) {
        return end.weekInYear - weekInYear
    }
    // Weeks left in the start year plus the end's week number, both taken from weekInYear so a
    // boundary week is placed in its own calendar year.
    var count = getActualMaximum(Calendar.WEEK_OF_YEAR) - weekInYear + end.weekInYear
    //计算起始年到结束年之间各年的周数
    val sTime = timeInMillis
    // The receiver serves as scratch: after clear(), setting only the year makes it 1 January of
    // that year for getActualMaximum, and its saved instant is put back afterwards.
    clear()
    repeat(ey - sy - 1) {
        sy++
        year = sy
        count += getActualMaximum(Calendar.WEEK_OF_YEAR)
    }
    timeInMillis = sTime
    return count
}
