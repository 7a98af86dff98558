/*
 * Shows a live camera preview under a watermark layout (time, location, user info) and returns the
 * saved photo to the caller. initView pads the overlay below the status bar, observes user
 * information and starts a one-second clock. initData reads the intent extras, binds them, opens
 * the camera and requests user information. The click listener routes the buttons to the camera
 * base class actions. The overridden hooks draw the overlay onto the captured bitmap, switch the
 * buttons between shooting and preview, and put the saved file into the activity result. mData and
 * mLocation are shared by these steps.
 */
package com.seldevex.app.ui.expend.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import com.otaliastudios.cameraview.CameraView
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityClockTakePhotoBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.model.data.TakePhotoWatermarkData
import com.seldevex.app.model.data.TakePhotoWatermarkResult
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.CompressBitmapHelper
import com.seldevex.app.other.util.FileUtil
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TakePhotoWatermarkActivity :
    BaseCameraViewActivity<ActivityClockTakePhotoBinding>() {

    companion object {
        /**
         * 日期格式
         */
        private const val DATE_FORMAT = "HH:mm yyyy.MM.dd"

        /**
         * 压缩后的图片最大的文件大小
         * 2.5M = 2 * 1024 * 1024 + 0.5 * 1024 * 1024
         */
        const val IMAGE_FILE_MAX_SIZE = 2L * 1024 * 1024 + 512 * 1024

        /**
         * 图片缓存有效期 6小时，单位毫秒
         */
        private const val VALID_PIC_DATE = 6 * 60 * 60 * 1000L


        /**
         * 清理缓存
         */
        fun clearCache() {
            FileUtil.clearDir(getCacheFolder(), VALID_PIC_DATE)
        }

        /**
         * 在应用缓存目录下创建水印图片目录
         */
        private fun getCacheFolder(): File {
            // The folder is created on demand, so clearCache and the compress helper both get the
            // same existing directory.
            val cacheFolder = File(AppContext.context.cacheDir, "watermark")
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs()
            }
            return cacheFolder
        }

        /**
         * 开始时钟
         */
        private fun startClock(act: WeakReference<TakePhotoWatermarkActivity>) {
            // interval ticks off the main thread, so observeOn moves each tick to the main thread
            // before updateTime touches views. The WeakReference keeps the timer from holding the
            // activity, and takeWhile ends the stream at the first tick after the activity is
            // gone, finishing or destroyed.
            Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile {
                    val activity = act.get()
                    return@takeWhile activity != null && !activity.isFinishing && !activity.isDestroyed
                }
                .doOnNext {
                    val activity = act.get()
                    // The activity can be collected between takeWhile and this point, hence the
                    // null-safe call.
                    activity?.updateTime()
                }
                .subscribe()
        }

    }

    /**
     * 获取最新的经纬度位置
     */
    private var mLocation: LocationInfo? = null

    /**
     * 传入的数据信息
     */
    private var mData: TakePhotoWatermarkData? = null


    /**
     * 压缩图片的工具类
     */
    private var mCompressBitmapHelper: CompressBitmapHelper? = null

    /**
     * Both view getters dereference dataBinding with !!, so they are only valid once the binding
     * exists.
     */
    override val cameraView: CameraView get() = dataBinding!!.cvCameraView

    override val picturePreview: ImageView get() = dataBinding!!.ivPreview

    override val compressBitmapHelper: CompressBitmapHelper get() {
        // The helper is built once, with the watermark cache folder and IMAGE_FILE_MAX_SIZE, and
        // is cached in mCompressBitmapHelper for later calls.
        return mCompressBitmapHelper ?: CompressBitmapHelper(getCacheFolder(), IMAGE_FILE_MAX_SIZE)
            .also {
                mCompressBitmapHelper = it
            }
    }

    override fun getToSaveLocalBitmap(source: Bitmap): Bitmap {
        val dataBinding = dataBinding!!
        // A mutable copy is needed because Canvas draws into the bitmap; the source bitmap stays
        // unchanged.
        val sourceCompress = source.copy(source.config, true)
        val canvas = Canvas(sourceCompress)

        val clWatermarkParent = dataBinding.clWatermarkParent

        //适配生成原图的方式
        if (clWatermarkParent.width != sourceCompress.width) {
            // The overlay is scaled on both axes by the width ratio. For example, a 3000 px wide
            // photo under a 1080 px wide layout gives a scale of about 2.78, so the watermark
            // covers the same share of the photo as on screen.
            val scale = sourceCompress.width * 1.0f / clWatermarkParent.width
            //宽度比例
            canvas.scale(scale, scale)
        }
        // Draws the watermark container and its children over the photo, starting at the top-left
        // corner.
        clWatermarkParent.draw(canvas)
        return sourceCompress
    }

    /**
     * 获取根View
     */
    override fun getRootView(): View {
        return findViewById(R.id.root_view)
    }


    /**
     * 获取用户配置信息
     */
    private val configViewModel by lazy { getViewModel<UserConfigurationViewModel>() }

    /**
     * 初始化视图
     */
    override fun initView() {

        //设置沉浸式,修改状态栏高度
        val clWatermarkParent = dataBinding!!.clWatermarkParent.apply {
            // A top padding equal to the status bar height keeps the overlay text from sitting
            // under the status bar.
            val statusBarHeight = RxBarTool.getStatusBarHeight(this@TakePhotoWatermarkActivity)
            setPadding(
                paddingLeft,
                statusBarHeight,
                paddingRight,
                paddingBottom
            )
        }
        configViewModel.userInformation.observe(this) {

            // A Success result with null data leaves the bound teacherInfo as it was. An Error
            // result shows its message, if there is one, and always closes the screen through
            // cancelFinish.
            if (it is HandleResult.Success) {
                // 获取用户的用户信息
                if (it.data != null) {
                    dataBinding!!.teacherInfo = it.data
                }
            }
            if (it is HandleResult.Error) {
                val msg = it.throwable.message
                if (!msg.isNullOrEmpty()) {
                    showCenterToast(msg)
                }
                cancelFinish()
            }

        }

        // The first tick comes one second after the clock starts, which is why initData also calls
        // updateTime directly.
        startClock(WeakReference(this))
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取数据信息
        mData = intent.getParcelableExtra("extra_parcelable")
        // When the "extra_parcelable" extra is missing, the screen closes before the camera is
        // opened or user information is requested.
        mLocation = intent.getParcelableExtra("location")

        if (mData == null) {
            cancelFinish()
            return
        }
        dataBinding!!.apply {
            data = mData
            // With a location, the address and the coordinates are filled into the text, and null
            // coordinates become 0.0. The hints are set in every case and show when no location
            // was passed.
            if (mLocation != null) {
                tvLocationContent.text = mLocation!!.addressInfo
                tvLocation.text = R.string.clock_take_photo_request_permission_location.resString(
                    mLocation!!.longitude ?: 0.0, mLocation!!.latitude ?: 0.0
                )
            }
            tvLocation.hint = R.string.clock_take_photo_request_permission_location.resString(
                0.0, 0.0
            )
            tvLocationContent.setHint(R.string.clock_take_photo_watermark_location_empty)
        }

        openCamera()
        configViewModel.getUserInformation()
        // 更新一次时间
        updateTime()
    }

    /**
     * 初始化监听器
     */
    override fun initListener() {

        // One listener serves all four buttons and dispatches by view identity.
        val clickListener = View.OnClickListener { v ->
            val dataBinding = dataBinding!!
            when (v) {
                dataBinding.ibChangeCamera -> {
                    //切换摄像头
                    toggleCamera()
                }
                dataBinding.btnCancel -> {
                    //取消前置检查
                    tryFinish()
                }
                // A click that isSingleClick reports as not single is dropped, so no second save
                // starts. savePicture gets true only when a location was passed in.
                dataBinding.btnConfirm -> {
                    //点击太快次数太多
                    if (!v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        return@OnClickListener
                    }
                    //确认保存
                    savePicture(mLocation != null)
                }
                dataBinding.ibTakePicture -> {
                    //拍摄图片
                    capturePicture()
                }
            }
        }
        dataBinding!!.apply {
            //切换摄像头
            ibChangeCamera.setOnClickListener(clickListener)
            //取消前置检查
            btnCancel.setOnClickListener(clickListener)
            //确认保存
            btnConfirm.setOnClickListener(clickListener)
            //拍摄图片
            ibTakePicture.setOnClickListener(clickListener)
        }
    }

    /**
     * 当拍照完毕,可以预览/重拍阶段
     * @param isPreview Boolean 当前是否可以预览
     * <true 可以预览图片,等待图片保存  false 尚未拍摄图片,无法保存图片>
     */
    override fun onTakeStateChange(isPreview: Boolean) {
        dataBinding!!.apply {
            // In preview, Cancel becomes Retake and Confirm appears, while the shutter, tip and
            // camera switch are hidden. Outside preview the reverse applies.
            btnCancel.setText(if (isPreview) R.string.common_action_retake else R.string.common_action_cancel)
            btnConfirm.visibility = if (isPreview) View.VISIBLE else View.GONE
            ibTakePicture.visibility = if (isPreview) View.GONE else View.VISIBLE
            tvTakeTip.visibility = if (isPreview) View.GONE else View.VISIBLE
            ibChangeCamera.visibility = if (isPreview) View.GONE else View.VISIBLE
        }
    }

    /**
     * 更新时间
     */
    private fun updateTime() {

        // Once a picture is taken, the clock stops changing the text, so the watermark keeps the
        // time of capture.
        if (isTookPicture()) {
            return
        }

        // Reissue entries wrap the current time in the reissue format string. Otherwise the plain
        // DATE_FORMAT text is shown.
        val reissueSuffix = mData?.run {
            if (isReissue) {
                getString(
                    R.string.clock_take_photo_reissue_suffix_format,
                    Date().format(DATE_FORMAT)
                )
            } else null
        }

        val realDateContent = (reissueSuffix ?: Date().format(DATE_FORMAT))

        val spannableString = SpannableString(realDateContent)
        // Enlarges the text before the first space by 2.5 times. In the plain format, that part is
        // the HH:mm time.
        spannableString.setSpan(
            RelativeSizeSpan(2.5f),
            0, realDateContent.indexOf(" "),//起始位置和末尾
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        dataBinding!!.tvTimeContent.text = spannableString
    }


    /**
     * 当图片保存完毕之后
     */
    override fun onSavePictureResult(result: File, vararg args: Any) {
        val data = mData
        if (data == null) {
            cancelFinish()
            return
        }

        val intent = Intent()
        val path = result.absolutePath
        // The first extra argument is read as a Boolean and returned as pathSmall, together with
        // the absolute path and the original mData.
        val pathSmall = args.first() as Boolean
        intent.putExtra(
            "extra_parcelable",
            TakePhotoWatermarkResult(
                path,
                pathSmall,
                data
            ) as Parcelable
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the layout resource for this screen.
     */
    override fun onCreate(): Int {
        return R.layout.activity_clock_take_photo
    }
}
