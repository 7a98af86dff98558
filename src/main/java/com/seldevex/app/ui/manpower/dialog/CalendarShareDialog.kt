/*
 * Shows a bottom dialog after a calendar is created for an applicant: process type 1 fetches the
 * applicant's resume URL, renders it as a QR code and offers copy, save and share; types 2 and 3
 * show only a confirm button. Data flows from the arguments into fields in onViewCreated, then
 * through getPath, initQr and the image view. Saving goes through a storage-permission request to
 * an activity-scoped save view model, whose success result starts the image share. Pending QR work
 * and the cached save view model are released in onDestroyView.
 */
package com.seldevex.app.ui.manpower.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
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
import com.tamsiree.rxfeature.tool.RxQRCode
import com.tamsiree.rxkit.RxClipboardTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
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

class CalendarShareDialog:BaseBottomDialogFragment() {
    /**
     * Returns true exactly when the arguments carry no applicant id, which is the case whenever
     * show was called with a null id.
     */
    override fun getInterceptShowAction(): Boolean {
        return arguments?.getString(APPLICANT_ID)==null
    }

    companion object {
        private const val PROCESS_TYPE = "process_type"
        private const val APPLICANT_ID = "applicant_id"
        private const val EXTRA_FINISH_ATTACH = "ext_finish"
        private const val APPLICANT_NAME = "applicant_name"
        fun show(
            fragmentManager: FragmentManager,
            applicantId:String?,
            applicantName:String?,
            processType:Int?,
            method: Int = 0,
            finishAttach: Boolean = false
        ) {
            CalendarShareDialog().run {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_FINISH_ATTACH, finishAttach)
                    putString(APPLICANT_ID, applicantId)
                    putString(APPLICANT_NAME, applicantName)
                    // The process type is stored only when given, so a null reaches onViewCreated
                    // as the default 1.
                    processType?.let { putInt(PROCESS_TYPE,it) }
                }
                show(fragmentManager, "signature")
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.StudentParentSignatureShareDialogStyle)
    }
    private lateinit var btnShare:Button
    private lateinit var btnCopy:Button
    private lateinit var btnSure:Button
    private lateinit var ivQr:ImageView
    private var mLocalVM:SaveFileToLocalViewModel?=null
    private val localViewModel: SaveFileToLocalViewModel
        get(){
            // The first access fetches the activity-scoped view model and registers the
            // save-result observer once, caching it in mLocalVM. onDestroyView clears the cache,
            // so a recreated view registers again with its own lifecycle owner. The getter must
            // run only while a view exists, because it reads viewLifecycleOwner.
            return  mLocalVM ?: requireActivity().getViewModel<SaveFileToLocalViewModel>().also {
                mLocalVM=it
                it.saveResult.observe(viewLifecycleOwner){
                    it.consume?.run {
                        when(this){
                            is HandleResult.Success->{
                                // The second element of the success pair is the saved file, which
                                // is handed on to the share step.
                                data?.let { shareWechatFriend(requireContext(),it.second) }
                            }
                            is HandleResult.Error->{
                                showToast(R.string.common_save_status_fail)
                            }
                            else ->{}
                        }
                    }
                }
            }
        }
    private var disposable: Disposable? = null
    private var currentPath: String = ""
    private var applicantId: String = ""
    private var applicantName: String = ""
    private var processType = 1
    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View=inflater.inflate(R.layout.dialog_calendar_share,container,false)
    private lateinit var constBody:ConstraintLayout
    private lateinit var tvTitle:TextView
    private lateinit var tvTextInfo:TextView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener serves every button: share saves the QR image, copy puts the URL on the
        // clipboard once one is known, and anything else, including the close and confirm buttons,
        // cancels the dialog.
        ViewSingleClickListener {
            when(it.id){
                R.id.btn_share->{
                    ivQr.drawable?.let {
                        saveToLocal(it)
                    }
                }
                R.id.tv_copy->{
                    if(currentPath.isNotEmpty()){
                        showToast(R.string.common_copy_to_clipboard_hint)
                        RxClipboardTool.copyText(requireContext(),currentPath)
                    }
                }
                else ->{
                    cancelDialog()
                }
            }
        }.run {
            view.findViewById<View>(R.id.ib_close).setOnClickListener(this)
            constBody=view.findViewById<ConstraintLayout>(R.id.const_body)
            btnCopy=view.findViewById<Button>(R.id.tv_copy)
            btnCopy.setOnClickListener(this)
            btnShare=view.findViewById<Button>(R.id.btn_share)
            btnShare.setOnClickListener(this)
            btnSure=view.findViewById<Button>(R.id.btn_confirm)
            btnSure.setOnClickListener(this)
            ivQr=view.findViewById<ImageView>(R.id.iv_qr_code)
            tvTitle=view.findViewById<TextView>(R.id.tv_title)
            tvTextInfo=view.findViewById<TextView>(R.id.tv_text_info)
        }

        // toString on a missing id yields the text "null" rather than an empty string, and that
        // text is what getPath would send.
        arguments?.getString(APPLICANT_ID).toString().let {
            applicantId=it
        }
        arguments?.getString(APPLICANT_NAME).toString().let {
            applicantName=it
        }
        // A missing processType, or missing arguments, falls back to 1.
        arguments?.getInt(PROCESS_TYPE, 1).let {
            processType=it ?: 1
        }

        // Process types other than 1, 2 or 3 match neither branch, so the layout's own
        // visibilities stay and no URL is fetched.
        when(processType){
            1->{
                btnSure.visibility=View.GONE
                btnShare.visibility=View.VISIBLE
                btnCopy.visibility=View.VISIBLE
                ivQr.visibility=View.VISIBLE
                tvTextInfo.text=getResString(R.string.create_calendar_success_one_round_info)
                    constBody.background= getResDrawable(R.drawable.img_bg2)
                initData()
            }
            2,3->{
                btnSure.visibility=View.VISIBLE
                btnShare.visibility=View.GONE
                btnCopy.visibility=View.GONE
                ivQr.visibility=View.GONE
                tvTextInfo.text=getResString(R.string.create_calendar_success_two_round_info)
                constBody.background= getResDrawable(R.drawable.img_bg)
            }
        }

        // The QR view stays disabled until initQr delivers a bitmap; the long press saves the
        // image only when a drawable exists, and it reports the press as handled only then.
        ivQr.isEnabled=false
        ivQr.setOnLongClickListener {
            ivQr.drawable?.let {
                saveToLocal(it)
                true
            }?:false
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a QR build still running on the IO thread, so it cannot touch the
        // destroyed view.
        disposable?.dispose()
        mLocalVM=null
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the caller asked for it, dismissing the dialog also finishes the host activity.
        if (arguments?.getBoolean(EXTRA_FINISH_ATTACH) == true) {
            lifecycleActivity?.finish()
        }
    }
    private fun initData() {
        getPath(applicantId)
    }
    private fun getPath(id: String){
        // The observer is attached before the request is sent, so the result of
        // getGoldStoneResumeUrl reaches this dialog. An error closes the dialog and shows the
        // error message only when that message is non-empty.
        requireActivity().getViewModel<ManpowerTalentManagementViewModel>().run {
            goldStoneResumeUrl.observe(viewLifecycleOwner){
                it.consume?.run {
                    when(this){
                        is HandleResult.Success ->{
                            data?.let { initQr(it) }
                        }
                        is HandleResult.Error ->{
                            cancelDialog()
                            throwable.message.takeUnless { it.isNullOrEmpty() }?.let { showToast(it) }
                        }
                        else ->{}
                    }
                }
            }
            getGoldStoneResumeUrl(id)
        }
    }
    /**
     * Each post retries after the next layout pass until the width is positive.
     */
    private fun initQr(path: String) {
        // The QR size depends on the laid-out width, so wait for layout first
        if (ivQr.width <= 0) {
            ivQr.post { initQr(path) }
            return
        }
        currentPath = path
        // The QR side is the inner width: a 600 px view with 20 px padding on each side gives 560.
        // observeOn(io) moves the bitmap build in map off the main thread, and the second
        // observeOn returns the result to the main thread.
        Single.just(path to (ivQr.width - ivQr.paddingStart - ivQr.paddingEnd))
            .observeOn(Schedulers.io())
            .map {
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
                    // The subscription is kept so onDestroyView can dispose it, and it is cleared
                    // once the build finishes either way.
                    disposable = d
                }
                override fun onSuccess(t: Bitmap) {
                    disposable = null
                    ivQr.setImageBitmap(t)
                    ivQr.isEnabled = true
                }
                override fun onError(e: Throwable) {
                    disposable = null
                    ivQr.isEnabled = false
                }
            })
    }
    private fun saveToLocal(drawable: Drawable) {
        // The save runs in the permission callback with the storage permission and the given tip
        // text. The name comes from the raw argument, so a missing applicant name yields a file
        // name that starts with the underscore and the timestamp.
        getRequestPermissionFragment(requireActivity())
            .request(RequestPermissionData(getString(R.string.permission_save_picture_to_gallery_tip), *arrayOf(
                PermissionType.STORAGE)
            )) {
                // The file is named after the applicant, then the yyyyMMdd_HHmmss stamp.
                val fileName = requireArguments().getString(APPLICANT_NAME).orEmpty()
                val currentDate = DateUtil.currentDate("yyyyMMdd_HHmmss")
                // The save result comes back through the observer set up in localViewModel, not
                // from this call.
                localViewModel.saveBitmap(drawable.toBitmap(),"${fileName}_${currentDate}")
            }
    }

    fun shareWechatFriend(context: Context, picFile: File?) {
        // The share is sent only when the package checked here is installed; otherwise the user
        // gets a long toast.
        if (PlatformUtil.isInstallApp(requireContext(),"com.tencent.mm")) {
            val componentName = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            val share = Intent()
            share.component = componentName
            share.action = Intent.ACTION_SEND
            share.type = "image/*"
            // The stream is attached only for an existing regular file; otherwise the intent goes
            // out with no image.
            if (picFile != null && picFile.isFile && picFile.exists()) {
                var uri: Uri? = null
                // From Android N onwards, the file is exposed through a FileProvider content URI
                // whose authority is the app package plus ".fileProvider", so it must match the
                // provider declared in the manifest. Older versions use a plain file URI.
                uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, context.packageName + ".fileProvider", picFile)
                } else {
                    Uri.fromFile(picFile)
                }
                share.putExtra(Intent.EXTRA_STREAM, uri)
            }
            // NEW_TASK lets the start work from any context passed in, not only from an activity.
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(share, "Share"))
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
        }
    }
}
