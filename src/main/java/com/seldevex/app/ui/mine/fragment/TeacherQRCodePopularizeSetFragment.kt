/*
 * Builds a promotional QR-code poster from remark text, an optional cropped image and a validity
 * period in days, then asks the shared view model to create it. Tapping the upload area requests
 * storage permissions, opens the system picker with request code 5002, and hands the picked image
 * to UCrop; once the view model publishes `resultUri`, the preview is shown and the Uri and
 * decoded bitmap are kept. The create button fills `acquireQRCodeRequestBean` and opens a
 * confirmation dialog, whose callback either uploads the image or creates the code directly. An
 * upload that yields a non-empty `imgOssUrl` triggers creation, and a non-null `createQrCodeBean`
 * opens the result screen and finishes the activity.
 */
package com.seldevex.app.ui.mine.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tamsiree.rxkit.RxPhotoTool
import com.tbruyelle.rxpermissions2.RxPermissions
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentTeacherQrCodePopularizeSettingBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.app.ui.mine.widget.QrCodeCreateAffirmDialogFragment
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.FileUtil
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.ToastUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class TeacherQRCodePopularizeSetFragment :
    AppBaseFragment<TeacherShareViewModel, FragmentTeacherQrCodePopularizeSettingBinding>(),
    View.OnClickListener,
    QrCodeCreateAffirmDialogFragment.OnClickButton {

    /**
     * Obtained with Koin's `sharedViewModel`, so this instance is scoped to the host activity and
     * its request bean and LiveData are shared with other fragments of that activity.
     */
    private val teacherShareViewModel by sharedViewModel<TeacherShareViewModel>()

    private lateinit var qrCodeCreateAffirmDialogFragment: QrCodeCreateAffirmDialogFragment

    /**
     * These two fields are set together in `roadImageView` and cleared together by the delete
     * button. `createQrCodeAffirm` uploads only when both are non-null.
     */
    private var resultUri: Uri? = null
    private var resultBitmap: Bitmap? = null

    override fun onCreate() = R.layout.fragment_teacher_qr_code_popularize_setting

    /**
     * Returning the shared instance makes the base class's `viewModel` the same object used
     * throughout this fragment.
     */
    override fun initViewModel() = teacherShareViewModel

    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun getDefaultStateContentView(): View = dataBinding.llContent

    /**
     * 初始化视图
     */
    override fun initView() {
        val view = mRootView ?: return
        initViews(view)
        dataBinding.edtQrCodeRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Replaces the text with its filtered form only when filtering changed it. The
            // `setText` call re-enters this watcher, but on that pass the text already equals its
            // filtered form, so it does not loop. For example, "ab#c" becomes "abc" with the
            // cursor at 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable = dataBinding.edtQrCodeRemark.text.toString()
                val str = stringFilter(editable)
                if (editable != str) {
                    dataBinding.edtQrCodeRemark.setText(str)
                    //光标置最后
                    dataBinding.edtQrCodeRemark.setSelection(str.length)
                }
            }

            // Sets the create button to its enabled-looking background only for non-blank text,
            // and mirrors the text into the poster preview. Because the filter removes spaces, the
            // counter shows the filtered length: "hello" displays "5/39".
            override fun afterTextChanged(s: Editable?) {
                if (dataBinding.edtQrCodeRemark.text.toString().trim().isNotEmpty()) {
                    dataBinding.tvCreatePoster.setBackgroundResource(R.drawable.bg_change_9dd1a7_to_70c28e_left_18dp)
                } else {
                    dataBinding.tvCreatePoster.setBackgroundResource(R.drawable.bg_change_9dd1a7_to_70c28e_left_18dp_unable)
                }
                dataBinding.tvQrEditResidueTextNum.text =
                    dataBinding.edtQrCodeRemark.text.toString().length.toString() + "/39"
                dataBinding.tvQrShowText.text = dataBinding.edtQrCodeRemark.text
            }

        })
    }


    private fun initViews(view: View) {
    }


    /**
     * 执行初始化事件
     */
    override fun initListener() {
        dataBinding.llUploadingPicture.setOnClickListener(this)
        dataBinding.tvCreatePoster.setOnClickListener(this)
        dataBinding.ivChooseImgDel.setOnClickListener(this)
    }

    /**
     * 事件处理
     */
    override fun handleEvent(eventObject: EventObject) {

    }

    /**
     * 第一次初始化数据、网络请求
     */
    override fun initData() {

        // Starts fetching the teacher data and the validity period; the observers registered below
        // consume the results.
        viewModel.getTeacherInformation()//获取信息

        viewModel.getInDate()
        // The dialog is created once here and registered with this fragment as its button
        // callback. `onClick` uses this `lateinit` field, so `initData` must run before the create
        // button is tapped.
        qrCodeCreateAffirmDialogFragment = QrCodeCreateAffirmDialogFragment()
        qrCodeCreateAffirmDialogFragment.setonClickButton(this)
        viewModel.resultUri.observe(this, Observer {
            it?.let {
                dataBinding.ivChooseImg.visibility = View.INVISIBLE
                dataBinding.ivChooseImgDel.visibility = View.VISIBLE
                dataBinding.tvChoosePicTips.text = "重新选择"
                //选择成功加载图片
                roadImageView(it, dataBinding.ivPosterPreviewMap)
            }
        })

        // The delete button sets this to "", which is filtered out here, so creation only follows
        // a real upload result.
        viewModel.imgOssUrl.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                viewModel.createQrCode()
            }
        })

        // When the server supplies a period, the editable field is hidden and "N天" is shown
        // instead. `onClick` later parses that text back into a number.
        viewModel.inDate.observe(this, Observer {
            it?.let {
                dataBinding.tvDayNumTips.visibility = View.VISIBLE
                dataBinding.edtInDate.visibility = View.GONE
                dataBinding.tvInDate.visibility = View.VISIBLE
                dataBinding.tvInDate.text = "${it}天"
            }
        })

        // Any creation message ends the loading state started in `createQrCodeAffirm`.
        viewModel.createHint.observe(this, Observer {
            it?.let {
                hideLoadingDialog()
                showCustomToast(this, it)
            }
        })

        // Navigation needs the activity; if it is gone, the observer returns without navigating or
        // finishing.
        viewModel.createQrCodeBean.observe(this, Observer {
            it?.let {
                val activity = lifecycleActivity ?: return@Observer
                viewModel.createQrCodeBean.value?.let { it2 ->
                    StartActivityUtil.startTeacherShareResultActivity(
                        activity,
                        it2
                    )
                }
                activity.finish()
            }

        })

        viewModel.qrCode.observe(this, Observer {
            it?.let {
                dataBinding.tvQrReferralCode.text = it
            }
        })
    }


    /**
     * 按钮监听回调
     */
    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view with each bound view.
        when (v) {
            dataBinding.llUploadingPicture -> {
                requestPermissions()
            }
            // Resets the picture to the default state and drops the stored Uri and bitmap, so the
            // next confirmation skips the upload.
            dataBinding.ivChooseImgDel -> {
                viewModel.imgOssUrl.value = ""
                dataBinding.ivChooseImgDel.visibility = View.GONE
                dataBinding.ivChooseImg.visibility = View.VISIBLE
                dataBinding.ivPosterPreviewMap.setImageResource(R.mipmap.img_default_promocodeimg)
                dataBinding.tvChoosePicTips.text = "去选择照片"
                resultBitmap = null
                resultUri = null
            }
            dataBinding.tvCreatePoster -> {
                val title = dataBinding.edtQrCodeRemark.text.toString().trim()
                if (title.isEmpty()) {
                    showCustomToast(this, "请输入文案")
                    return
                } else {

                    //天数
                    if (!dataBinding.edtInDate.text.isNullOrEmpty()) {
                        viewModel.acquireQRCodeRequestBean.value?.durationTime =
                            dataBinding.edtInDate.text.toString().toInt()
                    } else {
                        val s = dataBinding.tvInDate.text.toString()
                        if (s.isEmpty()) {
                            showCustomToast(this, "请输入有效期")
                            return
                        }
                        // Strips the unit suffix before parsing, so "30天" gives a `durationTime`
                        // of 30.
                        viewModel.acquireQRCodeRequestBean.value?.durationTime =
                            dataBinding.tvInDate.text.toString()
                                .replace("天", "").toInt()
                    }
                    //文案
                    viewModel.acquireQRCodeRequestBean.value?.content =
                        dataBinding.edtQrCodeRemark.text.toString()

                    // Nothing is sent here; the request continues only when the dialog calls back
                    // `createQrCodeAffirm`.
                    lifecycleActivity?.supportFragmentManager?.let {
                        qrCodeCreateAffirmDialogFragment.safeShow(it, "")
                    }

                }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun upLoadImg(uri: Uri, bitmap: Bitmap) {
        // On Android Q and later, the bitmap is saved to a gallery file. On earlier versions, the
        // file is resolved from the Uri's real path.
        val file: File? =
            if (FileUtil.isAndroidQ()) {
                FileUtil.saveImageGalleryFile(lifecycleActivity, bitmap)
            } else {
                File(FileUtil.getRealPathFromUriAboveApi19(lifecycleActivity, uri))
            }
        file?.let {
            // Sends the file as a multipart part named "img" with an image/jpeg body, keeping the
            // file's own name.
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file)
            val body =
                MultipartBody.Part.createFormData(
                    "img",
                    it.name,
                    requestFile
                )
            viewModel.upLoadImg(body)
        } ?: run {
            // 如果file是null
            LogUtils.e("上传图片为空")
            hideLoadingDialog()
            showCustomToast(this, "上传图片失败")
        }
    }


    /**
     * Opens the picker only when the permission request emits `granted`; otherwise it shows a
     * toast.
     */
    private fun requestPermissions() {
        lifecycleActivity?.let { activity ->
            val rxPermissions = RxPermissions(activity)
            rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    initDialogChooseImage()
                } else {
                    ToastUtils.showShort(
                        activity,
                        "权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用"
                    )
                }
            }
        }

    }

    /**
     * 5002 is the request code used by `initDialogChooseImage`; a successful pick goes straight to
     * cropping.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.lifecycleActivity ?: return
        when (requestCode) {
            5002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(data!!.data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initUCrop(uri: Uri?) {
        val activity = lifecycleActivity ?: return
        // Names the crop output by timestamp in the cache directory, e.g. "yyyyMMdd_HHmmss.jpeg",
        // so crops made in different seconds do not overwrite each other.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val date = Date(System.currentTimeMillis())
        val imgName = simpleDateFormat.format(date)
        val destinationUri = Uri.fromFile(File(activity.cacheDir, "$imgName.jpeg"))
        val uCropOptionsString = UCrop.Options()
        uCropOptionsString.setAllowedGestures(
            UCropActivity.SCALE, UCropActivity.ROTATE,
            UCropActivity.ALL
        ) // 设置缩放，旋转，滑动
        uCropOptionsString.setMaxScaleMultiplier(5.0f)
        uCropOptionsString.setImageToCropBoundsAnimDuration(666)
        uCropOptionsString.setCircleDimmedLayer(false) //设置是否为圆形
        uCropOptionsString.setShowCropFrame(true)
        // Forces a square crop with output no larger than 1000×1000, started from the activity.
        UCrop.of(uri!!, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .withOptions(uCropOptionsString)
            .start(activity)
    }

    // 选择完成后加载到图片控件上
    private fun roadImageView(uri: Uri?, imageView: ImageView?): File {

        val options = RequestOptions()
            .placeholder(R.mipmap.img_default_promocodeimg)
            .error(R.mipmap.img_default_promocodeimg)
            .transform(CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // Loads the image into the target view only while an activity is attached.
        lifecycleActivity?.let {
            Glide.with(it)
                .load(uri)
                .into(imageView!!)
        }
        dataBinding.tvSetImgTips.visibility = View.INVISIBLE

        // Decodes the full bitmap through a read-only file descriptor and closes it before storing
        // the Uri and bitmap for the upload.
        uri?.let {
            val parcelFileDescriptor =
                lifecycleActivity?.contentResolver?.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
            resultUri = uri
            resultBitmap = image
        }

        return File(RxPhotoTool.getImageAbsolutePath(lifecycleActivity, uri))
    }

    //选择本地图片
    private fun initDialogChooseImage() {
        val openAlbumIntent = Intent()
        openAlbumIntent.type = "image/*"
        openAlbumIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(openAlbumIntent, 5002)
    }

    /**
     * Called by the confirmation dialog. The loading dialog shown here is hidden by the
     * `createHint` observer or by the upload failure path.
     */
    override fun createQrCodeAffirm() {
        showLoadingDialog()
        if (resultUri != null && resultBitmap != null) {
            upLoadImg(resultUri!!, resultBitmap!!)
        } else {
            viewModel.createQrCode()
        }
    }


    /**
     * 过滤特殊字符
     */
    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String): String {
        // The character class keeps only ASCII letters, digits, '@', '_', '.' and CJK ideographs
        // U+4E00–U+9FA5, so "a b-c@1" becomes "abc@1".
        val regEx = "[^a-zA-Z0-9@_.\u4E00-\u9FA5]" //只允许输入汉字、字母、数字、@、下划线以及点
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        val after = m.replaceAll("") //前面对字符中的非法字符进行监控，进行替换
        // Trimming is defensive, since spaces were already removed by the pattern.
        return after.trim()
    }


    /**
     * 释放
     */
    override fun release() {

    }

    /**
     * 暴露给外部的刷新接口
     */
    override fun refreshLoad() {

    }

    /**
     * 懒加载数据
     */
    override fun lazyLoad() {

    }

    /**
     * 在这个界面实例化 Fragment
     */
    companion object {

        /**
         * Creates a new instance with no arguments; all state comes from the shared view model.
         */
        fun newInstance() = TeacherQRCodePopularizeSetFragment()
    }
}
