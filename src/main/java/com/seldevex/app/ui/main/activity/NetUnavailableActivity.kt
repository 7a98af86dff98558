/*
 * Shows a screen for when the network is down and lets the user try again. A click on the retry
 * view asks NetworkUtil whether a network is available. If one is, it posts a REFRESH_PAGE event
 * on RxBus so listening screens reload, then closes. Otherwise it shows a toast and stays open.
 */
package com.seldevex.app.ui.main.activity

import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseNoModelActivity
import com.seldevex.app.databinding.ActivityNetUnavailableBinding
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.NetworkUtil

class NetUnavailableActivity :
    AppBaseNoModelActivity<ActivityNetUnavailableBinding>(),
    View.OnClickListener {

    override fun onCreate(): Int {
        return R.layout.activity_net_unavailable
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        dataBinding.ctvTryRefresh.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onClick(view: View?) {
        when (view) {
            dataBinding.ctvTryRefresh -> {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // The event is posted before finish so subscribers can react. SplashActivity's
                    // handleEvent answers REFRESH_PAGE by requesting keywords again.
                    RxBus.getInstance().post(EventObject(EventEnum.REFRESH_PAGE.ordinal, ""))
                    this.finish()
                } else {
                    this.showCustomToast( "网络不可用")
                }
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }
}
