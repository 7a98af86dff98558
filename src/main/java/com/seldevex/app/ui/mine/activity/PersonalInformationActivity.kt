/*
 * A personal-information menu screen with a title bar and two rows that open the password-change
 * and campus-management screens. initViews fills the lateinit view fields. initView and
 * initListener both depend on those fields, so initView has to run before initListener. A single
 * onClick on the activity handles every click and routes by which view was tapped. The
 * Koin-provided AccountManageViewModel is returned to the base class, and errors reach the user
 * only as a toast from showError.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityPersonalInformationBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInformationActivity :
    AppBaseActivity<AccountManageViewModel, ActivityPersonalInformationBinding>(),
    View.OnClickListener {

    override fun onCreate(): Int {
        return R.layout.activity_personal_information
    }

    override fun getRootView(): View? {
        // Returns the same content container that initView passes to setDefaultStateContentView.
        return dataBinding.llContent
    }

    //顶部状态栏
    private lateinit var llStatusBar: LinearLayout

    //左上角返回按钮
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout

    //标题
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout

    //右上角按钮
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout

    //整体Title区域
    private lateinit var rlTitleBar: RelativeLayout

    private lateinit var llContent: LinearLayout

    private lateinit var llChangePassword: LinearLayout
    private lateinit var llManageCampus: LinearLayout


    private fun initViews() {
        //顶部状态栏
        llStatusBar = findViewById(R.id.ll_status_bar)
        //左上角返回按钮
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        //标题
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        //右上角按钮
        tvTitleRight = findViewById(R.id.tv_title_right)
        ivTitleRight = findViewById(R.id.iv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        //整体Title区域
        rlTitleBar = findViewById(R.id.rl_title_bar)
        //内容区域
        llContent = findViewById(R.id.ll_content)

        llChangePassword = findViewById(R.id.ll_change_password)
        llManageCampus = findViewById(R.id.ll_manage_campus)
    }

    /**
     * Koin's viewModel delegate resolves lazily on first access, so the instance is created when
     * initViewModel is first called and is kept across configuration changes.
     */
    private val accountManageViewModel by viewModel<AccountManageViewModel>()

    override fun showError(obj: Any) {
        // Any error object is shown through its toString(), so an exception appears as its class
        // name and message.
        showCustomToast(obj.toString())
    }

    /**
     * @param eventObject EventObject
     */
    override fun handleEvent(eventObject: EventObject) {}
    override fun initViewModel(): AccountManageViewModel? {
        return accountManageViewModel
    }

    override fun initData() {

    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        llTitleLeft.visibility = View.VISIBLE
        // getText keeps any styling in the string resource, which a plain getString would drop.
        ctvTitleName.text = resources.getText(R.string.personal_information)
    }

    /**
     * All three rows share this activity as their listener, so onClick must tell them apart by the
     * clicked view.
     */
    override fun initListener() {
        llChangePassword.setOnClickListener(this)
        llManageCampus.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
    }

    /**
     * View does not override equals, so each comparison checks identity against the fields from
     * initViews. A null or unmatched view falls through every branch and does nothing. Each branch
     * returns, so one click triggers at most one action.
     */
    override fun onClick(v: View?) {
        if (v == llChangePassword) {
            StartActivityUtil.startModificationPasswordsActivity(this)
            return
        }

        if (v == llManageCampus) {
            StartActivityUtil.startManageCampusActivity(this)
            return
        }

        if (v == llTitleLeft) {
            // Back only finishes this screen; no result is set for the caller.
            this.finish()
            return
        }
    }
}
