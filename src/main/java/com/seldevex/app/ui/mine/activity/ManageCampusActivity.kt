/*
 * Lists the campus names managed by the current teacher in a RecyclerView, or shows a shared
 * no-data layout when there are none. initView binds the title views and attaches a
 * ManageCampusListAdapter to rvList. initData then requests the teacher information and observes
 * teacherInformationBean. On each emission it puts manageCampusNameList into the adapter or swaps
 * the content for the no-data state. The only wired click is the left title area, which finishes
 * the activity.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManageCampusBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.ManageCampusListAdapter
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 管理校区
 */
class ManageCampusActivity :
    AppBaseActivity<MineViewModel, ActivityManageCampusBinding>(), View.OnClickListener,
    BaseBindingAdapter.OnItemClickerListener {
    override fun onCreate(): Int {
        return R.layout.activity_manage_campus
    }

    private val mineViewModel: MineViewModel by viewModel()

    override fun getRootView(): View {
        return dataBinding.llContent
    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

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
    private lateinit var llContent: LinearLayout

    private lateinit var manageCampusAdapter: ManageCampusListAdapter
    /**
     * Starts empty and is replaced, not appended to, with each teacher-information emission.
     */
    private var manageCampusList: ArrayList<String> = arrayListOf()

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
        llContent = findViewById(R.id.ll_content)
    }

    override fun initView() {
        //初始化view
        initViews()
        //沉浸式状态栏适配
        TranslucentStatusUtil.initState(this@ManageCampusActivity, llStatusBar)
        //设置默认状态
        setDefaultStateContentView(dataBinding.llContent)

        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.manage_campus)

        // The adapter starts with no rows and gets its data only from the observer in initData.
        manageCampusAdapter = ManageCampusListAdapter(R.layout.item_manage_campus)

        dataBinding.rvList.layoutManager = LinearLayoutManager(this)
        dataBinding.rvList.adapter = manageCampusAdapter
    }

    /**
     * The request is sent before the observer is attached; the observer still receives a value
     * posted earlier, because LiveData delivers its latest value when observation starts.
     */
    override fun initData() {
        mineViewModel.getTeacherInformation()

        // The observer is tied to this activity's lifecycle, and each new emission replaces the
        // whole list shown in the adapter.
        viewModel.teacherInformationBean.observe(this) {
            try {
                // A manageCampusNameList that is null or not an ArrayList makes this cast throw,
                // and the catch below turns that into the no-data view.
                manageCampusList = it.manageCampusNameList as ArrayList<String>
                // For example, an empty list shows layout_no_data_common, while ["North", "South"]
                // gives the adapter two rows built from item_manage_campus.
                if (manageCampusList.size == 0) {
                    setOtherStateContentView(R.layout.layout_no_data_common)
                } else {
                    manageCampusAdapter.setNewData(manageCampusList)
                }
            } catch (e: Exception) {
                // Any exception in this block, including one from setNewData, ends in the same
                // no-data state rather than a crash.
                setOtherStateContentView(R.layout.layout_no_data_common)
            }
        }
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun initViewModel(): MineViewModel {
        return mineViewModel
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onClick(v: View?) {
        when {
            v == llTitleLeft -> {
                finish()
            }
        }
    }

    override fun onListItemClick(v: View, position: Int) {

    }

    /**
     * Returns true for every position, so the long click is reported as handled.
     */
    override fun onListItemLongClick(v: View, position: Int): Boolean {
        return true
    }
}
