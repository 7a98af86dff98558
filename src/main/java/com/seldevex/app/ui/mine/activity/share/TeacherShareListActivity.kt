/*
 * Displays share records loaded through TeacherShareViewModel in a pull-to-refresh RecyclerView,
 * with a date sort toggle, an append action in the title bar, and per-row buttons that open a
 * detail screen or a result screen. initView wires the title bar, refresh layout and adapter;
 * initListener attaches the click handlers; initData issues the first load and observes the view
 * model. Every request goes through getTeacherList with one shared parameter object. The view
 * model fills teacherShareList, which the adapter reads directly, and teacherListLoad then drives
 * the refresh layout, the empty state and the footer. initView must run before initListener and
 * initData, because both use lateinit fields that it assigns.
 */
package com.seldevex.app.ui.mine.activity.share

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityQrCodeListBinding
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.model.data.TeacherListBean
import com.seldevex.app.model.data.TeacherListRequestParameterBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.TeacherShareListAdapter
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherShareListActivity : AppBaseActivity<TeacherShareViewModel, ActivityQrCodeListBinding>(), View.OnClickListener {

    private val teacherShareViewModel by viewModel<TeacherShareViewModel>()
    private lateinit var teacherShareListAdapter: TeacherShareListAdapter
    /**
     * One parameter object is reused for every request, so a sort change made in onClick also
     * applies to later refresh, load-more and resume requests.
     */
    private var teacherListRequestParameterBean = TeacherListRequestParameterBean(1, 20)
    private lateinit var ctvTileRight: CustomTextView
    /**
     * initView sets its visibility, and the isShowAddButton observer can change it again.
     */
    private lateinit var llTillRight: LinearLayout
    private lateinit var llTillLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llStatusBar: LinearLayout

    override fun getRootView(): View = dataBinding.llRoot

    /**
     * Errors are shown as a toast built from the object's toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun onClick(v: View?) {
        when (v) {
            ctvTileRight -> {
                StartActivityUtil.startAppendTeacherShareActivity(this)
            }
            llTillLeft -> {
                finish()
            }
            // The label text itself holds the sort state. When it shows the descending label, a
            // tap switches to the other label and sets orderType to true. Any other text switches
            // back to the descending label and sets orderType to false. Both branches reload with
            // true, the same flag a pull-to-refresh uses.
            dataBinding.llOrderForData -> {
                if (dataBinding.tvOrderForData.text == "日期倒序排列") {
                    dataBinding.tvOrderForData.text = "日期升序排列"
                    teacherListRequestParameterBean.orderType = true
                    teacherShareViewModel.getTeacherList(teacherListRequestParameterBean, true)
                } else {
                    dataBinding.tvOrderForData.text = "日期倒序排列"
                    teacherListRequestParameterBean.orderType = false
                    teacherShareViewModel.getTeacherList(teacherListRequestParameterBean, true)
                }
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Reloads with the refresh flag every time the screen resumes, so the list is fetched again
     * after returning from the append, detail or result screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTeacherList(teacherListRequestParameterBean, true)
    }

    override fun initView() {
        ctvTileRight = findViewById(R.id.tv_title_right)
        llTillRight = findViewById(R.id.ll_title_right)
        llTillLeft = findViewById(R.id.ll_title_left)
        llTillRight.visibility = View.VISIBLE
        llTillLeft.visibility = View.VISIBLE
        ctvTileRight.visibility = View.VISIBLE
        llTillLeft.setOnClickListener(this)
        // Pull-to-refresh and load-more make the same call and differ only in this flag: true for
        // refresh, false for load-more.
        dataBinding.srlQrCodeList.setOnRefreshListener {
            viewModel.getTeacherList(teacherListRequestParameterBean, true)
        }
        dataBinding.srlQrCodeList.setOnLoadMoreListener {
            viewModel.getTeacherList(teacherListRequestParameterBean, false)
        }
        llStatusBar = findViewById(R.id.ll_status_bar)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        ctvTitleName.text = "我创建的推广码"
        TranslucentStatusUtil.initState(this, llStatusBar)
        dataBinding.rvQrCodeList.layoutManager = LinearLayoutManager(this)
        // The adapter is given the view model's teacherShareList itself. Rows therefore change
        // only when the view model edits that list and the observer in initData calls
        // notifyDataSetChanged.
        teacherShareListAdapter = TeacherShareListAdapter(R.layout.item_qr_code_list, viewModel.teacherShareList)
        dataBinding.rvQrCodeList.adapter = teacherShareListAdapter
        // Registers the refresh layout as the normal content view, which the observer swaps for
        // the no-data layout and then restores.
        setDefaultStateContentView(dataBinding.srlQrCodeList)
    }

    override fun initListener() {
        dataBinding.llOrderForData.setOnClickListener(this)
        ctvTileRight.setOnClickListener(this)
        teacherShareListAdapter.setOnItemClickListener { _, _, _ ->
        }
        // Child clicks fire only for the view ids registered here, so the when branches below must
        // match these ids.
        teacherShareListAdapter.addChildClickViewIds(R.id.tv_qc_see_detail_info, R.id.tv_see_qr_code)
        teacherShareListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_qc_see_detail_info -> {
                    // position indexes the same list the adapter shows. Both branches copy
                    // content, imgUrl, url and miniUrl into a new CreateQrCodeBean, and the detail
                    // screen also receives attribute and updateTime.
                    val recordsBean: TeacherListBean.RecordsBean =
                        viewModel.teacherShareList[position]
                    val qrCodeBean = CreateQrCodeBean()
                    qrCodeBean.content = recordsBean.content
                    qrCodeBean.imgUrl = recordsBean.imgUrl
                    qrCodeBean.url = recordsBean.url
                    qrCodeBean.miniUrl = recordsBean.miniUrl
                    StartActivityUtil.startTeacherShareDetailActivity(
                        this,
                        recordsBean.attribute,
                        recordsBean.updateTime,
                        qrCodeBean
                    )
                }
                R.id.tv_see_qr_code -> {
                    val recordsBean: TeacherListBean.RecordsBean =
                        viewModel.teacherShareList[position]
                    val qrCodeBean = CreateQrCodeBean()
                    qrCodeBean.miniUrl = recordsBean.miniUrl
                    qrCodeBean.url = recordsBean.url
                    qrCodeBean.imgUrl = recordsBean.imgUrl
                    qrCodeBean.content = recordsBean.content
                    StartActivityUtil.startTeacherShareResultActivity(this, qrCodeBean)
                }
            }

        }
    }

    override fun initData() {
        teacherShareViewModel.isShowAddButton()
        teacherShareViewModel.getTeacherList(teacherListRequestParameterBean, true)
        // Each emission ends both the refresh and the load-more animations before the list is
        // redrawn. An empty list shows the no-data layout. Otherwise the Boolean decides the
        // footer: true adds the no-more-data footer once and disables load-more, and false removes
        // all footers and enables load-more again. For example, if an earlier true added the
        // footer, a later false removes it and lets the user page again.
        viewModel.teacherListLoad.observe(this) {
            LogUtils.d("myStudentStatusData", it.toString())
            dataBinding.srlQrCodeList.finishLoadMore()
            dataBinding.srlQrCodeList.finishRefresh()
            teacherShareListAdapter.notifyDataSetChanged()
            if (viewModel.teacherShareList.size == 0) {
                setOtherStateContentView(R.layout.layout_no_data_common)
            } else {
                resetDefaultStateContentView()
                if (it) {
                    if (!teacherShareListAdapter.hasFooterLayout()) {
                        val inflate: View =
                            layoutInflater.inflate(R.layout.layout_no_more_data, null, false)
                        teacherShareListAdapter.addFooterView(inflate)
                        dataBinding.srlQrCodeList.setEnableLoadMore(false)
                    }
                } else {
                    teacherShareListAdapter.removeAllFooterView()
                    dataBinding.srlQrCodeList.setEnableLoadMore(true)
                }
            }
        }

        // Any non-null value hides the right title area with INVISIBLE, which keeps its space in
        // the layout. A null value leaves it visible, as initView set it.
        viewModel.isShowAddButton.observe(this) {
            if (it != null) {
                llTillRight.visibility = View.INVISIBLE
            }

        }
    }

    override fun onCreate() = R.layout.activity_qr_code_list

    override fun initViewModel(): TeacherShareViewModel = teacherShareViewModel
}
