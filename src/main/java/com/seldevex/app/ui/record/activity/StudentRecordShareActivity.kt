/*
 * Shows a student record detail on a share screen and lets the user share it. initData reads a
 * parcelable parameter from the intent, observes the view model's detail LiveData for its id, and
 * hands each successful, non-null result to a StudentRecordShareHelper. The same helper instance
 * is used by the share button. Loading and error states are reported through the adapter's
 * data-state helper. The helper captures mAdapter and parameter the first time it is read, so both
 * must already be set before the first success result or share click.
 */
package com.seldevex.app.ui.record.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordShareBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.record.adapter.StudentRecordDetailAdapter
import com.seldevex.app.ui.record.util.toHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordShareHelper
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import com.seldevex.app.ui.record.widget.StudentRecordDetailItemDecoration
import com.seldevex.app.ui.record.widget.StudentRecordShareDrawable
import com.seldevex.base.base.BaseNoModelActivity

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordShareActivity : BaseNoModelActivity<ActStudentRecordShareBinding>() {

    private var mHelper: StudentRecordShareHelper? = null
    private lateinit var mAdapter: StudentRecordDetailAdapter

    private lateinit var parameter: StudentRecordDetailParameter


    /**
     * Built on first read and cached in mHelper, so transition and share always act on one
     * instance. Reading it before mAdapter or parameter is assigned throws
     * UninitializedPropertyAccessException, because both are lateinit.
     */
    private val detailHelper: StudentRecordShareHelper
        get() {
            var helpTmp = mHelper
            if (helpTmp == null) {
                helpTmp = StudentRecordShareHelper(
                    parameter.toHelperParameter,
                    this,
                    mAdapter,
                )
                mHelper = helpTmp
            }

            return helpTmp
        }


    override fun onCreate(): Int = R.layout.act_student_record_share

    override fun getRootView(): View? = null

    override fun initView() {
        TitleBarHelper(dataBinding.incTitleBar)
            .setTitle(R.string.student_record_share_title)
            .setLeftClickListener(ViewSingleClickListener { finish() })

        // The adapter is created and given its default data-state helper here, before initData
        // reports any loading or error state to it.
        findViewById<RecyclerView>(R.id.rv_content).apply {
            background = StudentRecordShareDrawable()
            layoutManager = LinearLayoutManager(this@StudentRecordShareActivity)
            mAdapter = StudentRecordDetailAdapter(this@StudentRecordShareActivity).apply {
                initDefaultDataStateHelper(layoutInflater)
                adapter = this
            }
            addItemDecoration(StudentRecordDetailItemDecoration())
        }
    }

    override fun initData() {
        // Without the parameter there is nothing to load, so the screen closes. Returning early
        // also leaves parameter unassigned, which is why initListener checks isFinishing.
        val parameterTmp = intent.getParcelableExtra<StudentRecordDetailParameter>("extra_parcelable")
        if (parameterTmp == null) {
            finish()
            return
        }
        parameter = parameterTmp
        val viewModel = getViewModel<StudentRecordDetailViewModel>()
        val liveData = viewModel.getDetailObserver(parameter.id)

        // The three checks are independent. A Success whose data is null matches none of them and
        // changes nothing on screen.
        liveData.observe(this) {
            if (it.isLoading()) {
                mAdapter.getDataStateHelper()?.onLoading("")
            }

            if (it is HandleResult.Success && it.data != null) {
                detailHelper.transition(it.data)
            }

            if (it is HandleResult.Error) {
                mAdapter.getDataStateHelper()?.onError(it.throwable)
            }
        }

        // A request is made only when the LiveData does not already hold success data, so a cached
        // value is reused instead of being fetched again.
        if (liveData.value?.getSuccessData() == null) {
            viewModel.getDetail(
                StudentRecordDetailForm(
                    parameter.id,
                    parameter.owner,
                    parameter.firstCategory,
                    parameter.secondCategory,
                )
            )
        }
    }

    override fun initListener() {
        // When initData has already called finish for a missing parameter, no share listener is
        // installed, so share can never reach the unassigned parameter.
        if (isFinishing) return
        dataBinding.flShare.setOnClickListener { v ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                detailHelper.share()
            }
        }
    }
}
