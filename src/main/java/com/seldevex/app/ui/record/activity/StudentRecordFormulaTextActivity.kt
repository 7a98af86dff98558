/*
 * Edits one formula as text and shows it rendered as HTML in a pooled WebView. The caller passes a
 * name and a formula in the Intent; the formula is split into an editable source and an HTML
 * rendering. The user can type, append text returned by the camera or handwriting screens, or
 * preview the current text. Save converts the text back before returning it under the same key,
 * close cancels, and the WebView goes back to the pool in onDestroy.
 */
package com.seldevex.app.ui.record.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordFormulaTextBinding
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.hideIme
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.WebViewPools
import com.seldevex.base.base.BaseNoModelActivity

/**
 * @desc 公式文本编辑页
 */
class StudentRecordFormulaTextActivity : BaseNoModelActivity<ActStudentRecordFormulaTextBinding>() {
    /**
     * Null until getWebView first runs, and cleared again in onDestroy once the view is back in
     * the pool.
     */
    private var mWebView: WebView? = null

    /**
     * Shared by the camera and handwriting buttons: both screens must answer RESULT_OK with the
     * text under "extra_date".
     */
    private val insertResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val insertData = result.data?.getStringExtra("extra_date")
            // A cancelled, empty or missing result leaves the input untouched.
            if (insertData.isNullOrEmpty()) return@registerForActivityResult
            // append adds the text at the end of the input, not at the cursor.
            dataBinding.etInput.append(insertData)
        }

    // 从复用池中获取 WebView，首次获取时加入容器
    private fun getWebView(): WebView {
        // The view is added to the container only when it is first taken from the pool. Later
        // loads reuse the same instance instead of stacking extra views.
        return mWebView ?: WebViewPools.acquire(this).also {
            mWebView = it
            dataBinding.svWebContainer.addView(
                it,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun onDestroy() {
        // Clearing the field after recycling keeps this page from touching a view the pool may
        // hand to another screen.
        mWebView?.let {
            WebViewPools.recycle(it)
            mWebView = null
        }
        super.onDestroy()
    }

    override fun onCreate() = R.layout.act_student_record_formula_text

    override fun getRootView(): View? = null

    override fun initData() {
        val name = intent.getStringExtra("extra_name") ?: ""
        dataBinding.apply {
            tvTitle.text = name
            etInput.apply {
                hint = getString(R.string.common_input_format, name)
                // Assigning the array replaces any filters set in the layout, so FormulaFilter is
                // the only one.
                filters = arrayOf<InputFilter>(StudentRecordFormulaParser.FormulaFilter())
            }
        }

        val formula = intent.getStringExtra("extra_date") ?: ""
        // A missing formula becomes "" and still goes through wrapFormula, so the input and the
        // preview always start from the same parsed value.
        StudentRecordFormulaParser.wrapFormula(formula).let {
            dataBinding.etInput.setText(it.localSource)
            StudentRecordUtil.loadHtml(getWebView(), it.localHtml)
        }
    }

    override fun initView() {}

    override fun initListener() {
        val clickListener = ViewSingleClickListener {
            dataBinding.run {
                when (it) {
                    btnSave -> {
                        // The raw text is passed on; onResult does the conversion.
                        onResult(etInput.text.toString())
                    }
                    tvInsert -> {
                        insertResult.launch(
                            Intent(
                                this@StudentRecordFormulaTextActivity,
                                StudentRecordFormulaCameraActivity::class.java,
                            )
                        )
                    }
                    tvPreview -> {
                        preview()
                    }
                    tvWrite -> {
                        insertResult.launch(
                            Intent(
                                this@StudentRecordFormulaTextActivity,
                                StudentRecordFormulaSignatureActivity::class.java,
                            )
                        )
                    }
                    else -> {
                        // ibClose is the only registered view that reaches this branch, so closing
                        // returns RESULT_CANCELED.
                        onResult(null)
                    }
                }
            }
        }
        dataBinding.run {
            ibClose.setOnClickListener(clickListener)
            btnSave.setOnClickListener(clickListener)
            tvInsert.setOnClickListener(clickListener)
            tvWrite.setOnClickListener(clickListener)
            tvPreview.setOnClickListener(clickListener)
        }
    }

    private fun onResult(source: String?) {
        if (source != null) {
            Intent().run {
                // Empty text is returned as "" directly and is not passed to localToService.
                val date = if (source.isNotEmpty()) {
                    StudentRecordFormulaParser.localToService(source)
                } else {
                    ""
                }
                // The result uses the same key the formula arrived under.
                putExtra("extra_date", date)
                setResult(Activity.RESULT_OK, this)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun preview() {
        dataBinding.run {
            etInput.let {
                hideIme(it)
                // The preview shows the text as it is now, unsaved edits included, and reloads the
                // same WebView.
                val html = StudentRecordFormulaParser.wrapLocal(it.text.toString())
                StudentRecordUtil.loadHtml(getWebView(), html)
            }
        }
    }


}
