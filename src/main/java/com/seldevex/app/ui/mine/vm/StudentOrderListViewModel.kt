/*
 * Loads a student's order list one page at a time and keeps every loaded record in orderList, then
 * reports through orderListLoad whether the server total has been reached. getRequestBody moves
 * pageNumber, writes it into the parameter bean and serialises the bean as a JSON body, and
 * getMyClassList sends that body through MineRepository with an AppBaseObserver. When a load-more
 * page comes back empty, unsuccessful or in error, pageNumber is moved back so the next call asks
 * for the same page. getClassQuantity and getClassDetail each run a separate request and publish
 * into their own LiveData. Every subscription is passed to addDisposable.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.MyOrderParamBean
import com.seldevex.app.model.data.StudentClassCountBean
import com.seldevex.app.model.data.StudentOrderDetailBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.GsonUtil
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class StudentOrderListViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application),
    MvpView {
    /**
     * Moved by getRequestBody before each request and stepped back when a later page comes back
     * empty or fails.
     */
    var pageNumber = 1
    /**
     * Set after each order-list response to true when the server total equals orderList.size, and
     * to false otherwise, including on an unsuccessful result; observers read orderList itself
     * when this fires.
     */
    val orderListLoad = MutableLiveData<Boolean>()
    /**
     * A plain list rather than LiveData. It is cleared only when the server reports page 1, and
     * each later page is appended to it.
     */
    val orderList = mutableListOf<StudentOrderListBean.RecordsBean>()
    val studentOrderDetailList = MutableLiveData<List<List<StudentOrderDetailBean>>>()
    val studentClassCountBean = MutableLiveData<StudentClassCountBean>()
    /**
     * With refresh true the request restarts at page 1. With refresh false the next page is
     * requested: at pageNumber 3 it asks for page 4, and if page 4 is empty pageNumber returns to
     * 3.
     */
    fun getMyClassList(orderParamBean: MyOrderParamBean, refresh: Boolean) {
        LogUtils.e("学生参数", orderParamBean.toString())
        // The doOnError step undoes the load-more increment when the stream errors, so a retry
        // asks for the same page again.
        mineRepository.getStudentOrderList(getRequestBody(orderParamBean, refresh))
            .compose(RxSchedulers.compose())
            .doOnError { if (!refresh) pageNumber-- }
            .subscribe(object : AppBaseObserver<BaseBean<StudentOrderListBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<StudentOrderListBean>) {
                    var isLoadAll = false
                    if (bean.result && bean.resultData != null) {
                        val currentPageNumber = bean.resultData.current
                        // Clearing depends on the page number the server reports, not on the
                        // refresh flag.
                        if (currentPageNumber == 1) {
                            orderList.clear()
                        }
                        if (bean.resultData.records == null || bean.resultData.records.isEmpty()) {
                            // An empty page after the first undoes the increment, so repeated
                            // load-more calls at the end of the list keep asking for the same
                            // page.
                            if (currentPageNumber > 1) {
                                pageNumber--
                            }
                        } else {
                            orderList.addAll(bean.resultData.records)
                        }
                        // For example, with total 25 and pages of 10, 10 and 5 records, orderList
                        // reaches 25 after the third page and this becomes true.
                        isLoadAll = bean.resultData.total == orderList.size
                    } else if (!refresh) {
                        // An unsuccessful load-more result undoes the increment. A refresh leaves
                        // pageNumber at 1.
                        pageNumber--
                    }
                    orderListLoad.value = isLoadAll
                    LogUtils.e("刷新订单数据", orderListLoad.value.toString())
                }
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Has side effects: it changes pageNumber and the bean's pageNumber, so it must run exactly
     * once per request. Refresh sets 1; otherwise 2 becomes 3.
     */
    private fun getRequestBody(orderParamBean: MyOrderParamBean, refresh: Boolean): RequestBody {
        if (refresh) {
            pageNumber = 1
        } else {
            pageNumber += 1
        }
        orderParamBean.pageNumber = pageNumber
        val jsonString = GsonUtil.toJson(orderParamBean)
        LogUtils.d("====jsonString====", jsonString)
        // The bean is sent as UTF-8 JSON through the OkHttp 3 create(MediaType, String) overload.
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }


    /**
     * Publishes only a successful, non-empty list. An empty or failed result leaves the previous
     * value in studentOrderDetailList.
     */
    fun getClassQuantity(payId: String, payCode: String) {
        mineRepository.getClassQuantity(payId, payCode)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<List<StudentOrderDetailBean>>>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<List<List<StudentOrderDetailBean>>>) {
                    if (bean.result && bean.resultData.isNullOrEmpty().not()) {
                        studentOrderDetailList.value = bean.resultData
                    }
                }
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Publishes the class detail only on success with data, so observers keep the previous value
     * otherwise.
     */
    fun getClassDetail(stcoId: String) {
        mineRepository.getClassDetail(stcoId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<StudentClassCountBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<StudentClassCountBean>) {
                    if (bean.result && bean.resultData != null) {
                        studentClassCountBean.value = bean.resultData
                    }
                }
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }
    /**
     * Both MvpView callbacks are empty, so server-busy messages and error info produce no output
     * from this view model.
     */
    override fun onServerBusy(msg: String?) {
    }
    override fun showErrorInfo(errorModel: ErrorModel?) {
    }
}
