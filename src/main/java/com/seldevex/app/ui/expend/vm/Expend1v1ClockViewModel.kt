/*
 * Backs the 1v1 clock calendar: getMonthData(year, month) requests one month of records, turns
 * them into a date-keyed Calendar map through calendarViewDataParse and publishes it, and
 * getDayRecord then reads one day's records from the same parser and posts them. Archive config
 * data is loaded lazily when its LiveData gains an active observer. Every result sits in LiveData
 * looked up by key in BaseViewModel.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.model.data.Expend1V1RecordBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.form.Expend1v1CardRecordFrom
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.ui.expend.data.CalendarViewDataParse
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.util.DateUtils
import io.reactivex.schedulers.Schedulers

class Expend1v1ClockViewModel(private val rep: ExpendRepository, private val repStu: StudentRecordRepository, app: Application) :
    BaseViewModel(app) {

    private val calendarViewDataParse =
        CalendarViewDataParse<Expend1V1RecordBean, Expend1V1RecordBean.InnerData>(onViewCalendarCreateListener = { _, calendar ->
            calendar.setSchemeColor(getResColor(R.color.app_blue_text_color))
        })

    /**月记录*/
    fun getMonthData(): LiveData<HandleResult<Map<String, Calendar>>> = provideLiveData("month_data")

    /**日记录*/
    fun getDayData(): LiveData<List<Expend1V1RecordBean.InnerData>> = provideLiveData("day_data")

    // Property forms, as the 1v1 fragments read them
    val monthData @JvmName("monthDataOf") get() = getMonthData()
    val dayData @JvmName("dayDataOf") get() = getDayData()
    val archiveConfigData @JvmName("archiveConfigDataOf") get() = getArchiveConfigData()

    /**档案配置数据，激活时若尚无成功结果则重新请求*/
    fun getArchiveConfigData(): LiveData<HandleResult<StudentArchivesInitBean>> {
        // The first call finds no entry and registers a subclass whose onActive loads the data;
        // the entry is read back afterwards, so if putLiveDataIfAbsent found one already present,
        // that one is returned.
        var data: MutableLiveData<HandleResult<StudentArchivesInitBean>>? = getLiveData("archive_data")
        if (data == null) {
            putLiveDataIfAbsent("archive_data", object : MutableLiveData<HandleResult<StudentArchivesInitBean>>() {
                override fun onActive() {
                    val value = value
                    // Reloads on every activation until a successful result is stored;
                    // loadArchiveConfigData calls this getter again, which by then finds the
                    // registered entry instead of creating another.
                    if (value == null || !value.isSuccess()) {
                        loadArchiveConfigData()
                    }
                }
            })
            data = getLiveData("archive_data")!!
        }
        return data
    }

    fun getMonthData(year: Int, month: Int) {
        // Pads one-digit months, so month 3 gives the range year-03-01 to year-03-<day count from
        // DateUtils.getDaysOfMonth>.
        val paddedMonth = if (month < 10) "0$month" else month.toString()
        val beginDate = "$year-$paddedMonth-01"
        val endDate = "$year-$paddedMonth-${DateUtils.getDaysOfMonth(year, month)}"
        doRequest(getMonthData().getForceMutable(),
            rep.get1v1Calendar(Expend1v1CardRecordFrom(beginDate, endDate)).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map {
                ResponseResultBean(it.code, it.msg, it.result, calendarViewDataParse.createMonthData(year, month, it.resultData))
            })
    }

    fun getDayRecord(calendar: Calendar) {
        // Answered by calendarViewDataParse without a repository call, and posted so it can be
        // called from any thread.
        getDayData().getForceMutable().postValue(calendarViewDataParse.getDayData(calendar))
    }

    private fun loadArchiveConfigData() {
        doRequest(getArchiveConfigData().getForceMutable(), repStu.getArchivesInitData(), true)
    }
}
