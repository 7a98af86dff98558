/*
 * Offers an app update in a dialog, downloads the APK in the background through the appupdate
 * DownloadManager, and then lets the user install it. The UpdateBean arrives through newInstance
 * as a serialized argument, and its isCompel value decides whether the dialog can be closed. The
 * update button's own label also works as the state: the "update at once" label starts the
 * download, the download callbacks rewrite it to a percentage and then to "download complete", and
 * only that last label, together with a stored file, triggers installation. Errors and
 * cancellation show a toast.
 */
package com.seldevex.app.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.seldevex.app.R
import com.seldevex.app.databinding.DfUpdateBinding
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.base.base.BaseDialogFragment
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.util.LogUtils

import java.io.File

/***
 * 版本升级dialog
 */
class UpdateDialogFragment : BaseDialogFragment(), View.OnClickListener, OnDownloadListener {

    private var dataBinding: DfUpdateBinding? = null

    private lateinit var rootView: View

    private var updateBean: UpdateBean? = null

    private var downloadApk: File? = null

    /**
     * Set in done(). It is checked together with downloadApk before installing.
     */
    private var done = false // 是否下下载成功

    /**
     * Starts true, so an isCompel value other than 1 or 4, or a missing bean, is also treated as
     * forced, while its close icon stays visible.
     */
    private var isCompelling = true

    companion object {
        @JvmStatic
        fun newInstance(data: UpdateBean): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rootView = inflater.inflate(R.layout.df_update, null)
        dataBinding = DataBindingUtil.bind(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding?.ctvUpdateAtOnce?.setOnClickListener(this)
        dataBinding?.ivClose?.setOnClickListener(this)

        // Reads the bean that newInstance stored under DATA.
        updateBean = arguments?.getSerializable(DATA) as UpdateBean?

        when (updateBean?.isCompel) {
            4 -> {
                isCompelling = false
            }
            1 -> {
                isCompelling = true

                dataBinding?.ivClose?.visibility = View.GONE
            }
            else -> {

            }
        }
        // A forced update cannot be cancelled, and the key listener below swallows the back key
        // only in that case.
        this.isCancelable = !isCompelling
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && isCompelling
        }
    }

    override fun onClick(view: View?) {
        view?.let { v ->
            when (v) {
                dataBinding?.ctvUpdateAtOnce -> {
                    updateBean?.let { updateOrInstallApk(it) }
                }
                dataBinding?.ivClose -> {
                    dismiss()
                }
                else -> {

                }
            }
        }
    }

    /***
     * 更新版本，（开始后台下载）
     */
    private fun startUpdate(result: UpdateBean) {
        // A null remark becomes an empty URL. Progress, completion, cancellation and errors all
        // come back to this fragment as the OnDownloadListener.
        DownloadManager.Builder(requireActivity()).apkUrl(result.remark ?: "")
            .apkName("teacher_update.apk")
            .smallIcon(R.mipmap.app_logo)
            .apkVersionName(result.versionNum ?: "")
            .apkDescription(result.updateContent ?: "")
            .enableLog(false)
            .onDownloadListener(this)
            //是否跳转到系统安装界面，默认跳转
            .jumpInstallPage(true)
            .build()
            .download()

    }

    /***
     * 更新app
     */
    private fun updateOrInstallApk(result: UpdateBean) {
        // While a download runs, the label shows a percentage that matches neither string, so taps
        // do nothing.
        val s: String = dataBinding?.ctvUpdateAtOnce?.text.toString()
        val downloadApk = this.downloadApk
        if (downloadApk != null && s == getString(R.string.apk_download_complete) && done) {
            //立即安装
            ApkUtil.installApk(
                requireContext(),
                resources.getString(R.string.provider_authorities),
                downloadApk
            )
        } else if (s == getString(R.string.update_at_once)) {
            startUpdate(result)
        }

    }

    override fun downloading(max: Int, progress: Int) {
        // A max of -1 is skipped, so no percentage is computed for it. For example, max 2000 and
        // progress 500 give 500 / 2000 * 100 = 25, which is shown as 25%.
        if (max != -1) {
            val curr = progress.toDouble()
            val total = max.toDouble()
            val percent = (curr / total * 100.0).toInt()
            try {
                dataBinding?.ctvUpdateAtOnce?.text = "下载进度：$percent%"
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(e.toString())
            }

        }
    }

    override fun done(apk: File) {
        try {
            LogUtils.d("=====progress=====", "done")
            done = true
            downloadApk = apk
            // The label changes on the UI thread through the host activity; when lifecycleActivity
            // is null, the label stays as it was.
            lifecycleActivity?.runOnUiThread {
                dataBinding?.ctvUpdateAtOnce?.text = getString(R.string.apk_download_complete)
            }
            // An optional update closes itself once the download finishes, while a forced one
            // stays open so the user can tap install.
            if (!isCompelling) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString())
        }
    }

    override fun start() {

    }

    override fun cancel() {
        lifecycleActivity?.runOnUiThread {
            showCustomToast("已取消下载")
        }

    }

    override fun error(e: Throwable) {
        try {
            LogUtils.d("====error====", (e.toString()))
            lifecycleActivity?.runOnUiThread {
                showCustomToast("下载升级包异常")
            }
            // Closes the dialog whether or not the update is forced.
            dismiss()
        } catch (e1: Exception) {
            e1.printStackTrace()
            LogUtils.e(e.toString())
        }
    }
}
