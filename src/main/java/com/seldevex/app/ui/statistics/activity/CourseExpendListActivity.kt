/*
 * Shows a paged list of course expense records that can be sorted by date and filtered by grade
 * and product type. The starting query is built from intent extras in initData, which then
 * requests both the filter options and the first page. The adapter reads
 * viewModel.courseExpendList directly, and an observer on courseExpendListLoad redraws it and
 * switches between the empty state, the no-more-data footer and load-more. The two filter popups
 * exist only once the filter options arrive. Their click callbacks, like the sort toggle and
 * reset, change the shared query bean and reload from the first page.
 */
package com.seldevex.app.ui.statistics.activity

import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityCourseExpendListBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.statistics.adapter.CourseExpendListAdapter
import com.seldevex.app.ui.statistics.vm.CourseExpendListViewModel
import com.seldevex.app.ui.statistics.widget.CourseExpendListChooseCategoryPW
import com.seldevex.app.ui.statistics.widget.CourseExpendListChooseProductPW
import com.seldevex.base.extension.dip2px
import com.seldevex.base.extension.rotateAnimator
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 课时支出记录列表
 */
class CourseExpendListActivity : AppBaseActivity<CourseExpendListViewModel, ActivityCourseExpendListBinding>(), OnClickListener,
    CourseExpendListChooseCategoryPW.OnGradeClickListener, CourseExpendListChooseProductPW.OnProductClickListener {

    companion object {
        /*寄存实体*/
        const val DATA: String = "DATA"
    }

    /**
     * Both views are looked up by id in initViews; llStatusBar is handed to
     * TranslucentStatusUtil.initState in initView.
     */
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llRoot: LinearLayout

    private val courseExpendListViewModel by viewModel<CourseExpendListViewModel>()

    private lateinit var courseExpendListAdapter:CourseExpendListAdapter

    /**
     * Stays null until courseExpendParamData delivers a non-empty gradeTypeList, and until then
     * tapping the category filter only rotates its arrow.
     */
    private var courseExpendListChooseGradePW: CourseExpendListChooseCategoryPW? = null
    /**
     * Stays null until a non-empty oneClassTypeList arrives, and is then handled the same way as
     * the grade popup.
     */
    private var courseExpendListChooseProductPW: CourseExpendListChooseProductPW? = null

    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llRoot = findViewById(R.id.ll_root)
    }

    override fun initViewModel(): CourseExpendListViewModel {
        return courseExpendListViewModel
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        initViews()

        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.refresh)
        // The adapter holds the view model's list itself, so the load observer calls
        // notifyDataSetChanged instead of passing new data in.
        courseExpendListAdapter = CourseExpendListAdapter(R.layout.item_course_expend_list, viewModel.courseExpendList)
        dataBinding.rvList.layoutManager = LinearLayoutManager(this)
        dataBinding.rvList.adapter = courseExpendListAdapter
    }

    override fun initListener() {
        dataBinding.llSortByDate.setOnClickListener(this)
        dataBinding.llChooseCategory.setOnClickListener(this)
        dataBinding.llChooseProductType.setOnClickListener(this)
        dataBinding.llTitleBar.setOnClickListener(this)
        dataBinding.ctvRecordCount.setOnClickListener(this)
        dataBinding.ivReset.setOnClickListener(this)
        // Only load-more passes false; pull-to-refresh and every sort or filter change pass true
        // to start over.
        dataBinding.refresh.setOnRefreshListener {
            viewModel.getCourseExpendList(true)
        }
        dataBinding.refresh.setOnLoadMoreListener {
            viewModel.getCourseExpendList(false)
        }
        // The position indexes viewModel.courseExpendList directly, which matches the adapter's
        // own data.
        courseExpendListAdapter.setOnItemClickListener { adapter, view, position ->
            StartActivityUtil.startCourseExpendDetailActivity(this, viewModel.courseExpendList[position])
        }
    }

    override fun initData() {
        // Each string extra is optional, and a missing one leaves the default in the title or
        // query bean unchanged.
        val stringExtra = intent?.getStringExtra("TITLE_NAME")
        stringExtra?.let {
            dataBinding.ctvTitleName.text = stringExtra
        }

        val staffingId = intent?.getStringExtra("STAFFING_ID")
        staffingId?.let {
            viewModel.courseExpendQueryParamBean.expenseTlevld = staffingId
        }

        val subjectId = intent?.getStringExtra("SUBJECT_ID")
        subjectId?.let {
            viewModel.courseExpendQueryParamBean.subId = subjectId
        }

        // A missing YEAR or MONTH becomes 0 before being passed to setDate.
        val year = intent?.getIntExtra("YEAR", 0) ?: 0

        val month = intent?.getIntExtra("MONTH", 0) ?: 0

        // Descending order is paired with a 180 degree arrow, the same pairing that
        // resetParamAndView restores.
        viewModel.courseExpendQueryParamBean.orderType = DESCENDING_ORDER
        dataBinding.ivSortByDate.rotation = 180f
        viewModel.setDate(year, month)
        viewModel.getCourseExpendParam()
        viewModel.getCourseExpendList(true)
        // The observers are attached after the requests are issued, and LiveData still hands a
        // value that is already set to an observer once its owner is active.
        handleExpendCondition()
        handleExpendClass()
    }

    private fun handleExpendClass() {
        viewModel.courseExpendListLoad.observe(this) {
            LogUtils.d("===courseExpendListLoad===", "$it")
            dataBinding.refresh.finishLoadMore()
            dataBinding.refresh.finishRefresh()
            // An empty result swaps in the shared no-data layout and skips the footer logic.
            if (viewModel.courseExpendList == null || viewModel.courseExpendList.isEmpty()) {
                setOtherStateContentView(R.layout.layout_no_data_common)
            } else {
                resetDefaultStateContentView()
                // The list is complete when the loaded count equals the total or the last page had
                // no records. For example, with a total of 25 and 25 loaded, the footer is added
                // and load-more is turned off.
                if (it.total == viewModel.courseExpendList.size ||
                    it.records.isNullOrEmpty()
                ) {
                    // The hasFooterLayout check keeps repeated loads from stacking footers, and
                    // load-more is only turned off when the footer is first added.
                    if (!courseExpendListAdapter.hasFooterLayout()) {
                        val footView = layoutInflater.inflate(R.layout.layout_no_more_data, null, false)
                        courseExpendListAdapter.addFooterView(footView)
                        dataBinding.refresh.setEnableLoadMore(false)
                    }
                } else {
                    // A later result with more pages, for example after a filter change, turns
                    // load-more back on and drops the footer.
                    dataBinding.refresh.setEnableLoadMore(true)
                    courseExpendListAdapter.removeAllFooterView()
                }
            }

            // The count comes from the server total, not from the number of rows loaded so far.
            dataBinding.ctvRecordCount.text = "共${it.total}条记录"
            courseExpendListAdapter.notifyDataSetChanged()
        }
    }

    private fun handleExpendCondition() {
        viewModel.courseExpendParamData.observe(this) {
            LogUtils.d("===courseExpendParamData===", "$it")
            // Each arrival of filter options builds a new popup, but an empty list keeps whatever
            // popup was built before.
            if (!it.oneClassTypeList.isNullOrEmpty()) {
                courseExpendListChooseProductPW = CourseExpendListChooseProductPW(this, this, it.oneClassTypeList!!)
            }
            if (!it.gradeTypeList.isNullOrEmpty()) {
                courseExpendListChooseGradePW = CourseExpendListChooseCategoryPW(this, this, it.gradeTypeList!!)
            }

            // Dismissing a popup turns its arrow back to 0, undoing the 180 degree turn made when
            // it opened in onClick.
            courseExpendListChooseProductPW?.setOnDismissListener {
                dataBinding.ivChooseProductType.rotateAnimator(0f, 300L)
            }
            courseExpendListChooseGradePW?.setOnDismissListener {
                dataBinding.ivChooseCategory.rotateAnimator(0f, 300L)
            }
        }
    }

    override fun onClick(view: View) {
        // Tapping the record count toggles the sort just as the date header does.
        if (view == dataBinding.llSortByDate
            ||
            view == dataBinding.ctvRecordCount
        ) {
            // Any order other than descending, null included, becomes descending with the arrow at
            // 180. Descending becomes ascending with the arrow at 0.
            if (viewModel.courseExpendQueryParamBean.orderType == null || viewModel.courseExpendQueryParamBean.orderType != DESCENDING_ORDER) {
                viewModel.courseExpendQueryParamBean.orderType = DESCENDING_ORDER
                dataBinding.ivSortByDate.rotateAnimator(180f, 300L)
            } else {
                viewModel.courseExpendQueryParamBean.orderType = ASCENDING_ORDER
                dataBinding.ivSortByDate.rotateAnimator(0f, 300L)
            }
            viewModel.getCourseExpendList(true)
        } else if (view == dataBinding.llChooseCategory) {
            dataBinding.ivChooseCategory.rotateAnimator(180f, 300L)
            // The offsets are given in dp and converted to pixels. The product popup below is
            // anchored to llSortByKind rather than to the view that was tapped.
            courseExpendListChooseGradePW?.showAsDropDown(dataBinding.llChooseCategory, dip2px(-100f), dip2px(5f))
        } else if (view == dataBinding.llChooseProductType) {
            dataBinding.ivChooseProductType.rotateAnimator(180f, 300L)
            courseExpendListChooseProductPW?.showAsDropDown(dataBinding.llSortByKind, dip2px(85f), dip2px(5f))
        } else if (view == dataBinding.llTitleBar) {
            finish()
        } else if (view == dataBinding.ivReset) {
            resetParamAndView()
        }
    }

    /**
     * Puts sort, grade and product back to their starting state, while the staffing, subject and
     * date taken from the intent stay as they were.
     */
    private fun resetParamAndView() {
        viewModel.courseExpendQueryParamBean.orderType = DESCENDING_ORDER
        dataBinding.ivSortByDate.rotation = 180f

        viewModel.courseExpendQueryParamBean.gradeType = null
        viewModel.courseExpendQueryParamBean.gradeIndex = null

        viewModel.courseExpendQueryParamBean.oneClassType = null

        dataBinding.ctvCategoryName.text = resources.getString(R.string.all_category)
        dataBinding.ctvProductName.text = resources.getString(R.string.all_product)

        viewModel.getCourseExpendList(true)
    }

    override fun onProductClick(position: Int, code: Int, name: String?) {
        name?.let {
            dataBinding.ctvProductName.text = name
        }

        // The all-products entry is found by comparing its label with the string resource. A null
        // name compares false, so code is then used as the filter.
        if (name.equals(resources.getString(R.string.all_product))) {
            viewModel.courseExpendQueryParamBean.oneClassType = null
        } else {
            viewModel.courseExpendQueryParamBean.oneClassType = code
        }
        viewModel.getCourseExpendList(true)
    }

    override fun onGradeClick(type: Int, index: Int, gradeName: String?) {
        gradeName?.let {
            dataBinding.ctvCategoryName.text = gradeName
        }

        LogUtils.d("===all_grade===", getString(R.string.all_grade))
        // The all-grades entry clears both grade fields together. Any other grade sets both, so
        // type and index always change as a pair.
        if (gradeName.equals(resources.getString(R.string.all_grade))) {
            viewModel.courseExpendQueryParamBean.gradeType = null
            viewModel.courseExpendQueryParamBean.gradeIndex = null
        } else {
            viewModel.courseExpendQueryParamBean.gradeType = type
            viewModel.courseExpendQueryParamBean.gradeIndex = index
        }
        viewModel.getCourseExpendList(true)
    }

    override fun showError(obj: Any) {

    }

    override fun onCreate(): Int {
        // Gives the layout resource for this screen to the base activity.
        return R.layout.activity_course_expend_list
    }

    override fun handleEvent(eventObject: EventObject) {
    }
}
