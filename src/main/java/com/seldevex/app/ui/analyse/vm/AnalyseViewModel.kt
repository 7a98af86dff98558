/*
 * Backs the analysis screen as both view model and presenter view: server errors and busy messages
 * are logged, then pushed into the inherited error holder. strArray holds three period labels:
 * yesterday, last 7 days and last 30 days.
 */
package com.seldevex.app.ui.analyse.vm

import android.app.Application

import com.seldevex.app.model.repository.AnalyseRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.LogUtils

class AnalyseViewModel(
    private val mainRepository: AnalyseRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    var strArray: Array<String> = arrayOf<String>(" 昨日 ", " 近7日 ","近30日")

    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======" + errorModel.message)
        // error is nullable, so when it is null the message is only logged.
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======$msg")
        error?.value = msg
    }

}
