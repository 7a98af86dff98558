/*
 * Shows a bottom dialog that fetches a resume URL for one applicant, draws it as a QR code, and
 * lets the user copy the URL or save the QR image and hand it to a sharing app. onViewCreated
 * reads the applicant id and name from the arguments. getPath then observes an activity-scoped
 * view model and asks it for the URL, and a successful result reaches initQr, which builds the
 * bitmap off the main thread. Saving first goes through a storage-permission request and then the
 * lazily created SaveFileToLocalViewModel, whose success result calls shareWechatFriend with the
 * saved file. The copy and share actions both read shared state: currentPath and the drawable
 * shown in ivQr.
 */
package com.seldevex.app.ui.manpower.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.tamsiree.rxfeature.tool.RxQRCode
import com.tamsiree.rxkit.RxClipboardTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.manpower.util.PlatformUtil
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import com.seldevex.app.ui.record.vm.SaveFileToLocalViewModel

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResumeShareDialog : BaseBottomDialogFragment() {
    private lateinit var constBody: ConstraintLayout

    private lateinit var btnShare: Button
    private lateinit var btnCopy: Button
    private lateinit var btnSure: Button

    private lateinit var ivQr: ImageView

    private lateinit var tvTitle: TextView
    private lateinit var tvTextInfo: TextView

    /**
     * Holds the running QR render subscription so onDestroyView can dispose it; it is cleared once
     * the render succeeds or fails.
     */
    private var disposable: Disposable? = null
    /**
     * Stays empty until a URL arrives, and the copy button does nothing while it is empty.
     */
    private var currentPath = ""

    private var applicantId = ""
    private var applicantName = ""

    /**
     * Cached on first access through localViewModel and reset in onDestroyView, so a new view
     * registers a new observer bound to its own view lifecycle.
     */
    private var mLocalVM: SaveFileToLocalViewModel? = null // 共享、保存储到本地
    private val localViewModel: SaveFileToLocalViewModel
        get() {
            var model = mLocalVM
            if (model == null) {
                model = requireActivity().getViewModel<SaveFileToLocalViewModel>()
                mLocalVM = model
                model.saveResult.observe(viewLifecycleOwner, Observer {
                    // Success with non-null data shares the pair's second element as the file,
                    // Error shows a save-failure toast, and any other state is ignored.
                    when (val result = it.consume) {
                        is HandleResult.Success -> {
                            result.data?.let {

                                shareWechatFriend(requireContext(), it.second)
                            }
                        }
                        is HandleResult.Error -> {
                            result.throwable
                            showToast(R.string.common_save_status_fail)
                        }
                        else -> {
                        }
                    }
                })
            }
            return model
        }

    override fun getInterceptShowAction(): Boolean {
        // True only when the APPLICANT_ID argument is missing, as happens when show() is given a
        // null applicantId.
        return arguments?.getString(APPLICANT_ID) == null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.StudentParentSignatureShareDialogStyle)
    }

    override fun onCreateView(
            savedInstanceState: Bundle?,
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_manpower_resume_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener serves every button. Copy needs a non-empty URL, share needs a drawn QR
        // drawable, and any other id, such as the close and confirm buttons here, dismisses the
        // dialog.
        val clickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.tv_copy ->
                    if (currentPath.isNotEmpty()) {
                        showToast(R.string.common_copy_to_clipboard_hint)
                        RxClipboardTool.copyText(requireContext(), currentPath)
                    }
                R.id.btn_share -> {
                    ivQr.drawable?.let { saveToLocal(it) }
                }
                else -> {
                    cancelDialog()
                }
            }
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener(clickListener)
        constBody = view.findViewById(R.id.const_body)
        btnCopy = view.findViewById<Button>(R.id.tv_copy).apply { setOnClickListener(clickListener) }
        btnShare = view.findViewById<Button>(R.id.btn_share).apply { setOnClickListener(clickListener) }
        btnSure = view.findViewById<Button>(R.id.btn_confirm).apply { setOnClickListener(clickListener) }
        ivQr = view.findViewById(R.id.iv_qr_code)
        tvTitle = view.findViewById(R.id.tv_title)
        tvTextInfo = view.findViewById(R.id.tv_text_info)

        applicantId = arguments?.getString(APPLICANT_ID).toString()
        applicantName = arguments?.getString(APPLICANT_NAME).toString()
        initData()
        btnSure.visibility = View.GONE
        btnShare.visibility = View.VISIBLE
        btnCopy.visibility = View.VISIBLE
        ivQr.visibility = View.VISIBLE
        // The image stays disabled until onSuccess sets a bitmap. A long press saves the current
        // drawable and counts as handled only when a drawable exists.
        ivQr.isEnabled = false
        ivQr.setOnLongClickListener {
            if (ivQr.drawable != null) {
                saveToLocal(ivQr.drawable)
                true
            } else {
                false
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing a render that is still running stops its callbacks from reaching ivQr after
        // the view is gone.
        disposable?.dispose()
        mLocalVM = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 关闭结束页面
        if (arguments?.getBoolean(EXTRA_FINISH_ATTACH) == true) {
            getLifecycleActivity()?.finish()
        }
    }

    private fun initData() {
        getPath(applicantId)


    }

    private fun getPath(id: String) {
        // The observer is attached before getGoldStoneResumeUrl is requested. On Error the dialog
        // closes, and a toast shows the throwable's message only when that message is non-empty.
        requireActivity().getViewModel<ManpowerTalentManagementViewModel>().run {
            goldStoneResumeUrl.observe(viewLifecycleOwner, Observer {
                when (val result = it.consume) {
                    is HandleResult.Success -> {
                        result.data?.let {
                            initQr(it)
                        }
                    }
                    is HandleResult.Error -> {
                        result.throwable.run {
                            cancelDialog()
                            message?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
                        }
                    }
                    else -> {
                    }
                }
            })
            getGoldStoneResumeUrl(id)
        }

    }

    private fun initQr(path: String) {
        // The QR side is the image view's inner width: a width of 600 with 24 padding on each side
        // gives 552. Before layout the width is 0, so the call posts itself to run again later and
        // returns.
        val size = if (ivQr.width > 0) {
            ivQr.width - ivQr.paddingStart - ivQr.paddingEnd
        } else {
            ivQr.post { initQr(path) }
            return
        }
        currentPath = path
        // The map step, which builds the code and decodes the logo, runs on an IO thread. The
        // result switches back to the main thread before ivQr is touched.
        Single.just(path to size).observeOn(Schedulers.io())
                .map {
                    RxQRCode.builder(it.first)
                            .backColor(0xFFFFFFFF.toInt())
                            .codeLogo(BitmapFactory.decodeResource(resources, R.mipmap.app_logo))
                            .codeColor(0xFF000000.toInt())
                            .codeSide(it.second)
                            .into(null)!!
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Bitmap> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onSuccess(it: Bitmap) {
                        disposable = null
                        ivQr.setImageBitmap(it)
                        ivQr.isEnabled = true
                    }

                    // A failed render shows no message and leaves the image non-interactive.
                    override fun onError(e: Throwable) {
                        disposable = null
                        ivQr.isEnabled = false
                    }
                })
    }

    private fun saveToLocal(drawable: Drawable) {
        // The bitmap is saved only inside the callback passed to the storage-permission request.
        requireActivity().getRequestPermissionFragment().request(
                RequestPermissionData(getString(R.string.permission_save_picture_to_gallery_tip), PermissionType.STORAGE)
        ) {
            // The file name is applicantName_yyyyMMdd_HHmmss.
            val prefix = requireArguments().getString(APPLICANT_NAME) ?: ""
            val postfix = DateUtil.currentDate("yyyyMMdd_HHmmss")
            // A missing name still produces a file name, but one that starts with an underscore.
            localViewModel.saveBitmap(drawable.toBitmap(), "${prefix}_${postfix}")
        }
    }

    /**
     * 分享二维码图片到微信好友
     */
    fun shareWechatFriend(context: Context, picFile: File?) {
        // Checks that the com.tencent.mm package is installed, then sends ACTION_SEND for an image
        // directly to that package's share activity.
        if (PlatformUtil.isInstallApp(requireContext(), "com.tencent.mm")) {
            val intent = Intent()
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            intent.component = comp
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            // The stream extra is attached only for an existing regular file; otherwise the intent
            // opens without an image.
            if (picFile != null && picFile.isFile && picFile.exists()) {
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //解决崩溃 android.os.FileUriExposedException
                    // The authority must match the FileProvider declared for this package,
                    // packageName plus ".fileProvider".
                    uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider", picFile
                    )
                } else {
                    // Below API 24 the plain file URI is passed as is.
                    uri = Uri.fromFile(picFile)
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            // NEW_TASK lets startActivity launch the chooser even when the given context is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(intent, "Share"))
        } else {
            // When the package is absent, the user only sees this long toast and no intent is
            // sent.
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val APPLICANT_ID = "applicant_id"
        private const val APPLICANT_NAME = "applicant_name"
        private const val EXTRA_FINISH_ATTACH = "ext_finish"
        /**
         * Stores every value in the arguments Bundle so the dialog can rebuild them after
         * recreation, then shows it under the tag "signature".
         */
        fun show(
                fragmentManager: FragmentManager,
                applicantId: String?,
                applicantName: String?,

                finishAttach: Boolean = false,
        ) {
            ResumeShareDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_FINISH_ATTACH, finishAttach)
                    putString(APPLICANT_ID, applicantId)
                    putString(APPLICANT_NAME, applicantName)
                }
            }.show(fragmentManager, "signature")
        }
    }
}
