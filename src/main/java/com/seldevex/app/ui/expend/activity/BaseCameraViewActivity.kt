/*
 * Base for screens that take one still photo, show it for review and save it compressed.
 * openCamera asks for permission. On success it sets up the CameraView once, opens it and starts
 * an idle timer. A snapshot goes through onPictureTaken into a bitmap sized to the preview, and
 * the bitmap callback stores it and switches to review. setTookPicture is the one switch between
 * modes: it keeps the flag as a tag on the CameraView and closes the camera for review or reopens
 * it for live. savePicture hands the bitmap to the subclass's compressor and checks the file
 * before calling onSavePictureResult.
 */
package com.seldevex.app.ui.expend.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.size.SizeSelectors
import com.seldevex.app.R
import com.seldevex.app.other.util.CompressBitmapHelper
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.requestPermissionFragment
import com.seldevex.app.other.util.postLogcatException
import com.seldevex.app.other.util.postThrowableLogD
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.base.base.BaseNoModelActivity
import java.io.File
import java.lang.ref.WeakReference

/**
 * 5 * 60 * 1000 = 300000 ms of no touch-down before the screen closes itself.
 */
private const val PAGE_OPERATION_TIMEOUT = 5 * 60 * 1000L // 5 minute

abstract class BaseCameraViewActivity<DB : ViewDataBinding> : BaseNoModelActivity<DB>() {

    /**
     * Created on the first permission grant; before that, touches reset nothing.
     */
    private var mTimeoutRunnable: TimeoutRunnable? = null

    override fun getNeedAttachWatermarkView(): Boolean = false

    /**
     * Counts as taken only while at least STARTED, so after onStop tryFinish finishes instead of
     * going back to live mode.
     */
    protected fun isTookPicture(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                && cameraView.getTag(R.id.id_camera_is_took_picture) != null
    }

    /**
     * Tells the subclass first, clears the preview image when leaving review, then stores a
     * non-null tag for taken or null for live, and closes or opens the camera to match.
     */
    protected fun setTookPicture(value: Boolean) {
        onTakeStateChange(value)
        picturePreview?.let {
            if (!value) {
                it.setImageDrawable(null)
            }
            it.isVisible = value
        }
        cameraView.apply {
            setTag(R.id.id_camera_is_took_picture, if (value) "" else null)
            if (value && isOpened) {
                close()
            } else if (!value && !isOpened) {
                open()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that system back goes through tryFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = tryFinish()
        })
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        cameraView.close()
    }

