/*
 * Displays the outcome of a teacher's share-code request and lets the user share or save it.
 * initData reads a CreateQrCodeBean from the launching Intent, fills the poster previews, text and
 * QR code views, hands the bean to the view model and sets up three fragments in a ViewPager2 that
 * only the radio group can switch. Clicks go through onClick, which starts UMeng ShareAction
 * shares for WeChat, WeChat Moments, QQ or a WeChat mini program, with results reported by
 * shareListener, or saves the current poster to the gallery. Poster bitmaps are captured from
 * views on first use and cached in appBitmap and unAppBitmap, which both returnUmImg and saveImg
 * read and fill.
 */
package com.seldevex.app.ui.mine.activity.share

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.tamsiree.rxfeature.tool.RxQRCode
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityTeacherShareResultBinding
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.mine.fragment.PermissionsAffirmFragment
import com.seldevex.app.ui.mine.fragment.TeacherShareAppResultFragment
import com.seldevex.app.ui.mine.fragment.TeacherShareMiniResultFragment
import com.seldevex.app.ui.mine.fragment.TeacherShareOnlyCodeResultFragment
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.app.ui.mine.widget.LoadBitmapFromViewUntil
import com.seldevex.app.ui.performance.adapter.ViewPager2Adapter
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.FileUtil
import com.seldevex.base.util.GlideUtils
import com.seldevex.base.util.LogUtils
import com.tencent.tauth.Tencent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description : 教师分享二维码 – 结果页
 */
