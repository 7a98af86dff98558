/*
 * Fetches the user and privacy agreement from MineRepository and publishes the user-agreement text
 * in userAgreement. Error info reported through MvpView is forwarded as a message to the inherited
 * error LiveData, and the subscription is passed to addDisposable.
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

class UserAgreementViewModel(
    private val mineRepository: MineRepository,
    application: Application
):BaseViewModel(application),MvpView {
    val userAgreement = MutableLiveData<String>()

    /**
     * userAgreement changes only when the result succeeds with non-null data; otherwise it keeps
     * its previous text.
     */
    fun getUserAgreement() {
        mineRepository.getUserAndPrivacyAgreement()
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<UserAndPrivacyAgreementBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<UserAndPrivacyAgreementBean>) {
                    if (bean.result && bean.resultData != null) {
                        LogUtils.d("===UserAndPrivacyAgreementBean==", bean.resultData.toString())
                        userAgreement.value = bean.resultData.userAgreement
                    }
                }
                // Only delegates to the base observer, so error handling is unchanged.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        // The safe calls mean nothing is posted when error is null, and a null message is posted
        // when errorModel is null.
        error?.value = errorModel?.message
    }
    /**
     * Left empty, so server-busy messages are not shown from this view model.
     */
    override fun onServerBusy(msg: String?) {

    }
}
