/*
 * Runs the settings screen: it shows the app version name, the size of the cache, and two
 * agreement texts, and it routes taps to logout, cache clearing and several information screens.
 * The lateinit view fields are assigned only in initViews, which initView calls first, so
 * initListener, initData and onClick depend on initView having run. initData asks for storage
 * permissions before it reads the cache size. It also asks the view model to load agreement
 * content and fills two agreement text views from the data that comes back. Those texts are later
 * passed on when the user opens an agreement screen.
 */
package com.seldevex.app.ui.mine.activity

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tbruyelle.rxpermissions2.RxPermissions
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySettingBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.APKVersionCodeUtils
import com.seldevex.base.util.DataCleanManager
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * <p>
 *  设置页面
 * </p>
 *
 */
class SettingActivity : AppBaseActivity<MineViewModel, ActivitySettingBinding>(), View.OnClickListener {

    /**
     * mine viewModel
     */
    private val mineViewModel by viewModel<MineViewModel>()

    /**
     * 顶部标题栏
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

    /**
     * 内容
     */
    private lateinit var llContent: LinearLayout
    private lateinit var tvLogOut: CustomTextView
    private lateinit var llClearCache: LinearLayout
    private lateinit var tvCacheSize: CustomTextView
    private lateinit var tvVersionNumber: CustomTextView
    private lateinit var llUserAgreement: LinearLayout
    private lateinit var llPrivacyAgreement: LinearLayout
    private lateinit var llAboutUs: LinearLayout
    private lateinit var llLogout: LinearLayout
    private lateinit var llPersonalCommonBill: LinearLayout
    private lateinit var llThirdPartyCommonBill: LinearLayout
    /**
     * Filled by the agreement observer in initData; its current text is what gets handed to the
     * user agreement screen on click.
     */
    private lateinit var userAgreement: CustomTextView
    private lateinit var privacyAgreement: CustomTextView

    /**
     * The base class uses this view as the root; it comes from data binding, not from the
     * findViewById fields below.
     */
    override fun getRootView() = dataBinding.llContent


    /**
     * Every error object is shown only as its toString() text in a toast.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }


    override fun initView() {

        initViews()

        // Needs llStatusBar, so it must come after initViews or the lateinit access throws.
        TranslucentStatusUtil.initState(this,llStatusBar)

        //设置默认页面状态内容View
        setDefaultStateContentView(dataBinding.llContent)

        //注释掉顶部StatusBar预留位，自行处理
        StatusBarUtil.setRootViewFitsSystemWindows(this,false)

        // The left title area acts as the back button; onClick finishes the activity when it is
        // tapped.
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.setting)

    }


    /**
     * Every view registered here sends its taps to onClick. The right title views and tvCacheSize
     * are not registered, so tapping them does nothing.
     */
    override fun initListener() {

        tvLogOut.setOnClickListener(this)

        llClearCache.setOnClickListener(this)

        llTitleLeft.setOnClickListener(this)

        llUserAgreement.setOnClickListener(this)

        llPrivacyAgreement.setOnClickListener(this)

        llAboutUs.setOnClickListener(this)

        llLogout.setOnClickListener(this)

        llPersonalCommonBill.setOnClickListener(this)

        llThirdPartyCommonBill.setOnClickListener(this)


    }


