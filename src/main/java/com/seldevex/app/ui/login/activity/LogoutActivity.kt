/*
 * Full-screen transparent notice with a confirm button. The TOKEN_OUT_DATE intent flag chooses
 * between the layout's default texts and the other_login strings, and confirming opens the login
 * screen and closes this one.
 */
package com.seldevex.app.ui.login.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseNoModelActivity
import com.seldevex.app.databinding.ActivityLogoutBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.BarUtils

class LogoutActivity : AppBaseNoModelActivity<ActivityLogoutBinding>(), View.OnClickListener {
    override fun onCreate() = R.layout.activity_logout

    override fun handleEvent(event: EventObject) {

    }

    override fun initData() {

    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        BarUtils.setStatusBarVisibility(this, false)
        window.setTitle("")
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        intent?.apply {
            // A missing extra defaults to true, which keeps the layout's texts; only an explicit
            // false swaps in other_login and other_login_tip.
            val isTokenOutDate = getBooleanExtra(TOKEN_OUT_DATE, true)
            if (!isTokenOutDate) {
                dataBinding?.ctvTitle?.text = resources.getString(R.string.other_login)
                dataBinding?.ctvContent?.text = resources.getString(R.string.other_login_tip)
            }
        }
    }

    override fun initListener() {
        dataBinding?.ctvConfirm?.setOnClickListener(this)
    }

    /**
     * Only ctvConfirm is registered as a listener, so every click here means confirm; finishing
     * after starting login removes this screen from the back stack.
     */
    override fun onClick(v: View?) {
        StartActivityUtil.startLoginActivity(this)
        finish()
    }

    companion object {
        const val TOKEN_OUT_DATE = "TOKEN_OUT_DATE"
    }
}
