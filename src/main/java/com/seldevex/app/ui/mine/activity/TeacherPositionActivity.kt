/*
 * Shows a list of a teacher's positions taken from the "teacherposition" intent extra, with a back
 * area that closes the screen. initView finds the views and sets up the status bar, initData turns
 * the extra into items through the view model's disposeTeacherPosition for
 * TeacherPositionListAdapter, and onClick finishes the activity. initViews must have assigned the
 * lateinit views before initListener or initData touch them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.seldevex.app.ui.mine.activity

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityTeacherPositionBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.TeacherPositionListAdapter
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 教师职位活动页
 */
class TeacherPositionActivity : AppBaseActivity<MineViewModel, ActivityTeacherPositionBinding>(), View.OnClickListener {

    /**
     * Koin-provided view model, created lazily on first access; initViewModel returns this same
     * instance.
     */
    private val mineViewModel by viewModel<MineViewModel>()

    //兼容5.1和M状态栏
    private lateinit var llStatusBar: LinearLayout

    //状态栏左边图标
    private lateinit var ivTitleLeft: ImageView

    /**
     * Clickable container around the back icon; onClick compares the clicked view against it and
     * closes the screen.
     */
    private lateinit var llTitleLeft: LinearLayout

    //教师职位列表
    private lateinit var rvTeacherPositionList: RecyclerView

    //状态栏名称
    private lateinit var tvTitleName: CustomTextView

    //教师职位
    private var teacherPosition: String = ""

    private fun initViews() {
        ivTitleLeft = findViewById(R.id.iv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        rvTeacherPositionList = findViewById(R.id.rv_teacher_position_list)

        llStatusBar = findViewById(R.id.ll_status_bar)
        tvTitleName = findViewById(R.id.ctv_title_name)
    }

    override fun getRootView(): View {
        return getDataBinding().llContent
    }

    /**
     * Shows the error's toString text as a toast and also hides the loading dialog so it does not
     * stay over the screen.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
        hideLoadingDialog()
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        val llContent = getDataBinding().llContent
        setDefaultStateContentView(llContent)

        StatusBarUtil.setRootViewFitsSystemWindows(this, false)//不预留空间
        StatusBarUtil.setTranslucentStatus(this)//设置透明
        llTitleLeft.visibility = View.VISIBLE
        tvTitleName.text = resources.getText(R.string.position)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip this
        // block; the assignment replaces earlier visibility flags rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // >= 23
            // 设置状态栏中字体和图标为暗色
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun initData() {
        try {
            if (intent != null) {
                //获取教师职位数据,教师职位格式怎么都有，所以做了个处理。
                intent.getStringExtra("teacherposition")?.let {

                    // A missing extra leaves the field at its empty default, which the check below
                    // treats as no data.
                    teacherPosition = it
                }
                // Empty text shows the llNull view instead of building a list, and no adapter is
                // attached.
                if (teacherPosition.isNullOrEmpty()) {
                    getDataBinding().llNull.visibility = View.VISIBLE
                } else {
                    // The list is filled only when disposeTeacherPosition returns non-null; a null
                    // result leaves the RecyclerView without an adapter and llNull unchanged.
                    if (viewModel.disposeTeacherPosition(teacherPosition) != null) {
                        val adapter = TeacherPositionListAdapter(
                                R.layout.item_teacher_position,
                                viewModel.disposeTeacherPosition(teacherPosition)
                        )
                        rvTeacherPositionList.layoutManager = LinearLayoutManager(this)
                        rvTeacherPositionList.adapter = adapter
                    }
                }

            }

        } catch (e: Exception) {
            // Any exception while reading or converting the positions is only logged, so the
            // screen stays open in whatever state it had reached.
            LogUtils.e("教师职位信息错误", e.toString())
        }


    }

    override fun onCreate(): Int {
        return R.layout.activity_teacher_position
    }

    override fun initViewModel(): MineViewModel {
        return mineViewModel
    }

    override fun onClick(v: View) {
        when (v) {
            llTitleLeft -> {
                finish()
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {

    }
}
