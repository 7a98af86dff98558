/*
 * Runs the feedback screen: it binds the title bar, input box, character counter and submit
 * button, then sends the trimmed input to the view model and reacts to the result. initView binds
 * the views and subscribes to resultFeedback, and initListener and initData then attach click and
 * text listeners to those views. Each edit updates the counter and switches the submit button
 * between a grey and a coloured style. A tap on submit sends non-blank text through mineViewModel.
 * A successful result shows a toast and closes the activity.
 */
package com.seldevex.app.ui.mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityFeedBackBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.ToastUtils
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackActivity : AppBaseActivity<MineViewModel, ActivityFeedBackBinding>(), View.OnClickListener {

    /**
     * The Koin-provided instance. initViewModel hands this same object to the base class, and
     * onClick submits feedback through it.
     */
    private val mineViewModel by viewModel<MineViewModel>()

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

    private lateinit var feedBackContent: EditText
    private lateinit var tvTextSizeLimit: TextView
    private lateinit var tvSubmitFeedBack: TextView

    /**
     * 布局ID
     */
    override fun onCreate(): Int {
        return R.layout.activity_feed_back
    }

    override fun initViewModel(): MineViewModel {
        return mineViewModel
    }

    /**
     * Fills every lateinit view field by id. Reading any of them before this runs throws
     * UninitializedPropertyAccessException, so initListener and initData depend on initView having
     * called it first.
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

        feedBackContent = findViewById(R.id.edt_feed_back)
        tvTextSizeLimit = findViewById(R.id.tv_text_size_limit)
        tvSubmitFeedBack = findViewById(R.id.tv_submit_feed_back)
    }

    override fun getRootView(): View =
        dataBinding.llContent

    /**
     * 初始化View
     */
    override fun initView() {
        initViews()
        // Pads the llStatusBar placeholder, which must already be bound, to the status bar height
        // so the title bar sits below it.
        TranslucentStatusUtil.initState(this, llStatusBar)

        setDefaultStateContentView(dataBinding.llContent)

        //根布局不适配系统窗口
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)

        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.feedback)

        viewModel.run {
            // The observer is bound to this activity's lifecycle. On success it shows a toast and
            // closes the screen. On failure it shows the result message and keeps the screen open
            // with the typed text intact.
            resultFeedback.observe(this@FeedBackActivity) { request ->

                if (request.isSucceed) {
                    ToastUtils.showShort(
                        this@FeedBackActivity,
                        "反馈成功"
                    )
                    finish()
                } else {
                    ToastUtils.showShort(
                        this@FeedBackActivity,
                        request.msg.toString()
                    )
                }

            }
        }

    }

    private fun clearCache() {

    }

    private fun getPermissions() {

    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        tvSubmitFeedBack.setOnClickListener(this)
    }

    override fun initData() {
        feedBackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including deletions, so the counter and button style always
            // match the current text.
            override fun afterTextChanged(s: Editable) {
                //显示已输入字数
                tvTextSizeLimit.text = "${feedBackContent.text.toString().trim().length}/200"
                // Whitespace-only text counts as empty and gets the grey style. The button stays
                // clickable, so onClick checks the text again.
                if (feedBackContent.text.toString().trim().isEmpty()) {
                    tvSubmitFeedBack.setTextColor(resources.getColor(R.color.app_color_BFC3CC))
                    tvSubmitFeedBack.background = resources.getDrawable(R.drawable.bg_rectangle_corner_f1f2f6_6dp)
                } else {
                    tvSubmitFeedBack.setTextColor(resources.getColor(R.color.white))
                    tvSubmitFeedBack.background = resources.getDrawable(R.drawable.bg_rectangle_corner_6dp_8ed4a3)
                }
            }

        })
    }


    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the bound fields by equality, so only those exact view
        // instances trigger an action.
        when (v) {
            llTitleLeft -> {
                finish()
            }
            tvSubmitFeedBack -> {
                // The same trimmed text that the counter measures is what gets sent, so
                // surrounding whitespace never reaches the view model.
                val searchString = feedBackContent.text.toString().trim()//获取输入框的值
                if (searchString.isNotEmpty())//如果输入值不为空
                {
                    mineViewModel.submitFeedBackContent(searchString)

                } else {
                    ToastUtils.showShort(
                        this@FeedBackActivity,
                        "请输入反馈内容"
                    )
                }
            }
        }
    }

    /**
     * Shows any error object as text through its toString().
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }
}
