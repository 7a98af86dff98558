/*
 * Shows a paged list of the user's classes, with two dropdown filters (class type and class
 * status) and a button that opens a separate condition screen. initData asks the view model for
 * both filter dictionaries and the first page, then observes three LiveData streams that fill the
 * local dictionary copies and redraw the list. Pull-to-refresh and load-more call getMyClassList
 * with true and false. Picking a filter writes its dictCode into the view model's condition bean
 * and reloads from the first page. A bean returned from the condition screen is handed to
 * setConditionBean.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMyClassBinding
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.MyClassSetConditionBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.MyClassListAdapter
import com.seldevex.app.ui.mine.vm.MyClassViewModel
import com.seldevex.app.ui.mine.widget.MyClassProductTypePW
import com.seldevex.base.extension.dip2px
import com.seldevex.base.extension.rotateAnimator
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @features 我的班级页面
 */
class MyClassActivity : AppBaseActivity<MyClassViewModel, ActivityMyClassBinding>(), View.OnClickListener {

    private val myClassViewModel: MyClassViewModel by viewModel()
    /**
     * Index of the selected entry in myClassTypeList, passed to the popup as its preselection; it
     * is set to the entry whose dictCode is "0" when the type dictionary arrives.
     */
    private var mSelectPosition = 0
    /**
     * Index of the selected status entry; it starts at 0 because no default is taken from the
     * status data.
     */
    private var mStatusSelectPosition = 0
    /**
     * Local copies of the dictionaries, cleared and refilled on each emission, from which the
     * popups are built.
     */
    private val myClassTypeList = arrayListOf<DictBean.Childen>()
    private val myClassStatusList = arrayListOf<DictBean.Childen>()
    private lateinit var myClassListAdapter: MyClassListAdapter
    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout

    /**
     * Binds the title-bar views by id; it must run before anything else in initView uses them and
     * before initListener attaches a click listener to llTitleLeft.
     */
    private fun initViews() {
        llStatusBar =findViewById(R.id.ll_status_bar)
        ivTitleLeft =findViewById(R.id.iv_title_left)
        ctvTitleLeft =findViewById(R.id.ctv_title_left)
        llTitleLeft =findViewById(R.id.ll_title_left)
        ctvTitleName =findViewById(R.id.ctv_title_name)
        llTitleName =findViewById(R.id.ll_title_name)
        tvTitleRight =findViewById(R.id.tv_title_right)
        ivTitleRight =findViewById(R.id.iv_title_right)
        llTitleRight =findViewById(R.id.ll_title_right)
    }

    override fun initViewModel(): MyClassViewModel {
        return myClassViewModel
    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun getRootView(): View? =
        dataBinding.llContent

    override fun onCreate(): Int = R.layout.activity_my_class

    override fun handleEvent(eventObject: EventObject) {}

    /**
     * The adapter is created here because initListener later uses the lateinit myClassListAdapter.
     */
    override fun initView() {
        initViews()

        dataBinding.vm = viewModel

        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        llTitleRight.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.my_class)

        dataBinding.rvMyClassList.layoutManager =LinearLayoutManager(this)
        // The adapter is built over viewModel.myClassList and redrawn with notifyDataSetChanged
        // after each load.
        myClassListAdapter = MyClassListAdapter(R.layout.item_my_class_list, viewModel.myClassList)
        dataBinding.rvMyClassList.adapter = myClassListAdapter

        val smartRefreshLayout: SmartRefreshLayout = dataBinding.srlMyClass
        setDefaultStateContentView(smartRefreshLayout)

    }

    override fun initListener() {
        dataBinding.llProductType.setOnClickListener(this)
        dataBinding.llClassStatus.setOnClickListener(this)

        dataBinding.llMyClassSetClassCondition.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)

