/*
 * Shows a bottom sheet for searching schools by keyword, with paged results; a tapped school goes
 * to the callback given to show and the sheet closes. A text edit waits 300 ms, then onSearch
 * stores the keyword and refreshes the page helper. The helper's request lambda calls the
 * activity-scoped view model's getSchoolList, and the observed schoolList result drives the
 * loading, error and empty states before being passed back to the helper. The view model, adapter
 * and helper are created on first use, and the adapter getter wires rvSearch, so none of them may
 * be fetched before onViewCreated assigns the views.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.textfield.TextInputEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.model.form.StudentRecordSchoolForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentRecordSchoolAdapter
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordSchoolDialog : BaseBottomDialogFragment() {
    /**
     * Set only by show; a fragment rebuilt by the system through its no-argument constructor has
     * this as null, since the callback is held only in this field.
     */
    private var listener: ((StudentRecordSchoolItemBean) -> Unit)? = null

    private var mViewModel: StudentRecordEditViewModel? = null

    /**
     * Resolved from the host activity through Koin, so the dialog shares the activity's view model
     * instance; cached after the first lookup.
     */
    private fun getViewModel(): StudentRecordEditViewModel {
        if (mViewModel == null) {
            mViewModel = requireActivity().getViewModel(
                StudentRecordEditViewModel::class,
            )
        }
        return mViewModel!!
    }

    /**
     * True whenever no callback was supplied.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    private var mSearchAdapter: StudentRecordSchoolAdapter? = null

    /**
     * Besides creating the adapter, the first call configures rvSearch with a layout manager, 1dp
     * top spacing and a blank empty state, so it needs the lateinit views already assigned.
     */
    private fun getSearchAdapter(): StudentRecordSchoolAdapter {
        if (mSearchAdapter == null) {
            mSearchAdapter = StudentRecordSchoolAdapter()
            val adapter: StudentRecordSchoolAdapter = mSearchAdapter!!
            rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
            rvSearch.addItemDecoration(
                RecyclerSpaceItemDecoration(
                    top = getResDimen(R.dimen.dp_1),
                )
            )

            rvSearch.adapter = adapter
            adapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")

            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Positions outside the list yield null and are ignored, as are items that are
                    // not school beans.
                    val item = adapter.getItemOrNull(position) ?: return
                    if (item is StudentRecordSchoolItemBean) {
                        // A click rejected by isSingleClick at the default duration is dropped and
                        // never reaches onItemClick.
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            onItemClick(item)
                        }
                    }
                }
            })
        }
        return mSearchAdapter!!
    }

    private var mPageRequestHelper: ListRequestHelper<StudentRecordSchoolItemBean>? = null

    //页面请求Helper
    private fun getPageRequestHelper(): ListRequestHelper<StudentRecordSchoolItemBean> {
        if (mPageRequestHelper == null) {
            // The lambda reads mCurrentSearchKeyword when each request runs, not when the helper
            // is built, so every refresh uses the latest keyword; page number and size come from
            // the helper's argument.
            mPageRequestHelper =
                ListRequestHelper.Builder<StudentRecordSchoolItemBean>(this) {
                    getViewModel().getSchoolList(
                        StudentRecordSchoolForm(
                            mCurrentSearchKeyword,
                            it.pageNumber,
                            it.pageSize
                        )
                    )
                }.setAdapter(getSearchAdapter()).setRefreshLayout(srlSearch).build()
        }
        return mPageRequestHelper!!
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            listener: (StudentRecordSchoolItemBean) -> Unit
        ) {
            // The callback is attached to a fresh instance before showing it under the tag
            // "school_list".
            StudentRecordSchoolDialog().apply {
                this.listener = listener
            }.show(
                fragmentManager,
                "school_list"
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_student_record_school_list, container, false)
    }

    private lateinit var etSearch: TextInputEditText
    private lateinit var srlSearch: SmartRefreshLayout
    private lateinit var rvSearch: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoHideIme(true)
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }
        etSearch = view.findViewById(R.id.et_search_school)
        srlSearch = view.findViewById(R.id.srl_refresh_layout)
        rvSearch = view.findViewById(R.id.rv_content)

        // One object serves as both watcher and Runnable, so removeCallbacks cancels exactly the
        // pending post; typing "abc" quickly leaves a single onSearch 300 ms after the last key.
        etSearch.addTextChangedListener(object : TextWatcher, Runnable {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                etSearch.removeCallbacks(this)
                etSearch.postDelayed(this, 300)
            }

            override fun run() {
                onSearch()
            }
        })

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Re-setting the text fires the text watcher, which runs the search
                v.text = v.text
                // Returning true marks the search action as handled by this listener.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Nothing is done unless consume returns a result; the empty-view text becomes the real
        // message only after a success with data, so earlier empty states stay blank.
        getViewModel().schoolList.observe(viewLifecycleOwner) { result ->
            val handleResult = result.consume ?: return@observe
            //处理页面Loading
            if (handleResult.isLoading()) {
                getSearchAdapter().getDataStateHelper()?.onLoading("")
            }
            //处理页面Error
            if (handleResult is HandleResult.Error) {
                getSearchAdapter().getDataStateHelper()?.onError(handleResult.throwable)
            }
            //页面成功请求后的EmptyView
            if (handleResult is HandleResult.Success && handleResult.data != null) {
                getSearchAdapter().getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_content))
            }
            // Passes the result to the page helper after the data-state view has been updated.
            handleResult.handle(getPageRequestHelper())
        }
        // Loads the first page at once with the initial empty keyword, even though onSearch itself
        // never requests on empty text.
        getPageRequestHelper().refreshSilent()
    }

    /**
     * Written only by onSearch and read by the request lambda on every page load.
     */
    private var mCurrentSearchKeyword = ""

    private fun onSearch() {
        mCurrentSearchKeyword = etSearch.text.toString()
        // Cleared text empties the list and blanks the empty view without calling getSchoolList.
        if (mCurrentSearchKeyword.isEmpty()) {
            getSearchAdapter().getDataStateHelper()?.onEmpty("")
            getSearchAdapter().setList(null)
            return
        }
        etSearch.hideImeIfFocus()
        getPageRequestHelper().refreshSilent()
    }

    fun onItemClick(item: StudentRecordSchoolItemBean) {
        listener?.invoke(item)
        // Dismissing while allowing state loss lets the callback path close the dialog even after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

}
