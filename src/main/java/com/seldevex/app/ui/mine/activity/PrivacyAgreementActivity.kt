/*
 * Shows the privacy agreement screen, with a title bar and a WebView that loads the agreement
 * page. The title is chosen in initView in this order: an intent extra wins, then a non-empty
 * stored preference, then the string resource. initListener uses llTitleLeft, which is lateinit
 * and only assigned in initViews, so it needs initView to have run first.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityPrivacyAgreementBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.TranslucentStatusUtil

/**
 * description : Privacy Agreement
 */
class PrivacyAgreementActivity : BaseNoModelActivity<ActivityPrivacyAgreementBinding>() {

    private lateinit var llStatusBar: LinearLayout

    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout

    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout

    /**
     * The key under which a caller passes a custom title; its value is the literal text
     * "titleString".
     */
    private var titleString = "titleString"

    /**
     * Assigns every lateinit view field by id lookup instead of through dataBinding; reading any
     * of them before this runs throws.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
    }

    override fun getRootView(): View = dataBinding.llRoot

    override fun initView() {
        initViews()

        TranslucentStatusUtil.initState(this, llStatusBar)

        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.privacy_agreement)

        val intent = intent
        if (intent != null) {
            // When the extra is absent, getStringExtra returns null and the resource title set
            // above stays.
            val title = intent.getStringExtra(titleString)
            title?.let {
                ctvTitleName.text = title
            }
        }

        // A non-empty stored "Privacy_Agreement_Title" value replaces the default title unless a
        // title was passed in the intent.
        val storedTitle = SPStaticUtils.getString("Privacy_Agreement_Title")
        if (!storedTitle.isNullOrEmpty() && intent?.getStringExtra(titleString) == null) {
            ctvTitleName.text = storedTitle
        }
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener { finish() }
    }

    override fun initData() {
        val webSettings: WebSettings = dataBinding.ctvContent.settings
        dataBinding.ctvContent.isHorizontalScrollBarEnabled = false
        dataBinding.ctvContent.isVerticalScrollBarEnabled = false
        dataBinding.ctvContent.webChromeClient = WebChromeClient()
        // Ignores the cache, so the page is fetched from the network on each load.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Together with loadWithOverviewMode below, lays the page out at its full width and scales
        // it to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.loadWithOverviewMode = true
        // Renders page text at 80 percent of its default size.
        webSettings.textZoom = 80
        dataBinding.ctvContent.loadUrl("http://school.example/teacherapp_privacyagreement.html")
    }

    override fun onCreate(): Int = R.layout.activity_privacy_agreement

}
