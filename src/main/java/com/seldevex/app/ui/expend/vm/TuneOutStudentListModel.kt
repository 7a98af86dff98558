/*
 * Reports errors as an MvpView: each message is logged and then set on the error LiveData.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application

import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.LogUtils

class TuneOutStudentListModel(
    private val expendRepository: ExpendRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======${errorModel.message}")
        // The ?. skips the update when error is null; setting value must happen on the main
        // thread.
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======${msg}")
        error?.value = msg
    }
}
