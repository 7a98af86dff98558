/*
 * Loads one schedule entry named by the "scheduleId" intent extra, shows it in an editable form,
 * and sends the edited entry back through the view model. initData requests the entry. On success
 * it stores the entry in calendarBean and calls updateView, which fills every label, result image
 * and remark field; on error the screen closes. Each picker, dialog, result image and the switch
 * wired in initListener writes its choice into calendarBean through copy, so calendarBean is the
 * shared state that the save path reads. Saving runs dataJudgment, copies the trimmed remarks into
 * the bean, sends an UpdateCalendarForm and, on success, posts schedule-changed events for the old
 * and new start days before finishing. Watchers on the four remark EditTexts keep count, the total
 * trimmed remark length, which dataJudgment checks.
 */
package com.seldevex.app.ui.manpower.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerCalendarInfoBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerDegreeBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleChangedEvent
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.form.UpdateCalendarForm
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.toDate
import com.seldevex.app.other.widget.ResumeRegistrationTitleBarHelper
import com.seldevex.app.ui.manpower.dialog.ManpowerInterviewMethodDialog
import com.seldevex.app.ui.manpower.dialog.RecruitmentProcessDialog
import com.seldevex.app.ui.manpower.dialog.ResumeShareDialog
import com.seldevex.app.ui.manpower.dialog.SearchHrCampusDialog
import com.seldevex.app.ui.manpower.dialog.SelectInterviewerDialog
import com.seldevex.app.ui.manpower.util.WeekUtils
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.base.rxjava.EventObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for editing one schedule entry. Every edit stays in calendarBean until btnSave sends it,
 * and the title bar's left button only calls finish, so leaving that way sends nothing.
 */
