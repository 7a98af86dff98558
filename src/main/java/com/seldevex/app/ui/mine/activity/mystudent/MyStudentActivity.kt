/*
 * Shows a paged list of the user's students. It has a name search box and a separate condition
 * screen, and tapping a row opens that student's record. Two filter objects hold the state:
 * myStudentListParamBean keeps the conditions chosen on the condition screen, and
 * myStudentQueryParamBean is the request body actually handed to the view model. initData sets the
 * query type, observes the view model's list result and triggers the first load. After that, a
 * keyboard search or a returned condition set copies the filters into the request body and
 * reloads. The list helper and adapter are built lazily and cached, so every caller shares one
 * instance.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMyStudentBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.MyStudentQueryParamBean
import com.seldevex.app.model.data.MyStudentQueryTransmitBean
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.MyStudentListAdapter
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.KeyboardUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Relies on initView running before initListener and initData, because initViews assigns the
 * lateinit views that the listeners and the list helper read.
 */
class MyStudentActivity : AppBaseActivity<MyStudentListViewModel, ActivityMyStudentBinding>(),
    View.OnClickListener {
    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llMyStudentSetClassCondition: LinearLayout
    private lateinit var rvMyStudent: RecyclerView
    private var mAdapter: MyStudentListAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<MyStudentBean.RecordsBean>? = null
    private val myStudentListViewModel: MyStudentListViewModel by viewModel()
    /**
     * Conditions exchanged with the condition screen: passed out when it opens, replaced by its
     * result, and seeded in initData with queryType "1" and a label.
     */
    private var myStudentListParamBean: MyStudentQueryTransmitBean = MyStudentQueryTransmitBean()

    /**
     * Request body for getMyClassList; its filter fields are overwritten by
     * initGetStudentParameter and its name by the page-one callback, so it always reflects the
     * latest search.
     */
    private var myStudentQueryParamBean: MyStudentQueryParamBean = MyStudentQueryParamBean(1, 20)

    /** 学生姓名 */
    private lateinit var edtStudentName: EditText

    /**
     * Returns the injected instance, so the base class and this field refer to the same view
     * model.
     */
    override fun initViewModel(): MyStudentListViewModel {
        return myStudentListViewModel
    }

    /**
     * Layout resource id the base class uses for this screen.
     */
    override fun onCreate(): Int {
        return R.layout.activity_my_student
    }

    /**
     * Any error object is shown as a toast of its toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    /**
     * Root view comes from the data binding rather than from findViewById.
     */
    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    /**
     * Every lateinit view below is assigned here; reading one before this runs throws
     * UninitializedPropertyAccessException.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        tvTitleRight = findViewById(R.id.tv_title_right)
        ivTitleRight = findViewById(R.id.iv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        llMyStudentSetClassCondition = findViewById(R.id.ll_my_student_set_class_condition)
        rvMyStudent = findViewById(R.id.rv_my_student)
        edtStudentName = findViewById(R.id.edt_student_name)
    }

    /**
     * Builds the paging helper on first use and caches it. Its callback runs once per page
     * request: it refreshes the name filter only on page one, then asks the view model for that
     * page. The result comes back through myStudentList, which initData observes and feeds into
     * this same helper.
     */
    private fun getPageRequestHelper(): ListRequestHelper<MyStudentBean.RecordsBean> {
        var helper = mPageRequestHelper
        if (helper == null) {
            helper = ListRequestHelper.Builder<MyStudentBean.RecordsBean>(this) {
                // Re-reading the box only for page one keeps later pages on the same name as the
                // first page, even if the user edits the text meanwhile.
                if (it.pageNumber == 1) {
                    myStudentQueryParamBean.studentName =
                        dataBinding.edtStudentName.text.toString()
                }
                // The callback argument carries the page information alongside the shared request
                // body.
                viewModel.getMyClassList(myStudentQueryParamBean, it)
            }.setAdapter(adapter = getContentAdapter())
                .setSkeletonScreen(
                    rvMyStudent.createSkeletonScreen(
                        R.layout.item_skeleton_my_student,
                        getContentAdapter()
                    )
                ) // 骨架屏
                .setRefreshLayout(dataBinding.refresh)
                .setAdapterEmptyViewHelper(adapterEmptyViewHelper = getCreateAdapterEmptyHelper())
                .build()
            // Caching matters because the observer, the empty-view click and each search all call
            // this method and must drive one helper with one paging state.
            mPageRequestHelper = helper
        }
        helper!!
        return helper
    }

    /**
     * Creates the list adapter once; the helper, the skeleton screen and the empty-view helper all
     * receive this same instance.
     */
    private fun getContentAdapter(): MyStudentListAdapter {
        var adapter = mAdapter
        if (adapter == null) {
            adapter = MyStudentListAdapter()
            //条目被点击
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position)
                // Rows whose item is missing or of another type give null and are ignored.
                val bean = if (item is MyStudentBean.RecordsBean) item else null
                // isSingleClick drops repeated taps within DEFAULT_SINGLE_CLICK_DURATION, so one
                // tap opens only one record screen.
                if (bean != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    StartActivityUtil.startStudentRecordActivity(
                        this, bean
                    )
                }
            }
            mAdapter = adapter
        }
        adapter!!

        return adapter
    }

    /**
     * Empty state uses the shared adapter and the common no-data layout; tapping it reloads
     * through the cached page helper.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        val adapterEmptyHelper = AdapterEmptyViewHelper.Builder(getContentAdapter())
            .setOnClickListener { getPageRequestHelper().refresh() }
            .setEmptyLayoutResource(R.layout.layout_no_data_common)
            .setRecyclerView(rvMyStudent)
            .build()
        return adapterEmptyHelper
    }

    companion object {
        const val ID: String = "ID"
        const val STUDENT_DETAIL: String = "STUDENT_DETAIL"
    }

    /**
     * Sets up views, title bar, list look and the keyboard search action; initViews must come
     * first since everything after it reads the lateinit views.
     */
    override fun initView() {
        initViews()

        // Status bar handling uses the llStatusBar view found just above.
        TranslucentStatusUtil.initState(this, llStatusBar)

        // Left and right title areas are shown, but the right icon is hidden inside the visible
        // right area.
        llTitleLeft.visibility = View.VISIBLE
        llTitleRight.visibility = View.VISIBLE
        ivTitleRight.visibility = View.GONE

        ctvTitleName.text = resources.getText(R.string.my_student)
        rvMyStudent.layoutManager = LinearLayoutManager(this)//默认显示为垂直列表

        // Divider colour and a height of dp_1 are passed to DividerDrawable, with 0 as its second
        // argument.
        val dividerDrawable = DividerDrawable(
            getResColor(R.color.app_color_f0f0f0), 0,
            getResDimen(R.dimen.dp_1)
        )

        // The decoration draws that divider between rows and is given dp_18 as its last argument.
        rvMyStudent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                dividerDrawable, 0,
                false, false, getResDimen(R.dimen.dp_18)
            )
        )

        //学生姓名搜索
        dataBinding.edtStudentName.setOnEditorActionListener { v, actionId, event ->

            when (actionId) {
                // The keyboard search key copies the current conditions and the name box into the
                // request, reloads, then hides the keyboard; returning true marks the action as
                // handled.
                EditorInfo.IME_ACTION_SEARCH -> {
                    initGetStudentParameter(myStudentListParamBean)
                    KeyboardUtil.hideKeyboard(this)
                    true
                }
                else -> {
                    // Other editor actions return false so the system handles them as usual.
                    false
                }
            }

        }
    }

    /**
     * Both title-left and the condition row route to onClick, which tells them apart by identity.
     */
    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        llMyStudentSetClassCondition.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
    }

    override fun initData() {
        // Each list result emitted by the view model goes to the page helper's handle only when
        // consume is non-null.
        viewModel.myStudentList.observe(this) {
            it.consume?.handle(getPageRequestHelper())
        }

        // Both filter objects start with queryType "1", so the first request and the condition
        // screen agree on the relationship type.
        myStudentQueryParamBean.queryType = "1"
        myStudentListParamBean.queryType = "1"
        // The label shown for that query type comes from the owner_student string.
        myStudentListParamBean.queryTypeRemark = getString(R.string.owner_student)

        // First load; the page-one callback reads the name box, which is normally still empty
        // here.
        getPageRequestHelper().refresh()
    }

    override fun onClick(v: View) {
        when (v) {
            // Opens the condition screen with the current conditions so it can show what is
            // already selected.
            llMyStudentSetClassCondition -> {
                StartActivityUtil.startMyStudentSetConditionActivity(this, myStudentListParamBean)
            }
            llTitleLeft -> {
                finish()
            }
        }
    }

    /**
     * Result code 1 is the only one handled; it carries the chosen conditions under the key
     * studentSetCondition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1 -> {
                try {
                    // If data is null or the extra has another type, the cast throws, the catch
                    // below prints it, and the earlier conditions stay in place.
                    val bean = data?.getSerializableExtra("studentSetCondition") as MyStudentQueryTransmitBean
                    // The field is replaced before the search, so the next visit to the condition
                    // screen starts from these values.
                    myStudentListParamBean =
                        data?.getSerializableExtra("studentSetCondition") as MyStudentQueryTransmitBean

                    //通过条件进行搜索
                    initGetStudentParameter(myStudentListParamBean)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取输入框或设置条件搜索
     */
    private fun initGetStudentParameter(myStudentListParamBean: MyStudentQueryTransmitBean) {
        /*学生姓名*/
        if (!dataBinding.edtStudentName.text.isNullOrEmpty()) {
            // Name is taken directly from the text box, so the keyboard search and a returned
            // condition set both include it.
            myStudentQueryParamBean.studentName =
                dataBinding.edtStudentName.text.toString()
        } else {
            myStudentQueryParamBean.studentName = ""
        }
        /*学生编码*/
        if (!myStudentListParamBean.studentCode.isNullOrEmpty()) {
            // Same null-or-empty to "" rule as the name; the filters below follow this rule one by
            // one.
            myStudentQueryParamBean.studentCode =
                myStudentListParamBean.studentCode
        } else {
            myStudentQueryParamBean.studentCode = ""
        }
        /*学校性质*/
        if (!myStudentListParamBean.schoolNature.isNullOrEmpty()) {
            myStudentQueryParamBean.schoolNature =
                myStudentListParamBean.schoolNature
        } else {
            myStudentQueryParamBean.schoolNature = ""
        }
        /*所在学校*/
        if (!myStudentListParamBean.schoolName.isNullOrEmpty()) {
            myStudentQueryParamBean.schoolName =
                myStudentListParamBean.schoolName
        } else {
            myStudentQueryParamBean.schoolName = ""
        }
        /*所属省编码*/
        if (!myStudentListParamBean.schoolProvinceId.isNullOrEmpty()) {
            // School region codes (province, city, district) and class region codes (province,
            // city, district) are separate pairs of fields, each copied independently.
            myStudentQueryParamBean.schoolProvinceId =
                myStudentListParamBean.schoolProvinceId
        } else {
            myStudentQueryParamBean.schoolProvinceId = ""
        }
        /*所属市编码*/
        if (!myStudentListParamBean.schoolCityId.isNullOrEmpty()) {
            myStudentQueryParamBean.schoolCityId =
                myStudentListParamBean.schoolCityId
        } else {
            myStudentQueryParamBean.schoolCityId = ""
        }
        /*一对一体验课*/
        if (!myStudentListParamBean.oneClassStudentStatus.isNullOrEmpty()) {
            myStudentQueryParamBean.oneClassStudentStatus =
                myStudentListParamBean.oneClassStudentStatus
        } else {
            myStudentQueryParamBean.oneClassStudentStatus = ""
        }
        /*班长体验课*/
        if (!myStudentListParamBean.deanClassStudentStatus.isNullOrEmpty()) {
            myStudentQueryParamBean.deanClassStudentStatus =
                myStudentListParamBean.deanClassStudentStatus
        } else {
            myStudentQueryParamBean.deanClassStudentStatus = ""
        }
        /*学生性别*/
        if (!myStudentListParamBean.studentSex.isNullOrEmpty()) {
            myStudentQueryParamBean.studentSex =
                myStudentListParamBean.studentSex
        } else {
            myStudentQueryParamBean.studentSex = ""
        }
        /*学制编码*/
        if (!myStudentListParamBean.educationalSystemId.isNullOrEmpty()) {
            myStudentQueryParamBean.educationalSystemId =
                myStudentListParamBean.educationalSystemId
        } else {
            myStudentQueryParamBean.educationalSystemId = ""
        }
        /*选择年级编码*/
        if (!myStudentListParamBean.classGradeIndex.isNullOrEmpty()) {
            myStudentQueryParamBean.classGradeIndex =
                myStudentListParamBean.classGradeIndex
        } else {
            myStudentQueryParamBean.classGradeIndex = ""
        }
        /*校区编码*/
        if (!myStudentListParamBean.campusId.isNullOrEmpty()) {
            myStudentQueryParamBean.campusId =
                myStudentListParamBean.campusId
        } else {
            myStudentQueryParamBean.campusId = ""
        }
        /*班级所属区县编码*/
        if (!myStudentListParamBean.disId.isNullOrEmpty()) {
            // District, city and province codes for the class region are copied as independent
            // fields; nothing here checks that they agree with each other.
            myStudentQueryParamBean.disId =
                myStudentListParamBean.disId
        } else {
            myStudentQueryParamBean.disId = ""
        }
        /*班级所属市编码*/
        if (!myStudentListParamBean.cityId.isNullOrEmpty()) {
            myStudentQueryParamBean.cityId =
                myStudentListParamBean.cityId
        } else {
            myStudentQueryParamBean.cityId = ""
        }
        /*班级所属省编码*/
        if (!myStudentListParamBean.provinceId.isNullOrEmpty()) {
            myStudentQueryParamBean.provinceId =
                myStudentListParamBean.provinceId
        } else {
            myStudentQueryParamBean.provinceId = ""
        }
        /*学校所属区县编码*/
        if (!myStudentListParamBean.schoolDisId.isNullOrEmpty()) {
            myStudentQueryParamBean.schoolDisId =
                myStudentListParamBean.schoolDisId
        } else {
            myStudentQueryParamBean.schoolDisId = ""
        }
        /*所属关系*/
        myStudentQueryParamBean.queryType = myStudentListParamBean.queryType
        // queryType above is copied as it stands, without the empty-to-"" rule. This reload goes
        // through the shared helper, whose page-one callback writes the name from the box again.
        getPageRequestHelper().refresh()
    }

}
