/*
 * Shows one schedule entry, such as an interview, fetched by its id, as read-only text, with
 * title-bar actions to edit or delete it. initData reads the "scheduleId" extra and asks the view
 * model for the entry. The calendarInfoBean observer then replaces calendarBean, shows the edit
 * and delete icons the entry allows, and calls updateView. onResume requests the entry again.
 * Deleting goes through a confirmation dialog that observes dataResult, posts
 * ManpowerScheduleChangedEvent with the entry's start day and closes the screen. Click handlers
 * read whatever calendarBean holds at click time.
 */
package com.seldevex.app.ui.manpower.activity

import android.graphics.Typeface
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerCalendarInfoBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleChangedEvent
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.toDate
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.ResumeRegistrationTitleBarHelper
import com.seldevex.app.ui.manpower.dialog.RecruitmentProcessDialog
import com.seldevex.app.ui.manpower.dialog.ResumeShareDialog
import com.seldevex.app.ui.manpower.util.WeekUtils
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.AlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManpowerCalendarInfoActivity : AppBaseActivity<ManpowerViewModel, ActivityManpowerCalendarInfoBinding>() {
    /**
     * Holds the latest successfully loaded entry. initData sets it to an empty bean first, and
     * each successful response replaces it, so the title-bar, button and dialog handlers never
     * touch it uninitialized after initData.
     */
    private lateinit var calendarBean: ManpowerCalendarBean
    /**
     * The setter dismisses the previous dialog before storing the new one, so at most one
     * confirmation dialog stays open.
     */
    private var mTempDialog: AlertDialog? = null
        set(value) {
            field?.dismiss()
            field = value
        }
    private var titleBar: ResumeRegistrationTitleBarHelper? = null
    /**
     * Used only to parse startTime for the weekday. The input carries seconds ("yyyy-MM-dd
     * HH:mm:ss"), but DateFormat.parse stops after the minutes and ignores the trailing ":ss".
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Koin supplies this instance, and initViewModel hands it to the base class.
     */
    private val mViewModel: ManpowerViewModel by viewModel()
    /**
     * Stays empty when the intent has no id, which also stops onResume from requesting.
     */
    private var scheduleId = ""
    /**
     * The right-hand listeners are attached here whatever the permissions, but their icons are
     * only set in initData when the loaded entry allows editing.
     */
    override fun initView() {
        titleBar = ResumeRegistrationTitleBarHelper(dataBinding.incTitleBar)
        titleBar?.setLeftClickListener(ViewSingleClickListener {
            finish()
        })?.setTitle("")?.setRightTwoClickListener(ViewSingleClickListener {
            // An entry without an id opens the edit screen with an empty string.
            StartActivityUtil.startManpowerScheduleEventEditActivity(this, calendarBean.scheduleId ?: "", null, null)
        })?.setRightClickListener(ViewSingleClickListener {
            showDeleteWaringDialog()
        })?.setTitleTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun initData() {
        // Placeholder until the first response arrives, so handlers reading calendarBean see empty
        // fields rather than failing on an unset lateinit.
        calendarBean = ManpowerCalendarBean()
        // Without this extra no request is made and the screen keeps its empty layout.
        intent.getStringExtra("scheduleId")?.let {
            scheduleId = it
            viewModel.getCalendarInfo(scheduleId)
        }
        viewModel.calendarInfoBean.observe(this) {
            when (val result = it.consume) {
                is HandleResult.Success -> {
                    val data = result.data
                    // A success with no data leaves the previous bean and the displayed values
                    // untouched.
                    if (data != null) {
                        calendarBean = data
                        // The edit icon needs allowEdit == 1, and the delete icon also needs
                        // isCurrentHr == 1. Icons are only ever set here, never cleared, so a
                        // later refresh with different flags does not hide them.
                        if (calendarBean.allowEdit == 1) {
                            if (calendarBean.isCurrentHr != null && calendarBean.isCurrentHr == 1) {
                                titleBar?.setRightImage(R.drawable.icon_resume_delete)
                            }
                            titleBar?.setRightTwoImage(R.drawable.icon_resume_edit)
                        }
                        updateView(calendarBean)
                    }
                }

                is HandleResult.Error -> {
                    val throwable = result.throwable
                    // Any load error closes the screen without telling the user why.
                    finish()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the schedule again on every resume, so changes saved in the edit screen opened
        // from the title bar are fetched and shown on return.
        if (scheduleId.isNotEmpty()) viewModel.getCalendarInfo(scheduleId)
    }

    /**
     * Rebuilds every field from the given bean. The values are assigned rather than toggled, so
     * calling it again on each refresh is harmless.
     */
    fun updateView(calendarBean: ManpowerCalendarBean) {
        // startTime is expected as "yyyy-MM-dd HH:mm:ss" and is cut into a month-day label and an
        // "HH:mm" time. With a start of 14:30:00, startTime becomes "14:30".
        val startDate = calendarBean.startTime.dateFormat("MM月dd日", "yyyy-MM-dd HH:mm:ss")
        val startTime = calendarBean.startTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")
        // Gives "<month-day> (<weekday>) 14:30 -". The weekday comes from WeekUtils applied to a
        // Calendar set to the parsed startTime.
        val startTimeNotWeek =
            startDate + " (" + WeekUtils.getWeek(Calendar.getInstance().apply { time = dateFormat.parse(calendarBean.startTime) }) + ") " + startTime + " -"

        val endTime = calendarBean.endTime.dateFormat("HH:mm", "yyyy-MM-dd HH:mm:ss")
        // Built from the start's date and weekday with only the end's clock time. An end of
        // 16:00:00 shows "<start month-day> (<start weekday>) 16:00", even if the end falls on
        // another day.
        val endTimeNotWeek =
            startDate + " (" + WeekUtils.getWeek(Calendar.getInstance().apply { time = dateFormat.parse(calendarBean.startTime) }) + ") " + endTime

        dataBinding.tvIntervieweeInfo.text =
            calendarBean.applicantName + "-" + calendarBean.positionName + " " + calendarBean.scheduleTypeName
        dataBinding.txtInterviewStartTime.text = startTimeNotWeek
        dataBinding.txtInterviewEndTime.text = endTimeNotWeek
        dataBinding.txtInterviewLocation.text = ifNullOrEmpty(calendarBean.regName, "--")
        dataBinding.txtCalendarType.text = ifNullOrEmpty(calendarBean.scheduleTypeName, "--")
        dataBinding.txtCalendarBeginTime.text = startTime
        // The begin and end date labels both use the start date and its weekday, for the same
        // reason as the header lines above.
        dataBinding.txtCalendarBeginDate.text =
            startDate + " (" + WeekUtils.getWeek(Calendar.getInstance().apply { time = dateFormat.parse(calendarBean.startTime) }) + ")"
        dataBinding.txtCalendarEndTime.text = endTime
        dataBinding.txtCalendarEndDate.text =
            startDate + " (" + WeekUtils.getWeek(Calendar.getInstance().apply { time = dateFormat.parse(calendarBean.startTime) }) + ")"
        dataBinding.txtSelectInterviewee.text =
            calendarBean.applicantName + "-" + calendarBean.positionName
        dataBinding.txtInterviewer.text = ifNullOrEmpty(calendarBean.interviewerName, "--")
        dataBinding.selectInterviewLocation.text = ifNullOrEmpty(calendarBean.regName, "--")
        // Only interviewType == 0 gives the offline label. Null and every other value give the
        // online label.
        dataBinding.txtInterviewMethod.text =
            if (calendarBean.interviewType == null || calendarBean.interviewType != 0) "线上面试" else "线下面试"
        // The location rows are hidden only for interviewType == 1, so null, 0 and any other value
        // show them. The label and the location visibility therefore follow different tests.
        if (calendarBean.interviewType == null || calendarBean.interviewType != 1) {
            dataBinding.imgHrLocation.visibility = View.VISIBLE
            dataBinding.txtInterviewLocation.visibility = View.VISIBLE
            dataBinding.txtInterviewLocationTitle.visibility = View.VISIBLE
            dataBinding.llInterviewLocation.visibility = View.VISIBLE
        } else {
            dataBinding.imgHrLocation.visibility = View.GONE
            dataBinding.txtInterviewLocation.visibility = View.GONE
            dataBinding.txtInterviewLocationTitle.visibility = View.GONE
            dataBinding.llInterviewLocation.visibility = View.GONE
        }
        // Highlights one of four result icons and resets the rest: 1 stay, 2 yes, 3 fail, 4
        // absent, and 0 none. Null or any other value leaves the icons as they were.
        when (calendarBean.processResult) {
            2 -> {
                dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_hr_yes))
                dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }

            1 -> {
                dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_hr_stay))
                dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }

            3 -> {
                dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_hr_fail))
                dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }

            4 -> {
                dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_absent))
            }

            0 -> {
                dataBinding.imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                dataBinding.imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                dataBinding.imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                dataBinding.imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }
        }
        // The editing controls shared with the edit layout are hidden here, so the screen stays
        // read-only.
        dataBinding.imgDeleteInterviewee.visibility = View.GONE
        dataBinding.imgMethodEdit.visibility = View.GONE
        dataBinding.countNumber.visibility = View.GONE

        // Each remark shows its text view in place of the matching edit field, with "--" standing
        // in for a null or empty value.
        dataBinding.txtImageRemark.visibility = View.VISIBLE
        dataBinding.edtImageRemark.visibility = View.GONE
        dataBinding.txtImageRemark.text = ifNullOrEmpty(calendarBean.imageRemark, "--")

        dataBinding.txtCommunicateRemark.visibility = View.VISIBLE
        dataBinding.edtCommunicateRemark.visibility = View.GONE
        dataBinding.txtCommunicateRemark.text = ifNullOrEmpty(calendarBean.communicateRemark, "--")

        dataBinding.txtAbilityRemark.visibility = View.VISIBLE
        dataBinding.edtAbilityRemark.visibility = View.GONE
        dataBinding.txtAbilityRemark.text = ifNullOrEmpty(calendarBean.abilityRemark, "--")

        dataBinding.txtRemark.visibility = View.VISIBLE
        dataBinding.edtRemark.visibility = View.GONE
        dataBinding.txtRemark.text = ifNullOrEmpty(calendarBean.processRemark, "--")

    }

    /**
     * One single-click listener serves all four views and picks its action by comparing the
     * clicked view's identity.
     */
    override fun initListener() {
        dataBinding.run {
            val mClickListener = ViewSingleClickListener {
                when (it) {
                    dataBinding.btnLookGoldStoneResume -> {
                        // Opens the resume only when gsResume equals exactly 1. Null or any other
                        // value shows a toast instead.
                        if (calendarBean.gsResume == null || calendarBean.gsResume != 1) {
                            this@ManpowerCalendarInfoActivity.showToast("暂未填写金石简历")
                        } else {
                            // The applicant id is passed as text built with a string template.
                            StartActivityUtil.startGoldStoneResumeActivity(
                                this@ManpowerCalendarInfoActivity,
                                "${calendarBean.applicantId}"
                            )
                        }
                    }

                    dataBinding.btnLookRecruitmentProcess -> {
                        // A null scheduleType is sent as 0. The trailing lambda does nothing.
                        RecruitmentProcessDialog.show(
                            fragmentManager = supportFragmentManager,
                            applicantId = calendarBean.applicantId.toString(),
                            applicantName = calendarBean.applicantName.toString(),
                            calendarBean.scheduleType ?: 0,
                            calendarBean.positionName.toString()
                        ) {}
                    }

                    dataBinding.btnSendGoldStoneResume -> {
                        ResumeShareDialog.show(
                            fragmentManager = supportFragmentManager,
                            applicantId = calendarBean.applicantId,
                            applicantName = calendarBean.applicantName,
                            false
                        )
                    }

                    // Opens the registration screen for the current applicant id.
                    dataBinding.constSelectInterviewee -> {
                        StartActivityUtil.startManpowerResumeRegistrationActivity(
                            this@ManpowerCalendarInfoActivity,
                            calendarBean.applicantId
                        )
                    }
                }
            }
            btnLookGoldStoneResume.setOnClickListener(mClickListener)
            btnLookRecruitmentProcess.setOnClickListener(mClickListener)
            btnSendGoldStoneResume.setOnClickListener(mClickListener)
            constSelectInterviewee.setOnClickListener(mClickListener)
        }
    }

    /**
     * This screen reacts to no bus events.
     */
    override fun handleEvent(eventObject: EventObject) {
    }


    /**
     * Supplies the layout that the base class inflates for this screen.
     */
    override fun onCreate(): Int {
        return R.layout.activity_manpower_calendar_info
    }

    override fun initViewModel(): ManpowerViewModel {
        return mViewModel
    }

    /**
     * Returns no custom root view.
     */
    override fun getRootView(): View? {
        return null
    }

    /**
     * Left empty. Load errors are handled in the calendarInfoBean observer, and delete errors in
     * the dialog's observer.
     */
    override fun showError(obj: Any) {
    }

    /**
     * Shows the confirmation dialog. If the entry has no scheduleId, confirming does nothing.
     */
    private fun showDeleteWaringDialog() {
        // Assigning through the setter dismisses any dialog still showing.
        mTempDialog = AlertDialog(this).builder()
            .setTitle(getString(R.string.common_dialog_title_please_notice))
            .setMsg("是否确定删除该日程信息？")
            .setPositiveButton(getString(R.string.common_action_confirm)) { view ->
                calendarBean.scheduleId?.let {
                    // Earlier observers are removed first, so confirming again does not stack
                    // observers that each post the event and call finish.
                    viewModel.dataResult.removeObservers(this)
                    // The observer is registered before deleteCalendar is called on the same
                    // LiveData, so the delete result is handled here.
                    viewModel.dataResult.observe(this) {
                        when (val result = it.consume) {
                            is HandleResult.Success -> {
                                val data = result.data
                                if (data != null) {
                                    // The event carries the start's day parsed as "yyyy-MM-dd". If
                                    // that parse gives null, no event is posted but the screen
                                    // still closes.
                                    toDate(calendarBean.startTime, "yyyy-MM-dd").let {
                                        if (it != null) {
                                            // 发通知表明数据变化
                                            postRxBusEvent(ManpowerScheduleChangedEvent(it))
                                        }
                                    }
                                    finish()
                                }
                            }

                            is HandleResult.Error -> {
                                // On failure the screen stays open, with a toast only when the
                                // error has a message.
                                result.throwable.message?.let {
                                    showToast(it)
                                }
                            }
                            else -> {}
                        }
                    }
                    // The delete request uses the non-null scheduleId from the let above.
                    viewModel.deleteCalendar(it)
                }
            }.setNegativeButton(getString(R.string.common_action_cancel)) { }
        // Shows the dialog held in mTempDialog, which is replaced the next time this method runs.
        mTempDialog?.show()
    }
}
