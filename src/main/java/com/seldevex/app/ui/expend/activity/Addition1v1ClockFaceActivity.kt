/*
 * Records a one-to-one class session by collecting a student, a time range, a teaching method, a
 * campus, up to three watermarked photos and a face-check result, then submitting a save form. A
 * fresh start, or a date passed as the Intent extra "extra_date" for a make-up entry, sets the
 * mode. Selections flow through Addition1v1ClockViewModel LiveData into the data binding, and
 * every change calls checkApplyButtonState to recompute whether the apply button looks active.
 * Photos are uploaded one by one as soon as they are taken. Location state arrives through the
 * IClockLocationCallback methods. Submitting runs a chain of picture-state checks, with dialogs
 * that set skip flags and re-enter the chain, before applyInfo sends the form.
 */
package com.seldevex.app.ui.expend.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityAddition1v1ClockFaceBinding
import com.seldevex.app.model.data.AdditionClockPictureData
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.model.data.TakePhotoWatermarkData
import com.seldevex.app.model.data.TakePhotoWatermarkResult
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.manpower.Expend1V1ClockFaceCheckResultBean
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.model.form.Expend1v1ClockFaceCheckForm
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.replaceTime
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.dialog.getDialogCreator
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.expend.adapter.RecordSelectedPictureAdapter
import com.seldevex.app.ui.expend.fragment.FaceRecordingFragmentDialog
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.Select1V1StudentFragmentDialog
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.expend.util.AdditionClockUtil
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.app.ui.expend.widget.IClockLocationCallback
import com.seldevex.app.ui.expend.widget.IClockLocationHelper
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.Utils
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener with a single onClick that tells views apart by identity, and
 * IClockLocationCallback so the attached IClockLocationHelper fragment can push location and
 * permission states into the location row.
 */
