/*
 * Runs the approval screen for a 1v1 class record. It reads an Academic1V1AuditParameter from the
 * intent and shows it through data binding. The reviewer may override the student order, class
 * time, campus and teaching method before passing the record. Pickers and dialogs call setters on
 * the view model, its LiveData observers copy the values into the binding, and applyForm reads the
 * binding back, falling back to the parameter's values for anything not overridden. A remote
 * config switch decides whether the teacher/student face-check section is visible and whether
 * faceCheck queries the server. Popups and the picture adapter are built on first access and
 * cached in nullable fields.
 */
package com.seldevex.app.ui.customer.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActAcademic1v1AuditModifyBinding
import com.seldevex.app.model.data.Academic1V1AuditParameter
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.model.form.Academic1V1DoubtAuditForm
import com.seldevex.app.model.form.CheckDirectorLtClockStatusForm
import com.seldevex.app.model.form.Student1V1OrderListForm
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.showIme
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import com.seldevex.app.ui.expend.adapter.RecordPictureAdapter
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.Select1V1StudentOrderFragmentDialog
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.expend.util.AdditionClockUtil
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.DateFormatUtils

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 1v1 审核页面
 */
class Academic1V1AuditActivity : AppBaseActivity<AcademicAuditDoubtViewModel, ActAcademic1v1AuditModifyBinding>(),
    IPickerContainer.IOnResultListener {

    /**
     * Koin-provided view model, handed to the base class through initViewModel.
     */
    private val vm: AcademicAuditDoubtViewModel by viewModel()
    /**
     * Used only to build the explanation text for the face-check time window, in initData and
     * after each time pick.
     */
    private val clockViewModel: Addition1v1ClockViewModel by viewModel()
    /**
     * Set once in initData from the intent extra; when it is missing the screen finishes at once,
     * so later code that uses parameter!! relies on initData having run first.
     */
    private var parameter: Academic1V1AuditParameter? = null

    /** 选择上课时间弹窗 */
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    /** 选择教学方式弹窗 */
    private var mSelectTeachingWayPopupWindow: ListPopupWindow? = null

    /**
     * 课程图片 Adapter
     */
    var mPictureAdapter: RecordPictureAdapter? = null


    /**
     * Start and end bounds of the face-check window, kept as formatted strings; recomputed in
     * initData and in the time-popup callback, and read only to fill txtFaceEfficientTime.
     */
    private var clockInBeginTime: String = ""
    private var clockInEndFaceTime: String = ""
    /**
     * Filled lazily by getConfigViewModel so the config view model is resolved once and reused.
     */
    private var mConfigViewModel: UserConfigurationViewModel? = null

    // 是否进行学生老师打卡校验判断
    private var mCheckTeacherStudentStatusSwitch = false

    override fun initViewModel(): AcademicAuditDoubtViewModel = vm

    override fun getRootView(): View = dataBinding.rootView

    override fun initView() {

        // On API 23+ this asks for dark status-bar icons; assigning 0 on older versions clears
        // every system UI flag set on the decor view.
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else 0

        TitleBarHelper(dataBinding.incTitleBar)
            .setTitle(R.string.academic_1v1_audit_title)
            .setLeftClickListener(ViewSingleClickListener { cancelFinish() })

        // Horizontal strip of course pictures with 7dp spacing on the right; reading
        // pictureAdapter here creates and caches the adapter.
        dataBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(RecyclerSpaceItemDecoration(right = getResDimen(R.dimen.dp_7)))
            adapter = pictureAdapter
        }

        // Requests the home config, then toggles the face-check flag and its four views together.
        // A null or empty checkTeacherStudentStatusSwitch turns the feature off; any non-empty
        // value turns it on. Non-success results or null data leave the previous state, which
        // starts as off.
        getConfigViewModel().apply {
            getHomeTabEnableStatus()
            homeConfigData.observe(this@Academic1V1AuditActivity) { result ->
                if (result is HandleResult.Success) {
                    if (result.data != null) {
                        if (result.data.checkTeacherStudentStatusSwitch.isNullOrEmpty()) {
                            mCheckTeacherStudentStatusSwitch = false
                            dataBinding.apply {
                                txtSysCheck.visibility = View.GONE
                                btnCheckFace.visibility = View.GONE
                                txtTeacherFace.visibility = View.GONE
                                txtStudentFace.visibility = View.GONE
                            }
                        } else {
                            mCheckTeacherStudentStatusSwitch = true
                            dataBinding.apply {
                                txtSysCheck.visibility = View.VISIBLE
                                btnCheckFace.visibility = View.VISIBLE
                                txtTeacherFace.visibility = View.VISIBLE
                                txtStudentFace.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached instance, or resolves it through Koin and stores it, so repeated calls
     * share one view model.
     */
    private fun getConfigViewModel(): UserConfigurationViewModel {
        return mConfigViewModel ?: getViewModel<UserConfigurationViewModel>().also {
            mConfigViewModel = it
        }
    }

    override fun initData() {
        // The caller must pass the parameter under the "extra_parcelable" key; without it the
        // screen returns RESULT_CANCELED before any observer is registered.
        val parameter = intent.getParcelableExtra<Academic1V1AuditParameter>("extra_parcelable")
        this.parameter = parameter
        if (parameter == null) {
            cancelFinish()
            return
        }
        // The observers are registered before findStudentOrder runs, so a student chosen by that
        // query reaches the teachStudentInfo observer and updates the UI.
        viewModel.apply {

            // 选中学生事件
            teachStudentInfo.observe(this@Academic1V1AuditActivity) { student ->
                setCurrentStudentInfo(student)
                // 校验时间
                checkStudentConsumeTime(student)
            }
            // 选中教学方式
            teachingMethod.observe(this@Academic1V1AuditActivity) { method ->
                dataBinding.setTeachingMethod(method)
                // Any change of teaching method re-runs faceCheck; it returns at once when the
                // config switch is off.
                faceCheck()
            }

            // 选中校区
            campusInfo.observe(this@Academic1V1AuditActivity) { campus ->
                dataBinding.setCampus(campus)
                // A campus change also re-runs the clock-status query, which sends only the order
                // id and the class times.
                faceCheck()
            }

            // 审核结果
            auditResult.observe(this@Academic1V1AuditActivity) { result ->

                // 显示加载动画
                if (result.isLoading()) {
                    // Shows the loading dialog while apply1V1Audit is in flight.
                    showLoadingDialog()
                }

                // 审核成功
                if (result is HandleResult.Success) {
                    // Only a success carrying data counts as done: the screen returns RESULT_OK so
                    // the caller can react, then closes.
                    if (result.data != null) {
                        hideLoadingDialog()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                // 审核失败
                if (result is HandleResult.Error) {
                    hideLoadingDialog()
                    // An error always hides the dialog, but a toast appears only when the
                    // throwable has a non-empty message.
                    val message = result.throwable.message
                    if (!message.isNullOrEmpty()) {
                        showCenterToast(this@Academic1V1AuditActivity, message)
                    }
                }
            }

            // 老师学生刷脸的状态
            directorLtClockStatus.observe(this@Academic1V1AuditActivity) {
                // consume gives the wrapped result of the event; when it returns null the block is
                // skipped.
                it.consume?.apply {
                    if (this is HandleResult.Success) {
                        data?.apply {

                            // The student counts as passed only when studentClockFlag is exactly
                            // true; false or null shows the not-scanned label in the warning
                            // color.
                            if (studentClockFlag == true) {
                                dataBinding.txtStudentFaceCheckResult.text = "已通过"
                                dataBinding.txtStudentFaceCheckResult.setTextColor(getResColor(R.color.app_color_4ec652))
                                dataBinding.imgStudentFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_pass_brush_face))
                                dataBinding.llStudentFaceCheckResult.visibility = View.VISIBLE
                            } else {
                                dataBinding.txtStudentFaceCheckResult.text = "未刷脸"
                                dataBinding.txtStudentFaceCheckResult.setTextColor(getResColor(R.color.app_color_DEE44A10))
                                dataBinding.imgStudentFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_not_brush_face))
                                dataBinding.llStudentFaceCheckResult.visibility = View.VISIBLE
                            }
                            // The teacher passes when either the clock flag or the white-list flag
                            // is true; both false or null shows the not-scanned state.
                            if (teacherClockFlag == true || teacherWhiteFlag == true) {
                                dataBinding.txtTeacherFaceCheckResult.text = "已通过"
                                dataBinding.txtTeacherFaceCheckResult.setTextColor(getResColor(R.color.app_color_4ec652))
                                dataBinding.imgTeacherFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_pass_brush_face))
                                dataBinding.llTeacherFaceCheckResult.visibility = View.VISIBLE
                            } else {
                                dataBinding.txtTeacherFaceCheckResult.text = "未刷脸"
                                dataBinding.txtTeacherFaceCheckResult.setTextColor(getResColor(R.color.app_color_DEE44A10))
                                dataBinding.imgTeacherFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_not_brush_face))
                                dataBinding.llTeacherFaceCheckResult.visibility = View.VISIBLE
                            }

                        }
                    }

                    // On error both result rows are hidden, so no result from an earlier query
                    // stays on screen.
                    if (this is HandleResult.Error) {
                        showCenterToast(this@Academic1V1AuditActivity, throwable.localizedMessage)
                        dataBinding.llTeacherFaceCheckResult.visibility = View.GONE
                        dataBinding.llStudentFaceCheckResult.visibility = View.GONE
                    }
                    // Hides the dialog that faceCheck opened before sending its request.
                    hideLoadingDialog()
                }

            }

            // Queries the order only when no student is held yet; the view model survives
            // configuration changes, so a recreated screen keeps the student already chosen.
            if (teachStudentInfo.value == null) {
                parameter.findStudentOrder()
            }
        }

        // Remote file URLs are wrapped as LocalMedia so the adapter and the preview can treat them
        // like picked images.
        pictureAdapter.setList(parameter.fileUrlList.map(LocalMedia::generateHttpAsLocalMedia))
        dataBinding.parameter = parameter

        // Joins the record date with the original begin and end times into the "date time" strings
        // that DateFormatUtils expects.
        val clockInBeginTime = "${this.parameter?.recordDate} ${this.parameter?.beginDate}"
        val clockInEndTime = "${this.parameter?.recordDate} ${this.parameter?.endDate}"

        // Derives the window bounds with dateCalculate on the begin string and
        // dateCalculateTwoThirds on the begin/end pair, then shows them through
        // consumeExplainText.
        this.clockInBeginTime = DateFormatUtils.dateCalculate(clockInBeginTime, -20)
        this.clockInEndFaceTime = DateFormatUtils.dateCalculateTwoThirds(clockInBeginTime, clockInEndTime)
        dataBinding.txtFaceEfficientTime.text =
            clockViewModel.consumeExplainText(this, this.clockInBeginTime, clockInEndFaceTime)
    }

    /**
     * 查询订单对应的学生，与当前订单一致时设为选中学生
     */
    private fun Academic1V1AuditParameter.findStudentOrder() {
        // A one-shot observer: it skips null events, shows the dialog on Loading, and removes
        // itself at the first other result, so later emissions of teachStudentList do not reach
        // it.
        viewModel.teachStudentList.observe(this@Academic1V1AuditActivity,
            object : Observer<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>> {
                override fun onChanged(event: EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>) {
                    val consume = event.consume ?: return
                    if (consume is HandleResult.Loading) {
                        showLoadingDialog()
                        return
                    }
                    hideLoadingDialog()
                    viewModel.teachStudentList.removeObserver(this)
                    if (consume !is HandleResult.Success) {
                        return
                    }
                    val student = consume.data!!.records?.firstOrNull()
                    // The first record is taken as the current student only when its payCode
                    // equals the parameter's payCode; otherwise no student is preselected and the
                    // reviewer must pick one.
                    if (student != null && this@findStudentOrder.payCode == student.payCode) {
                        viewModel.setTeachStudentInfo(student)
                    }
                }
            })
        // Searches by student name, order id and payCode, with the two trailing arguments fixed at
        // 1.
        viewModel.getStudentOrderList(
            Student1V1OrderListForm(studentName ?: "", orId ?: "", payCode, 1, 1)
        )
    }

    override fun initListener() {
        // One debounced listener serves every button and dispatches by view identity; it hides the
        // opinion keyboard first so it does not cover the popups or dialogs.
        val onSingleClick = ViewSingleClickListener { view: View ->
            dataBinding.run {
                etOpinion.hideImeIfFocus()
                when (view) {
                    ibResetTime -> selectTime(view)
                    // This activity implements IPickerContainer.IOnResultListener, and
                    // onCampusSelected passes a chosen campus to the view model.
                    ibResetCampus -> SelectCampusFragment.get(supportFragmentManager).show()
                    ibResetStudent -> selectStudentOrder()
                    ibResetTeachingWay -> selectTeachingWayPopupWindow.show()
                    btnCancel -> cancelFinish()
                    btnPass -> applyForm()
                    btnCheckFace -> faceCheck()
                }
            }
        }

        dataBinding.run {
            ibResetTime.setOnClickListener(onSingleClick)
            ibResetCampus.setOnClickListener(onSingleClick)
            ibResetStudent.setOnClickListener(onSingleClick)
            ibResetTeachingWay.setOnClickListener(onSingleClick)
            btnCancel.setOnClickListener(onSingleClick)
            btnPass.setOnClickListener(onSingleClick)
            btnCheckFace.setOnClickListener(onSingleClick)
        }
    }

    /**
     * Picked times live only in the binding, so they are saved as epoch millis, and only when both
     * are set.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataBinding.run {
            val beginDate = this.beginDate
            val endDate = this.endDate
            if (beginDate != null && endDate != null) {
                outState.putLong("beginDate", beginDate.time)
                outState.putLong("endDate", endDate.time)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val beginDate = savedInstanceState.getLong("beginDate", -1)
        val endDate = savedInstanceState.getLong("endDate", -1)
        // A missing key reads back as -1 and fails the positive check, so a half-saved or absent
        // range is ignored; a restored range also refreshes the face-check result.
        if (beginDate > 0 && endDate > 0) {
            dataBinding.run {
                setBeginDate(Date(beginDate))
                setEndDate(Date(endDate))
                faceCheck()
            }
        }
    }

    /**
     * Dismisses the cached popups so no popup window is still attached when the activity goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelectTeachingWayPopupWindow?.dismiss()
        mSelectTimePopupWindow?.dismiss()
    }

    /** 选择校区的回调 */
    override fun onCampusSelected(campus: CampusBean.RowsBean) {
        viewModel.setCampusInfo(campus)
    }

    /**
     * Area selection is accepted with true and ignored; only the campus result is used.
     */
    override fun onAreaSelected(province: CampusProvinceDataBean, city: CampusProvinceDataBean.City, district: CampusProvinceDataBean.District) = true

    /**
     * 课程图片 Adapter
     */
    private val pictureAdapter: RecordPictureAdapter get() {
        // Built once and cached in mPictureAdapter. A debounced item click opens a preview of the
        // whole list starting at the tapped item; non-LocalMedia items are ignored.
        return mPictureAdapter ?: RecordPictureAdapter().also {
            mPictureAdapter = it

            // Item 点击事件
            it.setOnItemClickListener { adapter, view, position ->
                val media = adapter.getItemOrNull(position) as? LocalMedia ?: return@setOnItemClickListener
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    val adapt = mPictureAdapter!!
                    val list = adapt.data
                    debugRequire(list.isNotEmpty())
                    PictureSelectorHelper.startActivityPreview(this@Academic1V1AuditActivity, list, media)
                }
            }
        }
    }

    /**
     * 提交表单
     */
    private fun applyForm() {
        // Checks student, time, campus and opinion in that order. The first missing one reopens
        // its picker or the keyboard, shows that field's hint as a toast and stops. Example: if
        // only the campus was changed, stcoId and the times come from the parameter and camId from
        // the picked campus.
        val parameter = this.parameter ?: return
        dataBinding.run {

            // 选中的学生信息
            val studentInfo = studentInfo
            // 选中的学生编号
            val payCode = studentInfo?.stcoId ?: parameter.stcoId

            // 判断学生信息不能为空
            if (payCode.isNullOrEmpty()) {
                // performClick goes through the shared listener, so the student dialog opens as if
                // tapped.
                ibResetStudent.performClick()
                showCenterToast(this@Academic1V1AuditActivity, tvSelectStudent.hint.toString())
                return
            }

            // 上课时间
            val beginDate = beginDate?.format("HH:mm") ?: parameter.beginDate
            // Picked Dates are formatted as "HH:mm"; the parameter's times are used as given.
            val endDate = endDate?.format("HH:mm") ?: parameter.endDate

            if (beginDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                ibResetTime.performClick()
                showCenterToast(this@Academic1V1AuditActivity, tvSelectSubjectTime.hint.toString())
                return
            }

            // 校区信息
            val campusInfo = campus
            
            // 选中校区
            val campusId = campusInfo?.camId ?: parameter.campusId

            // 判断校区信息不能为空
            if (campusId.isNullOrEmpty()) {
                ibResetCampus.performClick()
                showCenterToast(this@Academic1V1AuditActivity, tvSelectCampus.hint.toString())
                return
            }

            // 填写的审批意见
            val approveOpinion = etOpinion.text.trim().toString()
            // Trimmed first, so an opinion of only spaces is rejected.
            if (approveOpinion.isEmpty()) {
                showCenterToast(this@Academic1V1AuditActivity, etOpinion.hint.toString())
                etOpinion.showIme()
                return
            }
            etOpinion.hideImeIfFocus()

            // 选中教学方式
            val teachingMethodData = teachingMethod
            // The picked method wins; otherwise the parameter's original method is sent.
            val teachingMethod = teachingMethodData?.method ?: parameter.teachingMethod

            // The state is always PASS; declining goes through cancelFinish instead.
            val form = Academic1V1DoubtAuditForm(
                // 主键
                orId = parameter.orId ?: "",
                // 审核状态
                auditState = AcademicTransferApprovalState.PASS,
                // 审批意见
                manageAuditView = approveOpinion,

                stcoId = payCode,
                teachingMethod = teachingMethod,
                camId = campusId,
                beginTime = beginDate,
                endTime = endDate
            )
            // The outcome comes back through the auditResult observer in initData.
            viewModel.apply1V1Audit(form)
        }
    }

    /**
     * Does nothing while the config switch is off. Otherwise it builds full timestamps from the
     * record date and the picked or original times and asks for the teacher/student clock status.
     * Example: a picked start of 09:30 gives "<recordDate> 09:30:00". With no time at all it opens
     * the time picker instead.
     */
    private fun faceCheck() {
        if (!mCheckTeacherStudentStatusSwitch) {
            return
        }
        val parameter = this.parameter ?: return
        dataBinding.run {
            val courseStartTime = beginDate?.format("HH:mm") ?: parameter.beginDate?.format("HH:mm")
            val courseEndTime = endDate?.format("HH:mm") ?: parameter.endDate?.format("HH:mm")
            if (courseStartTime.isNullOrEmpty() || courseEndTime.isNullOrEmpty()) {
                ibResetTime.performClick()
                showCenterToast(this@Academic1V1AuditActivity, tvSelectSubjectTime.hint.toString())
                return
            }
            val courseStartDate = "${parameter.recordDate} $courseStartTime:00"
            val courseEndDate = "${parameter.recordDate} $courseEndTime:00"

            // The directorLtClockStatus observer hides this dialog when a result is consumed.
            showLoadingDialog()

            viewModel.checkDirectorLtClockStatus(
                CheckDirectorLtClockStatusForm(
                    orId = parameter.orId ?: "",
                    beginTime = courseStartDate,
                    endTime = courseEndDate
                )
            )
        }
    }

    private fun selectStudentOrder() {
        // Relies on initData having set parameter; the dialog is seeded with the student name and
        // order id.
        val parameter = this.parameter!!
        Select1V1StudentOrderFragmentDialog.show(parameter.studentName ?: "", supportFragmentManager, parameter.orId ?: "")
    }

    private fun selectTime(anchorView: View) {
        // Times can be picked only after a student is known, since that student's remaining class
        // time sets the popup's maximum duration.
        if ((viewModel.teachStudentInfo.value?.studentCode).isNullOrEmpty()) {
            selectStudentOrder()
            showCenterToast(this, dataBinding.tvSelectStudent.hint.toString())
            return
        }
        val timePopup = selectTimePopupWindow
        // 判断，是否【不可选择时间】
        if (timePopup.getMaxDuration(TimeUnit.MINUTES) <= 0) {
            // A maximum of zero or less means the student has no remaining time, so the popup is
            // not shown.
            showCenterToast(this, R.string.addition_expend_recorder_1v1_time_finish)
            return
        }
        timePopup.showAsDropDown(anchorView)
    }

    /**
     * 选择上课时间弹窗
     */
    private val selectTimePopupWindow: SelectCourseDurationPopupWindow get() {
        // The callback stores the new range in the binding, recomputes the face-check window from
        // "yyyy-MM-dd HH:mm" strings, updates the explanation text, re-checks clock status and
        // returns true to the popup.
        return mSelectTimePopupWindow ?: SelectCourseDurationPopupWindow(this) { start, end ->
            dataBinding.run {
                setBeginDate(start)
                setEndDate(end)
                val startDate = DateFormatUtils.format(start.time, "yyyy-MM-dd HH:mm")
                val endDate = DateFormatUtils.format(end.time, "yyyy-MM-dd HH:mm")
                clockInBeginTime = DateFormatUtils.dateCalculate(startDate, -20)
                clockInEndFaceTime = DateFormatUtils.dateCalculateTwoThirds(startDate.toString(), endDate.toString())

                dataBinding.txtFaceEfficientTime.text =
                    clockViewModel.consumeExplainText(this@Academic1V1AuditActivity, clockInBeginTime, clockInEndFaceTime)

                faceCheck()
                true
            }
        }.also { mSelectTimePopupWindow = it }
    }

    /**
     * 选择教学方式弹窗
     */
    private val selectTeachingWayPopupWindow: ListPopupWindow get() {
        // Built on first use and cached, so its size and offset are measured only once.
        return mSelectTeachingWayPopupWindow ?: AdditionClockUtil.run {
            val anchorView = dataBinding.tvSelectTeachingWay
            val parent = anchorView.context

            ListPopupWindow(parent).apply {
                // 设置下拉的 Gravity
                setDropDownGravity(Gravity.END)

                setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))

                val list = listOf(
                    TeachingMethodsData(TeachingMethods.ONLINE, parent.getString(R.string.addition_expend_recorder_1v1_teaching_way_online)),
                    TeachingMethodsData(TeachingMethods.OFFLINE, parent.getString(R.string.addition_expend_recorder_1v1_teaching_way_offline))
                )

                // Sizing runs only when the anchor is already laid out. Width is the larger of
                // half the anchor and twice the first label's text width: a 300px anchor with 60px
                // text gives max(150, 120) = 150.
                if (anchorView.width > 0) {
                    width = max(
                        /* 至少为 TextView 宽度的一半 */
                        anchorView.width / 2f,
                        /* 不可以裁剪 item 文案 */
                        anchorView.paint.measureText(list[0].name) * 2f
                    ).roundToInt()
                    // 垂直偏移
                    verticalOffset =
                        (anchorView.baseline - anchorView.height
                                + anchorView.paint.density)
                            .roundToInt()
                }
                animationStyle = R.style.PopupWindowDefaultAnimation
                this.anchorView = anchorView
                setAdapter(ArrayAdapter(parent, R.layout.item_addition_clock_teaching_methods, R.id.tv_title, list))
                // The chosen item goes to the view model; its teachingMethod observer updates the
                // binding and re-runs faceCheck.
                setOnItemClickListener { parent, _, position, _ ->
                    val item = parent.adapter.getItem(position) as TeachingMethodsData
                    viewModel.setTeachingMethod(item)
                    dismiss()
                }
            }
        }.also { mSelectTeachingWayPopupWindow = it }
    }

    /**
     * Used by the back arrow, the cancel button and a missing parameter, so the caller always gets
     * RESULT_CANCELED for these exits.
     */
    private fun cancelFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** 设置当前选择的学生信息 */
    private fun setCurrentStudentInfo(student: CardTeachStudentBean) {
        // The first time a student arrives, the time popup's range is set from the parameter's
        // original "HH:mm" times; later students keep whatever range is already set.
        dataBinding.run {

            // 第一次赋值，使用默认的 parameter 的时间（需要刷新弹窗时间的选择范围）
            if (studentInfo == null) {
                val parameter = parameter!!
                selectTimePopupWindow.setTime(
                    start = DateUtil.hmToMillis(parameter.beginDate ?: ""),
                    end = DateUtil.hmToMillis(parameter.endDate ?: "")
                )
            }
            setStudentInfo(student)
        }
    }

    /**
     * 检查消耗时间
     */
    private fun checkStudentConsumeTime(student: CardTeachStudentBean) {
        // Converts remaining class hours to minutes: "1.5" gives 1.5 × 60 = 90. A null or
        // unparsable value counts as 0.
        val minutes = (student.realRemainingClassTimes
            ?.toDoubleOrNull() ?: 0.0)
            .times(60.0).toLong()

        dataBinding.run {
            // When the maximum duration changes, a picked range is cleared so the parameter's
            // times apply again; faceCheck then runs with the current times.
            if (selectTimePopupWindow.checkSetMaxDuration(minutes, TimeUnit.MINUTES)) {
                // 数据有发生变化
                if (beginDate != null) {
                    setBeginDate(null)
                    setEndDate(null)
                }
            }
            faceCheck()
        }
    }

    /**
     * No events are handled on this screen.
     */
    override fun handleEvent(eventObject: EventObject) = Unit

    /**
     * Layout resource the base class inflates for this screen.
     */
    override fun onCreate(): Int = R.layout.act_academic_1v1_audit_modify

    /**
     * Errors are shown by the observers, so this hook does nothing.
     */
    override fun showError(obj: Any) = Unit
}
