/*
 * Loads course expend statistics for one month: the filter options and a paged list of records,
 * both from the statistics repository. setDate writes the month's begin and end dates into the
 * shared query bean, which both requests read. getCourseExpendParam sends only those dates, puts
 * "all" entries at the front of the grade and product lists, and publishes the result in
 * courseExpendParamData. getCourseExpendList sends the whole bean, moves its pageNumber, collects
 * records in courseExpendList and then publishes the reply in courseExpendListLoad.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CourseExpendBean
import com.seldevex.app.model.data.CourseExpendParamBean
import com.seldevex.app.model.data.CourseExpendQueryParamBean
import com.seldevex.app.model.repository.StatisticsRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.DateUtils
import com.seldevex.base.util.GsonUtil
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class CourseExpendListViewModel(val statisticsRepository: StatisticsRepository,application: Application):
    BaseViewModel(application),MvpView {

    /**课消统计查询参数*/
    val courseExpendParamData = MutableLiveData<CourseExpendParamBean>()

    /**课消统计列表*/
    val courseExpendList: MutableList<CourseExpendBean.Record> = ArrayList()

    /**课消统计列表查询参数*/
    val courseExpendQueryParamBean = CourseExpendQueryParamBean()

    /**
     * Set after every list reply, after courseExpendList has been updated, so observers can read
     * the list when it fires.
     */
    val courseExpendListLoad = MutableLiveData<CourseExpendBean>()

    /**获取课消统计参数*/
    fun getCourseExpendParam(){
        val json = JSONObject()
        // Dates are empty until setDate has run on the shared query bean.
        json.put("beginDate",courseExpendQueryParamBean.beginDate)
        json.put("endDate",courseExpendQueryParamBean.endDate)
        val jsonContent = json.toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent)

        statisticsRepository.getCourseExpendParam(requestBody)
            .compose(RxSchedulers.compose<BaseBean<CourseExpendParamBean>>())
            .subscribe(object : AppBaseObserver<BaseBean<CourseExpendParamBean>>(this,getApplication<Application>()) {
                override fun onBaseSubScribe(d: Disposable) {
                    // Each subscription is passed to the base ViewModel's addDisposable.
                    addDisposable(d)
                }
                override fun onBaseNext(eduBean: BaseBean<CourseExpendParamBean>) {
                    if(eduBean.result && eduBean.resultData != null){
                        // The synthetic "all grades" entry uses index 0 and holds a single index
                        // set with the same label.
                        val lastItem = CourseExpendParamBean.GradeIndexSet(getApplication<Application>().resources.getString(R.string.all_grade),0)
                        val all = CourseExpendParamBean.GradeType(arrayListOf(lastItem), 0, getApplication<Application>().resources.getString(R.string.all_grade))
                        // The grade list is changed in place by casting it to MutableList, and
                        // only when it already has entries.
                        if(!eduBean.resultData.gradeTypeList.isNullOrEmpty()){
                            (eduBean.resultData.gradeTypeList as MutableList<CourseExpendParamBean.GradeType>).add(0,all)
                        }
                        val allGoods = CourseExpendParamBean.OneClassType(0, getApplication<Application>().resources.getString(R.string.all_product))
                        // The product list is rebuilt as a new ArrayList with "all products"
                        // first, not changed in place.
                        if(!(eduBean.resultData.oneClassTypeList == null || eduBean.resultData.oneClassTypeList!!.isEmpty())){
                            val newList = ArrayList<CourseExpendParamBean.OneClassType>()
                            newList.add(allGoods)
                            newList.addAll(eduBean.resultData.oneClassTypeList!!)
                            eduBean.resultData.oneClassTypeList = newList
                        }
                        // Only a successful reply with data is published; failures leave the
                        // previous value unchanged.
                        courseExpendParamData.value = eduBean.resultData
                    }
                }
            })
    }

    override fun onServerBusy(error: String?) {

    }

    override fun showErrorInfo(error: ErrorModel?) {
        // The error message is sent into the base class's error LiveData, if that LiveData exists.
        this.error?.value = error?.message

    }

    /**获取课消统计列表*/
    fun getCourseExpendList(isRefresh:Boolean){
        if(isRefresh){
            courseExpendQueryParamBean.pageNumber = 1
        }else{
            // The page number is advanced before the request; an empty or failed reply undoes
            // it.
            courseExpendQueryParamBean.pageNumber++
        }
        // The whole bean is serialised, so the paging fields and the dates from setDate go into
        // one JSON body.
        val jsonContent = GsonUtil.toJson(courseExpendQueryParamBean)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent)
        statisticsRepository.getCourseExpendList(requestBody)
            .compose(RxSchedulers.compose<BaseBean<CourseExpendBean>>())
            .doOnError { if(!isRefresh) courseExpendQueryParamBean.pageNumber-- }
            .subscribe(object : AppBaseObserver<BaseBean<CourseExpendBean>>(this,getApplication<Application>()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
                override fun onBaseNext(eduBean: BaseBean<CourseExpendBean>) {
                    LogUtils.e("====CourseExpendBean====",eduBean.toString())
                    if(eduBean.result && eduBean.resultData != null){
                        // A reply for page 1 replaces the list, so a refresh does not add records
                        // on top of the old ones.
                        if(eduBean.resultData.current == 1){
                            courseExpendList.clear()
                        }
                        if(eduBean.resultData.records == null || eduBean.resultData.records!!.isEmpty()){
                            // For example, if page 3 comes back empty, pageNumber goes back to 2,
                            // so the next load-more asks for page 3 again.
                            if(eduBean.resultData.current!! > 1){
                                courseExpendQueryParamBean.pageNumber--
                            }
                        }else{
                            courseExpendList.addAll(eduBean.resultData.records!!)
                        }
                    }else if(!isRefresh){
                        // A reply marked as failed undoes a load-more step, just as a stream error
                        // does.
                        courseExpendQueryParamBean.pageNumber--
                    }
                    // This is set even after a failed reply, so observers may receive null data.
                    courseExpendListLoad.value = eduBean.resultData

                }
            })
    }

    /**设置查询参数*/
    fun setDate(year:Int,month:Int){
        var curYear = year.toString()
        var curMonth = month.toString()
        // Months below 10 get a leading zero, so 3 becomes "03" and the begin date is
        // "<year>-03-01".
        if(month < 10){
            curMonth = "0" + month
        }
        //设置查询起始日期
        courseExpendQueryParamBean.beginDate = curYear + "-" + curMonth + "-01"
        //设置查询结束日期
        courseExpendQueryParamBean.endDate = curYear + "-" + curMonth + "-" + DateUtils.getDaysOfMonth(year, month)

    }
}
