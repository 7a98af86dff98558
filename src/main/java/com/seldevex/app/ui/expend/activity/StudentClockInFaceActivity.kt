/*
 * Shows one class session's student roster together with the teacher's and students' face clock-in
 * state, and lets the user consume the lesson. It also opens face-recording, make-up and
 * forgot-to-clock-in flows. initData reads the session id and name from the intent and registers
 * observers. onResume and the refresh button request the roster stamped with the current time. The
 * roster observer derives the clock-in window, fills the grid and its footer, and colours the
 * teacher tile. initConsumeButton then uses viewModel.timeJudge to decide whether consuming is
 * allowed and starts a chronometer that can flip that state at the window's edges. Flags such as
 * isConsumeTeacherCheck, isConsumeButtonClickable, timeFlag and teacherStudentFlag carry state
 * between these callbacks and gate the click handlers.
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
import com.seldevex.app.databinding.ActivityStudentClockInFaceBinding
import com.seldevex.app.databinding.ItemBottomLayoutClockInButtonFaceBinding
import com.seldevex.app.model.data.ExpendStudentListFaceBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.StudentSurplusClassBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.StudentListForm
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.getDetachParent
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.expend.adapter.StudentSurplusClassAdapter
import com.seldevex.app.ui.expend.adapter.TeacherClockInListFaceAdapter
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
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 教室详情界面-人脸
 */
