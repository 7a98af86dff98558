/*
 * Shows the transferred-out students carried by a serializable ExpendStudentListBean intent extra,
 * and closes when the blank shadow area is tapped. initView looks up the views, reads the extra
 * and attaches the list adapter. initListener then wires the shadow click to finish, and the data
 * and event hooks do nothing.
 */
package com.seldevex.app.ui.expend.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityTuneOutStudentListBinding
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.ui.expend.adapter.TuneOutStudentListAdapter
import com.seldevex.app.ui.expend.vm.TuneOutStudentListModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TuneOutStudentListActivity : AppBaseActivity<TuneOutStudentListModel, ActivityTuneOutStudentListBinding>(),
    View.OnClickListener {

    private lateinit var expendStudentListBean: ExpendStudentListBean
    private lateinit var viewBlankShadow: View

    //----------------------------------------------------------------------------------------------------
    // 调班的学生列表
    private lateinit var rvShiftStudentList: RecyclerView

    /**
     * The ViewModel is fetched lazily on first use and is handed to the base class through
     * initViewModel.
     */
    private val tuneOutStudentListModel by lazy { getViewModel<TuneOutStudentListModel>() }

    /**
     * initListener uses viewBlankShadow, so these lookups must run in initView first, or the
     * lateinit access throws.
     */
    private fun initViews() {
        viewBlankShadow = findViewById(R.id.view_blank_shadow)
        rvShiftStudentList = findViewById(R.id.rv_shift_student_list)
    }


    override fun getRootView(): View {
        return getDataBinding().llContent
    }

    override fun showError(obj: Any) {
        showCustomToast(this,obj.toString())
    }

    override fun initView() {

        setDefaultStateContentView(getDataBinding().llContent)
        // Turns off fitsSystemWindows on the root view so the content can extend under the status
        // bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)

        initViews()

        intent.let {
            try {
                // A missing extra or a wrong type throws here and is only logged. In that case
                // expendStudentListBean stays uninitialized and no adapter is set.
                this.expendStudentListBean = it.getSerializableExtra("expendStudentListBean") as ExpendStudentListBean
                rvShiftStudentList.layoutManager = LinearLayoutManager(this)
                expendStudentListBean.timetableTransferStudentList?.let {
                    // A null student list leaves the RecyclerView without an adapter. Otherwise
                    // the adapter gets a mutable copy of the list.
                    rvShiftStudentList.adapter = TuneOutStudentListAdapter(R.layout.item_adjust_student_info,it.toMutableList())
                }
            }catch (e: Exception) {
               LogUtils.e("打卡","$e" )
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        viewBlankShadow.setOnClickListener(this)
    }

    override fun initViewModel(): TuneOutStudentListModel {
        return tuneOutStudentListModel
    }

    /**
     * Only the blank shadow view is handled, and tapping it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBlankShadow -> {
                finish()
            }
        }
    }

    override fun handleEvent(event: EventObject) {
    }

    override fun onCreate(): Int {
        return R.layout.activity_tune_out_student_list
    }
}
