/*
 * Shows a system message list screen on top of AppBaseActivity, which receives the layout id from
 * onCreate, the ViewModel from initViewModel and the root view from getRootView. initView looks up
 * the title-bar and list views, applies status bar translucency, sets the title and fills the list
 * adapter with default beans. initListener wires the back button and the pull-to-refresh and
 * load-more gestures. Nothing here asks the ViewModel for messages, and initData and handleEvent
 * are empty.
 */
package com.seldevex.app.ui.mine.activity.message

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
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View

class SystemMessageActivity : AppBaseActivity<MessageListViewModel, ActivitySystemMessageBinding>(),
    View.OnClickListener {

    //消息列表ViewModel
    private val messageListViewModel by viewModel<MessageListViewModel>()

    //消息列表适配器
    private lateinit var messageListAdapter: MessageListAdapter

    private lateinit var llStatusBar: LinearLayout

    private lateinit var llRoot: LinearLayout

    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout

    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout

    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout

    private lateinit var rlTitleBar: RelativeLayout

    private lateinit var refresh: SmartRefreshLayout

    private lateinit var rvList: RecyclerView

    /**
     * Looks up the title-bar, root, refresh and list views by id and stores them in the lateinit
     * fields. Reading any of those fields before this runs throws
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

        llRoot = findViewById(R.id.ll_root)
        rvList = findViewById(R.id.rv_list)

        refresh = findViewById(R.id.refresh)
    }


    override fun initViewModel(): MessageListViewModel? {
        return messageListViewModel
    }

    //根布局
    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    /**
     * Any error object is shown to the user as a toast of its toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun initData() {

    }

    override fun initView() {
        initViews()
        //列表作为默认状态的内容视图
        val rvList = dataBinding.rvList
        setDefaultStateContentView(rvList)

        TranslucentStatusUtil.initState(this, llStatusBar)
        //顶部标题
        ctvTitleName.text = resources.getString(R.string.system_message_list_page_name)
        //显示左上角返回按钮和文本
        llTitleLeft.visibility = View.VISIBLE

        this.rvList.layoutManager = LinearLayoutManager(this)

        messageListAdapter = MessageListAdapter(this)
        // Adds 15 default BaseMultipleTypeBean items, so the list shows 15 rows without any loaded
        // message data.
        for (i in 0 until 15) {
            messageListAdapter.items.add(BaseMultipleTypeBean())
        }
        this.rvList.adapter = messageListAdapter
    }

    override fun initListener() {
        //返回
        llTitleLeft.setOnClickListener(this)
        // Neither handler reloads or appends data; each only closes its indicator after a 3000 ms
        // delay, and load-more also shows a toast.
        refresh.setOnRefreshListener {
            refresh.finishRefresh(3000)
        }
        refresh.setOnLoadMoreListener {
            refresh.finishLoadMore(3000)
            showCustomToast(this, "加载更多")
        }
    }

    override fun onCreate(): Int {
        return R.layout.activity_system_message
    }

    override fun onClick(view: View) {
        // The clicked view is compared by equality. Only llTitleLeft is registered with this
        // listener, and clicking it calls finish as back navigation.
        when (view) {
            llTitleLeft -> {
                finish()
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

}
