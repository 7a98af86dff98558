/*
 * Fetches the agreement texts through MineRepository on RxSchedulers' composed schedulers and
 * publishes only the privacy agreement to privacyAgreement for the view to observe. The view model
 * passes itself as the MvpView to AppBaseObserver, so its showErrorInfo and onServerBusy overrides
 * are what that observer can call on failure.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.UserAndPrivacyAgreementBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

class PrivacyAgreementViewModel(
    val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    val privacyAgreement = MutableLiveData<String>()

    fun loadPrivacyAgreement() {
        mineRepository.getUserAndPrivacyAgreement()
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<UserAndPrivacyAgreementBean>>(this, getApplication()) {

                override fun onBaseNext(t: BaseBean<UserAndPrivacyAgreementBean>) {
                    // A failed reply or missing resultData leaves privacyAgreement unchanged, so
                    // observers get nothing.
                    if (t.result && t.resultData != null) {
                        LogUtils.d("===UserAndPrivacyAgreementBean==", t.resultData.toString())
                        privacyAgreement.value = t.resultData.privacyAgreement
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }


    override fun showErrorInfo(errorModel: ErrorModel?) {
        error?.value = errorModel?.message
    }

    /**
     * A server-busy message is dropped here: nothing is logged and error is left as it was.
     */
    override fun onServerBusy(msg: String) {
    }
}
