/*
 * Sets up app-wide services when the process starts. attachBaseContext hands the application to
 * AppContext before onCreate runs. onCreate then starts Koin with appModule, configures skinning
 * and utilities, and pre-initialises Umeng. The heavier SDKs (crash reporting, analytics, share
 * platforms and AutoSize multi-process support) start only through initSdk. onCreate calls it only
 * in the main process when the stored isAgreeAgreement and isLogin flags are both true. Any later
 * call finds isInit already set and returns at once.
 */
package com.seldevex.app

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.tamsiree.rxkit.RxTool
import com.tamsiree.rxkit.TLog
import com.seldevex.app.model.koin.appModule
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.ui.main.vm.KeywordViewModel
import com.seldevex.base.base.BaseApplication
import com.seldevex.base.util.SPStaticUtils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import me.jessyan.autosize.AutoSize

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class MVVMApplication : BaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs before onCreate, so anything reached from onCreate can already use AppContext.
        AppContext.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Koin has to be started before any component resolves dependencies, for example the by
        // viewModel() delegate in AppBaseActivity.
        startKoin {
            androidLogger()
            androidContext(this@MVVMApplication)
            modules(appModule)
        }
        initSkinSDK()
        RxTool.init(this)
        TLog.switchLog(false)
        // This is only a pre-initialisation; the full UMConfigure.init call waits until initSdk
        // runs.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android")
        // All three conditions must hold. Otherwise initSdk is left to a later caller, and a
        // secondary process never runs it from here.
        if (isMainProcess() && SPStaticUtils.getBoolean("isAgreeAgreement") && SPStaticUtils.getBoolean("isLogin")) {
            initSdk(this)
        }
    }

    /**
     * 初始换换肤框架
     */
    private fun initSkinSDK() {
        // Builds the skin manager without an Activity, registers the view inflaters and ends with
        // loadSkin(), which applies the current skin.
        SkinCompatManager.withoutActivity(this)
                .addInflater(SkinAppCompatViewInflater())// 基础控件换肤初始化
                .addInflater(SkinMaterialViewInflater())// material design 控件换肤初始化[可选]
                .addInflater(SkinConstraintViewInflater())// ConstraintLayout 控件换肤初始化[可选]
                .addInflater(SkinCardViewInflater())// CardView v7 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(true)// 开启状态栏换肤
                .setSkinWindowBackgroundEnable(true)// 开启窗口背景换肤
                .loadSkin()
        // Lets AppCompat load vector drawables from resources, for example in compound drawables
        // on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    companion object {
        @Volatile
        private var isInit = false
        /**
         * Uses double-checked locking. Once isInit is true, the fast path returns without locking.
         * The second check inside synchronized stops two threads that both passed the first check
         * from both running the setup.
         */
        fun initSdk(applicationContext: MVVMApplication) {
            if (isInit) {
                return
            }
            //同步代码块
            synchronized(this) {
                if (isInit) {
                    return
                }
                isInit = true
            }
            // All calls from here on run at most once per process and outside the lock.
            KeywordViewModel.loadDefaultData(applicationContext)
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
            AutoSize.initCompatMultiProcess(applicationContext)
            //日志
            UMConfigure.setLogEnabled(false)
            //自动页面采集
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            //授权同意通过
            UMConfigure.submitPolicyGrantResult(applicationContext, true)

            // This comes after submitPolicyGrantResult(true), so the consent result is already
            // recorded when the full init runs.
            UMConfigure.init(applicationContext, "YOUR_UMENG_APP_KEY", "umeng", 1, "")
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
            // Both share platforms use the same FileProvider authority, which has to match a
            // provider declared for the app.
            PlatformConfig.setWXFileProvider("com.seldevex.app.fileProvider")
            PlatformConfig.setQQFileProvider("com.seldevex.app.fileProvider");
        }

        //拒绝隐私政策
        fun onDeniedPolicy(context: Context) {
            // If initSdk never ran, Umeng never received a grant, so there is nothing to withdraw.
            if (!isInit) {
                return
            }
            UMConfigure.submitPolicyGrantResult(context.applicationContext, false);
        }


    }

    /**
     * Always returns false, so anything the base class ties to debug mode stays off.
     */
    override fun isDebugMode(): Boolean {
        return false
    }


}
