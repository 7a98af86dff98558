/*
 * Shows schedule events as a vertical list of months, where each outer row holds a month title and
 * an inner RecyclerView listing that month's weeks, days and events. For each month the adapter
 * builds a flat mixed list: a Week for a Monday-to-Sunday week with no events, or a Calendar day
 * header followed by that day's beans for each day that has events. These lists are cached in
 * monthData under a yyyymm00 key and fed to each row's InnerAdapter through an AsyncListDiffer.
 * Week and Calendar objects come from pools, and markRecycle, the shared list listener and
 * recycleMonthList decide when a dropped month list may return its objects to those pools.
 * Computer maps the outer list's scroll position to a day and scrolls to a given day, and
 * InnerItemDecoration links consecutive event rows with dashed lines.
 */
package com.seldevex.app.ui.manpower.adapter

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.util.Pools
import androidx.core.view.get
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.diffMonthCount
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getResStringArray
import com.seldevex.app.other.util.getViewHolder
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import java.util.Calendar
import kotlin.math.abs

/**
 * 事件列表（月视图展示）
 */
class ManpowerScheduleEventMonthAdapter : BaseManpowerScheduleEventAdapter<ManpowerScheduleEventBean>() {

    /**
     * Inner view types, plus accessors that reach a month row's inner list and its adapter through
     * the BaseViewHolder.
     */
    companion object {

        /**
         * Row for a whole week with no events; getItemViewType picks it for Week items.
         */
        const val TYPE_WEEK = 10
        /**
         * Day header row; getItemViewType picks it for Calendar items.
         */
        const val TYPE_DAY = 11
        /**
         * Event row; getItemViewType picks it for anything that is not a Week or a Calendar.
         */
        const val TYPE_EVENT = 12

        private val BaseViewHolder.innerRvList: RecyclerView
            get() = getView(R.id.rv_content)

        /**
         * The cast holds because onCreateViewHolder always installs an InnerAdapter on rv_content.
         */
        private val BaseViewHolder.innerRvAdapter: InnerAdapter
            get() = innerRvList.adapter as InnerAdapter

    }

    // 一周的起止日期
    private data class Week(
        val begin: Calendar = Calendar.getInstance(),
        val end: Calendar = Calendar.getInstance(),
    )

    /**
     * 设置 事件 点击监听器
     */
    var eventClickListener: ((ManpowerScheduleEventBean) -> Unit)? = null

    /**
     * Zero-based month of the range's first month, set by computeItemCount; -1 until then.
     */
    private var startMonth = -1

    /**
     * Exists only while the adapter is attached, so scrolling helpers do nothing while detached.
     */
    private var computer: Computer? = null

    /**
     * One pool shared by every inner list, so rows can move between months without being inflated
     * again.
     */
    private var mRecycledViewPool: RecyclerView.RecycledViewPool? = null

    private var mItemCallback: DiffUtil.ItemCallback<Any>? = null

    private var mInnerItemDecoration: InnerItemDecoration? = null

    /**
     * Recycle keys of month lists that markRecycle has taken out of monthData, whose pooled
     * objects may be freed once a differ drops them.
     */
    private val recycleKeySet = ArraySet<Int>()

    private var mInnerListListener: AsyncListDiffer.ListListener<Any>? = null

    /**
     * Cached inner lists keyed by year*10000 + month*100, e.g. March 2024 is 20240300; a null
     * value means the month must be rebuilt.
     */
    private val monthData = SparseArray<List<Any>>()

    /**
     * Holds up to 12 spare Week objects; extra releases beyond that are not kept.
     */
    private val weekPool = Pools.SimplePool<Week>(12)

    private val monthsChinese = getResStringArray(R.array.manpower_array_week_chinese)

    /**
     * Weeks run Monday to Sunday; getWeekData aligns to these two days.
     */
    private val weekStart = Calendar.MONDAY

    private val weekEnd = Calendar.SUNDAY

