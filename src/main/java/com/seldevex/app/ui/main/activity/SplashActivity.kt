/*
 * Runs the startup gate of agreement consent, keyword loading and routing. initData requests
 * agreement content after a delay, along with the latest agreement version and the keywords. When
 * the content arrives, the observer in initView stores agreement titles and builds the consent
 * dialog. It then either proceeds at once, if consent is stored, or shows the dialog. Proceeding
 * waits for a successful keyword result, records the accepted version, and routes either to login
 * or, for logged-in users, to the main screen once the home tab settings arrive.
 */
package com.seldevex.app.ui.main.activity

import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySplashBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.other.util.AgreementVersion
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.main.fragment.PrivacyAgreementAffirmDialogFragment
import com.seldevex.app.ui.main.vm.KeywordViewModel
import com.seldevex.app.ui.main.vm.SplashViewModel
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.NetworkUtil
import com.seldevex.base.util.SPStaticUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppBaseActivity<SplashViewModel, ActivitySplashBinding>(),
    PrivacyAgreementAffirmDialogFragment.OnItemClickListener {
    /**
     * Reassigned each time agreement content is emitted. onItemClick is reached through this
     * dialog's listener.
     */
    private lateinit var privacyAgreementAffirmDialogFragment: PrivacyAgreementAffirmDialogFragment
    private val splashViewModel: SplashViewModel by viewModel()
    private val keywordViewModel: KeywordViewModel by viewModel()
    override fun onCreate(): Int {
        return R.layout.activity_splash
    }

    /**
     * Hands the Koin-provided splashViewModel to the base class.
     */
    override fun initViewModel(): SplashViewModel {
        return splashViewModel
    }

    override fun getRootView(): View {
        return dataBinding.clRoot
    }

    override fun initView() {
        dataBinding.vm = viewModel
        viewModel.agreementCorrelationData.observe(this) {
            SPStaticUtils.put(
               "Privacy_Agreement_Title",
                splashViewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it)
            )
            SPStaticUtils.put(
               "User_Agreement",
                splashViewModel.getAgreementStringByCode("USER_AGREEMENT", it)
            )
            privacyAgreementAffirmDialogFragment = PrivacyAgreementAffirmDialogFragment()
            privacyAgreementAffirmDialogFragment.privacyAgreementContent =
                viewModel.getAgreementByCode(
                    "PRIVACY_POPUP_WINDOW",
                    it
                )
            privacyAgreementAffirmDialogFragment.blueMarkContent =
                viewModel.getAgreementByCode(
                    "PRIVACY_NAME",
                    it
                )
            privacyAgreementAffirmDialogFragment.setPermissionsOption(this)

            // Registered only after content arrives. If a version result is already held, LiveData
            // delivers it on registration. A changed version can then clear stored consent before
            // the consent check below runs.
            viewModel.latestAgreementVersionBean.observe(this) { event ->
                when(val result = event.consume){
                    is HandleResult.Success->{
                        val data = result.data
                        data?.run {
                            AgreementVersion.latestAgreementVersionBean = this
                            if (SPStaticUtils.getString("latest_agreement_version") != this.version) {
                               SPStaticUtils.put("isAgreeAgreement", false)
                            }
                        }
                    }
                    else->{}
                }
            }

            // Stored consent skips the dialog. The tag check keeps a second copy of the dialog
            // from showing when content is emitted again.
            if (SPStaticUtils.getBoolean("isAgreeAgreement")) {
                onPrivacyAgreement()
            } else {
                // 再次弹出提示框询问是否同意协议，如果没有设置value 默认不同意，并且弹窗
                if (!isFragmentAdded("privacy")) {
                    privacyAgreementAffirmDialogFragment.safeShow(
                        this.supportFragmentManager,
                        "privacy"
                    )
                }
            }
        }
        watermarkView.setCustomText("")
    }

    override fun initData() {
        // The content request is posted to run 500 ms later, and its result feeds the observer set
        // up in initView.
        dataBinding.clRoot.postDelayed({ viewModel.getAgreementContent() }, 500)
        // 观察 首页Tab配置数据
        splashViewModel.homeTabEnableData.observe(this) {
            StartActivityUtil.startMainActivity(this, it, intent?.data)
            this.finish()
        }
        // Requests the latest version with no id. When acceptance is saved, the same form type
        // carries the accepted avId instead.
        splashViewModel.getLatestAgreementVersion(LatestAgreementVersionForm(null, 2))
        keywordViewModel.getKeyword()
    }

    override fun initListener() {
    }

    override fun handleEvent(eventObject: EventObject) {
        // A REFRESH_PAGE event, as posted by the no-network or maintenance screens, re-requests
        // keywords. The observer added in onPrivacyAgreement then resumes the flow.
        if (eventObject.type == EventEnum.REFRESH_PAGE.ordinal) {
            keywordViewModel.getKeyword()
        }
    }

    override fun showError(obj: Any) {
        this.showCustomToast(obj.toString())
    }

    override fun onItemClick() {
        // Confirming the dialog continues the flow after a 500 ms delay.
        dataBinding.root.postDelayed({ onPrivacyAgreement() }, 500)
    }

    private fun onPrivacyAgreement() {
        // Proceeds only when the keyword result is a success. Otherwise it returns early, after
        // adding one observer at most (hasObservers guards against duplicates). That observer
        // re-enters this method on success with non-null data. On error it opens the maintenance
        // screen if a network is available, or the no-network screen if not.
        val keywordResult = keywordViewModel.result.value
        if (keywordResult == null || !keywordResult.isSuccess()) {
            if (!keywordViewModel.result.hasObservers()){
                keywordViewModel.result.observe(this) {
                    if (it is HandleResult.Success) {
                        it.data?.run {
                            onPrivacyAgreement()
                        }
                    }
                    if (it is HandleResult.Error) {
                        it.throwable
                        if (NetworkUtil.isNetworkAvailable(application)) {
                            // 网络可用，显示示服务器维护页
                            StartActivityUtil.startSystemUpdatingActivity(this)
                        } else {
                            StartActivityUtil.startNetUnavailableActivity(this)
                        }
                    }
                }
            }
            return
        }
        // Stores acceptance with the accepted version and id, so the check at startup only resets
        // acceptance when a different version arrives. The version accepted before is kept to
        // tell whether this acceptance is new.
        val acceptedVersion = SPStaticUtils.getString("latest_agreement_version")
        SPStaticUtils.put("isAgreeAgreement", true)
        // 保存当前协议版本好
        SPStaticUtils.put(
            "latest_agreement_version",
            AgreementVersion.latestAgreementVersionBean.version
        )
        SPStaticUtils.put(
            "latest_agreement_version_id",
            AgreementVersion.latestAgreementVersionBean.avId
        )
        // Logged-in users fetch the tab settings. Acceptance is sent to the server only when the
        // version differs from the one stored before. For example, stored "1.0" with latest "1.1"
        // is saved, while "1.1" with "1.1" is not.
        if (SPStaticUtils.getBoolean("isLogin")) {
            splashViewModel.getHomeTabEnableStatus()
            if (acceptedVersion != AgreementVersion.latestAgreementVersionBean.version) {
                splashViewModel.saveAgreementVersion(
                    LatestAgreementVersionForm(
                        AgreementVersion.latestAgreementVersionBean.avId,
                        2
                    )
                )
            }
        } else {
            // Users who are not logged in go to the login screen, and the splash closes so back
            // navigation skips it.
            StartActivityUtil.startLoginActivity(this)
            finish()
        }
    }

}
