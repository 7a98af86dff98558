/*
 * Shows the poster for sharing the app, built from a QR bean held in a ViewModel that is shared
 * with the host activity. initData is the only hook that fills views. It loads the poster image,
 * sets the caption text and generates a QR code bitmap with the app icon drawn over it. The bean
 * must already be stored in the ViewModel before initData runs, or nothing is shown. Most other
 * base-class hooks are empty.
 */
package com.seldevex.app.ui.mine.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import com.tamsiree.rxfeature.tool.RxQRCode
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentTeacherShareAppResultBinding
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.GlideUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/***************************************
 * 描述：分享APP  结果  (生成图片海报)
 ***************************************/
class TeacherShareAppResultFragment :
    AppBaseFragment<TeacherShareViewModel, FragmentTeacherShareAppResultBinding>(),
    View.OnClickListener {

    /**
     * Koin's sharedViewModel gives the instance scoped to the hosting activity, so values set by
     * the screen that opened this one are visible here.
     */
    private val teacherShareViewModel: TeacherShareViewModel by sharedViewModel()

    override fun onCreate(): Int {
        return R.layout.fragment_teacher_share_app_result
    }

    /**
     * 创建viewModel
     */
    override fun initViewModel(): TeacherShareViewModel {
        // The base class's viewModel is the same shared instance, so initData reads the bean
        // through it.
        return teacherShareViewModel
    }

    override fun showError(`object`: Any) {
        // Any error object is shown as its toString text in a toast.
        showCustomToast(`object`.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }

    override fun refreshLoad() {

    }

    override fun initView() {
        // If the root view is not set yet, view setup is skipped without an error.
        val rootView = mRootView ?: return
        initViews(rootView)
    }

    override fun initListener() {
        dataBinding.clPosterPic.setOnClickListener(this)
    }

    override fun initData() {
        // The value is read once. Later changes are not shown, because nothing observes it here.
        val value = viewModel.createQrCodeBean.value
        if (value != null) {
            // Each field is optional. A null field leaves its view as the layout defined it.
            value.imgUrl?.let {
                GlideUtils.loadMatchParentWidthPicture(
                    lifecycleActivity,
                    it,
                    dataBinding.ivPosterPreviewMap
                )
            }
            value.content?.let {
                dataBinding.tvQrShowText.text = it
            }
            // 生成带应用图标的二维码
            value.url?.let {
                // The QR code is generated on the device from the url. Its side is 600, with a
                // black code on a white background, a border of 1 and the app icon as the logo.
                RxQRCode.builder(it)
                    .backColor(Color.WHITE)
                    .codeColor(Color.BLACK)
                    .codeSide(600)
                    .codeLogo(resources.getDrawable(R.mipmap.android_icon))
                    .codeBorder(1)
                    .into(dataBinding.ivQrCode)
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun lazyLoad() {

    }

    /**
     * 初始化View
     */
    private fun initViews(
        rootView: View
    ) {
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun release() {
    }

    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {

            }
        }
    }

    companion object {
        /**
         * The factory takes no arguments because all the data arrives through the shared
         * ViewModel.
         */
        fun newInstance(
        ): TeacherShareAppResultFragment {
            val fragment = TeacherShareAppResultFragment()

            return fragment
        }

    }
}