    /**
     * Maps DAY_OF_WEEK to a Monday-first index: Monday (2) gives 0, Saturday (7) gives 5 and
     * Sunday (1) gives 6.
     */
    private fun getWeekChineseIndex(calendar: Calendar): String {
        val index = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 6
            else -> calendar.get(Calendar.DAY_OF_WEEK) - 2
        }
        return monthsChinese[index]
    }

    /**
     * Creates the shared pool on first use, with room for 60 event rows, 31 day rows and 16 week
     * rows.
     */
    private fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        return mRecycledViewPool ?: RecyclerView.RecycledViewPool().also { pool ->
            mRecycledViewPool = pool
            pool.setMaxRecycledViews(TYPE_EVENT, 60)
            pool.setMaxRecycledViews(TYPE_WEEK, 16)
            pool.setMaxRecycledViews(TYPE_DAY, 31)
        }
    }

    private fun getItemCallback(): DiffUtil.ItemCallback<Any> {
        // Identity rules: beans match by scheduleId, Ints by value, Calendars by calendar day,
        // Weeks by both begin and end day, and anything else only by reference.
        return mItemCallback ?: object : DiffUtil.ItemCallback<Any>() {

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is ManpowerScheduleEventBean && newItem is ManpowerScheduleEventBean) {
                    return oldItem.scheduleId == newItem.scheduleId
                }
                if (oldItem is Int && newItem is Int) {
                    return oldItem == newItem
                }
                if (oldItem is Calendar && newItem is Calendar) {
                    // Day key yyyymmdd, so two Calendars on the same date match whatever their
                    // time of day.
                    val oldCalendar = oldItem.get(Calendar.YEAR) * 10000 +
                            (oldItem.get(Calendar.MONTH) + 1) * 100 +
                            oldItem.get(Calendar.DATE)
                    val newCalendar = newItem.get(Calendar.YEAR) * 10000 +
                            (newItem.get(Calendar.MONTH) + 1) * 100 +
                            newItem.get(Calendar.DATE)
                    return oldCalendar == newCalendar
                } else if (oldItem is Week && newItem is Week) {
                    val oldBeginCalendar = oldItem.begin.get(Calendar.YEAR) * 10000 +
                            (oldItem.begin.get(Calendar.MONTH) + 1) * 100 +
                            oldItem.begin.get(Calendar.DATE)
                    val newBeginCalendar = newItem.begin.get(Calendar.YEAR) * 10000 +
                            (newItem.begin.get(Calendar.MONTH) + 1) * 100 +
                            newItem.begin.get(Calendar.DATE)
                    if (oldBeginCalendar != newBeginCalendar) {
                        return false
                    }
                    val oldEndCalendar = oldItem.end.get(Calendar.YEAR) * 10000 +
                            (oldItem.end.get(Calendar.MONTH) + 1) * 100 +
                            oldItem.end.get(Calendar.DATE)
                    val newEndCalendar = newItem.end.get(Calendar.YEAR) * 10000 +
                            (newItem.end.get(Calendar.MONTH) + 1) * 100 +
                            newItem.end.get(Calendar.DATE)
                    return oldEndCalendar == newEndCalendar
                }
                return oldItem === newItem
            }

            // Only beans compare their contents; Weeks, Calendars and Ints that share identity
            // count as unchanged. The cast assumes areItemsTheSame already paired a bean with a
            // bean.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is ManpowerScheduleEventBean) {
                    return (newItem as ManpowerScheduleEventBean) == oldItem
                }
                return oldItem is Week || oldItem is Calendar || oldItem is Int
            }

            // A non-null payload for every change lets the default item animator rebind the same
            // holder instead of swapping in a second one.
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                return "change"
            }

        }
    }

    private fun getInnerItemDecoration(): InnerItemDecoration {
        return mInnerItemDecoration ?: InnerItemDecoration().also {
            mInnerItemDecoration = it
        }
    }

    /**
     * A single listener that all InnerAdapters register. Whenever any differ replaces its list,
     * the old list is offered to recycleMonthList.
     */
    private fun getInnerListChangeListener(): AsyncListDiffer.ListListener<Any> {
        return mInnerListListener ?: object : AsyncListDiffer.ListListener<Any> {

            override fun onCurrentListChanged(
                previousList: MutableList<Any>,
                currentList: MutableList<Any>
            ) {
                recycleMonthList(previousList)
            }

        }.also {
            mInnerListListener = it
        }
    }

    private fun getNewWeekData(): Week {
        return weekPool.acquire() ?: Week()
    }

    /**
     * Key built from the hashes of the first and last elements; the list must not be empty, or
     * first() throws.
     */
    private fun getRecycleKey(list: List<Any>): Int {
        return arrayOf(list.first(), list.last()).contentHashCode()
    }

    /**
     * Walks each week of the month day by day. A day with events adds a fresh Calendar copy and
     * then its beans, looked up in itemDataList by the yyyymmdd key. A week with no events adds
     * its Week as a placeholder. Leading and trailing weeks can reach into the next or previous
     * month, so their days are included too.
     */
    private fun getMonthDataList(month: Calendar): MutableList<Any> {
        val temp = getNewCalendar()
        val list = mutableListOf<Any>()
        val itemDataList = this.itemDataList
        for (weekData in getWeekData(month)) {
            val endDayDate = weekData.end
            val endDate = endDayDate.get(Calendar.YEAR) * 10000 +
                    (endDayDate.get(Calendar.MONTH) + 1) * 100 +
                    endDayDate.get(Calendar.DATE)
            temp.timeInMillis = weekData.begin.timeInMillis
            var noEvent = true
            do {
                val date = temp.get(Calendar.YEAR) * 10000 + (temp.get(Calendar.MONTH) + 1) * 100 + temp.get(Calendar.DATE)
                val eventList = itemDataList.get(date)
                if (!eventList.isNullOrEmpty()) {
                    val dayDateClone = getNewCalendar()
                    // A separate copy is needed because temp keeps advancing and is released at
                    // the end.
                    dayDateClone.timeInMillis = temp.timeInMillis // copy
                    list.add(dayDateClone)
                    list.addAll(eventList)
                    noEvent = false
                }
                temp.add(Calendar.DATE, 1) // 加 1 天
            } while (
                temp.get(Calendar.YEAR) * 10000 + (temp.get(Calendar.MONTH) + 1) * 100 + temp.get(Calendar.DATE) <= endDate
            )
            // 整周没有事件时只显示周标题
            if (noEvent) {
                list.add(weekData)
            } else {
                // A week that produced day headers is not kept in the list, so it goes straight
                // back to the pool.
                release(weekData)
            }
        }
        release(temp)
        return list
    }

    /**
     * Despite their names, end is the moving cursor, which starts on the Monday on or before the
     * 1st, and start is the Sunday on or after the last day. Example, March 2024: the cursor
     * starts on Feb 26, the limit is Mar 31, giving five weeks, Feb 26–Mar 3 through Mar 25–31;
     * the loop stops once the cursor reaches Apr 1.
     */
    private fun getWeekData(month: Calendar): MutableList<Week> {
        val end = getNewCalendar()
        end.timeInMillis = month.timeInMillis
        end.set(Calendar.DATE, 1)
        while (end.get(Calendar.DAY_OF_WEEK) != weekStart) {
            end.add(Calendar.DATE, -1)
        }
        val start = getNewCalendar()
        start.timeInMillis = month.timeInMillis
        start.set(Calendar.DATE, month.getActualMaximum(Calendar.DATE))
        while (start.get(Calendar.DAY_OF_WEEK) != weekEnd) {
            start.add(Calendar.DATE, +1)
        }
        // The actual maximum WEEK_OF_MONTH only sets the initial capacity; the loop decides the
        // real count.
        val list = ArrayList<Week>(month.getActualMaximum(Calendar.WEEK_OF_MONTH))
        do {
            val weekData = getNewWeekData()
            weekData.begin.timeInMillis = end.timeInMillis
            end.add(Calendar.DATE, +6)
            weekData.end.timeInMillis = end.timeInMillis
            end.add(Calendar.DATE, 1)
            list.add(weekData)
        } while (
            end.get(Calendar.YEAR) * 10000 + (end.get(Calendar.MONTH) + 1) * 100 + end.get(Calendar.DATE) <
            start.get(Calendar.YEAR) * 10000 + (start.get(Calendar.MONTH) + 1) * 100 + start.get(Calendar.DATE)
        )
        release(end)
        release(start)
        return list
    }

    /**
     * 获取位置上的日历对象
     */
    protected override val Int.positionToCalendar: Calendar
        get() {
            // Prefers the day visible at the outer list's top edge. Otherwise it falls back to the
            // range start moved by position months.
            val position = this
            return computer?.positionToCalendar(position) ?: getStartCalendar().apply {
                add(Calendar.MONTH, position)
            }
        }

    /**
     * 目前滑到 position 位置
     * 获取当前的日历对象
     */
    fun positionToCalendar(position: Int): Calendar {
        return position.positionToCalendar
    }

    /**
     * 获取日历对象在列表中所在的位置
     */
    protected override val Calendar.calendarToPosition: Int
        get() {
            // Month offset of this calendar from the range start, which is also its outer adapter
            // position.
            val start = getStartCalendar()
            val result = diffMonthCount(start, this)
            release(start)
            return result
        }

    /**
     * 定位到指定的 日历对象
     */
    fun scrollToCalendar(calendar: Calendar) {
        val start = getStartCalendar()
        // The month offset picks the outer row; Computer then adjusts within it to the exact day.
        computer?.scrollToCalendar(diffMonthCount(start, calendar), calendar)
        release(start)
    }

    /**
     * Inclusive month count, e.g. November to February is 3 + 1 = 4 rows. It also records the
     * first month for the titles.
     */
    protected override fun computeItemCount(min: Calendar, max: Calendar) =
        (diffMonthCount(min, max) + 1).also { startMonth = min.get(Calendar.MONTH) }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new Computer is bound to whichever RecyclerView the adapter is attached to.
        computer = Computer(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        computer = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(parent.getItemView(R.layout.item_manpower_schedule_event_month))
        val rv = holder.getView<RecyclerView>(R.id.rv_content)
        // Every inner list shares one pool and one decoration instance.
        rv.setRecycledViewPool(getRecycledViewPool())
        // A suppressed RecyclerView ignores its own touch events and scroll calls, so only the
        // outer list scrolls.
        rv.suppressLayout(true) // 将其布局所有属性是永远的抑制被冻结。
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = InnerAdapter()
        rv.addItemDecoration(getInnerItemDecoration())
        return holder
    }

    /**
     * Title month wraps over years: with startMonth 10 (November), position 3 gives (10 + 3) % 12
     * + 1 = 2.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // title
        holder.getView<TextView>(R.id.tv_title)
            .text = resString(R.string.common_num_month_format, (startMonth + position) % 12 + 1)
        // list
        initInnerList(holder, getStartCalendar().apply { add(Calendar.MONTH, position) }, false)
    }

    /**
     * Submitting null to the differ fires the shared listener, so a flagged month list can return
     * its pooled objects.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // 里面 list 主动进行回收
        holder.innerRvAdapter.clean(true)
    }

    protected override fun BaseViewHolder.onEventAdded(
        calendar: Calendar,
        data: ManpowerScheduleEventBean
    ) {
        // Each event change forces that month's list to be rebuilt from itemDataList.
        initInnerList(this, calendar, true)
    }

    protected override fun BaseViewHolder.onEventUpdate(
        calendar: Calendar,
        data: ManpowerScheduleEventBean
    ) {
        initInnerList(this, calendar, true)
    }

    protected override fun BaseViewHolder.onEventRemove(
        calendar: Calendar,
        data: ManpowerScheduleEventBean
    ) {
        initInnerList(this, calendar, true)
    }

    protected override fun BaseViewHolder.onEventListChange(
        calendar: Calendar
    ) {
        initInnerList(this, calendar, true)
    }

    override fun notifyChange(calendar: Calendar, type: String, data: ManpowerScheduleEventBean?) {
        // Invalidates the cached month list before the base notification runs, so the next build
        // does not reuse stale data.
        markRecycle(calendar)
        super.notifyChange(calendar, type, data)
    }

    /**
     * Base-level identity compares id, while the inner differ compares scheduleId.
     */
    protected override fun areItemsTheSame(
        f: ManpowerScheduleEventBean,
        s: ManpowerScheduleEventBean
    ) = f.id == s.id

    protected override fun MutableList<ManpowerScheduleEventBean>.sortList() {
        // Lists of 0 or 1 items skip sorting; longer lists are ordered by beginDate.
        if (size > 1) {
            sortBy { it.beginDate }
        }
    }

    /**
     * Builds a month's list when it is missing or force is set, caches it, and hands it to the
     * row's inner adapter. Rebuilding flags the old list first so its pooled objects can be freed
     * once the differ drops it.
     */
    private fun initInnerList(holder: BaseViewHolder, calendar: Calendar, force: Boolean) {
        val date = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
        var data = monthData.get(date)
        if (data == null || force) {
            markRecycle(calendar)
            data = getMonthDataList(calendar)
            monthData.put(date, data)
        }
        holder.innerRvAdapter.init(calendar, data)
    }

    /**
     * Nulls the cached slot instead of removing it, so initInnerList sees null and rebuilds. A
     * non-empty old list's key goes into recycleKeySet for recycleMonthList.
     */
    private fun markRecycle(calendar: Calendar) {
        val index = monthData.indexOfKey(calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100)
        if (index < 0) {
            return
        }
        val list = monthData.valueAt(index)
        monthData.setValueAt(index, null)
        if (list.isNullOrEmpty()) {
            return
        }
        recycleKeySet.add(getRecycleKey(list))
    }

    /**
     * Runs when the inner differ drops a list. The list's Calendar and Week objects go back to
     * their pools only if markRecycle flagged the list and monthData no longer holds it. An
     * unflagged list may still be cached in monthData, so its objects are left alone.
     */
    private fun recycleMonthList(monthList: List<Any>) {
        if (monthList.isEmpty()) {
            return
        }
        // remove() clears the flag even when the list is still cached, so a flag is used once.
        if (recycleKeySet.remove(getRecycleKey(monthList)) && !isCachedMonthList(monthList)) {
            monthList.forEach {
                if (it is Calendar) {
                    release(it)
                } else if (it is Week) {
                    release(it)
                }
            }
        }
    }

    /**
     * Compares by reference, since a rebuilt month can hold equal but distinct objects.
     */
    private fun isCachedMonthList(monthList: List<Any>): Boolean {
        for (i in 0 until monthData.size()) {
            if (monthData.valueAt(i) === monthList) {
                return true
            }
        }
        return false
    }

    /**
     * Both calendars are cleared before pooling, and getWeekData later sets their times again.
     */
    private fun release(week: Week) {
        week.begin.clear()
        week.end.clear()
        weekPool.release(week)
    }

    /**
     * Insets rows by type and draws dashed connectors between the state icons of consecutive event
     * rows.
     */
    private class InnerItemDecoration : RecyclerView.ItemDecoration() {

        private val dp10 = getResDimen(R.dimen.dp_10)
        private val dp20 = getResDimen(R.dimen.dp_20)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            pathEffect = DashPathEffect(
                floatArrayOf(getResDimenF(R.dimen.dp_2), getResDimenF(R.dimen.dp_4)),
                0f
            )
            color = getResColor(R.color.app_color_e2e2e2)
            style = Paint.Style.FILL_AND_STROKE
            // Stroke is one ninth of dp_10, e.g. 30 px gives about 3.3 px.
            strokeWidth = dp10 / 9f
        }
        private val bound = Rect()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder == null) {
                outRect.set(0, 0, 0, 0)
                return
            }
            when (viewHolder.itemViewType) {
                TYPE_EVENT -> {
                    // Event rows get an extra left inset, 20 instead of 10, beyond week and day
                    // rows.
                    outRect.set(dp20, dp10, dp10, dp10)
                }

                TYPE_WEEK -> {
                    outRect.set(dp10, dp10, dp10, dp10)
                }

                // Day headers get side insets only, so they sit right above their events.
                TYPE_DAY -> outRect.set(dp10, 0, dp10, 0)
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }

        /**
         * Scans the children in order. Within each run of adjacent event rows, every pair gets two
         * dashed segments: one from below the current row's state icon to the bottom of its
         * bounds, and one from the top of the next row's bounds down to its state icon. When a
         * non-event row ends a run, the outer loop moves past it.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val count = parent.childCount
            var index = -1
            while (++index < count) {
                var viewCurrent = parent[index]
                val baseHolderCurrent = parent.getChildViewHolder(viewCurrent) as? BaseViewHolder
                if (baseHolderCurrent == null || baseHolderCurrent.itemViewType != TYPE_EVENT) {
                    continue
                }
                // 连续的事件之间用虚线连接
                while (++index < count) {
                    val viewNext = parent[index]
                    val baseHolderNext = parent.getChildViewHolder(viewNext) as? BaseViewHolder
                    if (baseHolderNext == null || baseHolderNext.itemViewType != TYPE_EVENT) {
                        break
                    }
                    // 获取共用 view 的坐标
                    parent.getDecoratedBoundsWithMargins(viewCurrent, bound)
                    val left = viewCurrent.left + viewCurrent.translationX
                    val transY = viewCurrent.translationY
                    // Starts from the view's own top instead of the decorated top, so the segment
                    // begins just under the state icon.
                    bound.top = viewCurrent.top
                    // 透明度
                    paint.alpha = (viewCurrent.alpha * 255).toInt()
                    // 状态 view
                    val viewState = baseHolderCurrent.getView<View>(R.id.iv_state)
                    val startPointX = viewState.width / 2f + left
                    // 画线
                    c.drawLine(
                        startPointX,
                        bound.top + viewState.bottom + transY,
                        startPointX,
                        bound.bottom + transY,
                        paint
                    )
                    // 下一个的布局坐标信息
                    parent.getDecoratedBoundsWithMargins(viewNext, bound)
                    // 透明度
                    paint.alpha = (viewNext.alpha * 255).toInt()
                    // 下一个状态 view
                    val viewNextState = baseHolderNext.getView<View>(R.id.iv_state)
                    val transNextY = viewNext.translationY
                    val startNextPointX = viewNextState.width / 2f + viewNext.translationX + viewNext.left
                    // 画下一条 线
                    c.drawLine(
                        startNextPointX,
                        bound.top + transNextY,
                        startNextPointX,
                        transNextY + viewNext.top + viewNextState.top,
                        paint
                    )
                    // The next row becomes the current one, so a run of N events gets N−1
                    // connections.
                    viewCurrent = viewNext
                }
            }
        }

    }

    /**
     * Converts between outer scroll position and calendar days using window coordinates of the
     * outer list and the inner rows.
     */
    private class Computer(private val outRv: RecyclerView) {

        private val bound = Rect()

        private val outLocation = IntArray(2)

        /**
         * Finds the inner row whose decorated bounds span the outer list's top edge in window
         * coordinates, and asks the inner adapter for that row's day. Returns null when the month
         * row is not laid out; with no matching row it passes -1, which yields the row's current
         * month.
         */
        fun positionToCalendar(position: Int): Calendar? {
            val innerRv = (outRv.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                ?.innerRvList
                ?: return null
            outRv.getLocationInWindow(outLocation)
            val topBase = outLocation[1]
            var target: RecyclerView.ViewHolder? = null
            for (index in 0 until innerRv.childCount) {
                val child = innerRv[index]
                outRv.getDecoratedBoundsWithMargins(child, bound)
                child.getLocationInWindow(outLocation)
                // Converts the child's window top to the window top of its decorated bounds by
                // removing child.top and adding bound.top.
                val viewTop = outLocation[1] - child.top + bound.top
                if (topBase >= viewTop && topBase <= viewTop + bound.height()) {
                    target = innerRv.getChildViewHolder(child)
                    break
                }
            }
            val targetPosition = target?.bindingAdapterPosition ?: -1
            return (innerRv.adapter as InnerAdapter).positionToCalendar(targetPosition)
        }

        /**
         * Jumps to the month first if it is off screen. After 300 ms it measures how far the
         * target view sits below the outer list's top and scrolls by that amount.
         */
        fun scrollToCalendar(position: Int, calendar: Calendar) {
            val layoutManager = outRv.layoutManager!! as LinearLayoutManager
            if (position < layoutManager.findFirstVisibleItemPosition() ||
                position > layoutManager.findLastVisibleItemPosition()
            ) {
                // 跳转到目标月份
                outRv.scrollToPosition(position)
            }
            // 等待移动完毕，在微调滑动
            outRv.postDelayed({
                val topContainer =
                    (outRv.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                        ?: return@postDelayed
                val innerRv = topContainer.innerRvList
                val listAdapter = innerRv.adapter as InnerAdapter
                // The 1st of a month targets the whole month row. Other days target their inner
                // row, falling back to the month row when no position or view is found.
                val targetTop = if (calendar.get(Calendar.DATE) == 1) {
                    // 定位到日历
                    topContainer.itemView
                } else {
                    val targetPosition = listAdapter.calendarToPosition(calendar)
                    if (targetPosition == -1) {
                        topContainer.itemView
                    } else {
                        // 定位的子项
                        innerRv.findViewHolderForAdapterPosition(targetPosition)?.itemView ?: topContainer.itemView
                    }
                }
                outRv.getLocationInWindow(outLocation)
                val scrollHeight = run {
                    val topLocation = outLocation[1]
                    targetTop.getLocationInWindow(outLocation)
                    outLocation[1] - topLocation
                }
                if (scrollHeight == 0) {
                    // 不需要滑动
                    return@postDelayed
                }
                // Distances larger than the list's height jump at once; shorter ones scroll
                // smoothly.
                if (abs(scrollHeight) > outRv.height) {
                    // 直接移动过去
                    outRv.scrollBy(0, scrollHeight)
                } else {
                    // 平滑移动过去
                    outRv.smoothScrollBy(0, scrollHeight)
                }
            }, 300L)
        }

    }

    /**
     * Inner list of one month, driven by an AsyncListDiffer. currentMonth is the month it shows;
     * clean releases it.
     */
    private inner class InnerAdapter : RecyclerView.Adapter<BaseViewHolder>() {

        val listDiffer = AsyncListDiffer(this, getItemCallback())

        private var mEventClickListener: View.OnClickListener? = null

        private var currentMonth: Calendar? = null

        fun getCurrentMonth() = currentMonth

        init {
            listDiffer.addListListener(getInnerListChangeListener())
        }

        /**
         * One click listener per adapter, created on first use. It resolves the clicked row's bean
         * through the holder's position and ignores rows that are not beans.
         */
        private fun getClickListener(): View.OnClickListener {
            return mEventClickListener ?: ViewSingleClickListener {
                val holder = getViewHolder(this, it) as? BaseViewHolder
                val adapterPosition = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                (listDiffer.currentList.getOrNull(adapterPosition) as? ManpowerScheduleEventBean)?.also { bean ->
                    eventClickListener?.invoke(bean)
                }
            }.also {
                mEventClickListener = it
            }
        }

        /**
         * 日历在列表中所在的位置
         */
        fun calendarToPosition(calendar: Calendar): Int {
            // Works only when the calendar is in currentMonth. It returns the exact index of a day
            // header, or of a Week beginning on that day. Otherwise it returns the last day header
            // or Week that starts before the day, or -1. Example: for [Week Feb 26–Mar 3, Mar 5,
            // event, Week Mar 11–17], Mar 7 gives 1.
            val month = currentMonth
            val list = listDiffer.currentList
            var result = -1
            if (month != null && list.isNotEmpty() &&
                month.get(Calendar.YEAR) * 10000 + (month.get(Calendar.MONTH) + 1) * 100 ==
                calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
            ) {
                val day = calendar.get(Calendar.YEAR) * 10000 +
                        (calendar.get(Calendar.MONTH) + 1) * 100 +
                        calendar.get(Calendar.DATE)
                for ((index, item) in list.withIndex()) {
                    when (item) {
                        is Calendar -> {
                            val date = item.get(Calendar.YEAR) * 10000 +
                                    (item.get(Calendar.MONTH) + 1) * 100 +
                                    item.get(Calendar.DATE)
                            if (date == day) {
                                return index
                            }
                            if (date > day) {
                                continue
                            }
                        }
                        is Week -> {
                            val begin = item.begin.get(Calendar.YEAR) * 10000 +
                                    (item.begin.get(Calendar.MONTH) + 1) * 100 +
                                    item.begin.get(Calendar.DATE)
                            // With begin >= day, the range check can only pass when the week
                            // begins exactly on this day.
                            if (begin >= day) {
                                val end = item.end.get(Calendar.YEAR) * 10000 +
                                        (item.end.get(Calendar.MONTH) + 1) * 100 +
                                        item.end.get(Calendar.DATE)
                                if (begin <= day && day <= end) {
                                    return index
                                }
                                continue
                            }
                        }
                        else -> continue
                    }
                    // Reached only by a day header or Week that starts before the target day, so
                    // result tracks the last such row.
                    result = index
                }
            }
            return result
        }

        /**
         * 位置上的日历对象
         */
        fun positionToCalendar(position: Int): Calendar? {
            val list = listDiffer.currentList
            // Positions outside the list, including -1, give currentMonth itself rather than a
            // copy.
            val bean = list.getOrNull(position) ?: return currentMonth
            return when (bean) {
                is Week -> {
                    val month = currentMonth
                    val result = Calendar.getInstance().apply { timeInMillis = bean.begin.timeInMillis }
                    // A leading week that starts in the previous month gives the 1st of
                    // currentMonth, e.g. Feb 26–Mar 3 in March gives Mar 1. Only the month field
                    // is compared.
                    if (month == null || result.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                        result
                    } else {
                        // 避免跨月
                        result.timeInMillis = month.timeInMillis
                        result.set(Calendar.DATE, 1)
                        result
                    }
                }
                is Calendar -> {
                    Calendar.getInstance().apply { timeInMillis = bean.timeInMillis }
                }
                is ManpowerScheduleEventBean -> {
                    // An event takes the date of the nearest day header above it, or null if none
                    // comes first.
                    var result: Calendar? = null
                    for (index in position - 1 downTo 0) {
                        val item = list[index]
                        if (item is Calendar) {
                            result = Calendar.getInstance().apply { timeInMillis = item.timeInMillis }
                            break
                        }
                    }
                    result
                }
                else -> null
            }
        }

        /**
         * 切换月份时的初始化
         */
        fun init(month: Calendar, newList: List<Any>) {
            // Releases the previous month calendar first; the differ then fires the shared
            // listener with the replaced list.
            clean(false)
            currentMonth = month
            listDiffer.submitList(newList)
        }

        /**
         * 清理数据
         */
        fun clean(updateUI: Boolean) {
            currentMonth?.also {
                release(it)
            }
            currentMonth = null
            if (updateUI) {
                // Submitting null empties the list, and the shared listener receives the old list.
                listDiffer.submitList(null, null) // reset
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(parent.getItemView(when (viewType) {
                TYPE_WEEK -> {
                    R.layout.item_manpower_schedule_event_month_week
                }

                TYPE_DAY -> {
                    R.layout.item_manpower_schedule_event_month_week_title
                }

                else -> {
                    R.layout.item_manpower_schedule_event
                }
            }))
        }

        override fun getItemCount() = listDiffer.currentList.size

        override fun getItemViewType(position: Int): Int {
            return when (listDiffer.currentList[position]) {
                is Week -> TYPE_WEEK
                is Calendar -> TYPE_DAY
                else -> TYPE_EVENT
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = listDiffer.currentList[position]
            when (holder.itemViewType) {
                TYPE_DAY -> initDay(holder, item as Calendar)
                TYPE_WEEK -> initWeek(holder, item as Week)
                else -> initEvent(holder, item as ManpowerScheduleEventBean)
            }
        }

        private fun getCreateTitle(bean: ManpowerScheduleEventBean): CharSequence {
            return buildString {
                append(bean.positionName ?: "")
                // Produces "A-B C" from positionName A, applicantName B and scheduleTypeName C; an
                // empty applicant drops the dash, giving "A C".
                bean.applicantName.takeUnless { it.isNullOrEmpty() }?.also { name ->
                    append('-')
                    append(name)
                }
                append(' ')
                bean.scheduleTypeName.takeUnless { it.isNullOrEmpty() }?.also { type ->
                    append(type)
                }
            }
        }

        /**
         * Picks the morning or afternoon label from beginDate's AM_PM, then formats it with the
         * begin and end times.
         */
        @Suppress("SpellCheckingInspection")
        private fun getCreateTime(bean: ManpowerScheduleEventBean): CharSequence {
            val temp = getStartCalendar()
            temp.time = bean.beginDate
            val am = temp.get(Calendar.AM_PM) == Calendar.AM
            val period = if (am) {
                getResString(R.string.common_day_forenoon)
            } else {
                getResString(R.string.common_day_afternoon)
            }
            release(temp)
            return resString(R.string.manpower_schedule_event_time_format, period, bean.beginHM, bean.endHM)
        }

        /**
         * State icon level comes from processResult, using 0 when it is null; an empty regName
         * shows "--".
         */
        private fun initEvent(holder: BaseViewHolder, data: ManpowerScheduleEventBean) {
            // 状态
            holder.getView<ImageView>(R.id.iv_state).setImageLevel(data.processResult ?: 0)
            // 标题
            holder.getView<TextView>(R.id.tv_title).text = getCreateTitle(data)
            // 时间
            holder.getView<TextView>(R.id.tv_time).text = getCreateTime(data)
            // 地点
            holder.getView<TextView>(R.id.tv_location).text =
                resString(R.string.manpower_schedule_event_location_format, ifNullOrEmpty(data.regName, "--"))
            // 查看详情
            holder.getView<Button>(R.id.btn_view).setOnClickListener(getClickListener())
            // 状态指示
            initState(holder, data.beginDate.time)
        }

        /**
         * Week title uses week-of-year from the begin day, plus the begin and end month/day.
         */
        @Suppress("SpellCheckingInspection")
        private fun initWeek(holder: BaseViewHolder, data: Week) {
            val begin = data.begin
            val end = data.end
            holder.getView<TextView>(R.id.tv_title).apply {
                text = resString(
                    R.string.manpower_schedule_event_week_range_format,
                    begin.get(Calendar.WEEK_OF_YEAR),
                    begin.get(Calendar.MONTH) + 1,
                    begin.get(Calendar.DATE),
                    end.get(Calendar.MONTH) + 1,
                    end.get(Calendar.DATE),
                    resources = resources
                )
            }
            initState(holder, begin.timeInMillis)
        }

        private fun initDay(holder: BaseViewHolder, data: Calendar) {
            holder.getView<TextView>(R.id.tv_title).apply {
                text = resString(
                    R.string.manpower_schedule_event_day_week_format,
                    data.get(Calendar.DATE), getWeekChineseIndex(data),
                    resources = resources
                )
            }
            initState(holder, data.timeInMillis)
        }

        /**
         * Activated means the compared time is still in the future, to the millisecond. Selected
         * means it falls on today's calendar day.
         */
        private fun initState(holder: BaseViewHolder, compareTimeInMillis: Long) {
            val temp = getStartCalendar()
            temp.timeInMillis = System.currentTimeMillis()
            val dateCurrent = temp.get(Calendar.YEAR) * 10000 + (temp.get(Calendar.MONTH) + 1) * 100 + temp.get(Calendar.DATE)
            temp.timeInMillis = compareTimeInMillis
            val dateCompare = temp.get(Calendar.YEAR) * 10000 + (temp.get(Calendar.MONTH) + 1) * 100 + temp.get(Calendar.DATE)
            release(temp)
            // 晚于当前时间
            holder.itemView.isActivated = System.currentTimeMillis() < compareTimeInMillis
            // 等于当前日期
            holder.itemView.isSelected = dateCompare == dateCurrent
        }

    }

}
