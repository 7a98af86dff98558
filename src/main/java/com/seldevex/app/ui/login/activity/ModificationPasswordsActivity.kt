/*
 * Shows the change-password screen: a title bar with a back control, plus a link for users who
 * forgot their original password that opens the password-protection screen. Overrides give the
 * base activity its layout id, view model and root view. initView binds the views by id, styles
 * the status bar and sets the title. initListener then routes clicks to onClick. The view fields
 * are lateinit and only assigned in initViews, so initListener and onClick depend on initView
 * having run first.
 */
package com.seldevex.app.ui.login.activity

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityModificationPasswordBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 修改密码
 */
class ModificationPasswordsActivity : AppBaseActivity<AccountManageViewModel, ActivityModificationPasswordBinding>(), View.OnClickListener {

    /**
     * Resolved from Koin only on first access, so the call from initViewModel is what creates it;
     * later reads return the same instance.
     */
    private val accountManageViewModel: AccountManageViewModel by lazy {
        getViewModel<AccountManageViewModel>()
    }

    /**
     * Filled by initViews from the inflated layout; reading any of these before initViews runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var tvForgetPassword: CustomTextView
    private lateinit var tvConfirm: CustomTextView
    private lateinit var llContent: LinearLayout
    private lateinit var llForgetOriginalPassword: LinearLayout

    /**
     * Each lookup only works once the layout is in place, which is why this runs from initView
     * rather than at field initialisation.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        tvTitleRight = findViewById(R.id.tv_title_right)
        ivTitleRight = findViewById(R.id.iv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        tvForgetPassword = findViewById(R.id.tv_forget_password)
        tvConfirm = findViewById(R.id.tv_confirm)
        llContent = findViewById(R.id.ll_content)
        llForgetOriginalPassword = findViewById(R.id.ll_forget_original_password)
    }

    /**
     * No events are handled here; every EventObject is ignored.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    override fun getRootView(): View {
        // The root view handed to the base class is the binding's content container, the same one
        // passed to setDefaultStateContentView.
        return dataBinding.llContent
    }

    override fun showError(obj: Any) {
        // Any error object is shown through its toString(), so the sender decides the wording.
        showCustomToast(this@ModificationPasswordsActivity, obj.toString())
    }

    override fun onCreate(): Int {
        // Layout resource id for the base activity; this is not the lifecycle onCreate.
        return R.layout.activity_modification_password
    }

    override fun initView() {
        initViews()
        // Views are bound first because the status-bar helper needs llStatusBar.
        TranslucentStatusUtil.initState(this@ModificationPasswordsActivity, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        //设置根布局参数
        StatusBarUtil.setRootViewFitsSystemWindows(this@ModificationPasswordsActivity, false)
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this@ModificationPasswordsActivity)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.change_password)
        // The light status-bar flag exists from API 23 only, hence the check; on older devices
        // only the StatusBarUtil calls above apply. The assignment replaces the whole flag set:
        // dark status-bar icons, with the layout drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Only these two views get listeners, so onClick needs no other branches; both must
        // already be bound by initViews.
        llTitleLeft.setOnClickListener(this@ModificationPasswordsActivity)
        llForgetOriginalPassword.setOnClickListener(this@ModificationPasswordsActivity)
    }

    override fun initViewModel(): AccountManageViewModel {
        return accountManageViewModel
    }

    override fun onClick(v: View?) {
        // Views are matched with equals, which View leaves as identity; a null or any other view
        // falls through with no action.
        when (v) {
            llForgetOriginalPassword -> {
                StartActivityUtil.startPasswordProtectionActivity(this)
            }
            llTitleLeft -> {
                // The back control in the title bar closes this screen.
                finish()
            }
        }
    }

    /**
     * Only defers to the base class; there is nothing of its own to release.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
