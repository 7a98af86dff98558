/*
 * A bottom-sheet dialog that sends an image file to a shared view model for formula recognition
 * and shows the image as a preview. It puts the recognized source into an editable field and
 * renders it as HTML in a WebView taken from a pool. Callers open it through the companion show,
 * which passes the path in the arguments, and onCreate reads it back. Each edit re-renders the
 * formula. Save or close dismisses the dialog, and onDismiss hands the edited text, or null, to
 * the host, which must implement IOnResultListener.
 */
package com.seldevex.app.ui.record.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager

import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.WebViewPools
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import com.seldevex.base.util.loadUrl

import java.io.File

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Description: 公式识别
 */
class StudentRecordFormulaRecognitionDialog : BaseBottomDialogFragment() {
    companion object {
        fun show(path: String, fragmentManager: FragmentManager) {
            val dialog = StudentRecordFormulaRecognitionDialog()
            // The path goes under the "extra_date" key, the same key onCreate reads, so the two
            // must change together.
            dialog.arguments = bundleOf("extra_date" to path)
            dialog.show(fragmentManager, "formula_rec")
        }
    }

    private lateinit var ivPreview: ImageView
    private lateinit var flWebContainer: FrameLayout

    private var mWebView: WebView? = null

    /**
     * Takes a WebView from WebViewPools on first access and adds it to flWebContainer at full
     * width and wrapped height. The first read must come after onViewCreated has assigned
     * flWebContainer.
     */
    private val webView get(): WebView {
        if (mWebView == null) {
            mWebView = WebViewPools.acquire(requireContext()).also {
                flWebContainer.addView(
                    it,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        return mWebView!!
    }

    private var etEdit: EditText? = null

    private var filePath: String = ""

    private var currentFormula: String? = null

    override fun getInterceptShowAction(): Boolean {
        // Returns true when no path was supplied, or when the base class intercepts.
        return filePath.isEmpty() || super.getInterceptShowAction()
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordFormulaRecognitionDialogStyle
    }

    private lateinit var resultListener: IOnResultListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context must implement IOnResultListener, or this cast throws
        // ClassCastException.
        resultListener = context as IOnResultListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filePath = requireArguments().getString("extra_date") ?: ""
    }

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fra_student_record_formula_recognition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ninety percent of the screen height, for example 1800 px on a 2000 px screen. Both the
        // view height and the peek height use it, so the sheet opens at that size.
        val dHeight = (RxDeviceTool.getScreenHeight(view.context) * 0.90f).toInt()
        // 设置dialog高度
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = dHeight
        }
        setAutoHideIme(true)
        behavior?.peekHeight = dHeight
        ivPreview = view.findViewById(R.id.iv_preview)
        flWebContainer = view.findViewById(R.id.fl_web_container)
        etEdit = view.findViewById(R.id.et_edit)
        initData()
        // Refresh the formula preview whenever the text is edited
        etEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewFormula()
            }
        })
        // The filter also applies to text set through setText, including recognition results.
        etEdit!!.filters = arrayOf<InputFilter>(StudentRecordFormulaParser.FormulaFilter())
        val listener = ViewSingleClickListener { v ->
            currentFormula = if (v.id == R.id.btn_save) etEdit!!.text.toString() else null
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_save).setOnClickListener(listener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including ones outside the buttons, where currentFormula stays
        // null. The reset keeps a stale value from being delivered on a later dismissal.
        resultListener.onFormulaResult(currentFormula)
        currentFormula = null
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        mWebView?.let {
            // Cleared before recycling, so the getter cannot return a WebView that is back in the
            // pool.
            mWebView = null
            WebViewPools.recycle(it)
        }
        super.onDestroyView()
    }

    private fun initData() {
        // The view model is scoped to the activity, but the observer is tied to the view
        // lifecycle, so it stops with this view.
        requireActivity().getViewModel<StudentRecordEditViewModel>().let { vm ->
            vm.formulaRecognitionResult.observe(viewLifecycleOwner) { event ->
                event.consume?.let { result ->

                    if (result.isLoading())
                        showLoadingDialog()

                    if (result is HandleResult.Success) {
                        result.data?.let { data ->
                            hideLoadingDialog()
                            val parsed = StudentRecordFormulaParser.wrapRecognition(data)
                            // setText fires afterTextChanged, which calls viewFormula. That call
                            // renders only if mWebView already exists, so the next line's getter
                            // creates the view when needed.
                            etEdit?.setText(parsed.localSource)
                            StudentRecordUtil.loadHtml(webView, parsed.localHtml)
                        }
                    }

                    if (result is HandleResult.Error) {
                        val throwable = result.throwable
                        hideLoadingDialog()
                        throwable.toastMessage()
                    }
                }
            }
            // Recognition starts after the observer is registered, so this view receives the
            // result.
            vm.formulaRecognition(File(filePath))
        }
        ivPreview.loadUrl(filePath)
    }

    internal fun viewFormula() {
        // Edits made while the fragment is not resumed are not rendered.
        if (!this.isResumed)
            return
        // Uses the field instead of the getter, so edits never create a WebView before a
        // successful recognition.
        mWebView?.let {
            StudentRecordUtil.loadHtml(it, StudentRecordFormulaParser.wrapLocal(etEdit!!.text.toString()))
        }
    }

    interface IOnResultListener {
        /**
         * @param data null 操作取消
         */
        fun onFormulaResult(data: String?)
    }

}
