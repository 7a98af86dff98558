/*
 * Backs the splash screen's requests: home tab enable flags, the anonymous-access dictionary
 * holding agreement texts, the latest agreement version, and saving an agreement record. The first
 * two subscribe with an AppBaseObserver and publish into plain MutableLiveData only on a
 * successful response with data. The last two hand the call to doRequestEvent or doRequestState,
 * which fill LiveData looked up by key through provideLiveData. Two lookup helpers read agreement
 * names and contents out of a DictBean's children.
 */
package com.seldevex.app.ui.main.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.LatestAgreementVersionBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers

import io.reactivex.disposables.Disposable

class SplashViewModel(
    private val mainRepository: MainRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    val agreementCorrelationData = MutableLiveData<DictBean>()
    val homeTabEnableData = MutableLiveData<HomeTabEnableBean>()
    /**
     * Fetched by key from provideLiveData on every access; getForceMutable is applied when a
     * request must write to it.
     */
    val latestAgreementVersionBean
        get() = provideLiveData<EventResult<HandleResult<LatestAgreementVersionBean>>>(
            "latest_agreement_version"
        )

    val dataResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData<EventResult<HandleResult<ResponseBean>>>(
            "data_result"
        )

    fun getHomeTabEnableStatus() {
        mainRepository.getHomeTabEnableStatus()
            .compose(RxSchedulers.compose<BaseBean<HomeTabEnableBean>>())
            .subscribe(object : AppBaseObserver<BaseBean<HomeTabEnableBean>>(
                this, getApplication<Application>()
            ) {
                override fun onBaseNext(mBean: BaseBean<HomeTabEnableBean>) {
                    // A failed or empty response leaves homeTabEnableData unchanged.
                    if (mBean.result && mBean.resultData != null) {
                        homeTabEnableData.value = mBean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

            })
    }

    fun getAgreementContent() {
        mainRepository.getAnonymousAccessList()
            .compose(RxSchedulers.compose<BaseBean<DictBean>>())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(
                this,
                getApplication()
            ) {
                override fun onBaseNext(mBean: BaseBean<DictBean>) {
                    if (mBean.result && mBean.resultData != null) {
                        agreementCorrelationData.value = mBean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

            })

    }

    fun getLatestAgreementVersion(req: LatestAgreementVersionForm) {
        doRequestEvent(
            getForceMutable(latestAgreementVersionBean),
            mainRepository.getLatestAgreementVersion(req),
            true
        )
    }

    fun saveAgreementVersion(req:LatestAgreementVersionForm){

        doRequestState(
            getForceMutable(dataResult),
            mainRepository.saveAgreementRecord(req),
            true
        )
    }

    /**
     * Returns at the first child whose dictCode equals code, and returns "" when none does; the !!
     * throws if childen is null. For "PRIVACY_NAME" the result is the child's dictName, or a
     * hard-coded default name when that is null or empty. For any other code it is the child's
     * content as a string. Example: a child with dictCode "PRIVACY_NAME" and dictName "" yields
     * the default.
     */
    fun getAgreementByCode(code: String, dictBean: DictBean): String {
        dictBean.childen!!.forEach {
            if (it.dictCode == code) {
                if (code == "PRIVACY_NAME") {
                    if (it.dictName.isNullOrEmpty()) {
                        when (code) {
                            "PRIVACY_NAME" -> {
                                return "隐私协议"
                            }
                            "PRIVACY_POPUP_WINDOW" -> {
                                return "用户协议"
                            }
                        }
                    } else {
                        return it.dictName.toString()
                    }
                }else{
                    return it.content.toString()
                }
            }
        }
        return ""
    }

    /**
     * Like getAgreementByCode, but for any matching code it returns the child's dictName, which
     * may be null; a code with no match gives "".
     */
    fun getAgreementStringByCode(code: String, dictBean: DictBean): String? {
        dictBean.childen!!.forEach {
            if (it.dictCode == code) {
                return it.dictName
            }
        }
        return ""
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
       // A null errorModel still posts, writing null to error.
       error?.let {
           it.value = errorModel?.message
       }
    }

    override fun onServerBusy(msg: String?) {

    }

}
