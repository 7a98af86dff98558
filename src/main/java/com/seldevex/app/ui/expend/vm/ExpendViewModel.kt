/*
 * Fetches course records for a date range and turns each dated record into a colored calendar mark
 * and a per-day list of items. getCourseListByMonth parses on the computation scheduler, then on
 * the main thread publishes the marks through calenderMap. It also stores the lists in
 * courseListData, which getCourseListByDay reads by a year-month-day integer key. A version
 * counter lets only the newest request publish, and its errors clear both stores.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application
import android.util.ArrayMap
import android.util.SparseArray

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.ExpendCourseBean
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.emptySparseArray
import com.seldevex.app.other.util.getResColor
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ExpendViewModel(
    private val expendRepository: ExpendRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    /**
     * Bumped for each request; a response or error only touches state if its captured version
     * still matches.
     */
    private var mGetCourseVersion = 0


    val calenderMap = MutableLiveData<Map<String, Calendar>>()

    private var courseListData = emptySparseArray<List<MultiItemEntity>>()


    fun getCourseListByMonth(beginDate: String, endDate: String) {
        val version = ++mGetCourseVersion
        expendRepository.getCourseListByMonth(beginDate, endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                val resultData = it.resultData
                // A failed or empty response still flows on, with an empty map and empty lists.
                if (it.result && !resultData.isNullOrEmpty()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val tempCalendar = java.util.Calendar.getInstance()
                    val recordColor = getResColor(R.color.app_light_orange_F3C293)
                    val notRecordColor = getResColor(R.color.app_blue_text_color)
                    // Capacity is four slots per record, at least 16: 3 records give 16, and 10
                    // records give 40.
                    val schemeData = ArrayMap<String, Calendar>(
                        Math.max(
                            resultData.size * 4,
                            16
                        )
                    )
                    val dayListData = SparseArray<List<MultiItemEntity>>(resultData.size)
                    resultData.forEach { item ->
                        val date = item.timetableDate

                        // Records without a date are skipped. A date string that does not match
                        // yyyy-MM-dd makes parse throw ParseException, which ends the stream in
                        // onError.
                        if (date != null) {
                            val parseDate = dateFormat.parse(date)
                            if (parseDate != null) {
                                tempCalendar.time = parseDate
                                val year = tempCalendar.get(java.util.Calendar.YEAR)
                                // java.util.Calendar months start at 0, so 1 is added to match the
                                // 1-based month that the key and marks use.
                                val month = tempCalendar.get(java.util.Calendar.MONTH) + 1
                                val day = tempCalendar.get(java.util.Calendar.DAY_OF_MONTH)

                                // Flags 2 and 0 get the orange record color; any other value, null
                                // included, gets blue.
                                val isRecord =
                                    item.expendFlag == 2 || item.expendFlag == 0

                                val scheme = getSchemeCalendar(
                                    year,
                                    month,
                                    day,
                                    when {
                                        isRecord -> recordColor
                                        else -> notRecordColor
                                    }
                                )
                                // Two records on the same date share a key, so the later one
                                // replaces the earlier in both stores.
                                dayListData.put(createIdentificationKey(scheme), createDayListResult(item))

                                schemeData[scheme.toString()] = scheme
                            }
                        }
                    }
                    return@map ResultData(it, schemeData, dayListData)
                }
                ResultData(it, emptyMap(), emptySparseArray())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // only the latest request updates the data
                if (version == this.mGetCourseVersion) {
                    this.courseListData = it.listData
                    calenderMap.value = it.calendarData
                }
                it.response
            }
            .subscribe(object : AppBaseObserver<BaseBean<List<ExpendCourseBean>>>(
                this@ExpendViewModel,
                getApplication<Application>()
            ) {
                override fun onBaseNext(result: BaseBean<List<ExpendCourseBean>>) {
                    // A response with result false is shown as an error even though the stream
                    // itself succeeded.
                    if (!result.result) {
                        showErrorInfo(ErrorModel(result.code.toInt(), result.msg))
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Clears the stores only when the failing request is still the newest.
                    if (version == this@ExpendViewModel.mGetCourseVersion) {
                        calenderMap.value = emptyMap()
                        this@ExpendViewModel.courseListData = emptySparseArray()
                    }
                }
            })
    }

    fun getCourseListByDay(calendar: Calendar): List<MultiItemEntity> {
        // Days with no stored entry, and any day before the first load, return an empty list.
        return this.courseListData.get(createIdentificationKey(calendar), emptyList())
    }


    private fun createIdentificationKey(calendar: Calendar): Int {
        // Month and day each take two decimal digits: month 3, day 9 give year*10000 + 309, so
        // each date maps to its own key.
        return calendar.year * 10000 + calendar.month * 100 + calendar.day
    }


    private fun createDayListResult(item: ExpendCourseBean): List<MultiItemEntity> {
        val timetableDetailList = item.timetableDetailList ?: emptyList()
        val oneToOneList = item.oneToOneDetailList ?: emptyList()
        val result =
            ArrayList<MultiItemEntity>(timetableDetailList.size + oneToOneList.size)
        // Timetable entries with classType 100 are wrapped as OneToOneDetail with true, and other
        // entries go in unchanged. All of them come before the one-to-one list.
        if (timetableDetailList.isNotEmpty()) {
            timetableDetailList.forEach {
                if (it.classType == 100) {
                    result.add(OneToOneDetail(true, it))
                } else {
                    result.add(it)
                }
            }
        }

        result.addAll(oneToOneList)
        return result
    }

    override fun showErrorInfo(errorModel: ErrorModel) {
        // error is nullable, so nothing is shown when it is null.
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        error?.value = msg
    }


    /**
     * Carries the raw response and both parsed stores from the computation thread to the
     * main-thread step.
     */
    private data class ResultData(
        val response: BaseBean<List<ExpendCourseBean>>,
        val calendarData: Map<String, Calendar>,
        val listData: SparseArray<List<MultiItemEntity>>
    )

    /**
     * Builds a mark that holds only the year, month, day and scheme color.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        return calendar
    }

}
