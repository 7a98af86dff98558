/*
 * Holds the performance screens' state and runs their network calls through PerformanceRepository,
 * publishing results into LiveData. Confirm data and record data come from RxJava streams
 * subscribed with AppBaseObserver, whose subscriptions are passed to addDisposable. Salary details
 * are published through LiveData keyed by month string. Failed responses go to showErrorInfo,
 * which logs the message and pushes it to the inherited error holder. Date helpers build yyyy-MM
 * request strings, month lists and day ranges, and isCanConfirmPerformance decides from today's
 * date which month may be confirmed.
 */
package com.seldevex.app.ui.performance.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.DisplayedPerformanceConfirmBean
import com.seldevex.app.model.data.ExcuteExpendResultBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.PerformanceConfirmBean
import com.seldevex.app.model.data.PerformanceRecordBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.record.SalaryStatisticsDetailBean
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.model.form.SalaryStatisticsForm
import com.seldevex.app.model.repository.PerformanceRepository
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.clearResultState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PerformanceViewModel(private val performanceRepository: PerformanceRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    /**
     * Last record response, set with setValue; a failed request still writes its possibly null
     * payload here.
     */
    var recordData: MutableLiveData<PerformanceRecordBean> = MutableLiveData()
    /**
     * Month of the most recent confirm-data or record request; both fetches overwrite it.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Default hoursFlag for getPerformanceConfirmData. Kotlin evaluates the default at each call,
     * so changing this field affects later calls.
     */
    var hoursPosition = "0"

    companion object {
        /** The date the confirm window (days 1–4) is judged by; a test sets a fixed one. */
        var today: () -> Calendar = { Calendar.getInstance() }
    }

    val confirmResult: LiveData<HandleResult<ExcuteExpendResultBean>>
        get() {
            var liveData = getLiveData<HandleResult<ExcuteExpendResultBean>>("confirm_result")
            // 首次获取时创建并重置结果状态
            if (liveData == null) {
                val newLiveData = MutableLiveData<HandleResult<ExcuteExpendResultBean>>()
                newLiveData.clearResultState()
                // putLiveDataIfAbsent keeps any instance already stored, and reading back under
                // the same key makes every caller share that one instance.
                putLiveDataIfAbsent("confirm_result", newLiveData)
                liveData = getLiveData<HandleResult<ExcuteExpendResultBean>>("confirm_result")!!
            }
            return liveData
        }
    val confirmData: LiveData<PerformanceConfirmBean>
        get() = provideLiveData("confirm_data")
    val displayedPerformanceConfirm: LiveData<DisplayedPerformanceConfirmBean>
        get() = provideLiveData("display_performance")
    /**
     * Stays -1 until initPageInfo gets a positive total; after that, initPageInfo ignores further
     * calls.
     */
    private var totalCount = -1
    private val totalDetails = ArrayList<String>()

    /**
     * Logs the message and, when the inherited error holder exists, sets its value to the message.
     */
    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======" + errorModel.message)
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======$msg")
        error?.value = msg
    }

    /**
     * 获取绩效确认数据
     */
    fun getPerformanceConfirmData(calendar: Calendar,
        classType: String = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString(),
        hoursFlag: String = hoursPosition
    ) {
        // Stored before the request, so calendar reflects the month asked for even if the call
        // fails.
        this.calendar = calendar
        // The month is sent as yyyy-MM here, while getPerformanceRecord sends yyyy-MM-01.
        performanceRepository.getPerformanceConfirmData(calendar.time.format("yyyy-MM"),
            classType,
            hoursFlag
        ).compose(RxSchedulers.compose()
        ).subscribe(
            object : AppBaseObserver<BaseBean<PerformanceConfirmBean>>(this@PerformanceViewModel,
                getApplication()
            ) {
                override fun onBaseNext(t: BaseBean<PerformanceConfirmBean>) {
                    try {
                        // A successful response with no data publishes nothing; a failed one
                        // reports its code and message. A non-numeric code makes toInt throw, and
                        // the catch swallows it.
                        if (t.result && t.resultData != null) {
                            confirmData.forceMutable.value = t.resultData
                        } else if (!t.result) {
                            showErrorInfo(ErrorModel(t.code.toInt(), t.msg))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            }
        )
    }


    /**
     * 获取绩效记录数据
     */
    fun getPerformanceRecord(calendar: Calendar,
        classType: String = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString()
    ) {
        this.calendar = calendar
        performanceRepository.getPerformanceRecord(getYearMothParamByCalender(calendar),
            classType
        )
            .compose(RxSchedulers.compose()).subscribe(
                object : AppBaseObserver<BaseBean<PerformanceRecordBean>>(this@PerformanceViewModel,
                    getApplication<Application>()
                ) {
                    override fun onBaseNext(t: BaseBean<PerformanceRecordBean>) {
                        try {
                            // Unlike the confirm fetch, a failed response still writes its data to
                            // recordData before reporting the error.
                            if (t.result && t.resultData != null) {
                                recordData.value = t.resultData
                            } else if (!t.result) {
                                recordData.value = t.resultData
                                showErrorInfo(ErrorModel(t.code.toInt(), t.msg))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }
                }
            )
    }

    /**
     * 执行绩效确认
     */
    fun executeConfirm(date: Date) {
        // The result is published to confirmResult, the single instance its getter shares; the
        // month is sent as yyyy-MM.
        doRequest(
            confirmResult.forceMutable,
            performanceRepository.executeConfirm(date.format("yyyy-MM"))
        )
    }

    /**
     * 根据日历获取年份和月份参数（yyyy-MM-01）
     */
    private fun getYearMothParamByCalender(calendar: Calendar): String {
        // Calendar months are 0-based, hence the +1. For example, MONTH 2 yields "03" and a result
        // ending in "-03-01".
        val month = calendar[Calendar.MONTH] + 1
        val monthString = if (month < 10) {
            "0$month"
        } else month.toString()
        return calendar[Calendar.YEAR].toString() + "-" + monthString + "-" + "01"
    }

    /**
     * 根据日历获取年份 月份 和天数参数（yyyy-MM-d）
     */
    private fun getYearMothDayParamByCalender(calendar: Calendar): String {
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val monthString = if (month < 10) {
            "0$month"
        } else month.toString()
        return calendar[Calendar.YEAR].toString() + "-" + monthString + "-" + day
    }

    /**
     * 获取当前的年份月份（yyyy-MM）
     */
    private fun getExecuteConfirmCalender(): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] + 1
        val monthString = if (month < 10) {
            "0$month"
        } else month
        val builder = StringBuilder(7)
        builder.append(calendar[Calendar.YEAR]).append("-").append(monthString)
        return builder.toString()
    }


    /**
     * 判断某月份的绩效能否确认
     */
    fun isCanConfirmPerformance(selCalendar: Calendar): Boolean {
        // 是否可以确认
        var canConfirm = false
        // 当前日期
        val lastDate = today()
        // 如果大于最大确认日期 ，其他月份都不可以确认
        if (lastDate[Calendar.DATE] > 4) {
            return canConfirm
        }
        val selYear: Int = selCalendar[Calendar.YEAR]
        val selMonth: Int = selCalendar[Calendar.MONTH]
        // Months are flattened to year*12+month so a year boundary needs no special case: January
        // of year Y gives Y*12 and December of Y-1 gives Y*12-1, a difference of 1.
        val selDate = selYear * 12 + selMonth
        val maxDate: Int = lastDate[Calendar.YEAR] * 12 + lastDate[Calendar.MONTH]
        // Only the month just before today's month qualifies; the current month (difference 0) and
        // all older months are refused.
        canConfirm = maxDate - selDate == 1
        return canConfirm
    }

    fun setDisplayedPerformanceConfirm(data: DisplayedPerformanceConfirmBean) {
        // postValue lets this be called off the main thread; if several posts arrive quickly,
        // LiveData delivers only the last.
        displayedPerformanceConfirm.forceMutable.postValue(data)
    }

    /**
     * One LiveData per date string, so the fragment and requestTeacherSalary meet at the same
     * instance only when they use the same key.
     */
    fun getDetailObserver(date: String): LiveData<HandleResult<SalaryStatisticsDetailBean>> {
        return provideLiveData(date)
    }

    fun requestTeacherSalary(form: SalaryStatisticsForm) {
        return doRequest(
            getDetailObserver(form.attributionDate).forceMutable,
            performanceRepository.requestTeacherSalary(
                form
            ).doOnNext {
                // Stamps each payload with the requested month before it is published.
                it.resultData?.apply {
                    salaryDate = form.attributionDate
                }
            },
            true
        )
    }

    /**
     * Returns 48 yyyy-MM strings in ascending order, ending at the input month. For example, March
     * of year Y gives April of Y-4 through March of Y. An unparsable input yields an empty list.
     */
    fun getPrevious12Months(inputDate: String): List<String> {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.CHINA)
        val calendar = Calendar.getInstance()

        try {
            calendar.time = sdf.parse(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ArrayList()
        }

        val result: MutableList<String> = ArrayList()
        val originalMonth = calendar[Calendar.MONTH]
        val originalYear = calendar[Calendar.YEAR]

        for (i in 0 until 48) {
            // %02d pads the 1-based month, turning 3 into "03".
            val month = String.format("%02d", calendar[Calendar.MONTH] + 1)
            result.add(calendar[Calendar.YEAR].toString() + "-" + month)
            calendar.add(Calendar.MONTH, -1) // 向前推一个月
        }
        calendar[Calendar.YEAR] = originalYear
        calendar[Calendar.MONTH] = originalMonth // 恢复原始月份和年份

        result.reverse()
        return result
    }

    /**
     * Builds "MM.01-MM.dd" for the input month. February gives "02.01-02.29" in a leap year and
     * "02.01-02.28" otherwise. An unparsable input is returned unchanged.
     */
    fun getFirstAndLastDayOfMonth(inputDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val calendar = Calendar.getInstance()

        try {
            calendar.time = sdf.parse(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return inputDate
        }

        val displayFormat = SimpleDateFormat("MM", Locale.getDefault())

        // 获取当月的第一天
        calendar[Calendar.DAY_OF_MONTH] = 1
        val firstDay =
            displayFormat.format(calendar.time) + ".01"

        // 获取当月的最后一天
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // getActualMaximum gives the real length of that month, so 30-day and 31-day months both
        // come out right.
        val lastDay = displayFormat.format(calendar.time) + "." + String.format(
            "%02d",
            calendar[Calendar.DAY_OF_MONTH]
        )

        return "$firstDay-$lastDay"
    }

    /**
     * Only the first call with a positive total takes effect. A total of 0 or less leaves
     * totalCount non-positive, so later calls still replace the list.
     */
    fun initPageInfo(data: List<String>, total: Int) {
        if (totalCount > 0) return
        totalCount = total
        // 全量设置展示的数据集合
        if (totalDetails.isNotEmpty()) {
            totalDetails.clear()
        }
        totalDetails.addAll(data)
    }
}
