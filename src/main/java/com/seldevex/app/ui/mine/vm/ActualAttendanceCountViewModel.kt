/*
 * Fetches the students who actually attended a course, keyed by cousId, copies them into list, and
 * fires result once a response is handled. Because list is an ordinary ArrayList, the view must
 * read it after observing result. Error models are only written to the log.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils
import io.reactivex.disposables.Disposable

class ActualAttendanceCountViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    /**
     * This list is cleared and refilled only when a successful response carries at least one
     * student.
     */
    val list = ArrayList<MyClassStudentBean>()
    val result = MutableLiveData<Boolean>()
    fun getActualAttendanceCount(cousId: String) {
        mineRepository.getActualAttendanceCount(cousId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<MyClassStudentBean>>>(this, getApplication()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<MyClassStudentBean>>) {
                    if (bean.result) {
                        val resultData = bean.resultData
                        if (resultData != null && resultData.isNotEmpty()) {
                            list.clear()
                            list.addAll(resultData)
                        }
                    }
                    // This runs for every delivered response. A null or empty payload still fires
                    // result while list keeps its earlier contents; for example, 5 old entries
                    // stay if the server returns none.
                    result.value = true
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        LogUtils.e(errorModel.toString())
    }

    override fun onServerBusy(msg: String?) {

    }
}
