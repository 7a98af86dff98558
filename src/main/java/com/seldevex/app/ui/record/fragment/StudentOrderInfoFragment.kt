/*
 * Shows a paged list of one student's orders, narrowed by an optional typed keyword and by date
 * and online conditions chosen in a separate activity. A lazily built ListRequestHelper asks
 * viewModel.getOrderList for each page using the current keyword and filterData, and the
 * viewModel's orderList LiveData hands results back to that same helper. The views and
 * contentAdapter are assigned in onLazyInitView, which must run before the helper is first read,
 * because building it uses them. The filter conditions survive recreation through the saved state
 * bundle and come back from the condition activity through onActivityResult.
 */
package com.seldevex.app.ui.record.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.StudentOrderQueryTransmitBean
import com.seldevex.app.model.form.StudentRecordOrderListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showIme
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.mine.activity.mystudent.StudentOrderSetConditionActivity
import com.seldevex.app.ui.record.adapter.StudentOrderListAdapter

/**
 * Shared key for the extra sent to and returned by the condition activity and for the saved state
 * bundle.
 */
private const val EXTRA_FILTER_DATA = "orderSetCondition"

class StudentOrderInfoFragment : BaseStudentPresentFragment() {

    /**
     * Null means no date or online filter, so those request fields are sent as null.
     */
    private var filterData: StudentOrderQueryTransmitBean? = null
    /**
     * Set only by searchOrder with trimmed, non-empty text and reset to null when the field is
     * emptied.
     */
    private var currentKeyword: String? = null

    private lateinit var contentAdapter: StudentOrderListAdapter
    private lateinit var etSearch: EditText
    private lateinit var srlRefresh: SmartRefreshLayout
    private lateinit var rvContent: RecyclerView

    /**
     * Cache behind pageRequestHelper, filled on the first read and reused afterwards.
     */
    private var mPageRequestHelper: ListRequestHelper<StudentOrderListBean.RecordsBean>? = null

    private val pageRequestHelper: ListRequestHelper<StudentOrderListBean.RecordsBean>
        get() {
            // The lambda runs for every page load and reads currentKeyword and filterData at that
            // moment, so changing them takes effect on the next refresh. Reading this before
            // onLazyInitView throws, since the lateinit adapter, list and refresh layout are not
            // yet assigned.
            return mPageRequestHelper ?: let {
                ListRequestHelper.Builder<StudentOrderListBean.RecordsBean>(
                    this
                ) { pageData ->
                    val id = viewModel.parameter.id
                    val keyword = currentKeyword
                    val beginDate = filterData?.searchBegin
                    val endData = filterData?.searchEnd
                    val isOnline = filterData?.isOnline
                    viewModel.getOrderList(
                        StudentRecordOrderListForm(
                            id,
                            keyword,
                            isOnline,
                            beginDate,
                            endData,
                            pageData.pageNumber,
                            pageData.pageSize
                        )
                    )
                }.setRestore(true)
                    .setAdapter(contentAdapter)
                    .setSkeletonScreen(
                        rvContent.createSkeletonScreen(
                            R.layout.item_skeleton_student_record_order,
                            contentAdapter
                        )
                    )
                    .setRefreshLayout(srlRefresh)
                    .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                    .build().also {
                        mPageRequestHelper = it
                    }
            }
        }

    /**
     * Builds a new helper on every read, so it is read once, while the page helper is built;
     * tapping the empty view reloads the first page.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() {
            return AdapterEmptyViewHelper.Builder(
                contentAdapter
            ).setOnClickListener {
                pageRequestHelper.refresh()
            }.setEmptyLayoutResource(R.layout.layout_no_data_student)
                .setRecyclerView(rvContent)
                .build()
        }

    override fun onCreateContentView(
        saveInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_student_basic_order, container, false)
    }

    override fun onLazyInitView(rootView: View, saveInstanceState: Bundle?) {
        // The search icon runs a keyword search; the text button opens the condition activity with
        // the current filter, or a fresh empty bean, so that screen always receives a value.
        val listener = ViewSingleClickListener {
            when (it.id) {
                R.id.iv_search -> {
                    searchOrder()
                }
                R.id.tv_search -> {
                    val intent =
                        Intent(activity, StudentOrderSetConditionActivity::class.java)
                    intent.putExtra(EXTRA_FILTER_DATA, filterData ?: StudentOrderQueryTransmitBean())
                    startActivityForResult(intent, 0)
                }
            }
        }

        etSearch = rootView.findViewById(R.id.et_order_code)
        rootView.findViewById<View>(R.id.tv_search).setOnClickListener(listener)
        rootView.findViewById<View>(R.id.iv_search).setOnClickListener(listener)
        srlRefresh = rootView.findViewById(R.id.srl_refresh_layout)
        rvContent = rootView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    getResDimen(R.dimen.dp_10),
                    getResDimen(R.dimen.dp_5)
                )
            )
            // The adapter is created here so it exists before the page helper is built.
            contentAdapter = StudentOrderListAdapter().also {
                adapter = it
            }
        }
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            val record = adapter.getItemOrNull(position) as? StudentOrderListBean.RecordsBean
            // Opens the order screen only for a real record and only when isSingleClick accepts
            // this tap for the default duration.
            if (record != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                StartActivityUtil.startClassOfOrderActivity(requireActivity(), record)
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Emptying the field drops the keyword, and restoreLast is paired with the saveCurrent
            // call in searchOrder.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    currentKeyword = null
                    pageRequestHelper.restoreLast()
                }
            }
        })
        // The keyboard's search action behaves like the search icon; returning true consumes the
        // event, and any other action is passed on.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrder()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // A null consume value is skipped; otherwise the result is handed to the page helper.
        viewModel.orderList.observe(viewLifecycleOwner) {
            it.consume?.handle(pageRequestHelper)
        }
        // The filter is restored before the first refresh so that the first page already uses it.
        filterData = saveInstanceState?.getSerializable(EXTRA_FILTER_DATA) as? StudentOrderQueryTransmitBean
        pageRequestHelper.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked; only the presence of the returned extra decides whether
        // the list reloads.
        if(data != null && data.hasExtra(EXTRA_FILTER_DATA)) {
            filterData = data.getSerializableExtra(EXTRA_FILTER_DATA) as? StudentOrderQueryTransmitBean
            pageRequestHelper.refresh()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no filter is set, so a restore then reads null.
        filterData?.also {
            outState.putSerializable(EXTRA_FILTER_DATA, it)
        }
    }

    private fun searchOrder() {
        // For example, "  A12 " becomes "A12"; text made only of spaces counts as empty and shows
        // the keyboard and a hint.
        val searchKeyword = etSearch.text.trim().toString()
        if (searchKeyword.isEmpty()) {
            etSearch.showIme()
            showToast(R.string.student_record_order_query)
            return
        }
        currentKeyword = searchKeyword
        // The current list state is saved before the keyword refresh so that clearing the field
        // can restore it.
        pageRequestHelper.also {
            it.saveCurrent()
            //此处为刷新
            it.refreshSilent()
        }
    }
}
