/*
 * A bottom-sheet dialog that lists teaching-student records for one student and order and lets the
 * user pick one, storing the pick in an activity-scoped view model. onCreate reads the name and
 * order id from arguments, onViewCreated wires the views and starts the first page load, and
 * results come back through teachStudentList into the paging helper. Searching saves the
 * unfiltered list, reloads with the key and turns off checking. Clearing the field brings the
 * saved list back without a new request.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.form.Student1V1OrderListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideIme
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.customer.adapter.Student1v1OrderAutoFillAdapter
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import com.seldevex.app.ui.expend.adapter.TeachStudentsAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Select1V1StudentOrderFragmentDialog : BaseBottomDialogFragment() {

    /**
     * Taken from the activity, so a record chosen here is visible to anything else sharing that
     * view model. Lazy because requireActivity is only valid once the fragment is attached.
     */
    private val viewModel by lazy { (requireActivity() as LifecycleOwner).getViewModel<AcademicAuditDoubtViewModel>() }
    private lateinit var mRvContent: RecyclerView
    private lateinit var mCleanSearchView: View
    private lateinit var mEtSearchView: EditText
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private var mContentAdapter: TeachStudentsAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<CardTeachStudentBean>? = null
    private var mAutoFillAdapter: Student1v1OrderAutoFillAdapter? = null
    /**
     * Null means the unfiltered list is shown; non-null means the list holds search results for
     * this key.
     */
    private var mCurrentSearchKey: String? = null

    private var orId = ""
    private var studentName = ""

    /**
     * Created on first access. A tapped item is written to the view model and then the dialog
     * closes.
     */
    private val contentAdapter: TeachStudentsAdapter
        get() = mContentAdapter ?: TeachStudentsAdapter(true) {
            viewModel.setTeachStudentInfo(it)
            animDismiss()
        }.also { mContentAdapter = it }

    /**
     * The builder reads mRvContent and mSrlRefresh, so first access must come after onViewCreated
     * assigns them. The request lambda reads mCurrentSearchKey on each call, so a refresh after
     * changing the key loads filtered pages. setRestore(true) is what saveCurrent and restoreLast
     * depend on.
     */
    private val pageRequestHelper: ListRequestHelper<CardTeachStudentBean>
        get() = mPageRequestHelper ?: ListRequestHelper.Builder<CardTeachStudentBean>(this as LifecycleOwner) {
            viewModel.getStudentOrderList(
                Student1V1OrderListForm(studentName, orId, mCurrentSearchKey, it.pageNumber, it.pageSize)
            )
        }.setRestore(true).setAdapter(contentAdapter).setSkeletonScreen(
            mRvContent.createSkeletonScreen(R.layout.item_skeleton_teach_search_student, contentAdapter)
        ).setRefreshLayout(mSrlRefresh)
            .setAdapterEmptyViewHelper(createAdapterEmptyHelper()).build().also { mPageRequestHelper = it }


    private val autoFillAdapter: Student1v1OrderAutoFillAdapter
        get() = mAutoFillAdapter ?: Student1v1OrderAutoFillAdapter().also { mAutoFillAdapter = it }

    /**
     * Only called while the paging helper is being built. The click lambda reaches
     * pageRequestHelper later, once the helper is stored, so the getter is not re-entered.
     */
    private fun createAdapterEmptyHelper(): AdapterEmptyViewHelper =
        AdapterEmptyViewHelper.Builder(contentAdapter).setOnClickListener {
            pageRequestHelper.refresh()
        }.setEmptyLayoutResource(R.layout.layout_no_data_student).setRecyclerView(mRvContent).build()

    /**
     * Blocks showing when either argument is empty, including when it was missing from the
     * arguments.
     */
    override fun getInterceptShowAction(): Boolean {
        return orId.isEmpty() || studentName.isEmpty() || super.getInterceptShowAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
        // Missing keys fall back to "", which getInterceptShowAction then treats as a reason not
        // to show.
        arguments?.let {
            studentName = it.getString(ARGS_STUDENT_NAME, "")
            orId = it.getString(ARGS_OR_ID, "")
        }
    }

    override fun getTheme() = R.style.SelectStudentDialogStyle

    override fun onCreateView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_select_1v1_student_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRvContent = view.findViewById(R.id.rv_content)
        mCleanSearchView = view.findViewById(R.id.ib_clean)
        val etSearch = view.findViewById<AutoCompleteTextView>(R.id.et_search_student)
        mEtSearchView = etSearch
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        // One listener for two buttons. The clear button empties the text, which triggers
        // onSearchTextChange and the restore; any other view, here the close button, dismisses.
        val clickListener = ViewSingleClickListener {
            if (it.id == R.id.ib_clean) {
                mEtSearchView.text.clear()
            } else {
                dismissAllowingStateLoss()
            }
        }
        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(
                    R.color.app_color_EEEEEE.getResColor(), 0, R.dimen.dp_1.getResDimen()
                ), 0, false, false, R.dimen.dp_12.getResDimen()
            )
        )
        mCleanSearchView.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(clickListener)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onSearchTextChange(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                false
            }
        }
        etSearch.setAdapter(autoFillAdapter)
        // Picking a suggestion fills the field, then searches; the single-click check stops a
        // repeated pick from firing twice.
        etSearch.setOnItemClickListener { _, v, _, _ ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                doSearch()
            }
        }
        initData()
    }

    /**
     * An emptied field leaves search mode: the key is dropped, checking is turned back on and the
     * saved unfiltered page is restored. Non-empty text never searches by itself; that takes the
     * IME action or a suggestion.
     */
    private fun onSearchTextChange(text: Editable?) {
        if (text.isNullOrEmpty()) {
            mCurrentSearchKey = null
            contentAdapter.checkable = true
            pageRequestHelper.restoreLast()
        }
        // INVISIBLE rather than GONE, so the field's layout does not shift.
        mCleanSearchView.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun initData() {
        viewModel.teachStudentList.observe(viewLifecycleOwner) {
            // Updates where consume yields null are skipped.
            val result = it.consume ?: return@observe
            result.handle(pageRequestHelper)
            if (result is HandleResult.Success && result.data != null) {
                // Runs after handle has applied the page, so suggestions mirror the adapter's
                // current items, including search results.
                autoFillAdapter.setData(contentAdapter.data)
            }
        }

        // Marks the previously chosen record before the first load so it shows as checked.
        contentAdapter.checkedItem = viewModel.teachStudentInfo.value
        pageRequestHelper.refresh()
    }

    /**
     * Does nothing if the adapter was never created. In checkable mode it waits 300 ms so the new
     * check mark is seen; isAdded stops a dismiss on a fragment that is already gone.
     */
    private fun animDismiss() {
        val adapter = mContentAdapter ?: return
        if (adapter.checkable) {
            adapter.recyclerViewOrNull?.postDelayed({
                if (isAdded) dismissAllowingStateLoss()
            }, 300L)
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun doSearch() {
        val text = mEtSearchView.text
        // For example, "  Li " becomes "Li". A key that is empty after trimming shows a hint and
        // sends no request.
        val key = text.trim().toString()
        if (key.isEmpty()) {
            showToast(R.string.academic_1v1_audit_record_1v1_search_student_order_hint)
            return
        }
        mEtSearchView.hideIme()
        // The list is saved only when leaving unfiltered mode, so a second search keeps the first
        // saved list. It is also skipped while a load is running, so a half-loaded page is never
        // saved.
        if (mCurrentSearchKey.isNullOrEmpty()) {
            if (viewModel.teachStudentList.value?.peek != HandleResult.Loading) {
                pageRequestHelper.saveCurrent()
            }
        }
        mCurrentSearchKey = key
        // Search results are not checkable, so a tap on one dismisses at once in animDismiss.
        contentAdapter.checkable = false
        pageRequestHelper.refresh()
    }

    companion object {
        private const val ARGS_STUDENT_NAME = "extra_name"
        private const val ARGS_OR_ID = "extra_id"

        /**
         * The order id is also used as the fragment tag.
         */
        fun show(studentName: String, fragmentManager: FragmentManager, orId: String) {
            Select1V1StudentOrderFragmentDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_OR_ID, orId)
                    putString(ARGS_STUDENT_NAME, studentName)
                }
            }.show(fragmentManager, orId)
        }
    }
}
