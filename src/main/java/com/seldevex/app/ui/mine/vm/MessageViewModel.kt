/*
 * Takes MineRepository but makes no request with it. showErrorInfo and onServerBusy each write the
 * incoming text to the error log and, if the inherited error LiveData exists, set it as its value.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.LogUtils

class MessageViewModel(private val mineRepository: MineRepository,application: Application) : BaseViewModel(application), MvpView {


    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======showErrorInfo=====" + errorModel.message)
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======onServerBusy====${msg}")
        error?.value = msg
    }

}
