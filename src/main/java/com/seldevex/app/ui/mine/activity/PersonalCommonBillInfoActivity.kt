/*
 * Shows the details of one record whose fields all arrive as string extras on the launching
 * Intent. initView looks up the views and sets up the status bar and back button. initData then
 * copies the extras into those views. Because initIntentData writes to lateinit view fields,
 * initView must run before initData, or the first access throws
 * UninitializedPropertyAccessException. One fixed title value switches the screen from showing the
 * content as text to decoding it as a Base64 image.
 */
package com.seldevex.app.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.seldevex.app.R
import com.seldevex.app.databinding.ActivityPersonalCommonBillInfoBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import com.seldevex.base.util.loadUrlOfBase64
import com.seldevex.base.view.support.CircleImageView

class PersonalCommonBillInfoActivity: BaseNoModelActivity<ActivityPersonalCommonBillInfoBinding>() {

    /**
     * Returns the layout resource id to the base class instead of doing lifecycle work.
     */
    override fun onCreate(): Int {
        return R.layout.activity_personal_common_bill_info
    }

    override fun initData() {
        initIntentData(intent)
    }

    //顶部状态栏
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var llContent: LinearLayout

    private lateinit var txtTitle: TextView
    private lateinit var txtContent: TextView
    private lateinit var ivUserHead: CircleImageView
    private lateinit var txtPurpose: TextView
    private lateinit var txtScene: TextView
    private lateinit var txtCollectStatus: TextView

    private lateinit var ctvTitleName: CustomTextView

    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        txtTitle = findViewById(R.id.txt_title)
        txtContent = findViewById(R.id.txt_content)
        llContent = findViewById(R.id.ll_content)
        ivUserHead  = findViewById(R.id.iv_user_head)
        txtPurpose   = findViewById(R.id.txt_purpose)
        txtScene = findViewById(R.id.txt_scene)
        txtCollectStatus = findViewById(R.id.txt_collect_status)

        ctvTitleName = findViewById(R.id.ctv_title_name)
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.rootView)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        llTitleLeft.visibility = View.VISIBLE
        // The title bar text stays blank; the record title is shown through txtTitle instead.
        ctvTitleName.text = ""
        // Tapping the back area just finishes the activity, with no result set.
        llTitleLeft.setOnClickListener {
            finish()
        }
    }

    override fun initListener() {
    }

    override fun getRootView(): View? {
        return dataBinding.rootView
    }

    /**
     * A null Intent returns early and leaves every view in its layout state.
     */
    private fun initIntentData(data: Intent?) {
        if (data == null) {
            return
        }
        // The reads below go through the activity's intent property, so a different Intent passed
        // in is made current first.
        if (intent != data) {
            intent = data
        }
        //标题内容
        val title: String? = intent.getStringExtra("title")
        val content: String? = intent.getStringExtra("content")
        val purpose: String? = intent.getStringExtra("purpose")
        val scene: String? = intent.getStringExtra("scene")
        val collectStatus: String? = intent.getStringExtra("status")
        // Null and empty content both hide the content row; the photo branch below can show it
        // again.
        if (content == null || content.isEmpty()) {
           llContent.visibility = View.GONE
        }
        // The title is formatted into a string resource; with a %s placeholder a missing title
        // would appear as the text "null".
        txtTitle.text = this.resources.getString(R.string.app_personal_common_bill_info_title, title)
        txtContent.text = content
        // For this one title the content is treated as Base64 image data instead of text, and the
        // content row is forced visible even if the check above hid it.
        if ("考勤照片" == title) {//考勤要显示照片
            llContent.visibility = View.VISIBLE
            txtContent.visibility = View.GONE
            ivUserHead.visibility = View.VISIBLE
            // The same mipmap is passed for both fallback arguments, so a failed or empty load
            // shows the default head image.
            ivUserHead.loadUrlOfBase64(content, R.mipmap.img_headimg_personalcenter, R.mipmap.img_headimg_personalcenter)
        } else {
            txtContent.visibility = View.VISIBLE
            ivUserHead.visibility = View.GONE
        }

        // Null extras here simply clear the corresponding TextViews.
        txtPurpose.text = purpose
        txtScene.text = scene
        txtCollectStatus.text = collectStatus


    }
}
