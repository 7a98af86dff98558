/*
 * Backs a student-list screen: it pages the teacher's student list and loads the filter choices
 * (grade and school-system dictionaries, lesson-time status, public-school area tree, school
 * nature, school lists, province/city/district names, campuses and student detail). Each loader
 * sends a MineRepository call through RxSchedulers.compose(), hands the subscription to
 * addDisposable, and on a successful, non-empty reply writes the data into a LiveData or a plain
 * field. Replies that fail or come back empty are only logged, so observers keep their earlier
 * value. Request errors reach the view through the MvpView callbacks, which copy the message into
 * the base class's error LiveData.
 */
package com.seldevex.app.ui.mine.vm

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.AllProvinceBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.MyStudentQueryParamBean
import com.seldevex.app.model.data.MyStudentSetConditionBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.SchoolChannelParameterBean
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.data.StudentSetConditionSchoolAreaBean
import com.seldevex.app.model.data.StudentSetConditionSchoolListBean
import com.seldevex.app.model.data.StudentSetConditionSchoolNatureBean
import com.seldevex.app.model.data.StudentSetConditionStudentStatusBean
import com.seldevex.app.model.form.IPageDataRequestForm
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.GsonUtil
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.ToastUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The results of subscribe() are not kept, which this lint check would flag; each Disposable is
 * instead handed over in onBaseSubScribe and passed to addDisposable.
 */