class ManpowerCalendarInfoEditActivity :
    AppBaseActivity<ManpowerViewModel, ActivityManpowerCalendarInfoBinding>() {
    /**
     * Sum of the trimmed lengths of the four remark fields. updateTotalLength maintains it and
     * updateView sets it once; dataJudgment requires at least 70 when the result is neither 0 nor
     * 4.
     */
    private var count :Int = 0
    /**
     * startTime as loaded. It is set in updateView before any edit, so a successful save can also
     * post a change event for the day the entry was on before it moved.
     */
    private  var lastTime : String? = null
    private var titleBar: ResumeRegistrationTitleBarHelper? = null
    /**
     * The pattern has no seconds, yet it parses the bean's "yyyy-MM-dd HH:mm:ss" strings.
     * DateFormat.parse(String) stops after the minutes and ignores the remaining text, so parsed
     * values carry zero seconds.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Set to the start picked in the begin-date picker; it is read only to build that picker's
     * weekday label.
     */
    val calendar = Calendar.getInstance()
    /**
     * Starts one hour after creation time. Both pickers overwrite it with the chosen end, and the
     * end-date picker reads its weekday.
     */
    val endCalendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
    private val mViewModel: ManpowerViewModel by viewModel()
    /**
     * Index of the chosen option in the method dialog's two-item list. It starts at 0 and changes
     * only when the user picks a method, never from the loaded interviewType.
     */
    var mInterviewMethodSelectPosition: Int? = 0
    /**
     * Comma-joined ids of the picked interviewers, handed back to SelectInterviewerDialog on the
     * next open; empty until a pick is made.
     */
    var mInterviewerId = ""
    /**
     * applicantId of the interviewee returned in onActivityResult; the delete icon clears it. It
     * is passed to the selection screen when that screen is opened.
     */
    private var mIntervieweeId: String? = ""
    /**
     * regId of the last picked location, handed back to SearchHrCampusDialog as its current
     * choice.
     */
    var mSelectLocationId: String? = ""
    /**
     * Working copy of the entry. Each edit replaces it with a copy, and btnSave builds the update
     * form from it.
     */
    var calendarBean = ManpowerCalendarBean()
    /**
     * Filled only when the "scheduleId" extra is present.
     */
    private var scheduleId = ""
    /**
     * The four remark inputs. initListener gives a TextWatcher only to the fields in this list,
     * and updateTotalLength sums only these, so any new remark field must be added here too.
     */
    val editTexts: MutableList<EditText> = mutableListOf()
    override fun getRootView(): View? = null
    override fun initViewModel(): ManpowerViewModel = mViewModel
    /**
     * Sets up the title bar with an empty title and fills editTexts with the remark inputs.
     */
    override fun initView() {
        titleBar = ResumeRegistrationTitleBarHelper(dataBinding.incTitleBar)
        titleBar?.setLeftClickListener {
            finish()
        }
            ?.setTitle("")

        editTexts.add(dataBinding.edtImageRemark)
        editTexts.add(dataBinding.edtCommunicateRemark)
        editTexts.add(dataBinding.edtAbilityRemark)
        editTexts.add(dataBinding.edtRemark)

    }


    override fun initData() {

        // The load request starts only when the extra is present; the observer below is registered
        // either way.
        intent.getStringExtra("scheduleId")?.let {
            scheduleId = it
            viewModel.getCalendarInfo(scheduleId)
        }
        // A success with data replaces calendarBean and refills the form, while a success with
        // null data changes nothing. An error closes the screen, so a failed load never leaves an
        // empty form on view.
        viewModel.calendarInfoBean.observe(this) { result ->
            result.consume?.let {
                when (it) {
                    is HandleResult.Success -> {
                        it.data?.let {
                            calendarBean = it
                            updateView(it)
                        }
                    }

                    is HandleResult.Error -> {
                        val throwable = it.throwable
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fills the whole form from the given entry and puts it in edit mode: each remark's read-only
     * text is hidden and its EditText shown, the save button shows and the delete-interviewee icon
     * hides. Times in the bean are read as "yyyy-MM-dd HH:mm:ss".
     */
    fun updateView(calendarBean: ManpowerCalendarBean) {

        dataBinding.tvIntervieweeInfo.setText(
            calendarBean.applicantName + "-" + calendarBean.positionName + " " +
                    calendarBean.scheduleTypeName
        )

        // Example: a start of 09:30:00 gives time "09:30" and a date in month-day form; endTime
        // gives only its clock time.
        val date = calendarBean.startTime.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss")
        val time = calendarBean.startTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")

        val endTime = calendarBean.endTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")

        // A local Calendar, separate from the field of the same name, used only for the weekday
        // labels.
        val calendar = Calendar.getInstance()
        lastTime = calendarBean.startTime
        calendar.time = dateFormat.parse(calendarBean.startTime)
        // Both header lines take the start's date and weekday, and the end line adds only the
        // end's clock time. An end on a later day therefore still shows the start's date.
        dataBinding.txtInterviewStartTime.setText(date + " " + "(" + WeekUtils.getWeek(calendar) + ")" + " " + time + " " + "-")
        dataBinding.txtInterviewEndTime.setText(date + " " + "(" + WeekUtils.getWeek(calendar) + ")" + " " + endTime)

        dataBinding.txtInterviewLocation.setText(ifNullOrEmpty(calendarBean.regName, "--"))
        dataBinding.txtCalendarType.setText(ifNullOrEmpty(calendarBean.scheduleTypeName, "--"))
        dataBinding.txtCalendarBeginTime.setText(time)
        dataBinding.txtCalendarBeginDate.setText(date + " (" + WeekUtils.getWeek(calendar) + ")")

        dataBinding.txtCalendarEndTime.setText(endTime)
        // Loaded times are grey; the pickers switch them to the dark text colour after a pick.
        dataBinding.txtCalendarBeginTime.setTextColor(getResColor(R.color.app_color_777777))
        dataBinding.txtCalendarEndTime.setTextColor(getResColor(R.color.app_color_777777))

        dataBinding.txtCalendarEndDate.setText(date + " (" + WeekUtils.getWeek(calendar) + ")")

        dataBinding.txtSelectInterviewee.setText(calendarBean.applicantName + "-" + calendarBean.positionName)

        dataBinding.txtInterviewer.setText(ifNullOrEmpty(calendarBean.interviewerName, "--"))
        dataBinding.selectInterviewLocation.setText(ifNullOrEmpty(calendarBean.regName, "--"))
        // Only interviewType 0 shows the offline label. Only 1 hides the location row, which
        // dataJudgment then does not require.
        dataBinding.txtInterviewMethod.setText(if (calendarBean.interviewType == 0) "线下面试" else "线上面试")
        if (calendarBean.interviewType == 1) {
            dataBinding.imgHrLocation.visibility = View.GONE
            dataBinding.txtInterviewLocation.visibility = View.GONE
            dataBinding.txtInterviewLocationTitle.visibility = View.GONE
            dataBinding.llInterviewLocation.visibility = View.GONE
        } else {
            dataBinding.imgHrLocation.visibility = View.VISIBLE
            dataBinding.txtInterviewLocation.visibility = View.VISIBLE
            dataBinding.txtInterviewLocationTitle.visibility = View.VISIBLE
            dataBinding.llInterviewLocation.visibility = View.VISIBLE

        }
        // isCurrentHr 0 hides the method edit icon, and the scheduling click handlers also return
        // early for this value. The result images and remarks remain editable.
        if (calendarBean.isCurrentHr == 0) {
            dataBinding.imgMethodEdit.visibility = View.GONE
        }
        // The counter is shown first, and the result 4 branch below hides it again.
        dataBinding.countNumber.visibility = View.VISIBLE
        // This reads whatever the fields hold before the setText calls below. Once the watchers
        // from initListener are attached, those calls recompute count through updateTotalLength.
        count = TextUtils.getTrimmedLength(dataBinding.edtImageRemark.text) +
                TextUtils.getTrimmedLength(dataBinding.edtCommunicateRemark.text) +
                TextUtils.getTrimmedLength(dataBinding.edtAbilityRemark.text) +
                TextUtils.getTrimmedLength(dataBinding.edtRemark.text)
        dataBinding.txtRemarkNumber.setText(R.string.process_result_remark_number.resString(count))

        // Highlights the loaded result's image and greys the rest. Only result 2 leaves
        // switchButton clickable, and result 4 also hides the counter; any other value changes no
        // image.
        if (calendarBean.processResult == 2) {
            dataBinding.switchButton.isClickable = true
            dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_hr_yes))
            dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
            dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
            dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
        } else if (calendarBean.processResult == 1) {
            dataBinding.switchButton.isClickable = false
            dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
            dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_hr_stay))
            dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
            dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))

        } else if (calendarBean.processResult == 3) {
            dataBinding.switchButton.isClickable = false
            dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
            dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
            dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_hr_fail))
            dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
        } else if (calendarBean.processResult == 4) {
            dataBinding.switchButton.isClickable = false
            dataBinding.countNumber.visibility = View.GONE
            dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
            dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
            dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
            dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_absent))
        } else if (calendarBean.processResult == 0) {
            dataBinding.switchButton.isClickable = false
            dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
            dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
            dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
            dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))

        }
        // Each remark swaps its read-only text for its EditText and loads the stored value, with
        // an empty fallback.
        dataBinding.txtImageRemark.visibility = View.GONE
        dataBinding.edtImageRemark.visibility = View.VISIBLE
        dataBinding.edtImageRemark.setText(ifNullOrEmpty(calendarBean.imageRemark, ""))

        dataBinding.txtCommunicateRemark.visibility = View.GONE
        dataBinding.edtCommunicateRemark.visibility = View.VISIBLE
        dataBinding.edtCommunicateRemark.setText(ifNullOrEmpty(calendarBean.communicateRemark, ""))

        dataBinding.txtAbilityRemark.visibility = View.GONE
        dataBinding.edtAbilityRemark.visibility = View.VISIBLE
        dataBinding.edtAbilityRemark.setText(ifNullOrEmpty(calendarBean.abilityRemark, ""))

        dataBinding.txtRemark.visibility = View.GONE
        dataBinding.edtRemark.visibility = View.VISIBLE
        dataBinding.edtRemark.setText(ifNullOrEmpty(calendarBean.processRemark, ""))

        dataBinding.imgDeleteInterviewee.visibility = View.GONE
        dataBinding.btnSave.visibility = View.VISIBLE
        // scheduleType 3 hides the next-interview switch; any other type shows it, checked when
        // haveNext is 1. If the change listener is already attached, setting isChecked here writes
        // the same haveNext back.
        if (calendarBean.scheduleType != 3) {
            dataBinding.txtHasNextInterview.visibility = View.VISIBLE
            dataBinding.switchButton.visibility = View.VISIBLE
            dataBinding.switchButton.isChecked = calendarBean.haveNext == 1
        } else {
            dataBinding.txtHasNextInterview.visibility = View.GONE
            dataBinding.switchButton.visibility = View.GONE
        }

    }

    /**
     * One listener handles every registered view by identity in the when block; the switch and the
     * remark watchers are wired separately. The scheduling branches return early when isCurrentHr
     * is 0, while the result images, resume buttons and save do not.
     */
    override fun initListener() {
        val listener = ViewSingleClickListener {

            when (it) {
                dataBinding.btnLookGoldStoneResume -> {
                    // The resume opens only when gsResume is exactly 1; any other value, null
                    // included, shows a toast.
                    if (calendarBean.gsResume != 1) {
                        showToast("暂未填写金石简历")
                    } else {
                        StartActivityUtil.startGoldStoneResumeActivity(
                            this, calendarBean.applicantId.toString()
                        )
                    }
                }

                dataBinding.btnLookRecruitmentProcess -> {
                    // The dialog receives the applicant, the position and scheduleType, which
                    // falls back to 0 when null; its callback does nothing.
                    RecruitmentProcessDialog.show(
                        supportFragmentManager,
                        calendarBean.applicantId.toString(),
                        calendarBean.applicantName.toString(),
                        calendarBean.scheduleType ?: 0, calendarBean.positionName.toString()
                    ) {

                    }
                }

                dataBinding.btnSendGoldStoneResume -> {
                    ResumeShareDialog.show(
                        supportFragmentManager,
                        calendarBean.applicantId,
                        calendarBean.applicantName,
                        false
                    )
                }

                // Picking a start always resets the end to one hour later, discarding any end
                // chosen earlier. Example: 09:30 gives an end of 10:30; 23:30 gives 00:30 on the
                // next day, yet both date labels show the start's day. The picker bounds come from
                // createEndCalendar(-1) and (1), and it opens on the current start.
                dataBinding.llCalendarBeginDate -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    val minCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(-1)
                    val maxCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(1)
                    StudentRecordEditUtil.showYMDHMPickerDialog(
                        this,
                        0,
                        minCalendar,
                        maxCalendar,
                        dateFormat.parse(calendarBean.startTime).toCalendar
                    ) { date: Date ->
                        val sDateTime = date.format("yyyy-MM-dd HH:mm:ss")
                        val endcalendar = date.toCalendar
                        endcalendar.add(Calendar.HOUR_OF_DAY, 1)
                        val endDate = endcalendar.time
                        val eDateTime = endDate.format("yyyy-MM-dd HH:mm:ss")
                        // The bean stores both new times with seconds, in the same format the save
                        // form sends.
                        calendarBean = calendarBean.copy(startTime = sDateTime, endTime = eDateTime)
                        dataBinding.txtCalendarBeginTime.setText(sDateTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss"))
                        dataBinding.txtCalendarBeginTime.setTextColor(
                            getResColor(
                                R.color.app_black_text_color_333333
                            )
                        )
                        // calendar supplies the weekday for the label below, and endCalendar is
                        // kept in step with the new end.
                        calendar.time = dateFormat.parse(sDateTime)
                        endCalendar.time = dateFormat.parse(eDateTime)
                        val selectTime =
                            sDateTime.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss") + " (" + WeekUtils.getWeek(
                                calendar
                            ) + ")"

                        // Both date labels show the start's date, and the end time label shows the
                        // reset end.
                        dataBinding.txtCalendarBeginDate.setText(selectTime)
                        dataBinding.txtCalendarEndDate.setText(selectTime)
                        dataBinding.txtCalendarEndTime.setText(eDateTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss"))
                        // The header lines are rebuilt from the labels just set, so the header and
                        // the fields always match.
                        val beginDate =
                            dataBinding.txtCalendarBeginDate.text.toString() + " " + dataBinding.txtCalendarBeginTime.text + " -"
                        dataBinding.txtInterviewStartTime.setText(beginDate)
                        val endTime =
                            dataBinding.txtCalendarEndDate.text.toString() + " " + dataBinding.txtCalendarEndTime.text
                        dataBinding.txtInterviewEndTime.setText(endTime)
                    }
                }

                // Opens on the current end. A pick at or before the current start is refused with
                // a toast and changes nothing, so a pick exactly equal to the start is refused
                // too.
                dataBinding.llCalendarEndDate -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    val minCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(-1)
                    val maxCalendar: Calendar = StudentRecordEditUtil.createEndCalendar(1)
                    StudentRecordEditUtil.showYMDHMPickerDialog(
                        this,
                        0,
                        minCalendar,
                        maxCalendar,
                        dateFormat.parse(calendarBean.endTime).toCalendar
                    ) { selectDate: Date ->
                        if (selectDate <= calendarBean.startTime.toDate("yyyy-MM-dd HH:mm:ss")!!) {
                            showToast("结束时间不能早于开始时间")
                            return@showYMDHMPickerDialog
                        }
                        // startTime becomes DateUtil.mergeDateTime of the picked day and the begin
                        // label's HH:mm text. The label is read here, so it must already hold the
                        // current start time.
                        val date = selectDate.format("yyyy-MM-dd")
                        val endTime = selectDate.format("yyyy-MM-dd HH:mm:ss")
                        calendarBean = calendarBean.copy(
                            startTime = DateUtil.mergeDateTime(
                                date,
                                dataBinding.txtCalendarBeginTime.text.toString()
                            ), endTime = endTime
                        )
                        dataBinding.txtCalendarEndTime.setText(endTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss"))
                        dataBinding.txtCalendarEndTime.setTextColor(
                            getResColor(
                                R.color.app_black_text_color_333333
                            )
                        )
                        // endCalendar gives the weekday, and both date labels then take the end's
                        // day.
                        endCalendar.time = dateFormat.parse(endTime)
                        val selectEndTime =
                            endTime.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss") + " (" + WeekUtils.getWeek(
                                endCalendar
                            ) + ")"
                        dataBinding.txtCalendarBeginDate.setText(selectEndTime)
                        dataBinding.txtCalendarEndDate.setText(selectEndTime)
                        val beginDate =
                            dataBinding.txtCalendarBeginDate.text.toString() + " " + dataBinding.txtCalendarBeginTime.text + " -"
                        dataBinding.txtInterviewStartTime.setText(beginDate)
                        val endTime1 =
                            dataBinding.txtCalendarEndDate.text.toString() + " " + dataBinding.txtCalendarEndTime.text
                        dataBinding.txtInterviewEndTime.setText(endTime1)
                    }
                }

                // Opens the selection screen with the current interviewee id. onActivityResult
                // reads an "interviewee" extra when requestCode 100 returns RESULT_OK.
                dataBinding.txtSelectInterviewee -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    StartActivityUtil.startManpowerSelectIntervieweeActivity(
                        this, mIntervieweeId.toString()
                    )
                }

                dataBinding.llInterviewer -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    SelectInterviewerDialog.show(
                        supportFragmentManager,
                        "请选择面试官",
                        mInterviewerId
                    ) { list: MutableList<TalentsDictHrItemBean> ->
                        var id = ""
                        var count = 0
                        var name = ""
                        for (any in list) {
                            count++
                            id += if (list.size > count) {
                                any?.userId + ","
                            } else {
                                any?.userId
                            }
                            name += if (list.size > count) {
                                any?.userName + ","
                            } else {
                                any?.userName
                            }
                        }
                        // Both the field and the bean take the new ids: the field feeds the
                        // dialog's preselection, the bean feeds the save.
                        mInterviewerId = id
                        calendarBean = calendarBean.copy(interviewerId = id, interviewerName = name)
                        dataBinding.txtInterviewer.setText(name)
                        dataBinding.txtInterviewer.setTextColor(getResColor(R.color.app_green_color_36c98a))
                        dataBinding.txtInterviewer.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }

                dataBinding.llInterviewMethod -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    // The two fixed options; the picked one's id, 0 or 1, becomes interviewType.
                    val offlineMethod = ManpowerDegreeBean(0, "线下面试")
                    val onlineMethod = ManpowerDegreeBean(1, "线上面试")
                    val list = arrayListOf(offlineMethod, onlineMethod)

                    ManpowerInterviewMethodDialog.show(
                        list,
                        mInterviewMethodSelectPosition,
                        supportFragmentManager
                    ) {
                        // The receiver is the picked option. Its id is written to the bean, and
                        // the location row follows the same 1-hides rule as updateView.
                        mInterviewMethodSelectPosition = list.indexOf(this)
                        calendarBean = calendarBean.copy(interviewType = id)
                        if (calendarBean.interviewType == 1) {
                            dataBinding.imgHrLocation.visibility = View.GONE
                            dataBinding.txtInterviewLocation.visibility = View.GONE
                            dataBinding.txtInterviewLocationTitle.visibility = View.GONE
                            dataBinding.llInterviewLocation.visibility = View.GONE
                        } else {
                            dataBinding.imgHrLocation.visibility = View.VISIBLE
                            dataBinding.txtInterviewLocation.visibility = View.VISIBLE
                            dataBinding.txtInterviewLocationTitle.visibility = View.VISIBLE
                            dataBinding.llInterviewLocation.visibility = View.VISIBLE

                        }
                        dataBinding.txtInterviewMethod.setText(if (calendarBean.interviewType == 0) "线下面试" else "线上面试")
                    }
                }

                dataBinding.llInterviewLocation -> {
                    if (calendarBean.isCurrentHr == 0)
                        return@ViewSingleClickListener
                    SearchHrCampusDialog.show(
                        supportFragmentManager, "选择面试地点", mSelectLocationId, 1
                    ) {
                        // Id and name are stored together, and both location labels are updated so
                        // the header and the field agree.
                        mSelectLocationId = it.regId
                        calendarBean = calendarBean.copy(regId = it.regId, regName = it.regName)
                        dataBinding.txtInterviewLocation.setText(it.regName)
                        dataBinding.selectInterviewLocation.setText(it.regName)
                        dataBinding.selectInterviewLocation.setTextColor(
                            getResColor(
                                R.color.app_green_color_36c98a
                            )
                        )
                        dataBinding.selectInterviewLocation.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }

                // Only result 2 makes the switch clickable, and it keeps the switch's current
                // state.
                dataBinding.imgResultYes -> {
                    calendarBean = calendarBean.copy(processResult = 2)
                    dataBinding.countNumber.visibility = View.VISIBLE
                    dataBinding.switchButton.isClickable = true
                    dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_hr_yes))
                    dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }

                // Results 1, 3 and 4 uncheck the switch. If it was on, its change listener then
                // writes haveNext 0, so these results are saved without a next interview.
                dataBinding.imgResultStay -> {
                    calendarBean = calendarBean.copy(processResult = 1)
                    dataBinding.countNumber.visibility = View.VISIBLE
                    dataBinding.switchButton.isClickable = false
                    dataBinding.switchButton.isChecked = false
                    dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_hr_stay))
                    dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }

                dataBinding.imgResultFail -> {
                    dataBinding.switchButton.isClickable = false
                    dataBinding.switchButton.isChecked = false
                    calendarBean = calendarBean.copy(processResult = 3)
                    dataBinding.countNumber.visibility = View.VISIBLE
                    dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_hr_fail))
                    dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }

                dataBinding.imgResultAbsent -> {
                    dataBinding.switchButton.isClickable = false
                    dataBinding.switchButton.isChecked = false
                    calendarBean = calendarBean.copy(processResult = 4)
                    // Result 4 hides the counter, matching dataJudgment, which skips every remark
                    // check for results 0 and 4.
                    dataBinding.countNumber.visibility = View.GONE
                    dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_absent))
                }

                dataBinding.imgDeleteInterviewee -> {
                    if (calendarBean.isCurrentHr == 0) {
                        return@ViewSingleClickListener
                    }
                    // Clearing applicantId means dataJudgment blocks saving until a new
                    // interviewee comes back through onActivityResult.
                    calendarBean = calendarBean.copy(applicantName = null, applicantId = null)
                    mIntervieweeId = ""
                    dataBinding.txtSelectInterviewee.setText("搜索应聘人员")
                    dataBinding.txtSelectInterviewee.setTextColor(getResColor(R.color.app_color_60646E))
                    dataBinding.txtSelectInterviewee.setTypeface(Typeface.DEFAULT)
                    dataBinding.imgSelectInterviewee.visibility = View.VISIBLE
                    dataBinding.imgDeleteInterviewee.visibility = View.GONE
                }

                dataBinding.btnSave -> {

                    if (!dataJudgment()) {
                        return@ViewSingleClickListener
                    } else {
                        // Remarks are trimmed before they are stored, although dataJudgment
                        // checked the untrimmed text.
                        val imageRemark = dataBinding.edtImageRemark.text.trim().toString()
                        val communicateRemark = dataBinding.edtCommunicateRemark.text.trim().toString()
                        val abilityRemark = dataBinding.edtAbilityRemark.text.trim().toString()
                        val processRemark = dataBinding.edtRemark.text.trim().toString()
                        calendarBean = calendarBean.copy(imageRemark = imageRemark, communicateRemark = communicateRemark,
                            abilityRemark = abilityRemark,processRemark = processRemark)

                        // Removing earlier observers before observing again keeps repeated save
                        // taps from stacking extra observers on dataResult.
                        viewModel.dataResult.removeObservers(this)
                        viewModel.dataResult.observe(this) { result ->
                            result.consume?.let {
                                when (it) {
                                    is HandleResult.Success -> {
                                        it.data?.let {

                                            // One event goes out for the day the entry was loaded
                                            // on and one for the saved start day, so a moved entry
                                            // reaches both days. When the day did not change, the
                                            // same date is posted twice.
                                            lastTime?.let { time ->
                                                time.toDate("yyyy-MM-dd")?.let { date ->
                                                    postRxBusEvent(
                                                        ManpowerScheduleChangedEvent(
                                                            date
                                                        )
                                                    )
                                                }
                                            }
                                            calendarBean.startTime.toDate("yyyy-MM-dd")
                                                ?.let { date -> postRxBusEvent(ManpowerScheduleChangedEvent(date)) }

                                            // The screen closes only on success with non-null
                                            // data; an error keeps it open and shows the message.
                                            finish()
                                        }
                                    }

                                    is HandleResult.Error -> {
                                        val throwable = it.throwable
                                        showToast(throwable.localizedMessage)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // The form is built from calendarBean alone, so any edit not copied into
                        // the bean is not sent.
                        with(viewModel) {
                            updateCalendar(
                                UpdateCalendarForm(
                                    calendarBean.scheduleId,
                                    calendarBean.scheduleType,
                                    calendarBean.startTime,
                                    calendarBean.endTime,
                                    calendarBean.applicantId,
                                    calendarBean.interviewerId,
                                    calendarBean.regId,
                                    calendarBean.interviewType,
                                    calendarBean.processResult,
                                    calendarBean.imageRemark,
                                    calendarBean.communicateRemark,
                                    calendarBean.abilityRemark,
                                    calendarBean.processRemark,
                                    calendarBean.haveNext
                                )
                            )
                        }
                    }
                }
            }
        }
        // Maps checked to haveNext 1 and unchecked to 0. It also fires when code changes
        // isChecked, in updateView and in the result-image branches.
        dataBinding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            calendarBean = if (isChecked) calendarBean.copy(haveNext = 1) else calendarBean.copy(
                haveNext = 0
            )

        }
        // 为每个 EditText 添加 TextWatcher
        for (editText in editTexts) {

            // Only onTextChanged acts. Every edit recomputes the full total instead of applying a
            // difference.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 不需要处理
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 当文本变化时，更新总长度
                    updateTotalLength()
                }

                override fun afterTextChanged(s: Editable?) {
                    // 不需要处理
                }
            })
        }

        // Each view handled in the when block must be registered here, or its branch is never
        // reached.
        dataBinding.btnLookGoldStoneResume.setOnClickListener(listener)
        dataBinding.btnLookRecruitmentProcess.setOnClickListener(listener)
        dataBinding.btnSendGoldStoneResume.setOnClickListener(listener)
        dataBinding.llCalendarBeginDate.setOnClickListener(listener)
        dataBinding.llCalendarEndDate.setOnClickListener(listener)
        dataBinding.txtSelectInterviewee.setOnClickListener(listener)
        dataBinding.imgDeleteInterviewee.setOnClickListener(listener)
        dataBinding.llInterviewer.setOnClickListener(listener)
        dataBinding.llInterviewLocation.setOnClickListener(listener)
        dataBinding.imgResultYes.setOnClickListener(listener)
        dataBinding.imgResultStay.setOnClickListener(listener)
        dataBinding.imgResultFail.setOnClickListener(listener)
        dataBinding.imgResultAbsent.setOnClickListener(listener)
        dataBinding.btnSave.setOnClickListener(listener)
        dataBinding.llInterviewMethod.setOnClickListener(listener)
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast, returning false; true
     * lets the save go ahead. Order: start before end, applicant, interviewer, location when
     * interviewType is 0, a method, then, for results other than 0 and 4, each of the four remarks
     * and the 70-character total.
     */
    private fun dataJudgment(): Boolean {
        // A start equal to the end fails too. If toDate gives null for the start, this check is
        // skipped.
        if (calendarBean.startTime.toDate("yyyy-MM-dd HH:mm:ss")?.let { it >= calendarBean.endTime.toDate("yyyy-MM-dd HH:mm:ss")!! } == true) {
            showToast("结束时间不能早于开始时间")
            return false
        }
        if (calendarBean.applicantId.isNullOrEmpty()) {
            showToast("请选择应聘人")
            return false
        }
        if (calendarBean.interviewerId.isNullOrEmpty()) {
            showToast("请选择面试官")
            return false
        }
        // A location is needed only when interviewType is 0. Both 1 and null pass here, and null
        // is caught by the next check.
        if (calendarBean.regId.isNullOrEmpty()) {
            if (calendarBean.interviewType == 0) {
                showToast("请选择面试地点")
                return false
            }
        }
        if (calendarBean.interviewType == null) {
            showToast("请选择面试方式")
            return false
        }
        // Results 0 and 4 skip every remark check; any other value, null included, requires them.
        if (calendarBean.processResult != 4 && calendarBean.processResult != 0) {
            // Emptiness is tested on raw text, so a remark of only spaces passes here but adds
            // nothing to count.
            if (dataBinding.edtImageRemark.text.isNullOrEmpty()) {
                showToast(R.string.process_result_image_remark_hint)
                return false
            }
        }
        if (calendarBean.processResult != 4 && calendarBean.processResult != 0) {
            if (dataBinding.edtCommunicateRemark.text.isNullOrEmpty()) {
                showToast(R.string.process_result_communicate_remark_hint.getResString())
                return false
            }
        }
        if (calendarBean.processResult != 4 && calendarBean.processResult != 0) {
            if (dataBinding.edtAbilityRemark.text.isNullOrEmpty()) {
                showToast(R.string.process_result_ability_remark_hint.getResString())
                return false
            }
        }
        if (calendarBean.processResult != 4 && calendarBean.processResult != 0) {
            if (dataBinding.edtRemark.text.isNullOrEmpty()) {
                showToast(R.string.process_result_remark_hint.getResString())
                return false
            }
        }
        if (calendarBean.processResult != 4 && calendarBean.processResult != 0) {
            // count is the trimmed total kept by updateTotalLength. Example: remarks of 20, 20, 20
            // and 9 trimmed characters sum to 69 and are refused; one more character makes 70,
            // which passes.
            if (count < 70) {
                showToast("请输入至少70字备注")
                return false
            }
        }
        return true
    }

    /**
     * Acts only on requestCode 100 with RESULT_OK. The applicant id, name and position come from
     * the "interviewee" extra, and scheduleType is processType plus one, so processType 0 gives
     * scheduleType 1. If the extra is missing, the id and name become null and dataJudgment
     * rejects the save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val interviewee: ManpowerTalentManagementBean? =
                data?.getParcelableExtra("interviewee")
            val processType = data?.getIntExtra("processType", 0)
            dataBinding.imgSelectInterviewee.visibility = View.GONE
            dataBinding.imgDeleteInterviewee.visibility = View.VISIBLE
            dataBinding.txtSelectInterviewee.setTextColor(getResColor(R.color.app_green_color_36c98a))
            dataBinding.txtSelectInterviewee.setTypeface(Typeface.DEFAULT_BOLD)
            mIntervieweeId = interviewee?.applicantId
            calendarBean = calendarBean.copy(applicantId = interviewee?.applicantId, applicantName = interviewee?.applicantName, scheduleType =  processType?.plus(1),positionName = interviewee?.applyPosition)
            // This must run before the type label is set, because it derives scheduleTypeName from
            // the scheduleType just copied in.
            updateCalendarType()
            dataBinding.txtCalendarType.setText(calendarBean.scheduleTypeName)
            dataBinding.txtSelectInterviewee.setText(calendarBean.applicantName + "-" + calendarBean.positionName)
        }
    }

    /**
     * Maps scheduleType 1, 2 and 3 to their labels. Any other value, null included, keeps the
     * previous scheduleTypeName.
     */
    fun updateCalendarType() {
        when (calendarBean.scheduleType) {
            1 -> calendarBean = calendarBean.copy(scheduleTypeName = "一轮面试")
            2 -> calendarBean = calendarBean.copy(scheduleTypeName = "二轮面试")
            3 -> calendarBean = calendarBean.copy(scheduleTypeName = "三轮面试")
        }
    }

    /**
     * Recounts from zero over all four fields on each call. getTrimmedLength drops leading and
     * trailing whitespace but counts inner spaces, so "  a b  " counts 3.
     */
    fun updateTotalLength() {
        count = 0
        for (editText in editTexts) {
            count += TextUtils.getTrimmedLength(editText.text)
        }
        dataBinding.txtRemarkNumber.setText(R.string.process_result_remark_number.resString(count))
    }

    override fun handleEvent(eventObject: EventObject) {
    }
    override fun showError(obj: Any) {
    }
    override fun onCreate(): Int = R.layout.activity_manpower_calendar_info

}
