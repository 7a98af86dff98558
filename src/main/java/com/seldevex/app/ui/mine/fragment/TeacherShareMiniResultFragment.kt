/*
 * Shows the poster for sharing the mini program, using the same activity-shared ViewModel bean as
 * the app poster. Unlike the app poster, no code is generated here. The code picture is downloaded
 * from miniUrl. Each picture is loaded into two image views, while the caption is set once. Data
 * is read in initData, so the bean must be set beforehand.
 */
package com.seldevex.app.ui.mine.fragment

import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentTeacherShareMiniResultBinding
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.GlideUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/***************************************
 * 描述：分享小程序  结果  (生成图片海报)
 ***************************************/
class TeacherShareMiniResultFragment :
    AppBaseFragment<TeacherShareViewModel, FragmentTeacherShareMiniResultBinding>(),
    View.OnClickListener {

    /**
     * Koin resolves this ViewModel in the host activity's scope, so it holds the bean that the
     * previous screen stored.
     */
    private val teacherShareViewModel: TeacherShareViewModel by sharedViewModel()

    override fun onCreate(): Int {
        return R.layout.fragment_teacher_share_mini_result
    }

    /**
     * The base class's viewModel is the same shared instance that initData reads.
     */
    override fun initViewModel() = teacherShareViewModel

    override fun showError(`object`: Any) {
        showCustomToast(`object`.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }

    override fun refreshLoad() {

    }

    override fun initView() {
        // If the root view is not set yet, view setup is skipped.
        val rootView = mRootView ?: return
        initViews(rootView)
    }

    override fun initData() {
        // This reads a single snapshot. A null bean leaves every view unchanged.
        val value = viewModel.createQrCodeBean.value
        if (value != null) {
            // The same poster URL fills both preview views, ivPosterPreviewMap and
            // ivPosterPreviewMap1.
            value.imgUrl?.let {
                GlideUtils.loadMatchParentWidthPicture(
                    lifecycleActivity,
                    it,
                    dataBinding.ivPosterPreviewMap
                )
                GlideUtils.loadMatchParentWidthPicture(
                    lifecycleActivity,
                    it,
                    dataBinding.ivPosterPreviewMap1
                )

            }
            value.content?.let {
                dataBinding.tvQrShowText.text = it
            }
            // miniUrl points to a ready-made code image. It is fetched with Glide into both code
            // views instead of being generated.
            value.miniUrl?.let {
                GlideUtils.loadMatchParentWidthPicture(
                    lifecycleActivity,
                    it,
                    dataBinding.ivMiniCode
                )
                GlideUtils.loadMatchParentWidthPicture(
                    lifecycleActivity,
                    it,
                    dataBinding.ivMiniCode1
                )
            }
        }
    }

    override fun initListener() {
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
    ) {}

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun release() {
    }

    companion object {
        /**
         * There are no arguments, because the poster data arrives through the shared ViewModel.
         */
        fun newInstance(
        ): TeacherShareMiniResultFragment {
            val fragment = TeacherShareMiniResultFragment()

            return fragment
        }

    }
}
