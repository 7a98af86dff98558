/*
 * Backs the system-update screen: it sends the installed version name to MainRepository to check
 * for an update, loads the agreement dictionary, and saves the agreement version the user
 * accepted. Results arrive through RxJava observers whose subscriptions go to the base view
 * model's addDisposable. Data is then pushed into LiveData the screen observes. The two lookup
 * methods read names or texts out of an already loaded DictBean by dictCode.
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
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.ApkUtil

import io.reactivex.disposables.Disposable

/**
 * 系统升级界面VM
 *
 */
class SystemUpdatingViewModel(
    private val mainRepository: MainRepository,
    application: Application,
) : BaseViewModel(application), MvpView {

    companion object {
        private const val KEY_DATA_RESULT = "data_result"
    }

    val updateData: MutableLiveData<UpdateBean> = MutableLiveData()

    // 协议相关数据
    val agreementCorrelationData: MutableLiveData<DictBean> = MutableLiveData()

    fun checkUpdate() {
        // The installed app's version name is the only value sent with the update query.
        val version: String = ApkUtil.getVersionName(getApplication())
        mainRepository.checkUpdate(version)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<UpdateBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<UpdateBean>) {
                    // Set only when the server reports success with non-null data, so a failed or
                    // empty check leaves the previous value in place.
                    if (bean.result && bean.resultData != null) {
                        updateData.value = bean.resultData
                    }
                }

                // Hands the subscription to the base view model instead of leaving it unowned.
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 结果
     */
    fun getDataResult(): LiveData<EventResult<HandleResult<ResponseBean>>> =
        provideLiveData<EventResult<HandleResult<ResponseBean>>>(KEY_DATA_RESULT)

    /**
     * 隐私保护协议和用户协议版本变更
     */
    fun saveAgreementVersion(form: LatestAgreementVersionForm) {
        // Publishes the request's outcome into the LiveData from getDataResult, made writable
        // through getForceMutable, so callers observe that LiveData rather than a return value.
        doRequestState(
            getForceMutable(getDataResult()),
            mainRepository.saveAgreementRecord(form)
        )
    }

    /**
     * 隐私保护协议和用户协议
     */
    fun getAgreementContent() {
        mainRepository.getAnonymousAccessList()
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<DictBean>) {
                    if (bean.result && bean.resultData != null) {
                        agreementCorrelationData.value = bean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 转换出需要展示的信息
     */
    fun getAgreementByCode(code: String, dictBean: DictBean): String {
        // childen must be non-null, or the !! throws NullPointerException. For PRIVACY_NAME the
        // match's dictName is returned, or 隐私协议 when it is null or empty. For any other code the
        // match's content is returned as a string, and no match gives an empty string.
        for (item in dictBean.childen!!) {
            if (item.dictCode == code) {
                if (code == "PRIVACY_NAME") {
                    if (item.dictName.isNullOrEmpty()) {
                        // 如果为空，则使用默认协议名称
                        when (code) {
                            "PRIVACY_NAME" -> return "隐私协议"
                            "PRIVACY_POPUP_WINDOW" -> return "用户协议"
                        }
                        continue
                    }
                    return item.dictName.toString()
                }
                return item.content.toString()
            }
        }
        return ""
    }

    fun getAgreementStringByCode(code: String, dictBean: DictBean): String? {
        for (item in dictBean.childen!!) {
            if (item.dictCode == code) {
                // Returns the first match's dictName as is, which may be null, while no match
                // gives an empty string; childen must be non-null here too.
                return item.dictName
            }
        }
        return ""
    }

    /**
     * Both MvpView callbacks are empty, so this view model does nothing with a busy server or an
     * error model.
     */
    override fun onServerBusy(msg: String?) {
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
    }
}
