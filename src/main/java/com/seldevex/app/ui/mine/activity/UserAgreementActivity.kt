/*
 * Shows the user agreement page: the title bar is set up from views looked up by id, the agreement
 * text is requested from the view model, and each text the view model delivers is wrapped in an
 * HTML page and loaded into a WebView. The lateinit title views are filled by initViews, which
 * initView calls first, so initListener must run after initView. Errors from the view model are
 * shown as toasts, and events are ignored.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityUserAgreementBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.UserAgreementViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户协议页面
 */
class UserAgreementActivity : AppBaseActivity<UserAgreementViewModel, ActivityUserAgreementBinding>() {
    /**
     * Koin supplies this instance, and initViewModel hands it to the base class.
     */
    private val userAgreementViewModel: UserAgreementViewModel by viewModel()

    override fun initViewModel(): UserAgreementViewModel = userAgreementViewModel

    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun onCreate(): Int = R.layout.activity_user_agreement

    override fun getRootView(): View = getDataBinding().llRoot

    override fun handleEvent(eventObject: EventObject) {
    }

    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView

    private lateinit var llTitleName: LinearLayout
    private lateinit var ctvTitleName: CustomTextView

    /**
     * The literal "titleString" is used as the intent extra key for a caller-supplied title, not
     * as a title itself.
     */
    private var titleString = "titleString"

    /**
     * Every lateinit view field is assigned here, and reading one before this runs throws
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

    /**
     * The title is chosen in this order: an intent extra under "titleString", then a non-empty
     * stored "User_Agreement" value, then the string resource. For example, an extra "Terms"
     * together with a stored "Agreement" shows "Terms".
     */
    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.user_agreement)

        //  获取titleString值
        intent?.also {
            // The lambda parameter shadows the field here, so it holds the extra's value while the
            // key is still the field.
            it.getStringExtra(titleString)?.also { titleString ->
                ctvTitleName.text = titleString
            }
        }
        // A non-empty stored "User_Agreement" value replaces the resource title unless a title
        // was passed in the intent.
        SPStaticUtils.getString("User_Agreement").let { stored ->
            if (intent?.getStringExtra(titleString) == null && !stored.isNullOrEmpty()) ctvTitleName.text = stored
        }
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener {

            finish()
        }
    }

    override fun initData() {
        //获取用户协议
        getViewModel().getUserAgreement()
        // The observer runs once per emitted text, and each run reapplies every WebView setting
        // before loading the new page.
        getViewModel().userAgreement.observe(this) {
            getDataBinding().ctvContent.isVerticalScrollBarEnabled = false//垂直不显示scrollbar

            getDataBinding().ctvContent.settings.javaScriptEnabled = true

            getDataBinding().ctvContent.settings.loadsImagesAutomatically = true

            // This client is replaced by the plain WebChromeClient set further down in the same
            // block.
            getDataBinding().ctvContent.webChromeClient = object : WebChromeClient() {

            }

            getDataBinding().ctvContent.settings.setSupportZoom(false)
            getDataBinding().ctvContent.settings.setBuiltInZoomControls(true)
            //隐藏原生的缩放控件
            getDataBinding().ctvContent.settings.displayZoomControls = false

            getDataBinding().ctvContent.isHorizontalScrollBarEnabled = false//水平不显示scrollbar

            getDataBinding().ctvContent.isVerticalScrollBarEnabled = false//垂直不显示scrollbar

            //支持内容重新布局
            getDataBinding().ctvContent.settings.useWideViewPort = true
            getDataBinding().ctvContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // 缩放至屏幕的大小
            getDataBinding().ctvContent.settings.loadWithOverviewMode = true

            getDataBinding().ctvContent.webChromeClient = WebChromeClient()

            // The received text goes into the editor div as it is, with no escaping. The viewport
            // pins the scale at 1.0 with user scaling off, an external stylesheet is linked, and
            // the inline CSS forces dark text and full-width images.
            val result = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, height=auto, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\">" +
                    "<link href=\"http://cdn.example/styles/articleStyle.css?v=2.0.3\" rel=\"stylesheet\">\n" +
                    "<style>" +
                    "* {color:#212121;} img{width: 100% !important; height:auto !important;}" +
                    "</style>\n" +
                    "<body>\n" +
                    "<div class=\"ql-container ql-snow\" style=\"border: none;\"><div class=\"ql-editor articleContent\">\n" +
                    it +
                    "</div></div>\n" +
                    "</body>\n" +
                    "</html>"
            // Both the base URL and the history URL are null, and the HTML string is loaded as
            // UTF-8 text/html.
            getDataBinding().ctvContent.loadDataWithBaseURL(null, result, "text/html", "utf-8", null)
        }
    }
}
