/*
 * Hosts a form for requesting a make-up lesson for a class. The class, teacher and ttId arrive as
 * intent extras, the user picks students, a date and a start and end time, and each change re-runs
 * a check request through StudentClockInModel. The checkMakeUpMissedLessonResult observer writes
 * the teacher's face-check state to the header and passes per-student results to the adapter. The
 * apply button sends the same form plus the remark, and the applyResult observer closes the screen
 * once a non-null response comes back.
 */
package com.seldevex.app.ui.expend.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentMakeUpMissedLessonBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.form.CheckMakeUpLessonRequestForm
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.expend.adapter.StudentMakeUpMissedLessonAdapter
import com.seldevex.app.ui.expend.fragment.SelectMakeUpMissedLessonStudentDialog
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Calendar

class StudentMakeUpMissedLessonActivity : AppBaseActivity<StudentClockInModel, ActivityStudentMakeUpMissedLessonBinding>(), View.OnClickListener {

    /**
     * Also returned from initViewModel, so the base activity and this screen share one model
     * instance.
     */
    private val studentClockInModel: StudentClockInModel by viewModel()

    private var mClassName: String = ""

    private var mTeacherId: String = ""

    private var mTeacherName: String = ""

    private var mClassTypeContent: String = ""

    private var mClassTime: String = ""

    /**
     * Key for the student dialog and both requests; while it is empty, detectionField fails
     * without a toast, so no check or apply is ever sent.
     */
    private var mTtId :String= ""

    private var mAdapter: StudentMakeUpMissedLessonAdapter? = null

    override fun getRootView(): View = dataBinding.llContent

    /**
     * Built on the first time tap and reused, so the max-duration settings are applied only once.
     */
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    // Created on first use and attached to the student list
    private val  adapter:StudentMakeUpMissedLessonAdapter
        get(){
            // Builds the adapter only when mAdapter is null; the apply block stores it and
            // attaches it to rvStudentList with a vertical LinearLayoutManager. The lambda handles
            // a student's removal: it drops that item and hides llStudentList once no students
            // remain. Inside the lambda, adapter resolves to the stored mAdapter, so no second
            // adapter is made.
            return mAdapter?:StudentMakeUpMissedLessonAdapter {
                adapter.remove(it)

                if (adapter.data.isNullOrEmpty()){
                    dataBinding.llStudentList.visibility = View.GONE
                }else{
                    dataBinding.llStudentList.visibility = View.VISIBLE
                }
            }.apply {
                mAdapter =this
                dataBinding.rvStudentList.let {
                    it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                    it.adapter = this
                }
            }
        }


    override fun onCreate() = R.layout.activity_student_make_up_missed_lesson

    override fun initViewModel(): StudentClockInModel = studentClockInModel

    override fun initView() {
        dataBinding.edtReamrk.hideImeIfFocus()

        // Pre-fills today's date in the yyyy-MM-dd form that the requests later join with the time
        // fields.
        dataBinding.txtDate.text = Calendar.getInstance().time.format("yyyy-MM-dd")
    }

