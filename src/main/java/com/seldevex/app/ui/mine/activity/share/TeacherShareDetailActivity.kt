/*
 * Shows one promotion code's details as a one-column list built only from the launching Intent,
 * with nothing fetched. The creation-time row comes first, then the rows the view model derives
 * from the QR_CODE_ATTRIBUTE string: handleAttributeString parses it and handleCreateCodeBean
 * turns the result into rows. Bus events and listeners are ignored.
 */
package com.seldevex.app.ui.mine.activity.share

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityQrCodeDetailBinding
import com.seldevex.app.model.data.CommonFiltrateBean
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.TeacherShareDetailAdapter
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 推广码详情：创建时间和创建条件（由 QR_CODE_ATTRIBUTE 解析）逐行列出
 */
class TeacherShareDetailActivity : AppBaseActivity<TeacherShareViewModel, ActivityQrCodeDetailBinding>() {

    /**
     * Koin supplies this view model, and initViewModel hands it to the base class.
     */
    private val teacherShareViewModel by viewModel<TeacherShareViewModel>()

    override fun onCreate() = R.layout.activity_qr_code_detail

    override fun initViewModel(): TeacherShareViewModel = teacherShareViewModel

    override fun getRootView(): View = dataBinding.llRoot

    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun initView() {
        TranslucentStatusUtil.initState(this, findViewById<LinearLayout>(R.id.ll_status_bar))
        findViewById<CustomTextView>(R.id.ctv_title_name).text = "推广码详情"
        // The left title button is made visible here and closes the page.
        findViewById<LinearLayout>(R.id.ll_title_left).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
    }

    override fun initData() {
        // to the minute ("yyyy-MM-dd HH:mm"): the adapter cuts values longer than 17 characters
        val rows = mutableListOf(CommonFiltrateBean("创建时间", intent.getStringExtra("QR_CODE_CREATE_TIME")?.take(16)))
        // Without the attribute extra only the creation-time row is shown; if the time extra is
        // missing, that row gets a null value.
        intent.getStringExtra("QR_CODE_ATTRIBUTE")?.let {
            rows.addAll(viewModel.handleCreateCodeBean(viewModel.handleAttributeString(it)))
        }
        dataBinding.rvQrCodeDetail.layoutManager = LinearLayoutManager(this)
        dataBinding.rvQrCodeDetail.adapter = TeacherShareDetailAdapter(R.layout.item_qr_code_detail, rows)
    }

    override fun initListener() {
    }
}
