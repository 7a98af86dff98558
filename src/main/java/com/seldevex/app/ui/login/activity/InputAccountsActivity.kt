/*
 * Screen with a title bar and a single account-name field, built on AppBaseActivity with an
 * AccountManageViewModel obtained through Koin. initView looks up the views by id first, then
 * applies the status bar setup and sets the title text. initListener registers only the left title
 * area, and a click on it finishes the activity.
 */
package com.seldevex.app.ui.login.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityInputAccountsBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 输入账号
 */
class InputAccountsActivity :
    AppBaseActivity<AccountManageViewModel, ActivityInputAccountsBinding>(), View.OnClickListener {


    /**
     * Lazy, so the Koin lookup happens only when initViewModel first asks for the view model.
     */
    private val accountManageViewModel: AccountManageViewModel by lazy {
        getViewModel<AccountManageViewModel>()
    }

    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var edtAccountName: EditText
    private lateinit var llContent: LinearLayout

    override fun onCreate() = R.layout.activity_input_accounts

    override fun getRootView(): View? {
        return dataBinding.llContent
    }

    /**
     * 显示错误提示
     */
    override fun showError(errorInfo: Any) {
        // Any error object is shown through its toString, so the toast text depends on how that
        // type formats itself.
        showCustomToast(this, errorInfo.toString())
    }

    override fun initView() {
        // This must run first, because every lateinit view field is assigned here and reading one
        // earlier throws UninitializedPropertyAccessException.
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        // The back area is made visible here; its click is handled in onClick.
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.input_account)
    }

    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        llTitleRight = findViewById(R.id.ll_title_right)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        edtAccountName = findViewById(R.id.edt_account_name)
        llContent = findViewById(R.id.ll_content)

    }

    override fun initData() {
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }


    override fun initViewModel() = accountManageViewModel
    override fun handleEvent(event: EventObject) {

    }


    override fun onClick(v: View) {
        // For views, when compares by equality, which here is identity, so only the llTitleLeft
        // instance matches and any other view does nothing.
        when (v) {
            llTitleLeft -> {
                finish()
            }
        }
    }
}
