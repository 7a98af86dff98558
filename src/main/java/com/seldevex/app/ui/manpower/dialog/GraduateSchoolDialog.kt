/*
 * Shows a bottom-sheet dialog that lists graduate schools page by page from ManpowerViewModel,
 * filtered by a keyword typed into a search field, and hands the chosen school to a callback. Each
 * edit restarts a 300 ms delay, after which onSearch stores the keyword and refreshes through the
 * ListRequestHelper, whose request lambda reads mCurrentSearchKeyword. Results come back through
 * the view model's LiveData observer. The observer updates the adapter's state view, passes the
 * result to the helper and, on success, keeps the adapter data in mList. Tapping a row marks it as
 * the single selection, and the confirm button delivers it. The adapter and helper are built
 * lazily from the lateinit views, so they must not be used before onViewCreated binds those views.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.manpower.GraduateSchoolItemBean
import com.seldevex.app.model.form.GraduateSchoolForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.manpower.adapter.GraduateSchoolAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 毕业院校列表
 *
 */
class GraduateSchoolDialog : BaseBottomDialogFragment() {

    /**
     * 当前输入的搜索关键字
     */
    private var mCurrentSearchKeyword: String = ""

    /**
     * 列表请求帮助类
     */
    private var mPageRequestHelper: ListRequestHelper<GraduateSchoolItemBean>? = null

    /**
     * 列表适配器
     */
    private var mSearchAdapter: GraduateSchoolAdapter? = null

    /**
     * Set only through show() and not stored in the arguments, so it is null when the system
     * recreates the dialog.
     */
    private var listener: ((item: GraduateSchoolItemBean) -> Unit)? = null

    private var mViewModel: ManpowerViewModel? = null
    /**
     * Resolves the view model from the hosting activity on first access, so the dialog shares that
     * instance, and caches it; requireActivity() throws if the dialog is not attached.
     */
    private val viewModel: ManpowerViewModel
        get() {
            var model = mViewModel
            if (model == null) {
                model = requireActivity().getViewModel<ManpowerViewModel>()
                mViewModel = model
            }
            return model
        }

    /**
     * True when there is no callback to receive a choice, for example after recreation has dropped
     * the listener.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: (GraduateSchoolItemBean) -> Unit) {
            GraduateSchoolDialog().apply {
                this.listener = listener
            }.show(fragmentManager, "school_list")
        }

    }

    private lateinit var etSearch: TextInputEditText
    private lateinit var srlSearch: SmartRefreshLayout
    private lateinit var rvSearch: RecyclerView
    private lateinit var btnSure: TextView

    /**
     * The first call attaches the layout manager, a 1dp spacing decoration, the state view and the
     * click handler to rvSearch; later calls return the cached adapter, so the wiring happens only
     * once.
     */
    private fun getSearchAdapter(): GraduateSchoolAdapter {
        val adapter = mSearchAdapter
        if (adapter != null) {
            return adapter
        }
        val newAdapter = GraduateSchoolAdapter()
        mSearchAdapter = newAdapter
        rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
        rvSearch.addItemDecoration(RecyclerSpaceItemDecoration(top = getResDimen(R.dimen.dp_1)))
        rvSearch.adapter = newAdapter
        // Starts with a blank empty text so no tip shows before the first load; a successful
        // result later sets the real empty tip.
        newAdapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
        newAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? GraduateSchoolItemBean
            if (item != null) {
                // Drops repeated taps that fall within the default single-click interval.
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // Clears every flag before setting the tapped one, so at most one item stays
                    // selected; if mList is still null, nothing is cleared.
                    mList?.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    // Refreshes the whole list because the row that was selected before is not
                    // tracked.
                    newAdapter.notifyDataSetChanged()
                }
            }
        }
        return newAdapter
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    private fun getPageRequestHelper(): ListRequestHelper<GraduateSchoolItemBean> {
        val cacheRequestHelper = mPageRequestHelper
        if (cacheRequestHelper != null) {
            return cacheRequestHelper
        }
        // The lambda runs for each page request with the helper's page number and size, and reads
        // the keyword at call time, so a refresh started by onSearch queries the new keyword.
        val newHelper =
            ListRequestHelper.Builder<GraduateSchoolItemBean>(this) {
                // 发起查询请求
                viewModel.getGraduateSchoolList(
                    GraduateSchoolForm(
                        null,
                        it.pageNumber,
                        it.pageSize,
                        mCurrentSearchKeyword
                    )
                )
            }.setAdapter(getSearchAdapter())
                .setRefreshLayout(srlSearch)
                .build()
        mPageRequestHelper = newHelper
        return newHelper
    }


    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_talent_graduate_school_list, container, false)
    }

    /**
     * 所有的学校列表
     */
    internal  var mList: List<GraduateSchoolItemBean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoHideIme(true)
        etSearch = view.findViewById(R.id.et_search_school)
        srlSearch = view.findViewById(R.id.srl_refresh_layout)
        rvSearch = view.findViewById(R.id.rv_content)
        btnSure = view.findViewById(R.id.tv_sure)


        // The watcher is also the Runnable it posts, so each edit cancels the pending search and
        // schedules it again; for example, three keystrokes 100 ms apart give one search 300 ms
        // after the last one.
        val watcher = object : TextWatcher, Runnable {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                etSearch.removeCallbacks(this)
                etSearch.postDelayed(this, 300L)

            }

            override fun run() {
                onSearch()
            }

        }
        etSearch.addTextChangedListener(watcher)

        // 重新设置文本以触发延时搜索
        etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Assigning the text to itself fires afterTextChanged, so the keyboard's search
                // key goes through the same delayed path; returning true consumes the action.
                textView.text = textView.text
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Delivers each selected item and dismisses; if nothing is selected or mList is null, the
        // dialog stays open.
        btnSure.setOnClickListener(ViewSingleClickListener {
            mList?.forEach {
                if (it.isSelected) {
                    listener?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }
        })

        // Handles only results whose consume value is non-null.
        viewModel.getGraduateSchoolList().observe(viewLifecycleOwner) { it ->
            it.consume?.let { result: HandleResult<RecodePageResponseBean<GraduateSchoolItemBean>> ->
                if (result.isLoading()) {
                    getSearchAdapter().getDataStateHelper()?.onLoading("")
                }

                if (result is HandleResult.Error) {
                    getSearchAdapter().getDataStateHelper()?.onError(result.throwable)
                }

                if (result is HandleResult.Success) {
                    // Sets the empty tip before the helper applies the page, so an empty result
                    // shows the tip instead of a blank view.
                    result.data?.also {
                        getSearchAdapter().getDataStateHelper()
                            ?.onEmpty(getString(R.string.tip_empty_content))
                    }
                }

                // Runs before mList is read, so mList reflects the adapter after the helper has
                // applied this page.
                result.handle(getPageRequestHelper())

                // Holds every loaded page, which selection and confirm both read.
                if (result is HandleResult.Success) {
                    mList = getSearchAdapter().data
                }
            }
        }

        // First load, using the initial empty keyword.
        getPageRequestHelper().refreshSilent()
    }

    /**
     * Runs on the main thread from the delayed post; it hides the keyboard and restarts from the
     * first page with the new keyword.
     */
    private fun onSearch() {
        mCurrentSearchKeyword = etSearch.text.toString()
        etSearch.hideImeIfFocus()
        getPageRequestHelper().refreshSilent()
    }
}
