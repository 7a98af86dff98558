/*
 * Backs a teacher retention-rate screen: a year picker built from the calendar, a quarter list
 * fetched from the server, the selected year and quarter, header figures and a student list. Every
 * LiveData is kept under a string key through the BaseViewModel helpers provideLiveData,
 * getLiveData and putLiveDataIfAbsent, and is written through forceMutable. The quarter list loads
 * when it first gains an active observer, and its first successful result selects the first
 * quarter if none has been chosen. Header results are cached per form hash in an LruCache, which
 * onCleared empties.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean
import com.seldevex.app.model.data.TeacherRetentionRateBean
import com.seldevex.app.model.data.TeacherRetentionRateStudentListBean
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.form.TeacherRetentionRateForm
import com.seldevex.app.model.form.TeacherRetentionRateStudentListForm
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.format
import com.seldevex.base.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.Calendar

class TeacherRetentionRateViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Holds at most 8 header results, keyed by form hashCode; the least recently used entry is
     * dropped beyond that.
     */
    private val headerInfoCache = LruCache<Int, TeacherRetentionRateBean>(8)

    //初始化默认年度列表
    private val defaultYearList: List<DeanCourseBean> = ArrayList<DeanCourseBean>(4).apply {
        // Moves the calendar to January 1 of the current year. With the current year Y, the list
        // holds Y+1, Y, Y-1 and Y-2, each with type set to January 1 of that year as yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val baseYear = calendar.get(Calendar.YEAR)
        //应该展示到下一年度
        calendar.add(Calendar.YEAR, 1)
        repeat(4) {
            val year = calendar.get(Calendar.YEAR)
            val bean = DeanCourseBean()
            bean.type = format(calendar.time, "yyyy-MM-dd")
            bean.typeContent = year.toString()

            //判断是否是当前年形成初始选择
            if (year == baseYear) {
                // Runs during construction, so the current year is already the selection before
                // any setSelectedDate call. postValue delivers it later on the main thread.
                getSelectedDate().forceMutable.postValue(bean)
            }
            add(bean)
            // Steps back one year for the next entry, so the list runs newest first.
            calendar.add(Calendar.YEAR, -1)
        }
    }

    /**
     * Stored under the key "sel_year"; it is written by the year-list initializer and by
     * setSelectedDate.
     */
    fun getSelectedDate(): LiveData<DeanCourseBean> = provideLiveData("sel_year")

    //选定的季度
    fun getSelectQuarter(): LiveData<DeanCourseBean> = provideLiveData("sel_quarter")


    /**
     * On first access the default year list is stored under "year_list" and read back, so later
     * reads return the stored LiveData.
     */
    val dateList: LiveData<List<DeanCourseBean>>
        get() {
            var data: LiveData<List<DeanCourseBean>>? = getLiveData("year_list")
            if (data == null) {
                putLiveDataIfAbsent("year_list", MutableLiveData(defaultYearList))
                data = getLiveData("year_list")!!
            }
            return data
        }

    val quarterList: LiveData<HandleResult<List<DeanCourseBean>>>
        get() {
            var data: LiveData<HandleResult<List<DeanCourseBean>>>? = getLiveData("quarter_list")
            if (data == null) {
                // onActive fetches only while no value is held, so observers reattaching after a
                // load do not trigger another request.
                putLiveDataIfAbsent("quarter_list", object : MutableLiveData<HandleResult<List<DeanCourseBean>>>() {
                    override fun onActive() {
                        super.onActive()
                        if (this.value == null) {
                            loadQuarterList()
                        }
                    }

                    // LiveData delivers postValue through setValue, so this check runs for both.
                    // It selects the first quarter of the first successful result only while no
                    // quarter is selected.
                    override fun setValue(value: HandleResult<List<DeanCourseBean>>) {
                        super.setValue(value)
                        if (getSelectQuarter().value == null && value.isSuccess()) {
                            // The type check also skips a null first element and an empty list.
                            if (value.getSuccessData()?.firstOrNull() is DeanCourseBean) {
                                getSelectQuarter().forceMutable.postValue(value.getSuccessData()?.firstOrNull())
                            }
                        }
                    }
                })
                data = getLiveData("quarter_list")!!
            }
            return data
        }

    /**
     * Wraps the response so that its payload is the deanCourse list, then hands it to doRequest
     * with quarterList as the target.
     */
    private fun loadQuarterList(): Unit {
        doRequest(
            quarterList.forceMutable, mineRepository.getRenewStudentCondition().map { data ->
                ResponseResultBean(data, data.resultData?.deanCourse)
            })
    }


    /**
     * postValue allows calls from any thread. Posts made before delivery keep only the latest
     * value.
     */
    fun setSelectedDate(data: DeanCourseBean) {
        getSelectedDate().forceMutable.postValue(data)
    }

    fun setSelectedQuarter(data: DeanCourseBean) {
        getSelectQuarter().forceMutable.postValue(data)
    }

    //顶部数据
    fun getRetentionRate(): LiveData<HandleResult<TeacherRetentionRateBean>> = provideLiveData("retention_rate")

    /**
     * 通过请求类本身生成的hashcode 来作为缓存刷新的条件
     * 当任一属性触发时，都刷新
     */
    fun getTeacherRetentionRate(form: TeacherRetentionRateForm) {
        // For example, asking again with the same field values gives the same hash and answers
        // from the cache without a request.
        val formHashCode = form.hashCode()
        val headInfo = headerInfoCache.get(formHashCode)
        if (headInfo != null) {
            getRetentionRate().forceMutable.postValue(
                HandleResult.Success(headInfo)
            )
            return
        }

        // Observing on the main thread puts cache writes on the main thread before doRequest
        // updates retention_rate.
        doRequest(
            getRetentionRate().forceMutable, mineRepository.getTeacherRetentionRate(form).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { responseResult ->
                    if (responseResult.isSuccess()) {
                        // Only successful responses are cached, so a failed form is requested
                        // again on the next call.
                        headerInfoCache.put(formHashCode, responseResult.resultData!!)
                    }
                }, true
        )
    }


    fun getStudentList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<TeacherRetentionRateStudentListBean>>>> =
        provideLiveData("student_list")

    /**
     * Each result is wrapped in an EventResult and set with value, which requires the main thread.
     */
    fun getTeacherRetentionRateStudentList(form: TeacherRetentionRateStudentListForm) {
        doRequestOnResult(
            mineRepository.getTeacherRetentionRateStudentList(form),
            getStudentList().forceMutable
        ) { result ->
            getStudentList().forceMutable.value = EventResult(result)
        }
    }

    /**
     * Empties the header cache when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        headerInfoCache.evictAll()
    }
}
