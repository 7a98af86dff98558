/*
 * Hosts a promotion-code setup flow in a ViewPager2 that the user cannot swipe, with pages taken
 * from fmList in the order they are added. When the intent's data URI matches the app's
 * referral-code share link, the activity builds an AcquireQRCodeRequestBean from the URI's query
 * parameters and publishes it to the view model. It then shows only the popularize-settings
 * fragment. Otherwise the course-setting fragment is page 0, the popularize fragment is page 1,
 * and changeViewPager moves forward between them. Back steps from page 1 to page 0 before it
 * finishes the activity, and UCrop crop results are written to the view model's resultUri.
 */
package com.seldevex.app.ui.mine.activity.share

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityAppendTeacherShareBinding
import com.seldevex.app.model.data.AcquireQRCodeRequestBean
import com.seldevex.app.model.data.SetQrConditionInitBean
import com.seldevex.app.ui.mine.fragment.TeacherQRCodeCourseSettingFragment
import com.seldevex.app.ui.mine.fragment.TeacherQRCodePopularizeSetFragment
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.app.ui.performance.adapter.ViewPager2Adapter
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import com.yalantis.ucrop.UCrop

import org.koin.androidx.viewmodel.ext.android.viewModel

class AppendTeacherShareActivity : AppBaseActivity<TeacherShareViewModel, ActivityAppendTeacherShareBinding>(),View.OnClickListener,
    BaseBindingAdapter.OnItemClickerListener{

    /**
     * Koin supplies this instance, and initViewModel hands it to the base class.
     */
    private val teacherShareViewModel by viewModel<TeacherShareViewModel>()
    private var resultUri:Uri? = null
    private lateinit var ivTitleLeft: android.widget.ImageView
    private lateinit var ctvTitleLeft: com.seldevex.app.other.widget.font.CustomTextView
    private lateinit var llTitleLeft: android.widget.LinearLayout
    private lateinit var llStatusBar: android.widget.LinearLayout
    private lateinit var ivTitleRight: android.widget.ImageView
    private lateinit var tvTitleRight: com.seldevex.app.other.widget.font.CustomTextView
    private lateinit var llTitleRight: android.widget.LinearLayout
    private lateinit var ctvTitleName: com.seldevex.app.other.widget.font.CustomTextView
    private lateinit var llTitleName: android.widget.LinearLayout
    private lateinit var rlTitleBar: android.widget.RelativeLayout
    private lateinit var llContent: android.widget.LinearLayout

    override fun getRootView()= dataBinding.llContent

    /**
     * Uses toString, so a String message is shown exactly as given, and any other object shows its
     * own text.
     */
    override fun showError(obj: Any)= showCustomToast(obj.toString())

    private lateinit var viewPager2Adapter: ViewPager2Adapter //页面适配器

    private lateinit var  teacherQRCodeCourseSettingFragment: TeacherQRCodeCourseSettingFragment
    private lateinit var  teacherQRCodePopularizeSetFragment: TeacherQRCodePopularizeSetFragment

    private var referralCode:String = ""

    /**
     * Page indices follow insertion order: [popularize] for a share link, or [course setting,
     * popularize] otherwise, so popularize is index 0 or 1.
     */
    private val fmList: MutableList<Fragment> = mutableListOf()
    private var acquireQRCodeRequestBean: AcquireQRCodeRequestBean?=null
    private var setQrConditionInitBean:SetQrConditionInitBean?=null
    override fun initView() {
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleRight = findViewById(R.id.iv_title_right)
        tvTitleRight = findViewById(R.id.tv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        llContent = findViewById(R.id.ll_content)
        TranslucentStatusUtil.initState(this,llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.append_promotion_code)
        //如果有referralCode,则跳到推广设置
        if (isQuickShare()){
            val acquireQRCodeRequest=AcquireQRCodeRequestBean()
            // The non-null assertion relies on isQuickShare having already returned false whenever
            // intent.data is null.
            val data: Uri = intent.data!!
            // The comparison ignores case, so "TRUE" sets the flag. A missing isLive parameter
            // gives null, and a null receiver compared with "true" yields false.
            acquireQRCodeRequest.setLiveFlag(data.getQueryParameter("isLive").equals("true",true))
            // Stays null when the link has no rootId parameter.
            acquireQRCodeRequest.rootId=data.getQueryParameter("rootId")
            viewModel.acquireQRCodeRequestBean.value=acquireQRCodeRequest
            // This sets the same header image that changeViewPager uses, because the first page
            // shown is already the popularize page.
            dataBinding.ivTeacherShareHeadView.setImageResource(R.mipmap.img_flowpath2_addpromocode)
        }else{
            teacherQRCodeCourseSettingFragment = TeacherQRCodeCourseSettingFragment.newInstance()
            fmList.add(teacherQRCodeCourseSettingFragment)
        }
        teacherQRCodePopularizeSetFragment = TeacherQRCodePopularizeSetFragment.newInstance()
        fmList.add(teacherQRCodePopularizeSetFragment)

        viewPager2Adapter = ViewPager2Adapter(this, fmList)
        dataBinding.viewPagerTeacherShare.adapter = viewPager2Adapter
        // With swiping disabled, pages change only through changeViewPager and the back handling
        // in onClick.
        dataBinding.viewPagerTeacherShare.isUserInputEnabled=false
    }

    /**
     * All three parts must match: the scheme and path must equal the string resources, and the
     * host must equal this app's package name. A link with the right scheme and path but another
     * host returns false.
     */
    private fun isQuickShare():Boolean{
        var flag=false
        val data: Uri = intent.data?:return false
        if(data.scheme == getString(R.string.app_share_data_scheme) &&
            data.host == this.packageName && data.path == getString(R.string.app_share_data_path_referral_code)){
            flag=true
        }
        return flag
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }


    override fun initData() {
        // Asks the view model to load the initial QR-condition data once the activity sets up its
        // data.
        viewModel.loadSetQrConditionInitBean()

    }

    override fun onClick(v: View?) {
        when(v){
            llTitleLeft->{
                // Index 1 exists only in the two-page layout. With a single page, currentItem
                // stays 0 and back always finishes.
                if (dataBinding.viewPagerTeacherShare.currentItem==1){
                    dataBinding.viewPagerTeacherShare.currentItem=0
                }else{
                    finish()
                }
            }
        }
    }

    /**
     * Moves to index 1, the popularize page when the course-setting page is present, and swaps the
     * header image to match.
     */
    fun changeViewPager(){
        dataBinding.viewPagerTeacherShare.currentItem=1
        dataBinding.ivTeacherShareHeadView.setImageResource(R.mipmap.img_flowpath2_addpromocode)
    }

    override fun initViewModel()= teacherShareViewModel

    override fun handleEvent(eventObject: EventObject) {
    }
    /**
     * 处理 UCrop 裁剪结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only UCrop's request code is handled here. Results for other request codes fall through
        // to super.
        if (requestCode==UCrop.REQUEST_CROP){
            when(resultCode){
                RESULT_OK->{
                    // The cropped image URI is posted to the view model instead of being held in
                    // this activity's resultUri field.
                    viewModel.resultUri.value= UCrop.getOutput(data!!)
                }
                UCrop.RESULT_ERROR->{
                    // Shows the error's message, or the throwable's own text when the message is
                    // null. Nothing is shown when UCrop returns no error.
                    UCrop.getError(data!!)?.let { showError(it.message ?: it) }
                }
            }
        }
        // Runs for every result, after any UCrop handling, so other result handlers still receive
        // it.
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Returns the layout resource for this screen rather than acting as the platform lifecycle
     * callback.
     */
    override fun onCreate()= R.layout.activity_append_teacher_share

    override fun onListItemClick(v: View, position: Int) {
    }

    /**
     * Returning true reports every long click as consumed.
     */
    override fun onListItemLongClick(v: View, position: Int)=true

}