    override fun initData() {
        intent.let {
            // Missing extras become empty strings, and the header below then shows "-" for them.
            mClassName = it.getStringExtra("class_name") ?: ""
            mTeacherName = it.getStringExtra("teacher_name") ?: ""
            mTeacherId = it.getStringExtra("teacher_id") ?: ""
            mClassTypeContent = it.getStringExtra("class_type_content") ?: ""
            mClassTime = it.getStringExtra("class_time") ?: ""
            mTtId = it.getStringExtra("ttId") ?: ""
        }

        dataBinding.run {

            txtClassName.text = mClassName.ifNullOrEmpty("-")

            txtClassType.text = mClassTypeContent.ifNullOrEmpty("-")

            txtClassTime.text = mClassTime.ifNullOrEmpty("-")

            txtTeacherName.text = mTeacherName.ifNullOrEmpty("-")
        }

        // Only runs when consume yields a non-null result, and a Success with null data changes
        // nothing.
        studentClockInModel.checkMakeUpMissedLessonResult.observe(this, Observer { eventResult ->
            eventResult.consume?.run {
                when(this){
                    is HandleResult.Success ->{
                        this.data?.let { studentMakeUpMissedLessonCheckBean ->
                            dataBinding.run {

                                // The comparison with true treats a null teacherLtClockStatus the
                                // same as false, so the text, color and icon all show the
                                // not-passed state.
                                txtTeacherFaceCheckResult.text = if (studentMakeUpMissedLessonCheckBean.teacherLtClockStatus == true) "已通过" else "未刷脸"

                                txtTeacherFaceCheckResult.setTextColor((if (studentMakeUpMissedLessonCheckBean.teacherLtClockStatus == true) R.color.app_color_4ec652 else R.color.app_color_DEE44A10).getResColor())

                                imgTeacherFaceCheckResult.setImageDrawable((if (studentMakeUpMissedLessonCheckBean.teacherLtClockStatus == true) R.drawable.icon_pass_brush_face else R.drawable.icon_not_brush_face).getResDrawable())

                                // Hands the whole check result to the adapter so each student row
                                // can show its own outcome.
                                adapter.upDateItem(studentMakeUpMissedLessonCheckBean)
                            }

                        }
                    }
                    is HandleResult.Error ->{
                        throwable.let {
                            showToast(it.localizedMessage.toString())
                        }
                    }
                    else -> {}
                }
            }
        })

        studentClockInModel.applyResult.observe(this, Observer { eventResult ->
            eventResult.consume?.run {
                when(this){
                    is HandleResult.Success ->{
                        // Shows the success toast and closes the screen only when the response
                        // carries data; a Success without data leaves the form open.
                        this.data?.let { responseBean ->
                            showToast("提交审核成功")
                            finish()
                        }
                    }
                    is HandleResult.Error ->{
                        throwable.let {
                            showToast(it.localizedMessage.toString())
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    override fun initListener() {
        dataBinding.run {
            imgCancel.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            btnAdditionStudent.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            btnSysCheck.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            btnApply.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            imgDelete.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            txtDate.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            txtBeginTime.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            txtEndTime.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
            txtMakeUpRecords.setOnClickListener(this@StudentMakeUpMissedLessonActivity)
        }
    }

    override fun onClick(v: View?) {
        dataBinding.run {
            when{
                v === imgCancel ->{
                    finish()
                }

                v === btnAdditionStudent ->{
                    // Passes the current student list to the dialog. An empty selection from the
                    // dialog leaves the existing list and its visibility unchanged, and a
                    // non-empty one replaces the list and re-runs the check.
                    SelectMakeUpMissedLessonStudentDialog.show(supportFragmentManager, mTtId, adapter.data as ArrayList<CardTeachStudentBean>){
                        list ->
                        if (list.isNotEmpty()){
                            llStudentList.visibility = View.VISIBLE
                            adapter.setList(list)
                            checkFace()
                        }
                    }
                }

                v === btnSysCheck ->{
                    checkFace()
                }

                v === btnApply ->{

                    // Builds the same form as checkFace, plus the remark text, but calls
                    // applyMakeUpLesson instead of the check request.
                    if (detectionField()){
                        var stringList:MutableList<String> = arrayListOf()

                        adapter.data.forEach {
                            stringList.add(it.studentId.toString())
                        }

                        // The joined string has the shape yyyy-MM-dd HH:mm, for example a picked
                        // date followed by 09:30, and it goes through dateFormat with the seconds
                        // pattern and the minutes pattern.
                        var beginTiem:String = "${txtDate.text} ${txtBeginTime.text}".dateFormat("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")

                        var endTime:String = "${txtDate.text} ${txtEndTime.text}".dateFormat("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")

                        studentClockInModel.applyMakeUpLesson(CheckMakeUpLessonRequestForm(mTtId,beginTiem, endTime,stringList, edtReamrk.text.toString()))
                    }

                }

                v === txtMakeUpRecords ->{
                    StartActivityUtil.startMakeUpMissedLessonRecordsActivity(this@StudentMakeUpMissedLessonActivity)
                }

                v === txtDate ->{
                    // The selectable range comes from StudentRecordEditUtil's start and end
                    // calendars, and the picker opens on today instead of the date already shown.
                    StudentRecordEditUtil.showYMDPickerDialog(this@StudentMakeUpMissedLessonActivity,startCalendar = StudentRecordEditUtil.createStartMonthDayCalendar(), endCalendar = StudentRecordEditUtil.createEndMonthDayCalendar(), selectDate = Calendar.getInstance()) {
                        txtDate.text = it.format("yyyy-MM-dd")
                        // Changing the date re-runs the check so the face results match the new
                        // day.
                        checkFace()
                    }
                }

                v === txtBeginTime ->{
                    selectTime(txtBeginTime)
                }

                v === txtEndTime ->{
                    selectTime(txtEndTime)
                }

                v === constTeacherInfo ->{

                }
            }
        }
    }

    private fun selectTime(v:View){
        if (mSelectTimePopupWindow == null) {

            // The popup returns a start and an end together, so both time fields are overwritten
            // whichever one was tapped; returning true hands the result back to the popup.
            mSelectTimePopupWindow = SelectCourseDurationPopupWindow(this,{ begin, end ->
                run {
                    updateTime(begin.format("HH:mm"),end.format("HH:mm"))
                    return@SelectCourseDurationPopupWindow true
                }
            })

            mSelectTimePopupWindow!!.setMaxDuration(24L)
            mSelectTimePopupWindow!!.showMaxRangeHint = false
        }

        // Anchors the shared popup under whichever time field was tapped.
        mSelectTimePopupWindow!!.showAsDropDown(v)
    }

    private fun updateTime(beginTiem:String,endTime:String){
        dataBinding.run {
            txtBeginTime.text = beginTiem
            txtEndTime.text = endTime
            // Re-checks after both times change, so the results always reflect the current range.
            checkFace()
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun showError(obj: Any) {
        // Shows whatever object the base class reports, using its toString form.
        showCustomToast(obj.toString())
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, so the user sees at most one
     * toast per attempt. The order is ttId, date, start time, end time, then at least one student.
     */
    private fun detectionField():Boolean{
        if (mTtId.isEmpty()) {
            return false
        }

        if (dataBinding.txtDate.text.isNullOrEmpty()) {
            showToast("请选择补课日期")
            return false
        }

        if (dataBinding.txtBeginTime.text.isNullOrEmpty()) {
            showToast("请选择补课开始时间")
            return false
        }

        if (dataBinding.txtEndTime.text.isNullOrEmpty()) {
            showToast("请选择补课结束时间")
            return false
        }

        if (adapter.data.isNullOrEmpty()) {
            showToast("请选择需要补课的学生")
            return false
        }

        return true
    }

    /**
     * Runs from the check button and after any change to the students, date or time, but sends a
     * request only when detectionField passes. With no students selected, each such change just
     * shows the select-students toast.
     */
    fun checkFace(){
        if (detectionField()){
            var stringList:MutableList<String> = arrayListOf()

            adapter.data.forEach {
                stringList.add(it.studentId.toString())
            }

            var beginTiem:String = "${dataBinding.txtDate.text} ${dataBinding.txtBeginTime.text}".dateFormat("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")

            var endTime:String = "${dataBinding.txtDate.text} ${dataBinding.txtEndTime.text}".dateFormat("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")

            // The check form is built without the remark, so only the apply request carries
            // edtReamrk.
            studentClockInModel.checkStudentMakeUpMissedLesson(CheckMakeUpLessonRequestForm(mTtId,beginTiem, endTime,stringList))
        }
    }
}
