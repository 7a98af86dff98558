/*
 * Shows a bottom-sheet dialog where the user picks a date range from a scrolling calendar list and
 * confirms it through a callback. Dates come in as millisecond arguments, are turned into
 * calendar-view days in onCreate, and are updated by the adapter's range listener while the user
 * taps. On confirm the two days are ordered and handed back as midnight Dates. A private item
 * decoration draws the header of the topmost item pair pinned over the list.
 */
package com.seldevex.app.ui.customer.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.customer.adapter.CalendarRangeAdapter
import java.util.Date
import kotlin.math.max

class CalendarRangeSelectFragmentDialog : BaseBottomDialogFragment() {

    companion object {
        private const val EXTRA_START_DATE = "ext_start_date"
        private const val EXTRA_END_DATE = "ext_end_date"
        private const val EXTRA_CONTENT_HEIGHT = "ext_dialog_height"

        /**
         * Entry point: the listener and arguments are set before show, and a null date is stored
         * as -1 so onCreate can tell it was absent.
         */
        fun show(
            fragmentManager: FragmentManager,
            height: Int,
            startDate: Date? = null,
            endDate: Date? = null,
            listener: (Date, Date) -> Unit,
        ) {
            CalendarRangeSelectFragmentDialog().apply {
                confirmListener = listener
                arguments = Bundle().also { bundle ->
                    bundle.putLong(EXTRA_START_DATE, startDate?.time ?: -1)
                    bundle.putLong(EXTRA_END_DATE, endDate?.time ?: -1)
                    bundle.putInt(EXTRA_CONTENT_HEIGHT, height)
                }
            }.show(fragmentManager, "calendar_range")
        }
    }

    /** 日期选择完成回调 */
    var confirmListener: ((Date, Date) -> Unit)? = null

    private var mAdapter: CalendarRangeAdapter? = null

    /**
     * Converts a Java calendar to a view day; Java months are 0-based and view months 1-based, so
     * MONTH 3 becomes month 4.
     */
    private fun getToViewCalendar(jCalendar: java.util.Calendar) = Calendar().also { calendar ->
        calendar.year = jCalendar.get(java.util.Calendar.YEAR)
        calendar.month = jCalendar.get(java.util.Calendar.MONTH) + 1
        calendar.day = jCalendar.get(java.util.Calendar.DAY_OF_MONTH)
    }

    private var mStartDate: Calendar? = null
    private var mEndDate: Calendar? = null

    /**
     * clear() resets every field first, so the result is midnight in the default time zone of the
     * chosen day; a view month of 4 is set as MONTH 3.
     */
    private fun getToDate(viewCalendar: Calendar): Date {
        val calendar = java.util.Calendar.getInstance()
        calendar.clear()
        calendar.set(java.util.Calendar.YEAR, viewCalendar.year)
        calendar.set(java.util.Calendar.MONTH, viewCalendar.month - 1)
        calendar.set(java.util.Calendar.DAY_OF_MONTH, viewCalendar.day)
        return calendar.time
    }

    /**
     * Builds the adapter once and caches it, so repeated calls from onViewCreated share one
     * instance and one listener.
     */
    private fun getAdapter() = mAdapter ?: CalendarRangeAdapter(requireContext()).also {
        mAdapter = it
        it.onCalendarRangeSelectListener = object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfRange: Boolean) {
            }

