/*
 * Shows student records as full-height bottom-sheet pages in a ViewPager2, starting from the
 * record id passed in the intent. The parameter's paging block decides the mode: without it only
 * that record is shown; with it the pager holds a list of ids, gains a menu for previous, next and
 * edit, and asks the view model for the next page when the last item is reached. View model
 * LiveData feeds new ids into the fragment adapter and pushes change events. When a change event
 * is create, the loaded range is re-fetched; otherwise one record's detail is re-fetched. The page
 * closes by hiding the sheet first and finishing once it reports hidden.
 */
package com.seldevex.app.ui.record.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActStudentRecordDetailBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordFilterData
import com.seldevex.app.model.data.record.StudentRecordListRequestInterceptor
import com.seldevex.app.model.data.record.StudentRecordNumberData
import com.seldevex.app.model.form.IPageDataRequestForm
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.ui.record.fragment.StudentRecordDetailFragment
import com.seldevex.app.ui.record.util.FixViewPagerBottomBehavior
import com.seldevex.app.ui.record.util.IStudentRecordDetailDecoration
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import com.seldevex.app.ui.record.widget.ScalePageTransformer
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.max

class StudentRecordDetailActivity : AppBaseActivity<StudentRecordDetailViewModel, ActStudentRecordDetailBinding>() {

    private val mViewModel: StudentRecordDetailViewModel by viewModel()

    private lateinit var parameterData: StudentRecordDetailParameter

    private var mFragmentAdapter: ViewPage2FragmentAdapter<String>? = null

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing parameter starts closing the page before super.onCreate, so initView, initData
        // and initListener each return early on isFinishing and never read the uninitialised
        // parameterData.
        intent.getParcelableExtra<StudentRecordDetailParameter>("extra_parcelable").let {
            if (it == null) {
                finishPage()
            } else {
                parameterData = it
            }
        }
        super.onCreate(savedInstanceState)
        // Forces the window to fill the screen so the outside view can catch taps around the
        // sheet.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onCreate(): Int = R.layout.act_student_record_detail

    override fun initViewModel(): StudentRecordDetailViewModel = mViewModel

    override fun getRootView(): View? = null

    override fun showError(obj: Any) {

    }

    /**
     * Builds one StudentRecordDetailFragment per id string and sets the sheet's peek height to 93%
     * of the screen, e.g. 1860 px on a 2000 px screen.
     */
    override fun initView() {
        if (isFinishing) return
        mFragmentAdapter = ViewPage2FragmentAdapter<String>(this).also {
            it.setOnFragmentFactory { _, item -> getCreateTargetFragment(item) }
        }

        dataBinding.let {
            mBottomSheetBehavior = BottomSheetBehavior.from<View>(it.rlContent).apply {
                peekHeight = (RxDeviceTool.getScreenHeight(this@StudentRecordDetailActivity) * 0.93f).toInt()
            }
            it.vpContent.also { vp ->
                vp.adapter = mFragmentAdapter

                initPageSwitch(vp)

                vp.registerOnPageChangeCallback(
                    FixViewPagerBottomBehavior(
                        supportFragmentManager,
                        vp,
                        mBottomSheetBehavior!!,
                    )
                )
            }
        }
    }

    /**
     * Loads the adapter with either the single id or the paging ids, then, only in paging mode,
     * selects the start page and wires the view model streams.
     */
    override fun initData() {
        if (isFinishing) return
        val fragmentAdapter = mFragmentAdapter!!
        val fromData = parameterData

        // 是否禁用翻页
        val isDisablePaging = fromData.paging == null

        // The single id is used when paging is null.
        val ids = if (isDisablePaging) {
            // 只有单条数据
            singleItemList(fromData.id)
        } else {
            // 当前展示的数据
            fromData.paging!!.ids
        }

        fragmentAdapter.setItem(ids)

        fromData.decoration?.let { initDecoration(it) }

        if (isDisablePaging) return

        val pageData = fromData.paging!!

        // 设置当前所在的位置
        dataBinding.vpContent.setCurrentItem(
            max(pageData.ids.indexOf(fromData.id), 0), false
        )

        val viewModel = getViewModel()
        // Only a Success result with data reaches the adapter: its records go to setItem when
        // isRefresh is set and to addItem otherwise, and null records count as empty.
        viewModel.detailIds.observe(this) {
            val result = it.consume
            if (result is HandleResult.Success) {
                result.data?.let { data ->
                    mFragmentAdapter?.let { adapter ->
                        val reset = data.records ?: emptyList()
                        if (data.isRefresh) {
                            adapter.setItem(reset)
                        } else {
                            adapter.addItem(reset)
                        }
                    }
                }
            }
        }

        // 数据有更新
        viewModel.refreshEvent.observe(this) {
            it.consume?.let { res -> receivedRefreshEvent(res) }
        }

        // Runs after both observers are attached, using the same ids the adapter already holds.
        viewModel.initPageInfo(ids, pageData.totalCount)
    }

