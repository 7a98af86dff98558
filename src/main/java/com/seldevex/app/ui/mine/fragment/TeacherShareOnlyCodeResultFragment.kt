/*
 * Shows a teacher's share result: a QR code built from the shared view model's url and a
 * mini-program code image loaded from its miniUrl, each drawn into two image views. Long-pressing
 * the visible QR or mini code opens the matching save dialog, whose buttons call back into
 * saveAppPic or saveUnAppPic. Each save asks the permission helper for storage access and writes a
 * bitmap of the second view of its pair to the gallery. The dialogs are lateinit and created in
 * initView, so the long-press handlers depend on initView having run first.
 */
package com.seldevex.app.ui.mine.fragment

import android.view.View
import com.tamsiree.rxfeature.tool.RxQRCode
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentTeacherShareOnlyCodeResultBinding
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.app.ui.mine.widget.ChoosePicDialogFragment
import com.seldevex.app.ui.mine.widget.ChoosePicMiniCodeDialogFragment
import com.seldevex.app.ui.mine.widget.LoadBitmapFromViewUntil
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.FileUtil
import com.seldevex.base.util.GlideUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TeacherShareOnlyCodeResultFragment :
    AppBaseFragment<TeacherShareViewModel, FragmentTeacherShareOnlyCodeResultBinding>(),
    View.OnClickListener, ChoosePicDialogFragment.OnClickButton,
    ChoosePicMiniCodeDialogFragment.OnClickButton {

    /**
     * Both dialogs are created in initView with this fragment registered as their button callback.
     */
    private lateinit var choosePicDialogFragment: ChoosePicDialogFragment
    private lateinit var choosePicMiniCodeDialogFragment: ChoosePicMiniCodeDialogFragment

    companion object{
        fun newInstance() = TeacherShareOnlyCodeResultFragment()
    }

    // Shared with the host activity
    private val teacherShareViewModel: TeacherShareViewModel by sharedViewModel()

    override fun onCreate(): Int = R.layout.fragment_teacher_share_only_code_result

    /**
     * Returns the activity-scoped instance rather than one owned by this fragment.
     */
    override fun initViewModel(): TeacherShareViewModel? = teacherShareViewModel

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    /**
     * No events are handled here.
     */
    override fun handleEvent(eventObject: EventObject) {

    }

    override fun getDefaultStateContentView(): View? {
        return dataBinding.llContent
    }

    override fun initView() {
        // With no root view this returns before the dialogs exist, leaving both lateinit fields
        // unset.
        val rootView = mRootView ?: return
        initViews(rootView)
        choosePicDialogFragment = ChoosePicDialogFragment()
        choosePicMiniCodeDialogFragment = ChoosePicMiniCodeDialogFragment()
        // Registering this fragment lets the dialog buttons reach the save methods below.
        choosePicDialogFragment.setonClickButton(this)
        choosePicMiniCodeDialogFragment.setonClickButton(this)
    }

    private fun initViews(root: View) {

    }

    override fun initData() {
        // Runs only when the shared bean already holds a value; otherwise every image view stays
        // empty.
        viewModel.createQrCodeBean.value?.let {
            it.let {
                try {
                    it.url?.also {
                        // -0x1 is ARGB 0xFFFFFFFF (opaque white background) and -0x1000000 is
                        // 0xFF000000 (opaque black modules).
                        RxQRCode.builder(it)
                            .backColor(-0x1)
                            .codeColor(-0x1000000)
                            .codeSide(600)
                            .codeLogo(resources.getDrawable(R.mipmap.android_icon))
                            .codeBorder(1)
                            .into(dataBinding.ivQrCode)
                        // Same code drawn into ivQrCode1, the view saveAppPic captures when
                        // saving.
                        RxQRCode.builder(it)
                            .backColor(-0x1)
                            .codeColor(-0x1000000)
                            .codeSide(600)
                            .codeLogo(resources.getDrawable(R.mipmap.android_icon))
                            .codeBorder(1)
                            .into(dataBinding.ivQrCode1)
                    }
                    // ivMiniCode1 gets the same image and is the view saveUnAppPic captures.
                    it.miniUrl?.also {
                        GlideUtils.loadMatchParentWidthPicture(
                            lifecycleActivity,
                            it,
                            dataBinding.ivMiniCode1
                        )
                        GlideUtils.loadMatchParentWidthPicture(
                            lifecycleActivity,
                            it,
                            dataBinding.ivMiniCode
                        )
                    }
                }catch (e:Exception){
                    // Any exception thrown while drawing or loading ends here and shows the
                    // permission toast.
                    showToast("请打开相应权限")
                }
            }
        }
        // Returning true consumes the long press, so no click is delivered afterwards.
        dataBinding.ivQrCode.setOnLongClickListener {
            lifecycleActivity?.supportFragmentManager?.let { it1 -> safeShow(choosePicDialogFragment, it1,"") }
            true
        }
        dataBinding.ivMiniCode.setOnLongClickListener {
            lifecycleActivity?.supportFragmentManager?.let { it1 -> safeShow(choosePicMiniCodeDialogFragment, it1,"") }
            true
        }
    }

    override fun initListener() {

    }

    override fun lazyLoad() {

    }

    override fun onClick(v: View?) {
    }


    /**
     * 保存二维码图片
     *
     */
    override fun saveAppPic() {
        try {
            // The trailing block holds the save work and is handed to the permission helper along
            // with the storage request.
            getRequestPermissionFragment(this).request(
                RequestPermissionData(
                    getString(R.string.permission_save_share_to_gallery_tip),
                    PermissionType.STORAGE
                )
            ){
                lifecycleActivity?.let {
                showCustomToast(
                    it,
                    "保存二维码到相册"
                ) }
                // The bitmap comes from ivQrCode1, not the pressed view; the file name is the
                // current millisecond count, so two saves in the same millisecond get the same
                // name.
                FileUtil.saveBitmap(
                    lifecycleActivity,
                    LoadBitmapFromViewUntil.loadBitmap(dataBinding.ivQrCode1),
                    System.currentTimeMillis().toString()
                )
            }
        }catch (e:Exception){
            // Catches only exceptions thrown while issuing the request, not ones thrown later from
            // the block.
            showToast("请打开相应权限")
        }
    }
/**
     * 保存小程序单张图片
     *
     */
    override fun saveUnAppPic() {
        try {
            getRequestPermissionFragment(this).request(
                RequestPermissionData(
                    getString(R.string.permission_save_share_to_gallery_tip),
                    PermissionType.STORAGE
                )
            ){
                lifecycleActivity?.let {
                    showCustomToast(
                        it,
                        "保存小程序码到相册"
                    ) }
                // Captures ivMiniCode1 and names the file the same way as saveAppPic.
                FileUtil.saveBitmap(
                    lifecycleActivity,
                    LoadBitmapFromViewUntil.loadBitmap(dataBinding.ivMiniCode1),
                    System.currentTimeMillis().toString()
                )
            }
        }catch (e:Exception){
            showToast("请打开相应权限")
        }
    }


    override fun release() {

    }

    override fun refreshLoad() {

    }

}