            // A tap with isEnd false starts a new range, so both ends are cleared and the day
            // becomes the start; the following tap with isEnd true finds the start set and fills
            // the end.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                if (!isEnd) {
                    mStartDate = null
                    mEndDate = null
                }
                if (mStartDate == null) {
                    mStartDate = calendar
                } else {
                    mEndDate = calendar
                }
            }
        }
        // The lower bound is a fixed day, while the upper bound is today, read each time the
        // adapter is built.
        val rangeMin = Calendar().also { minCalendar ->
            minCalendar.year = 2022
            minCalendar.month = 4
            minCalendar.day = 1
        }
        val rangeMax = getToViewCalendar(java.util.Calendar.getInstance())
        it.setRange(rangeMin, rangeMax)
    }

    /**
     * Reports that showing should be intercepted when arguments or the listener are missing, or
     * when the base class says so.
     */
    override fun getInterceptShowAction(): Boolean {
        return arguments == null
                || confirmListener == null
                || super.getInterceptShowAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved selections take priority; argument dates only fill an end that is still null after
        // restoring.
        if (savedInstanceState != null) {
            mStartDate = savedInstanceState.getSerializable(EXTRA_START_DATE) as? Calendar
            mEndDate = savedInstanceState.getSerializable(EXTRA_END_DATE) as? Calendar
        }
        val bundle = requireArguments()
        val rawStartDate = bundle.getLong(EXTRA_START_DATE, -1)
        val calendar = java.util.Calendar.getInstance()
        // Only positive millisecond values count, so the -1 placeholder written by show is
        // skipped.
        if (rawStartDate > 0 && mStartDate == null) {
            calendar.timeInMillis = rawStartDate
            mStartDate = getToViewCalendar(calendar)
        }
        val rawEndDate = bundle.getLong(EXTRA_END_DATE, -1)
        if (rawEndDate > 0 && mEndDate == null) {
            calendar.timeInMillis = rawEndDate
            mEndDate = getToViewCalendar(calendar)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mStartDate?.also {
            outState.putSerializable(EXTRA_START_DATE, it)
        }
        mEndDate?.also {
            outState.putSerializable(EXTRA_END_DATE, it)
        }
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.dialog_calendar_range_selected, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.also { behavior ->
            val calculateHeight = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
            val finalDialogHeight =
                max(calculateHeight, requireArguments().getInt(EXTRA_CONTENT_HEIGHT, 0))
            view.layoutParams = view.layoutParams.also {
                it.height = finalDialogHeight
            }
            behavior.peekHeight = finalDialogHeight
        }

        // One listener serves both buttons: the confirm button confirms, any other view, here the
        // close button, just dismisses.
        val controlClickListener = ViewSingleClickListener {
            if (it.id == R.id.btn_affirm) {
                onAffirm()
            } else {
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener(controlClickListener)
        view.findViewById<View>(R.id.btn_affirm).setOnClickListener(controlClickListener)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(view.context)
        rvContent.addItemDecoration(HeaderDecoration())
        rvContent.adapter = getAdapter()
        val startDate = mStartDate
        val endDate = mEndDate
        // A full range is shown as selected; with only one or no end known the list scrolls to
        // today instead.
        if (startDate != null && endDate != null) {
            getAdapter().setSelected(startDate, endDate)
        } else {
            getAdapter().scrollTo(getToViewCalendar(java.util.Calendar.getInstance()))
        }
    }

    private fun onAffirm() {
        val startDate = mStartDate
        if (startDate == null) {
            showToast(R.string.common_start_date_empty)
            return
        }
        val endDate = mEndDate
        if (endDate == null) {
            showToast(R.string.common_end_date_empty)
            return
        }
        // The user may tap the later day first, so the two ends are swapped when needed and the
        // callback always gets the earlier date first.
        if (startDate.compareTo(endDate) > 0) {
            confirmListener?.invoke(getToDate(endDate), getToDate(startDate))
        } else {
            confirmListener?.invoke(getToDate(startDate), getToDate(endDate))
        }
        // Missing ends return early with a toast and keep the dialog open; it is closed only after
        // a successful callback.
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    /**
     * Treats the list as pairs of items whose even position is the header, and paints the header
     * of the topmost pair over the list so it stays pinned while its pair scrolls.
     */
    private class HeaderDecoration : RecyclerView.ItemDecoration() {

        private var mHeaderViewHolder: RecyclerView.ViewHolder? = null

        private var mCurrentPosition: Int = -1

        private var mCurrentBitmap: Bitmap? = null
        private var mHeaderCanvas: Canvas? = null

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            // Needs at least two visible children, because the push-up step reads the second
            // child.
            if (adapter == null || parent.childCount < 2) return
            val sampleItemView = parent[0]
            val itemPosition = parent.getChildAdapterPosition(sampleItemView)
            if (itemPosition < 0) return

            // One header holder and one bitmap, as wide as the first visible child, are built once
            // and then reused. The header is rendered offscreen into that bitmap.
            val holder = mHeaderViewHolder ?: adapter.createViewHolder(
                parent,
                adapter.getItemViewType(itemPosition - itemPosition % 2)
            ).also {
                mHeaderViewHolder = it
                val itemView = it.itemView
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    sampleItemView.width, View.MeasureSpec.EXACTLY
                )
                val heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                        sampleItemView.height,
                        View.MeasureSpec.AT_MOST
                    )
                itemView.measure(
                    widthMeasureSpec,
                    heightMeasureSpec
                )
                // The holder is not attached to the list, so it is measured and laid out by hand
                // at the first child's width before it can draw.
                itemView.layout(
                    parent.left,
                    0,
                    parent.right,
                    itemView.measuredHeight
                )
                // Runs only when the holder is created, so the bitmap is sized by the first sample
                // child and its measured header height.
                val currentBitmap = mCurrentBitmap
                if (currentBitmap == null || currentBitmap.width != sampleItemView.width) {
                    mCurrentBitmap?.recycle()
                    val emptyHeaderBitmap = Bitmap.createBitmap(
                        sampleItemView.width,
                        itemView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    mHeaderCanvas = Canvas(emptyHeaderBitmap)
                    mCurrentBitmap = emptyHeaderBitmap
                }
            }
            // The header is rebound and redrawn into the bitmap only when the top position
            // changes, not on every frame.
            if (mCurrentPosition != itemPosition) {
                mCurrentPosition = itemPosition
                val headerItemClickPosition = if (itemPosition % 2 == 0) {
                    itemPosition
                } else {
                    itemPosition - 1
                }
                adapter.bindViewHolder(holder, headerItemClickPosition)
                holder.itemView.draw(mHeaderCanvas)
            }
            val currentBitmap = mCurrentBitmap
            if (currentBitmap != null) {
                var top = 0
                // When an odd, non-header item is on top, the next child is the following pair's
                // header; once its top rises into the pinned area the bitmap is pushed up by the
                // overlap, for example top 80 with height 120 draws at -40.
                if (itemPosition % 2 != 0) {
                    val nextChild = parent[1]
                    if (nextChild.top <= currentBitmap.height) {
                        top = nextChild.top - currentBitmap.height
                    }
                }
                c.drawBitmap(
                    currentBitmap,
                    parent.left.toFloat(),
                    top.toFloat(),
                    null
                )
            }
        }
    }
}
