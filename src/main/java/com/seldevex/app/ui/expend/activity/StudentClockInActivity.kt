/*
 * Shows the students of one lesson and lets the user confirm consumption of the lesson, marking
 * each not-yet-consumed student as normal or truant before submitting. initView wires the views
 * and takes the adapter's SparseBooleanArray, and initData reads the intent extras. initData then
 * picks which view-model list to observe from extra_state and installs the item click handlers.
 * The list observer derives the clock-in window from the lesson's real begin and end times, then
 * builds the adapter and the footer. The footer's confirm button is gated by
 * isConsumeButtonClickable, which checkTimeRange sets on load and a Chronometer tick listener
 * flips when the time of day reaches the window's start or end. Confirming sends the sparse array
 * and the ordered roster to executeConsume, whose result drives the progress, success and failure
 * dialogs.
 */
package com.seldevex.app.ui.expend.activity

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentClockInBinding
import com.seldevex.app.databinding.ItemBottomLayoutClockInButtonBinding
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.StudentSurplusClassBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.getDetachParent
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.expend.adapter.StudentSurplusClassAdapter
import com.seldevex.app.ui.expend.adapter.TeacherClockInListAdapter
import com.seldevex.app.ui.expend.fragment.FaceRecordingFragmentDialog
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.widget.ClockInStudentNamePopupWindow
import com.seldevex.app.ui.expend.widget.ConsumeExplainFaceDialogFragment
import com.seldevex.app.ui.expend.widget.ConsumeFailureDialogFragment
import com.seldevex.app.ui.expend.widget.ConsumeProceedDialogFragment
import com.seldevex.app.ui.expend.widget.ConsumeSucceedDialogFragment
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * 课程打卡
 */
