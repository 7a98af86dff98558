/*
 * Base activity for screens that have a view model. It installs a skin-aware AppCompat delegate,
 * applies AutoSize density whenever resources are read, and listens to the RxBus event bus from
 * onCreate until onDestroy. Every event goes to handleEvent, and a REFRESH_PAGE event calls
 * initData first. On onRestart it fetches the latest agreement version. If that version differs
 * from the one stored as accepted, it loads the agreement texts and shows
 * PrivacyAgreementAffirmDialogFragment. onItemClick, the dialog's callback, then records the
 * acceptance locally and on the server.
 */
package com.seldevex.app.appbase

import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.other.util.AgreementVersion
import com.seldevex.app.ui.main.fragment.PrivacyAgreementAffirmDialogFragment
import com.seldevex.app.ui.main.vm.SplashViewModel
import com.seldevex.base.base.BaseActivity
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.extension.safeShow
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.SPStaticUtils

import io.reactivex.disposables.Disposable

import me.jessyan.autosize.AutoSizeCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述：封装业务针对MVVMCake基类的Activity
 */
abstract class AppBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>(), PrivacyAgreementAffirmDialogFragment.OnItemClickListener {
    /**
     * Returning the skin delegate routes inflation through the skin inflaters registered in the
     * application.
     */
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }


    override fun getResources(): Resources {
        try {
            // Reapplies AutoSize's density to the global resources on every access. An exception
            // is swallowed and the resources are returned unconverted.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        } catch (e: Exception) {
        }
        return super.getResources()
    }

    protected var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEventListener()
    }

    /**
     * 监听事件总线
     */
    private fun initEventListener() {
        // The subscription is kept in disposable so onDestroy can end it; otherwise the bus would
        // keep delivering events to a destroyed activity.
        disposable = RxBus.getInstance().toObservable()
                .map { t -> t as EventObject }
                .subscribe { t ->
                    if (t != null) {
                        // The type is compared with the enum ordinal, so reordering EventEnum
                        // changes which events trigger a refresh. initData runs before handleEvent
                        // receives the same event.
                        if (t.type == EventEnum.REFRESH_PAGE.ordinal) initData()
                        handleEvent(t)
                    }
                }

    }

    /**
     * 处理事件
     */
    protected abstract fun handleEvent(eventObject: EventObject)


    override fun onDestroy() {
        super.onDestroy()
        //取消对事件的监听
        disposable?.dispose()
    }

    /**
     * Koin resolves this lazily and scopes it to this activity, so the first onRestart creates it.
     */
    private val splashViewModel: SplashViewModel by viewModel()

    /**
     * 回到前台时检查协议版本，版本变化时弹出隐私协议确认框
     */
    override fun onRestart() {
        super.onRestart()
        // The same endpoint value 2 is sent again with saveAgreementVersion in onItemClick.
        splashViewModel.getLatestAgreementVersion(LatestAgreementVersionForm(endpoint = 2))
        // Removing the old observers first stops each restart from stacking another observer,
        // which would repeat the handling once per observer.
        splashViewModel.latestAgreementVersionBean.removeObservers(this)
        splashViewModel.latestAgreementVersionBean.observe(this, Observer { comsume ->
            comsume.consume?.let { result ->
                if (result is HandleResult.Success && result.data != null) {
                    // Only a Success with non-null data goes further; any other result leaves the
                    // dialog unshown.
                    result.data?.let {
                        // Stored globally because onItemClick reads version and avId from this
                        // bean after the user confirms.
                        AgreementVersion.latestAgreementVersionBean = it
                        // For example, a stored "1" against a returned "2" leads on to the dialog,
                        // while equal strings end the check here.
                        if (SPStaticUtils.getString("latest_agreement_version") != it.version) {
                            splashViewModel.getAgreementContent()
                            //协议标题获取
                            splashViewModel.agreementCorrelationData.removeObservers(this)
                            // Re-attached in the same remove-then-observe way, so repeated
                            // restarts keep a single listener.
                            splashViewModel.agreementCorrelationData.observe(this, Observer {
                                SPStaticUtils.put("Privacy_Agreement_Title", splashViewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it))//隐私协议名称
                                SPStaticUtils.put("User_Agreement", splashViewModel.getAgreementStringByCode("USER_AGREEMENT", it))//用户协议名称
                                val privacyDialog = PrivacyAgreementAffirmDialogFragment()
                                privacyDialog.privacyAgreementContent = splashViewModel.getAgreementByCode("PRIVACY_POPUP_WINDOW", it)
                                privacyDialog.blueMarkContent = splashViewModel.getAgreementByCode("PRIVACY_NAME", it)
                                privacyDialog.setPermissionsOption(this)
                                // The tag check stops a second dialog from opening when the
                                // agreement data is emitted again while one is already showing.
                                if (!isFragmentAdded("privacy")) {
                                    privacyDialog.safeShow(supportFragmentManager, "privacy")
                                }
                            })
                        }
                    }
                }
            }
        })

    }

    /**
     * 保存同意协议
     */
    override fun onItemClick() {
        // Local flags are written before the server call. The stored version is what onRestart
        // compares against, so the dialog stops reappearing once the versions match.
        SPStaticUtils.put("isAgreeAgreement", true)
        SPStaticUtils.put("latest_agreement_version", AgreementVersion.latestAgreementVersionBean.version)
        SPStaticUtils.put("latest_agreement_version_id", AgreementVersion.latestAgreementVersionBean.avId)
        splashViewModel.saveAgreementVersion(LatestAgreementVersionForm(AgreementVersion.latestAgreementVersionBean.avId, 2))
    }

}