    /**
     * Creates the decoration by reflection, so the class needs a public no-argument constructor. A
     * bar layout id of 0 means no bar, and the stub is inflated only while the binding still has
     * it. onViewCreate runs before initData.
     */
    private fun initDecoration(clazz: Class<out IStudentRecordDetailDecoration>) {
        val decoration = clazz.newInstance().also {
            val barId = it.getBarLayoutId()
            if (barId != 0) {
                dataBinding.vsbBar.viewStub?.apply {
                    layoutResource = barId
                    inflate()
                }
            }
            it.onViewCreate(this, dataBinding.root as ViewGroup)
        }

        // 初始化数据
        decoration.initData(this, getViewModel(), parameterData)
    }

    /**
     * Events for another first or second category are ignored. A create event reloads the whole
     * loaded range, since the new record's place in the list is unknown. Any other event reloads
     * just the modified record, so modifyId must be non-null then.
     */
    private fun receivedRefreshEvent(event: StudentRecordChangeEventObject) {
        val parameter = parameterData
        if (parameter.firstCategory != event.first || parameter.secondCategory != event.second) {
            return
        }

        if (event.isCreate) {
            // 如果是创建，则重新刷新当前数据
            refreshAllData()
            return
        }

        getViewModel().run {
            getDetail(
                StudentRecordDetailForm(
                    event.modifyId!!, parameter.owner, event.first, event.second,
                )
            )
        }
    }

