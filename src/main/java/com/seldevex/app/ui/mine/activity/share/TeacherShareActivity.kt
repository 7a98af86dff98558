/*
 * Shows a screen that has only a title bar, titled from manage_campus, on the manage-campus
 * layout. initView looks up the shared title-bar views, applies the translucent status-bar state
 * to the status-bar holder, and makes the left back area visible. initListener connects that area
 * to onClick, which finishes the activity. initData is empty, so the view model is supplied but
 * never called from here.
 */
package com.seldevex.app.ui.mine.activity.share

import android.view.View

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManageCampusBinding
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the list item listener with empty or fixed handlers, so item clicks do nothing.
 */
class TeacherShareActivity : AppBaseActivity<TeacherShareViewModel, ActivityManageCampusBinding>(),View.OnClickListener, BaseBindingAdapter.OnItemClickerListener{

    /**
     * Koin supplies this instance, and initViewModel hands it to the base class.
     */
    private val teacherShareViewModel by viewModel<TeacherShareViewModel>()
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
     * Converts any error object to text with toString and shows it as a custom toast.
     */
    override fun showError(obj: Any)= showCustomToast(obj.toString());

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
        // The status-bar holder must be looked up first, because the translucent-state setup
        // receives it.
        TranslucentStatusUtil.initState(this,llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        // The left title area is made visible here, which the back click handler in onClick
        // depends on.
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.manage_campus)
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when(v){
            // A single page means back needs no page-index check and simply closes the screen.
            llTitleLeft->{
                finish()
            }
        }
    }

    override fun initViewModel()= teacherShareViewModel

    override fun handleEvent(eventObject: EventObject) {
    }
    /**
     * Supplies the manage-campus layout resource that the ActivityManageCampusBinding type
     * expects.
     */
    override fun onCreate()= R.layout.activity_manage_campus

    override fun onListItemClick(v: View, position: Int) {
    }

    /**
     * Returning true reports every long click as consumed.
     */
    override fun onListItemLongClick(v: View, position: Int)=true

}