class StudentClockInFaceActivity :
    AppBaseActivity<StudentClockInModel, ActivityStudentClockInFaceBinding>(),
    View.OnClickListener {

    /**
     * Stays null until the configViewModel getter first resolves it through Koin; always read it
     * through that getter.
     */
    private var mConfigViewModel: UserConfigurationViewModel?=null
    /**
     * Resolved lazily through Koin and handed to the base class by initViewModel.
     */
    private val studentClockInModel by lazy { getViewModel<StudentClockInModel>() }
    /**
     * Created on first use by the handler getter and bound to the main looper. onDestroy clears
     * its pending callbacks.
     */
    private var mHandler: Handler?=null
    /**
     * Holds the most recent long-press popup so that onDestroy can dismiss it if it is still
     * showing.
     */
    private var mStudentNamePopupWindow: ClockInStudentNamePopupWindow? = null
    private lateinit var rvStudentList: RecyclerView
    private lateinit var llContent: LinearLayout
    private lateinit var tvTitleName: CustomTextView
    private lateinit var teacherClockInListFaceAdapter: TeacherClockInListFaceAdapter
    /**
     * Non-null only while the "processing" dialog is up. The null check in the consume observer
     * keeps repeated loading emissions from stacking a second dialog, and dismissLoading resets
     * it.
     */
    private var consumeProceedDialogFragment: ConsumeProceedDialogFragment? = null
    /**
     * Assigned only when a roster response has both real times and a non-empty student list. Click
     * handlers that read it depend on such a load having happened first, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var expendStudentListFaceBean: ExpendStudentListFaceBean
    private lateinit var llAdjustList: LinearLayout
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llDefault: LinearLayout
    /**
     * Duration in milliseconds of the expand and collapse animations of the surplus-class panel.
     */
    private val animatorDuration = 300
    private var studentSurplusClassAdapter: StudentSurplusClassAdapter?=null
    /**
     * Backs StudentSurplusClassAdapter. Its size feeds calculateHeight, and showAnimation expands
     * the panel only when the list is non-empty.
     */
    private val studentSurplusClassList = arrayListOf<StudentSurplusClassBean>()
    /**
     * Expanded height of the surplus-class panel, recomputed on each roster load and truncated to
     * Int by the animators.
     */
    private var originalHeight: Double = 0.0
    /**
     * Subtracted from the name view's on-screen y, after the popup's own height, when placing the
     * long-press popup.
     */
    private var verticalShift = 165
    /**
     * Subtracted from the name view's on-screen x. For a name at (200, 900) and a popup height of
     * 80, the popup is shown at (165, 655).
     */
    private var standardShift = 35
    private lateinit var footerBinding: ItemBottomLayoutClockInButtonFaceBinding
    /**
     * Records true for each student index that consumePositionChange marks.
     */
    private val sparseArray = SparseBooleanArray()
    /**
     * Set by initConsumeButton, checkTimeRange and the chronometer ticks. The affirm button
     * refuses to consume while it is false.
     */
    private var isConsumeButtonClickable = false //是否可以消耗
    /**
     * Result of getTimeBalance on the window start, refreshed on every valid roster load.
     */
    private var timeIntervalFromStart: Long = 0
    /**
     * Result of getTimeBalance on the window end, refreshed on every valid roster load.
     */
    private var timeIntervalFromEnd: Long = 0
    /**
     * Window start in "yyyy-MM-dd HH:mm" form, the pattern the convertDateFormat calls below
     * expect.
     */
    private var clockInBeginTime = ""
    /**
     * Window end in the same pattern. Together with clockInBeginTime it is what timeJudge and the
     * chronometer compare against.
     */
    private var clockInEndTime = ""
    /**
     * Face-recording cut-off taken from dateCalculateTwoThirds of the real start and end. The face
     * dialogs receive it as their end time instead of clockInEndTime.
     */
    private var clockInEndFaceTime = ""
    /**
     * Becomes true once a load finds the current time outside the window, and nothing in this
     * class sets it back to false. It is mirrored into the adapter and decides the gray or red
     * teacher tile.
     */
    private var timeFlag = false
    /**
     * Refreshed from teacherLtClockStatus on each roster load. The affirm button requires it.
     */
    private var isConsumeTeacherCheck = false //教师是否已刷脸打卡
    private lateinit var llClockInVerticalLayout: LinearLayout
    /**
     * Toggled by both animations. True means the next tap on the surplus icon expands the panel.
     */
    private var isShowStudentList = true //是否展示学生列表
    /**
     * Session id from the intent. It is sent with every roster request, and an empty value closes
     * the screen.
     */
    private var mId = ""
    private var mClassName = ""
    /**
     * Teacher id from the latest roster. It is passed to the teacher face dialog and to the
     * make-up lesson screen.
     */
    private var mTeacherId: String? =null
    /**
     * Starts true and becomes false only when the config's teacherStudentLtClock is null or empty.
     * It gates both face-recording dialogs and the tip views.
     */
    private var teacherStudentFlag = true

    override fun initView() {
        // Must run first, because the lines below use llStatusBar and llTitleLeft, which it looks
        // up.
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        llTitleLeft.visibility = View.VISIBLE
        // Created here so that initListener and the roster observer always find the adapter
        // instance.
        teacherClockInListFaceAdapter =
            TeacherClockInListFaceAdapter(this, R.layout.item_student_clock_in_face)
    }

    private fun initViews(){
        tvTitleName=findViewById(R.id.ctv_title_name)
        rvStudentList=findViewById(R.id.rv_student_list)
        llContent=findViewById(R.id.ll_content)
        llAdjustList=findViewById(R.id.ll_adjust_list)
        llStatusBar=findViewById(R.id.ll_status_bar)
        llDefault=findViewById(R.id.ll_default)
        llTitleLeft=findViewById(R.id.ll_title_left)
        rlTitleBar=findViewById(R.id.rl_title_bar)
        // Four students per row. The footer spans below them as the adapter's footer view.
        rvStudentList.layoutManager = GridLayoutManager(this, 4)
        // Inflated without attaching (attachToRoot false). initAdapter hands it to the adapter as
        // a footer, and the same view is reused on every reload.
        footerBinding=DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_bottom_layout_clock_in_button_face,
            rvStudentList,
            false
        )
        llClockInVerticalLayout=findViewById(R.id.ll_clock_in_vertical_layout)

    }

    override fun getRootView(): View = dataBinding.llContent

    override fun showError(errorMessage: Any) {
        // Errors from the base class surface only as a custom toast.
        showCustomToast(errorMessage.toString())
    }

    override fun initData() {
        intent.apply {
            mId = getStringExtra("extra_id") ?: ""
            mClassName = getStringExtra("extra_name") ?: ""
            val date = getStringExtra("extra_date") ?: ""
            // Both extras are required. Otherwise the screen finishes and the return skips
            // registering the observers. The title is the view model's time string of the date
            // extra followed by the class name.
            if (mId.isNotEmpty() && mClassName.isNotEmpty()) {
                tvTitleName.text = viewModel.getTimeString(date) + mClassName
            } else {
                finish()
                return
            }
        }

        viewModel.apply {
            // The processing dialog is shown once on the first loading emission. Success with data
            // swaps it for the success dialog, posts the refresh through finishWithResultCode and
            // toasts the server message, or "消耗成功" when that message is empty. Error swaps it for
            // the failure dialog.
            clockConsumeResult.observe(this@StudentClockInFaceActivity, Observer {
                if (it.isLoading() && consumeProceedDialogFragment == null) {
                    consumeProceedDialogFragment = ConsumeProceedDialogFragment()
                    consumeProceedDialogFragment?.show(supportFragmentManager, "processing")
                }
                when (it) {
                    is HandleResult.Success -> {
                        if (it.data != null) {
                            val data = it.data
                            dismissLoading()
                            ConsumeSucceedDialogFragment().safeShow(
                                supportFragmentManager,
                                "success"
                            )
                            // finish only schedules destruction, so the toast on the next line
                            // still has a live context.
                            finishWithResultCode()
                            this@StudentClockInFaceActivity.showCenterToast(
                                data.msg.let { msg -> if (msg.isNullOrEmpty()) "消耗成功" else msg },
                                false
                            )
                        }
                    }

                    is HandleResult.Error -> {
                        val e = it.throwable
                        dismissLoading()
                        // An exception without a message yields an empty text in the failure
                        // dialog.
                        ConsumeFailureDialogFragment.show(
                            supportFragmentManager,
                            e.message ?: ""
                        )
                    }
                    else -> {

                    }
                }
            })
            // Roster results are handled by studentListFaceObserver, defined below.
            expendStudentListFace.observe(this@StudentClockInFaceActivity, studentListFaceObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, including after the make-up and
        // forgot-clock-in screens started from here. The timestamp uses the "yyyy-MM-dd HH:mm:ss"
        // pattern.
        viewModel.getSelectStudentListFace(
            StudentListForm(
                mId, DateFormatUtils.format(
                    Calendar.getInstance().timeInMillis,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        )
    }

    override fun initListener() {
        llAdjustList.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
        footerBinding.rlClockInAffirm.setOnClickListener(this)
        footerBinding.btnCheckFace.setOnClickListener(this)
        footerBinding.llClockInExplain.setOnClickListener(this)
        footerBinding.ivStudentSurplusClass.setOnClickListener(this)
        teacherClockInListFaceAdapter.apply {
            // Shows the long-pressed student's code in a popup above the name label. The position
            // indexes studentList directly, because the adapter data is a copy of that list in the
            // same order.
            setOnItemLongClickListener { _, view, position ->
                val clockInStudentNamePopupWindow = ClockInStudentNamePopupWindow(
                    expendStudentListFaceBean.studentList?.get(position)?.studentCode,
                    this@StudentClockInFaceActivity
                )
                mStudentNamePopupWindow = clockInStudentNamePopupWindow
                val location = IntArray(2)
                view.findViewById<View>(R.id.tv_student_name).getLocationOnScreen(location)
                clockInStudentNamePopupWindow.showAtLocation(
                    view.findViewById<View>(R.id.tv_student_name),
                    Gravity.NO_GRAVITY,
                    location[0] - standardShift,
                    location[1] - clockInStudentNamePopupWindow.height - verticalShift
                )
                // Auto-dismiss after 3000 ms. onDestroy clears the handler and dismisses a popup
                // that is still showing, so a pending dismiss never runs on a destroyed activity.
                handler.postDelayed({
                    if (clockInStudentNamePopupWindow.isShowing) {
                        clockInStudentNamePopupWindow.dismiss()
                    }
                }, 3000)
                true
            }

            // Requests the home config. The observer only updates teacherStudentFlag, so the tip
            // views follow a late answer only after the next roster load.
            configViewModel.getHomeTabEnableStatus()
            configViewModel.homeConfigData.observe(this@StudentClockInFaceActivity,
                Observer {
                    if (it is HandleResult.Success) {
                        if (it.data != null) {
                            val data = it.data
                            teacherStudentFlag = !data.teacherStudentLtClock.isNullOrEmpty()
                        }
                    }
                })

            // Opens face recording for the tapped student, but only when teacherStudentFlag is
            // set. schDate keeps just the date part of clockInBeginTime.
            setOnItemClickListener { _, _, position ->
                if (teacherStudentFlag) {
                    FaceRecordingFragmentDialog(
                        teacherId = null,
                        studentId = expendStudentListFaceBean.studentList?.get(position)?.studentId,
                        schDate = DateFormatUtils.convertDateFormat(
                            clockInBeginTime,
                            "yyyy-MM-dd HH:mm", "yyyy-MM-dd"
                        ),
                        teacherName = null,
                        studentName = expendStudentListFaceBean.studentList?.get(position)?.studentName,
                        ltClockBeginTime = clockInBeginTime,
                        ltClockEndTime = clockInEndFaceTime
                    ).show(supportFragmentManager, "face_recording_dialog")
                }
            }
        }
        dataBinding.llTeacherFaceResult.setOnClickListener(this)
        dataBinding.btnMakeUpMissedLessons.setOnClickListener(this)
        dataBinding.btnForgetToPunchTheCardStudent.setOnClickListener(this)
    }

    override fun initViewModel() = studentClockInModel

    override fun onClick(v: View) {
        // The first when handles the title and footer views, and the second handles views of the
        // main binding. Every click passes through both.
        when (v) {
            llTitleLeft -> {
                finishWithResultCode()
            }

            footerBinding.llClockInExplain -> {
                ConsumeExplainFaceDialogFragment().safeShow(supportFragmentManager, "explain")
            }

            // Expands or collapses the panel according to isShowStudentList.
            footerBinding.ivStudentSurplusClass -> {
                if (isShowStudentList) {
                    showAnimation(originalHeight)
                } else {
                    packUpAnimation(originalHeight)
                }
            }

            // Consuming needs, in this order: a non-null ttId (otherwise nothing happens), a
            // completed teacher face check, an open window, and at least one student. Each failed
            // check shows its own toast.
            footerBinding.rlClockInAffirm -> {
                expendStudentListFaceBean.ttId?.let {
                    if(isConsumeTeacherCheck){
                        if (isConsumeButtonClickable) {
                            if (!expendStudentListFaceBean.studentList.isNullOrEmpty()) {
                                viewModel.executeConsume(it)
                                LogUtils.e(expendStudentListFaceBean.toString())
                            } else showCustomToast("请选择消耗学生")
                        } else showCustomToast("课程无法消耗")

                    }else{
                        showCustomToast("请先完成教师刷脸")
                    }

                }
            }

            // Manual refresh, identical to the request made in onResume.
            footerBinding.btnCheckFace -> {
                viewModel.getSelectStudentListFace(
                    StudentListForm(
                        mId, DateFormatUtils.format(
                            Calendar.getInstance().timeInMillis,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                )
            }
        }

        dataBinding.apply {
            when (v) {
                btnMakeUpMissedLessons -> {
                    val className = expendStudentListFaceBean.className
                    val classTypeContent = expendStudentListFaceBean.classTypeContent
                    // Builds "start-end", with the start as "yyyy/MM/dd HH:mm" and the end as
                    // "HH:mm". For example, real times ending in 08:00 and 09:30 give "<date>
                    // 08:00-09:30".
                    val realTime = "${
                        DateFormatUtils.convertDateFormat(
                            expendStudentListFaceBean.realBeginTime,
                            "yyyy-MM-dd HH:mm",
                            "yyyy/MM/dd HH:mm"
                        )
                    }-${
                        DateFormatUtils.convertDateFormat(
                            expendStudentListFaceBean.realEndTime,
                            "yyyy-MM-dd HH:mm",
                            "HH:mm"
                        )
                    }"
                    val ttId = expendStudentListFaceBean.ttId
                    val teacherName = expendStudentListFaceBean.teacherName
                    // The make-up screen also receives the teacher name and id from the latest
                    // roster.
                    StartActivityUtil.startMakeUpMissedLessonActivity(
                        this@StudentClockInFaceActivity, className, classTypeContent,
                        realTime, ttId, teacherName, mTeacherId
                    )
                }

                // Builds realTime the same way as the make-up branch, but passes no teacher
                // information.
                btnForgetToPunchTheCardStudent -> {
                    val className = expendStudentListFaceBean.className
                    val classTypeContent = expendStudentListFaceBean.classTypeContent
                    val realTime = "${
                        DateFormatUtils.convertDateFormat(
                            expendStudentListFaceBean.realBeginTime,
                            "yyyy-MM-dd HH:mm",
                            "yyyy/MM/dd HH:mm"
                        )
                    }-${
                        DateFormatUtils.convertDateFormat(
                            expendStudentListFaceBean.realEndTime,
                            "yyyy-MM-dd HH:mm",
                            "HH:mm"
                        )
                    }"
                    StartActivityUtil.startStudentForgetClockInActivity(
                        this@StudentClockInFaceActivity, className, classTypeContent,
                        realTime, expendStudentListFaceBean.ttId
                    )
                }

                // Opens teacher face recording, but only when teacherStudentFlag is set. The name
                // shown on the tile ("-" when missing) is passed on.
                llTeacherFaceResult -> {
                    if(teacherStudentFlag){
                        FaceRecordingFragmentDialog(
                            teacherId = mTeacherId,
                            studentId = null,
                            schDate = DateFormatUtils.convertDateFormat(
                                clockInBeginTime,
                                "yyyy-MM-dd HH:mm", "yyyy-MM-dd"
                            ),
                            teacherName = dataBinding.txtTeacherName.text.toString(),
                            studentName = null,
                            ltClockBeginTime = clockInBeginTime,
                            ltClockEndTime = clockInEndFaceTime
                        ).show(supportFragmentManager, "face_recording_dialog")
                    }

                }
            }
        }
    }

    override fun onBackPressed() {
        // super already finishes the activity; the call after it still posts the refresh event.
        super.onBackPressed()
        finishWithResultCode()
    }

    /**
     * The refresh event is posted unless the launching intent carried extra_state = false; the
     * launcher (StartActivityUtil.startStudentClockInFaceActivity) does not set it.
     */
    private fun finishWithResultCode() {
        intent?.let {
            if (it.getBooleanExtra("extra_state", true)) {
                RxBus.getInstance()
                    .post(EventObject(EventEnum.REFRESH_EXPEND_INDEX_FRAGMENT_FACE.ordinal, ""))
            }
        }
        finish()
    }

    private val studentListFaceObserver: Observer<HandleResult<ExpendStudentListFaceBean>> =
        Observer {
            when (it) {
                is HandleResult.Success -> {
                    if (it.data != null) {
                        val data = it.data
                        if (!data.realBeginTime.isNullOrEmpty()
                            && !data.realEndTime.isNullOrEmpty()
                            && !data.studentList.isNullOrEmpty()
                        ) {
                            expendStudentListFaceBean = data
                            llDefault.visibility = View.GONE
                            // The window opens at dateCalculate(realBeginTime, -20) and closes at
                            // dateCalculate(realEndTime, 15).
                            clockInBeginTime =
                                DateFormatUtils.dateCalculate(data.realBeginTime, -20)
                            clockInEndTime = DateFormatUtils.dateCalculate(data.realEndTime, 15)
                            clockInEndFaceTime=DateFormatUtils.dateCalculateTwoThirds(data.realBeginTime, data.realEndTime)
                            timeIntervalFromStart = DateFormatUtils.getTimeBalance(clockInBeginTime)
                            timeIntervalFromEnd = DateFormatUtils.getTimeBalance(clockInEndTime)
                            // Must be set before initAdapter, because consumePositionChange loops
                            // over this count.
                            viewModel.studentNum.value = data.studentList?.size
                            // initAdapter runs initConsumeButton, which may set timeFlag. It
                            // therefore has to run before the teacher tile below reads timeFlag.
                            initAdapter(data)
                        } else {
                            llDefault.visibility = View.VISIBLE
                            llClockInVerticalLayout.setBackgroundColor(
                                getResColor(R.color.app_white_text_color)
                            )
                        }

                        dataBinding.txtTeacherName.text= data.teacherName.ifNullOrEmpty("-")
                        mTeacherId=data.teacherId
                        // The tile is green once the teacher has clocked in. Otherwise it is gray
                        // when the window is closed and the mode is 0, and red in every other
                        // case.
                        if (data.teacherLtClockStatus == true){
                            isConsumeTeacherCheck=true
                            dataBinding.llTeacherFaceResult.background= getResDrawable(R.drawable.bg_solid_effbf7_corner_12dp)
                            dataBinding.imgTeacherFaceResult.setImageDrawable(getResDrawable(R.drawable.icon_green_teacher))
                        }else{
                            isConsumeTeacherCheck=false
                            if(timeFlag){
                                if(data.teacherClassExpendMode==0){
                                    dataBinding.llTeacherFaceResult.background= getResDrawable(R.drawable.bg_solid_f8f8fa_corner_12dp)
                                    dataBinding.imgTeacherFaceResult.setImageDrawable(getResDrawable(R.drawable.icon_gray_teacher))
                                }else{
                                    dataBinding.llTeacherFaceResult.background= getResDrawable(R.drawable.bg_solid_fff5f0_corner_12dp)
                                    dataBinding.imgTeacherFaceResult.setImageDrawable(getResDrawable(R.drawable.icon_red_teacher))
                                }
                            }else{
                                dataBinding.llTeacherFaceResult.background= getResDrawable(R.drawable.bg_solid_fff5f0_corner_12dp)
                                dataBinding.imgTeacherFaceResult.setImageDrawable(getResDrawable(R.drawable.icon_red_teacher))
                            }
                        }

                        // The face-recording tips are visible only while teacherStudentFlag allows
                        // the face dialogs.
                        if(teacherStudentFlag){
                            dataBinding.imgViewTips.visibility=View.VISIBLE
                            dataBinding.txtFaceRecordingTips.visibility=View.VISIBLE
                        }else{
                            dataBinding.imgViewTips.visibility=View.GONE
                            dataBinding.txtFaceRecordingTips.visibility=View.GONE
                        }
                    }
                }

                is HandleResult.Error -> {
                    val throwable = it.throwable
                    // Code "30004" keeps the screen open with the default view on a white
                    // background.
                    if (throwable is RequestFailException && throwable.code == "30004") {
                        llDefault.visibility = View.VISIBLE
                        llClockInVerticalLayout.setBackgroundColor(getResColor(R.color.app_white_text_color))
                     }
                    else {
                        when {
                            // Errors without a message close the screen silently.
                            throwable.message.isNullOrEmpty() -> {}
                            else -> {
                                showCenterToast(throwable.message.orEmpty())
                            }
                        }
                        finish()
                    }
                }

                else -> {}
            }
        }

    /**
     * Rebuilds the grid on every valid load. It copies the student list into the adapter,
     * recomputes the panel height, re-attaches the shared footer and then configures the consume
     * button, which needs both the footer and the adapter.
     */
    private fun initAdapter(expendStudentListFaceBean: ExpendStudentListFaceBean) {
        this.expendStudentListFaceBean = expendStudentListFaceBean
        teacherClockInListFaceAdapter.setNewData(expendStudentListFaceBean.studentList?.toMutableList())
        originalHeight = viewModel.calculateHeight(this, studentSurplusClassList.size)
        studentSurplusClassAdapter =
            StudentSurplusClassAdapter(
                R.layout.item_student_surplus_class,
                studentSurplusClassList
            )

        teacherClockInListFaceAdapter.setFooterView(
            footerBinding.root.getDetachParent(),
            0
        )
        rvStudentList.adapter = teacherClockInListFaceAdapter
        initConsumeButton(footerBinding, expendStudentListFaceBean)
    }

    /**
     * The flag flips even when the surplus list is empty. In that case nothing animates, so the
     * next tap runs the collapse.
     */
    private fun showAnimation(originalHeight: Double) {
        isShowStudentList = !isShowStudentList
        if (studentSurplusClassList.size > 0) {
            // Grows the panel from 0 to originalHeight over 300 ms, rewriting the layout height on
            // each frame.
            val animator = ValueAnimator.ofInt(0, originalHeight.toInt())
            animator.duration = animatorDuration.toLong()
            animator.addUpdateListener {
                val layoutParams = footerBinding.llStudentSurplusClass.layoutParams
                layoutParams.height = it.animatedValue as Int
                footerBinding.llStudentSurplusClass.layoutParams = layoutParams
            }
            animator.start()
        }
    }

    private fun packUpAnimation(originalHeight: Double) {
        isShowStudentList = !isShowStudentList
        // Collapses from originalHeight to 0, even when the panel was never expanded.
        val animator = ValueAnimator.ofInt(originalHeight.toInt(), 0)
        animator.duration = animatorDuration.toLong()
        animator.addUpdateListener {
            val layoutParams = footerBinding.llStudentSurplusClass.layoutParams
            layoutParams.height = it.animatedValue as Int
            footerBinding.llStudentSurplusClass.layoutParams = layoutParams
        }
        animator.start()
    }

    /**
     * Mode 0 and all other modes share the same window test but differ in status text, colour and
     * extra info. Inside the window every student is marked consumed and the footer controls and
     * countdown are shown. Outside it the button turns gray, timeFlag is set and the controls are
     * hidden.
     */
    private fun initConsumeButton(
        binding: ItemBottomLayoutClockInButtonFaceBinding,
        expendStudentListBean: ExpendStudentListFaceBean
    ) {
        var isButton = false
        when (expendStudentListBean.teacherClassExpendMode) {
            //不消耗
            0 -> {
                LogUtils.e("打卡时间$clockInBeginTime, $clockInEndTime")
                if (viewModel.timeJudge(
                        clockInBeginTime,
                        clockInEndTime
                    )
                ) {
                    isConsumeButtonClickable = true
                    binding.apply {
                        tvClockInStatus.setText(R.string.consumed)
                        rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_8ed4a3)
                    }
                    consumePositionChange()
                    isButton = true
                } else {
                    timeFlag = true
                    teacherClockInListFaceAdapter.timeFlag = timeFlag
                    isConsumeButtonClickable = false
                    binding.apply {
                        tvClockInStatus.setText(R.string.cannot_be_consumed)
                        rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
                    }
                }
            }
            //正常消耗
            else -> {
                //补消耗和正常消耗
                binding.apply {
                    // The student count summary is shown only for consuming modes.
                    tvStudentShiftInfo.visibility = View.VISIBLE
                    tvStudentShiftInfo.text = viewModel.studentQuantity(expendStudentListBean)
                }
                LogUtils.e("打卡时间$clockInBeginTime, $clockInEndTime")
                if (viewModel.timeJudge(
                        clockInBeginTime,
                        clockInEndTime
                    )
                ) {
                    isConsumeButtonClickable = true
                    binding.apply {
                        tvClockInStatus.setText(R.string.replenish_consumed)
                        rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_f6bd35)

                    }
                    consumePositionChange()
                    isButton = true
                } else {
                    timeFlag = true
                    teacherClockInListFaceAdapter.timeFlag = timeFlag
                    isConsumeButtonClickable = false
                    binding.apply {
                        tvClockInStatus.setText(R.string.cannot_be_consumed)
                        rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
                    }
                    // For consuming modes with a closed window, the extra button group appears
                    // when getTimeBalance of the window end is positive.
                    if (DateFormatUtils.getTimeBalance(clockInEndTime) > 0L) {
                        dataBinding.constButton.visibility = View.VISIBLE
                    }
                }
            }

        }
        if (isButton) {
            binding.rlClockInAffirm.visibility = View.VISIBLE
            binding.constSysCheck.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.llClockInTimeLimit.visibility = View.VISIBLE
            initChronometer(expendStudentListBean)
            //状态文字提示
            binding.tvClockInTips.text = viewModel.consumeExplainText(
                this,
                clockInBeginTime,
                clockInEndTime
            )
            binding.tvClockFaceTime.text=viewModel.consumeExplainFaceText(this,clockInBeginTime,clockInEndFaceTime)
        } else {
            // Clears clickability again, so a closed window never leaves the button enabled.
            isConsumeButtonClickable = false
            binding.rlClockInAffirm.visibility = View.GONE
            binding.constSysCheck.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
            binding.llClockInTimeLimit.visibility = View.GONE
            // Stops any countdown that an earlier load started.
            binding.chronometerClockInCountDown.stop()
        }
    }


    /**
     * Runs the same window test as initConsumeButton. It updates the shared flags and grays the
     * button when the window is closed, then reports visibility through the callback in both
     * branches.
     */
    private fun checkTimeRange(
        binding: ItemBottomLayoutClockInButtonFaceBinding,
        callback: (isButtonVisible: Boolean) -> Unit
    ) {
        var isButton = false

        LogUtils.e("打卡时间$clockInBeginTime, $clockInEndTime")
        if (viewModel.timeJudge(
                clockInBeginTime,
                clockInEndTime
            )
        ) {
            isConsumeButtonClickable = true
            isButton = true
            callback(isButton)
        } else {
            timeFlag = true
            teacherClockInListFaceAdapter.timeFlag = timeFlag
            isConsumeButtonClickable = false
            isButton = false
            binding.apply {
                tvClockInStatus.setText(R.string.cannot_be_consumed)
                rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
            }
            callback(isButton)
        }
    }

    /**
     * Makes the chronometer show the wall-clock time of day. When the session starts on the
     * current date, it also watches for the window's start and end times.
     */
    private fun initChronometer(expendStudentListBean: ExpendStudentListFaceBean) {
        val binding = this@StudentClockInFaceActivity.footerBinding
        binding.chronometerClockInCountDown.apply {
            format = "%s"
            with(Calendar.getInstance()) {
                // Milliseconds since midnight. At 14:05:09 this is 50,400,000 + 300,000 + 9,000 =
                // 50,709,000, so a base that far in the past makes the display read 14:05:09.
                val timeInMillis =
                    get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 + get(Calendar.MINUTE) * 60 * 1000 + get(
                        Calendar.SECOND
                    ) * 1000
                base = SystemClock.elapsedRealtime() - timeInMillis
            }
            // The non-null assertion holds because the roster observer accepted realBeginTime only
            // when it was non-empty.
            val sameDate: Boolean = viewModel.judgeSameDate(expendStudentListBean.realBeginTime!!)
            if (sameDate) {
                onChronometerTickListener = object : Chronometer.OnChronometerTickListener {
                    // Both strings are computed once, when the listener is created, from the
                    // window as it stood at that moment.
                    private val beginTimeStr =
                        viewModel.getTimeText(clockInBeginTime)
                    private val endTimeStr =
                        viewModel.getTimeText(clockInEndTime)
                    override fun onChronometerTick(chronometer: Chronometer) {
                        // Each tick normalises the chronometer text with timerTextReplenish and
                        // compares it with the window edge strings.
                        val timeString =
                            viewModel.timerTextReplenish(chronometer.text.toString())
                        val binding= this@StudentClockInFaceActivity.footerBinding
                        when (timeString) {
                            beginTimeStr -> {
                                // Only modes 0 and 3 restyle the button at the start time; other
                                // modes just become clickable.
                                when (expendStudentListBean.teacherClassExpendMode) {
                                    //不消耗
                                    0 -> {
                                        binding.apply {
                                            tvClockInStatus.setText(R.string.consumed)
                                            rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_83aef4)
                                        }
                                        // Checked before the flag is set below, so the student
                                        // refresh runs only on the first matching tick.
                                        if (!isConsumeButtonClickable) {
                                            consumePositionChange()
                                        }
                                    }
                                    //补消耗
                                    3 -> {
                                        binding.apply {
                                            tvClockInStatus.setText(R.string.replenish_consumed)
                                            rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_f6bd35)
                                        }
                                        if (!isConsumeButtonClickable) {
                                            consumePositionChange()
                                        }
                                    }
                                }
                                isConsumeButtonClickable = true
                            }
                            // Reaching the end time disables consuming and grays the button.
                            endTimeStr -> {
                                isConsumeButtonClickable = false
                                binding.apply {
                                    tvClockInStatus.setText(R.string.cannot_be_consumed)
                                    rlClockInAffirm.setBackgroundResource(R.drawable.bg_rectangle_round_corner_17dp_bbbbbb)
                                }
                            }
                            }
                    }
                }
            }

        }
        binding.chronometerClockInCountDown.start()
    }

    /**
     * Marks every student index as normally consumed, then posts one full refresh to the main
     * handler. A null studentNum throws inside the try and is only logged.
     */
    private fun consumePositionChange() {
        try {
            for (i in 0 until viewModel.studentNum.value!!) {
                teacherClockInListFaceAdapter.normalConsume(i)
                sparseArray.put(i, true)
            }
            handler.post { teacherClockInListFaceAdapter.notifyDataSetChanged() }
        } catch (e: Exception) {
            LogUtils.e("打卡页刷新错误", e.toString())
        }
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending popup dismiss or refresh so none of them runs after destruction.
        mHandler?.removeCallbacksAndMessages(null)
        mStudentNamePopupWindow?.dismiss()
    }

    /**
     * Returns the layout resource used for this screen.
     */
    override fun onCreate(): Int=R.layout.activity_student_clock_in_face

    private fun dismissLoading() {
        // The isAdded check skips a dialog that was never attached. Allowing state loss lets the
        // dismiss happen even after state has been saved. Resetting the field lets the next
        // loading emission show a fresh dialog.
        consumeProceedDialogFragment?.apply {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        consumeProceedDialogFragment = null
    }

    /**
     * Creates the main-looper handler once and reuses it, so onDestroy can clear everything posted
     * through it.
     */
    private val handler: Handler
        get() {
            if (mHandler == null) {
                mHandler = Handler(Looper.getMainLooper())
            }
            return mHandler!!
        }

    /**
     * Resolves the configuration view model through Koin on first access and caches it in
     * mConfigViewModel.
     */
    private val configViewModel: UserConfigurationViewModel
        get() {
            if (mConfigViewModel == null) {
                mConfigViewModel = getViewModel<UserConfigurationViewModel>()
            }
            return mConfigViewModel!!
        }

}