class Addition1v1ClockFaceActivity :
    AppBaseActivity<Addition1v1ClockViewModel, ActivityAddition1v1ClockFaceBinding>(),
    View.OnClickListener, IClockLocationCallback {

    /**
     * Backing field for configViewModel, so getViewModel runs once and later reads reuse the
     * stored instance.
     */
    private var mConfigViewModel: UserConfigurationViewModel? = null
    private val configViewModel: UserConfigurationViewModel
        get() = mConfigViewModel ?: getViewModel<UserConfigurationViewModel>().also {
            mConfigViewModel = it
        }
    /**
     * The same instance is handed to the base class through initViewModel, so viewModel and vm
     * refer to one object.
     */
    private val vm by viewModel<Addition1v1ClockViewModel>()
    /**
     * Last successful location, passed to the photo screen so it can be used for the watermark;
     * stays null until onClockLocationSuccess runs.
     */
    private var mLocation: LocationInfo? = null

    //教师信息
    private var mTeacherInfo: TeacherInformationBean? = null

    /**
     * Backing field for pictureAdapter; the listener inside onDisplay reads it directly because
     * the getter has already stored it by the time any item can be clicked.
     */
    private var mPictureAdapter: RecordSelectedPictureAdapter? = null
    private val pictureAdapter: RecordSelectedPictureAdapter
        get() = mPictureAdapter ?: RecordSelectedPictureAdapter(object :
            RecordSelectedPictureAdapter.ItemClickListener {
            override fun onDelete(item: AdditionClockPictureData) {
                deletePicture(item)
            }

            override fun onRetryUpload(item: AdditionClockPictureData) {
                uploadPicture(item)
            }

            override fun onDisplay(item: AdditionClockPictureData) {
                item.localMedia?.let {
                    PictureSelectorHelper.startActivityPreview(
                        this@Addition1v1ClockFaceActivity, mPictureAdapter!!.getLocalMediaList(), it
                    )
                }
            }

            override fun onPicker(item: AdditionClockPictureData) {
                takePicture()
            }
        }).also { mPictureAdapter = it }

    /**
     * Counts slots that hold a picture, since empty placeholder items have null data; with the cap
     * of 3 and two photos taken, 2 < 3 gives true, and a third photo makes it false.
     */
    private val canAdditionPicture: Boolean
        get() {
            val count = pictureAdapter.data.count { it.data != null }
            return count < MAX_SELECT_PICTURE_COUNT
        }
    /**
     * A non-null date switches the screen into make-up mode; every time picked in the popup is
     * later moved onto this day with replaceTime.
     */
    private val reissueDate: Date? get() = intent.getSerializableExtra("extra_date") as? Date
    private val isReissue: Boolean get() = reissueDate != null

    /**
     * Looked up on each access rather than cached, so it always resolves the helper currently held
     * by the fragment manager, including after recreation.
     */
    private val clockLocationHelper: IClockLocationHelper
        get() = IClockLocationHelper.get(supportFragmentManager)

    /**
     * Mirrors the student in the binding so the face-recording dialogs can read studentId and
     * studentName without going through dataBinding.
     */
    private var mStudentInfo: CardTeachStudentBean? = null

    /**
     * Latest successful face-check answer; it drives both checkApplyButtonState and the early
     * branch in checkPictureState, and stays null until the first check succeeds.
     */
    private var mFaceCheckResult: Expend1V1ClockFaceCheckResultBean? = null

    // 人脸录制开始时间
    private var clockInBeginTime = ""

    // 人脸录制结束时间
    private var clockInEndFaceTime = ""

    //定位方式
    private var mMethod = "ys"

    private var mSelectTeachingWayPopupWindow: ListPopupWindow? = null
    /**
     * Built on first use and cached; it lists the online and offline methods, and picking one
     * stores it in the view model and refreshes the apply state.
     */
    private val selectTeachingWayPopupWindow: ListPopupWindow
        get() {
            return mSelectTeachingWayPopupWindow ?: run {
                val tvSelectTeachingWay = dataBinding.tvSelectTeachingWay
                val context = tvSelectTeachingWay.context
                ListPopupWindow(context).apply {
                    setDropDownGravity(Gravity.END)
                    setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
                    val list = ArrayList<TeachingMethodsData>(2)
                    list.add(
                        TeachingMethodsData(
                            TeachingMethods.ONLINE,
                            context.getString(R.string.addition_expend_recorder_1v1_teaching_way_online)
                        )
                    )
                    list.add(
                        TeachingMethodsData(
                            TeachingMethods.OFFLINE,
                            context.getString(R.string.addition_expend_recorder_1v1_teaching_way_offline)
                        )
                    )
                    // Size and offset are only set when the anchor has been laid out. Width is the
                    // larger of half the anchor width and twice the first label width, so a 400 px
                    // anchor with a 60 px label gives max(200, 120) = 200. The vertical offset is
                    // baseline minus height plus density; with baseline 30, height 40 and density
                    // 3 it is -7, raising the list by 7 px.
                    if (tvSelectTeachingWay.width > 0) {
                        width = max(
                            tvSelectTeachingWay.width / 2f,
                            tvSelectTeachingWay.paint.measureText(list[0].name) * 2f
                        ).roundToInt()
                        verticalOffset = (tvSelectTeachingWay.baseline - tvSelectTeachingWay.height
                                + tvSelectTeachingWay.paint.density).roundToInt()
                    }
                    animationStyle = R.style.PopupWindowDefaultAnimation
                    anchorView = tvSelectTeachingWay
                    setAdapter(
                        ArrayAdapter(
                            context, R.layout.item_addition_clock_teaching_methods, R.id.tv_title, list
                        )
                    )
                    setOnItemClickListener { parent, _, position, _ ->
                        dismiss()
                        val teachingMethodsData = parent.getItemAtPosition(position) as TeachingMethodsData
                        viewModel.setTeachingMethod(teachingMethodsData)
                        checkApplyButtonState()
                    }
                }.also { mSelectTeachingWayPopupWindow = it }
            }
        }
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null
    /**
     * Built on first use and cached. Picking a range stores both dates in the binding, runs a new
     * face check, refreshes the apply state, and derives the two face-recording bounds from the
     * start and end text, in the form yyyy-MM-dd HH:mm, for the efficient-time label and the
     * face-recording dialogs.
     */
    private val selectTimePopupWindow: SelectCourseDurationPopupWindow
        get() = mSelectTimePopupWindow ?: SelectCourseDurationPopupWindow(this)
        { startDate, endDate ->
            dataBinding.setBeginDate(startDate)
            dataBinding.setEndDate(endDate)
            faceCheck()
            checkApplyButtonState()
            val startTime = DateFormatUtils.format(startDate.time, "yyyy-MM-dd HH:mm")
            val endTime = DateFormatUtils.format(endDate.time, "yyyy-MM-dd HH:mm")
            // The bounds are computed after faceCheck has been called, so they do not take part in
            // that request; they are only used for display and for the face-recording dialogs.
            clockInBeginTime = DateFormatUtils.dateCalculate(startTime, -20)
            clockInEndFaceTime = DateFormatUtils.dateCalculateTwoThirds(startTime, endTime)
            this.dataBinding.txtFaceEfficientTime.text =
                vm.consumeExplainText(this, clockInBeginTime, clockInEndFaceTime)
            true
        }.also { mSelectTimePopupWindow = it }

    private var mTitleBarHelper: TitleBarHelper? = null

    /**
     * Only pictures whose upload produced a file id are sent; failed, pending and placeholder
     * slots have an empty fileId and are dropped.
     */
    private val uploadFileIDs: List<String>
        get() {
            val data = pictureAdapter.data
            return data.mapNotNull { if (it.fileId.isNotEmpty()) it.fileId else null }
        }

    /**
     * Root view handed to the base class, looked up by its layout id.
     */
    override fun getRootView(): View =
        findViewById(R.id.root_view)

    /**
     * The loading dialog cannot be dismissed by back or outside taps, so it stays up until the
     * face-check or submit observers hide it.
     */
    override fun getCreateLoadingDialog(): Dialog {
        return super.getCreateLoadingDialog().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Gives the base class the Koin-provided view model so that its viewModel property and vm are
     * the same object.
     */
    override fun initViewModel(): Addition1v1ClockViewModel = vm

    /**
     * Returns the layout resource for the base class to inflate; this overload takes no Bundle and
     * is not the lifecycle onCreate.
     */
    override fun onCreate(): Int {
        return R.layout.activity_addition_1v1_clock_face
    }

    /**
     * Posts the refresh event when the screen is really leaving (not rotating) and a submit result
     * of any kind has been set.
     */
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations && viewModel.additionResult.value != null) {
            RxBus.getInstance().post(EventObject(EventEnum.REFRESH_EXPEND_1V1_FRAGMENT.ordinal, ""))
        }
    }

    /**
     * The popups hold the anchor view's context, so they are closed here; fields that were never
     * created stay null and are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelectTeachingWayPopupWindow?.dismiss()
        mSelectTimePopupWindow?.dismiss()
    }

    /**
     * The back callback is registered before super.onCreate so that back presses go through
     * tryFinish and can be blocked during an upload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tryFinish()
            }
        })
        super.onCreate(savedInstanceState)
        // Attaches the location helper fragment, which later drives the onClock* callbacks below.
        IClockLocationHelper.attach(supportFragmentManager)
        // Only a fresh start fills the adapter with three empty placeholders; after recreation
        // onRestoreInstanceState replaces the list with the saved one.
        if (savedInstanceState == null) {
            pictureAdapter.setNewInstance(MutableList(
                MAX_SELECT_PICTURE_COUNT
            ) { AdditionClockPictureData(null) })
        }
    }

    override fun handleEvent(eventObject: EventObject) {}

    override fun showError(obj: Any) {}

    /**
     * Sets up the title bar, the horizontal picture strip and the observers for home-tab
     * configuration and teacher information.
     */
    override fun initView() {
        mTitleBarHelper = TitleBarHelper(dataBinding.incTitleBar).initStatusBar(this)
            .setLeftClickListener(ViewSingleClickListener { finish() })
            .setTitleTypeface(Typeface.DEFAULT_BOLD)

        dataBinding.apply {
            setMakeup(this@Addition1v1ClockFaceActivity.isReissue)
            maxSelectPictureCount = MAX_SELECT_PICTURE_COUNT
            rvContent.layoutManager = LinearLayoutManager(
                rvContent.context, RecyclerView.HORIZONTAL, false
            )
            rvContent.addItemDecoration(
                RecyclerSpaceItemDecoration(
                    right = getResDimen(R.dimen.dp_7)
                )
            )
            rvContent.adapter = pictureAdapter
        }
        // Registers the observers on the activity's own view model before the configuration
        // requests below are made.
        initViewModel(viewModel)

        configViewModel.getHomeTabEnableStatus()
        configViewModel.getUserInformation()

        // Whether teacherStudentLtClock is empty decides if the teacher and student face-recording
        // rows are shown at all.
        configViewModel.homeConfigData.observe(this) { result ->
            if (result is HandleResult.Success) {
                result.data?.let {
                    //老师带学生 录制
                    if (it.teacherStudentLtClock.isNullOrEmpty()) {
                        dataBinding.txtTeacherFaceRecording.visibility = View.GONE
                        dataBinding.btnViewTeacherFaceRecording.visibility = View.GONE
                        dataBinding.txtStudentFaceRecording.visibility = View.GONE
                        dataBinding.btnViewStudentFaceRecording.visibility = View.GONE

                        // With the recording rows hidden, the student face text gets 30 dp top and
                        // bottom padding to fill the space; when they are shown the vertical
                        // padding drops to 0 and the sides stay at 20 dp.
                        dataBinding.txtStudentFace.setPadding(
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 20),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 30),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 20),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 30)
                        )
                    } else {
                        dataBinding.txtTeacherFaceRecording.visibility = View.VISIBLE
                        dataBinding.btnViewTeacherFaceRecording.visibility = View.VISIBLE
                        dataBinding.txtStudentFaceRecording.visibility = View.VISIBLE
                        dataBinding.btnViewStudentFaceRecording.visibility = View.VISIBLE

                        dataBinding.txtStudentFace.setPadding(
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 20),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 0),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 20),
                            Utils.dpToPx(this@Addition1v1ClockFaceActivity, 0)
                        )
                    }
                }
            }
        }

        // Keeps the teacher id and name for the teacher face-recording dialog; until this arrives
        // those arguments are null.
        configViewModel.userInformation.observe(this) { result ->
            if (result is HandleResult.Success) {
                result.data?.let {
                    mTeacherInfo = it
                }
            }
        }

    }

    /**
     * Saves the two dates only when both are set, as epoch milliseconds, plus the whole picture
     * list including placeholders and upload state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val beginDate = dataBinding.beginDate
        val endDate = dataBinding.endDate
        if (beginDate != null && endDate != null) {
            outState.putLong(KEY_SAVE_BEGIN_DATE, beginDate.time)
            outState.putLong(KEY_SAVE_END_DATE, endDate.time)
        }
        outState.putParcelableArrayList(KEY_SAVE_PICTURE_LIST, ArrayList(pictureAdapter.data))
    }

    /**
     * Restores what onSaveInstanceState wrote; -1 is the default when no dates were saved, and the
     * > 0 check skips that case.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val beginDateLong = savedInstanceState.getLong(KEY_SAVE_BEGIN_DATE, -1)
        val endDateLong = savedInstanceState.getLong(KEY_SAVE_END_DATE, -1)
        if (beginDateLong > 0 && endDateLong > 0) {
            dataBinding.beginDate = Date(beginDateLong)
            dataBinding.endDate = Date(endDateLong)
        }
        val pictures = savedInstanceState.getParcelableArrayList<AdditionClockPictureData>(
            KEY_SAVE_PICTURE_LIST
        ) ?: emptyList()
        // An absent list gives an empty adapter with no placeholders, as there is no fallback to
        // the three empty slots here.
        pictureAdapter.setList(pictures)
        // The face-check result is not saved, so after restore the apply state is judged with only
        // student, dates, campus and pictures.
        checkApplyButtonState()
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by identity.
     */
    override fun initListener() {
        dataBinding.apply {
            ibResetStudent.setOnClickListener(this@Addition1v1ClockFaceActivity)
            tvSelectStudent.setOnClickListener(this@Addition1v1ClockFaceActivity)
            llTime.setOnClickListener(this@Addition1v1ClockFaceActivity)
            ibResetTeachingWay.setOnClickListener(this@Addition1v1ClockFaceActivity)
            tvSelectTeachingWay.setOnClickListener(this@Addition1v1ClockFaceActivity)
            tvSubjectDuration.setOnClickListener(this@Addition1v1ClockFaceActivity)
            ibResetCampus.setOnClickListener(this@Addition1v1ClockFaceActivity)
            tvSelectCampus.setOnClickListener(this@Addition1v1ClockFaceActivity)
            ibTakePicture.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnApply.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnCheckFace.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnRefreshLocation.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnLocationChange.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnViewTeacherFaceRecording.setOnClickListener(this@Addition1v1ClockFaceActivity)
            btnViewStudentFaceRecording.setOnClickListener(this@Addition1v1ClockFaceActivity)
        }
    }

    /**
     * The title shows the make-up date or today's date as yyyy/MM/dd, with a different format
     * string per mode.
     */
    override fun initData() {
        mTitleBarHelper?.setTitle(
            getString(
                if (isReissue) R.string.addition_expend_recorder_1v1_page_title_makeup_format
                else R.string.addition_expend_recorder_1v1_page_title_format,
                format(reissueDate ?: Date(), "yyyy/MM/dd")
            )
        )
    }

    /**
     * Only the photo request is handled; a result is added only when it carries a
     * TakePhotoWatermarkResult, a slot is still free and the file exists on disk.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_TAKE_PICTURE -> if (resultCode == RESULT_OK && data != null) {
                val takePhotoWatermarkResult =
                    data.getParcelableExtra<TakePhotoWatermarkResult>("extra_parcelable")
                if (takePhotoWatermarkResult != null && canAdditionPicture && File(takePhotoWatermarkResult.path).exists()
                ) {
                    // The new item is appended and its upload starts at once; progress and results
                    // come back through the uploadProgress and uploadResult observers.
                    AdditionClockPictureData(takePhotoWatermarkResult)
                        .let { item ->
                            pictureAdapter.addData(item)
                            uploadPicture(item)
                        }
                }
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        super.onSupportBackPressed()
    }

    /**
     * Back leaves only when no upload progress has been posted or the progress value lacks the
     * uploading flag; otherwise the press is ignored.
     */
    private fun tryFinish() {
        val progress = viewModel.uploadProgress.value
        // FLAG_UPLOADING: a picture is still uploading
        if (progress == null || !AdditionClockUtil.hasFlag(progress, AdditionClockUtil.FLAG_UPLOADING)) finish()
    }

    /**
     * Reset buttons always open their picker, while the text fields open it only when nothing has
     * been chosen yet.
     */
    override fun onClick(v: View) {
        // Rapid repeated taps are dropped by isSingleClick before any branch runs.
        if (!isSingleClick(v)) return
        dataBinding.apply {
            when {
                v === ibResetStudent -> selectStudent()
                v === tvSelectStudent -> {
                    if (studentInfo == null) selectStudent()
                }

                v === ibResetTeachingWay -> selectTeachingWayPopupWindow.show()
                v === tvSelectTeachingWay -> {
                    // Forwards to the reset button, which opens the popup, only while that button
                    // is not visible.
                    if (ibResetTeachingWay.visibility != View.VISIBLE) {
                        ibResetTeachingWay.performClick()
                    }
                }

                v === llTime -> selectTime(v)
                v === tvSubjectDuration -> {
                    // Tapping the duration opens the time picker only when no range has been
                    // chosen yet.
                    if (beginDate == null || endDate == null) selectTime(llTime)
                }

                v === ibResetCampus -> selectCampus()
                v === tvSelectCampus -> {
                    if (campus == null) selectCampus()
                }

                v === ibTakePicture -> takePicture()
                // Toggles mMethod between the two values and asks the location helper to locate
                // again with the new one.
                v === btnRefreshLocation -> { // 重新定位
                    if (mMethod == "ys") {
                        mMethod = "ali"
                        IClockLocationHelper.get(supportFragmentManager).requestLocation(false,mMethod)
                    } else {
                        mMethod = "ys"
                        IClockLocationHelper.get(supportFragmentManager).requestLocation(false,mMethod)
                    }
                }

                v === btnCheckFace -> faceCheck()

                // Uses the same toggle and request as the refresh button.
                v === btnLocationChange -> {
                    if (mMethod == "ys") {
                        mMethod = "ali"
                        IClockLocationHelper.get(supportFragmentManager).requestLocation(false,mMethod)
                    } else {
                        mMethod = "ys"
                        IClockLocationHelper.get(supportFragmentManager).requestLocation(false,mMethod)
                    }
                }

                v === btnApply -> applyClock()
                v === btnViewTeacherFaceRecording -> {
                    // The recording dialog needs a chosen time range; without one the time picker
                    // opens instead.
                    if (beginDate != null && endDate != null) {
                        // In make-up mode the bounds are the stored HH:mm strings moved onto the
                        // make-up date and formatted as yyyy-MM-dd HH:mm; in normal mode the
                        // stored strings are passed unchanged and the date argument is null.
                        val dialog = if (isReissue) FaceRecordingFragmentDialog(
                                mTeacherInfo?.userId,
                                null,
                                DateFormatUtils.convertDateToString(reissueDate, "yyyy-MM-dd"),
                                mTeacherInfo?.userName,
                                null,
                                reissueDate?.let {
                                    it.replaceTime(DateFormatUtils.parseTimeStringToDate(clockInBeginTime))
                                }?.let { format(it, "yyyy-MM-dd HH:mm") },
                                reissueDate?.let {
                                    it.replaceTime(DateFormatUtils.parseTimeStringToDate(clockInEndFaceTime))
                                }?.let { format(it, "yyyy-MM-dd HH:mm") }
                            ) else FaceRecordingFragmentDialog(mTeacherInfo?.userId,
                                    null,
                                    null,
                                    mTeacherInfo?.userName,
                                    null,
                                    clockInBeginTime,
                                    clockInEndFaceTime)
                        dialog.show(supportFragmentManager, "face_recording_dialog")
                    } else selectTime(llTime)
                }

                v === btnViewStudentFaceRecording -> {
                    // Requires a student first and a time range second, opening the matching
                    // picker for whichever is missing; the dialog gets the student id and name and
                    // null teacher fields.
                    if (studentInfo == null) selectStudent()
                    else if (beginDate != null && endDate != null) {
                        val dialog = if (isReissue) FaceRecordingFragmentDialog(
                                null,
                                mStudentInfo?.studentId,
                                DateFormatUtils.convertDateToString(reissueDate, "yyyy-MM-dd"),
                                null,
                                mStudentInfo?.studentName,
                                reissueDate?.let {
                                    it.replaceTime(DateFormatUtils.parseTimeStringToDate(clockInBeginTime))
                                }?.let { format(it, "yyyy-MM-dd HH:mm") },
                                reissueDate?.let {
                                    it.replaceTime(DateFormatUtils.parseTimeStringToDate(clockInEndFaceTime))
                                }?.let { format(it, "yyyy-MM-dd HH:mm") }
                            ) else FaceRecordingFragmentDialog(
                                null,
                                mStudentInfo?.studentId,
                                null,
                                null,
                                mStudentInfo?.studentName,
                                clockInBeginTime,
                                clockInEndFaceTime
                            )
                        dialog.show(supportFragmentManager, "face_recording_dialog")
                    } else
                        selectTime(llTime)
                }
            }
        }
    }

    /**
     * The view tag is a one-shot marker: the first ready signal sets it and requests a location
     * with true, later signals on the same view do nothing.
     */
    override fun onClockPrepareCompleted() {
        if (dataBinding.llLocationInfo.tag == null) {
            dataBinding.llLocationInfo.tag = ""
            IClockLocationHelper.get(supportFragmentManager).requestLocation(true)
        }
    }

    /**
     * Shows an empty location and a refresh button with its icon; llLocationInfo is not activated
     * in this state.
     */
    override fun onClockPrepareRequestLocation() {
        dataBinding.apply {
            llLocationInfo.isActivated = false
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.clock_take_photo_watermark_location_empty)
            )
            btnRefreshLocation.apply {
                text = getString(R.string.common_action_refresh)
                visibility = View.VISIBLE
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null
                )
            }
        }
    }

    /**
     * Permission denied marks the row activated and turns the button into an authorize action
     * without an icon.
     */
    override fun onClockPermissionDenied() {
        dataBinding.apply {
            llLocationInfo.isActivated = true
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.addition_expend_recorder_1v1_permission_location_not_success)
            )
            btnRefreshLocation.apply {
                text = getString(R.string.common_action_authorize)
                visibility = View.VISIBLE
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    override fun onClockLocationRequesting() {
        dataBinding.apply {
            llLocationInfo.isActivated = false
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.addition_expend_recorder_1v1_getting_location)
            )
            btnRefreshLocation.apply {
                text = getString(R.string.common_action_refresh)
                visibility = View.GONE
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null
                )
            }
        }
    }

    /**
     * Shows the failure message; code -2 turns the button into an open action without an icon, any
     * other code into refresh with the icon.
     */
    override fun onClockLocationFail(failException: LocationFailException) {
        dataBinding.apply {
            llLocationInfo.isActivated = true
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format, failException.message
            )
            btnRefreshLocation.apply {
                if (failException.code == -2) {
                    text = getString(R.string.common_action_open)
                    setCompoundDrawables(null, null, null, null)
                } else {
                    text = getString(R.string.common_action_refresh)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null
                    )
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the location for later photos and shows its address; the button stays visible as
     * refresh.
     */
    override fun onClockLocationSuccess(info: LocationInfo) {
        dataBinding.apply {
            llLocationInfo.isActivated = false
            mLocation = info
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format, info.addressInfo
            )
            btnRefreshLocation.apply {
                visibility = View.VISIBLE
                text = getString(R.string.common_action_refresh)
            }
        }
    }

    /**
     * Delegates to the view model, whose progress and result LiveData update the adapter item.
     */
    private fun uploadPicture(item: AdditionClockPictureData) {
        viewModel.uploadFile(item)
    }

    /**
     * The button state is recomputed right away because a removed upload can change whether any
     * file id remains.
     */
    private fun deletePicture(item: AdditionClockPictureData) {
        viewModel.deleteFile(item)
        checkApplyButtonState()
    }

    /**
     * Wires the view-model LiveData to the binding; each observer that changes a required field
     * ends by recomputing the apply state.
     */
    private fun initViewModel(model: Addition1v1ClockViewModel) {
        // A new student restarts the face check, caps the selectable duration from the student's
        // remaining time and drops photos taken for another student.
        model.teachStudentInfo.observe(this@Addition1v1ClockFaceActivity) {
            dataBinding.studentInfo = it
            mStudentInfo = it
            faceCheck()
            checkStudentConsumeTime(it)
            checkPictureStudent(it)
            checkApplyButtonState()
        }
        model.campusInfo.observe(this@Addition1v1ClockFaceActivity) {
            dataBinding.campus = it
            checkApplyButtonState()
        }
        model.teachingMethod.observe(this@Addition1v1ClockFaceActivity) {
            dataBinding.teachingMethod = it
        }
        // The face-check outcome is read through consume; a success updates both result rows and
        // the stored result, an error hides both rows, and either way the loading dialog opened in
        // faceCheck is closed.
        model.faceCheckResult.observe(this@Addition1v1ClockFaceActivity) { result ->
            result.consume?.let { consume ->
                if (consume is HandleResult.Success) consume.data?.let { faceCheckResult ->
                    mFaceCheckResult = faceCheckResult
                    dataBinding.apply {
                        // Each flag is judged on its own: true shows the passed text, green and
                        // the pass icon; false or null shows the not-yet-scanned text and icon.
                        // Both rows become visible.
                        if (faceCheckResult.studentClockFlag == true) {
                            txtStudentFaceCheckResult.text = "已通过"
                            txtStudentFaceCheckResult.setTextColor(getResColor(R.color.app_color_4ec652))
                            imgStudentFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_pass_brush_face))
                            this.llStudentFaceCheckResult.visibility = View.VISIBLE
                        } else {
                            txtStudentFaceCheckResult.text = "未刷脸"
                            txtStudentFaceCheckResult.setTextColor(getResColor(R.color.app_color_DEE44A10))
                            imgStudentFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_not_brush_face))
                            this.llStudentFaceCheckResult.visibility = View.VISIBLE
                        }

                        if (faceCheckResult.teacherClockFlag == true) {
                            txtTeacherFaceCheckResult.text = "已通过"
                            txtTeacherFaceCheckResult.setTextColor(getResColor(R.color.app_color_4ec652))
                            imgTeacherFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_pass_brush_face))
                            this.llTeacherFaceCheckResult.visibility = View.VISIBLE
                        } else {
                            txtTeacherFaceCheckResult.text = "未刷脸"
                            txtTeacherFaceCheckResult.setTextColor(getResColor(R.color.app_color_DEE44A10))
                            imgTeacherFaceCheckResult.setImageDrawable(getResDrawable(R.drawable.icon_not_brush_face))
                            this.llTeacherFaceCheckResult.visibility = View.VISIBLE
                        }

                        checkApplyButtonState()
                    }
                }
                // On failure the previous mFaceCheckResult is kept, so checkApplyButtonState and
                // checkPictureState keep using the last successful answer.
                if (consume is HandleResult.Error) consume.throwable.apply {
                    dataBinding.llTeacherFaceCheckResult.visibility = View.GONE
                    dataBinding.llStudentFaceCheckResult.visibility = View.GONE
                }
                hideLoadingDialog()
            }
        }
        // Submit results: loading shows the non-cancelable dialog, success with data toasts and
        // closes the screen, error toasts the throwable message or a fallback text when it is null
        // or empty.
        model.additionResult.observe(this@Addition1v1ClockFaceActivity) { result ->
            if (result.isLoading()) showLoadingDialog()
            if (result is HandleResult.Success) {
                result.data.let {
                    it ?: return@observe
                    hideLoadingDialog()
                    showCenterToast(
                        this@Addition1v1ClockFaceActivity,
                        R.string.addition_expend_recorder_1v1_apply_state_success
                    )
                    finish()
                }
            }
            if (result is HandleResult.Error) {
                result.throwable.apply {
                    hideLoadingDialog()
                    showCenterToast(
                        this@Addition1v1ClockFaceActivity,
                        message?.takeIf { it.isNotEmpty() } ?: getString(
                            R.string.addition_expend_recorder_1v1_apply_state_fail
                        )
                    )
                }
            }
        }

        // Passes each progress item to the adapter so the matching slot shows its progress.
        model.uploadProgress.observe(this@Addition1v1ClockFaceActivity) { item ->
            pictureAdapter.updateProgress(item)
        }
        // Success and FileUploadException both carry the item; updateProgress returns whether the
        // adapter changed it, and only then is the apply state recomputed.
        model.uploadResult.observe(this@Addition1v1ClockFaceActivity) { result ->
            if (result is HandleResult.Success) {
                result.data.let {
                    it ?: return@observe
                    if (pictureAdapter.updateProgress(it)) checkApplyButtonState()
                }
            }
            if (result is HandleResult.Error) {
                val throwable = result.throwable
                if (throwable is Addition1v1ClockViewModel.FileUploadException) {
                    if (pictureAdapter.updateProgress(throwable.item)) checkApplyButtonState()
                }
            }
        }
    }

    /**
     * Decides only whether btnApply looks active; applyClock still runs its own checks on click
     * whatever this returns.
     */
    private fun checkApplyButtonState() {
        val dataBinding = dataBinding
        val faceCheckResult = mFaceCheckResult
        // When both teacher and student passed, the button is active as soon as student, both
        // dates and campus are set, with no picture needed.
        if (faceCheckResult?.studentClockFlag == true && faceCheckResult.teacherClockFlag == true) {
            dataBinding.btnApply.isActivated =
                dataBinding.studentInfo != null && dataBinding.beginDate != null && dataBinding.endDate != null && dataBinding.campus != null
        } else {
            // Otherwise those four fields are required, and pictures decide the rest.
            dataBinding.btnApply.isActivated = if (dataBinding.studentInfo != null &&
                dataBinding.beginDate != null && dataBinding.endDate != null && dataBinding.campus != null
            ) run {
                val data = pictureAdapter.data
                val faceCheckPassed = faceCheckResult != null && faceCheckResult.checkResult()
                // If checkResult() is true, at least one uploaded file id is needed; if a result
                // exists but checkResult() is false, any slot is enough; with no result, an
                // uploaded file id is needed. Example: a result with checkResult() false and three
                // empty placeholders gives true.
                data.any { if (faceCheckPassed) it.fileId.isNotEmpty() else faceCheckResult != null || it.fileId.isNotEmpty() }
            }
            else false
        }
    }

    /**
     * Removes every picture whose stored student id differs from the new student's code, both from
     * the adapter and through the view model; empty slots are skipped.
     */
    private fun checkPictureStudent(student: CardTeachStudentBean) {
        val studentCode = student.studentCode
        pictureAdapter.data.forEach { item ->
            val picture = item.data ?: return@forEach
            if (picture.parameter.studentId != studentCode) {
                pictureAdapter.deleteItem(item)
                deletePicture(item)
            }
        }
    }

    /**
     * Opens the watermark camera only with a student chosen, a free slot and canPunchIn from the
     * location helper; each missing condition gives its own toast, picker or dialog.
     */
    private fun takePicture() {
        val studentInfo = dataBinding.studentInfo
        if (studentInfo == null) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_student_name_hint)
            dataBinding.tvSelectStudent.performClick()
        } else {
            if (canAdditionPicture) {
                // Without canPunchIn the user is asked to grant location instead of taking the
                // photo.
                if ( IClockLocationHelper.get(supportFragmentManager).canPunchIn) {
                    StartActivityUtil.startTakePhotoWatermarkActivity(
                        activity = this,
                        data = TakePhotoWatermarkData(
                            studentId = studentInfo.studentCode.orEmpty(),
                            studentName = studentInfo.studentName.orEmpty(),
                            isReissue = isReissue//是否   补录模式  true代表  补录
                        ),
                        location = mLocation,

                        requestCode = REQUEST_CODE_TAKE_PICTURE
                    )
                } else {
                    showLocationTipDialog()
                }
            } else {
                showCenterToast(
                    this,
                    getString(
                        R.string.addition_expend_recorder_1v1_picture_max_count_tip_format,
                        MAX_SELECT_PICTURE_COUNT
                    )
                )
            }
        }
    }

    /**
     * Caps the duration popup from the student's remaining class time, read as hours and turned
     * into milliseconds.
     */
    private fun checkStudentConsumeTime(student: CardTeachStudentBean) {
        // 真实剩余消课时长 需要转换成分钟
        val newMaxDuration = student.realRemainingClassTimes?.toDoubleOrNull()?.let {
            TimeUnit.MINUTES.toMillis((it * 60).toLong())
        } ?: 1L
        // The cap never exceeds the popup's default maximum.
        val maxDuration =  SelectCourseDurationPopupWindow.DEFAULT_MAXIMUM_TIME_MILLIS.coerceAtMost(
            newMaxDuration
        )
        val selectTimePopupWindow = selectTimePopupWindow
        // An unchanged cap keeps the chosen dates; a new cap clears them because they may no
        // longer fit.
        if (maxDuration == selectTimePopupWindow.getMaxDuration(TimeUnit.MILLISECONDS)) return
        selectTimePopupWindow.setMaxDuration(maxDuration, TimeUnit.MILLISECONDS)
        val dataBinding = dataBinding
        if (dataBinding.beginDate != null) {
            dataBinding.apply {
                beginDate = null
                endDate = null
            }
        }
    }

    /**
     * The dialog reports the choice through the view model, which then fires the teachStudentInfo
     * observer.
     */
    private fun selectStudent() {
        val dialog = Select1V1StudentFragmentDialog()
        dialog.show(supportFragmentManager, "select_student")
    }

    /**
     * Needs a student code; once one exists, a cap below one minute shows the time-finished toast
     * instead of the popup.
     */
    private fun selectTime(anchor: View) {
        val studentInfo = viewModel.teachStudentInfo.value
        if (studentInfo?.studentCode.isNullOrEmpty()) {
            selectStudent()
            showCenterToast(this, R.string.addition_expend_recorder_1v1_student_name_hint)
        } else {
            val selectTimePopupWindow = selectTimePopupWindow
            if (selectTimePopupWindow.getMaxDuration(TimeUnit.MINUTES) <= 0) showCenterToast(
                context = this,
                msg = R.string.addition_expend_recorder_1v1_time_finish
            )
            else selectTimePopupWindow.showAsDropDown(anchor)
        }
    }

    /**
     * Reuses the campus fragment from the fragment manager and sets its listener only if none is
     * set, so one listener serves repeated openings.
     */
    private fun selectCampus() {
        SelectCampusFragment.get(supportFragmentManager).apply {
            // Area picks are accepted without storing anything; only the campus choice reaches the
            // view model.
            if (resultListener == null) resultListener = object : IPickerContainer.IOnResultListener {
                override fun onAreaSelected(
                    province: CampusProvinceDataBean,
                    city: CampusProvinceDataBean.City,
                    district: CampusProvinceDataBean.District
                ): Boolean = true

                override fun onCampusSelected(campus: CampusBean.RowsBean) {
                    viewModel.setCampusInfo(campus)
                }
            }
        }.show()
    }

    /**
     * Checks student, dates and campus in that order, pointing the user at the first missing one,
     * then starts the picture checks with a fresh state.
     */
    private fun applyClock() {
        // Refreshes the button's look first so it matches the current fields even when a check
        // below stops the submit.
        checkApplyButtonState()
        dataBinding.apply {
            val studentInfo = studentInfo
            if (studentInfo == null) {
                showCenterToast(this@Addition1v1ClockFaceActivity,
                    R.string.addition_expend_recorder_1v1_student_name_hint)
                tvSelectStudent.performClick()
            } else {
                val startDate = beginDate
                val endDate = endDate
                if (startDate == null || endDate == null) {
                    showCenterToast(this@Addition1v1ClockFaceActivity,
                        R.string.addition_expend_recorder_1v1_time_hint)
                    llTime.performClick()
                    return
                }

                val campus = campus
                if (campus == null) {
                    showCenterToast(this@Addition1v1ClockFaceActivity,
                        R.string.addition_expend_recorder_1v1_campus_hint)
                    tvSelectCampus.performClick()
                    return
                }
                // A new PictureState per tap means dialog confirmations from an earlier tap do not
                // carry over.
                checkPictureState(AdditionClockUtil.PictureState())
            }
        }
    }

    // Flags: 1 uploaded, 4 uploading, 8 has location, 16 has picture,
    // 32 no-location confirmed, 64 upload-failure confirmed
    private fun checkPictureState(state: AdditionClockUtil.PictureState) {
        // Re-read from the adapter on each pass, so pictures that finished uploading while a
        // dialog was open are counted.
        state.init(pictureAdapter.data)
        val faceCheckResult = mFaceCheckResult
        // A stored result whose checkResult() is false skips every picture check and submits at
        // once.
        if (faceCheckResult != null && !faceCheckResult.checkResult()) {
            applyInfo()
            return
        }
        // The checks stop at the first problem: no valid picture, one still uploading, none
        // uploaded, some valid ones not uploaded, or no location.
        if (state.noFlag(AdditionClockUtil.FLAG_HAS_VALID_PICTURE)) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_picture_hint)
            dataBinding.ibTakePicture.performClick()
            return
        } else if (state.hasFlag(AdditionClockUtil.FLAG_UPLOADING)) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_uploading_picture_hint)
            return
        } else if (state.noFlag(AdditionClockUtil.FLAG_UPLOAD_SUCCESS)) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_upload_picture_hint)
            return
        } else if (state.noFlag(AdditionClockUtil.FLAG_SKIP_CHECK_UPLOAD) && state.uploadCount != state.validCount) {
            showPictureNotUploadSuccessDialog(state)
            return
        } else if (state.noFlag(AdditionClockUtil.FLAG_SKIP_CHECK_LOCATION) && state.noFlag(AdditionClockUtil.FLAG_HAS_LOCATION)) {
            showInquireNoneLocationDialog(state)
            return
        }
        // Reached only when every check passed or was confirmed away.
        applyInfo()
    }

    /**
     * Builds the save form from the binding; missing dates end the call quietly, since the earlier
     * checks already demanded them.
     */
    private fun applyInfo() {
        val dataBinding = dataBinding
        val beginDate = dataBinding.beginDate ?: return
        val endDate = dataBinding.endDate ?: return
        val studentInfo = dataBinding.studentInfo
        val stcoId = studentInfo?.stcoId.orEmpty()
        val campId = dataBinding.campus?.camId.orEmpty()
        // Campus and student course ids are expected to be present here.
        debugRequire(campId.isNotEmpty() && stcoId.isNotEmpty())
        val fileIds = uploadFileIDs
        val faceCheckResult = mFaceCheckResult
        // With checkResult() true the form must carry at least one uploaded file id.
        if (faceCheckResult != null && faceCheckResult.checkResult() && fileIds.isEmpty()) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_picture_hint)
            return
        }
        // No chosen teaching method falls back to offline.
        val method = dataBinding.teachingMethod?.method ?: TeachingMethods.OFFLINE
        val reissueDate = reissueDate
        val newBeginDate: Date
        val newEndDate: Date
        // In make-up mode both times are moved onto the make-up day; the same form then goes to
        // the make-up save instead of the normal save.
        if (reissueDate != null) {
            newBeginDate = reissueDate.replaceTime(beginDate)
            newEndDate = reissueDate.replaceTime(endDate)
        } else {
            newBeginDate = beginDate
            newEndDate = endDate
        }
        val form = SaveExpend1v1ClockForm(
            stcoId = stcoId,
            teachingMethod = method,
            camId = campId,
            entryTime = newBeginDate,
            quittingTime = newEndDate,
            fileIdList = fileIds
        )
        if (reissueDate != null) {
            viewModel.saveExpend1v1MakeupClock(form)
        } else viewModel.saveExpend1v1ClockFace(form)
    }

    /**
     * Sends the student id and the time range to the face-check call and shows the loading dialog
     * that the faceCheckResult observer closes.
     */
    private fun faceCheck() {
        val dataBinding = dataBinding
        // The toast appears when a date is missing, and the two lines below then end the call
        // before any request or dialog.
        if (dataBinding.beginDate == null || dataBinding.endDate == null) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_time_hint)
        }
        val beginDate = dataBinding.beginDate ?: return
        val endDate = dataBinding.endDate ?: return
        // This form takes the student's studentId, while applyInfo sends stcoId.
        val stcoId = dataBinding.studentInfo?.studentId.orEmpty()

        val newBeginDate: Date
        val newEndDate: Date
        // The non-cancelable dialog stays up until the observer sees a success or error.
        showLoadingDialog()
        val reissueDate = reissueDate
        if (reissueDate != null) {
            newBeginDate = reissueDate.replaceTime(beginDate)
            newEndDate = reissueDate.replaceTime(endDate)
        } else {
            newBeginDate = beginDate
            newEndDate = endDate
        }
        val form = Expend1v1ClockFaceCheckForm(
            studentId = stcoId,
            entryTime = newBeginDate,
            quittingTime = newEndDate
        )
        viewModel.expend1v1ClockFaceCheck(form)
    }

    /**
     * Only the negative button continues the submit; the positive button just closes the dialog.
     */
    private fun showInquireNoneLocationDialog(state: AdditionClockUtil.PictureState) {
        getDialogCreator(this).show(
            context = this,
            msg = getString(R.string.addition_expend_recorder_1v1_picture_no_location_tip),
            positiveText = getString(R.string.addition_expend_recorder_1v1_picture_no_location_positive_action),
            negativeText = getString(R.string.addition_expend_recorder_1v1_picture_no_location_negative_action),
            negativeListener = {
                if (isSingleClick(it, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // The flag survives the re-entry because the same state object is passed back
                    // in.
                    state.addFlag(AdditionClockUtil.FLAG_SKIP_CHECK_LOCATION)
                    checkPictureState(state)
                }
            })
    }

    /**
     * Shows how many valid pictures lack an upload, e.g. 3 valid and 1 uploaded gives 2; the
     * negative button continues.
     */
    private fun showPictureNotUploadSuccessDialog(state: AdditionClockUtil.PictureState) {
        // Cannot be negative in practice because this dialog is only shown when uploadCount
        // differs from validCount.
        val count = state.validCount - state.uploadCount
        debugRequire(count >= 0)
        getDialogCreator(this).show(
            context = this,
            msg = getString(
                R.string.addition_expend_recorder_1v1_picture_not_upload_success_tip_format,
                count
            ),
            positiveText = getString(R.string.addition_expend_recorder_1v1_picture_not_upload_positive_action),
            negativeText = getString(R.string.addition_expend_recorder_1v1_picture_not_upload_negative_action),
            negativeListener = {
                if (isSingleClick(it, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    state.addFlag(AdditionClockUtil.FLAG_SKIP_CHECK_UPLOAD)
                    checkPictureState(state)
                }
            })
    }

    /**
     * The authorize button requests a location again with false; denying just closes the dialog.
     */
    private fun showLocationTipDialog() {
        getDialogCreator(this).show(
            context = this,
            title = R.string.common_dialog_title_please_notice,
            msg = R.string.addition_expend_recorder_1v1_force_get_location_permission,
            negativeText = R.string.common_action_denied,
            positiveText = R.string.common_action_authorize,
            positiveListener = {
                IClockLocationHelper.get(supportFragmentManager).requestLocation(false)
            })
    }

    /**
     * The request code matches onActivityResult, and the keys pair onSaveInstanceState with
     * onRestoreInstanceState.
     */
    companion object {

        private const val REQUEST_CODE_TAKE_PICTURE = 0
        private const val KEY_SAVE_BEGIN_DATE = "key_begin_date"
        private const val KEY_SAVE_END_DATE = "key_end_date"
        private const val KEY_SAVE_PICTURE_LIST = "key_picture_list"
        /**
         * Sets the number of placeholders, the limit in canAdditionPicture and the count shown in
         * the binding and the max-count toast.
         */
        private const val MAX_SELECT_PICTURE_COUNT = 3
    }
}
