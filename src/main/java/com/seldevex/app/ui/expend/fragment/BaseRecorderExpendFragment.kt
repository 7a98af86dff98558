/*
 * Builds a calendar page shell with a collapsible month calendar and a header, into which
 * subclasses inflate their own content and receive month and day changes. onCreateContentView
 * inflates the shell and lets a subclass wrap it, and onViewCreated binds the view holder.
 * onLazyInitView then inflates the subclass content, wires the listeners, reports the starting
 * month and posts a measuring pass. VH slides, fades and recolors the header views as the calendar
 * layout moves between expanded and collapsed, using positions that initLayout records.
 */
package com.seldevex.app.ui.expend.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.seldevex.app.R
import com.seldevex.app.other.util.getResColor
import com.seldevex.base.base.BaseLazyFragment
import kotlin.math.abs

abstract class BaseRecorderExpendFragment : BaseLazyFragment() {
    protected abstract fun getContentLayoutRes(): Int
    /**
     * Reads through the lateinit viewHolder, so any access before onViewCreated throws. The
     * JvmName keeps this getter from clashing with getCalendarView.
     */
    protected val calendarView @JvmName("calendarViewOf") get() = viewHolder.calendarView
    protected fun getCalendarView() = calendarView
    private lateinit var viewHolder: VH

    protected abstract fun onMonthChange(year: Int, month: Int)
    protected abstract fun onCalendarSelected(
        calendar: Calendar,
        isClick: Boolean
    )

    protected abstract fun onContentViewCreate(contentView: View)

    /**
     * The library month is 1-based and java.util.Calendar is 0-based, so month 3 becomes MONTH 2.
     * clear() zeroes the time fields, so the result is the start of that day.
     */
    val com.haibin.calendarview.Calendar.toJavaCalendar: java.util.Calendar
        get() {
            return java.util.Calendar.getInstance().apply {
                clear()
                set(java.util.Calendar.YEAR, year)
                set(java.util.Calendar.MONTH, month - 1)
                set(java.util.Calendar.DAY_OF_MONTH, day)
            }
        }