class TeacherShareResultActivity :
    AppBaseActivity<TeacherShareViewModel, ActivityTeacherShareResultBinding>(),
    View.OnClickListener {

    /**
     * Snapshot of clPosterPic, taken the first time a share or save happens while the pager is not
     * on page 0; after that it is reused as is, so later edits to that view are not reflected.
     */
    private var appBitmap: Bitmap? = null
    /**
     * Snapshot of clPosterPic1, used the same way as appBitmap but only while the pager is on page
     * 0.
     */
    private var unAppBitmap: Bitmap? = null

    private var permissionsAffirmFragment: PermissionsAffirmFragment? = null

    private var teacherShareMiniResultFragment: TeacherShareMiniResultFragment? = null
    private var teacherShareAppResultFragment: TeacherShareAppResultFragment? = null
    private var teacherShareOnlyCodeResultFragment: TeacherShareOnlyCodeResultFragment? =
        null

    private lateinit var viewPager2Adapter: ViewPager2Adapter
    /**
     * The insertion order in initData fixes the page indexes (0 mini program, 1 app, 2 code only),
     * and initListener, returnUmImg and saveImg all rely on them.
     */
    private var fmList: ArrayList<Fragment> = ArrayList()

    private val teacherShareViewModel: TeacherShareViewModel by viewModel()

    /**
     * Starts as an empty bean and is replaced by the Intent extra stored under CREATE_CODE_DATA
     * when that extra is present.
     */
    var createQrCodeBean: CreateQrCodeBean = CreateQrCodeBean()

    /**
     * Poster image URL from the bean; while it stays empty, returnMProgram uses a bundled drawable
     * as the mini-program cover.
     */
    private var imgUrl: String = ""
    /**
     * Bean content text; while it stays empty, the mini-program description falls back to the
     * fixed title.
     */
    private var contentString: String = ""

    override fun onCreate(): Int {
        return R.layout.activity_teacher_share_result
    }

    override fun getRootView(): View {
        return dataBinding.clContent
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun initView() {
        dataBinding.tvComplete.setOnClickListener(this)

    }

    override fun initListener() {
        // Maps each radio button to a pager page. The promotion-code page sets the button bar to
        // INVISIBLE rather than GONE, so it keeps its layout space but cannot be tapped.
        dataBinding.rgShare.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rtn_app_share -> {
                    dataBinding.viewPagerTeacherResult.setCurrentItem(1)
                    dataBinding.llTeacherBottom.visibility = View.VISIBLE
                }
                R.id.rtn_mini_program_share -> {
                    dataBinding.viewPagerTeacherResult.setCurrentItem(0)
                    dataBinding.llTeacherBottom.visibility = View.VISIBLE
                }
                R.id.rtn_promotion_code_share -> {
                    dataBinding.viewPagerTeacherResult.setCurrentItem(2)
                    dataBinding.llTeacherBottom.visibility = View.INVISIBLE
                }
                else -> {
                }
            }
        }
        dataBinding.llShareBtn1.setOnClickListener(this)
        dataBinding.llShareBtn2.setOnClickListener(this)
        dataBinding.llShareBtn3.setOnClickListener(this)
        dataBinding.llShareBtn4.setOnClickListener(this)
        dataBinding.llShareBtn5.setOnClickListener(this)
    }

    override fun initData() {
        // Any non-null extra is cast to CreateQrCodeBean, so an extra of another Serializable type
        // would throw ClassCastException.
        var beanData = intent.getSerializableExtra(CREATE_CODE_DATA)
        if (beanData !=null){
            createQrCodeBean = beanData as CreateQrCodeBean
        }
        // createQrCodeBean is non-null, so this block always runs; each field inside is applied
        // only when it is non-null.
        createQrCodeBean?.let {
            it.imgUrl?.let { it1 ->
                imgUrl = it1
                // The same poster image is loaded into both preview views, one for each poster
                // layout.
                GlideUtils.loadMatchParentWidthPicture(
                    this,
                    it1,
                    dataBinding.ivPosterPreviewMap1
                )
                GlideUtils.loadMatchParentWidthPicture(
                    this,
                    it1,
                    dataBinding.ivPosterPreviewMap
                )
            }
            it.content?.let {
                contentString = it
                dataBinding.tvQrShowText.text = it
            }

            it.content?.let {
                dataBinding.tvQrShowText1.text = it
            }

            it.url?.let {
                // Encodes the bean's url as a 600 px QR code, black on white with a 1-unit border
                // and the app icon as the centre logo, and draws it into ivQrCode.
                RxQRCode.builder(it)
                    //二维码背景色
                    .backColor(Color.WHITE)
                    //二维码颜色
                    .codeColor(Color.BLACK)
                    //CodeSide
                    .codeSide(600)
                    //自定义logo
                    .codeLogo(resources.getDrawable(R.mipmap.android_icon))
                    //边框粗细大小
                    .codeBorder(1)
                    .into(dataBinding.ivQrCode)
            }

            // miniUrl is loaded as an image URL by Glide and is not encoded into a QR code here.
            it.miniUrl?.let {
                GlideUtils.loadMatchParentWidthPicture(
                    this,
                    it,
                    dataBinding.ivQrCode1
                )
            }

        }



        // Sets the bean as the view model's createQrCodeBean value after the bean has been fully
        // resolved from the Intent.
        viewModel.createQrCodeBean.value = createQrCodeBean




        teacherShareAppResultFragment = TeacherShareAppResultFragment.newInstance()
        teacherShareMiniResultFragment = TeacherShareMiniResultFragment.newInstance()
        teacherShareOnlyCodeResultFragment = TeacherShareOnlyCodeResultFragment.newInstance()

        fmList.add(teacherShareMiniResultFragment!!)
        fmList.add(teacherShareAppResultFragment!!)
        fmList.add(teacherShareOnlyCodeResultFragment!!)

        viewPager2Adapter = ViewPager2Adapter(this, fmList)
        dataBinding.viewPagerTeacherResult.adapter = viewPager2Adapter
        // Swiping is turned off so that the page can only change through the radio group, which
        // keeps the bottom bar's visibility matched to the page.
        dataBinding.viewPagerTeacherResult.isUserInputEnabled = false
    }

    override fun initViewModel(): TeacherShareViewModel {

        return teacherShareViewModel
    }

    /**
     * Callbacks for every ShareAction started here: success and cancel each show a toast, and
     * errors are logged and followed by a retry toast.
     */
    private val shareListener = object : UMShareListener {

        override fun onStart(platform: SHARE_MEDIA) {
            LogUtils.e("调用开始")

        }
        override fun onResult(platform: SHARE_MEDIA) {
            showCustomToast(this@TeacherShareResultActivity, "分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            LogUtils.e(t.toString())
            showCustomToast(this@TeacherShareResultActivity, "请重试")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            showCustomToast(this@TeacherShareResultActivity, "分享取消")


        }
    }

    /**
     * Forwards activity results to UMShareAPI so that the share SDK receives the results of the
     * screens it opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**回调判断*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v == dataBinding.tvComplete) {
            finish()
        } else if (v == dataBinding.llShareBtn1) {
            // On API 23 and above, storage permission is requested with code 123. The request is
            // asynchronous, so the share below starts right away without waiting for the user's
            // answer.
            if (Build.VERSION.SDK_INT >= 23) {
                val mPermissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this, mPermissionList, 123)
            }
            // If building or starting the share throws, the exception is caught and a toast asks
            // the user to enable permissions.
            try {
                val shareAction = ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(returnUmImg())
                    .setCallback(shareListener)
                shareAction.share()
            } catch (e: Exception) {
                showToast(this, "开启失败，请开启对应权限")
            }

        } else if (v == dataBinding.llShareBtn2) {
            if (Build.VERSION.SDK_INT >= 23) {
                val mPermissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this, mPermissionList, 123)
            }
            try {

                val shareAction = ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(returnUmImg())
                    .setCallback(shareListener)
                shareAction.share()
            } catch (e: Exception) {
                showToast(this, "开启失败，请开启对应权限")
            }

        } else if (v == dataBinding.llShareBtn3) {
            // Marks permission as granted for the Tencent SDK before the QQ share is built.
            Tencent.setIsPermissionGranted(true)
            if (Build.VERSION.SDK_INT >= 23) {
                val mPermissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this, mPermissionList, 123)
            }
            try {
                val shareAction = ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(returnUmImg())
                    .setCallback(shareListener)
                shareAction.share()
            } catch (e: Exception) {
                showToast(this, "开启失败，请开启对应权限")
            }

        } else if (v == dataBinding.llShareBtn4) {
            try {
                // Uses the bean's poster URL, or the default drawable, as the cover image of the
                // mini-program card.
                val image = returnMProgram()
                // 兼容低版本的网页链接
                val miniProgram =
                    UMMin("pages/index/index")
                //小程序消息封面图片
                miniProgram.thumb = image
                // 小程序消息title
                miniProgram.title = "示例教育营业厅"
                //小程序消息描述
                if (contentString.isEmpty()) {
                    miniProgram.description = "示例教育营业厅"
                } else {
                    miniProgram.description = contentString
                }
                //小程序原始id
                miniProgram.setUserName("MINI_PROGRAM_ID_PLACEHOLDER")
                // The mini-program card is sent on the WEIXIN platform with the UMMin media, which
                // opens the pages/index/index path.
                val shareAction = ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(miniProgram)
                    .setCallback(shareListener)
                shareAction.share()
            } catch (e: Exception) {
                showToast(this, "开启失败，请开启对应权限")
            }

        } else if (v == dataBinding.llShareBtn5) {
            try {
                // Requests storage permission with an explanatory tip. Only after the grant does
                // the callback run, and it shows the saved toast before saveImg actually writes
                // the file.
                getRequestPermissionFragment(this).request(
                    RequestPermissionData(
                        getString(R.string.permission_save_share_to_gallery_tip),
                        *arrayOf(
                            PermissionType.STORAGE
                        )
                    )
                ) {
                    showCustomToast(this@TeacherShareResultActivity, "已保存到相册")
                    saveImg()
                }
            } catch (e: Exception) {
                showToast(this, "开启失败，请开启对应权限")
            }

        }
    }

    /**
     * Chooses the poster by current page (page 0 uses clPosterPic1, any other page uses
     * clPosterPic), captures and caches it if needed, and wraps it with a thumbnail scaled down
     * from the same bitmap.
     */
    private fun returnUmImg():UMImage{
        var bitmap: Bitmap? = null
        var umImage : UMImage
        if (dataBinding.viewPagerTeacherResult.getCurrentItem() == 0) {
            if (unAppBitmap == null){
                unAppBitmap = LoadBitmapFromViewUntil.loadBitmap(dataBinding.clPosterPic1)
            }
            bitmap = unAppBitmap
            // The UMImage wraps the cached bitmap itself, while the thumbnail below is a separate
            // scaled copy.
            umImage = UMImage(this, unAppBitmap)
        } else {
            if (appBitmap == null){
                appBitmap = LoadBitmapFromViewUntil.loadBitmap(dataBinding.clPosterPic)
            }
            bitmap = appBitmap
            umImage = UMImage(this, appBitmap)
        }


        if (bitmap != null){
            // Each side is a tenth of the poster's. For example, a 1080 x 1920 poster gives a
            // 108 x 192 thumbnail.
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.getWidth() / 10,
                bitmap.getHeight() / 10,
                true
            )
            umImage.setThumb(UMImage(this, bitmap))
        } else {
            // If the view capture returned null, the image is sent without a thumbnail.
            umImage.setThumb(null)
        }


        return umImage
    }
    /**
     * Builds the mini-program cover from the poster URL when one is known, and otherwise from a
     * bundled resource.
     */
    private fun returnMProgram():UMImage{
        return if (imgUrl.isEmpty()) {
            UMImage(this, R.mipmap.img_defaultout_promocodeimg)
        } else {
            UMImage(this, imgUrl)
        }
    }

    /**
     * Uses the same page-to-poster choice and bitmap cache as returnUmImg, so a poster that was
     * shared and then saved is the same bitmap.
     */
    private fun saveImg() {
        if (dataBinding.viewPagerTeacherResult.getCurrentItem() == 0) {
            if (unAppBitmap == null){
                unAppBitmap = LoadBitmapFromViewUntil.loadBitmap(dataBinding.clPosterPic1)
            }
            // The file name is the current time in milliseconds, so saves made at different
            // moments get different names.
            FileUtil.saveBitmap(this@TeacherShareResultActivity, unAppBitmap, System.currentTimeMillis().toString())
        } else {
            if (appBitmap == null){
                appBitmap = LoadBitmapFromViewUntil.loadBitmap(dataBinding.clPosterPic)
            }
            FileUtil.saveBitmap(this@TeacherShareResultActivity, appBitmap, System.currentTimeMillis().toString())
        }
    }

    companion object{
        /**
         * Intent extra key under which callers pass the CreateQrCodeBean read by initData.
         */
        const val CREATE_CODE_DATA: String = "CREATE_CODE_DATA"

    }


}
