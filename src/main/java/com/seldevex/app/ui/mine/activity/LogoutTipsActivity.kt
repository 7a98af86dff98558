/*
 * Shows the account-logout tips screen with a title bar whose left area closes the activity and a
 * tv_cancel button that opens a LogoutTipsFragment dialog. initViews binds every view field and
 * creates the fragment, and initView runs it first. initListener then reads llTitleLeft and
 * tvCancel, so it must run after initView; a lateinit field read before assignment throws
 * UninitializedPropertyAccessException. The title text comes from R.string.logout_account.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityLogoutOutTipsBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.fragment.LogoutTipsFragment
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注销提示
 */
class LogoutTipsActivity : AppBaseActivity<MineViewModel, ActivityLogoutOutTipsBinding>(), View.OnClickListener {
    override fun onCreate(): Int {
        return R.layout.activity_logout_out_tips
    }

    private val mineViewModel: MineViewModel by viewModel()

    override fun getRootView(): View {
        return dataBinding.llContent
    }

    /**
     * Any error object reaches the user as a toast of its toString() text, so its readability
     * depends on that object's toString.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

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
    private lateinit var llContent: LinearLayout

    private lateinit var tvCancel: TextView

    /**
     * One instance is created in initViews and reused, so every tap on tv_cancel shows this same
     * fragment object.
     */
    private lateinit var logoutTipsFragment: LogoutTipsFragment

    /**
     * Each lookup depends on the matching id existing in activity_logout_out_tips; a missing id
     * would leave a non-null field holding null and fail on first use.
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

        tvCancel = findViewById(R.id.tv_cancel)

        logoutTipsFragment = LogoutTipsFragment()
    }

    /**
     * initViews runs first because TranslucentStatusUtil.initState needs llStatusBar and the title
     * lines below need llTitleLeft and ctvTitleName.
     */
    override fun initView() {
        //初始化view
        initViews()
        //沉浸式状态栏适配
        TranslucentStatusUtil.initState(this@LogoutTipsActivity, llStatusBar)
        //设置默认状态
        setDefaultStateContentView(dataBinding.llContent)

        //适配状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this@LogoutTipsActivity, false)

        // The left title area is made visible here because onClick treats a tap on it as the back
        // action.
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.logout_account)
    }

    override fun initData() {

    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun initViewModel(): MineViewModel {
        return mineViewModel
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Views are matched by reference against the stored fields, so only the exact views registered
     * in initListener reach a branch.
     */
    override fun onClick(v: View?) {
        when {
            v == llTitleLeft -> {
                finish()
            }
            v == tvCancel -> {
                // Tapping tv_cancel opens the logout tips dialog instead of closing the screen;
                // the activity stays underneath.
                logoutTipsFragment.safeShow(supportFragmentManager, "")
            }
            else -> {
            }
        }
    }

    /**
     * 获取权限
     */
    private fun getPermissions() {

    }

    /**
     * 清除缓存
     */
    private fun clearCache() {

    }

}