@SuppressLint("CheckResult")
class MyStudentListViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    /**
     * 学生筛选的初始值
     */
    val myStudentSetConditionBean: MyStudentSetConditionBean =
        MyStudentSetConditionBean(null)

    /**
     * The condition bean is built with a null argument, so this sets a query object at page 1 with
     * 20 rows. Screens that read myStudentSetConditionBean.queryParamBean then get a usable
     * starting query.
     */
    init {
        myStudentSetConditionBean.queryParamBean = MyStudentQueryParamBean(
            pageNumber = 1, pageSize = 20
        )
    }

    /**
     * 我的学生列表
     */
    val myStudentList: LiveData<EventResult<HandleResult<RecodePageResponseBean<MyStudentBean.RecordsBean>>>>
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<MyStudentBean.RecordsBean>>>>(
            "student_list"
        )

    /**
     * Despite its name, this loads a page of the student list. The response is pushed into the
     * "student_list" LiveData through forceMutable, and observers of myStudentList receive it
     * wrapped as an EventResult of a HandleResult.
     */
    fun getMyClassList(
        myStudentQueryParamBean: MyStudentQueryParamBean,
        form: IPageDataRequestForm
    ) {
        // The request body is built now, on the calling thread, so the page values are read from
        // form at the moment of the call.
        doRequestEvent(
            this, myStudentList.forceMutable,
            mineRepository.getStudentList(getRequestBody(myStudentQueryParamBean, form)), true,
        )
    }

    /**
     * Builds the JSON body for the student-list request from the filter bean plus the paging form.
     */
    private fun getRequestBody(
        myStudentQueryParamBean: MyStudentQueryParamBean,
        form: IPageDataRequestForm
    ): RequestBody {
        // The caller's bean is changed in place, so after a call it keeps the last page asked for.
        // For example, a form with pageNumber 3 and pageSize 20 leaves the bean at 3 and 20, and
        // the JSON carries those values.
        myStudentQueryParamBean.pageNumber = form.pageNumber
        myStudentQueryParamBean.pageSize = form.pageSize
        val jsonString = GsonUtil.toJson(myStudentQueryParamBean)
        // The full request JSON goes to the debug log, under the same tag used for the school-list
        // request.
        LogUtils.d("====jsonString====", jsonString)
        // okhttp3's create(MediaType, String) encodes the string using the charset named in the
        // media type, here UTF-8.
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }

    /**
     * 年级
     */
    val myStudentSchoolYearTypeList = MutableLiveData<MutableList<DictBean.Childen?>>()
    /**
     * Filled only by getMyClassTypeList. The school-system list above is filled only by
     * getSchoolYearList.
     */
    val myStudentGradeListTypeList = MutableLiveData<MutableList<DictBean.Childen?>>()
    /**
     * Fetches the dictionary for the given code, by default the grade code. The children are
     * posted only when result is true, resultData is non-null and the children list is non-empty.
     * Otherwise nothing is posted and observers keep the previous grade list.
     */
    fun getMyClassTypeList(code: String = "GRADE_ALL_15") {
        mineRepository.getDictList(code)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<DictBean>) {
                    if (bean.result && bean.resultData != null) {
                        if (!bean.resultData?.childen.isNullOrEmpty()) {
                            // The children list is cast and posted as the same list object the
                            // response holds.
                            myStudentGradeListTypeList.value =
                                bean.resultData?.childen as MutableList<DictBean.Childen?>
                        }
                    }
                }
            })
    }

    /**
     * 学制
     */
    fun getSchoolYearList(code: String = "educationalSystemId") {
        // Same pipeline as getMyClassTypeList, but the children go to myStudentSchoolYearTypeList.
        mineRepository.getDictList(code)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<DictBean>) {
                    if (bean.result && bean.resultData != null) {
                        if (!bean.resultData?.childen.isNullOrEmpty()) {
                            myStudentSchoolYearTypeList.value =
                                bean.resultData?.childen as MutableList<DictBean.Childen?>
                        }
                    }
                }
            })
    }

    /**
     * 获取学生课时的状态
     */
    var studentClassTimeStateList = MutableLiveData<List<StudentSetConditionStudentStatusBean>>()
    /**
     * Loads the lesson-time statuses into studentClassTimeStateList. If the reply is unsuccessful
     * or has no data, it is only logged and the LiveData is left as it was.
     */
    fun getSessionState() {
        mineRepository.studentStatus
            .compose(RxSchedulers.compose())

            .subscribe(object : AppBaseObserver<BaseBean<List<StudentSetConditionStudentStatusBean>>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                // Logs the throwable and shows its text as a toast before the base observer's own
                // error handling runs. Calling super last keeps that base handling, which may
                // reach showErrorInfo or onServerBusy below.
                override fun onError(e: Throwable) {
                    LogUtils.e("课时状态", e.toString())
                    ToastUtils.showShort(getApplication<Application>(), e.toString())
                    super.onError(e)
                }

                override fun onBaseNext(bean: BaseBean<List<StudentSetConditionStudentStatusBean>>) {
                    if (bean.result && bean.resultData != null) {
                        studentClassTimeStateList.value = bean.resultData
                    } else {
                        LogUtils.e("获取学生课时状态为空")
                    }
                }
            })
    }

    /**
     * 根据不同的学校类型显示不同的数据信息
     */

    /**
     * 公立学校地区列表
     */
    var schoolAreaList: List<StudentSetConditionSchoolAreaBean> = mutableListOf()

    /**
     * 学校性质
     */
    var schoolNatureList: List<StudentSetConditionSchoolNatureBean> = mutableListOf()

    /**
     * 根据地区编号和学校类型获取当前的学校列表
     */
    var studentSchoolList: List<StudentSetConditionSchoolListBean> = mutableListOf()

    /**
     * 公立学校地区列表数据LiveData
     */
    val schoolAreaListLiveData = MutableLiveData<List<StudentSetConditionSchoolAreaBean>>()

    /**
     * 当前的学校列表livaData
     */
    val studentSchoolListLiveData = MutableLiveData<List<StudentSetConditionSchoolListBean>>()

    /**
     * 公立学校的地区列表
     */
    fun getStudentSetConditionCListAreaTree() {
        // The area tree is posted to schoolAreaListLiveData. The plain schoolAreaList field is not
        // written here.
        mineRepository.studentSetConditionCListAreaTree
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<List<StudentSetConditionSchoolAreaBean>>>(
                    this, getApplication()
                ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<StudentSetConditionSchoolAreaBean>>) {
                    if (bean.result && bean.resultData != null) {
                        schoolAreaListLiveData.value = bean.resultData
                    } else {
                        LogUtils.e("学生筛选公立学校区域信息为空")
                    }
                }

            })
    }

    /**
     * 学校性质
     */
    fun getStudentSetConditionSchoolNature() {
        // The result goes only into the plain schoolNatureList field, with no LiveData, so nothing
        // is notified. Callers must read the field after the request has finished.
        mineRepository.studentSetConditionSchoolNature
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<StudentSetConditionSchoolNatureBean>>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<StudentSetConditionSchoolNatureBean>>) {
                    if (bean.result && bean.resultData != null) {
                        schoolNatureList = bean.resultData
                    } else {
                        LogUtils.e("学校性质为空")
                    }
                }

            })
    }

    /**
     * Serializes the channel parameters to a UTF-8 JSON body and loads the matching school list.
     */
    fun getStudentSetConditionMarketSchool(schoolChannelParameterBean: SchoolChannelParameterBean) {
        val jsonString = GsonUtil.toJson(schoolChannelParameterBean)
        LogUtils.d("====jsonString====", jsonString)
        val body =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonString
            )
        mineRepository.getStudentSetConditionMarketSchool(body)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<StudentSetConditionSchoolListBean>>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<StudentSetConditionSchoolListBean>>) {
                    if (bean.result && bean.resultData != null) {
                        // The field is assigned before the LiveData. setValue notifies active
                        // observers right away, so an observer that reads studentSchoolList inside
                        // its callback already sees the new list.
                        studentSchoolList = bean.resultData
                        studentSchoolListLiveData.value = bean.resultData
                    } else {
                        LogUtils.e("获取学校列表为空")
                    }
                }

            })
    }

    /**
     * 获取的地区
     */
    val getAreaData = MutableLiveData<List<AllProvinceBean>?>()

    /**
     * 获取所有省市区
     */
    val provinceList: MutableList<String> = mutableListOf()
    /**
     * Three levels: province, then city, then district names. The indices match provinceList and
     * cityList, so districtList[p][c] holds the districts of cityList[p][c].
     */
    val districtList: MutableList<List<List<String>>> = mutableListOf()//存储地区
    val cityList: MutableList<List<String>> = mutableListOf()//存储对应地区的市
    /**
     * Only a successful reply with a non-empty list reaches setAreaData. A failed or empty reply
     * leaves the three name lists and getAreaData unchanged.
     */
    fun getAllProvinceData() {
        mineRepository.getAllProvinceData()
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<AllProvinceBean>>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<AllProvinceBean>>) {
                    if (bean.result) {
                        if (!bean.resultData.isNullOrEmpty()) {
                            setAreaData(bean.resultData)
                        }
                    }
                }
            })
    }

    /**
     * 处理数据
     */
    fun setAreaData(resultData: List<AllProvinceBean>?) {
        // If an exception is thrown while the lists are being flattened, it is caught and logged.
        // The lists may then be partly rebuilt, and getAreaData is not updated.
        try {
            // Returning before the clear() calls keeps the previous province, city and district
            // lists when the input is null or empty.
            if (resultData.isNullOrEmpty()) return

            // 清空数据
            provinceList.clear()
            cityList.clear()
            districtList.clear()

            // Example: one province A with city X (districts d1 and d2) and city Y (no districts)
            // gives provinceList [A], cityList [[X, Y]] and districtList [[[d1, d2], [""]]].
            for (provinceBean in resultData) {
                // 省份
                provinceList.add(provinceBean.provinceName)

                val cityListBeans = provinceBean.cityList
                val cityNames: MutableList<String> = ArrayList() // 存储市的name集合
                val allDistrictNames: MutableList<List<String>> = ArrayList() // 存储区的name集合（二维）

                //  遍历该省份的所有市
                for (cityBean in cityListBeans) {
                    // 添加市name
                    cityNames.add(cityBean.cityName)

                    //遍历市所有区
                    val cityNameLis: MutableList<String> = ArrayList() // 单个市的区name
                    // A city with no districts gets a single empty name. Every city then has a
                    // district list with at least one entry, and districtList keeps the same shape
                    // as cityList.
                    if (cityBean.districtList.isNullOrEmpty()) {
                        // 该市没有区时添加空字符串占位
                        cityNameLis.add("")
                    } else {
                        for (districtBean in cityBean.districtList) {
                            // 添加区name
                            cityNameLis.add(districtBean.districtName)
                        }
                    }

                    allDistrictNames.add(cityNameLis)
                }

                cityList.add(cityNames)
                districtList.add(allDistrictNames)
            }
            // getAreaData is set only after all three lists have been rebuilt. Observers reacting
            // to it see name lists that match the posted data.
            getAreaData.value = resultData
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("===Exception====", e.toString())
        }
    }

    /**
     *通过区县获得校区
     */
    val campusList = MutableLiveData<List<CampusBean.RowsBean>>()
    /**
     * Sends the map to the campus-by-district request. A success toast is shown as soon as
     * onBaseNext runs, before result is checked. Rows are posted only when the result is true and
     * the rows list is non-empty.
     */
    fun getCampusList(map: Map<String, String>) {
        mineRepository.getCampusByDistrict(map)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<CampusBean>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<CampusBean>) {
                    ToastUtils.showShort(getApplication<Application>(), "获取校区成功")
                    if (bean.result && bean.resultData != null) {
                        if (!bean.resultData?.rows.isNullOrEmpty()) {
                            campusList.value = bean.resultData?.rows
                        }
                    }
                }
            })
    }


    /**
     * 学生详情
     */
    val myStudentDetailList = MutableLiveData<List<StudentDetailBean>>()
    /**
     * Loads one student's detail records into myStudentDetailList.
     */
    fun getStudentDetail(studentId: String) {
        mineRepository.getStudentDetail(studentId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<ResponseResultBean<List<StudentDetailBean>>>(
                this, getApplication()
            ) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: ResponseResultBean<List<StudentDetailBean>>) {
                    // result is compared with true, so a null result counts as failure. An empty
                    // or null resultData is also skipped, so observers keep the last detail they
                    // received.
                    if (bean.result == true) {
                        if (!bean.resultData.isNullOrEmpty()) {
                            myStudentDetailList.value = bean.resultData ?: emptyList()
                        }
                    }
                }
            })
    }

    /**
     * 公共模块 ViewModel 实现和View的交互
     */
    override fun showErrorInfo(errorModel: ErrorModel) {
        // Part of the MvpView contract. The message is logged and written into the base class's
        // error LiveData; the safe call does nothing when error is null.
        LogUtils.e("======showErrorInfo=====" + errorModel.message);
        error?.value = errorModel?.message
    }

    /**
     * A server-busy notice is handled like an error: the message is logged and written into the
     * same error LiveData.
     */
    override fun onServerBusy(msg: String) {
        LogUtils.e("======onServerBusy====" + msg);
        error?.value = msg
    }

    /**
     * 学生班级数据信息
     */
    var list: List<MyClassStudentBean> = mutableListOf()

}
