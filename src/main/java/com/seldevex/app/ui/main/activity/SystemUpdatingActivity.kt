/*
 * Shows a maintenance screen that the user taps to check whether the service is back. Any click on
 * the root calls checkUpdate. When updateData emits, the activity disposes the base class's
 * disposable and posts REFRESH_PAGE on RxBus, so the splash screen requests keywords again. It
 * then closes.
 */
package com.seldevex.app.ui.main.activity

import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySystemUpdatingBinding
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.ui.main.vm.SystemUpdatingViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SystemUpdatingActivity :
    AppBaseActivity<SystemUpdatingViewModel, ActivitySystemUpdatingBinding>(),
    View.OnClickListener {

    private val systemUpdatingViewModel: SystemUpdatingViewModel by viewModel()
    override fun onCreate(): Int {
        return R.layout.activity_system_updating
    }

    /**
     * A failed check leaves this screen open with no message, and the user can tap again.
     */
    override fun showError(obj: Any) {
        // 不显示异常提示
    }

    override fun initViewModel(): SystemUpdatingViewModel {
        return systemUpdatingViewModel
    }

    override fun getRootView(): View {
        return dataBinding.rlRoot
    }

    override fun initView() {
        dataBinding.vm = viewModel
    }

    override fun initData() {
        viewModel.updateData.observe(this) {
            disposable?.dispose()
            // Posting before finish lets SplashActivity's handleEvent request keywords again, and
            // its keyword observer then continues startup.
            RxBus.getInstance().post(EventObject(EventEnum.REFRESH_PAGE.ordinal, ""))
            this.finish()
        }
    }

    override fun initListener() {
        // The listener sits on the whole root, so a tap anywhere on the screen triggers a check.
        dataBinding.rlRoot.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        viewModel.checkUpdate()
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
