/*
 * Checks for an app update. The installed version name is sent to the repository, the call runs
 * through the shared RxSchedulers transformer, and an AppBaseObserver with this view model as its
 * MvpView handles the response. A usable update reaches updateData. showErrorInfo and onServerBusy
 * log a message and forward it to the inherited error LiveData when that exists.
 */
package com.seldevex.app.ui.main.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.ApkUtil
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

class MainViewModel(
    private val mainRepository: MainRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    val updateData = MutableLiveData<UpdateBean>()

    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======" + errorModel.message)
        // error is nullable, so the message is dropped when the base class provides none.
        error?.let {
            it.value = errorModel.message
        }
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======" + msg)
        error?.let {
            it.value = msg
        }
    }

    fun checkUpdate(){
        val versionName = ApkUtil.getVersionName(getApplication<Application>())
        mainRepository.checkUpdate(versionName)
            .compose(RxSchedulers.compose<BaseBean<UpdateBean>>())
            .subscribe(object :
                AppBaseObserver<BaseBean<UpdateBean>>(this,getApplication<Application>()) {
                override fun onBaseNext(mBean: BaseBean<UpdateBean>) {
                    // Only a successful response with data is published; otherwise updateData
                    // keeps its previous value.
                    if (mBean.result && mBean.resultData != null) {
                        updateData.value=mBean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

}
