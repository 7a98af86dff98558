/*
 * Camera screen that lets the user take a photo or pick one from the gallery, then returns the
 * chosen file's path to the caller as the activity result. The base camera activity drives
 * capture, preview and saving, and this subclass supplies the views, wires the buttons and
 * switches button visibility between shooting and preview states. Saved shots go through a
 * compress helper that writes into a private cache folder with a 2.5 MB limit. Gallery picks skip
 * that helper and must be JPEG files. clearCache passes a six-hour age to FileUtil.clearDir for
 * that same folder.
 */
package com.seldevex.app.ui.mine.activity.attendancephoto

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.otaliastudios.cameraview.CameraView
import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityTakePictureBinding
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.CompressBitmapHelper
import com.seldevex.app.other.util.FileSelectUtils
import com.seldevex.app.other.util.FileUtil
import com.seldevex.app.other.util.ImageUtil
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.expend.activity.BaseCameraViewActivity
import java.io.File

@Suppress("MemberVisibilityCanBePrivate", "PrivatePropertyName", "unused")
class TakePictureActivity : BaseCameraViewActivity<ActivityTakePictureBinding>() {
    /**
     * Hands the layout resource id to the base class.
     */
    override fun onCreate(): Int {
        return R.layout.activity_take_picture
    }

    companion object {
        //请求选择图片的请求码
        private const val PICK_IMAGE_REQUEST = 101

        //图片文件最大不超过2.5MB
        const val IMAGE_FILE_MAX_SIZE: Long = 2621440L
        /**
         * 1000 × 60 × 60 × 6 = 21,600,000 milliseconds.
         */
        private const val VALID_PIC_DATE = 1000 * 60 * 60 * 6L // 这里设置有效时间6个小时，指定时间之前的照片都删除

        /**
         * 清除缓存文件
         */
        fun clearCache() {
            // Passes the cache folder and the six-hour span to FileUtil.clearDir.
            FileUtil.clearDir(getCacheFolder(), VALID_PIC_DATE)
        }

        /**
         * 获取用来保存文件的文件夹
         */
        private fun getCacheFolder(): File {
            // Shared by clearCache and the compress helper, so cleanup targets the folder that
            // photos are written to.
            val folder = File(AppContext.context.cacheDir, "attendancePhotos")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder
        }
    }

    override fun initData() {}

    override fun initView() {}

    override fun initListener() {
        // One listener serves all six buttons and picks the action by comparing the clicked view
        // with each binding view.
        val listener = View.OnClickListener { view ->
            val viewBinding = dataBinding
            if (view == viewBinding.ibChangeCamera) {
                toggleCamera()
            } else if (view == viewBinding.btnCancel) {
                cancelFinish()
            } else if (view == viewBinding.btnConfirm) {
                // Confirm is filtered through isSingleClick, so a quick second tap does not call
                // savePicture again.
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    savePicture(false)
                }
            } else if (view == viewBinding.ibTakePicture) {
                capturePicture()
            } else if (view == viewBinding.btnReTakePicture) {
                //重拍
                setTookPicture(false)
            } else if (view == viewBinding.btnPhotoAlbum) {
                //相册
                val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // The picked image comes back in onActivityResult under this same request code.
                startActivityForResult(photoPickerIntent, PICK_IMAGE_REQUEST)
            }
        }
        dataBinding.apply {
            ibChangeCamera.setOnClickListener(listener)
            btnCancel.setOnClickListener(listener)
            btnConfirm.setOnClickListener(listener)
            ibTakePicture.setOnClickListener(listener)
            btnReTakePicture.setOnClickListener(listener)
            btnPhotoAlbum.setOnClickListener(listener)
        }
    }

    override fun getRootView(): View? {
        return findViewById(R.id.root_view)
    }

    override val cameraView: CameraView
        get() = dataBinding.cvCameraView

    override val picturePreview: ImageView
        get() = dataBinding.ivPreview

    /**
     * true shows retake and confirm and hides the shutter and camera switch, and false does the
     * reverse.
     */
    override fun onTakeStateChange(isPreview: Boolean) {
        dataBinding.apply {
            btnReTakePicture.visibility = if (isPreview) View.VISIBLE else View.GONE
            btnConfirm.visibility = if (isPreview) View.VISIBLE else View.GONE
            ibTakePicture.visibility = if (isPreview) View.GONE else View.VISIBLE
            ibChangeCamera.visibility = if (isPreview) View.GONE else View.VISIBLE
        }
    }

    private var mCompressBitmapHelper: CompressBitmapHelper? = null
    /**
     * Built on first access and reused for the rest of this activity instance.
     */
    override val compressBitmapHelper: CompressBitmapHelper
        get() {
            if (mCompressBitmapHelper == null) {
                mCompressBitmapHelper = CompressBitmapHelper(getCacheFolder(), IMAGE_FILE_MAX_SIZE)
            }
            return mCompressBitmapHelper!!
        }

    override fun onResume() {
        super.onResume()
        // The camera is opened again on every resume, including the return from the gallery
        // picker.
        openCamera()
    }

    /**
     * Both a saved capture and a gallery pick end here, returning the path under "file_path" and
     * closing the screen.
     */
    override fun onSavePictureResult(file: File, vararg parameter: Any) {
        val data = Intent()
        data.putExtra("file_path", file.absolutePath)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Saves a mutable copy made with the source bitmap's own config.
     */
    override fun getToSaveLocalBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(bitmap.config, true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //此时查看结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST && data != null) {
                //相册选中后的处理
                val pic = data.data
                // Turns the returned content URI into a file path.
                val picFilePath = FileSelectUtils.getFileAbsolutePath(this, pic)
                val picFile = File(picFilePath)
                // A non-JPEG pick shows a toast and leaves the screen open.
                if (!ImageUtil.isJPEG(picFile)) {
                    showToast("请上传jpg、jpeg文件格式的照片")
                    return
                }
                // The gallery file is returned as-is, without compression or a copy into the cache
                // folder.
                onSavePictureResult(picFile)
            }
        }
    }
}
