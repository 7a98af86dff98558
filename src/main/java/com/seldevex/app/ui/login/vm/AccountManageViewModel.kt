/*
 * Receives error callbacks as an MvpView, logs each message and posts it to the base class's error
 * holder for the screen to observe.
 */
package com.seldevex.app.ui.login.vm

import android.app.Application
import com.seldevex.app.model.repository.AccountRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.LogUtils

class AccountManageViewModel(
    private val accountRepository: AccountRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======${errorModel.message}")
        // If error is null, the message is only logged and nothing is posted.
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======${msg}")
        error?.value = msg
    }

}
