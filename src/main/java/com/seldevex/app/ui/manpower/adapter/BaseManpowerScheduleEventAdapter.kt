/*
 * Holds schedule events per day for a calendar-like RecyclerView and turns each data change into a
 * targeted redraw. Days are keyed by an integer built from year, month and date, for example 5
 * March 2024 gives 20240305, and lists are stored in a SparseArray under that key. setRange must
 * run first: it fixes the first day and the item count, and until then notifyChange does nothing.
 * Each edit sends an ItemChangeEvent payload, and onBindViewHolder routes it to the subclass
 * hooks. Subclasses map between positions and calendars. Calendar objects are reused through a
 * small pool.
 */
package com.seldevex.app.ui.manpower.adapter

import android.util.SparseArray
import androidx.collection.LruCache
import androidx.core.util.Pools
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.other.util.keepToDay
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import java.util.Calendar

/**
 * 绘制事件内容
 */
abstract class BaseManpowerScheduleEventAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Remembers month fills already applied, as month key plus data hash, up to 12 entries; it is
     * cleared by full setData and by setRange.
     */
    private val dataFillUnique = LruCache<String, Unit>(12)
    /**
     * Day-trimmed copies of the last accepted range bounds; setRange compares new bounds against
     * them.
     */
    private val minCalendar: Calendar = Calendar.getInstance()
    private val maxCalendar: Calendar = Calendar.getInstance()
    /**
     * Millis of the first day of the range; every start calendar is reset to it.
     */
    private var startTimeInMillis: Long = 0
    /**
     * Set only by setRange from computeItemCount; zero means no range yet.
     */
    private var mItemCount = 0
    /**
     * SparseArray keeps keys sorted, which cleanRangeData relies on for its binary search.
     */
    protected val itemDataList: SparseArray<List<T>> = SparseArray()

    /**
     * Holds up to 31 spare Calendar objects; anything released beyond that is dropped by the pool.
     */
    private val calendarPool = Pools.SimplePool<Calendar>(31)

    /**
     * Payload passed to notifyItemChanged or notifyItemRangeChanged; type is one of the companion
     * constants.
     */
    private data class ItemChangeEvent<T>(
        val type: String,
        val calendar: Calendar,
        val data: T?
    )

    /**
     * A stored ArrayList is edited in place. Otherwise it is copied,
     * and the copy is stored under the same day key so later edits stick.
     */
    private fun getMutableItemList(calendar: Calendar): MutableList<T> {
        // A stored list that is not an ArrayList gets replaced. After the first copy
        // (mutableListOf yields an ArrayList), later calls take the in-place branch. A day with no
        // list gets an empty one stored.
        val tmpList = itemDataList[calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE)]
        if (tmpList is ArrayList<T>) {
            return tmpList
        } else {
            val list = mutableListOf<T>()
            tmpList?.let { list.addAll(it) }
            itemDataList.put(
                calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(
                    Calendar.DATE
                ), list
            )
            return list
        }
    }

    /**
     * A pooled Calendar keeps whatever time it last held, so callers must set the time themselves;
     * only freshly created ones are trimmed with keepToDay.
     */
    protected fun getNewCalendar(): Calendar {
        return calendarPool.acquire() ?: Calendar.getInstance().also {
            it.keepToDay()
        }
    }

    // Property form, as the day adapter reads it
    protected val startCalendar: Calendar @JvmName("startCalendarOf") get() = getStartCalendar()

    /**
     * Resets a pooled or new Calendar to the range's first day; callers should hand it back with
     * release.
     */
    protected fun getStartCalendar(): Calendar {
        return getNewCalendar().also { calendar ->
            calendar.timeInMillis = startTimeInMillis
        }
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind; otherwise each ItemChangeEvent is applied in turn, and
        // other payload objects are skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is ItemChangeEvent<*>) {
                    val event = it as ItemChangeEvent<T>
                    when (event.type) {
                        // A month event covers a range of positions, so each holder uses its own
                        // position's calendar instead of the event's.
                        TYPE_SET_MONTH_EVENT -> holder.onEventListChange(position.positionToCalendar)
                        TYPE_UPDATE_EVENT -> holder.onEventUpdate(event.calendar, event.data as T)
                        TYPE_ADD_EVENT -> holder.onEventAdded(event.calendar, event.data as T)
                        TYPE_REMOVE_EVENT -> holder.onEventRemove(event.calendar, event.data as T)
                        TYPE_SET_DAY_EVENT -> holder.onEventListChange(event.calendar)
                    }
                }
            }
        }
    }

    fun setData(data: Map<Calendar, List<T>>) {
        // Skips the work only when both the old and the new data are empty.
        if (data.isEmpty() && itemDataList.size() == 0) {
            return
        }
        itemDataList.clear()
        dataFillUnique.evictAll()
        data.forEach {
            itemDataList.put(
                it.key.get(Calendar.YEAR) * 10000 + (it.key.get(Calendar.MONTH) + 1) * 100 + it.key.get(
                    Calendar.DATE
                ), it.value
            )
        }
        // With no items counted there is nothing on screen to redraw.
        if (mItemCount > 0) {
            notifyDataSetChanged()
        }
    }

    /**
     * Adds up each day key and its list's hash, so the result does not depend on map order and two
     * different maps can sum to the same value.
     */
    protected open fun getHashCode(data: Map<Calendar, List<T>>): Int {
        if (data.isEmpty()) {
            return 0
        }
        var checkHashCode = 0
        data.forEach {
            checkHashCode = checkHashCode + it.key.get(Calendar.YEAR) * 10000 +
                    (it.key.get(Calendar.MONTH) + 1) * 100 +  it.key.get(Calendar.DATE)
            checkHashCode = checkHashCode + (it.value?.hashCode() ?: 0)
        }
        return checkHashCode
    }

    fun setData(month: Calendar, data: Map<Calendar, List<T>>) {
        // For March 2024 the prefix is "20240300", followed by the data hash digits; an identical
        // fill for the same month returns early.
        val unique = "" + (month.get(Calendar.YEAR) * 10000 + (month.get(Calendar.MONTH) + 1) * 100) + getHashCode(data)
        if (dataFillUnique[unique] != null) {
            return
        }
        dataFillUnique.put(unique, Unit)

        // Walks a pooled calendar to day 1, then to the month's last day, to get the inclusive key
        // bounds, for example 20240301 to 20240331.
        val beginCalendar = getStartCalendar().also {
            it.timeInMillis = month.timeInMillis
            it.keepToDay()
            it.set(Calendar.DAY_OF_MONTH, 1)
        }
        val beginTime = beginCalendar.get(Calendar.YEAR) * 10000 + (beginCalendar.get(Calendar.MONTH) + 1) * 100 + beginCalendar.get(
            Calendar.DATE
        )
        beginCalendar.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endTime = beginCalendar.get(Calendar.YEAR) * 10000 + (beginCalendar.get(Calendar.MONTH) + 1) * 100 +
                beginCalendar.get(Calendar.DATE)

        release(beginCalendar)

        // Old entries in the month have their values set to null first, so days missing from the
        // new data end up empty.
        cleanRangeData(beginTime, endTime)

        data.forEach { entry ->
            val time = entry.key.get(Calendar.YEAR) * 10000 + (entry.key.get(Calendar.MONTH) + 1) * 100 +
                    entry.key.get(Calendar.DATE)
            // Entries outside the month are ignored.
            if (time in beginTime..endTime) {
                itemDataList.put(time, entry.value)
            }
        }
        notifyChange(month, TYPE_SET_MONTH_EVENT, null)
    }

    fun setData(day: Calendar, data: List<T>) {
        val time = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DATE)
        val oldValue = itemDataList[time]
        // A missing or empty old list with empty new data changes nothing, so no redraw happens.
        if ((oldValue.isNullOrEmpty()) && data.isEmpty()) {
            return
        }
        itemDataList.put(time, data)
        notifyChange(day, TYPE_SET_DAY_EVENT, null)
    }

    fun addData(day: Calendar, data: T) {
        val tmpList = getMutableItemList(day)
        tmpList.add(data)
        // The sortList hook runs only when there are at least two items; the default does nothing.
        if (tmpList.size > 1) {
            tmpList.sortList()
        }
        notifyChange(day, TYPE_ADD_EVENT, data)
    }

    protected open fun MutableList<T>.sortList() {

    }

    fun update(day: Calendar, data: T): Boolean {
        val tmpList = getMutableItemList(day)
        // Only the first match found by areItemsTheSame is replaced; with no match, nothing is
        // notified and the result is false.
        val index = tmpList.indexOfFirst { areItemsTheSame(it, data)}
        if (index > -1) {
            tmpList[index] = data
            notifyChange(day, TYPE_UPDATE_EVENT, data)
            return true
        }
        return false
    }

    fun remove(day: Calendar, data: T): Boolean {
        val tmpList = getMutableItemList(day)
        // Removes only the first match; returns false without notifying when none is found.
        val index = tmpList.indexOfFirst { areItemsTheSame(it, data)}
        if (index > -1) {
            tmpList.removeAt(index)
            notifyChange(day, TYPE_REMOVE_EVENT, data)
            return true
        }
        return false
    }

    protected fun release(calendar: Calendar) {
        calendarPool.release(calendar)
    }

    fun setRange(min: Calendar, max: Calendar) {
        val minKey = min.get(Calendar.YEAR) * 10000 + (min.get(Calendar.MONTH) + 1) * 100 + min.get(Calendar.DATE)
        val maxKey = max.get(Calendar.YEAR) * 10000 + (max.get(Calendar.MONTH) + 1) * 100 + max.get(Calendar.DATE)
        // Acts when no items are counted yet or either bound changes by day; a time-of-day change alone is ignored.
        if (mItemCount == 0 ||
            minCalendar.get(Calendar.YEAR) * 10000 + (minCalendar.get(Calendar.MONTH) + 1) * 100 + minCalendar.get(Calendar.DATE) != minKey ||
            maxCalendar.get(Calendar.YEAR) * 10000 + (maxCalendar.get(Calendar.MONTH) + 1) * 100 + maxCalendar.get(Calendar.DATE) != maxKey
        ) {
            // Throws IllegalArgumentException if min falls on a later day than max.
            require(minKey <= maxKey)
            minCalendar.also {
                it.timeInMillis = min.timeInMillis
                it.keepToDay()
            }
            maxCalendar.also {
                it.timeInMillis = max.timeInMillis
                it.keepToDay()
            }
            // The range start is captured before counting, so position lookups and
            // getStartCalendar agree on day 1.
            startTimeInMillis = minCalendar.timeInMillis
            mItemCount = computeItemCount(minCalendar, maxCalendar)
            // Month fills recorded under the old range may fall at other positions now, so the
            // record is cleared.
            dataFillUnique.evictAll()
            notifyDataSetChanged()
        }
    }

    protected abstract fun computeItemCount(min: Calendar, max: Calendar): Int
    protected abstract val Calendar.calendarToPosition: Int

    protected abstract val Int.positionToCalendar: Calendar

    protected abstract fun BaseViewHolder.onEventAdded(calendar: Calendar, data: T)
    protected abstract fun BaseViewHolder.onEventRemove(calendar: Calendar, data: T)

    protected abstract fun BaseViewHolder.onEventUpdate(calendar: Calendar, data: T)

    protected abstract fun BaseViewHolder.onEventListChange(calendar: Calendar)

    protected abstract fun areItemsTheSame(f: T, s: T): Boolean

    /**
     * The calendar goes back to the pool right after the block runs, so the block must not keep
     * it.
     */
    protected fun useCalendar(block: (calendar: Calendar) -> Unit) {
        getStartCalendar().also {
            block.invoke(it)
            release(it)
        }
    }

    protected open fun notifyChange(calendar: Calendar, type: String, data: T?) {
        // With no range set there are no positions to update.
        if (mItemCount <= 0) {
            return
        }
        val startPosition: Int
        var itemCount = -1
        // For a month event the range runs from day 1 to the last day. For example, if day 1 maps
        // to position 10 and the 31st to 40, itemCount is 31. Other types update one position.
        if (type == TYPE_SET_MONTH_EVENT) {
            getStartCalendar().also { c ->
                c.timeInMillis = calendar.timeInMillis
                c.set(Calendar.DAY_OF_MONTH, 1)
                startPosition = c.calendarToPosition
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
                itemCount = c.calendarToPosition - startPosition + 1
                release(c)
            }
        } else {
            startPosition = calendar.calendarToPosition
        }
        // A valid position gets a targeted update carrying its own copy of the calendar; an
        // out-of-range position calls throwIllegalStateExceptionInDebug and falls back to a full
        // refresh.
        if (startPosition >= 0 && startPosition < mItemCount) {
            val startCalendar = getNewCalendar()
            startCalendar.timeInMillis = calendar.timeInMillis
            if (itemCount > 0) {
                notifyItemRangeChanged(
                    startPosition,
                    itemCount,
                    ItemChangeEvent(type, startCalendar, data)
                )
            } else {
                notifyItemChanged(startPosition, ItemChangeEvent(type, startCalendar, data))
            }
        } else {
            throwIllegalStateExceptionInDebug("not found position is $startPosition")
            notifyDataSetChanged()
        }
    }

    /**
     * [beginKey] [endKey] 包含首尾数据清除
     */
    private fun cleanRangeData(beginKey: Int, endKey: Int) {
        // Binary search finds beginKey, or else its insertion point, which is the first key above
        // it.
        if (itemDataList.size() == 0) {
            return
        }

        var index = -1

        /**
         *  二分查找哪个位置
         * */
        var left = 0
        var right = itemDataList.size() - 1
        while (left <= right) {
            val mid = (left + right) ushr 1
            val time = itemDataList.keyAt(mid)
            if (time < beginKey) {
                left = mid + 1
            } else if (time > beginKey) {
                right = mid - 1
            } else {
                index = mid
                break
            }
        }
        // If the search misses, left is the insertion point. For keys 20240228, 20240302, 20240315
        // and 20240401 with begin 20240301, left is 1, indices 1 and 2 are nulled, and the scan
        // stops at 20240401.
        if (index == -1) {
            index = left
        }
        /***
         * 区间内是一张连续的数组 清空区间内的数据
         */
        for (i in index..itemDataList.size() - 1) {
            val time = itemDataList.keyAt(i)
            if (time in beginKey..endKey) {
                // Values become null while their keys stay in place, so later reads see null for
                // those days.
                itemDataList.setValueAt(i, null)
            } else {
                break
            }
        }
    }

    companion object {
        /**
         * Payload types for one whole day, a whole month, and single-item update, add and remove;
         * the values are compared in onBindViewHolder and notifyChange.
         */
        const val TYPE_SET_DAY_EVENT = "typeSetDayEvent"

        /**
         * 整月数据更新
         */
        const val TYPE_SET_MONTH_EVENT = "typeSetMonthEvent"
        const val TYPE_UPDATE_EVENT = "typeUpdateList"
        const val TYPE_ADD_EVENT = "typeAddList"
        const val TYPE_REMOVE_EVENT = "typeRemoveList"
    }
}
