/*
 * Shows the password-protection verification screen. Its submit button leads on to resetting the
 * password, and its title-bar back control closes it. Overrides hand the base activity its layout
 * id, view model and root view. initView binds the views by id, styles the status bar and sets the
 * title, after which initListener attaches this activity as click listener. The lateinit view
 * fields are only set in initViews, so initListener and onClick depend on initView having run
 * first.
 */
package com.seldevex.app.ui.login.activity

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActvityPasswordProtectionBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 密码保护问题
 */
class PasswordProtectionActivity : AppBaseActivity<AccountManageViewModel, ActvityPasswordProtectionBinding>(), View.OnClickListener {

    /**
     * Created through Koin the first time initViewModel reads it and reused after that.
     */
    private val accountManageViewModel: AccountManageViewModel by lazy {
        getViewModel<AccountManageViewModel>()
    }

    /**
     * Bound by findViewById in initViews; any read before that call throws
     * UninitializedPropertyAccessException.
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
    private lateinit var tvSubmit: CustomTextView
    private lateinit var llContent: LinearLayout

    /**
     * Finds every view in the inflated layout, so it is called at the very start of initView.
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
        llContent = findViewById(R.id.ll_content)
        tvSubmit = findViewById(R.id.tv_submit)
    }

    /**
     * Events are ignored on this screen.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    override fun getRootView(): View {
        return dataBinding.llContent
    }

    /**
     * Shows whatever error object arrives as a toast of its toString() text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this@PasswordProtectionActivity, obj.toString())
    }

    override fun onCreate(): Int {
        // Layout id for the base activity to use; not the lifecycle callback.
        return R.layout.actvity_password_protection
    }

    override fun initView() {
        initViews()
        // Needs llStatusBar, which is why initViews runs first.
        TranslucentStatusUtil.initState(this@PasswordProtectionActivity, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        //设置根布局参数
        StatusBarUtil.setRootViewFitsSystemWindows(this@PasswordProtectionActivity, false)
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this@PasswordProtectionActivity)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.password_protection_verify)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 only. Setting systemUiVisibility
        // replaces every flag at once, giving dark status-bar icons over a layout that reaches
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // The back control and submit button are the only views routed to onClick.
        llTitleLeft.setOnClickListener(this@PasswordProtectionActivity)
        tvSubmit.setOnClickListener(this@PasswordProtectionActivity)
    }

    override fun initViewModel(): AccountManageViewModel {
        return accountManageViewModel
    }

    override fun onClick(v: View?) {
        // when compares by equals, which View leaves as identity, so a null or unexpected view
        // does nothing.
        when(v) {
            llTitleLeft -> {
                // Back closes this screen.
                finish()
            }
            tvSubmit -> {
                //跳转到重置密码
                StartActivityUtil.startResetPasswordActivity(this@PasswordProtectionActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
