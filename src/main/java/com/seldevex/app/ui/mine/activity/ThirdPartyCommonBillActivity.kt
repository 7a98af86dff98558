/*
 * Shows a web page listing third-party SDK information sharing inside a WebView under a custom
 * title bar. initView finds the title views, applies the status bar state and sets a fixed title,
 * initListener makes the back area close the activity, and initData configures the WebView and
 * loads the page.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityThirdPartyCommonBillBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.util.TranslucentStatusUtil

/**
 * 第三方共享信息清单页
 */
class ThirdPartyCommonBillActivity : BaseNoModelActivity<ActivityThirdPartyCommonBillBinding>() {

    //兼容5.1和M状态栏
    private lateinit var llStatusBar: LinearLayout

    //状态返回
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView

    //标题栏
    private lateinit var llTitleName: LinearLayout
    private lateinit var ctvTitleName: CustomTextView


    /**
     * These lookups must run before any other method touches the lateinit fields, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private fun initViews() {

        llStatusBar = findViewById(R.id.ll_status_bar)

        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)

        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
    }

    override fun getRootView(): View {
        return getDataBinding().rootView
    }

    override fun initView() {
        initViews()
        // llStatusBar is handed over here, so initViews has to run first.
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = "第三方SDK信息共享清单"

    }

    override fun initListener() {
        llTitleLeft.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        getDataBinding().wvContent.apply {
            //将水平滚动条隐藏
            isHorizontalScrollBarEnabled = false
            //将垂直滚动条隐藏
            isVerticalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            // The settings below skip the cache so each load goes to the network, allow scripts
            // and images, enable pinch zoom without on-screen buttons, fit wide pages to the
            // screen, and draw text at 80 percent, so 20px text shows as 16px.
            settings.apply {
                //不使用缓存
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                //设置WebView是否应该加载图像资源
                loadsImagesAutomatically = true
                setSupportZoom(true)
                //设置WebView是否使用其内置的变焦机制
                builtInZoomControls = true
                //设置是否应显示WebView内置的缩放控制
                displayZoomControls = false
                //设置WebView是否支持viewport宽视口
                useWideViewPort = true
                //布局方式:普通
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                //设置WebView是否使用预览模式加载页面
                loadWithOverviewMode = true
                //设置页面的文本缩放百分比
                textZoom = 80
            }
            // The page is loaded each time initData runs, fetched fresh because of LOAD_NO_CACHE.
            loadUrl("http://docs.example/teacherapp_sdkList.html")

        }

    }

    /**
     * Supplies this screen's layout resource id to the base class.
     */
    override fun onCreate(): Int {
        return R.layout.activity_third_party_common_bill
    }
}
