package com.seldevex.app.ui.expend.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentForgetClockInRecordsBinding
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.form.StudentForgetClockInRecordsListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.handle
import com.seldevex.app.ui.expend.adapter.StudentForgetClockInRecordsAdapter
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.widget.MoreStudentDialog
import com.seldevex.app.ui.expend.widget.StudentTextDialogFragment
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 忘记打卡记录 页面
 */
class StudentForgetClockInRecordsActivity :
    AppBaseActivity<StudentClockInModel, ActivityStudentForgetClockInRecordsBinding>() {

    /**
     * Created on first use; initViewModel hands the base class this same instance.
     */
    private val studentClockInModel by lazy { getViewModel<StudentClockInModel>() }

    private var mPageRequestHelper: ListRequestHelper<StudentForgetClockInRecordsBean>? = null

    override fun onCreate() = R.layout.activity_student_forget_clock_in_records

    override fun initViewModel() = studentClockInModel

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    private var mAdapter: StudentForgetClockInRecordsAdapter? = null

    /**
     * 获取 Adapter
     */
    private fun getAdapter(): StudentForgetClockInRecordsAdapter {
        // On first call this also attaches a vertical layout manager and itself to rvRecords, so
        // dataBinding must be ready before the first call.
        if (mAdapter == null) {
            mAdapter = StudentForgetClockInRecordsAdapter(listener = object : StudentForgetClockInRecordsAdapter.ItemClickListener{
                override fun onLookMoreStudent(item: StudentForgetClockInRecordsBean) {
                    // studentList must really be a java.util.ArrayList, or this cast throws.
                    MoreStudentDialog.show(
                        supportFragmentManager,
                        item.studentList as ArrayList<StudentForgetClockInRecordsBean.StudentBean>
                    )
                }

                override fun onLookRefuse(item: StudentForgetClockInRecordsBean) {
                    StudentTextDialogFragment("拒绝理由", item.approvalContent.toString()).safeShow(supportFragmentManager, "lookRefuseInfo")
                }

                override fun onLookRemark(item: StudentForgetClockInRecordsBean) {
                    StudentTextDialogFragment("备注", item.remark.toString()).safeShow(supportFragmentManager, "lookRemark")
                }

            }).apply {
                val mLayoutManager = LinearLayoutManager(dataBinding.rvRecords.context)
                mLayoutManager.orientation = RecyclerView.VERTICAL
                dataBinding.rvRecords.layoutManager = mLayoutManager
                dataBinding.rvRecords.adapter = this
            }
        }
        return mAdapter!!
    }

    /**
     * 获取分页请求辅助类
     */
    private fun getPageRequestHelper(): ListRequestHelper<StudentForgetClockInRecordsBean> {
        // Built once and reused. The builder calls getAdapter() and getCreateAdapterEmptyHelper(),
        // and both reach the same cached adapter, so the list has one adapter instance.
        if (mPageRequestHelper == null) {
            mPageRequestHelper = ListRequestHelper.Builder<StudentForgetClockInRecordsBean>(this) {
                // The helper supplies pageNumber and pageSize for each request.
                studentClockInModel.getForgetClockInRecords(
                    StudentForgetClockInRecordsListForm(
                        it.pageNumber,
                        it.pageSize
                    )
                )
            }.setRestore(true)
                .setAdapter(getAdapter())
                .setRefreshLayout(dataBinding.srlRefreshLayout)
                .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                .build()
        }
        return mPageRequestHelper!!
    }

    /**
     * 获取 AdapterEmptyHelper
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        // The retry click calls getPageRequestHelper() only when tapped. By then
        // mPageRequestHelper is already assigned, so it refreshes the existing helper instead of
        // building another.
        return AdapterEmptyViewHelper.Builder(getAdapter())
            .setOnClickListener { getPageRequestHelper().refresh() }
            .setEmptyLayoutResource(R.layout.layout_no_data_student)
            .setRecyclerView(dataBinding.rvRecords)
            .build()
    }

    override fun initView() {
    }

    override fun initData() {
        // The observer is registered before the first refresh so the first page's result reaches
        // the helper. A null consume is skipped.
        studentClockInModel.forgetClockInRecords.observe(this) { result ->
            result.consume?.handle(getPageRequestHelper())
        }
        getPageRequestHelper().refresh()
    }

    override fun initListener() {
        dataBinding.imgCancel.setOnClickListener(ViewSingleClickListener {
            finish()
        })

        dataBinding.txtMakeUp.setOnClickListener(ViewSingleClickListener {
            finish()
        })
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun getRootView(): View = dataBinding.llContent
}
