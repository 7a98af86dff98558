/*
 * Shows the message hub in the profile area: a title bar with a back button and two rows, system
 * messages and class reminders, each of which opens its own list screen. onCreate supplies the
 * layout id, initView binds the views with findViewById and sets the title, and initListener
 * registers this activity as the click listener for the back area and both rows. All taps arrive
 * in onClick, which compares the clicked view by reference. It then either finishes the activity
 * or starts the matching screen through StartActivityUtil.
 */
package com.seldevex.app.ui.mine.activity.message

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMessageBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.MessageViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @describe  个人中心内 消息页面
 */
class MessageActivity : AppBaseActivity<MessageViewModel, ActivityMessageBinding>(), View.OnClickListener {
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
    private lateinit var tvSystemMessageCount: CustomTextView//系统消息数量
    private lateinit var tvSystemMessageInfo: CustomTextView//系统消息话语
    private lateinit var llSystemMessage: LinearLayout//系统消息
    private lateinit var tvAttendClassCount: CustomTextView//上课提醒数量
    private lateinit var tvAttendClassInfo: CustomTextView//上课提醒话语
    private lateinit var llAttendClass: LinearLayout//上课提醒
    /**
     * This must run before initListener and before any title setup, because all these fields are
     * lateinit and throw UninitializedPropertyAccessException if read while unassigned.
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
        tvSystemMessageCount = findViewById(R.id.tv_system_message_count)
        tvSystemMessageInfo = findViewById(R.id.tv_system_message_info)
        llSystemMessage = findViewById(R.id.ll_system_message)
        tvAttendClassCount = findViewById(R.id.tv_attend_class_count)
        tvAttendClassInfo = findViewById(R.id.tv_attend_class_info)
        llAttendClass = findViewById(R.id.ll_attend_class)
    }

    /**
     * Koin resolves MessageViewModel lazily, on the first initViewModel call, and returns the same
     * instance after that.
     */
    private val messageViewModel by lazy {
        getViewModel<MessageViewModel>()
    }

    /**
     * Every EventObject delivered to this screen is ignored.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Errors of any type are shown as a toast of their toString() text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun initViewModel(): MessageViewModel? {
        return messageViewModel
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun onCreate(): Int {
        return R.layout.activity_message
    }

    /**
     * Sets the title from a string resource and makes the left title area visible, because that
     * area is the back control handled in onClick.
     */
    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        ctvTitleName.text = resources.getString(R.string.message_page_name)
        llTitleLeft.visibility = View.VISIBLE
    }

    override fun initListener() {
        // The back area and both rows share this activity as their listener, so onClick must tell
        // them apart by view identity.
        llTitleLeft.setOnClickListener(this)
        llAttendClass.setOnClickListener(this)
        llSystemMessage.setOnClickListener(this)
    }

    override fun initData() {

    }

    /**
     * Views are matched by identity against the three registered containers. A tap on any other
     * view falls through every branch and does nothing.
     */
    override fun onClick(view: View) {
        if (view == llTitleLeft) {
            finish()
        } else if (view == llSystemMessage) {
            //系统消息
            StartActivityUtil.startSystemMessageActivity(this)
        } else if (view == llAttendClass) {
            //上课提醒
            StartActivityUtil.startAttendClassMessageActivity(this)
        }
    }
}