class StudentClockInActivity : AppBaseActivity<StudentClockInModel, ActivityStudentClockInBinding>(),
    View.OnClickListener {

    // 底部布局
    private lateinit var footerBinding: ItemBottomLayoutClockInButtonBinding

    // UI相关
    private lateinit var teacherClockInListAdapter: TeacherClockInListAdapter
    /**
     * Assigned by the list observer and initAdapter when a non-empty roster with both real times
     * arrives; the click handlers and onClick read it, so they depend on that load having
     * happened.
     */
    private lateinit var expendStudentListBean: ExpendStudentListBean

    // viewModel
    private val studentClockInModel by viewModel<StudentClockInModel>()
    /**
     * Created on first use by getConfigViewModel and reused afterwards.
     */
    private var mConfigViewModel: UserConfigurationViewModel? = null
    /**
     * Main-looper handler created on first use by getHandler; onDestroy clears its pending
     * callbacks.
     */
    private var mHandler: Handler? = null
    /**
     * Holds the popup from the latest long-press so onDestroy can dismiss it if it is still
     * showing.
     */
    private var mStudentNamePopupWindow: ClockInStudentNamePopupWindow? = null

    // 控件
    private lateinit var llContent: LinearLayout
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llAdjustList: LinearLayout
    private lateinit var llDefault: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var rvStudentList: RecyclerView
    private lateinit var tvTitleName: CustomTextView
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llClockInVerticalLayout: LinearLayout

    /**
     * Duration in milliseconds for both the expand and collapse animations of the surplus-class
     * panel.
     */
    private val animatorDuration = 300
    /**
     * Target height of the surplus-class panel, computed in initAdapter by
     * viewModel.calculateHeight from the size of studentSurplusClassList.
     */
    private var originalHeight: Double = 0.0
    private var studentSurplusClassAdapter: StudentSurplusClassAdapter? = null
    /**
     * Backs StudentSurplusClassAdapter; its size sets originalHeight, and showAnimation skips the
     * animation while it is empty.
     */
    private val studentSurplusClassList = ArrayList<StudentSurplusClassBean>()

    // 打卡临界点判断
    private var clockInBeginTime = ""
    /**
     * Both window bounds are strings in "yyyy-MM-dd HH:mm" form, the input format
     * convertDateFormat is given for clockInBeginTime; timeJudge, getTimeText and
     * consumeExplainText all read them.
     */
    private var clockInEndTime = ""

    private var timeIntervalFromStart: Long = 0
    private var timeIntervalFromEnd: Long = 0

    // 消耗点击事件
    private var isConsumeButtonClickable = false

    // 消耗状态Dialog
    private var consumeProceedDialogFragment: ConsumeProceedDialogFragment? = null

    // 浮动高度
    private var verticalShift = 165
    /**
     * Pixel offsets subtracted from the name label's screen position to place the popup. Example:
     * label at (200, 900) with a popup height of 80 gives x = 200 - 35 = 165 and y = 900 - 80 -
     * 165 = 655.
     */
    private var standardShift = 35

    // 旷课学生索引
    private var sparseArray = SparseBooleanArray()

    // 人脸识别有效时间范围
    private var clockInEndFaceTime = ""

    // 全局提示
    private var teacherStudentFlag: Boolean = false

    // 收起列表
    private var isShowStudentList = true

    /**
     * Lesson id from the "extra_id" extra; it is passed to whichever roster request initData
     * chooses.
     */
    private var mId: String = ""

    /**
     * Builds the observer shared by both roster LiveData sources, so consume mode and
     * class-adviser mode render a loaded roster the same way.
     */
    private fun getStudentListObserver(): Observer<HandleResult<ExpendStudentListBean>> {
        return Observer<HandleResult<ExpendStudentListBean>> {
            if (it is HandleResult.Success) {
                it.data?.let { result ->
                    if (viewModel.getStudentTotalIsEmpty(result) || result.realBeginTime.isNullOrEmpty() || result.realEndTime.isNullOrEmpty()) {
                        llDefault.visibility = View.VISIBLE
                        llClockInVerticalLayout.setBackgroundColor(getResColor(R.color.app_white_text_color))
                    } else {
                        expendStudentListBean = result
                        llDefault.visibility = View.GONE
                        // The clock-in window is realBeginTime shifted by -20 and realEndTime
                        // shifted by 15, both through DateFormatUtils.dateCalculate.
                        clockInBeginTime = DateFormatUtils.dateCalculate(result.realBeginTime, -20)
                        clockInEndTime = DateFormatUtils.dateCalculate(result.realEndTime, 15)
                        // dateCalculateTwoThirds of the real begin and end times gives the end of
                        // the face-recording range that is handed to FaceRecordingFragmentDialog.
                        clockInEndFaceTime =
                            DateFormatUtils.dateCalculateTwoThirds(result.realBeginTime, result.realEndTime)
                        timeIntervalFromStart = DateFormatUtils.getTimeBalance(clockInBeginTime)
                        timeIntervalFromEnd = DateFormatUtils.getTimeBalance(clockInEndTime)

                        // 调课列表
                        if (!result.timetableTransferStudentList.isNullOrEmpty() && result.timetableTransferStudentList!!.size > 0) {
                            llAdjustList.visibility = View.VISIBLE
                        } else {
                            llAdjustList.visibility = View.GONE
                        }
                        viewModel.orderByStudentList(result)

                        initAdapter(result)
                    }
                    // 人脸识别文字提示
                    if (teacherStudentFlag)
                        dataBinding.run {
                            imgViewTips.visibility = View.VISIBLE
                            txtFaceRecordingTips.visibility = View.VISIBLE
                        }
                    else
                        dataBinding.run {
                            imgViewTips.visibility = View.GONE
                            txtFaceRecordingTips.visibility = View.GONE
                        }
                }
            }
            if (it is HandleResult.Error) {
                val throwable = it.throwable
                // A RequestFailException with code "30004" is handled like an empty roster: the
                // placeholder is shown and the page stays open.
                if (throwable is RequestFailException && throwable.code == "30004") {
                    llDefault.visibility = View.VISIBLE
                    llClockInVerticalLayout.setBackgroundColor(getResColor(R.color.app_white_text_color))
                } else {
                    // Any other error shows its message when it is non-empty, then closes the
                    // page.
                    throwable.message?.let { msg ->
                        if (msg.isNotEmpty()) {
                            showCenterToast(msg)
                        }
                    }
                    finish()
                }
            }
        }
    }

    private fun initViews() {
        tvTitleName = findViewById(R.id.ctv_title_name)
        rvStudentList = findViewById(R.id.rv_student_list)
        llContent = findViewById(R.id.ll_content)
        llAdjustList = findViewById(R.id.ll_adjust_list)
        llStatusBar = findViewById(R.id.ll_status_bar)
        llDefault = findViewById(R.id.ll_default)
        llTitleLeft = findViewById(R.id.ll_title_left)
        rlTitleBar = findViewById(R.id.rl_title_bar)

        // Four students per row; the footer from the next step is attached to this grid as the
        // adapter footer in initAdapter.
        rvStudentList.layoutManager = GridLayoutManager(this, 4)

        // Inflated with rvStudentList as parent but not attached, so its layout params suit the
        // RecyclerView until initAdapter sets it as the adapter footer.
        footerBinding = (DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_bottom_layout_clock_in_button,
            rvStudentList,
            false
        ))

        llClockInVerticalLayout = findViewById(R.id.ll_clock_in_vertical_layout)
    }

    private fun getConfigViewModel(): UserConfigurationViewModel {
        if (mConfigViewModel == null) {
            mConfigViewModel = getViewModel<UserConfigurationViewModel>()
        }
        return mConfigViewModel!!
    }

    private fun getHandler(): Handler {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        return mHandler!!
    }

    /**
     * The content root that the base activity treats as the page root.
     */
    override fun getRootView() = dataBinding.llContent

    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    /**
     * initViews has to run first, because the next steps use llStatusBar, llContent and
     * llTitleLeft, which it looks up.
     */
    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        llTitleLeft.visibility = View.VISIBLE
        teacherClockInListAdapter = TeacherClockInListAdapter(this, R.layout.item_student_clock_in)
        // the item-click lambda (inside adapter.apply) marks the adapter's array: submit reads the same one
        sparseArray = teacherClockInListAdapter.sparseArray
    }

    /**
     * Reads the launch extras, starts the roster request and registers the grid's long-click and
     * click handlers.
     */
    override fun initData() {
        var clockInStatus = false
        // 数据传递 and other
        intent.apply {
            // apply is inline, so this return leaves initData; a missing id closes the page before
            // any request is made or listener is registered.
            mId = getStringExtra("extra_id") ?: ""
            if (mId.isEmpty()) {
                finish()
                return
            }
            // clockInStatus chooses between the consume roster, which also has its consume result
            // observed, and the class-adviser roster; the footer binds it as isConsume.
            clockInStatus = getBooleanExtra("extra_state", false)
            val className = getStringExtra("extra_name") ?: ""
            val classTime = getStringExtra("extra_date") ?: ""
            // The title is the formatted class date followed by the class name.
            tvTitleName.text = viewModel.getTimeString(classTime) + className
            footerBinding.isConsume = clockInStatus

            viewModel.apply {
                if (clockInStatus) {
                    clockConsumeResult.observe(this@StudentClockInActivity) {
                        if (it.isLoading()) {
                            // The progress dialog is created once per request; dismissLoading
                            // resets the field so the next loading state shows a new one.
                            if (consumeProceedDialogFragment == null) {
                                consumeProceedDialogFragment = ConsumeProceedDialogFragment()
                                consumeProceedDialogFragment?.show(supportFragmentManager, "processing")
                            }
                        }
                        if (it is HandleResult.Success) {
                            it.data?.let {
                                dismissLoading()
                                // On success the progress dialog is dismissed, a success dialog is
                                // shown, the refresh event is posted and the page finishes, then a
                                // toast shows the server message or the default text.
                                ConsumeSucceedDialogFragment().safeShow(supportFragmentManager, "success")
                                finishWithResultCode()
                                this@StudentClockInActivity.showCenterToast(
                                    it.msg.run { if (this.isNullOrEmpty()) "消耗成功" else this },
                                    false
                                )
                            }
                        }
                        if (it is HandleResult.Error) {
                            val throwable = it.throwable
                            dismissLoading()
                            // On failure the progress dialog is dismissed and the failure dialog
                            // shows the error message, or an empty string when there is none.
                            ConsumeFailureDialogFragment.show(supportFragmentManager, throwable.message ?: "")
                        }
                    }

                    expendStudentList.observe(this@StudentClockInActivity, getStudentListObserver())
                    getSelectStudentList(mId)
                } else {
                    classAdviserStudentList.observe(this@StudentClockInActivity, getStudentListObserver())
                    getClassAdviserSelectStudentList(mId)
                }
            }
        }

        teacherClockInListAdapter.apply {
            // 学生长按事件
            setOnItemLongClickListener { _, view, position ->
                viewModel.orderByStudentList(expendStudentListBean)[position].apply {
                    // Positions index the list from orderByStudentList, the same order initAdapter
                    // gives the adapter, so the popup shows the pressed student's code.
                    val mPopupWindow = ClockInStudentNamePopupWindow(studentCode, this@StudentClockInActivity)
                    mStudentNamePopupWindow = mPopupWindow
                    // 屏幕坐标
                    val location = IntArray(2)
                    view.findViewById<View>(R.id.tv_student_name).getLocationOnScreen(location)
                    mPopupWindow.showAtLocation(
                        view.findViewById<View>(R.id.tv_student_name),
                        Gravity.NO_GRAVITY,
                        location[0] - standardShift,
                        location[1] - mPopupWindow.height - verticalShift,
                    )
                    // The popup hides itself after 3000 ms unless it is already gone; onDestroy
                    // removes this callback if the page closes first.
                    getHandler().postDelayed({
                        if (mPopupWindow.isShowing) {
                            mPopupWindow.dismiss()
                        }
                    }, 3000) // 延时3s，3s后隐藏窗口
                }
                // Returning true consumes the long press.
                return@setOnItemLongClickListener true
            }
            // 人脸拍摄
            setOnItemClickListener { _, _, position ->
                if (!clockInStatus && teacherStudentFlag) {
                    // Face recording opens only outside consume mode and when the config flag is
                    // set; the date keeps just the "yyyy-MM-dd" part of clockInBeginTime.
                    val studentId = viewModel.orderByStudentList(expendStudentListBean)[position].studentId
                    val date =
                        DateFormatUtils.convertDateFormat(clockInBeginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
                    val studentName = viewModel.orderByStudentList(expendStudentListBean)[position].studentName
                    //打开弹窗
                    FaceRecordingFragmentDialog(null, studentId, date, null, studentName, clockInBeginTime, clockInEndFaceTime)
                        .show(supportFragmentManager, "face_recording_dialog")
                }
                // 逃课学生列表改变状态
                // 防止不在时间范围内点击响应
                if (isConsumeButtonClickable) {
                    // Only positions at or after returnExpendedStudentListSize can be toggled.
                    // With a value of 3, a first tap on position 3 stores true and marks it
                    // normal, a second tap stores false and marks it truant, and a third tap
                    // stores true again.
                    if (position > (viewModel.returnExpendedStudentListSize(expendStudentListBean) - 1)) {
                        if (sparseArray.indexOfKey(position) >= 0) {
                            if (sparseArray[position]) {
                                sparseArray.put(position, false)
                                // 旷课
                                truancyConsume(position)
                            } else {
                                sparseArray.put(position, true)
                                // 消耗
                                normalConsume(position)
                            }
                        } else {
                            // 第一次增加旷课索引
                            sparseArray.put(position, true)
                            // 消耗
                            normalConsume(position)
                        }
                        // Redraws the whole grid so the toggled student's state shows.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Registers the click targets handled by onClick and requests the home configuration that sets
     * teacherStudentFlag.
     */
    override fun initListener() {
        llAdjustList.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
        // footer click
        footerBinding.apply {
            rlClockInAffirm.setOnClickListener(this@StudentClockInActivity)
            llClockInExplain.setOnClickListener(this@StudentClockInActivity)
            ivStudentSurplusClass.setOnClickListener(this@StudentClockInActivity)
        }

        // 请求全局配置
        getConfigViewModel().getHomeTabEnableStatus()
        // The face-recording flag is true when teacherStudentLtClock is non-empty; an error leaves
        // it unchanged.
        getConfigViewModel().homeConfigData.observe(this) { it ->
            if (it is HandleResult.Success) {
                it.data?.let { data ->
                    teacherStudentFlag = !data.teacherStudentLtClock.isNullOrEmpty()
                }
            }
        }

    }

    override fun initViewModel(): StudentClockInModel {
        return studentClockInModel
    }

    /**
     * Dispatches by comparing the clicked view with the stored views and the footer's bound views.
     */
    override fun onClick(v: View?) {
        when (v) {
            llAdjustList -> {
                // Opens the transfer-student page with the currently loaded roster.
                StartActivityUtil.startTuneOutStudentListActivity(this, expendStudentListBean)
            }
            llTitleLeft -> {
                finishWithResultCode()
            }
            footerBinding.llClockInExplain -> {
                // isConsume is nullable, so comparing it with true also treats null as not
                // consuming.
                if (footerBinding.isConsume == true)
                    ConsumeExplainFaceDialogFragment().safeShow(supportFragmentManager, "explain")
            }
            footerBinding.ivStudentSurplusClass -> {
                // 收起列表
                if (isShowStudentList)
                    // Each animation flips isShowStudentList itself, so alternate taps expand and
                    // collapse the panel.
                    showAnimation(originalHeight)
                else
                    packUpAnimation(originalHeight)
            }
            footerBinding.rlClockInAffirm -> {
                // With a null ttId the confirm tap does nothing.
                expendStudentListBean.ttId?.let { classId ->
                    // 确认打卡
                    if (isConsumeButtonClickable) {
                        // studentClockInList builds the request from ttId, the sparse array and
                        // the ordered roster; the same request is built up to three times here.
                        // When both its absentStudents and expendStudents are null or empty, the
                        // user is told to choose students instead.
                        if (viewModel.studentClockInList(
                                classId, sparseArray, viewModel.orderByStudentList(expendStudentListBean)
                            ).absentStudents.isNullOrEmpty() && viewModel.studentClockInList(
                                classId, sparseArray, viewModel.orderByStudentList(expendStudentListBean)
                            ).expendStudents.isNullOrEmpty()
                        ) {
                            showCustomToast(this, "请选择消耗学生")
                        } else {
                            viewModel.executeConsume(
                                viewModel.studentClockInList(
                                    classId, sparseArray, viewModel.orderByStudentList(expendStudentListBean)
                                )
                            )
                            LogUtils.e(expendStudentListBean.toString())
                        }
                    } else {
                        // Outside the window, or in a mode that cannot consume, confirming only
                        // shows a toast.
                        showCustomToast(this, "课程无法消耗")
                    }
                }
            }
        }
    }

    /**
     * Posts the refresh event in consume mode before finishing, as the back button in the title
     * bar does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishWithResultCode()
    }

    /**
     * In consume mode, posts REFRESH_EXPEND_INDEX_FRAGMENT by its ordinal on RxBus so subscribers
     * can reload, then finishes.
     */
    private fun finishWithResultCode() {
        intent?.apply {
            if (getBooleanExtra("extra_state", false)) {
                RxBus.getInstance().post(
                    EventObject(EventEnum.REFRESH_EXPEND_INDEX_FRAGMENT.ordinal, "")
                )
            }
        }
        finish()
    }

    /**
     * Fills the grid from the ordered roster, attaches the footer and sets up the consume button
     * for the roster's mode.
     */
    private fun initAdapter(result: ExpendStudentListBean) {
        expendStudentListBean = result
        // 单体跳转新增学生信息
        teacherClockInListAdapter.setNewData(viewModel.orderByStudentList(result).toMutableList())

        // Computed once per roster load, from the surplus list's size at that moment.
        originalHeight = viewModel.calculateHeight(this, studentSurplusClassList.size)

        studentSurplusClassAdapter = StudentSurplusClassAdapter(R.layout.item_student_surplus_class, studentSurplusClassList)
        teacherClockInListAdapter.apply {
            // The footer root goes through getDetachParent and is then added as the adapter footer
            // at index 0.
            setFooterView(footerBinding.root.getDetachParent(), 0)
        }
        rvStudentList.adapter = teacherClockInListAdapter

        // initConsumeButton
        footerBinding.initConsumeButton(result)
    }

    /**
     * Flips the flag first, then grows the panel from 0 to originalHeight over 300 ms; a height of
     * 240.6 becomes 240 through toInt.
     */
    private fun showAnimation(originalHeight: Double) {
        isShowStudentList = !isShowStudentList
        if (studentSurplusClassList.size > 0) {
            ValueAnimator.ofInt(0, originalHeight.toInt()).apply {
                this.duration = animatorDuration.toLong()
                this.addUpdateListener {
                    val layoutParams = footerBinding.llStudentSurplusClass.layoutParams
                    layoutParams.height = it.animatedValue as Int
                    footerBinding.llStudentSurplusClass.layoutParams = layoutParams
                }
                start()
            }
        }
    }

    /**
     * 收起动画
     */
    private fun packUpAnimation(originalHeight: Double) {
        // Shrinks the panel from originalHeight to 0 over 300 ms, whatever the size of the surplus
        // list.
        isShowStudentList = !isShowStudentList
        ValueAnimator.ofInt(originalHeight.toInt(), 0).apply {
            this.duration = animatorDuration.toLong()
            this.addUpdateListener {
                val layoutParams = footerBinding.llStudentSurplusClass.layoutParams
                layoutParams.height = it.animatedValue as Int
                footerBinding.llStudentSurplusClass.layoutParams = layoutParams
            }
            start()
        }

    }

    /**
     * 初始化消耗控件
     */
    private fun ItemBottomLayoutClockInButtonBinding.initConsumeButton(
        result: ExpendStudentListBean) {
        // 消耗控件判断
        var isShow = false
        // Modes 0 and 3 enable consumption inside the window and mark the remaining students
        // normal; mode 2 shows a grey, already-consumed button; mode 1 and any other value hide
        // the button.
        when (result.teacherClassExpendMode) {
            0 -> {
                checkTimeRange {
                    tvClockInStatus.setText(R.string.consumed)
                    rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_8ed4a3)
                    consumePositionChange()
                }
                isShow = true
            }
            3 -> {
                checkTimeRange {
                    // Mode 3 also shows the roster's student count text from studentQuantity.
                    tvStudentShiftInfo.text = viewModel.studentQuantity(result)
                    tvStudentShiftInfo.visibility = View.VISIBLE
                    tvClockInStatus.setText(R.string.replenish_consumed)
                    rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_f6bd35)
                    consumePositionChange()
                }
                isShow = true

            }
            1 -> {
                isShow = false
            }
            2 -> {
                tvClockInStatus.setText(R.string.already_consumed)
                isConsumeButtonClickable = false
                rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)

                isShow = true
            }
            else -> {
                isShow = false
            }
        }

        // A visible button starts the time-of-day chronometer and shows the window text; a hidden
        // one is disabled and its chronometer is stopped.
        if (isShow) {
            // 展示控件
            rlClockInAffirm.visibility = View.VISIBLE
            llClockInTimeLimit.visibility = View.VISIBLE
            // initChronometer
            initChronometer(result)
            tvClockInTips.text = viewModel.consumeExplainText(this@StudentClockInActivity, clockInBeginTime, clockInEndTime)
        } else {
            isConsumeButtonClickable = false
            rlClockInAffirm.visibility = View.GONE
            llClockInTimeLimit.visibility = View.GONE
            chronometerClockInCountDown.stop()
        }
    }

    /**
     * 初始化计数器
     */
    private fun initChronometer(result: ExpendStudentListBean) {
        // Uses the Chronometer as a clock that shows the time of day, so its text can be compared
        // with the window bounds on each tick.
        footerBinding.chronometerClockInCountDown.apply {
            format = "%s"
            // Setting base back by the milliseconds since midnight makes the elapsed time equal
            // the time of day. At 14:05:30 that is 50,400,000 + 300,000 + 30,000 = 50,730,000 ms,
            // shown as 14:05:30.
            base = SystemClock.elapsedRealtime() - Calendar.getInstance().run {
                get(Calendar.HOUR_OF_DAY) * 1000 * 60 * 60 + get(Calendar.MINUTE) * 1000 * 60 + get(Calendar.SECOND) * 1000
            }
            // The listener is installed only when judgeSameDate holds for realBeginTime; the
            // observer has already rejected a null or empty realBeginTime.
            if (viewModel.judgeSameDate(result.realBeginTime!!)) setOnChronometerTickListener(
                object : Chronometer.OnChronometerTickListener {
                    // Both bound texts are computed once, when the listener is created, in the
                    // form timerTextReplenish produces from the chronometer text.
                    private val beginTimeStr: String = viewModel.getTimeText(clockInBeginTime)
                    private val endTimeStr: String = viewModel.getTimeText(clockInEndTime)
                    override fun onChronometerTick(it: Chronometer) {
                        val timerText = viewModel.timerTextReplenish(it.text.toString())
                        // Text equality means the switch happens on the single tick whose text
                        // matches a bound exactly.
                        if (timerText == beginTimeStr) {
                            // 正常消耗
                            when(result.teacherClassExpendMode){
                                0 -> {
                                    footerBinding.tvClockInStatus.setText(R.string.consumed)
                                    footerBinding.rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_83aef4)
                                    if (!isConsumeButtonClickable) consumePositionChange()
                                }
                                3 -> {
                                    footerBinding.tvClockInStatus.setText(R.string.replenish_consumed)
                                    footerBinding.rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_f6bd35)
                                    if (!isConsumeButtonClickable) consumePositionChange()
                                }
                            }
                            // Only modes 0 and 3 become clickable at the window start.
                            if (result.teacherClassExpendMode == 0 || result.teacherClassExpendMode == 3) isConsumeButtonClickable = true
                        } else if (timerText == endTimeStr) {
                            // 时间越界，无法消耗
                            isConsumeButtonClickable = false
                            // At the window end the button turns grey and stops accepting
                            // confirmations.
                            footerBinding.tvClockInStatus.setText(R.string.cannot_be_consumed)
                            footerBinding.rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
                        }
                    }
                })
        }.start()
    }

    /**
     * Inside the window, enables the button and runs block to style it; outside, disables it and
     * shows the cannot-consume state.
     */
    private inline fun ItemBottomLayoutClockInButtonBinding.checkTimeRange(block: () -> Unit) {
        if (viewModel.timeJudge(clockInBeginTime, clockInEndTime)) {
            isConsumeButtonClickable = true
            block()
        } else {
            isConsumeButtonClickable = false
            tvClockInStatus.setText(R.string.cannot_be_consumed)
            rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
        }
    }

    /**
     * 将尚未消耗的学生标记为正常消耗
     */
    private fun consumePositionChange() {
        // Marks positions from consumedNum up to, but not including, studentNum as normal and
        // stores true for each; with 3 and 7 that is positions 3 to 6. A null count throws, and
        // the exception is logged.
        try {
            val consumedNum = viewModel.consumedNum.value!!
            val studentNum = viewModel.studentNum.value!!
            for (position in consumedNum until studentNum) {
                teacherClockInListAdapter.normalConsume(position)
                sparseArray.put(position, true)
            }
            // The redraw is posted to the main looper instead of running within the current call.
            getHandler().post {
                teacherClockInListAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LogUtils.e("打卡页刷新错误", e.toString())
        }
    }

    /**
     * The layout resource for this page.
     */
    override fun onCreate() = R.layout.activity_student_clock_in

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops pending popup dismissals and adapter refreshes so they cannot run after the
        // page is destroyed; a popup that is still showing is dismissed here instead.
        mHandler?.removeCallbacksAndMessages(null)
        mStudentNamePopupWindow?.dismiss()
    }

    /**
     * @des    dismiss Loading page.
     */
    private fun dismissLoading() {
        // Dismisses only when the dialog is added, and allows state loss; clearing the field lets
        // the next loading state create a new dialog.
        consumeProceedDialogFragment?.also {
            if (it.isAdded) it.dismissAllowingStateLoss()
        }
        consumeProceedDialogFragment = null
    }

}
