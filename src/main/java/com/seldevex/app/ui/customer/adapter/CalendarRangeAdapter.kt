/*
 * Shows a scrollable list of calendar months for picking a date range, with two rows per month. An
 * even position is a header with the month title and week bar, and the odd one after it is that
 * month's grid. CalendarListViewHelper holds the range, selection and style taken from a
 * CalendarView inflated from a config layout, and it sets up each created week bar and month view.
 * setRange resets the cached count, while setSelected and scrollTo scroll the attached
 * RecyclerView to a month.
 */
package com.seldevex.app.ui.customer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.BaseMonthView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarListViewHelper
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.WeekBar
import com.seldevex.app.R
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.resStringArray
import java.lang.ref.WeakReference

/**
 * 选择日期范围日历适配器
 */
class CalendarRangeAdapter(context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        private const val TYPE_HEADER = 10
        private const val TYPE_CONTENT = 11
    }

    /**
     * Cached row count, recomputed in getItemCount only while mItemCountInvalided is true.
     */
    private var mItemCount: Int = 0
    private var mItemCountInvalided: Boolean = true

    private val calendarViewHelper = CalendarListViewHelper(
        View.inflate(context, R.layout.view_calendar_range_selected_config, null).findViewById<CalendarView>(R.id.cv_calendar_view))

    /** 中文月份 */
    private val monthChinese = R.array.common_array_month_chinese.resStringArray
    /**
     * Weak so the adapter does not keep the list alive. It is null when detached, and scrolling is
     * then skipped.
     */
    private var recyclerViewWeakReference: WeakReference<RecyclerView>? = null

    /**
     * Delegates to the helper's property, so reads and writes go straight to it.
     */
    var onCalendarRangeSelectListener by calendarViewHelper::onCalendarRangeSelectListener

    fun setRange(min: Calendar, max: Calendar) {
        calendarViewHelper.setRange(min, max)
        mItemCountInvalided = true
        notifyDataSetChanged()
    }

    fun setSelected(start: Calendar, end: Calendar) {
        // Scrolls only when the helper's setSelected returns true.
        if (calendarViewHelper.setSelected(start, end)) {
            // 跳转
            scrollToInner(start)
        }
    }

    fun scrollTo(calendar: Calendar) {
        if (calendarViewHelper.isCalendarInRange(calendar)) {
            // 跳转
            scrollToInner(calendar)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewWeakReference = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewWeakReference = null
    }

    override fun getItemCount(): Int {
        if (mItemCountInvalided) {
            mItemCountInvalided = false
            // Months in range times two rows. For example, 2020-11 to 2022-02 has yearSpace 2,
            // giving 1*12 + 2 + 13 - 11 = 16 months, so 32 rows. Within a single year, months 3..5
            // give 3 months. Negative results become 0.
            mItemCount = Math.abs(calendarViewHelper.maxYear - calendarViewHelper.minYear).let { yearSpace ->
                (if (yearSpace > 1) (yearSpace - 1) * 12 + calendarViewHelper.maxYearMonth + 13 - calendarViewHelper.minYearMonth
                else if (yearSpace == 1) 13 - calendarViewHelper.minYearMonth + calendarViewHelper.maxYearMonth
                else calendarViewHelper.maxYearMonth - calendarViewHelper.minYearMonth + 1) * 2
            }.coerceAtLeast(0)
        }
        return mItemCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) TYPE_HEADER else TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = parent.getItemView(if (viewType == TYPE_HEADER) R.layout.item_calendar_range_header else R.layout.item_calendar_range_month)
        if (viewType == TYPE_HEADER) {
            (itemView as ViewGroup).addView(
                WeekBar(parent.context).apply {
                    id = R.id.id_calendar_week_bar
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                        val margin = R.dimen.calendar_range_selected_horizontal_margin.resDimen
                        marginStart = margin
                        marginEnd = margin
                    }
                }
            )
            // Each new header and month view is handed to the helper's setup.
            calendarViewHelper.setup(itemView.findViewById<WeekBar>(R.id.id_calendar_week_bar))
        } else {
            calendarViewHelper.setup(itemView.findViewById<BaseMonthView>(R.id.rmv_month_view))
        }
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val calendarViewData = calendarViewHelper

        // position / 2 is the month's index from the first month. For example, minYearMonth 11 and
        // position 5 give index 2, so (2 + 10) / 12 adds one year and the month is 12 % 12 + 1 =
        // 1.
        val year = calendarViewData.minYear + (position / 2 + calendarViewData.minYearMonth - 1) / 12
        val month = (position / 2 + calendarViewData.minYearMonth - 1) % 12 + 1;
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                // 头, 周
                holder.setText(R.id.tv_title, R.string.common_chinese_month_year.resString(monthChinese[month - 1], year))
            }
            TYPE_CONTENT -> {
                // 内容, 月
                holder.getView<BaseMonthView>(R.id.rmv_month_view).also { monthView ->
                    calendarViewData.initMonthWithDate(monthView, year, month)
                }
            }
        }
    }

    private fun scrollToInner(calendar: Calendar) {
        val mMonthItemHeight = 2 // 每月两项：周和月
        val position = (calendar.year - calendarViewHelper.minYear) * 12 + calendar.month - calendarViewHelper.minYearMonth + 1
        // position is the month's 1-based index, so this is its month-grid row. For example,
        // starting from 2020-11, the month 2021-01 gives 3 and row 5.
        val finalPosition = position * mMonthItemHeight - 1
        if (finalPosition in 0 until itemCount) {
            // Posted so the scroll runs later on the view's thread rather than during this call.
            recyclerViewWeakReference?.get()?.also { recyclerView ->
                recyclerView.post {
                    recyclerView.scrollToPosition(finalPosition)
                }
            }
        }
    }
}
