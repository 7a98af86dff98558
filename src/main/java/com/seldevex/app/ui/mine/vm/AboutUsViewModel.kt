/*
 * Requests the user and privacy agreement from MineRepository and publishes only its aboutUs text
 * to observers. getAboutUs subscribes an AppBaseObserver to the composed stream, registers the
 * subscription with addDisposable, and unpacks the response in onBaseNext. showErrorInfo passes
 * any error message to the inherited error LiveData.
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

class AboutUsViewModel(private val mineRepository: MineRepository, application: Application) :
    BaseViewModel(application), MvpView {

    /**
     * Holds the latest about-us text, which changes only when a successful response carries
     * non-null data.
     */
    val aboutUs = MutableLiveData<String>()

    fun getAboutUs() {
        mineRepository.getUserAndPrivacyAgreement()
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<UserAndPrivacyAgreementBean>>(this, getApplication()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<UserAndPrivacyAgreementBean>) {
                    // A false result or a null payload leaves aboutUs at its previous value, so
                    // observers receive nothing.
                    if (bean.result && bean.resultData != null) {
                        LogUtils.d("===UserAndPrivacyAgreementBean==", bean.resultData.toString())
                        aboutUs.value = bean.resultData!!.aboutUs
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        // Both error and errorModel may be null, and if either is null nothing is posted.
        error?.value = errorModel?.message
    }

    override fun onServerBusy(msg: String?) {

    }
}
