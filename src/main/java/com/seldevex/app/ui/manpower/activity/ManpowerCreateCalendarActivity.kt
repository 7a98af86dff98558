/*
 * Builds and submits a new interview schedule from a form screen. The start and end times are
 * seeded from intent extras or the current time. Every click goes to one single-click listener,
 * which opens pickers and dialogs and writes each choice into mScheduleEventBean as an immutable
 * copy. The interviewee comes back through onActivityResult. The create button checks the bean in
 * a fixed order and sends a CreateCalendarForm through the view model. On success it shows a share
 * dialog and posts a schedule-changed event with the start day.
 */
package com.seldevex.app.ui.manpower.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerCreateCalendarBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarTypeBean
import com.seldevex.app.model.data.manpower.ManpowerDegreeBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleChangedEvent
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.form.CreateCalendarForm
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.toDate
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.manpower.dialog.CalendarShareDialog
import com.seldevex.app.ui.manpower.dialog.ManpowerInterviewMethodDialog
import com.seldevex.app.ui.manpower.dialog.SearchHrCampusDialog
import com.seldevex.app.ui.manpower.dialog.SelectInterviewerDialog
import com.seldevex.app.ui.manpower.util.WeekUtils
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManpowerCreateCalendarActivity : AppBaseActivity<ManpowerViewModel, ActivityManpowerCreateCalendarBinding>() {

    /**
     * Holds all form state. Each edit replaces it with a copy, read back through
     * scheduleEventBean, so null only means nothing has been written yet.
     */
    var mScheduleEventBean: ManpowerCalendarBean? = null
    private var titleBar: TitleBarHelper? = null
    /**
     * Parses the "yyyy-MM-dd HH:mm" strings back into the two calendars.
     * SimpleDateFormat.parse(String) stops at the end of the pattern, so the seconds in the bean's
     * "HH:mm:ss" strings are ignored.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Defaults to now. initData replaces it with the "startTime" extra when one is given, and the
     * value must parse with dateFormat.
     */
    var startTime = calendar.time.format("yyyy-MM-dd HH:mm")

    /**
     * Starts one hour after now, so the default slot is one hour long. For example, now 09:10
     * gives an end of 10:10.
     */
    val endCalendar: Calendar = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 1)
    }
    var endTime = endCalendar.time.format("yyyy-MM-dd HH:mm")
    /**
     * Only the day part shown in the date labels is taken from it. initData overrides it with the
     * "date" extra.
     */
    var date = calendar.time.format("yyyy-MM-dd HH:mm")

    /**
     * 当前日程数据，为空时先创建
     */
    private val scheduleEventBean: ManpowerCalendarBean
        get() {
            // Every copy() call in this class goes through this getter, so an empty state is first
            // filled with a blank bean and stored before copying.
            var bean = mScheduleEventBean
            if (bean == null) {
                bean = ManpowerCalendarBean()
                mScheduleEventBean = bean
            }
            return bean
        }

    /**
     * Replaced by the type-list observer in initData whenever a non-null success result arrives.
     */
    private var mCalendarTypeList: List<ManpowerCalendarTypeBean> = emptyList()

    /**
     *面试方式下标
     */
    var mInterviewMethodSelectPosition: Int? = 0

    /**
     * 面试官ID
     */
    var mInterviewerId = ""

    /**应聘人ID**/
    private var mIntervieweeId: String? = ""

    /*面试地点*/
    var mSelectLocationId: String? = ""
    /**
     * Koin supplies the view model, and initViewModel hands the same instance to the base class.
     */
    private val mViewModel: ManpowerViewModel by viewModel()


    override fun initViewModel(): ManpowerViewModel = mViewModel
    override fun getRootView(): View? = null

    override fun onCreate(): Int = R.layout.activity_manpower_create_calendar

    /**
     * Only the title bar is set up here. The back action just finishes the screen without saving
     * anything.
     */
    override fun initView() {
        titleBar = TitleBarHelper(getDataBinding().incTitleBar).apply {
            setLeftClickListener { finish() }.setTitle("新建日程").setTitleTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    override fun initListener() {
        // One listener serves all eight clickable views registered at the end of this method. The
        // branch is chosen by comparing the clicked view with each binding view.
        val singleClickListener = ViewSingleClickListener {
            when (it) {
                getDataBinding().llCalendarBeginDate -> {
                    // The picker opens on the stored start time if there is one, otherwise on the
                    // shared start calendar.
                    val calendar = if (scheduleEventBean.startTime != null) {
                        val date = toDate(scheduleEventBean.startTime!!, "yyyy-MM-dd HH:mm")
                        date?.toCalendar
                    } else {
                        this.calendar
                    }
                    StudentRecordEditUtil.showYMDHMPickerDialog(
                        this,
                        0,
                        StudentRecordEditUtil.createEndCalendar(-1),
                        StudentRecordEditUtil.createEndCalendar(1),
                        calendar
                    ) {
                        // Picking a start always resets the end to exactly one hour later. For
                        // example, 14:20 gives 15:20, and 23:30 gives 00:30 on the next day, which
                        // the create step's same-date check then refuses.
                        val format = it.format("yyyy-MM-dd HH:mm:ss")
                        val calendar = it.toCalendar.apply {
                            add(Calendar.HOUR_OF_DAY, 1)
                        }
                        val endFormat = calendar.time.format("yyyy-MM-dd HH:mm:ss")
                        mScheduleEventBean = scheduleEventBean.copy(
                            startTime = format, endTime = endFormat
                        )
                        getDataBinding().txtCalendarBeginTime.text =
                            format.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")
                        getDataBinding().txtCalendarBeginTime.setTextColor(getResColor(R.color.app_black_text_color_333333))
                        getDataBinding().txtCalendarEndTime.text = endFormat.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")
                        // Both calendars are updated so that the weekday suffixes below match the
                        // new start and end days.
                        this.calendar.time = dateFormat.parse(format)
                        endCalendar.time = dateFormat.parse(endFormat)
                        getDataBinding().txtCalendarBeginDate.text =
                            "${format.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss")}(${
                                WeekUtils.getWeek(
                                    this.calendar
                                )
                            })"
                        getDataBinding().txtCalendarEndDate.text =
                            "${endFormat.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss")}(${
                                WeekUtils.getWeek(
                                    endCalendar
                                )
                            })"

                    }
                }

                /**结束时间**/
                getDataBinding().llCalendarEndDate -> {
                    // The picker opens on the stored end time if there is one, otherwise on
                    // endCalendar.
                    val calendar = if (scheduleEventBean.endTime != null) {
                        val date = toDate(scheduleEventBean.endTime!!, "yyyy-MM-dd HH:mm")
                        date?.toCalendar
                    } else {
                        this.endCalendar
                    }
                    StudentRecordEditUtil.showYMDHMPickerDialog(
                        this,
                        0,
                        StudentRecordEditUtil.createEndCalendar(-1),
                        StudentRecordEditUtil.createEndCalendar(1),
                        calendar
                    ) {
                        // An end at or before the stored start is refused with a toast, and
                        // nothing is changed.
                        if (it.compareTo(toDate(mScheduleEventBean?.startTime, "yyyy-MM-dd HH:mm:ss")) <= 0) {
                            showToast("结束时间不能早于开始时间")
                            return@showYMDHMPickerDialog
                        }
                        val date = it.format("yyyy-MM-dd")
                        val format = it.format("yyyy-MM-dd HH:mm:ss")
                        // The start is rebuilt from the picked day plus the HH:mm text in the
                        // begin-time label. This moves the start onto the end's day: a 09:30 label
                        // and an end picked as 11:00 on day D give a start of 09:30 on day D.
                        mScheduleEventBean = scheduleEventBean.copy(
                            startTime = DateUtil.mergeDateTime(
                                date,
                                getDataBinding().txtCalendarBeginTime.text.toString()
                            ), endTime = format
                        )
                        getDataBinding().txtCalendarEndTime.text =
                            format.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")
                        getDataBinding().txtCalendarEndTime.setTextColor(getResColor(R.color.app_black_text_color_333333))
                        endCalendar.time = dateFormat.parse(format)
                        // Both date labels get the end day, because the start was just moved onto
                        // that day.
                        val time =
                            "${it.format("yyyy-MM-dd HH:mm:ss").dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss")}(${
                                WeekUtils.getWeek(
                                    endCalendar
                                )
                            })"
                        getDataBinding().txtCalendarBeginDate.text = time
                        getDataBinding().txtCalendarEndDate.text = time
                    }
                }

                /**选择应聘人**/
                getDataBinding().constSelectInterviewee -> {
                    // Passes the current applicant id so it can be preselected. The chosen person
                    // comes back through onActivityResult.
                    StartActivityUtil.startManpowerSelectIntervieweeActivity(
                        this,
                        mIntervieweeId.toString()
                    )
                }

                /**选择面试官**/
                getDataBinding().llInterviewer -> {
                    SelectInterviewerDialog.show(
                        supportFragmentManager, "请选择面试官", mInterviewerId
                    ) {
                        // Joins the picked ids and names with commas and no trailing comma. For
                        // example, users u1 and u2 give "u1,u2". An empty pick gives empty
                        // strings.
                        var index = 0
                        var mInterviewerName = ""
                        var mInterviewerId = ""
                        it.forEach { infoBean ->
                            index++
                            mInterviewerId += if (it.size > index) infoBean.userId + ","
                            else infoBean.userId
                            mInterviewerName += if (it.size > index) infoBean.userName + ","
                            else infoBean.userName
                        }
                        // The local mInterviewerId shadows the field, so this explicit this. is
                        // what keeps the field in sync for preselection next time.
                        this.mInterviewerId = mInterviewerId
                        mScheduleEventBean =
                            scheduleEventBean.copy(interviewerId = mInterviewerId, interviewerName = mInterviewerName)
                        getDataBinding().txtInterviewer.text = mInterviewerName
                        getDataBinding().txtInterviewer.setTextColor(getResColor(R.color.app_green_color_36c98a))
                        getDataBinding().txtInterviewer.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }

                /**面试方式**/
                getDataBinding().llInterviewMethod -> {
                    // The ids 0 and 1 are what interviewType stores and what the location checks
                    // compare against.
                    val offlineMethod = ManpowerDegreeBean(0, "线下面试")
                    val onlineMethod = ManpowerDegreeBean(1, "线上面试")
                    val methodList = arrayListOf(offlineMethod, onlineMethod)
                    ManpowerInterviewMethodDialog.show(
                        methodList,
                        mInterviewMethodSelectPosition,
                        supportFragmentManager
                    ) {
                        // indexOf returns -1 if the picked item is not found in methodList by
                        // equality.
                        mInterviewMethodSelectPosition = methodList.indexOf(this)
                        // Here id is the picked ManpowerDegreeBean's id, read through the lambda's
                        // receiver.
                        mScheduleEventBean = scheduleEventBean.copy(interviewType = id)
                        // Type 1 hides the location title and row. Any other value shows them
                        // again, and a location chosen earlier stays in the bean.
                        if (mScheduleEventBean?.interviewType == 1) {
                            getDataBinding().txtInterviewLocationTitle.visibility = View.GONE
                            getDataBinding().llInterviewLocation.visibility = View.GONE
                        } else {
                            getDataBinding().txtInterviewLocationTitle.visibility = View.VISIBLE
                            getDataBinding().llInterviewLocation.visibility = View.VISIBLE
                        }
                        // Any value other than 0 is labelled as the second option's text.
                        getDataBinding().txtInterviewMethod.text =
                            if (mScheduleEventBean?.interviewType == 0) "线下面试" else "线上面试"
                    }


                }

                /**面试地点**/
                getDataBinding().llInterviewLocation -> {
                    // Opens with the current location id preselected. The picked item's regId and
                    // regName are stored together.
                    SearchHrCampusDialog.show(
                        supportFragmentManager,
                        "选择面试地点",
                        mSelectLocationId, 1
                    ) {
                        mSelectLocationId = it.regId
                        mScheduleEventBean = scheduleEventBean.copy(regId = it.regId, regName = it.regName)
                        getDataBinding().txtInterviewLocation.text = it.regName
                        getDataBinding().txtInterviewLocation.setTextColor(getResColor(R.color.app_green_color_36c98a))
                        getDataBinding().txtInterviewLocation.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
                /**创建日程**/
                getDataBinding().btnCreateCalendar -> {
                    //验证数据
                    if (mScheduleEventBean?.startTime.isNullOrEmpty()) {
                        showToast("请选择面试开始时间")
                        return@ViewSingleClickListener
                    }

                    // Checks stop at the first failing rule, which shows a toast and returns. The
                    // order is start, end, same day, end after start, applicant, interviewer,
                    // location, then type.
                    if (mScheduleEventBean?.endTime.isNullOrEmpty()) {
                        showToast("请选择面试结束时间")
                        return@ViewSingleClickListener
                    }
                    // Both times are parsed with the date-only pattern. If the start does not
                    // parse, this check is skipped.
                    val mStartDate = toDate(mScheduleEventBean?.startTime, "yyyy-MM-dd")
                    val mEndDate = toDate(mScheduleEventBean?.endTime, "yyyy-MM-dd")
                    mStartDate?.let {
                        if (mStartDate != mEndDate) {
                            showToast("起始日期必须是同一日期")
                            return@ViewSingleClickListener
                        }
                    }

                    // Unlike the end picker's check, this one also rejects an end equal to the
                    // start.
                    val startDate = toDate(mScheduleEventBean?.startTime, "yyyy-MM-dd HH:mm:ss")
                    startDate?.let {
                        if (it.compareTo(toDate(mScheduleEventBean?.endTime, "yyyy-MM-dd HH:mm:ss")) >= 0) {
                            showToast("结束时间不能早于开始时间")
                            return@ViewSingleClickListener
                        }
                    }

                    if (mScheduleEventBean?.applicantId.isNullOrEmpty()) {
                        showToast("请选择应聘人")
                        return@ViewSingleClickListener
                    }

                    if (mScheduleEventBean?.interviewerId.isNullOrEmpty()) {
                        showToast("请选择面试官")
                        return@ViewSingleClickListener
                    }

                    // A location is required only when the type is 0. If the type is null, this
                    // check passes and the next one reports it.
                    if (mScheduleEventBean?.regId.isNullOrEmpty()) {
                        if (mScheduleEventBean?.interviewType == 0) {
                            showToast("请选择面试地点")
                            return@ViewSingleClickListener
                        }
                    }

                    if (mScheduleEventBean?.interviewType == null) {
                        showToast("请选择面试方式")
                        return@ViewSingleClickListener
                    }

                    // The form is built straight from the bean's fields. Display-only fields such
                    // as the names are left out.
                    getViewModel().createCalendar(
                        form = CreateCalendarForm(
                            scheduleType = mScheduleEventBean?.scheduleType,
                            startTime = mScheduleEventBean?.startTime,
                            endTime = mScheduleEventBean?.endTime,
                            applicantId = mScheduleEventBean?.applicantId,
                            interviewerId = mScheduleEventBean?.interviewerId,
                            regId = mScheduleEventBean?.regId,
                            interviewType = mScheduleEventBean?.interviewType
                        )
                    )

                    // The old observers are removed first, so repeated taps on create leave only
                    // one result handler attached.
                    getViewModel().getDataResult().removeObservers(this)
                    getViewModel().getDataResult().observe(this) { result ->
                        when (val handleResult = result.getConsume()) {
                            is HandleResult.Success<*> -> {
                                // The share dialog and the refresh event appear only when the
                                // success result carries non-null data.
                                if (handleResult.data != null) {
                                    val bean = handleResult.data as ResponseBean
                                    CalendarShareDialog.show(
                                        supportFragmentManager, applicantId = mScheduleEventBean?.applicantId,
                                        applicantName = mScheduleEventBean?.applicantName,
                                        processType = mScheduleEventBean?.scheduleType, finishAttach = true
                                    )
                                    // The event carries the start day parsed with the date-only
                                    // pattern. Nothing is posted if that parse fails.
                                    toDate(mScheduleEventBean?.startTime, "yyyy-MM-dd")?.let {
                                        postRxBusEvent(ManpowerScheduleChangedEvent(it))
                                    }
                                }
                            }

                            is HandleResult.Error -> {
                                // Errors show only the throwable's localized message as a toast.
                                val localizedMessage = handleResult.throwable.localizedMessage
                                showToast(localizedMessage)
                            }

                            else -> {}
                        }
                    }
                }

                /**删除待选中的回显**/
                getDataBinding().imgDeleteInterviewee -> {
                    // Clears the applicant and restores the placeholder look. positionName is left
                    // in the bean.
                    mScheduleEventBean = scheduleEventBean.copy(applicantName = null, applicantId = null)
                    mIntervieweeId = ""
                    getDataBinding().txtSelectInterviewee.text = "搜索应聘人员"
                    getDataBinding().txtSelectInterviewee.setTextColor(getResColor(R.color.app_color_60646E))
                    getDataBinding().txtSelectInterviewee.setTypeface(Typeface.DEFAULT)
                    getDataBinding().imgSelectInterviewee.visibility = View.VISIBLE
                    getDataBinding().imgDeleteInterviewee.visibility = View.GONE
                }
            }
        }

        // All eight views share one listener instance, so the single-click handling covers the
        // whole screen.
        getDataBinding().llCalendarBeginDate.setOnClickListener(singleClickListener)
        getDataBinding().llCalendarEndDate.setOnClickListener(singleClickListener)
        getDataBinding().constSelectInterviewee.setOnClickListener(singleClickListener)
        getDataBinding().llInterviewer.setOnClickListener(singleClickListener)
        getDataBinding().llInterviewMethod.setOnClickListener(singleClickListener)
        getDataBinding().llInterviewLocation.setOnClickListener(singleClickListener)
        getDataBinding().btnCreateCalendar.setOnClickListener(singleClickListener)
        getDataBinding().imgDeleteInterviewee.setOnClickListener(singleClickListener)
    }

    override fun initData() {
        // Missing string extras are null and leave the field defaults in place. processType and
        // flag default to 0.
        val startTime = intent.getStringExtra("startTime")
        val endTime = intent.getStringExtra("endTime")
        val date = intent.getStringExtra("date")
        val processType = intent.getIntExtra("processType", 0)
        val flag = intent.getIntExtra("flag", 0)
        val applicantId = intent.getStringExtra("applicantId")
        val applicantName = intent.getStringExtra("applicantName")
        val positionName = intent.getStringExtra("positionName")
        startTime?.let {
            this@ManpowerCreateCalendarActivity.startTime = it
        }
        endTime?.let {
            this@ManpowerCreateCalendarActivity.endTime = it
        }
        date?.let {
            this@ManpowerCreateCalendarActivity.date = it
        }
        // The schedule type is processType plus one: a processType of 0 gives type 1.
        // updateCalendarType then turns it into a display name.
        mScheduleEventBean = scheduleEventBean.copy(
            scheduleType = processType + 1
        )

        updateCalendarType()
        getDataBinding().txtCalendarType.text = mScheduleEventBean?.scheduleTypeName
        // A non-zero flag makes the type row non-clickable and prefills the applicant from the
        // extras. A zero flag leaves the row clickable and prefills nothing.
        if (flag != 0) {
            getDataBinding().llCalendarType.isClickable = false
            // The applicant id is stored in the bean only. mIntervieweeId stays empty, so the
            // selection screen opens without a preselected id.
            applicantId?.let {
                if (it.isNotEmpty()) {
                    mScheduleEventBean = scheduleEventBean.copy(applicantId = it)
                }
            }
            applicantName?.let {
                if (it.isNotEmpty()) {
                    getDataBinding().imgSelectInterviewee.visibility = View.GONE
                    getDataBinding().imgDeleteInterviewee.visibility = View.VISIBLE
                    getDataBinding().txtSelectInterviewee.setTextColor(getResColor(R.color.app_green_color_36c98a))
                    getDataBinding().txtSelectInterviewee.setTypeface(Typeface.DEFAULT_BOLD)
                    mScheduleEventBean = scheduleEventBean.copy(
                        positionName = positionName, applicantName = applicantName
                    )
                    getDataBinding().txtSelectInterviewee.text =
                        "${mScheduleEventBean?.applicantName}-${mScheduleEventBean?.positionName}"
                }
            }
        } else {
            getDataBinding().llCalendarType.isClickable = true
        }

        // The observer is attached before loadCalendarTypeList runs, so the list result is
        // received when it arrives.
        getViewModel().getCalendarTypeList().observe(this) { result ->
            when (val handleResult = result.getConsume()) {
                is HandleResult.Success<*> -> {
                    if (handleResult.data != null) {
                        this.mCalendarTypeList = handleResult.data as List<ManpowerCalendarTypeBean>
                    }
                }

                else -> {}
            }
        }

        getViewModel().loadCalendarTypeList()
        // The type defaults to 0, which matches methodList index 0 and the initial
        // mInterviewMethodSelectPosition of 0.
        mScheduleEventBean = scheduleEventBean.copy(interviewType = 0)
        getDataBinding().txtInterviewMethod.text =
            if (mScheduleEventBean?.interviewType == 0) "线下面试" else "线上面试"

        // Both date labels use the day taken from date, while each weekday suffix comes from its
        // own calendar.
        val mTimeFormat = this.date.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm")
        // These parses throw if the extras do not fit "yyyy-MM-dd HH:mm", because no fallback is
        // caught here.
        calendar.time = dateFormat.parse(this.startTime)
        endCalendar.time = dateFormat.parse(this.endTime)
        getDataBinding().txtCalendarBeginTime.text = this.startTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm")
        getDataBinding().txtCalendarBeginTime.setTextColor(getResColor(R.color.app_color_777777))
        getDataBinding().txtCalendarEndTime.text =
            this.endTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm")
        getDataBinding().txtCalendarEndTime.setTextColor(getResColor(R.color.app_color_777777))
        getDataBinding().txtCalendarBeginDate.text =
            "${mTimeFormat}(${WeekUtils.getWeek(calendar)})"
        getDataBinding().txtCalendarEndDate.text = "${mTimeFormat}(${WeekUtils.getWeek(endCalendar)})"

        // The bean stores times with seconds. This matches what the pickers write and what the
        // create checks parse.
        mScheduleEventBean = scheduleEventBean.copy(
            startTime = this.startTime.dateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm").toString(),
            endTime = this.endTime.dateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm").toString()
        )

    }

    override fun handleEvent(eventObject: EventObject) {}

    override fun showError(obj: Any) {}

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. Other results fall through to the base
        // class call alone.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val interviewee = data?.getParcelableExtra<ManpowerTalentManagementBean>("interviewee")
            // This is null when data is null. The schedule type then becomes null, and
            // updateCalendarType leaves the old name in place.
            val processType = data?.getIntExtra("processType", 0)
            getDataBinding().imgSelectInterviewee.visibility = View.GONE
            getDataBinding().imgDeleteInterviewee.visibility = View.VISIBLE
            getDataBinding().txtSelectInterviewee.setTextColor(getResColor(R.color.app_green_color_36c98a))
            getDataBinding().txtSelectInterviewee.setTypeface(Typeface.DEFAULT_BOLD)
            mIntervieweeId = interviewee?.applicantId
            // Picking an interviewee also resets the schedule type from the returned processType,
            // using the same plus-one rule as initData.
            mScheduleEventBean = scheduleEventBean.copy(
                positionName = interviewee?.applyPosition,
                applicantName = interviewee?.applicantName,
                applicantId = interviewee?.applicantId,
                scheduleType = processType?.plus(1)
            )

            updateCalendarType()
            getDataBinding().txtCalendarType.text = mScheduleEventBean?.scheduleTypeName
            getDataBinding().txtSelectInterviewee.text =
                "${mScheduleEventBean?.applicantName}-${mScheduleEventBean?.positionName}"
        }
    }

    /**
     * Only types 1, 2 and 3 get a name. Any other value, or null, keeps the existing
     * scheduleTypeName, so callers must run this after changing scheduleType and before reading
     * the name.
     */
    fun updateCalendarType() {
        when (mScheduleEventBean?.scheduleType) {
            1 -> {
                mScheduleEventBean = scheduleEventBean.copy(scheduleTypeName = "一轮面试")
            }

            2 -> {
                mScheduleEventBean = scheduleEventBean.copy(scheduleTypeName = "二轮面试")
            }

            3 -> {
                mScheduleEventBean = scheduleEventBean.copy(scheduleTypeName = "三轮面试")
            }
        }
    }
}
