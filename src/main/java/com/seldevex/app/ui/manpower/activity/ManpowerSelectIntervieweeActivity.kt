/*
 * Shows a paged, searchable list of talent entries, lets the user pick one, and returns the pick
 * to the calling screen. initView binds the views and reads the applicant id, initData observes
 * the view model and starts the first load, and initListener wires confirm, search and clearing. A
 * single ListRequestHelper, built lazily, drives paging: its loader calls getTalentManagementList
 * with the current search key, and results come back to it through handle. A search saves the
 * helper's request state before refreshing, and clearing the box restores that state.
 */
package com.seldevex.app.ui.manpower.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerSelectIntervieweeBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideIme
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.manpower.adapter.ManpowerTalentManagementAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe：选择应聘人
 */
class ManpowerSelectIntervieweeActivity : AppBaseActivity<ManpowerTalentManagementViewModel, ActivityManpowerSelectIntervieweeBinding>() {
    override fun onCreate() = R.layout.activity_manpower_select_interviewee

    override fun handleEvent(eventObject: EventObject) {}
    /**
     * Koin resolves this lazily; initViewModel hands the same instance to the base class.
     */
    private val mViewModel: ManpowerTalentManagementViewModel by viewModel()
    private var titleBar: TitleBarHelper? = null

    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mEdtSearch: EditText
    private lateinit var mBtnSure: Button
    private var mAdapter: ManpowerTalentManagementAdapter? = null
    /**
     * Stays null until the first getPageRequestHelper call, which caches the built helper here.
     */
    private var mPageRequestHelper: ListRequestHelper<ManpowerTalentManagementBean>? = null

    // 招聘申请id
    private var applicantId: String = ""

    // 搜索关键词
    private var mCurrentSearchKey: String? = null

    // 应聘人对象
    private var mBean: ManpowerTalentManagementBean? = null
    override fun showError(obj: Any) {}
    override fun getRootView(): View? = null

    /**
     * Builds the adapter once, and later calls return the cached one. It needs mRvContent, so
     * calling it before initView assigns that field throws for the uninitialized lateinit. The
     * selection callback stores the chosen bean in mBean, which the confirm button reads. It also
     * replaces the layout manager set in initView.
     */
    private fun getContentAdapter(): ManpowerTalentManagementAdapter {
        if (mAdapter == null) {
            mAdapter = ManpowerTalentManagementAdapter(1) { bean ->
                mBean = bean
            }
            mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
            mRvContent.adapter = mAdapter
            // Item taps only run the single-click check and trigger no other action.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? ManpowerTalentManagementBean
                if (item != null) {
                    // 如果有点击事件 则往这里添加
                    view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)
                }
            }
        }
        return mAdapter!!
    }

    /**
     * The loader lambda maps the helper's page number and size, plus mCurrentSearchKey, into a
     * TalentsListForm, so a refresh after a search asks for filtered pages. The apply block caches
     * the helper, so every later call reuses it.
     */
    private fun getPageRequestHelper(): ListRequestHelper<ManpowerTalentManagementBean> = mPageRequestHelper ?: ListRequestHelper.Builder<ManpowerTalentManagementBean>(this) {
        getViewModel().getTalentManagementList(TalentsListForm(mCurrentSearchKey, null, null, null, null, it.pageNumber, it.pageSize))
    }.setRestore(true).setUseDiffNewData(true).setAdapter(getContentAdapter()).setSkeletonScreen(mRvContent.createSkeletonScreen(R.layout.item_skeleton_manpower_talent_management, getContentAdapter())).setRefreshLayout(mSrlRefresh).setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper()).build().apply { mPageRequestHelper = this }

    /**
     * Tapping the empty view refreshes the list. It is built while the helper is being
     * constructed, and by the time it is tapped, getPageRequestHelper returns the cached helper.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper = AdapterEmptyViewHelper.Builder(getContentAdapter()).setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data).setRecyclerView(mRvContent).setOnClickListener { getPageRequestHelper().refresh() }.build()

    override fun initViewModel(): ManpowerTalentManagementViewModel {
        return mViewModel
    }

    override fun initView() {
        // A missing or empty extra leaves applicantId as the empty string.
        val id = getIntent().getStringExtra("applicantId")
        if (!id.isNullOrEmpty()) {
            applicantId = id
        }

        titleBar = TitleBarHelper(getDataBinding().incTitleBar).apply {
            setLeftClickListener { finish() }
            setTitle("选择应聘人")
            setRightText(getResString(R.string.btn_manpower_resume_registration))
            setTitleTypeface(Typeface.DEFAULT_BOLD)
        }

        mRvContent = getDataBinding().rvContent
        mSrlRefresh = getDataBinding().srlRefreshLayout
        mEdtSearch = getDataBinding().edtIntervieweeName
        mBtnSure = getDataBinding().btnSure
        mRvContent.run {
            layoutManager = LinearLayoutManager(this@ManpowerSelectIntervieweeActivity)
            setBackgroundResource(R.color.app_color_f5f5f5)
            // Adds spacing between list items using the 8dp and 10dp dimension resources.
            addItemDecoration(RecyclerSpaceItemDecoration(getResDimen(R.dimen.dp_8), getResDimen(R.dimen.dp_10), 0, 0))
        }
    }


    /**
     * Building the helper first makes sure it exists before saveCurrent or refresh is called.
     */
    private fun doSearch(key: String) {
        val helper = getPageRequestHelper()
        // 先判断关键词
        if (key.isEmpty()) {
            showToast(R.string.talent_management_search_interviewee_name_hint)
            return
        }

        // 隐藏软键盘
        hideIme(mEdtSearch)
        // 更新数据源当前关键词
        mCurrentSearchKey = key
        // 当前不在加载中时 先保存一下列表请求参数
        val data = getViewModel().talentManagementList.value
        // The request state is saved only when no load is in progress, so a refresh started
        // mid-load keeps the earlier snapshot.
        if (data?.peek != HandleResult.Loading) {
            helper.saveCurrent()
        }
        helper.refresh()
    }

    override fun initData() {
        val viewModel = getViewModel()

        // The observer acts only on a non-null consume value. An error first shows its message,
        // and then every result, errors included, is passed to the helper through handle.
        viewModel.talentManagementList.observe(this) {
            it.consume?.apply {
                if (this is HandleResult.Error) {
                    showToast(throwable.localizedMessage)
                }
                handle(getPageRequestHelper())
            }
        }
        // Each refresh event from the view model schedules a delayed reload of the list.
        viewModel.refreshEvent.observe(this) {
            getPageRequestHelper().delayRefresh()
        }

        // Starts the first page load.
        getPageRequestHelper().delayRefresh()
    }

    override fun initListener() {
        // The result carries the selected bean and its processType, with 0 used when processType
        // is null. With nothing selected, a toast is shown and the screen stays open.
        mBtnSure.setOnClickListener(ViewSingleClickListener {
            if (mBean != null) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("interviewee", mBean)
                    putExtra("processType", mBean?.processType ?: 0)
                })
                finish()
            } else {
                showToast("暂未选择应聘人")
            }
        })

        // Only the search IME action is consumed. Any other action returns false so default
        // handling continues.
        mEdtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(v.text.trim().toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing does not change mCurrentSearchKey; only a search does. When the box becomes
            // empty, the key is cleared and restoreLast returns the helper to the state saved
            // before the last search.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mCurrentSearchKey = null

                    // 由搜索词变更到为空 恢复刷新之前的列表请求参数
                    getPageRequestHelper().restoreLast()
                }
            }
        })
    }
}