    /**
     * Hook for wrapping the shell. The default returns the shell unchanged.
     */
    protected open fun attachParentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
        view: View
    ): View {
        return view
    }


    final override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view =
            inflater.inflate(R.layout.fra_base_recorder_expend, container, false)!!
        val parentView =
            attachParentView(savedInstanceState, inflater, container, view)
        // A replacement view that is not a ViewGroup is dropped and the plain shell is used
        // instead.
        return if (parentView == view) {
            view
        } else {
            parentView as? ViewGroup ?: view
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view lookup in this class goes through this holder, so it must exist before
        // calendarView or any listener is touched.
        viewHolder = VH(view)
    }

    final override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val frameLayout = view.findViewById<ViewGroup>(R.id.ll_content)
        // With attachToRoot true, inflate returns ll_content itself rather than the content
        // layout's root, so onContentViewCreate receives the container.
        val contentView = layoutInflater.inflate(getContentLayoutRes(), frameLayout, true)
        onContentViewCreate(contentView)
        initCalendarListener()
        // Runs after the listeners are set, so the header text and the subclass both get a
        // starting month.
        callMonthChange()
        // Widths and positions are still zero until layout has run, so initLayout is posted, after
        // the title is set: a page laid out earlier off screen lays the title out again first.
        // onScroll reads the values it records.
        view.post {
            viewHolder.initLayout()
        }
    }


    /**
     * With no selection, the calendar jumps to today and today's year and month are reported.
     * Otherwise the selected day's month is reported.
     */
    protected fun callMonthChange() {
        val selectedCalendar = calendarView.selectedCalendar
        if (selectedCalendar == null) {
            calendarView.scrollToCurrent()
            onMonthChanged(
                calendarView.curYear,
                calendarView.curMonth
            )
        } else {
            onMonthChanged(
                selectedCalendar.year,
                selectedCalendar.month
            )
        }
    }

    /**
     * Updates the header text first, then forwards the month to the subclass.
     */
    private fun onMonthChanged(year: Int, month: Int) {
        viewHolder.tvChooseDate.text =
            getString(R.string.calendar_year_month_cn, year, month)
        onMonthChange(
            year, month
        )
    }

    private fun initCalendarListener() {
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Null selections are ignored. The today toggle is checked only when the chosen
                // day is the current day.
                if (calendar == null) return
                onCalendarSelected(
                    calendar,
                    isClick
                )
                viewHolder.ctvToday.isChecked = calendar.isCurrentDay
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })

        calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }
        viewHolder.calendarLayout.setCalenderScrollListener { value ->
            viewHolder.onScroll(value)
        }
    }

    private class VH(parent: View) {
        val calendarView: CalendarView = parent.findViewById(R.id.calendar_view_course)
        val calendarLayout: CalendarLayout = parent.findViewById(R.id.calendar_layout_course)
        val flHeaderMonth: ViewGroup = parent.findViewById(R.id.fl_header_month)
        val ibPreviousMonth: View = parent.findViewById(R.id.ib_date_previous)
        val ibNextMonth: View = parent.findViewById(R.id.ib_date_next)
        val tvChooseDate: TextView = parent.findViewById(R.id.tv_choose_date)
        val ctvToday: CheckedTextView = parent.findViewById(R.id.ctv_today)
        val ibPull: ImageView = parent.findViewById(R.id.iv_pull)


        /**
         * These are measured by initLayout and act as the baseline for onScroll when the scroll
         * progress is 0.
         */
        private var headerViewStart = 0
        private var headerViewWidth = 0

        private var chooseViewStart = 0
        private var chooseViewOffset = 0

        private var todayViewStart = 0
        private var todayViewWidthWithMargin = 0

        /**
         * HSV buffers are reused on every scroll step, so no arrays are allocated while dragging.
         */
        private var tempColor = FloatArray(3)
        private val chooseTVEndColor = FloatArray(3)
        private val chooseTVStartColor = FloatArray(3)


        init {
            val listener = View.OnClickListener {
                when (it.id) {
                    // Toggles between expanded and collapsed, passing 300 as the animation
                    // duration.
                    R.id.fl_pull ->
                        if (calendarLayout.isExpand)
                            calendarLayout.shrink(300)
                        else
                            calendarLayout.expand(300)
                    R.id.ib_date_previous -> calendarView.scrollToPre()
                    R.id.ib_date_next -> calendarView.scrollToNext()
                    R.id.ctv_today -> calendarView.scrollToCurrent()
                }
            }
            parent.findViewById<View>(R.id.fl_pull).setOnClickListener(listener)
            ctvToday.setOnClickListener(listener)
            ibNextMonth.setOnClickListener(listener)
            ibPreviousMonth.setOnClickListener(listener)

            // The text starts in the white color at progress 0 and ends in the 333333 color at
            // progress 1.
            Color.colorToHSV(getResColor(R.color.app_white_text_color), chooseTVStartColor)
            Color.colorToHSV(getResColor(R.color.app_black_text_color_333333), chooseTVEndColor)
        }

        private var lastScrollValue = 0

        // Moves and recolors the header views according to the calendar expand/collapse progress.
        fun onScroll(value: Float) {
            val absV = abs(value)
            // The progress is quantized to 1/10000 and repeated steps are skipped. For example,
            // -0.25 becomes 2500, because the sign is dropped.
            val newScrollValue = (10000 * absV).toInt()
            if (lastScrollValue == newScrollValue) {
                return
            }
            lastScrollValue = newScrollValue

            val calendarHeadAlpha = 1 - absV
            // At full progress the month header becomes INVISIBLE rather than staying visible with
            // alpha 0.
            if (calendarHeadAlpha > 0f) {
                flHeaderMonth.alpha = calendarHeadAlpha
                flHeaderMonth.visibility = View.VISIBLE
            } else {
                flHeaderMonth.visibility = View.INVISIBLE
            }
            val calendarHeadLayoutParam =
                flHeaderMonth.layoutParams as RelativeLayout.LayoutParams
            // The +0.5f rounds the offset. For example, with start 16, width 300, text 100,
            // todayViewStart 60 and progress 0.5, the margin is 16 + (140*0.5+0.5).toInt() = 86.
            calendarHeadLayoutParam.marginStart =
                headerViewStart + ((headerViewWidth - tvChooseDate.width - todayViewStart) * absV + 0.5f).toInt()
            flHeaderMonth.layoutParams = calendarHeadLayoutParam

            val haderTVLayoutParam = tvChooseDate.layoutParams as RelativeLayout.LayoutParams
            // Moves the text from its measured start by up to chooseViewOffset minus its own
            // width.
            haderTVLayoutParam.marginStart =
                chooseViewStart + ((chooseViewOffset - tvChooseDate.width) * absV + 0.5f).toInt()
            tvChooseDate.layoutParams = haderTVLayoutParam

            // Each of hue, saturation and value is interpolated linearly. Hue is blended directly,
            // without wrapping around the color wheel.
            for (i in tempColor.indices) tempColor[i] =
                chooseTVStartColor[i] + (chooseTVEndColor[i] - chooseTVStartColor[i]) * absV
            tvChooseDate.setTextColor(Color.HSVToColor(tempColor))

            val haderTodayLayoutParam = ctvToday.layoutParams as RelativeLayout.LayoutParams
            // The end margin grows from 0 at progress 0 to the today width plus the text width at
            // progress 1.
            haderTodayLayoutParam.marginEnd =
                ((todayViewWidthWithMargin + tvChooseDate.width) * absV + 0.5f).toInt()
            ctvToday.layoutParams = haderTodayLayoutParam

            // The pull arrow turns from 0 to 180 degrees as the progress goes from 0 to 1.
            ibPull.rotation = absV * 180f
        }

        // Records the initial header positions once the views are laid out.
        fun initLayout() {
            val calendarHeadLayoutParam = flHeaderMonth.layoutParams as ViewGroup.MarginLayoutParams
            headerViewStart = calendarHeadLayoutParam.marginStart
            headerViewWidth = flHeaderMonth.width

            // The start is measured from the parent's padded edge, which matches how marginStart
            // is applied.
            chooseViewStart = tvChooseDate.left - (tvChooseDate.parent as View).paddingStart
            chooseViewOffset = flHeaderMonth.right - tvChooseDate.left

            val haderTVLayoutParam = tvChooseDate.layoutParams as RelativeLayout.LayoutParams
            // Centering is dropped and replaced by a margin at the same spot, so that onScroll can
            // move the text by changing marginStart.
            haderTVLayoutParam.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            haderTVLayoutParam.marginStart = chooseViewStart
            tvChooseDate.layoutParams = haderTVLayoutParam

            // This is the gap from the today toggle's right edge to the right edge of the header's
            // parent. For example, a gap of 12 and a width of 48 give todayViewStart 60 and
            // todayViewWidthWithMargin 72.
            val todayViewMarginEnd =
                (flHeaderMonth.parent as View).right - ctvToday.right
            todayViewStart = todayViewMarginEnd + ctvToday.width
            todayViewWidthWithMargin = todayViewMarginEnd + todayViewStart
        }
    }
}
