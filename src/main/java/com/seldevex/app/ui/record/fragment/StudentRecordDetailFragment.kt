/*
 * Shows one student record detail as a RecyclerView list, fetched through the shared viewModel by
 * detailId. onLazyInitView must run first, because it builds the list and sets mAdapter.
 * onLazyInitData then observes the detail result and sends a request only when no success value is
 * already held. Success data goes through a helper that is built on first use and fills the
 * adapter, while the loading and error states drive the adapter's data-state helper.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.ui.record.adapter.StudentRecordDetailAdapter
import com.seldevex.app.ui.record.util.toHelperParameter
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.widget.StudentRecordDetailItemDecoration

/**
 * 学生档案详情
 */
class StudentRecordDetailFragment : BaseStudentRecordDetailFragment() {
    private lateinit var mAdapter: StudentRecordDetailAdapter
    private var mHelper: StudentRecordDetailHelper? = null
    /**
     * Built on the first read and then cached in mHelper. Because it passes mAdapter, reading it
     * before onLazyInitView sets the adapter throws the lateinit error. The fragment itself is set
     * as both headerReplace and headerText.
     */
    private val detailHelper: StudentRecordDetailHelper
        get() = mHelper ?: let {
            val helperParameter: StudentRecordHelperParameter = parameter.toHelperParameter
            val helper = StudentRecordDetailHelper(helperParameter, this, mAdapter)
            mHelper = helper
            helper.headerReplace = this
            helper.headerText = this
            helper
        }

    /**
     * Returns the RecyclerView made in onCreateSubContentView, found by the id given to it there.
     */
    override fun getNestedScrollView(): View {
        return requireView().findViewById(R.id.rv_content)
    }

    override fun onCreateSubContentView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        // Created in code rather than inflated, and it carries R.id.rv_content so that
        // getNestedScrollView and onLazyInitView can look it up.
        return RecyclerView(inflater.context).apply {
            id = R.id.rv_content
        }
    }

    override fun onResume() {
        super.onResume()
        // The pair gives position and total, so (3, 10) shows "3/10".
        viewModel.getPageIndexWithTotal(detailId)
            .let { setLeftText("${it.first}/${it.second}") }
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        val adapter = StudentRecordDetailAdapter(viewLifecycleOwner)
        adapter.initDefaultDataStateHelper(layoutInflater)
        recyclerView.adapter = adapter
        // Set before any data is observed, since the observer and detailHelper both read mAdapter.
        mAdapter = adapter
        recyclerView.addItemDecoration(StudentRecordDetailItemDecoration())
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The observer is attached first and the current value is checked afterwards. The form
        // request is sent only when getSuccessData yields null, so a detail already loaded in the
        // viewModel is shown again without a new fetch.
        viewModel.getDetailObserver(detailId)
            .also { observer ->
                observer.observe(viewLifecycleOwner) { result ->
                    if (result.isLoading()) {
                        // Passes an empty message to the loading state.
                        mAdapter.getDataStateHelper()?.onLoading("")
                    }
                    if (result is HandleResult.Success) {
                        // Null success data leaves the list untouched.
                        result.data?.let {
                            detailHelper.transition(it)
                        }
                    }
                    if (result is HandleResult.Error) {
                        mAdapter.getDataStateHelper()?.onError(result.throwable)
                    }
                }
            }
            .value
            ?.getSuccessData()
            .let { data ->
                if (data == null) {
                    viewModel.getDetail(
                        StudentRecordDetailForm(
                            detailId,
                            parameter.owner,
                            firstCategory = parameter.firstCategory,
                            secondCategory = parameter.secondCategory,
                        )
                    )
                }
            }
    }
}
