/*
 * Shows a reset-passwords screen that has only a title bar with a back area. It looks up the
 * title-bar views by id, makes the status bar translucent and sets the title from a string
 * resource. It closes when the left title area is tapped. initViews must run before any lateinit
 * view field is read, so initView calls it first and initListener depends on it having run.
 */
package com.seldevex.app.ui.login.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityResetPasswordBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity :
    AppBaseActivity<AccountManageViewModel, ActivityResetPasswordBinding>(), View.OnClickListener {
    /**
     * Koin supplies this view model lazily, and initViewModel hands the same instance to the base
     * class.
     */
    private val accountManageViewModel by viewModel<AccountManageViewModel>()

    // 用于存放状态栏的LinearLayout
    private lateinit var llStatusBar: LinearLayout

    // 用于存放左部标题文字图标的LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView

    // 用于存放右部标题文字图标的LinearLayout
    private lateinit var llTitleRight: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView

    // 用于存放中部标题文字图标的LinearLayout
    private lateinit var llTitleName: LinearLayout
    private lateinit var ctvTitleName: CustomTextView

    // 标题栏的RelativeLayout
    private lateinit var rlTitleBar: RelativeLayout

    // 用于存放页面布局的LinearLayout
    private lateinit var llContent: LinearLayout
    /**
     * The root comes from the data binding's llContent, not from the field looked up in initViews.
     */
    override fun getRootView(): View {
        return dataBinding.llContent
    }
    /**
     * Any error object is shown as a toast through its toString text.
     */
    override fun showError(obj: Any) {
        this.showCustomToast(obj.toString())
    }
    override fun initView() {
        initViews()
        // llStatusBar is lateinit and is assigned in initViews just above, so reordering these
        // calls would throw UninitializedPropertyAccessException.
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this)
        llTitleLeft.visibility = View.VISIBLE
        // The title text comes from the reset_passwords string resource.
        ctvTitleName.text = this.resources!!.getText(R.string.reset_passwords)
    }

    override fun initData() {

    }

    /**
     * Only the left title area gets a listener, so the right-side title views react to nothing
     * here.
     */
    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun initViewModel(): AccountManageViewModel {
        return accountManageViewModel
    }

    /**
     * This is the base class's layout hook, not the Android lifecycle onCreate(Bundle); it returns
     * the layout resource id.
     */
    override fun onCreate(): Int {
        return R.layout.activity_reset_password
    }

    /**
     * 获取组件
     */
    private fun initViews() {
        // 用于存放状态栏的LinearLayout
        llStatusBar = findViewById<View>(R.id.ll_status_bar) as LinearLayout

        // 用于存放左部标题文字图标的LinearLayout
        ivTitleLeft = findViewById<View>(R.id.iv_title_left) as ImageView
        // Each lookup casts with as, so an id missing from the layout or a view of another class
        // fails with an exception when the screen starts.
        ctvTitleLeft = findViewById<View>(R.id.ctv_title_left) as CustomTextView
        llTitleLeft = findViewById<View>(R.id.ll_title_left) as LinearLayout

        // 用于存放中部标题文字图标的LinearLayout
        ctvTitleName = findViewById<View>(R.id.ctv_title_name) as CustomTextView
        llTitleName = findViewById<View>(R.id.ll_title_name) as LinearLayout

        // 用于存放右部标题文字图标的LinearLayout
        tvTitleRight = findViewById<View>(R.id.tv_title_right) as CustomTextView
        ivTitleRight = findViewById<View>(R.id.iv_title_right) as ImageView
        llTitleRight = findViewById<View>(R.id.ll_title_right) as LinearLayout

        // 标题栏的RelativeLayout
        rlTitleBar = findViewById<View>(R.id.rl_title_bar) as RelativeLayout

        // 用于存放页面布局的LinearLayout
        llContent = findViewById<View>(R.id.ll_content) as LinearLayout

    }

    override fun handleEvent(eventObject: EventObject) {

    }

    /**
     * The check compares references, so only the exact llTitleLeft instance finishes the activity;
     * any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == llTitleLeft) {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
