/*
 * Loads one month of class-adviser calendar records and exposes them as a date-keyed Calendar map,
 * plus a TimetableDetail list for a chosen day. getMonthData builds the month's first and last
 * date strings, fetches on the IO scheduler, and has calendarViewDataParse turn the records into
 * marked calendar days on the computation scheduler. getDayRecord reads from the same parser
 * instance that getMonthData fed.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.haibin.calendarview.Calendar
import com.seldevex.app.model.data.ClassAdviserCalendarBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.ui.expend.data.CalendarViewDataParse
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.util.DateUtils

import io.reactivex.schedulers.Schedulers

import com.seldevex.app.R

class ExpendClassAdviserViewModel(
    private val rep: ExpendRepository,
    app: Application
) : BaseViewModel(app) {

    val monthData: LiveData<HandleResult<Map<String, Calendar>>>
        get() = provideLiveData(DATA_MONTH)

    val dayData: LiveData<List<TimetableDetail>>
        get() = provideLiveData(DATA_DAY)

    private val calendarViewDataParse =
        CalendarViewDataParse<ClassAdviserCalendarBean, TimetableDetail> { data, target ->
            // expend flags 2 and 0 use the highlighted scheme color
            val isRecord = data.expendFlag?.run {
                // A null expendFlag counts as not recorded, so that day gets the blue color.
                this == 2 || this == 0
            } ?: false
            val colorId = if (isRecord) {
                R.color.app_light_orange_F3C293
            } else {
                R.color.app_blue_text_color
            }

            target.schemeColor = getResColor(colorId)
        }

    fun getMonthData(year: Int, month: Int) {
        // Single-digit months are zero-padded, so month 3 gives "-03-01" and month 11 gives
        // "-11-01".
        val startTime = if (month < 10) {
            "${year}-0$month-01"
        } else {
            "${year}-$month-01"
        }

        // The last day comes from DateUtils.getDaysOfMonth, so a 30-day month 4 ends at "-04-30".
        val endTime = if (month < 10) {
            "${year}-0$month-${DateUtils.getDaysOfMonth(year, month)}"
        } else {
            "${year}-$month-${DateUtils.getDaysOfMonth(year, month)}"
        }


        val observable = rep.getClassAdviserCalendar(startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                ResponseResultBean(
                    it.code,
                    it.msg,
                    it.result,
                    calendarViewDataParse.createMonthData(year, month, it.resultData)
                )
            }

        doRequest(getForceMutable(monthData), observable, true)
    }


    fun getDayRecord(calendar: Calendar) {
        // postValue lets this run off the main thread.
        getForceMutable(dayData).postValue(calendarViewDataParse.getDayData(calendar))
    }


    companion object {
        private const val DATA_MONTH = "month_data"

        private const val DATA_DAY = "day_data"
    }

}
