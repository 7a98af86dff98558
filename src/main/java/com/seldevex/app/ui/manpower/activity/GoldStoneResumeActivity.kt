/*
 * Shows a web page for the applicant whose id arrives in the intent extra "applicantId", inside a
 * WebView hosted in the layout's container. initView stores the id (finishing the screen when it
 * is null or empty), builds the title bar and configures the WebView. initListener then loads the
 * page, so it relies on initView having set applicantId first. onDestroy detaches and destroys the
 * WebView.
 */
package com.seldevex.app.ui.manpower.activity

import android.graphics.Typeface
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityGoldStoneResumeBinding
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.record.util.WebViewPools
import com.seldevex.base.base.BaseNoModelActivity
import android.view.View
import android.view.ViewGroup

class GoldStoneResumeActivity : BaseNoModelActivity<ActivityGoldStoneResumeBinding>() {

    private var titleBar: TitleBarHelper? = null
    private var mWebView: WebView? = null
    /**
     * The first read takes a WebView from WebViewPools, caches it in mWebView and adds it to the
     * container at full width and height; later reads return the cached instance.
     */
    private val webView: WebView
        get() = mWebView ?: WebViewPools.acquire(this).also { wv ->
            mWebView = wv
            dataBinding.view.addView(
                wv, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    private var applicantId = ""

    override fun getRootView(): View? = null

    override fun onCreate(): Int = R.layout.activity_gold_stone_resume

    override fun initData() {}

    override fun initView() {
        intent.getStringExtra("applicantId").also {
            if (!it.isNullOrEmpty()) {
                applicantId = it
            } else {
                finish()
            }
        }

        titleBar = TitleBarHelper(dataBinding.incTitleBar).apply {
            setLeftClickListener {
                finish()
            }.setTitle(R.string.manpower_gold_stone_title)
                .setTitleTypeface(Typeface.DEFAULT_BOLD)
        }
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.builtInZoomControls = true
    }

    override fun initListener() {
        // Uri.encode escapes characters such as "/" or "#" so the id stays a single segment of the
        // hash route.
        webView.loadUrl("https://h5.school.example/#/applicant/" + Uri.encode(applicantId))
    }

    override fun onDestroy() {
        // The view is removed from its parent, loading is stopped, and only then is it destroyed.
        mWebView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            wv.destroy()
        }
        // Clearing the reference means a later read of webView acquires a new instance rather than
        // the destroyed one.
        mWebView = null
        super.onDestroy()
    }

}
