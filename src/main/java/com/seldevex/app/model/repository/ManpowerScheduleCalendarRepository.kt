/*
 * Loads manpower schedule events for a whole month or for one day and turns the server's
 * date-string map into a map keyed by Calendar. Both public methods build a
 * ManpowerScheduleEventListForm from a start and end Date and send it through ApiService.
 * getMapCalendar then reshapes each response.
 */
package com.seldevex.app.model.repository

import androidx.collection.ArrayMap
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.model.form.ManpowerScheduleEventListForm
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.other.util.keepToDay
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.toDateTry
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

class ManpowerScheduleCalendarRepository(private val apiService: ApiService) {

    private fun getMapCalendar(source: Observable<ResponseResultBean<Map<String, List<ManpowerScheduleEventBean>>>>): Observable<ResponseResultBean<Map<Calendar, List<ManpowerScheduleEventBean>>>> =
        source.observeOn(Schedulers.io()).map {
            val map = it.resultData
            if (map.isNullOrEmpty()) {
                // A null or empty resultData still produces a response, with an empty map rather
                // than null.
                ResponseResultBean(it, emptyMap())
            } else {
                val data = ArrayMap<Calendar, List<ManpowerScheduleEventBean>>(map.size)
                for (entry in map.entries) {
                    val itemList = entry.value
                    if (itemList.isNullOrEmpty()) continue
                    // A key that does not parse as yyyy-MM-dd is skipped instead of failing the
                    // stream.
                    val date = entry.key.toDateTry("yyyy-MM-dd") ?: continue
                    val key = date.toCalendar
                    key.keepToDay()
                    val itemListNew = ArrayList<ManpowerScheduleEventBean>(itemList.size)
                    for (obj in itemList) {
                        // 过滤掉 去掉无效的信息
                        if (!obj.init()) continue
                        itemListNew.add(obj)
                    }
                    // A day whose items all fail init() is still stored, with an empty list.
                    data[key] = itemListNew
                }
                ResponseResultBean(it, data)
            }
        }

    fun getMonthEventList(year: Int, month: Int): Observable<ResponseResultBean<Map<Calendar, List<ManpowerScheduleEventBean>>>> {
        val instance = Calendar.getInstance()
        // Calendar months are zero-based, so month is taken as 1 to 12. The default lenient
        // Calendar rolls other values over, so 13 becomes January of the next year.
        instance[Calendar.MONTH] = month - 1
        instance[Calendar.YEAR] = year
        instance[Calendar.DAY_OF_MONTH] = 1
        // Only the date fields are set, so startTime and endTime keep the current time of day from
        // Calendar.getInstance().
        val startTime = instance.time
        instance[Calendar.DAY_OF_MONTH] = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endTime = instance.time
        return getMapCalendar(apiService.requestManpowerCalendarScheduleList(ManpowerScheduleEventListForm(startTime, endTime)))
    }

    /**
     * The same Date is used as both start and end, so the server is asked for that single day.
     */
    fun getDayEventList(day: Date): Observable<ResponseResultBean<Map<Calendar, List<ManpowerScheduleEventBean>>>> =
        getMapCalendar(apiService.requestManpowerCalendarScheduleList(ManpowerScheduleEventListForm(day, day)))

}
