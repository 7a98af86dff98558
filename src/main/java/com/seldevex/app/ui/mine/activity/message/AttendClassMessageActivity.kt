/*
 * Shows the class-notice message list from the profile message area: a title bar with a back
 * button above a pull-to-refresh RecyclerView. The base-class hooks split the setup. onCreate
 * supplies the layout id, initView binds the views with findViewById and fills the list,
 * initListener wires the back click and refresh callbacks, and initViewModel hands over a
 * Koin-resolved MessageListViewModel. initView has to run before initListener, because the
 * listeners attach to lateinit views that only initViews assigns. The list rows are built locally,
 * and the refresh gestures only close their animations without fetching anything.
 */
package com.seldevex.app.ui.mine.activity.message

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySystemMessageBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.MessageListAdapter
import com.seldevex.app.ui.mine.vm.MessageListViewModel
import com.seldevex.base.adapter.multipletype.BaseMultipleTypeBean
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @describe  个人中心内 消息页面内 上课公告消息页面
 */
class AttendClassMessageActivity : AppBaseActivity<MessageListViewModel, ActivitySystemMessageBinding>(), View.OnClickListener {
    //标题
    private lateinit var llStatusBar: LinearLayout//状态栏
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llRoot: LinearLayout//根布局
    private lateinit var rvList: RecyclerView
    private lateinit var messageListAdapter: MessageListAdapter
    private lateinit var refresh: SmartRefreshLayout
    /**
     * Assigns every lateinit view field from the inflated layout; reading any of them before this
     * runs throws UninitializedPropertyAccessException.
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
        llRoot = findViewById(R.id.ll_root)
        rvList = findViewById(R.id.rv_list)
        refresh = findViewById(R.id.refresh)
    }

    /**
     * Koin resolves this only on first access, which is the initViewModel call, and the same
     * instance is reused afterwards.
     */
    private val messageListViewModel by lazy {
        getViewModel<MessageListViewModel>()
    }

    /**
     * Every EventObject delivered to this screen is ignored.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Shows an error object of any type as a toast of its toString() text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun initViewModel(): MessageListViewModel? {
        return messageListViewModel
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun onCreate(): Int {
        return R.layout.activity_system_message
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.rvList)
        ctvTitleName.text = resources.getString(R.string.attend_class_message_list_page_name)
        llTitleLeft.visibility = View.VISIBLE
        rvList.layoutManager = LinearLayoutManager(this)
        messageListAdapter = MessageListAdapter(this)
        // Adds 15 blank BaseMultipleTypeBean entries before the adapter is attached, so the list
        // renders 15 rows on its first layout without a data source or a change notification.
        for (item in 0 until 15) {
            messageListAdapter.items.add(BaseMultipleTypeBean())
        }
        rvList.adapter = messageListAdapter
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        // SmartRefreshLayout closes each refresh or load-more gesture after a 3000 ms delay. No
        // data is reloaded, so the list keeps its initial 15 rows.
        refresh.setOnRefreshListener {
            refresh.finishRefresh(3000)
        }
        refresh.setOnLoadMoreListener {
            refresh.finishLoadMore(3000)
            showCustomToast(this, "加载更多")
        }
    }

    override fun initData() {

    }

    /**
     * Only llTitleLeft is registered with this listener, so the reference comparison makes back
     * navigation the single action.
     */
    override fun onClick(view: View) {
        if (view == llTitleLeft) {
            finish()
        }
    }
}
