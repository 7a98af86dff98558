/*
 * Lets the user hand-write a formula, saves the drawing as a PNG in the parser's cache directory,
 * and passes that file to the recognition dialog. Apply takes the bitmap from svSign, and save
 * shows a loading dialog and runs saveToLocal on the IO scheduler. The file comes back on the main
 * thread to onSaveResult, which opens StudentRecordFormulaRecognitionDialog, whose onFormulaResult
 * returns the text with RESULT_OK. currentDisposable tracks the one in-flight save, so a new save
 * or onDestroy disposes the old one.
 */
package com.seldevex.app.ui.record.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordFormulaSignatureBinding
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.record.dialog.StudentRecordFormulaRecognitionDialog
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.base.base.BaseNoModelActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference

class StudentRecordFormulaSignatureActivity :
    BaseNoModelActivity<ActStudentRecordFormulaSignatureBinding>(),
    StudentRecordFormulaRecognitionDialog.IOnResultListener {

    override fun getRootView(): View? = null

    override fun onCreate(): Int {
        return R.layout.act_student_record_formula_signature
    }

    override fun initData() {}

    override fun initView() {
        TitleBarHelper(dataBinding.incTitleBar).initStatusBar(this).setLeftClickListener(
            ViewSingleClickListener { finish() }).setTitle(R.string.student_record_write_formula)
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun initListener() {
        val listener = View.OnClickListener { v ->
            val binding = dataBinding
            if (v == binding.btnSweep) {
                binding.svSign.clear()
            } else if (v == binding.btnRevoke) {
                binding.svSign.back()
            } else if (v == binding.btnApply) {
                // Repeat taps on apply within the single-click duration are dropped, so one press
                // starts one save, and an untouched view only shows a hint.
                if (!v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    return@OnClickListener
                }
                if (binding.svSign.touched) {
                    val data = binding.svSign.getBitmap()
                    save(data)
                } else {
                    this@StudentRecordFormulaSignatureActivity.showToast(R.string.student_record_write_formula_empty_hint)
                }
            }
        }
        val binding = dataBinding
        binding.btnSweep.setOnClickListener(listener)
        binding.btnApply.setOnClickListener(listener)
        binding.btnRevoke.setOnClickListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assigning null runs the setter, which disposes a save that is still running so its
        // callback no longer arrives.
        currentDisposable = null
    }

    /**
     * Before a new value is stored, the previous subscription is disposed if it is still active.
     */
    private var currentDisposable: Disposable? = null
        set(value) {
            val current = field
            if (current != null && !current.isDisposed) {
                current.dispose()
            }
            field = value
        }

    private fun onSaveResult(file: File?) {
        hideLoadingDialog()
        // A null file means the save failed. By this point the loading dialog is hidden, and
        // nothing else is shown.
        if (file == null) {
            return
        }
        StudentRecordFormulaRecognitionDialog.show(file.absolutePath, supportFragmentManager)
    }

    private fun save(bitmap: Bitmap) {
        showLoadingDialog()
        currentDisposable = saveToLocal(bitmap, WeakReference(this))
    }

    public override fun onFormulaResult(data: String?) {
        // An empty recognition keeps the activity open so the user can go on editing.
        if (data.isNullOrEmpty()) {
            return
        }
        val intent = Intent()
        intent.putExtra("extra_date", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The activity is held only through a WeakReference, so if it has been collected the
         * result is dropped. Single.create delivers exceptions thrown in the block as errors, and
         * the error consumer maps every failure to onSaveResult(null).
         */
        private fun saveToLocal(cover: Bitmap, callback: WeakReference<StudentRecordFormulaSignatureActivity>): Disposable {
            return Single.create { emitter: SingleEmitter<File> ->
                try {
                    // Names have one-second resolution, so two saves in the same second share a
                    // name. Because an existing file is reused, the second save overwrites the
                    // first.
                    val fileName = DateUtil.currentDate("yyyyMMdd_HHmmss") + ".png"
                    val file = File(StudentRecordFormulaParser.cacheDir, fileName)
                    if (file.exists() || file.createNewFile()) {
                        val result = file.outputStream().use { out ->
                            cover.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                        if (result) {
                            emitter.onSuccess(file)
                        } else {
                            emitter.onError(IllegalStateException("save fail"))
                        }
                    } else {
                        emitter.onError(IllegalStateException("create fail"))
                    }
                } finally {
                    // The bitmap is recycled on every path, success or failure, so the caller must
                    // not use it after passing it here.
                    cover.recycle()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { file: File? -> callback.get()?.onSaveResult(file) },
                { t: Throwable? -> callback.get()?.onSaveResult(null) })
        }
    }
}
