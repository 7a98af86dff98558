/*
 * Lets the user photograph or pick a formula image, crop it, and pass it to a recognition dialog
 * whose text becomes this activity's result. A capture runs from capturePicture in the base camera
 * activity through onTakePictureResult and savePicture to onSavePictureResult. A gallery pick
 * arrives through galleryResult instead. Both paths meet in startCrop, and the crop result opens
 * StudentRecordFormulaRecognitionDialog, which calls back onFormulaResult. Empty or failed steps
 * call setTookPicture(false) rather than ending the activity.
 */
package com.seldevex.app.ui.record.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.otaliastudios.cameraview.CameraView
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordFormulaCameraBinding
import com.seldevex.app.other.util.CompressBitmapHelper
import com.seldevex.app.other.util.FileSelectUtils
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.expend.activity.BaseCameraViewActivity
import com.seldevex.app.ui.record.dialog.StudentRecordFormulaRecognitionDialog
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import java.io.File

class StudentRecordFormulaCameraActivity :
    BaseCameraViewActivity<ActStudentRecordFormulaCameraBinding>(),
    StudentRecordFormulaRecognitionDialog.IOnResultListener {

    override val cameraView: CameraView
        get() = dataBinding.cvCameraView

    override val picturePreview: ImageView? = null

    private var mCompressBitmapHelper: CompressBitmapHelper? = null

    /**
     * Built on first access and then reused from mCompressBitmapHelper, writing into
     * StudentRecordFormulaParser.cacheDir.
     */
    override val compressBitmapHelper: CompressBitmapHelper
        get() {
            var helper = mCompressBitmapHelper
            if (helper == null) {
                // compress target of 2.5 MB
                helper = CompressBitmapHelper(
                    StudentRecordFormulaParser.cacheDir, 2621440L
                )
                mCompressBitmapHelper = helper
            }
            return helper
        }

    override fun getRootView(): View? = null

    override fun onCreate(): Int {
        return R.layout.act_student_record_formula_camera
    }

    override fun initData() {}

    override fun initView() {
        openCamera()
    }

    override fun initListener() {
        // One debounced listener serves all three buttons. Any view other than the shutter and
        // album buttons, which here is only btnCancel, ends the activity as cancelled.
        val listener = ViewSingleClickListener { v: View ->
            val binding = dataBinding
            if (v == binding.ibTakePicture) {
                capturePicture()
            } else if (v == binding.btnAlbum) {
                openGallery()
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        val binding = dataBinding
        binding.ibTakePicture.setOnClickListener(listener)
        binding.btnAlbum.setOnClickListener(listener)
        binding.btnCancel.setOnClickListener(listener)
    }

    override fun onTakePictureResult(bitmap: Bitmap?) {
        // The base class handles the bitmap first, and savePicture then writes it out, which leads
        // to onSavePictureResult and cropping.
        super.onTakePictureResult(bitmap)
        savePicture()
    }

    override fun onTakeStateChange(isPreview: Boolean) {}

    override fun onSavePictureResult(file: File, vararg parameter: Any) {
        startCrop(file)
    }

    override fun onFormulaResult(data: String?) {
        // A null or empty recognition leaves the activity open and resets the took-picture flag
        // instead of finishing.
        if (data.isNullOrEmpty()) {
            setTookPicture(false)
            return
        }
        val intent = Intent()
        intent.putExtra("extra_date", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Both launchers are registered as property initializers so they exist before the activity
     * starts, which the activity result API requires.
     */
    private val galleryResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val list = PictureSelector.obtainSelectorList(result.data)
        // Only the first selected item is used, and its URI path is resolved to an absolute file
        // path before cropping. An empty selection resets the took-picture flag.
        if (!list.isEmpty()) {
            val path = list[0].availablePath
            startCrop(File(FileSelectUtils.getFileAbsolutePath(this, Uri.parse(path))))
        } else {
            setTookPicture(false)
        }
    }
    private val cropResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultUri = PictureSelectorHelper.getCropResult(result.data)
        // A null crop result resets the flag instead of opening the recognition dialog.
        if (resultUri != null) {
            StudentRecordFormulaRecognitionDialog.show(
                resultUri.path ?: "", supportFragmentManager
            )
        } else {
            setTookPicture(false)
        }
    }

    private fun startCrop(file: File) {
        cropResult.launch(PictureSelectorHelper.getCropIntent(this, file))
    }

    private fun openGallery() {
        // Selects images only
        PictureSelector.create(this).openSystemGallery(SelectMimeType.TYPE_IMAGE)
            .forSystemResultActivity(galleryResult)
    }
}
