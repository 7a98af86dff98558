/*
 * Shows the detail of one 1v1 clock record. initData reads the record id from the launching intent
 * and asks the view model for it, and the observer set up in initView reacts to each detailResult
 * state. A success with data fills the layout, turns the file URLs into LocalMedia items for the
 * horizontal picture strip, and sets the title. A loading state shows the dialog, and an error
 * closes the page and toasts its message. The picture adapter is created lazily and cached, and
 * tapping a picture opens a preview of all loaded pictures at that item.
 */
package com.seldevex.app.ui.expend.activity

import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.Activity1v1ClockDetailBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.Teach1v1ClockDetailBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.ifNullOrBlank
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.expend.adapter.RecordPictureAdapter
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.base.rxjava.EventObject

import com.luck.picture.lib.entity.LocalMedia

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 1v1打卡详情页
 */
class Clock1v1DetailActivity :
    AppBaseActivity<Addition1v1ClockViewModel, Activity1v1ClockDetailBinding>() {
    /**
     * Kept so the title can be set once the detail arrives.
     */
    private var mTitleBarHelper: TitleBarHelper? = null
    /**
     * Backing field for pictureAdapter; null until that getter first runs.
     */
    private var mPictureAdapter: RecordPictureAdapter? = null
    private val vm by viewModel<Addition1v1ClockViewModel>()
    override fun initViewModel(): Addition1v1ClockViewModel = vm
    override fun onCreate(): Int = R.layout.activity_1v1_clock_detail
    override fun getRootView(): View = findViewById(R.id.root_view)
    override fun initView() {
        // Holds the activity for use as status-bar host and lifecycle owner of the observer.
        val that = this
        mTitleBarHelper = TitleBarHelper(dataBinding.incTitleBar)
            .initStatusBar(that)
            .setLeftClickListener(ViewSingleClickListener {
                finish()
            })
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
        dataBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    right = getResDimen(R.dimen.dp_7)
                )
            )
            // The first access of pictureAdapter creates and caches the adapter.
            adapter = pictureAdapter
        }
        viewModel.detailResult.observe(that) {
            if (it is HandleResult.Success) {
                it.data?.let { bean ->
                    initDetailData(detail = bean)
                    hideLoadingDialog()
                }
            }
            if (it.isLoading()) {
                showLoadingDialog()
            }
            if (it is HandleResult.Error) {
                val t = it.throwable
                // An error closes the page, and a toast appears only when the message is non-null
                // and non-empty.
                finish()
                t.message?.let { msg ->
                    if (msg.isNotEmpty()) showToast(msg)
                }
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {}
    override fun showError(errorMsg: Any) {}
    override fun initListener() {}
    override fun initData() {
        val id = intent.getStringExtra(EXTRA_ID)
        // Without an id there is nothing to load, so the page closes.
        if (id.isNullOrEmpty()) {
            finish()
        } else {
            viewModel.get1v1ClockDetail(id)
        }
    }

    private fun initDetailData(detail: Teach1v1ClockDetailBean) {
        dataBinding.data = detail
        // Each file URL becomes a LocalMedia, and a null fileList passes null to setList.
        detail.fileList?.map { LocalMedia.generateHttpAsLocalMedia(it) }
            .let { pictureAdapter.setList(it) }
        // The makeup title is used only when makeupFlag is exactly true, so null or false picks
        // the normal one. Dashes in recordDate become slashes, so "a-b-c" shows as "a/b/c", and
        // ifNullOrBlank supplies "-" as the fallback.
        mTitleBarHelper?.setTitle(
            getString(
                if (detail.makeupFlag == true) R.string.addition_expend_recorder_1v1_page_detail_title_makeup_format else R.string.addition_expend_recorder_1v1_page_detail_title_format,
                detail.recordDate?.replace("-", "/").ifNullOrBlank("-")
            )
        )
    }

    private val pictureAdapter: RecordPictureAdapter
        get() {
            // Stores the new adapter in the field before returning it, so later accesses reuse the
            // same instance.
            return mPictureAdapter ?: RecordPictureAdapter().apply {
                this@Clock1v1DetailActivity.mPictureAdapter = this
                setOnItemClickListener { adapter, view, position ->
                    val mediaInfo = adapter.getItemOrNull(position) as? LocalMedia
                    // Items that are not LocalMedia are ignored, and isSingleClick filters out
                    // repeated taps within DEFAULT_SINGLE_CLICK_DURATION.
                    if (mediaInfo != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        // The preview receives every loaded picture and opens at the tapped one.
                        val previews = mPictureAdapter!!.data
                        debugRequire(previews.isNotEmpty())
                        PictureSelectorHelper.startActivityPreview(
                            this@Clock1v1DetailActivity,
                            previews,
                            mediaInfo
                        )
                    }
                }
            }
        }

    companion object {
        /**
         * Intent extra key under which the launcher passes the record id.
         */
        private const val EXTRA_ID = "extra_id"
    }
}
