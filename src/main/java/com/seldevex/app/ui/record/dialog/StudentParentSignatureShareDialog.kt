/*
 * Shows a bottom dialog with a QR code and its link text for a parent signature, plus copy and
 * save actions. The companion show puts the id or path, the 1v1 flag, the title and the finish
 * flag into the arguments. onCreate reads the id, and onViewCreated wires the buttons and then
 * calls initData. A value starting with "http" becomes the QR content directly; any other value is
 * sent to the activity-scoped StudentRecordRegistrationViewModel, whose result feeds initQr.
 * initQr renders the bitmap off the main thread, and a long press on the finished image saves it
 * through SaveFileToLocalViewModel.
 */
package com.seldevex.app.ui.record.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import com.tamsiree.rxfeature.tool.RxQRCode
import com.tamsiree.rxkit.RxClipboardTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.record.vm.SaveFileToLocalViewModel
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 家长签字后续动作
 */
class StudentParentSignatureShareDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * Argument key; when true, dismissing the dialog also finishes the hosting activity.
         */
        private const val EXTRA_FINISH_ATTACH = "ext_finish"


        /**
         * @param acsiIdOrPath 记录id或者文件路径
         * @param is1V1 是否为1v1模式
         * @param title 文件名称
         */
        fun show(acsiIdOrPath: String,
                 is1V1: Boolean,
                 fragmentManager: FragmentManager,
                 title: String,
                 finishAttach: Boolean = false) {
            // Values go into arguments before show, so they are kept with the fragment and read
            // later in onCreate, initData, getPath, saveToLocal and onDismiss.
            StudentParentSignatureShareDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_state", is1V1)
                    putString("extra_id", acsiIdOrPath)
                    putString("extra_name", title)
                    putBoolean(EXTRA_FINISH_ATTACH, finishAttach)
                }
            }.show(fragmentManager, "signature")
        }
    }

    private lateinit var ivQr: ImageView
    private lateinit var tvUrl: TextView
    private lateinit var tvTitle: TextView
    private var disposable: Disposable? = null
    /**
     * Raw argument, which is either a ready link or an id that still has to be resolved.
     */
    private var idOrPath: String = ""
    /**
     * Set only in initQr once a link is known; until then it is empty, and the copy button does
     * nothing.
     */
    private var currentPath: String = ""

    /**
     * Created lazily so the saveResult observer is registered once per view; onDestroyView clears
     * it so the next view registers its own observer.
     */
    private var mLocalVM: SaveFileToLocalViewModel? = null

    private fun getLocalViewModel(): SaveFileToLocalViewModel {
        val local = mLocalVM
        if (local != null) {
            return local
        }
        // The view model is scoped to the activity and can outlive this dialog, so observing with
        // viewLifecycleOwner ties result delivery to the current view.
        return requireActivity().getViewModel<SaveFileToLocalViewModel>().also { vm ->
            vm.saveResult.observe(viewLifecycleOwner) { vmResult ->
                vmResult.consume?.let { handleResult ->
                    if (handleResult is HandleResult.Success) {
                        // A success toast is shown only when the success result carries data.
                        handleResult.data?.let {
                            showToast(R.string.common_save_status_success)
                        }
                    }
                    if (handleResult is HandleResult.Error) {
                        handleResult.throwable
                        showToast(R.string.common_save_status_fail)
                    }
                }
            }
            mLocalVM = vm
        }
    }

    override fun getInterceptShowAction(): Boolean {
        // Reports true when no id or path was passed, because a missing argument was stored as an
        // empty string.
        return idOrPath.isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        idOrPath = requireArguments().getString("extra_id") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.StudentParentSignatureShareDialogStyle)
    }

    override fun onCreateView(savedInstanceState: Bundle?,
                              inflater: LayoutInflater,
                              container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_student_parent_signature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves all three buttons: copy puts currentPath on the clipboard, while
        // close and confirm both cancel the dialog.
        val clickListener: (View) -> Unit = {
            when (it.id) {
                R.id.tv_copy -> {
                    // Before the QR link is known, currentPath is empty, so the tap shows no toast
                    // and copies nothing.
                    if (currentPath.isNotEmpty()) {
                        showToast(R.string.common_copy_to_clipboard_hint)
                        RxClipboardTool.copyText(requireContext(), currentPath)
                    }
                }
                else -> {
                    cancelDialog()
                }
            }
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener(ViewSingleClickListener(clickListener))
        view.findViewById<View>(R.id.tv_copy).setOnClickListener(ViewSingleClickListener(clickListener))
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(ViewSingleClickListener(clickListener))

        ivQr = view.findViewById(R.id.iv_qr_code)
        tvUrl = view.findViewById(R.id.tv_url)
        tvTitle = view.findViewById(R.id.tv_title)

        initData()
        // The image stays disabled until initQr's onSuccess sets a bitmap and enables it.
        ivQr.isEnabled = false
        // Returning false when there is no drawable leaves the long press unconsumed.
        ivQr.setOnLongClickListener {
            val drawable = ivQr.drawable
            if (drawable != null) {
                saveToLocal(drawable)
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes any QR rendering still running, so its callback does not touch views that
        // belong to the destroyed layout.
        disposable?.dispose()
        mLocalVM = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the activity is finished whether the dialog was closed,
        // confirmed or cancelled.
        if (arguments?.getBoolean(EXTRA_FINISH_ATTACH) == true) {
            getLifecycleActivity()?.finish()
        }
    }

    private fun initData() {
        if (idOrPath.startsWith("http")) {
            initQr(idOrPath)
        } else {
            getPath(idOrPath)
        }
        tvTitle.text = requireArguments().getString("extra_name")
    }

    private fun getPath(id: String) {
        val mainViewModel = requireActivity().getViewModel<StudentRecordRegistrationViewModel>()
        // The observer is attached before the request on the next call, so the result is observed
        // once the view model posts it.
        mainViewModel.parentSignaturePath.observe(viewLifecycleOwner) { vmResult ->
            vmResult.consume?.let { handleResult ->
                if (handleResult is HandleResult.Success) {
                    handleResult.data?.let {
                        initQr(it)
                    }
                }
                if (handleResult is HandleResult.Error) {
                    val errorMsg = handleResult.throwable.message
                    // On failure the dialog closes, and the error message is toasted only if it is
                    // not empty.
                    cancelDialog()
                    if (!errorMsg.isNullOrEmpty()) {
                        showToast(errorMsg)
                    }
                }
            }
        }
        // The "extra_state" flag picks 1v1 mode and counts as true if it is missing.
        mainViewModel.getParentSignaturePath(id, requireArguments().getBoolean("extra_state", true))
    }

    private fun initQr(path: String) {
        // Before layout the width is 0, so the call re-posts itself to the view's queue until the
        // view has been measured, because the width sets the QR size.
        if (ivQr.width <= 0) {
            ivQr.post {
                initQr(path)
            }
            return
        }
        tvUrl.text = path
        currentPath = path
        // The QR side is the inner width: a width of 600 with padding of 24 on each side gives a
        // 552 px code.
        Single.just(path to (ivQr.width - ivQr.paddingStart - ivQr.paddingEnd))
            .observeOn(Schedulers.io())
            .map {
                // The bitmap from into(null) is forced non-null, so a null would throw inside map
                // and arrive at onError.
                RxQRCode.builder(it.first)
                    .backColor(Color.WHITE)
                    .codeLogo(BitmapFactory.decodeResource(resources, R.mipmap.app_logo))
                    .codeColor(Color.BLACK)
                    .codeSide(it.second)
                    .into(null)!!
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Bitmap> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroyView can dispose a render that is still pending.
                    disposable = d
                }

                override fun onSuccess(t: Bitmap) {
                    disposable = null
                    ivQr.setImageBitmap(t)
                    ivQr.isEnabled = true
                }

                override fun onError(e: Throwable) {
                    disposable = null
                    // The image stays disabled on failure, so a long press cannot save anything.
                    ivQr.isEnabled = false
                }
            })
    }

    private fun saveToLocal(drawable: Drawable) {
        // The save block is passed as the callback of the storage permission request.
        getRequestPermissionFragment(requireActivity()).request(
            RequestPermissionData(
                getString(R.string.permission_save_picture_to_gallery_tip),
                PermissionType.STORAGE
            )) {
            val name = requireArguments().getString("extra_name") ?: ""
            // The file name is the title followed by the yyyyMMdd_HHmmss timestamp; with no title,
            // only the timestamp remains.
            val time = DateUtil.currentDate("yyyyMMdd_HHmmss")
            // The outcome comes back through the saveResult observer that getLocalViewModel
            // registers on first use.
            getLocalViewModel().saveBitmap(drawable.toBitmap(), name + time)
        }
    }
}