    override fun initData() {

        //设置版本号
        tvVersionNumber.text = APKVersionCodeUtils.getVerName(this)

        //获取缓存大小
        getPermissions()

        //获取协议内容
        mineViewModel.getAgreementContent()

        // The observer is bound to this activity's lifecycle and rewrites both texts on each
        // emitted value. Because LiveData hands its latest value to a new observer, registering it
        // after getAgreementContent() still receives a result that arrived earlier.
        mineViewModel.agreementCorrelationData.observe(this, {

            // The codes "USER_AGREEMENT" and "PRIVACY_AGREEMENT" pick each agreement's text out of
            // the same emitted data.
            userAgreement.text = viewModel.getAgreementStringByCode("USER_AGREEMENT", it)
            privacyAgreement.text = viewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it)

        })



    }


    override fun initViewModel() = mineViewModel


    override fun onClick(v: View?) {
        // Matches the tapped view against the stored field references. A null or unregistered view
        // falls through with no action.
        when (v) {

            //返回键
            llTitleLeft -> {

                finish()

            }

            //退出登录
            tvLogOut -> {

                // These two values are read before clear() because clear() would erase them.
                val latestAgreementVersion = SPStaticUtils.getString("latest_agreement_version")//最新协议版本号
                val latestAgreementVersionId = SPStaticUtils.getString("latest_agreement_version_id")//最新协议版本ID

                //清空SP
                SPStaticUtils.clear()

                //重新存入最新协议版本号、ID和 是否同意协议标识符
                SPStaticUtils.put("latest_agreement_version", latestAgreementVersion)//最新协议版本号
                SPStaticUtils.put("latest_agreement_version_id", latestAgreementVersionId)//最新协议版本ID
                // The saved agreement versions and the agreement flag are written back so they
                // survive logout. Every other stored preference is lost.
                SPStaticUtils.put("isAgreeAgreement", true)

                // finish() does not end this block, so the login screen is still started on the
                // next line.
                finish()

                //跳转登录页
                StartActivityUtil.startLoginActivity(this)

            }

            //清理缓存
            llClearCache -> {

                clearCache()

            }

            //用户协议
            llUserAgreement -> {

                // Passes whatever the hidden text view holds right now. If the agreement data has
                // not arrived yet, that is the layout's initial text.
                StartActivityUtil.startUserAgreementActivity(this, userAgreement.text.toString())

            }

            //隐私协议
            llPrivacyAgreement -> {

                StartActivityUtil.startPrivacyAgreementActivity(this, privacyAgreement.text.toString())

            }

            //关于我们
            llAboutUs -> {

                StartActivityUtil.startAboutUsActivity(this)

            }

            //注销账户
            llLogout -> {

                StartActivityUtil.startLogoutTipsActivity(this)

            }

            //个人信息收集清单
            llPersonalCommonBill -> {

                StartActivityUtil.startPersonalCommonBillActivity(this)

            }

            //第三方信息共享清单
            llThirdPartyCommonBill -> {
                StartActivityUtil.startThirdPartyCommonBillActivity(this)
            }

        }
    }


    /**
     * 清理缓存
     */
    @SuppressLint("CheckResult")
    private fun clearCache() {

        // Storage permissions are requested again on every tap. RxPermissions emits true only when
        // all the requested permissions are granted.
        val rxPers = RxPermissions(this)
        rxPers.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { aBoolean ->
            when {
                aBoolean -> {
                    //清理成功
                    if (DataCleanManager.clearAllCache(this)) {

                        showCustomToast(resources.getString(R.string.clear_success))

                        // The size is measured again after clearing rather than assumed to be
                        // zero.
                        val totalCacheSize = DataCleanManager.getTotalCacheSize(this)
                        tvCacheSize.text = totalCacheSize

                    }
                    //清理失败
                    else {
                        // The failure toast appears only when permission was granted but
                        // clearAllCache returned false. The displayed size is left unchanged in
                        // that case.
                        showCustomToast(resources.getString(R.string.clear_failure))
                    }
                }
                //拒绝了权限
                else -> {
                    showCustomToast(resources.getString(R.string.permission_rejected))
                    // A denial replaces the size with an explanatory string, so the field never
                    // shows an old value.
                    tvCacheSize.text = resources.getString(R.string.no_permission_to_get_cache)
                }
            }
        }
    }


    /**
     * 请求权限,如果已经有了权限，直接获取缓存的提示
     */
    @SuppressLint("CheckResult")
    private fun getPermissions() {

        // Uses the same permission request as clearCache but only reads the size. It runs once,
        // from initData.
        val rxPers = RxPermissions(this)
        rxPers.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { aBoolean ->
            when {
                aBoolean -> {
                    //通过权限

                    //获取总缓存
                    val totalCacheSize = DataCleanManager.getTotalCacheSize(this)
                    tvCacheSize.text = totalCacheSize

                }
                else -> {
                    //拒绝了权限
                    showCustomToast(resources.getString(R.string.permission_rejected))
                    tvCacheSize.text = resources.getString(R.string.no_permission_to_get_cache)
                }
            }
        }

    }


    /**
     * Events from the base class's event channel are ignored on this screen.
     */
    override fun handleEvent(eventObject: EventObject) {

    }


    /**
     * Provides the layout resource for the base class. It is not the Android lifecycle onCreate.
     */
    override fun onCreate() = R.layout.activity_setting


    /**
     * Binds each lateinit field by resource id. Any id missing from the layout makes findViewById
     * return null, which fails on assignment to a non-null field.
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
        tvLogOut = findViewById(R.id.tv_log_out)
        llClearCache = findViewById(R.id.ll_clear_cache)
        tvCacheSize = findViewById(R.id.tv_cache_size)
        tvVersionNumber = findViewById(R.id.tv_version_number)
        llUserAgreement = findViewById(R.id.ll_user_agreement)
        llPrivacyAgreement = findViewById(R.id.ll_privacy_agreement)
        llAboutUs = findViewById(R.id.ll_about_us)
        llLogout = findViewById(R.id.ll_logout)
        llPersonalCommonBill = findViewById(R.id.ll_personal_common_bill)
        llThirdPartyCommonBill = findViewById(R.id.ll_third_party_common_bill)
        userAgreement = findViewById(R.id.ctv_user_agreement)
        privacyAgreement = findViewById(R.id.ctv_privacy_agreement)
    }


}
