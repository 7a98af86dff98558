/*
 * Loads the student entries for one course id from MineRepository and exposes them to the screen
 * through a shared mutable list plus a LiveData flag. The request is run through
 * RxSchedulers.compose(), and its subscription is passed to addDisposable as soon as it starts.
 * The view model passes itself to AppBaseObserver as the MvpView, and its own showErrorInfo only
 * logs the error model.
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

class WaitingAttendClassCountViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    /**
     * Holds the latest entries for the last course requested; read it after result fires, because
     * it is cleared and refilled on each successful response.
     */
    val list: MutableList<MyClassStudentBean> = mutableListOf()
    /**
     * Set to true after every response that reaches onBaseNext, whether or not bean.result was
     * true, so a true value means a response arrived, not that the list changed.
     */
    val result = MutableLiveData<Boolean>()

    fun getWaitingAttendCount(cousId: String) {
        mineRepository
            .getWaitingAttendCount(cousId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<MyClassStudentBean>>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<List<MyClassStudentBean>>) {
                    if (bean.result) {
                        // The contents are replaced in place rather than swapping the instance,
                        // so anything holding this same list reference sees the new entries. No
                        // entries from the server leave the list empty.
                        list.clear()
                        if (!bean.resultData.isNullOrEmpty()) {
                            list.addAll(bean.resultData)
                        }
                    }
                    result.value = true
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    override fun onServerBusy(msg: String?) {
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        LogUtils.e("$errorModel")
    }
}