    // 操作用户界面统一嵌套时间判断
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN restarts the countdown, so each gesture counts once.
            mTimeoutRunnable?.resetTimeoutRunnable()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPicBitmap = null
        cameraView.destroy()
        // Cancelled here so a pending timeout cannot act on a destroyed activity.
        mTimeoutRunnable?.cancel()
        mTimeoutRunnable = null
    }

    override fun onBackPressed() {
        super.onSupportBackPressed()
    }

    protected fun tryFinish() {
        if (isTookPicture()) {
            setTookPicture(false)
        } else {
            cancelFinish()
        }
    }

    protected fun cancelFinish() {
        setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    protected fun toggleCamera() {
        // Facing is not changed while a picture or video is being captured.
        if (!cameraView.isTakingPicture && !cameraView.isTakingVideo) {
            cameraView.toggleFacing()
        }
    }

    protected fun capturePicture() {
        if (!cameraView.isTakingPicture) {
            // The snapshot result comes back through the listener added in initCameraView.
            cameraView.takePictureSnapshot()
        }
    }

    protected fun openCamera() {
        requestPermissionFragment.request(
            RequestPermissionData(
                getString(R.string.clock_take_photo_request_camera_permission),
                PermissionType.CAMERA
            ),
            true,
            {
                // Denial closes the screen as cancelled.
                cancelFinish()
            },
            {
                onRequestCameraPermissionSuccess()
            }
        )
    }

    /**
     * Hook for changing the bitmap before it is saved; by default it is saved as is.
     */
    protected open fun getToSaveLocalBitmap(bitmap: Bitmap): Bitmap {
        return bitmap
    }

    protected open fun onTakePictureResult(bitmap: Bitmap?) {
        // Bitmap may be null; it is stored anyway, and savePicture then just returns to the live
        // camera.
        mPicBitmap = bitmap
        setTookPicture(true)
        picturePreview?.setImageBitmap(bitmap)
    }

    private var mPicBitmap: Bitmap? = null

    protected fun savePicture(vararg parameter: Any) {
        // The bitmap is taken and cleared before saving, so a second confirm finds null and goes
        // back to live mode instead of saving twice.
        val captureBitmap = mPicBitmap
        mPicBitmap = null
        if (captureBitmap == null) {
            setTookPicture(false)
        } else {
            compressBitmapHelper.save(getToSaveLocalBitmap(captureBitmap)) {
                onSaveFileResult(it, *parameter)
            }
        }
    }

    private fun onSaveFileResult(result: File?, vararg parameter: Any) {
        // Accepts only an existing regular file longer than 0 bytes; otherwise it returns to the
        // live camera, shows a toast and, if a File was given, logs its path, existence and
        // length.
        if (result == null || !result.exists() || !result.isFile || result.length() <= 0) {
            setTookPicture(false)
            showCenterToast(R.string.class_1v1_student_consume_save_location_fail)
            result?.run {
                postThrowableLogD(
                    BaseCameraViewActivity::class,
                    "file:${absoluteFile}, exists:${exists()}, length:${length()}"
                )
                postLogcatException(IllegalStateException("save watermark photo file fail"))
            }
        } else {
            onSavePictureResult(result, *parameter)
        }
    }

    private fun onRequestCameraPermissionSuccess() {
        cameraView.apply {
            initCameraView(this)
            if (!isOpened) {
                open()
            }
        }
        // Created once; its init schedules the first timeout.
        if (mTimeoutRunnable == null) {
            mTimeoutRunnable = TimeoutRunnable(this)
        }
    }

    private fun onTakenPicture(result: PictureResult) {
        // Bitmap is sized to the preview ImageView when there is one, otherwise to the camera
        // view.
        val view = picturePreview ?: cameraView
        result.toBitmap(
            view.width,
            view.height,
            BitmapResultCallback(this@BaseCameraViewActivity)
        )
    }

    private fun initCameraView(cameraView: CameraView) {
        // The tag guard keeps the listener from being added again when permission is granted on
        // later starts.
        if (cameraView.getTag(R.id.id_camera_init_flag) == null) {
            cameraView.setTag(R.id.id_camera_init_flag, "")
            CameraLogger.setLogLevel(CameraLogger.LEVEL_ERROR)
            cameraView.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    onTakenPicture(result)
                }

                override fun onCameraOpened(options: CameraOptions) {
                    // Every camera open resets the screen to live mode.
                    setTookPicture(false)
                }
            })
            // Asks for a preview stream at least as wide as the screen in pixels.
            cameraView.setPreviewStreamSize(SizeSelectors.minWidth(cameraView.resources.displayMetrics.widthPixels))
        }
    }

    protected abstract val cameraView: CameraView

    protected abstract val picturePreview: ImageView?

    protected abstract val compressBitmapHelper: CompressBitmapHelper

    protected abstract fun onTakeStateChange(isPreview: Boolean)

    protected abstract fun onSavePictureResult(file: File, vararg parameter: Any)

    /**
     * Holds the activity weakly so a pending conversion does not keep it alive; the result is
     * dropped if the activity is finishing or destroyed.
     */
    private class BitmapResultCallback(act: BaseCameraViewActivity<*>) : BitmapCallback {

        private val weakAct = WeakReference(act)

        override fun onBitmapReady(bitmap: Bitmap?) {
            weakAct.get()?.run {
                if (!isFinishing && !isDestroyed) {
                    onTakePictureResult(bitmap)
                }
            }
        }
    }

    private class TimeoutRunnable(act: BaseCameraViewActivity<*>) : Runnable {

        private val weakAct = WeakReference(act)

        init {
            resetTimeoutRunnable()
        }

        override fun run() {
            weakAct.get()?.run {
                if (!isFinishing) {
                    cancelFinish()
                }
            }
        }

        fun resetTimeoutRunnable() {
            // Schedules this runnable on the main thread after PAGE_OPERATION_TIMEOUT through
            // ThreadUtil.runOnMainThreadSingle; when it runs, the screen closes as cancelled
            // unless it is already finishing.
            ThreadUtil.runOnMainThreadSingle(PAGE_OPERATION_TIMEOUT, this)
        }

        fun cancel() {
            ThreadUtil.removeMainThread(this)
        }
    }
}
