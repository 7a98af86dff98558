/*
 * Shows the score fragment inside a full-window bottom sheet, and closes the page after the sheet
 * has animated out. Setup runs in order: initView builds the behavior, initData adds the fragment
 * once, and initListener wires the close actions. finishPage works in two passes. The first hides
 * the sheet, and the STATE_HIDDEN callback calls it again to finish. A debounced layout listener
 * keeps the visible fragment's scroll view linked to the sheet so inner scrolling and sheet
 * dragging work together.
 */
package com.seldevex.app.ui.record.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordScoreDbBinding
import com.seldevex.app.model.data.record.StudentRecordScoreDBParameter
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.setNestedScrollingChild
import com.seldevex.app.ui.record.fragment.StudentScoreDbFragment
import com.seldevex.app.ui.record.util.INestedScrollViewContainer
import com.seldevex.base.base.BaseNoModelActivity

/**
 * @desc 以底部弹窗形式展示的学生分数页
 */
class StudentRecordScoreDBActivity : BaseNoModelActivity<ActStudentRecordScoreDbBinding>() {
    /**
     * Null until initView runs, or for good if the page finishes during onCreate.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate() = R.layout.act_student_record_score_db

    override fun getRootView(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, while the behavior is still null, so a missing parcel
        // makes finishPage call finish() at once. The isFinishing checks in the init methods then
        // skip all setup.
        intent.getParcelableExtra<StudentRecordScoreDBParameter>("extra_parcelable")
            ?: finishPage()
        super.onCreate(savedInstanceState)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    override fun initView() {
        if (isFinishing) return
        dataBinding.apply {
            mBottomSheetBehavior = BottomSheetBehavior.from<View>(rlContent).also {
                // The sheet first shows at 93% of the screen height, e.g. a 2000 px screen gives
                // 1860 px.
                it.peekHeight = (RxDeviceTool.getScreenHeight(this@StudentRecordScoreDBActivity) * 0.93f).toInt()
            }
            fcvContainer.addOnLayoutChangeListener(
                UpdateBottomSheet(supportFragmentManager, mBottomSheetBehavior!!)
            )
        }
    }

    override fun initData() {
        if (isFinishing) return
        val fm = supportFragmentManager
        // After the activity is recreated, the fragment manager already holds the tagged fragment,
        // so a second copy is not added.
        if (fm.findFragmentByTag("db_fra") != null) return
        fm.beginTransaction()
            .replace(dataBinding.fcvContainer.id, StudentScoreDbFragment(), "db_fra")
            .commitAllowingStateLoss()
    }

    override fun initListener() {
        if (isFinishing) return
        val onClickListener = View.OnClickListener {
            if (it == dataBinding.viewOutside || it == dataBinding.ibClose) {
                // isSingleClick filters out repeated taps within DEFAULT_SINGLE_CLICK_DURATION, so
                // the hide is not triggered twice.
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    finishPage()
                }
            }
        }
        dataBinding.run {
            ibClose.setOnClickListener(onClickListener)
            viewOutside.setOnClickListener(onClickListener)
            // rlContent also gets the listener but matches neither check, so a tap on the sheet
            // body does nothing.
            rlContent.setOnClickListener(onClickListener)
        }
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This is the second pass of finishPage: the sheet is now hidden, so the page
                // finishes.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finishPage()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    // 先隐藏底部弹窗，隐藏后再关闭页面
    private fun finishPage() {
        val bottomSheetBehavior = mBottomSheetBehavior
        // A sheet that is still showing is only hidden here; the callback finishes the page after
        // the hide animation.
        if (bottomSheetBehavior != null && bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            finish()
            // No transition is used because the sheet has already slid away.
            overridePendingTransition(0, 0)
        }
    }

    // 布局变化后延迟把可见 Fragment 的滚动视图设为底部弹窗的嵌套滚动子视图
    private class UpdateBottomSheet(
        private val fragmentManager: FragmentManager,
        private val bottomBehavior: BottomSheetBehavior<View>,
    ) :
        View.OnLayoutChangeListener, Runnable {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
            oldRight: Int, oldBottom: Int,
        ) {
            // Each layout change cancels the pending run and posts a new one. A burst of changes
            // therefore leads to a single update 300 ms after the last one.
            v.removeCallbacks(this)
            v.postDelayed(this, 300)
        }

        override fun run() {
            updateReference()
        }

        private fun updateReference() {
            // The first visible fragment that offers a nested scroll view is used. If there is
            // none, the sheet keeps its current child.
            val fragment =
                fragmentManager.fragments.find { it.isVisible && it is INestedScrollViewContainer }
                    ?: return
            val container = fragment as INestedScrollViewContainer
            val view = container.getNestedScrollView()
            bottomBehavior.setNestedScrollingChild(view)
        }
    }
}
