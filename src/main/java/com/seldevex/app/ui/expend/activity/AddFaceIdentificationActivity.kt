/*
 * Face-capture screen built on the shared camera base, which it gives a CameraView, a preview
 * ImageView and a compressor that writes into a "face" folder under the app cache. At creation it
 * reads a parcelable parameter from the launching intent and closes as cancelled if there is none.
 * Each time it starts it asks for camera permission and opens the camera. Its buttons call the
 * base's toggle, capture, save and cancel steps. onTakeStateChange switches the controls between
 * the live camera and the review of a taken picture.
 */
package com.seldevex.app.ui.expend.activity

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.otaliastudios.cameraview.CameraView
import com.seldevex.app.R
import com.seldevex.app.databinding.ActAddFaceIdentificationBinding
import com.seldevex.app.model.data.AddFaceIdentificationParameter
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.CompressBitmapHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.expend.vm.FaceIdentificationViewModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFaceIdentificationActivity : BaseCameraViewActivity<ActAddFaceIdentificationBinding>() {

    private val viewModel: FaceIdentificationViewModel by viewModel()

    /**
     * Null when the intent has no extra; in that case the activity has already been told to
     * finish.
     */
    private var mData: AddFaceIdentificationParameter? = null

    /**
     * Holds the helper so the getter below builds it, and touches the cache folder, at most once
     * per activity instance.
     */
    private var mCompressBitmapHelper: CompressBitmapHelper? = null

    override fun onCreate(): Int = R.layout.act_add_face_identification

    // 2.5 MB
    override val compressBitmapHelper: CompressBitmapHelper
        get() = mCompressBitmapHelper
            ?: CompressBitmapHelper(getCacheFolder(), 2621440L).also {
                mCompressBitmapHelper = it
            }

    /**
     * Creates the folder and any parents on demand, and returns the same File whether or not it
     * existed before.
     */
    private fun getCacheFolder() = File(AppContext.context.cacheDir, "face").apply {
        if (!exists()) {
            mkdirs()
        }
    }

    override val cameraView: CameraView
        get() = dataBinding.cvCameraView

    override val picturePreview: ImageView?
        get() = dataBinding.ivPreview

    override fun getRootView(): View = dataBinding.root

    override fun initData() {
        // The run block finishes with RESULT_CANCELED and then gives null, so mData stays null
        // when the extra is missing.
        mData = intent.getParcelableExtra<AddFaceIdentificationParameter>("extra_parcelable")
            ?: run {
                cancelFinish()
                null
            }
    }

    override fun initView() {}

    override fun initListener() {
        // One shared listener tells the buttons apart by comparing the clicked view with the
        // binding's views.
        val listener = View.OnClickListener {
            dataBinding.run {
                when (it) {
                    ibChangeCamera -> toggleCamera()
                    // Cancel also acts as retake: tryFinish goes back to the live camera while a
                    // picture is held, and finishes otherwise.
                    btnCancel -> tryFinish()
                    // Only Confirm is checked with isSingleClick before saving; the other buttons
                    // act on every tap.
                    btnConfirm -> if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        savePicture()
                    }
                    ibTakePicture -> capturePicture()
                }
            }
        }
        dataBinding.run {
            ibChangeCamera.setOnClickListener(listener)
            btnCancel.setOnClickListener(listener)
            btnConfirm.setOnClickListener(listener)
            ibTakePicture.setOnClickListener(listener)
        }
    }

    override fun onStart() {
        super.onStart()
        // The base closes the camera in onStop, so it is reopened here, and the permission check
        // runs again on every start.
        openCamera()
    }

    /**
     * isPreview is true while a taken picture is shown: Cancel reads as Retake, Confirm appears,
     * and the capture controls and face border are hidden.
     */
    override fun onTakeStateChange(isPreview: Boolean) {
        dataBinding.btnCancel.setText(if (isPreview) R.string.common_action_retake else R.string.common_action_cancel)
        dataBinding.btnConfirm.isVisible = isPreview
        dataBinding.ibTakePicture.isGone = isPreview
        dataBinding.tvTakeTip.isGone = isPreview
        dataBinding.ibChangeCamera.isGone = isPreview
        dataBinding.ivFaceBorder.isGone = isPreview
    }

    override fun onSavePictureResult(file: File, vararg parameter: Any) {
        viewModel
    }

}
