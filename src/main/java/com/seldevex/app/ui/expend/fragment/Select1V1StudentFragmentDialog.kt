/*
 * Shows a bottom-sheet dialog that lists teaching students page by page, lets the user search them
 * by name, and passes the chosen student to a view model shared with the activity. onViewCreated
 * binds the views and listeners, then initData observes the view model's student list, hands each
 * consumed result to the paging helper, and starts the first refresh. The adapter and the paging
 * helper are built on first access and kept in nullable fields, and the helper's request lambda
 * reads mCurrentSearchKey each time it builds a request. A search calls saveCurrent, sets the key
 * and turns checking off; clearing the text calls restoreLast, drops the key and turns checking
 * back on.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.form.TeachStudentListRequestForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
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
import com.seldevex.app.ui.expend.adapter.TeachStudentsAdapter
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Select1V1StudentFragmentDialog : BaseBottomDialogFragment() {

    /**
     * Obtained from the activity, so the student chosen here stays in a view model that outlives
     * this dialog.
     */
    private val viewModel: Addition1v1ClockViewModel by lazy {
        requireActivity().getViewModel<Addition1v1ClockViewModel>()
    }

    private var mContentAdapter: TeachStudentsAdapter? = null

    private var mPageRequestHelper: ListRequestHelper<CardTeachStudentBean>? = null

    private lateinit var mRvContent: RecyclerView

    private lateinit var mCleanSearchView: View

    private lateinit var mEtSearchView: EditText

    private lateinit var mSrlRefresh: SmartRefreshLayout

    /**
     * Null means no filter; it is copied into every TeachStudentListRequestForm that
     * pageRequestHelper sends.
     */
    private var mCurrentSearchKey: String? = null

    override fun getTheme(): Int {
        return R.style.SelectStudentDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.dialog_select_1v1_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRvContent = view.findViewById(R.id.rv_content)
        mCleanSearchView = view.findViewById(R.id.ib_clean)
        mEtSearchView = view.findViewById(R.id.et_search_student)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)

        // The clean button and the close button share this listener, and isSingleClick filters out
        // repeated taps.
        val clicked = View.OnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                if (it.id == R.id.ib_clean) {
                    // Clearing is enough here: afterTextChanged then resets the key and restores
                    // the list.
                    mEtSearchView.text.clear()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }

        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(getResColor(R.color.app_color_EEEEEE), height = getResDimen(R.dimen.dp_1)),
                marginHorizontal = getResDimen(R.dimen.dp_12)
            )
        )

        mCleanSearchView.setOnClickListener(clicked)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(clicked)

        //切换
        mEtSearchView.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, but only an empty field resets the search state; non-empty text
            // is searched only through the IME search action.
            override fun afterTextChanged(s: Editable?) {
                mCleanSearchView.isInvisible = s.isNullOrEmpty()
                if (s.isNullOrEmpty()) {
                    mCurrentSearchKey = null
                    contentAdapter.checkable = true
                    // Pairs with the saveCurrent call in doSearch.
                    pageRequestHelper.restoreLast()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Returns true only for IME_ACTION_SEARCH, so other editor actions keep their default
        // handling.
        mEtSearchView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text.toString().trim()
                doSearch(key)
                true
            } else {
                false
            }
        }

        initData()
    }

    /**
     * Built on first access; a picked item is stored in the view model before animDismiss closes
     * the dialog.
     */
    private val contentAdapter: TeachStudentsAdapter
        get() {
            if (mContentAdapter == null) {
                mContentAdapter = TeachStudentsAdapter(true) {
                    viewModel.setTeachStudentInfo(it)
                    animDismiss()
                }
            }
            return mContentAdapter!!
        }

    /**
     * Built on first access and cached. It reads mRvContent and mSrlRefresh, so it must not be
     * touched before onViewCreated assigns them. Its listener turns the requested page number and
     * size, plus the current search key, into the request form.
     */
    private val pageRequestHelper: ListRequestHelper<CardTeachStudentBean>
        get() {
            if (mPageRequestHelper == null) {
                mPageRequestHelper = ListRequestHelper.Builder<CardTeachStudentBean>(this, listener = {
                    viewModel.getStudentList(
                        TeachStudentListRequestForm(
                            it.pageNumber,
                            it.pageSize,
                            mCurrentSearchKey
                        )
                    )
                }).setRestore(true)
                    .setAdapter(contentAdapter)
                    .setSkeletonScreen(
                        mRvContent.createSkeletonScreen(
                            R.layout.item_skeleton_teach_search_student,
                            contentAdapter
                        )
                    )
                    .setRefreshLayout(mSrlRefresh)
                    .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                    .build()

            }
            return mPageRequestHelper!!
        }

    /**
     * Being a getter, this builds a new helper on every read; it is read only inside
     * pageRequestHelper's builder. Tapping the empty view refreshes the list.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener {
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_no_data_student)
            .setRecyclerView(mRvContent)
            .build()


    private fun initData() {
        // Bound to the view lifecycle; an event whose consume is null is skipped.
        viewModel.teachStudentList.observe(viewLifecycleOwner) { event ->
            event.consume?.handle(pageRequestHelper)
        }
        // Pre-checks the student chosen earlier, if there is one.
        viewModel.teachStudentInfo.value?.let {
            contentAdapter.checkedItem = it
        }
        // The first load, with mCurrentSearchKey still null, so it is unfiltered.
        pageRequestHelper.refresh()
    }

    /**
     * Does nothing if the adapter was never built.
     */
    private fun animDismiss() {
        val adapter = mContentAdapter ?: return
        // In checkable mode the dismissal waits 300 ms on the adapter's RecyclerView; if no
        // RecyclerView is attached, the dialog stays open.
        if (adapter.checkable) {
            val snap = adapter.recyclerViewOrNull ?: return
            snap.postDelayed({
                dismissAllowingStateLoss()
            }, 300)
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The caller trims the keyword, so input of "  " becomes "" and only shows the hint toast.
     */
    private fun doSearch(keyword: String) {
        if (keyword.isEmpty()) {
            showToast(R.string.common_student_name_input_hint)
            return
        }
        mEtSearchView.hideIme()
        mCurrentSearchKey = keyword
        val pageRequestHelper = pageRequestHelper
        // Skips the save while a load is in progress.
        if (viewModel.teachStudentList.value?.peek != HandleResult.Loading) {
            pageRequestHelper.saveCurrent()
        }
        pageRequestHelper.refresh()
        // While a search is active, rows are not checkable, so animDismiss closes the dialog
        // without the delay.
        contentAdapter.checkable = false
    }
}