    /**
     * Taps on the outside area or the close button start closing the page.
     */
    override fun initListener() {
        if (isFinishing) return
        val onClickListener = View.OnClickListener {
            dataBinding.run {
                when (it) {
                    viewOutside, ibClose -> {
                        if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            finishPage()
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        dataBinding.run {
            ibClose.setOnClickListener(onClickListener)
            viewOutside.setOnClickListener(onClickListener)
            // A listener on the content makes it clickable, so taps inside the sheet are consumed
            // there and never reach the outside view.
            rlContent.setOnClickListener(onClickListener)
        }

        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            /**
             * 未添加 [decoration] 对象时，跳过滑动时的 alpha 变换
             */
            private val skipFixSlide = parameterData.decoration == null

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finishPage()
                }
            }

            // Fades every sibling drawn after the sheet in its parent as it is dragged below the
            // peek height, e.g. an offset of -0.3 gives alpha 0.7. At or above peek they stay
            // opaque, and nothing happens when the sheet is the last child.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (skipFixSlide) return
                val vp = bottomSheet.parent as ViewGroup
                val last = vp.childCount - 1
                val currIndex = vp.indexOfChild(bottomSheet)
                if (currIndex == last) return

                val alpha = if (slideOffset >= 0f) 1f else slideOffset + 1

                for (index in currIndex + 1..last) {
                    vp[index].alpha = alpha
                }
            }
        })
    }

    /**
     * The record id reaches the fragment only through the "extra_id" argument.
     */
    private fun getCreateTargetFragment(extraId: String): Fragment {
        return StudentRecordDetailFragment().apply {
            arguments = Bundle().apply {
                putString("extra_id", extraId)
            }
        }
    }

    /**
     * Used only in paging mode. Side padding of 15dp on the pager's inner RecyclerView, with
     * clipToPadding off, lets the neighbouring pages show at the edges while the transformer
     * scales them.
     */
    private fun initPageSwitch(pager: ViewPager2) {
        if (isDisablePageSwitch()) return
        // 设置间距
        pager.setPageTransformer(ScalePageTransformer(0.95f))

        pager.forEach {
            if (it is RecyclerView) {
                val padding = getResDimen(R.dimen.dp_15)
                it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
                it.clipToPadding = false
            }
        }

        inflaterMenuItems()

        dataBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 判断监听的位置，如果显示是最后一页，则进行分页处理
                obtainMoreData()
            }
        })
    }

    /**
     * The menu stub is inflated once; if the binding no longer holds it, no listeners or observer
     * are added.
     */
    private fun inflaterMenuItems() {
        val menu = dataBinding.vsbMenu.viewStub?.inflate() ?: return

        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.ib_next -> switchPage(1)
                R.id.ib_previous -> switchPage(-1)
                R.id.tv_edit -> {
                    if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        openEditPage()
                    }
                }
                else -> {
                }
            }
        }

        val tvEdit = menu.findViewById<View>(R.id.tv_edit)
        tvEdit.setOnClickListener(onClickListener)
        menu.findViewById<View>(R.id.ib_next).setOnClickListener(onClickListener)
        menu.findViewById<View>(R.id.ib_previous).setOnClickListener(onClickListener)

        // 根据当前页数据是否可编辑，更新编辑按钮状态
        lifecycle.addObserver(UpdateEditActionObserver(tvEdit, this))
    }

    private fun isDisablePageSwitch() = parameterData.paging == null

    /**
     * Moves by the given step, e.g. -1 or 1. A step before the first page is ignored, and a step
     * past the end asks for more data, which loads only when the current page is the last one.
     */
    private fun switchPage(next: Int) {
        dataBinding.vpContent.apply {
            val nextItem = currentItem + next
            if (nextItem < 0) return@apply

            if (nextItem < adapter!!.itemCount) {
                // next
                setCurrentItem(nextItem, true)
            } else {
                // 就加载更多
                obtainMoreData()
            }
        }
    }

    /**
     * Re-requests everything loaded so far as one page from page 1, rounding the item count up to
     * whole pages. For example, with pageSize 10 and 23 items, ceil(2.3) = 3 pages. One extra page
     * is added when the last item is showing, so the request becomes page 1 with size 40. Fewer
     * items than one page still count as one page.
     */
    private fun refreshAllData() {
        val data = parameterData.paging ?: return
        if (data.disableLoadMore) return
        val pageSize = data.pageSize
        val itemCount = max(mFragmentAdapter?.itemCount ?: 0, pageSize)

        var currPage = ceil(itemCount / pageSize.toFloat()).toInt()

        if (dataBinding.vpContent.currentItem == mFragmentAdapter!!.itemCount - 1) {
            currPage += 1
        }

        getDetailIds(PageDataRequestForm(1, currPage * pageSize))
    }

    /**
     * 如果显示当前显示的页面是最后一页，则触发获取数据
     */
    private fun obtainMoreData() {
        // 溢出了才去继续获取数据
        val currentItem = dataBinding.vpContent.currentItem

        // Only the last item triggers a load, and not while the previous request is still loading.
        if (currentItem != mFragmentAdapter!!.itemCount - 1) return

        if (getViewModel().detailIds.value?.peek?.isLoading() == true) return

        val data = parameterData.paging ?: return
        if (data.disableLoadMore) return
        val loadPage = data.currentPage
        val pageSize = data.pageSize
        val totalCount = mFragmentAdapter!!.itemCount

        // A count that is below the starting page's reach or not a whole number of pages (a
        // partial page means the end was reached) stops loading.
        if (loadPage * pageSize > totalCount || totalCount % pageSize != 0) {
            // 存在异常数据
            return
        }

        // An empty records list from the last successful load means there is nothing more.
        if (getViewModel().detailIds.value?.peek?.getSuccessData()?.records?.isEmpty() == true) {
            // 数据已经全部加载完成
            return
        }

        // totalCount % pageSize == 0 要加载下一页的表示已经满了一页了
        val next = loadPage + (totalCount - loadPage * pageSize) / pageSize + 1

        getDetailIds(PageDataRequestForm(next, pageSize))
    }

    /**
     * Builds the list request from the parameter; the first filter and the first interceptor found
     * in extra are used, or null when there are none.
     */
    private fun getDetailIds(page: IPageDataRequestForm) {
        val from = parameterData

        getViewModel().getDetailIds(
            StudentRecordListForm(
                from.owner,
                from.firstCategory,
                from.secondCategory,
                page,
                from.extra.filterIsInstance<StudentRecordFilterData>().firstOrNull(),
                from.extra.filterIsInstance<StudentRecordListRequestInterceptor>().firstOrNull(),
            )
        )
    }

    private val inObtainMorePage: Boolean
        get() = dataBinding.vpContent.currentItem == mFragmentAdapter!!.itemCount - 1

    /**
     * A tap during a scroll is ignored so the id read below is the page actually showing.
     */
    private fun openEditPage() {
        // 当前页位置
        if (dataBinding.vpContent.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        val childId = dataBinding.vpContent.currentItem
        val id = mFragmentAdapter!!.getItem(childId) ?: return
        // The first and second values of this pair are passed on as the record's
        // StudentRecordNumberData.
        val pageData = getViewModel().getPageIndexWithTotal(id)

        StartActivityUtil.startStudentRecordEditorActivity(
            this@StudentRecordDetailActivity,
            StudentRecordEditParameter(
                parameterData.firstCategory,
                parameterData.secondCategory,
                parameterData.owner,
                id,
                singleItemList(
                    StudentRecordNumberData(
                        pageData.first,
                        pageData.second,
                    )
                )
            ),
            "isEdit"
        )
    }

    /**
     * The first call only hides the sheet; its STATE_HIDDEN callback calls this again, which then
     * finishes. Without a behaviour, as when the parameter is missing, it finishes at once, and
     * overridePendingTransition(0, 0) turns off the exit animation.
     */
    private fun finishPage() {
        val bottomSheetBehavior = mBottomSheetBehavior

        if (bottomSheetBehavior != null && bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Keeps the edit button in step with the editable flag of the current page's detail. It
     * follows one detail LiveData at a time with observeForever, switches on page changes, and
     * holds the view and activity only weakly.
     */
    private class UpdateEditActionObserver(
        view: View,
        activity: StudentRecordDetailActivity,
    ) : LifecycleEventObserver {
        /**
         * Loading or other results leave the button as it is; an error hides it like a
         * non-editable record.
         */
        private val observer = Observer<HandleResult<IStudentRecordDetailBean>> {
            when (it) {
                is HandleResult.Success -> {
                    onChanged(it.data?.editable)
                }
                is HandleResult.Error -> {
                    onChanged(null)
                }
                else -> return@Observer
            }
        }

        /**
         * The detail LiveData being watched now, detached on switch and on destroy.
         */
        private var mLast: LiveData<HandleResult<IStudentRecordDetailBean>>? = null

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                source.lifecycle.removeObserver(this)
                clean()
            }
        }

        private val weakView = WeakReference(view)

        private val weakAct = WeakReference(activity)

        /**
         * Runs during inflaterMenuItems, after the adapter is set, so later page changes can look
         * up ids. Dragging hides the button until the pager settles, then it re-reads the current
         * page.
         */
        init {
            activity.dataBinding.vpContent.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrollStateChanged(state: Int) {
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            onChanged(null)
                        } else {
                            val pager = weakAct.get()?.dataBinding?.vpContent

                            pager?.let { changeLiveData(it.currentItem) }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        changeLiveData(position)
                    }
                }
            )
        }

        /**
         * Reuses the subscription when the page maps to the same LiveData, but re-sends its value
         * so a button hidden while dragging comes back. Pages with no id or no LiveData are
         * skipped.
         */
        private fun changeLiveData(page: Int) {
            val act = weakAct.get() ?: return
            val liveData = act.mFragmentAdapter!!.getItem(page)?.let {
                act.getViewModel().getDetailObserver(it)
            } ?: return

            if (mLast == liveData) {
                liveData.value?.let {
                    // 避免页面数据未改变，此处手动执行一次分发
                    observer.onChanged(it)
                }
                return
            }

            mLast?.removeObserver(observer)

            mLast = liveData

            liveData.observeForever(observer)
        }

        private fun clean() {
            mLast?.removeObserver(observer)
            mLast = null
        }

        /**
         * Enabled only for editable == true, which also means full alpha; false or null fades it
         * to 0. The animation runs only when the alpha actually changes.
         */
        private fun onChanged(editable: Boolean?) {
            val view = weakView.get() ?: return

            view.isEnabled = editable == true
            val alpha = if (editable == true) 1f else 0f
            if (alpha != view.alpha) {
                view.animate().alpha(alpha).start()
            }
        }
    }
}
