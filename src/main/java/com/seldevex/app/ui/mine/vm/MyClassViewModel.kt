/*
 * Backs a my-class screen: fills two dictionary LiveData lists and pages the class list into
 * myClassList, posting to myClassListLoad whether all rows are in. Every request runs
 * MineRepository through RxSchedulers.compose() into an AppBaseObserver that receives this view
 * model as its MvpView and passes the subscription to addDisposable. myClassSetConditionBean holds
 * the filter; getRequestBody serialises its queryParamBean, and setConditionBean swaps the filter
 * and reloads page 1.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.MyClassBean
import com.seldevex.app.model.data.MyClassQueryParamBean
import com.seldevex.app.model.data.MyClassSetConditionBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.GsonUtil
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import java.util.Calendar

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Paging state for the class list lives here: pageNumber is advanced when a successful reply arrives
 * and stepped back when a later page comes back empty.
 */
class MyClassViewModel(private val mineRepository: MineRepository, application: Application) : BaseViewModel(application), MvpView{
    //我的班级 班级类型 字典集合
    val myClassTypeList = MutableLiveData<MutableList<DictBean.Childen>>()
    //我的班级 班级状态 字典集合
    val myClassStatusList = MutableLiveData<MutableList<DictBean.Childen>>()
    val myClassSetConditionBean = MyClassSetConditionBean()
    //我的班级列表 是否还有数据
    val myClassListLoad = MutableLiveData<Boolean>()
    //我的班级列表
    val myClassList = mutableListOf<List<MyClassBean.Record>>()

    private var pageNumber = 1

    /**
     * Seeds the query before any request, with pageNumber (1) and 10 in the first two slots and
     * the current calendar year as text; getRequestBody rewrites only the page fields of this same
     * object.
     */
    init {
        myClassSetConditionBean.queryParamBean = MyClassQueryParamBean(
            pageNumber,
            10,
            null,
            null,
            0,
            null,
            null,
            null,
            Calendar.getInstance().get(Calendar.YEAR).toString(),
            null,
            null,
            null
        )
    }

    /**
     * 我的班级 班级类型 字典集合
     */
    fun getMyClassTypeList(code: String = "classType") {
        mineRepository.getDictList(code)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {

                override fun onBaseNext(t: BaseBean<DictBean>) {
                    // The LiveData is set only for a successful reply with a non-empty child list;
                    // otherwise it keeps its previous value and observers hear nothing.
                    if (t.result && t.resultData != null && !t.resultData.childen.isNullOrEmpty()) {
                        myClassTypeList.value =
                            t.resultData.childen as MutableList<DictBean.Childen>
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 我的班级 班级状态 字典集合
     */
    fun getMyClassStatusList(code: String = "myClassStatus") {
        mineRepository.getDictList(code)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {

                override fun onBaseNext(t: BaseBean<DictBean>) {
                    // Same rule as the class-type list: a failed or empty reply leaves
                    // myClassStatusList untouched.
                    if (t.result && t.resultData != null && !t.resultData.childen.isNullOrEmpty()) {
                        myClassStatusList.value =
                            t.resultData.childen as MutableList<DictBean.Childen>
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    fun getMyClassList(refresh: Boolean) {
        mineRepository.getMyClassList(getRequestBody(refresh))
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<MyClassBean>>(this, getApplication()) {

                override fun onBaseNext(t: BaseBean<MyClassBean>) {
                    var isLoadAll = false
                    if (t.result && t.resultData != null) {
                        t.resultData.let {
                            // pageNumber only moves on a successful reply, so a failed load-more
                            // can be retried and asks for the same page; e.g. with pages 1 and 2
                            // loaded, pageNumber is 2 and the next load-more sends page 3.
                            pageNumber = if (refresh) 1 else pageNumber + 1
                            // A reply for page 1 replaces the list rather than appending, which is
                            // how a refresh drops old rows.
                            if (it.current != null && it.current == 1) {
                                myClassList.clear()
                            }
                            if (t.resultData.records.isNullOrEmpty()) {
                                // An empty later page undoes the increment made above, so
                                // the next load-more asks for the same page again instead of
                                // skipping one.
                                if (it.current!! > 1) {
                                    pageNumber--
                                }
                            } else {
                                myClassList.addAll(t.resultData.records!!)
                            }
                            // Example: with total 25 and pages of 10, myClassList.size goes 10,
                            // 20, 25 and only the third page reports everything loaded.
                            isLoadAll = it.total != null && it.total == myClassList.size
                        }
                    }
                    // Set on every onBaseNext, false when the reply failed or lacked resultData.
                    myClassListLoad.value = isLoadAll
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    private fun getRequestBody(isRefresh: Boolean): RequestBody {
        // Matches the page onBaseNext later stores, so request and pageNumber agree; with a null
        // queryParamBean the page fields are left unset.
        val page = if (isRefresh) 1 else pageNumber + 1
        myClassSetConditionBean.queryParamBean?.pageNumber = page
        myClassSetConditionBean.queryParamBean?.pageSize = 10
        val jsonString = GsonUtil.toJson(myClassSetConditionBean.queryParamBean)
        LogUtils.d("====jsonString====", jsonString)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        error?.value = errorModel?.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e(msg)
        error?.value = msg
    }

    /**
     * Copies four fields into the existing bean instead of swapping the object, so holders of
     * myClassSetConditionBean see the new filter, then reloads from page 1.
     */
    fun setConditionBean(bean: MyClassSetConditionBean) {
        myClassSetConditionBean.queryParamBean = bean.queryParamBean
        myClassSetConditionBean.campusName = bean.campusName
        myClassSetConditionBean.cityName = bean.cityName
        myClassSetConditionBean.districtName = bean.districtName
        getMyClassList(true)
    }
}
