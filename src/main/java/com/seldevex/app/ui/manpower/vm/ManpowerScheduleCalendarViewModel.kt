/*
 * Loads one month of schedule events from the repository and turns them into two things: per-day
 * scheme calendars, whose scheme string holds the day's event count, and a day-to-events map. Up
 * to 12 months are cached in an LRU cache keyed by year*100+month. Results go out through three
 * LiveData: the merged scheme map, the current month's events and single-day changes. A
 * ManpowerScheduleChangedEvent from RxBus re-fetches only that day. If its month is cached, a
 * copied MonthData replaces the cached one and is reposted. Repository responses are mapped on the
 * io scheduler, so the shared scheme map is synchronized and values there are posted.
 */
package com.seldevex.app.ui.manpower.vm

import android.app.Application

import androidx.collection.ArrayMap
import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.LiveData

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarViewUtil
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleChangedEvent
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository
import com.seldevex.app.other.binding.DropFirstLiveData
import com.seldevex.app.other.util.RxBusUtil
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.keepToDay
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.toCalendar
import com.seldevex.base.base.BaseViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

class ManpowerScheduleCalendarViewModel constructor(
    private val rep: ManpowerScheduleCalendarRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Holds scheme calendars for every month merged so far, keyed by the toString of the
     * calendar-view Calendar. It is only touched inside notifyCalendarScheme, under a lock on
     * itself.
     */
    private val calendarMonthSchemeMap: ArrayMap<String, Calendar> = ArrayMap()

    /**
     * Holds at most 12 months, keyed by cacheKey. Once full, the least recently used month is
     * evicted.
     */
    private val monthCache = LruCache<Int, MonthData>(12)

    /**
     * Kept so that onCleared can dispose the RxBus subscription.
     */
    private var eventStateDisposable: Disposable?

    init {
        eventStateDisposable = RxBusUtil.observeRxBusEvent<ManpowerScheduleChangedEvent> {
            onScheduleEventChange(it.day)
        }
    }

    /**
     * Calendar.MONTH is zero-based, so one is added to match the one-based month used by
     * getMonthEvent(year, month) and cacheKey.
     */
    private fun getCacheKey(calendar: java.util.Calendar): Int {
        return cacheKey(calendar[java.util.Calendar.YEAR], calendar[java.util.Calendar.MONTH] + 1)
    }

    private fun cacheKey(year: Int, month: Int): Int {
        // Packs year and month into one Int, for example year 2024 and month 3 give 202403.
        return year * 100 + month
    }

    /**
     * Carries the merged scheme map of all loaded months, and also the error of a failed month
     * request.
     */
    fun getCalendarMonthScheme(): LiveData<HandleResult<Map<String, Calendar>>> =
        provideLiveData(KEY_MONTH_SCHEME_DATA)

    /**
     * Pairs the first day of the loaded month with its day-to-events map.
     */
    fun getMonthEvent(): LiveData<Pair<java.util.Calendar, Map<java.util.Calendar, List<ManpowerScheduleEventBean>>>> =
        provideLiveData(KEY_MONTH_EVENT_DATA)

    fun getDayEventChanged(): LiveData<List<Pair<java.util.Calendar, List<ManpowerScheduleEventBean>>>> {
        // The LiveData is created lazily as a DayEventChangeLiveData. The second lookup reads back
        // whatever instance is now stored under the key.
        return getLiveData(KEY_DAY_EVENT_CHANGE_EVENT) ?: run {
            putLiveDataIfAbsent(KEY_DAY_EVENT_CHANGE_EVENT, DayEventChangeLiveData<Pair<java.util.Calendar, List<ManpowerScheduleEventBean>>>())
            getLiveData(KEY_DAY_EVENT_CHANGE_EVENT)!!
        }
    }

    // Property forms, as the screens read them
    val calendarMonthScheme @JvmName("calendarMonthSchemeOf") get() = getCalendarMonthScheme()
    val monthEvent @JvmName("monthEventOf") get() = getMonthEvent()
    val dayEventChanged @JvmName("dayEventChangedOf") get() = getDayEventChanged()

    private fun Calendar.getDayEventCount(): Int {
        // A missing or non-numeric scheme counts as zero events.
        return scheme.toIntOrNull() ?: 0
    }

    private fun Calendar.setDayEventCount(value: Int) {
        // A count of zero or below clears the scheme, so days without events carry none.
        scheme = if (value <= 0) null else value.toString()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops onScheduleEventChange from running after the view model is cleared.
        eventStateDisposable?.dispose()
        eventStateDisposable = null
    }

    /**
     * When refresh is true the cache is skipped. Otherwise a cached month is re-emitted at once
     * with no request.
     */
    fun getMonthEvent(year: Int, month: Int, refresh: Boolean) {
        if (refresh) {
            requestMonthEvent(year, month)
            return
        }
        val data = monthCache[cacheKey(year, month)]
        if (data == null) {
            requestMonthEvent(year, month)
        } else {
            onMonthResult(data)
        }
    }

    private fun onMonthResult(data: MonthData) {
        // Uses value, not postValue, so this must run on the main thread.
        getMonthEvent().forceMutable.value = data.month to data.eventMap
    }

    /**
     * Replaces every scheme of monthData's month in the shared map with monthData.schemeMap. The
     * copy to post is taken inside the lock and posted outside it.
     */
    private fun notifyCalendarScheme(monthData: MonthData) {
        var tmp: ArrayMap<String, Calendar>? = null
        synchronized(calendarMonthSchemeMap) {
            val tmpMap = calendarMonthSchemeMap
            // A new copy is posted only when the days or their schemes differ before and after the
            // merge.
            val tmpSchemes = tmpMap.mapValues { it.value.scheme }
            if (tmpMap.isNotEmpty()) {
                val iterator = tmpMap.entries.iterator()
                // monthData.month is the first day of the month, converted so its year and month
                // can be compared with each entry.
                val month = CalendarViewUtil.toCalendar(monthData.month)
                val year = month.year
                val monthValue = month.month
                while (iterator.hasNext()) {
                    val value = iterator.next().value
                    // Dropping the month's old entries first makes days that lost all their events
                    // also lose their scheme.
                    if (value.year == year && value.month == monthValue) {
                        iterator.remove()
                    }
                }
            }
            tmpMap.putAll(monthData.schemeMap as Map<String, Calendar>)
            // Schemes are compared, not just keys, so a count change on a day that is already
            // present is caught. For example, a day going from 2 to 3 events keeps its key, but
            // its scheme changes from "2" to "3".
            if (tmpSchemes != tmpMap.mapValues { it.value.scheme }) {
                // Observers get a copy, so later merges into the shared map don't change what was
                // posted.
                tmp = ArrayMap(tmpMap)
            }
        }
        tmp?.let {
            // postValue is needed because callers run on the io thread.
            getCalendarMonthScheme().forceMutable
                .postValue(HandleResult.Success(it))
        }
    }

    private fun toMonthData(
        events: Map<java.util.Calendar, List<ManpowerScheduleEventBean>>,
        month: java.util.Calendar
    ): MonthData {
        // Days with empty event lists are skipped, so they get neither an event entry nor a
        // scheme. Each kept day becomes a scheme Calendar keyed by its toString, with its event
        // count as the scheme.
        val schemas = ArrayMap<String, Calendar>(events.size)
        val eventMap = CachedHashCodeArrayMap<java.util.Calendar, List<ManpowerScheduleEventBean>>(
            events.size
        )
        for (entry in events) {
            val value = entry.value
            if (value.isEmpty()) {
                continue
            }
            val key = entry.key
            eventMap[key] = value
            CalendarViewUtil.toCalendar(key).apply {
                setDayEventCount(value.size)
                schemas[toString()] = this
            }
        }
        return MonthData(month, schemas, eventMap)
    }

    /**
     * While observers are active, values pass straight through. While none are active, each value
     * is appended to one pending list and that list is set again, so an observer that becomes
     * active receives every day change made in the meantime.
     */
    private class DayEventChangeLiveData<T> : DropFirstLiveData<List<T>>() {

        private var tmpInactiveList: MutableList<T>? = null

        override fun setValue(value: List<T>) {
            if (hasActiveObservers()) {
                super.setValue(value)
                return
            }
            val tmp = tmpInactiveList ?: ArrayList<T>().also {
                tmpInactiveList = it
            }
            // A one-item list, as onScheduleEventChange sends, adds its single item.
            if (value.size == 1) {
                tmp.add(value.first())
            } else {
                tmp.addAll(value)
            }
            super.setValue(tmp)
        }

        override fun onActive() {
            super.onActive()
            // Drops the pending list so the next inactive period starts empty.
            tmpInactiveList = null
        }

    }

    /**
     * Returns the first day of a one-based month with all time fields cleared, for example month 3
     * sets Calendar.MONTH to 2.
     */
    private fun createJCalendar(year: Int, month: Int): java.util.Calendar {
        return java.util.Calendar.getInstance().apply {
            clear()
            set(java.util.Calendar.YEAR, year)
            set(java.util.Calendar.MONTH, month - 1)
            set(java.util.Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * Re-fetches one day, patches the cached month on the io thread, then emits that day with its
     * events, or with an empty list when the response has no entry for it.
     */
    private fun onScheduleEventChange(day: Date) {
        doRequestOnResult(
            rep.getDayEventList(day)
                .observeOn(Schedulers.io())
                .map {
                    val newData = it.resultData ?: emptyMap()
                    val dayCalendar = day.toCalendar
                    // compares calendars by year, month and day only
                    val dayTime = dayCalendar[java.util.Calendar.YEAR] * 10000 +
                            (dayCalendar[java.util.Calendar.MONTH] + 1) * 100 +
                            dayCalendar[java.util.Calendar.DAY_OF_MONTH]
                    var tmp: Pair<java.util.Calendar, List<ManpowerScheduleEventBean>>? =
                        null
                    // The first entry whose date matches the day wins.
                    for (value in newData.entries) {
                        val key = value.key
                        if (key[java.util.Calendar.YEAR] * 10000 +
                            (key[java.util.Calendar.MONTH] + 1) * 100 +
                            key[java.util.Calendar.DAY_OF_MONTH] == dayTime
                        ) {
                            val toPair = value.toPair()
                            onEventChange(toPair.first, toPair.second)
                            tmp = toPair
                            break
                        }
                    }
                    // No entry for the day means it now has no events, so the cached month drops
                    // its scheme.
                    if (tmp == null) {
                        tmp = dayCalendar to emptyList()
                        onEventChange(dayCalendar, emptyList())
                    }
                    ResponseResultBean(it, tmp)
                }, onResult = {
                if (it is HandleResult.Success) {
                    if (it.data != null) {
                        val data = it.data!!
                        // Wrapped in a one-item list so DayEventChangeLiveData can accumulate it
                        // while inactive.
                        getDayEventChanged().forceMutable.value = singleItemList(data)
                    }
                }
            }
        )
    }

    private fun onEventChange(
        day: java.util.Calendar,
        data: List<ManpowerScheduleEventBean>
    ) {
        val cacheKey = getCacheKey(day)
        // Only a month already in the cache is patched; otherwise nothing is posted here.
        val newData = monthCache[cacheKey] ?: return
        // Runs before day is converted to the scheme key and used as the event-map key below.
        day.keepToDay()
        val dayCalendar = CalendarViewUtil.toCalendar(day)
        val dayCalendarKey = dayCalendar.toString()
        // Locks on the cached MonthData instance. Re-reading the cache inside the lock detects a
        // concurrent replacement.
        val tmp = synchronized(newData) {
            val current = monthCache[cacheKey]
            when {
                // The month was evicted meanwhile. Unit matches neither branch of the when below,
                // so nothing is posted.
                current == null -> Unit
                current === newData -> {
                    // Builds a new MonthData from copies instead of changing current, so its
                    // eventMap gets a fresh hash and observers see a different value.
                    val newSchemeMap = ArrayMap<String, Calendar>(current.schemeMap)
                    if (data.isEmpty()) {
                        newSchemeMap.remove(dayCalendarKey)
                    } else {
                        dayCalendar.setDayEventCount(data.size)
                        newSchemeMap[dayCalendarKey] = dayCalendar
                    }
                    current.copy(
                        schemeMap = newSchemeMap,
                        eventMap = CachedHashCodeArrayMap<java.util.Calendar, List<ManpowerScheduleEventBean>>(
                            current.eventMap
                        ).apply {
                            // An empty list is stored under the day, not removed.
                            this[day] = data
                        }
                    ).also {
                        // After this cache replacement, a concurrent caller locked on the old
                        // instance sees a mismatch and retries.
                        putEventCache(it)
                    }
                }
                // the cached month was replaced meanwhile, so try again with the new one
                else -> null
            }
        }
        when (tmp) {
            is MonthData -> {
                notifyCalendarScheme(tmp)
                // Observers added later drop the day change already set (DropFirstLiveData); they
                // get the month as it is now.
                getMonthEvent().forceMutable.postValue(tmp.month to tmp.eventMap)
            }
            null -> {
                // Retries against the replacing MonthData. The retries end once the cache entry is
                // unchanged during the lock, or is gone.
                onEventChange(day, data)
            }
        }
    }

    private fun requestMonthEvent(year: Int, month: Int) {
        doRequestOnResult(
            rep.getMonthEventList(year, month)
                .observeOn(Schedulers.io())
                .map {
                    // The response is turned into MonthData, merged into the scheme map and cached
                    // on the io thread before onResult sees it.
                    ResponseResultBean(it, it.resultData?.let { data ->
                        toMonthData(
                            data,
                            createJCalendar(year, month)
                        )
                    }?.apply {
                        notifyCalendarScheme(this)
                        putEventCache(this)
                    })
                },
            getMonthEvent().forceMutable,
            onResult = {
                if (it is HandleResult.Success) {
                    if (it.data != null) {
                        onMonthResult(it.data!!)
                    }
                }
                if (it is HandleResult.Error) {
                    // A failed month request is also reported on the scheme LiveData.
                    getCalendarMonthScheme().forceMutable.value = it
                }
            }
        )
    }

    private fun putEventCache(data: ManpowerScheduleCalendarViewModel.MonthData) {
        // Uses the same year*100+month key as getMonthEvent(year, month).
        monthCache.put(cacheKey(data.month[java.util.Calendar.YEAR], data.month[java.util.Calendar.MONTH] + 1), data)
    }

    /**
     * month is the first day of the month. onEventChange replaces schemeMap and eventMap with
     * copies rather than changing them in place.
     */
    private data class MonthData(
        val month: java.util.Calendar,
        val schemeMap: ArrayMap<String, Calendar>,
        val eventMap: CachedHashCodeArrayMap<java.util.Calendar, List<ManpowerScheduleEventBean>>,
    ) {
        init {
            // Computes and stores the event map's hash at construction.
            eventMap.hashCode()
        }
    }


    /**
     * 为了保证列表内容发生变化时，hashCode一定发生变化
     */
    private class CachedHashCodeArrayMap<K, V> : ArrayMap<K, V> {
        constructor(capacity: Int) : super(capacity)
        constructor(map: SimpleArrayMap<*, *>?) : super(map)

        /**
         * Zero means not yet computed. put, putAll, setValueAt and clear reset it to zero.
         */
        private var hashcode: Int = 0

        override fun put(key: K, value: V): V? {
            hashcode = 0
            return super.put(key, value)
        }

        override fun putAll(array: SimpleArrayMap<out K, out V>) {
            hashcode = 0
            super.putAll(array)
        }

        override fun setValueAt(index: Int, value: V): V {
            hashcode = 0
            return super.setValueAt(index, value)
        }

        override fun clear() {
            super.clear()
            hashcode = 0
        }

        override fun hashCode(): Int {
            // The hash is computed once and reused until a reset, so a real hash of zero is
            // recomputed on every call.
            return hashcode.takeIf { it != 0 } ?: super.hashCode().also {
                hashcode = it
            }
        }
    }

    private companion object {
        /**
         * Keys under which BaseViewModel stores the three LiveData.
         */
        private const val KEY_MONTH_SCHEME_DATA = "month_scheme"
        private const val KEY_MONTH_EVENT_DATA = "month_event"
        private const val KEY_DAY_EVENT_CHANGE_EVENT = "day_event_change"
    }

}
