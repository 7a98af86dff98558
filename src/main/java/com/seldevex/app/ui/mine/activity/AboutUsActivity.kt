/*
 * Shows the About Us page. initView binds the title-bar views and sets the title, initListener
 * makes the left title area close the page, and initData asks AboutUsViewModel for the content.
 * When the aboutUs LiveData emits, it sets up the WebView and loads the received HTML fragment
 * wrapped in a full page. Errors reported through showError appear as a toast.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityPrivacyAgreementBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.AboutUsViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : AppBaseActivity<AboutUsViewModel, ActivityPrivacyAgreementBinding>() {

    /**
     * Title-bar views from the included layout; they are lateinit, so any access before initViews
     * runs throws.
     */
    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout

    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
    }

    /**
     * Koin resolves this lazily on first access; initViewModel returns it to the base class.
     */
    private val aboutUsViewModel: AboutUsViewModel by viewModel()

    override fun onCreate(): Int = R.layout.activity_privacy_agreement

    override fun initViewModel(): AboutUsViewModel = aboutUsViewModel

    override fun initView() {
        // Must run first, because the next lines read the lateinit title-bar fields.
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.about_us)
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener { finish() }
    }

    override fun initData() {
        // The request is made before the observer is added; LiveData still delivers the latest
        // value to a new observer, so an early result is not lost.
        viewModel.getAboutUs()
        // Runs on every emission and repeats the full WebView setup each time.
        viewModel.aboutUs.observe(this) {
            dataBinding.ctvContent.isVerticalScrollBarEnabled = false
            dataBinding.ctvContent.settings.javaScriptEnabled = true
            dataBinding.ctvContent.settings.loadsImagesAutomatically = true
            dataBinding.ctvContent.webChromeClient = object : WebChromeClient() {

            }

            //把图片调整到适应webview的大小
            dataBinding.ctvContent.settings.setSupportZoom(false)
            dataBinding.ctvContent.settings.builtInZoomControls = true
            dataBinding.ctvContent.settings.displayZoomControls = false
            dataBinding.ctvContent.isHorizontalScrollBarEnabled = false
            dataBinding.ctvContent.isVerticalScrollBarEnabled = false
            // Works with loadWithOverviewMode and the page's device-width viewport meta so that
            // content fits the screen width.
            dataBinding.ctvContent.settings.useWideViewPort = true
            dataBinding.ctvContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            dataBinding.ctvContent.settings.loadWithOverviewMode = true
            // Replaces the client set above, so only this plain WebChromeClient stays active.
            dataBinding.ctvContent.webChromeClient = WebChromeClient()

            // Places the emitted content inside the editor container divs and forces every image
            // to full width with automatic height.
            val datas =
                "<!DOCTYPE html>\n<html lang=\"en\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><meta name=\"viewport\" content=\"width=device-width, height=auto, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\"><link href=\"http://stuapp.example/styles/articleStyle.css?v=2.0.3\" rel=\"stylesheet\">\n<style>* {color:#212121;} img{width: 100% !important; height:auto !important;}</style>\n<body>\n<div class=\"ql-container ql-snow\" style=\"border: none;\"><div class=\"ql-editor articleContent\">\n" +
                        it +
                        "</div></div>\n</body>\n</html>"

            // With a null base URL, relative links in the content have no page to resolve against;
            // only absolute URLs such as the stylesheet link load.
            dataBinding.ctvContent.loadDataWithBaseURL(null, datas, "text/html", "utf-8", null)
        }
    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }
    override fun handleEvent(eventObject: EventObject) {

    }
    /**
     * The data-binding root llRoot is the view the base class treats as the page root.
     */
    override fun getRootView(): View = dataBinding.llRoot


}