        // true is passed on pull-to-refresh and false on load-more, matching the first-page reload
        // done everywhere else with true.
        dataBinding.srlMyClass.setOnRefreshListener { viewModel.getMyClassList(true) }
        dataBinding.srlMyClass.setOnLoadMoreListener { viewModel.getMyClassList(false) }
        // Each row is a list of item beans. The click opens the course list for the bean whose
        // showTargetType is "className", using its showContent as the name and the first target's
        // cosuId; it does nothing if either is empty.
        myClassListAdapter.setOnItemClickListener { adapter, view, position ->
            myClassViewModel.myClassList[position].forEach { myClassItemBean ->
                if (myClassItemBean.showTargetType == "className"){
                    val showContent = myClassItemBean.showContent
                    if (showContent.isNullOrEmpty().not()){
                        val showTargetDataList = myClassItemBean.showTargetDataList
                        if (showTargetDataList.isNullOrEmpty().not()){
                            val cosuid = showTargetDataList!![0].cosuId
                            if (cosuid.isNullOrEmpty().not()){
                                StartActivityUtil.startCourseListActivity(this,showContent!!,cosuid!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads are requested before the observers are registered; LiveData delivers its latest value
     * on observe, so a result that arrives early is not lost.
     */
    override fun initData() {
        loadData()
        handleMyClassTypeData()
        handleMyClassStatusData()
        handleMyClassData()
    }

    private fun handleMyClassTypeData() {
        myClassViewModel.myClassTypeList.observe(this) {
            LogUtils.d("myClassTypeData", it.toString())
            myClassTypeList.clear()
            myClassTypeList.addAll(it)

            // Example: for [A with dictCode "5", B with "0"], mSelectPosition becomes 1 and the
            // type label shows B's dictName; indexOf returns the first equal element.
            it.forEach { childen ->
                if (childen?.dictCode == "0") {
                    mSelectPosition = it.indexOf(childen)
                    dataBinding.ctvClassType.text = childen.dictName.toString()
                }
            }
        }
    }

    private fun handleMyClassStatusData() {
        myClassViewModel.myClassStatusList.observe(this) {
            LogUtils.d("myClassStatusData", it.toString())
            myClassStatusList.clear()
            myClassStatusList.addAll(it)
        }
    }

    private fun handleMyClassData() {
        // The emitted Boolean acts as a no-more-pages flag. An empty list shows the no-data layout
        // whatever the flag says.
        myClassViewModel.myClassListLoad.observe(this) {
            LogUtils.d("myClassStatusData", it.toString())
            dataBinding.srlMyClass.finishLoadMore()
            dataBinding.srlMyClass.finishRefresh()
            if (viewModel.myClassList.isNullOrEmpty()) {
                setOtherStateContentView(R.layout.layout_no_data_common)
            } else {
                resetDefaultStateContentView()
                if (it) {
                    // The hasFooterLayout guard keeps repeated true emissions from stacking
                    // footers; the false branch removes the footer and turns load-more back on, so
                    // the two states stay paired.
                    if (!myClassListAdapter.hasFooterLayout()) {
                        val inflate =
                            layoutInflater.inflate(R.layout.layout_no_more_data, null, false)
                        myClassListAdapter.addFooterView(inflate)
                        dataBinding.srlMyClass.setEnableLoadMore(false)
                    }
                } else {
                    dataBinding.srlMyClass.setEnableLoadMore(true)
                    myClassListAdapter.removeAllFooterView()
                }
            }
            myClassListAdapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        viewModel.getMyClassTypeList()
        viewModel.getMyClassStatusList()
        loadClassList()
    }

    private fun loadClassList(){
        viewModel.getMyClassList(true)
    }

    /**
     * Dispatches by comparing the clicked view with each registered view.
     */
    override fun onClick(view: View) {
        if (view == dataBinding.llMyClassSetClassCondition) {
            // RESULT_CODE is used as the request code, and the current condition bean is passed so
            // the screen can show it.
            StartActivityUtil.startMyClassSetClassConditionActivity(this, RESULT_CODE, viewModel.myClassSetConditionBean)
        } else if (view == llTitleLeft) {
            finish()
        } else if (view == dataBinding.llProductType) {
            showClassTypePW(true)
        } else if (view == dataBinding.llClassStatus) {
            showClassTypePW(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the result code equals RESULT_CODE and an intent came back; a missing
        // DATA extra is ignored.
        if (resultCode == RESULT_CODE && null != data) {
            (data.getSerializableExtra(DATA) as MyClassSetConditionBean?)?.let { myClassSetConditionBean ->
                viewModel.setConditionBean(myClassSetConditionBean)
            }
        }
    }

    //我的班级页面  点击筛选
    private fun showClassTypePW(showClassType: Boolean) {
        // The popup and the selection callback both index this same fresh copy, so dictList[it]
        // names the entry the user tapped.
        val dictList = arrayListOf<DictBean.Childen>()
        val tLlView: View
        val ivTView: View
        if (showClassType) {
            dictList.addAll(myClassTypeList)
            tLlView = dataBinding.llProductType
            ivTView = dataBinding.ivProductTypeSelect
        } else {
            dictList.addAll(myClassStatusList)
            tLlView = dataBinding.llClassStatus
            ivTView = dataBinding.ivClassStatusSelect
        }

        // The arrow turns to 180 degrees over 300 ms on open and back to 0 when the popup is
        // dismissed.
        ivTView.rotateAnimator(180f, 300)

        if (dictList.isNotEmpty()) {
            val myClassProductTypePW = MyClassProductTypePW(this, dictList,
                if (showClassType) mSelectPosition else mStatusSelectPosition) {
                // Stores the chosen index so the next popup of the same kind preselects it.
                if (showClassType) mSelectPosition = it else mStatusSelectPosition = it
                handleClassTypeChoose(dictList[it], showClassType)
            }

            // Drops the popup 10 dp left of the filter header, with no vertical offset.
            myClassProductTypePW.showAsDropDown(tLlView, dip2px(-10f), dip2px(0f))

            myClassProductTypePW.setOnDismissListener {
                ivTView.rotateAnimator(0f, 300)
            }
        }
    }

    /**
     * Shows the entry's content on the matching label and parses its dictCode with toInt, which
     * throws NumberFormatException on a non-numeric code. If the condition bean or its
     * queryParamBean is null, nothing is written, but the list is still reloaded from the first
     * page.
     */
    private fun handleClassTypeChoose(childen: DictBean.Childen?, showClassType: Boolean) {
        if (showClassType) {
            dataBinding.ctvClassType.text = childen?.content
            viewModel.myClassSetConditionBean?.queryParamBean?.classType = childen?.dictCode?.toInt()
        }else{
            dataBinding.ctvClassStatus.text = childen?.content
            viewModel.myClassSetConditionBean?.queryParamBean?.myClassStatus = childen?.dictCode?.toInt()
        }

        viewModel.getMyClassList(true)
    }

    companion object{
        /**
         * RESULT_CODE is both the request code and the result code checked in onActivityResult.
         * DATA is the extra key for the returned condition bean.
         */
        const val RESULT_CODE = 0
        const val DATA = "DATA"
        const val COSUID ="COSUID"
        const val COURSE_NAME = "COURSE_NAME"
    }
}
