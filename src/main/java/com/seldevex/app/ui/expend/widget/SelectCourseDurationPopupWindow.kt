/*
 * Shows a popup with four wheels for picking a course's start and end time on a single date,
 * capped at a maximum duration. Times are held as milliseconds since midnight. The calendar date
 * is latched separately in mYear, mMonth and mDay and is combined with the wheel values only when
 * the user confirms. Every change to the start time, the end hour or the maximum calls
 * recomputeEndTimeRange, which rebuilds the end-hour and end-minute lists so that only ends after
 * the start and within the maximum can be picked. On confirm, the current items of all four wheels
 * are read directly and passed to the callback as two Dates.
 */
package com.seldevex.app.ui.expend.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.seldevex.app.R
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.keepToHour
import com.seldevex.app.other.util.showToast
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The callback receives the chosen start and end on the latched date; the popup dismisses itself
 * only when the callback returns true, so returning false keeps it open after a rejected choice.
 */
class SelectCourseDurationPopupWindow(context: Context, private val callback: (Date, Date) -> Boolean) :
    PopupWindow(context) {
    /**
     * Milliseconds since midnight, not epoch time; -1 only until the constructor's setTime call
     * replaces them.
     */
    private var selectedBeginTime: Long = -1
    private var selectedEndTime: Long = -1

    /**最大课时长度（毫秒）*/
    private var maxRange: Long = DEFAULT_MAXIMUM_TIME_MILLIS

    /**
     * A year of zero or less means no date has been latched yet; checkDate then copies the date
     * from the next calendar it is given.
     */
    private var mYear = -1
    private var mMonth = -1
    private var mDay = -1

    private val mContentView: View
    private val beginHourView: WheelView
    private val beginMinuteView: WheelView
    private val endHourView: WheelView
    private val endMinuteView: WheelView
    private val tvTimeHint: TextView

    /**
     * Views must be found before initListener and initWheelView use them. The begin wheels must
     * have data before setTime scrolls them, and tvTimeHint must exist before updateMaxRangeHint
     * runs.
     */
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mContentView = View.inflate(context, R.layout.pupup_select_course_duration, null)
        mContentView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView = mContentView
        beginHourView = mContentView.findViewById(R.id.picker_start_time_hour)
        beginMinuteView = mContentView.findViewById(R.id.picker_start_time_minute)
        endHourView = mContentView.findViewById(R.id.picker_end_time_hour)
        endMinuteView = mContentView.findViewById(R.id.picker_end_time_minute)
        tvTimeHint = mContentView.findViewById(R.id.tv_time_hint)
        initListener(mContentView)
        initWheelView()
        // The initial start and end are the current time after keepToHour, passed as epoch millis,
        // so setTime shrinks them and latches today's date.
        val instance = Calendar.getInstance()
        instance.keepToHour()
        val timeInMillis = instance.timeInMillis
        setTime(timeInMillis, timeInMillis)
        updateMaxRangeHint()

    }

    /**
     * Returns midnight of the latched date: clear() resets every field, and only year, month and
     * day are set again. If no date is latched yet, today is latched first.
     */
    private fun getEmptyCalendar(): Calendar {
        var calendar = Calendar.getInstance()
        checkDate(calendar)
        calendar.clear()
        calendar.set(Calendar.YEAR, mYear)
        calendar.set(Calendar.MONTH, mMonth)
        calendar.set(Calendar.DAY_OF_MONTH, mDay)
        return calendar
    }

    /**
     * Only toggles visibility of the hint; its text is kept up to date separately by
     * updateMaxRangeHint.
     */
    var showMaxRangeHint: Boolean
        get() {
            return tvTimeHint.visibility == View.VISIBLE
        }
        set(value) {
            tvTimeHint.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * 设置最大Duration
     */
    fun setMaxDuration(duration: Long, unit: TimeUnit = TimeUnit.HOURS) {
        // Negative durations become 0. With a maximum of 0, the end is pinned to the start by
        // recomputeEndTimeRange.
        this.maxRange = unit.toMillis(max(0L, duration))
        recomputeEndTimeRange()
        updateMaxRangeHint()
    }

    /**
     * 当且仅当最大Duration的值发生变化的时候，才会启动设置程序，避免屏幕刷新
     */
    fun checkSetMaxDuration(duration: Long, unit: TimeUnit = TimeUnit.HOURS): Boolean {
        // Values above four hours are cut to DEFAULT_MAXIMUM_TIME_MILLIS before comparing, so
        // asking for 6 hours when the maximum is already 4 returns false and changes nothing.
        val newMaxRangeMillis = duration.let {
            val tempValue = unit.toMillis(it)
            return@let if (tempValue > DEFAULT_MAXIMUM_TIME_MILLIS) DEFAULT_MAXIMUM_TIME_MILLIS else tempValue
        }
        if (newMaxRangeMillis == getMaxDuration(TimeUnit.MILLISECONDS)) return false
        setMaxDuration(newMaxRangeMillis, TimeUnit.MILLISECONDS)
        return true
    }

    fun getMaxDuration(unit: TimeUnit = TimeUnit.MILLISECONDS) = unit.convert(maxRange, TimeUnit.MILLISECONDS)

    /**
     * Accepts either a time of day or an epoch time. Any value above 24 hours is taken as epoch
     * and reduced to its hour and minute.
     */
    fun setTime(start: Long, end: Long, startUnit: TimeUnit = TimeUnit.MILLISECONDS, endUnit: TimeUnit = TimeUnit.MILLISECONDS) {
        selectedBeginTime = startUnit.toMillis(start)
        selectedEndTime = endUnit.toMillis(end)
        // Resetting mYear makes shrinkTime latch the date of the start time. The end time does not
        // reset it, so an epoch end on another day still uses the start's date.
        if (selectedBeginTime > maxDayTime) {
            mYear = -1
            selectedBeginTime = shrinkTime(selectedBeginTime)
        }
        if (selectedEndTime > maxDayTime) {
            selectedEndTime = shrinkTime(selectedEndTime)
        }
        // These copies are taken after shrinking, so the restored values are times of day.
        val tempEndTime = selectedEndTime
        val tempBeginTime = selectedBeginTime
        recomputeEndTimeRange()
        scrollToTarget(selectedBeginTime, beginHourView, beginMinuteView)
        scrollToTarget(selectedEndTime, endHourView, endMinuteView)
        //wheelView 滚动时会响应回调并改动选中时间，故需要重新设置回来。
        selectedEndTime = tempEndTime
        selectedBeginTime = tempBeginTime
        // Runs again after 100 ms so the end wheels reflect the restored end time once the earlier
        // scrolls and their callbacks have settled.
        endHourView.postDelayed({
            recomputeEndTimeRange()
            scrollToTarget(selectedEndTime, endHourView, endMinuteView)
        }, 100)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Before the first layout the content height is 0, so it is measured at screen width with
        // the screen height as the upper limit.
        val measuredHeight = mContentView.let {
            if (it.height <= 0) {
                val metrics = anchor.resources.displayMetrics
                mContentView.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
                )
                mContentView.measuredHeight
            } else it.height
        }

        // How far the popup bottom would pass the screen bottom, keeping an extra dp_50 margin.
        // For example, with the anchor at y=1500, content 600 px, a 1920 px screen and a 150 px
        // margin, the shortfall is 330 and the popup is lifted by 330 px.
        val shortfall =
            location[1] + measuredHeight - anchor.resources.displayMetrics.heightPixels + getResDimen(
                R.dimen.dp_50
            )

        if (shortfall > 0) {
            super.showAsDropDown(anchor, xoff, yoff - shortfall, gravity)
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }
    }

    /**时间缩减到时 + 分钟  的时间长度*/
    private fun shrinkTime(time: Long): Long {
        // Latches the date of this time if none is latched, then returns only its hour and minute
        // as millis; seconds are dropped.
        val calendar = Calendar.getInstance().also {
            it.timeInMillis = time
        }
        checkDate(calendar)
        return (TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY).toLong())
                + TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE).toLong()))
    }

    private fun updateMaxRangeHint() {
        // Splits the maximum into whole hours and leftover minutes. 90 minutes gives hour 1 and
        // minute 30, shown as "1.5"; 4 hours gives "4". Leftover seconds are ignored.
        val hour = TimeUnit.MILLISECONDS.toHours(maxRange).toInt()
        val minute = TimeUnit.MILLISECONDS.toMinutes(maxRange).toInt() - hour * 60

        val maxHours = if (minute > 0) {
            String.format(
                "%.1f", hour.toDouble() + minute.toDouble() /
                        TimeUnit.HOURS.toMinutes(1)
            )
        } else {
            hour.toString()
        }
        tvTimeHint.text =
            tvTimeHint.context.getString(R.string.addition_expend_recorder_course_max_duration_format, maxHours)

    }

    private fun scrollToTarget(time: Long, hourView: WheelView, minuteView: WheelView) {
        // Integer division gives the hour; the remainder in minutes picks the minute item. Both
        // are looked up by value in the wheel data, not by position.
        val hour = TimeUnit.HOURS.convert(time, TimeUnit.MILLISECONDS)
        hourView.data?.indexOf(hour.toInt())?.let {
            hourView.scrollTo(it)
        }

        val mill = time - TimeUnit.HOURS.toMillis(hour)
        val minutes = TimeUnit.MINUTES.convert(mill, TimeUnit.MILLISECONDS)
        minuteView.data?.indexOf(minutes.toInt())?.let {
            minuteView.scrollTo(it)
        }
    }

    private fun updateBeginTime() {
        // If either begin wheel has no current item, the function returns without touching
        // selectedBeginTime or the end range.
        selectedBeginTime = (beginHourView.currentItem as Int?)?.let {
            val minutes = (beginMinuteView.currentItem as Int?) ?: return
            return@let TimeUnit.HOURS.toMillis(it.toLong()) + TimeUnit.MINUTES.toMillis(
                minutes.toLong()
            )
        } ?: return
        recomputeEndTimeRange()
    }

    private fun updateEndTime() {
        // The end time is updated only when both end wheels have items, but the end range is
        // recomputed in every case.
        val hour = endHourView.currentItem as Int?
        val minutes = endMinuteView.currentItem as Int?

        if (hour != null && minutes != null) {
            selectedEndTime = TimeUnit.HOURS.toMillis(hour.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
        }
        recomputeEndTimeRange()
    }


    private fun onConfirm() {
        // The end minute comes straight from its wheel; selectedEndTime is not used here.
        val startHour = beginHourView.currentItem as Int? ?: return
        val startMinute = beginMinuteView.currentItem as Int? ?: return
        val endHour = endHourView.currentItem as Int? ?: return
        val endMinute = endMinuteView.currentItem as Int? ?: return

        // Hour 24 appears in the end-hour list when start plus maximum reaches midnight. Its only
        // minute is 0, which cannot be a time on the latched date.
        if (endHour == 24) {
            showToast("结束时间无效,请选23:59")
            return
        }

        val startTime = getEmptyCalendar().also {
            it.set(Calendar.HOUR_OF_DAY, startHour)
            it.set(Calendar.MINUTE, startMinute)
        }
        val endTime = getEmptyCalendar().also {
            it.set(Calendar.HOUR_OF_DAY, endHour)
            it.set(Calendar.MINUTE, endMinute)
        }

        // Both Dates use the same latched day, so the end is always on the start's date.
        if (callback(startTime.time, endTime.time)) {
            dismiss()
        }
    }

    /**
     * 重新计算结束时间时间范围
     */
    private fun recomputeEndTimeRange() {
        // End limits: bound is start plus maximum, capped at midnight; start is one minute after
        // the begin time. For a begin of 10:30 and a 4 hour maximum, start is 10:31 and bound is
        // 14:30.
        val bound = min(selectedBeginTime + maxRange, maxDayTime)
        val min = TimeUnit.MINUTES.convert(selectedBeginTime, TimeUnit.MILLISECONDS) + 1
        val start = min(TimeUnit.MINUTES.toMillis(min), bound)
        // The end time is kept only while start <= end <= bound. Otherwise it jumps to start.
        if (!(start <= selectedEndTime && selectedEndTime <= bound)) {
            selectedEndTime = start //校正 结束时间
        }
        // Continuing the example, the end hours are 10 to 14. Near midnight, a begin of 22:00
        // gives a bound of 24:00 and hours 22 to 24.
        val startHour = TimeUnit.HOURS.convert(start, TimeUnit.MILLISECONDS).toInt()
        val hour = TimeUnit.HOURS.convert(bound, TimeUnit.MILLISECONDS).toInt() //结束的最大小时数


        val minuteStart: Int
        val minuteEnd: Int

        val itemList = endHourView.data
        // The list is replaced only when its ends differ, so unchanged ranges do not reset the
        // wheel.
        if (itemList == null || itemList.isEmpty() || !(itemList.first() == startHour && itemList.last() == hour)) {
            endHourView.data = IntRange(startHour, hour).toList()

        }

        val endTimeHourCurrentItem = endHourView.currentItem as Int?
        val beginHour = TimeUnit.HOURS.convert(selectedBeginTime, TimeUnit.MILLISECONDS).toInt()
        // Picks the minute range from the current end hour. If it is the begin hour, the range
        // starts after the begin minute. If it is the bound's hour, the range ends at the bound's
        // minute. Otherwise it is 0 to 59. In the example, hour 10 gives 31 to 59, hour 14 gives 0
        // to 30, and hours 11 to 13 give 0 to 59.
        if (endTimeHourCurrentItem == null || endTimeHourCurrentItem != beginHour) {
            if (endTimeHourCurrentItem == null || endTimeHourCurrentItem != hour) {
                minuteStart = MINUTE_BEGIN
                minuteEnd = MINUTE_END
            } else {
                minuteStart = MINUTE_BEGIN
                minuteEnd = TimeUnit.MINUTES.convert(
                    bound - TimeUnit.HOURS.toMillis(hour.toLong()),
                    TimeUnit.MILLISECONDS
                ).toInt()
            }
        } else {
            minuteStart = TimeUnit.MINUTES.convert(
                start - TimeUnit.HOURS.toMillis(startHour.toLong()),
                TimeUnit.MILLISECONDS
            ).toInt()
            // Minutes available from start to bound. If there are none, only the start minute is
            // offered. Otherwise the range ends at start plus that count, but never past 59.
            val max = TimeUnit.MINUTES.convert(bound - start, TimeUnit.MILLISECONDS).toInt()
            minuteEnd = if (max <= 0) {
                minuteStart
            } else {
                if (max < MINUTE_END) min(max + minuteStart, MINUTE_END) else MINUTE_END
            }
        }
        //分钟数据未变化时不重新设置，避免重复刷新
        val minuteList = endMinuteView.data
        if (minuteList == null || minuteList.isEmpty() || !(minuteList.first() == minuteStart && minuteList.last() == minuteEnd)) {
            // For a full range, the begin wheel's own list object is reused instead of building a
            // new one.
            endMinuteView.data = if (minuteStart == MINUTE_BEGIN && minuteEnd == MINUTE_END) beginMinuteView.data else IntRange(minuteStart, minuteEnd).toList()

        }

    }

    private fun initWheelView() {
        // Pads single digits with a zero, so 5 shows as "05"; values are assumed to be Int.
        val wheelFormatter = WheelFormatter {
            val value = it as Int
            if (value < 10) "0$it" else value.toString()
        }

        beginHourView.setFormatter(wheelFormatter)
        beginHourView.setData(IntRange(HOUR_BEGIN, HOUR_END).toList())

        endHourView.setFormatter(wheelFormatter)

        beginMinuteView.setFormatter(wheelFormatter)
        beginMinuteView.setData(IntRange(MINUTE_BEGIN, MINUTE_END).toList())

        endMinuteView.setFormatter(wheelFormatter)

        // Only selection events matter: the begin wheels update the start and the end-hour wheel
        // updates the end. The end-minute wheel gets a formatter but no listener.
        beginHourView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelLoopFinished(view: WheelView) {
            }

            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                updateBeginTime()
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }
        })

        beginMinuteView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelLoopFinished(view: WheelView) {
            }

            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                updateBeginTime()
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }
        })

        endHourView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelLoopFinished(view: WheelView) {
            }

            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                updateEndTime()
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }
        })
    }

    private fun initListener(view: View) {
        // Clicks that isSingleClick rejects are dropped before the id is checked.
        val clickListener = View.OnClickListener { v ->
            if (!v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) return@OnClickListener
            when (v.id) {
                R.id.btn_cancel -> {
                    dismiss()
                }
                R.id.btn_confirm -> {
                    onConfirm()
                }
            }
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(clickListener)
    }

    private fun checkDate(calendar: Calendar) {
        // Overwrites the date only while none is latched, so later calls keep the first date seen.
        if (mYear <= 0) {
            mYear = calendar.get(Calendar.YEAR)
            mMonth = calendar.get(Calendar.MONTH)
            mDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    companion object {
        private const val HOUR_BEGIN = 0
        private const val HOUR_END = 23
        private const val MINUTE_BEGIN = 0
        private const val MINUTE_END = 59

        /**
         * Default maximum of 4 hours; checkSetMaxDuration also never goes above it.
         */
        val DEFAULT_MAXIMUM_TIME_MILLIS = TimeUnit.HOURS.toMillis(4)

        /**
         * Serves two roles: it is the cutoff above which setTime treats values as epoch millis,
         * and it is the latest end that recomputeEndTimeRange allows.
         */
        private val maxDayTime = TimeUnit.HOURS.toMillis(24)
    }
}
