/*
 * Launches each screen of the app from a single stateless object: every method builds an explicit
 * Intent for one target screen, attaches extras under string keys that the target must read back
 * with the same key and type, and starts it from the caller. Most methods call startActivity on an
 * Activity. A few use startActivityForResult, so the result returns to the caller's
 * onActivityResult under the request code used. Four methods take a plain Context, add
 * FLAG_ACTIVITY_NEW_TASK and skip the launch when ActivityUtil.isForeground matches the target's
 * simple class name. One method returns its Intent without starting it, and one opens the system
 * dialer instead of an app screen.
 */
package com.seldevex.app.other.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.seldevex.app.MVVMApplication
import com.seldevex.app.R
import com.seldevex.app.model.data.Academic1V1AuditParameter
import com.seldevex.app.model.data.AddFaceIdentificationParameter
import com.seldevex.app.model.data.CourseExpendBean
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.model.data.MyClassSetConditionBean
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.MyStudentQueryTransmitBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.StudentOrderQueryTransmitBean
import com.seldevex.app.model.data.TakePhotoWatermarkData
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordScoreDBParameter
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.ui.customer.activity.Academic1V1AuditActivity
import com.seldevex.app.ui.expend.activity.AddFaceIdentificationActivity
import com.seldevex.app.ui.expend.activity.Addition1v1ClockActivity
import com.seldevex.app.ui.expend.activity.Addition1v1ClockFaceActivity
import com.seldevex.app.ui.expend.activity.Clock1v1DetailActivity
import com.seldevex.app.ui.expend.activity.Clock1v1DetailFaceActivity
import com.seldevex.app.ui.expend.activity.Student1v1ConsumeActivity
import com.seldevex.app.ui.expend.activity.Student1v1ConsumeFaceActivity
import com.seldevex.app.ui.expend.activity.StudentClockInActivity
import com.seldevex.app.ui.expend.activity.StudentClockInFaceActivity
import com.seldevex.app.ui.expend.activity.StudentForgetClockInActivity
import com.seldevex.app.ui.expend.activity.StudentForgetClockInRecordsActivity
import com.seldevex.app.ui.expend.activity.StudentMakeUpMissedLessonActivity
import com.seldevex.app.ui.expend.activity.StudentMakeUpMissedLessonRecordsActivity
import com.seldevex.app.ui.expend.activity.TakePhotoWatermarkActivity
import com.seldevex.app.ui.expend.activity.TuneOutStudentListActivity
import com.seldevex.app.ui.login.activity.InputAccountsActivity
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.login.activity.LogoutActivity
import com.seldevex.app.ui.login.activity.ModificationPasswordsActivity
import com.seldevex.app.ui.login.activity.PasswordProtectionActivity
import com.seldevex.app.ui.login.activity.ResetPasswordActivity
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.activity.NetUnavailableActivity
import com.seldevex.app.ui.main.activity.ServerErrorActivity
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.app.ui.main.activity.SystemUpdatingActivity
import com.seldevex.app.ui.manpower.activity.GoldStoneResumeActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCalendarInfoActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCalendarInfoEditActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCreateCalendarActivity
import com.seldevex.app.ui.manpower.activity.ManpowerResumeRegistrationActivity
import com.seldevex.app.ui.manpower.activity.ManpowerResumeRegistrationEditActivity
import com.seldevex.app.ui.manpower.activity.ManpowerScheduleCalendarActivity
import com.seldevex.app.ui.manpower.activity.ManpowerSelectIntervieweeActivity
import com.seldevex.app.ui.mine.activity.AboutUsActivity
import com.seldevex.app.ui.mine.activity.FeedBackActivity
import com.seldevex.app.ui.mine.activity.LogoutTipsActivity
import com.seldevex.app.ui.mine.activity.ManageCampusActivity
import com.seldevex.app.ui.mine.activity.PersonalCommonBillActivity
import com.seldevex.app.ui.mine.activity.PersonalCommonBillInfoActivity
import com.seldevex.app.ui.mine.activity.PersonalInformationActivity
import com.seldevex.app.ui.mine.activity.PrivacyAgreementActivity
import com.seldevex.app.ui.mine.activity.SettingActivity
import com.seldevex.app.ui.mine.activity.TeacherPositionActivity
import com.seldevex.app.ui.mine.activity.ThirdPartyCommonBillActivity
import com.seldevex.app.ui.mine.activity.UserAgreementActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.EquipmentCampusActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.TakePictureActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.ViewAttendancePhotoActivity
import com.seldevex.app.ui.mine.activity.message.AttendClassMessageActivity
import com.seldevex.app.ui.mine.activity.message.MessageActivity
import com.seldevex.app.ui.mine.activity.message.SystemMessageActivity
import com.seldevex.app.ui.mine.activity.myclass.AbsentCountActivity
import com.seldevex.app.ui.mine.activity.myclass.ActualAttendanceCountActivity
import com.seldevex.app.ui.mine.activity.myclass.CourseDetailActivity
import com.seldevex.app.ui.mine.activity.myclass.MyClassActivity
import com.seldevex.app.ui.mine.activity.myclass.MyClassSetConditionActivity
import com.seldevex.app.ui.mine.activity.myclass.WaitingAttendClassCountActivity
import com.seldevex.app.ui.mine.activity.mystudent.ClassOfOrderActivity
import com.seldevex.app.ui.mine.activity.mystudent.MyStudentActivity
import com.seldevex.app.ui.mine.activity.mystudent.MyStudentSetConditionActivity
import com.seldevex.app.ui.mine.activity.mystudent.SignUpSectionRecordActivity
import com.seldevex.app.ui.mine.activity.mystudent.StudentApplyChannelActivity
import com.seldevex.app.ui.mine.activity.mystudent.StudentOrderListActivity
import com.seldevex.app.ui.mine.activity.mystudent.StudentOrderSetConditionActivity
import com.seldevex.app.ui.mine.activity.reapplyprobability.TeacherReapplyProbabilityActivity
import com.seldevex.app.ui.mine.activity.share.AppendTeacherShareActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareDetailActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareListActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareResultActivity
import com.seldevex.app.ui.performance.activity.SalaryStatisticsActivity
import com.seldevex.app.ui.record.activity.ClassCourseDetailActivity
import com.seldevex.app.ui.record.activity.ManageStudentArchiveSyllabusActivity
import com.seldevex.app.ui.record.activity.StudentPresentRecordActivity
import com.seldevex.app.ui.record.activity.StudentRecordApprovalActivity
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordEditorActivity
import com.seldevex.app.ui.record.activity.StudentRecordFormulaTextActivity
import com.seldevex.app.ui.record.activity.StudentRecordScoreDBActivity
import com.seldevex.app.ui.record.activity.StudentRecordShareActivity
import com.seldevex.app.ui.statistics.activity.CourseExpendDetailActivity
import com.seldevex.app.ui.statistics.activity.CourseExpendListActivity
import com.seldevex.base.util.ActivityUtil

import java.util.Date

/**
 * 用于跳转Activity的工具类
 */
object StartActivityUtil {

    //用于跳转到MainActivity
    fun startMainActivity(activity: Activity, homeTabEnableBean: HomeTabEnableBean, data: Uri? = null) {
        // Runs MVVMApplication.initSdk before MainActivity is started, so the SDK is set up before
        // the main screen is created. The cast throws ClassCastException unless the application
        // object is an MVVMApplication.
        MVVMApplication.initSdk(activity.applicationContext as MVVMApplication) //手动初始化含有用户信息的SDK
        val intent = Intent(activity, MainActivity::class.java)
        // MainActivity must read the tab bean back under "extra_serializable". Renaming the key on
        // only one side leaves the receiver with null.
        intent.putExtra("extra_serializable", homeTabEnableBean)
        // The Uri defaults to null, which leaves the intent without data. A non-null Uri is
        // forwarded to MainActivity unchanged.
        intent.data = data
        activity.startActivity(intent)
    }

    //跳转到课程消课页面
    fun startStudentClockInActivity(activity: Activity, ttId: String, consume: Boolean, className: String, classDate: String) {
        val intent = Intent(activity, StudentClockInActivity::class.java)
        // The id, the consume flag, the class name and the date travel under the generic extra_id,
        // extra_state, extra_name and extra_date keys. StudentClockInActivity has to use these
        // exact keys.
        intent.putExtra("extra_id", ttId)
        intent.putExtra("extra_state", consume)
        intent.putExtra("extra_name", className)
        intent.putExtra("extra_date", classDate)
        activity.startActivity(intent)
    }

    //跳转到课程消课页面(人脸识别方式)
    fun startStudentClockInFaceActivity(activity: Activity, ttId: String, className: String, classDate: String) {
        // Sends the same keys as the non-face clock-in launcher except extra_state, so the face
        // screen receives no consume flag.
        val intent = Intent(activity, StudentClockInFaceActivity::class.java)
        intent.putExtra("extra_id", ttId)
        intent.putExtra("extra_name", className)
        intent.putExtra("extra_date", classDate)
        activity.startActivity(intent)
    }

    //跳转到1v1学员消课页面
    fun start1V1StudentClockInActivity(activity: Activity, ttId: String) {
        val intent = Intent(activity, Student1v1ConsumeActivity::class.java)
        // The 1v1 consume screens read their id under the lowercase key "ttid", not the "extra_id"
        // key used by the clock-in launchers above.
        intent.putExtra("ttid", ttId)
        activity.startActivity(intent)
    }

    //跳转到1v1学员消课页面(人脸识别方式)
    fun start1V1StudentClockInFaceActivity(activity: Activity, ttId: String) {
        val intent = Intent(activity, Student1v1ConsumeFaceActivity::class.java)
        // Uses the same "ttid" key as start1V1StudentClockInActivity.
        intent.putExtra("ttid", ttId)
        activity.startActivity(intent)
    }

    //跳转到1V1补打卡
    fun startAddition1v1ClockActivity(activity: Activity) {
        val intent = Intent(activity, Addition1v1ClockActivity::class.java)
        // Every launcher of the two 1v1 makeup clock screens sets extra_editable to true. No
        // launcher here sends false.
        intent.putExtra("extra_editable", true)  //可编辑
        activity.startActivity(intent)
    }

    //跳转到1V1补打卡(人脸识别)
    fun startAddition1v1ClockFaceActivity(activity: Activity) {
        val intent = Intent(activity, Addition1v1ClockFaceActivity::class.java)
        intent.putExtra("extra_editable", true)  //可编辑
        activity.startActivity(intent)
    }

    //跳转到1V1补打卡
    fun startAddition1v1MakeupActivity(activity: Activity, date: Date) {
        // Opens the same screen as startAddition1v1ClockActivity. The two launches differ only in
        // whether extra_date is present.
        val intent = Intent(activity, Addition1v1ClockActivity::class.java)
        intent.putExtra("extra_editable", true)  //可编辑
        // java.util.Date is Serializable, so this call resolves to putExtra(String, Serializable).
        // The receiver has to read the value back as a Serializable extra.
        intent.putExtra("extra_date", date)
        activity.startActivity(intent)
    }

    //跳转到1V1补打卡(人脸识别)
    fun startAddition1v1MakeupFaceActivity(activity: Activity, date: Date) {
        // Face-recognition counterpart of the makeup launcher, with the same editable flag and
        // date keys.
        val intent = Intent(activity, Addition1v1ClockFaceActivity::class.java)
        intent.putExtra("extra_editable", true)  //可编辑
        intent.putExtra("extra_date", date)
        activity.startActivity(intent)
    }

    //跳转到添加面部识别页面
    fun startAddFaceIdentificationActivity(activity: Activity, data: AddFaceIdentificationParameter) {
        val intent = Intent(activity, AddFaceIdentificationActivity::class.java)
        // "extra_parcelable" is the shared key under which many launchers in this object pass
        // their single parameter object.
        intent.putExtra("extra_parcelable", data)
        activity.startActivity(intent)
    }

    //跳转到拍照打卡
    fun startTakePhotoWatermarkActivity(activity: Activity, data: TakePhotoWatermarkData, location: LocationInfo?, requestCode: Int) {
        val intent = Intent(activity, TakePhotoWatermarkActivity::class.java)
        intent.putExtra("extra_parcelable", data)
        // The location is optional. When it is null, the extra is stored as null and the receiver
        // gets null under "location".
        intent.putExtra("location", location)
        // Started for a result, so the captured output comes back to this activity's
        // onActivityResult with the caller's requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    //跳转到1V1打卡详情
    fun start1v1ClockDetailActivity(activity: Activity, orId: String) {
        val intent = Intent(activity, Clock1v1DetailActivity::class.java)
        // The order id goes under the same generic extra_id key that the clock-in launchers use
        // for a different id.
        intent.putExtra("extra_id", orId)
        activity.startActivity(intent)
    }

    //跳转到1V1打卡详情(人脸识别)
    fun start1v1ClockDetailFaceActivity(activity: Activity, orId: String) {
        val intent = Intent(activity, Clock1v1DetailFaceActivity::class.java)
        intent.putExtra("extra_id", orId)
        activity.startActivity(intent)
    }

    //跳转到调出学生列表
    fun startTuneOutStudentListActivity(activity: Activity, expendStudentListBean: ExpendStudentListBean) {
        val intent = Intent(activity, TuneOutStudentListActivity::class.java)
        // The key repeats the parameter name in camel case, unlike the prefixed keys used
        // elsewhere.
        intent.putExtra("expendStudentListBean", expendStudentListBean)
        activity.startActivity(intent)
    }

    //跳转到职务界面
    fun startTeacherPositionActivity(activity: Activity, teacherPosition: String?) {
        val intent = Intent(activity, TeacherPositionActivity::class.java)
        // teacherPosition may be null. A null String extra reads back as null on the receiving
        // side.
        intent.putExtra("teacherposition", teacherPosition)
        activity.startActivity(intent)
    }

    //跳转到登录页(不需要参数)
    fun startLoginActivity(activity: Activity) {
        // Carries no extras and no flags, so the login screen is pushed on top of the caller's
        // current task.
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    //进入消息中心页面(不需要参数)
    fun startMessageActivity(activity: Activity) {
        // The three message launchers that follow send no extras. Each one only picks its target
        // screen.
        val intent = Intent(activity, MessageActivity::class.java)
        activity.startActivity(intent)
    }

    //进入系统消息页面(不需要参数)
    fun startSystemMessageActivity(activity: Activity) {
        val intent = Intent(activity, SystemMessageActivity::class.java)
        activity.startActivity(intent)
    }

    //进入考勤通知页面(不需要参数)
    fun startAttendClassMessageActivity(activity: Activity) {
        val intent = Intent(activity, AttendClassMessageActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到输入账号界面(不需要参数)
    fun startInputAccountsActivity(activity: Activity) {
        val intent = Intent(activity, InputAccountsActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到修改密码界面(不需要参数)
    fun startModificationPasswordsActivity(activity: Activity) {
        val intent = Intent(activity, ModificationPasswordsActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到密保设置界面(不需要参数)
    fun startPasswordProtectionActivity(activity: Activity) {
        val intent = Intent(activity, PasswordProtectionActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到密码重置界面(不需要参数)
    fun startResetPasswordActivity(activity: Activity) {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    //进入个人信息界面(不需要参数)
    fun startPersonalInformationActivity(activity: Activity) {
        val intent = Intent(activity, PersonalInformationActivity::class.java)
        activity.startActivity(intent)
    }

    //进入设置界面(不需要参数)
    fun startSettingActivity(activity: Activity) {
        val intent = Intent(activity, SettingActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到管理校区界面(不需要参数)
    fun startManageCampusActivity(activity: Activity) {
        val intent = Intent(activity, ManageCampusActivity::class.java)
        activity.startActivity(intent)
    }

    // 跳转到课时消耗列表界面
    fun startCourseExpendListActivity(activity: Activity, year: Int, month: Int, staffingId: String, subjectId: String, titleName: String) {
        val intent = Intent(activity, CourseExpendListActivity::class.java)
        // with(intent) scopes the following putExtra calls onto the intent. The upper-case keys
        // must match what CourseExpendListActivity reads.
        with(intent) {
            // Year and month are passed through as given with no range check. The list screen
            // receives whatever month numbering the caller uses.
            putExtra("YEAR", year)
            putExtra("MONTH", month)
            putExtra("STAFFING_ID", staffingId)
            putExtra("SUBJECT_ID", subjectId)
            putExtra("TITLE_NAME", titleName)
        }
        activity.startActivity(intent)
    }

    // 跳转到课时消耗详情 界面
    fun startCourseExpendDetailActivity(activity: Activity, record: CourseExpendBean.Record) {
        // apply returns the same intent after the record is added under "DATA", so the launch
        // below sees the extra.
        val intent = Intent(activity, CourseExpendDetailActivity::class.java).apply {
            putExtra("DATA", record)
        }
        activity.startActivity(intent)
    }

    //跳转到用户协议界面
    fun startUserAgreementActivity(activity: Activity) {
        val intent = Intent(activity, UserAgreementActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到用户协议界面
    fun startUserAgreementActivity(activity: Activity, string: String) {
        // This overload adds a title under "titleString". The no-argument overload sends none, so
        // the receiver then gets null for that key.
        val intent = Intent(activity, UserAgreementActivity::class.java)
        intent.putExtra("titleString", string)
        activity.startActivity(intent)
    }

    //跳转到隐私协议界面
    fun startPrivacyAgreementActivity(activity: Activity) {
        val intent = Intent(activity, PrivacyAgreementActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到隐私协议界面
    fun startPrivacyAgreementActivity(activity: Activity, string: String) {
        val intent = Intent(activity, PrivacyAgreementActivity::class.java)
        // Same title key and the same overload pair as the user agreement launchers.
        intent.putExtra("titleString", string)
        activity.startActivity(intent)
    }

    //跳转到关于界面
    fun startAboutUsActivity(activity: Activity) {
        val intent = Intent(activity, AboutUsActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到课程详情界面
    fun startCourseListActivity(activity: MyClassActivity, courseName: String, cosuId: String) {
        val intent = Intent(activity, ClassCourseDetailActivity::class.java)
        // The parameter type pins the caller to MyClassActivity. The constructor takes cosuId
        // before courseName, the reverse of this method's parameter order.
        val parameter = StudentClassOwnerInfoParameter(cosuId, courseName)
        intent.putExtra("extra_parcelable", parameter)
        activity.startActivity(intent)
    }

    fun startClassDetailActivity(activity: Activity, ttId: String, courseName: String, cosuId: String) {
        // Sends TTID, COURSE_NAME and COSUID, the same upper-case keys the attendance count
        // launchers below use for the same values.
        val intent = Intent(activity, CourseDetailActivity::class.java)
        intent.putExtra("TTID", ttId)
        intent.putExtra("COURSE_NAME", courseName)
        intent.putExtra("COSUID", cosuId)
        activity.startActivity(intent)
    }

    //跳转到我的班级
    fun startMyClassActivity(activity: Activity) {
        val intent = Intent(activity, MyClassActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到编辑班级条件
    fun startMyClassSetClassConditionActivity(activity: MyClassActivity, requestCode: Int, myClassQueryParamBean: MyClassSetConditionBean) {
        val intent = Intent(activity, MyClassSetConditionActivity::class.java)
        intent.putExtra("DATA", myClassQueryParamBean)
        // The result returns to MyClassActivity under the caller's requestCode, with the condition
        // bean sent under "DATA".
        activity.startActivityForResult(intent, requestCode)
    }

    //跳转到我的学生界面
    fun startMyStudentActivity(activity: Activity) {
        val intent = Intent(activity, MyStudentActivity::class.java)
        activity.startActivity(intent)
    }

    //跳转到我的学生跳转条件
    fun startMyStudentSetConditionActivity(activity: Activity, myStudentListParamBean: MyStudentQueryTransmitBean) {
        val intent = Intent(activity, MyStudentSetConditionActivity::class.java)
        intent.putExtra("studentSetCondition", myStudentListParamBean)
        // The request code is fixed at 0, as in the order-condition and apply-channel launchers. A
        // caller using more than one of them cannot tell the results apart by request code.
        activity.startActivityForResult(intent, 0)
    }

    //跳转我的学生里的学生档案页面
    fun startStudentRecordActivity(activity: Activity, recordsBean: MyStudentBean.RecordsBean) {
        // Null fields become "" and non-null fields are converted with toString. For example, a
        // null studentId is sent as an empty id, not as null.
        val studentId: String = if (recordsBean.studentId == null) "" else recordsBean.studentId.toString()
        val studentName: String = if (recordsBean.studentName == null) "" else recordsBean.studentName.toString()
        val studentCode: String = if (recordsBean.studentCode == null) "" else recordsBean.studentCode.toString()
        // A null sex, or one that does not parse as an Int, counts as not male. For example, "abc"
        // gives toIntOrNull() == null, which differs from SexEnum.MAN.type, so the student is sent
        // as WOMAN.
        val isMale: Boolean = if (recordsBean.studentSex == null) false else recordsBean.studentSex?.toIntOrNull() == SexEnum.MAN.type
        val sex: SexEnum = if (isMale) SexEnum.MAN else SexEnum.WOMAN
        val parameter = StudentPersonalInfoParameter(studentId, studentName, studentCode, sex)
        // Delegates to startStudentPresentRecordActivity, so this opens the same screen as a
        // direct call with a StudentPersonalInfoParameter.
        startStudentPresentRecordActivity(activity, parameter)
    }

    //我的学生 跳转详情  订单列表
    //studentId 学生id ，studentName 学生名字
    fun startStudentOrderListActivity(activity: Activity, studentId: String, studentName: String) {
        val intent = Intent(activity, StudentOrderListActivity::class.java)
        // The student id and name go under STUDENT_ID and STUDENT_NAME for the order list screen.
        intent.putExtra("STUDENT_ID", studentId)
        intent.putExtra("STUDENT_NAME", studentName)
        activity.startActivity(intent)
    }

    //订单列表界面
    //编辑跳转条件（订单状态）
    fun startStudentOrderSetConditionActivity(activity: Activity, studentQueryTransmitBean: StudentOrderQueryTransmitBean) {
        val intent = Intent(activity, StudentOrderSetConditionActivity::class.java)
        intent.putExtra("orderSetCondition", studentQueryTransmitBean)
        // Fixed request code 0, the same as the student-condition launcher.
        activity.startActivityForResult(intent, 0)
    }

    //待上课节数
    //courseName 课程名称
    //cosuId 课程id
    fun startWaitingAttendClassCountActivity(activity: Activity, courseName: String, cosuId: String) {
        val intent = Intent(activity, WaitingAttendClassCountActivity::class.java)
        // Only the course name and cosuId are sent here. The two count screens below take a ttId
        // instead.
        intent.putExtra("COURSE_NAME", courseName)
        intent.putExtra("COSUID", cosuId)
        activity.startActivity(intent)
    }

    //实出勤
    //courseName 课程名称
    fun startActualAttendanceCountActivity(activity: Activity, courseName: String, ttId: String) {
        val intent = Intent(activity, ActualAttendanceCountActivity::class.java)
        // TTID is the same key startClassDetailActivity uses.
        intent.putExtra("COURSE_NAME", courseName)
        intent.putExtra("TTID", ttId)
        activity.startActivity(intent)
    }

    //缺勤节数
    //courseName 课程名称
    fun startAbsentCountActivity(activity: Activity, courseName: String, ttId: String) {
        val intent = Intent(activity, AbsentCountActivity::class.java)
        intent.putExtra("COURSE_NAME", courseName)
        intent.putExtra("TTID", ttId)
        activity.startActivity(intent)
    }

    //订单列表界面
    //点击订单项跳转
    fun startClassOfOrderActivity(activity: Activity, recordsBean: StudentOrderListBean.RecordsBean) {
        val intent = Intent(activity, ClassOfOrderActivity::class.java)
        // Sends the whole order record under ORDER_DATA, not just an id.
        intent.putExtra("ORDER_DATA", recordsBean)
        activity.startActivity(intent)
    }

    //报名课节记录
    //stcoId 订单id
    //courseName 课程名字
    fun startSignUpSectionRecordActivity(activity: Activity, stcoId: String, courseName: String) {
        val intent = Intent(activity, SignUpSectionRecordActivity::class.java)
        // The order id is sent as STCO_ID together with the course name.
        intent.putExtra("STCO_ID", stcoId)
        intent.putExtra("COURSE_NAME", courseName)
        activity.startActivity(intent)
    }

    //我的学生跳转申请管道页面
    fun startStudentApplyChannelActivity(activity: Activity) {
        // Sends no extras and uses fixed request code 0, so the chosen channel comes back through
        // the caller's onActivityResult.
        activity.startActivityForResult(Intent(activity, StudentApplyChannelActivity::class.java), 0)
    }

    //服务器错误界面
    fun startServerErrorActivity(context: Context) {
        // 该界面是否已在前台
        val simpleClassName = ServerErrorActivity::class.java.simpleName
        // The foreground check is keyed by simple class name. When ActivityUtil.isForeground
        // reports the screen, nothing is launched, so repeated calls do not stack copies behind
        // one another.
        if (!ActivityUtil.isForeground(context, simpleClassName)) {
            val intent = Intent(context, ServerErrorActivity::class.java)
            // The context may not be an Activity. Starting an activity from a non-Activity context
            // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //无网络界面
    fun startNetUnavailableActivity(context: Context) {
        // 该界面是否已在前台
        val simpleClassName = NetUnavailableActivity::class.java.simpleName
        // Same guard-and-new-task pattern as startServerErrorActivity, applied to the no-network
        // screen.
        if (!ActivityUtil.isForeground(context, simpleClassName)) {
            val intent = Intent(context, NetUnavailableActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //系统升级维护界面
    fun startSystemUpdatingActivity(context: Context) {
        // 该界面是否已在前台
        val simpleClassName = SystemUpdatingActivity::class.java.simpleName
        // Same guard-and-new-task pattern, applied to the maintenance screen.
        if (!ActivityUtil.isForeground(context, simpleClassName)) {
            val intent = Intent(context, SystemUpdatingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //账号登出界面
    fun startLogoutActivity(context: Context, tokenOutDate: Boolean) {
        //该界面是否已在前台
        val simpleClassName = LogoutActivity::class.java.simpleName
        if (!ActivityUtil.isForeground(context, simpleClassName)) {
            val intent = Intent(context, LogoutActivity::class.java)
            // The Boolean flag under TOKEN_OUT_DATE is the only extra. It is set before the launch
            // and only when the screen is not already reported in the foreground.
            intent.putExtra("TOKEN_OUT_DATE", tokenOutDate)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //模块 :分享盒子
    //跳转到添加文件界面
    fun startAppendTeacherShareActivity(context: Activity, data: Uri? = null) {
        val intent = Intent(context, AppendTeacherShareActivity::class.java)
        // The parameter is named context but typed Activity. A null Uri, the default, leaves the
        // intent without data.
        intent.data = data
        context.startActivity(intent)
    }

    //模块 :分享盒子
    //跳转到分享盒子操作成功界面
    fun startTeacherShareResultActivity(context: Activity, createQrCodeBean: CreateQrCodeBean) {
        val intent = Intent(context, TeacherShareResultActivity::class.java)
        // The created QR-code bean is sent whole under CREATE_CODE_DATA.
        intent.putExtra("CREATE_CODE_DATA", createQrCodeBean)
        context.startActivity(intent)
    }

    //模块 :分享盒子
    //跳转到分享盒子
    fun startTeacherShareListActivity(context: Activity) {
        val intent = Intent(context, TeacherShareListActivity::class.java)
        context.startActivity(intent)
    }

    //模块 :分享盒子  显示
    //跳转到分享(二维码)详情界面
    fun startTeacherShareDetailActivity(context: Activity, attribute: String, date: String, createQrCodeBean: CreateQrCodeBean) {
        val intent = Intent(context, TeacherShareDetailActivity::class.java)
        // The attribute, the creation time string and the bean travel under three QR_CODE_ keys.
        // The receiver must read all three.
        intent.putExtra("QR_CODE_ATTRIBUTE", attribute)
        intent.putExtra("QR_CODE_CREATE_TIME", date)
        intent.putExtra("QR_CODE_CREATE_BEAN", createQrCodeBean)
        context.startActivity(intent)
    }

    //跳转到意见反馈界面
    fun startFeedBackActivity(context: Activity) {
        val intent = Intent(context, FeedBackActivity::class.java)
        context.startActivity(intent)
    }

    //跳转到注销提醒界面
    fun startLogoutTipsActivity(context: Activity) {
        val intent = Intent(context, LogoutTipsActivity::class.java)
        context.startActivity(intent)
    }

    //跳转到闪屏界面
    fun startSplashActivity(context: Activity) {
        // Pushes SplashActivity with no flags on top of the current task, without clearing the
        // screens below it.
        val intent = Intent(context, SplashActivity::class.java)
        context.startActivity(intent)
    }

    //跳转到老师重新申请页面
    fun startTeacherReapplyProbabilityActivity(context: Activity) {
        val intent = Intent(context, TeacherReapplyProbabilityActivity::class.java)
        context.startActivity(intent)
    }

    //1V1审批详情页面
    fun startAcademic1V1AuditActivity(context: Activity, data: Academic1V1AuditParameter) {
        val intent = Intent(context, Academic1V1AuditActivity::class.java)
        // Same extra_parcelable key as the other single-parameter launchers.
        intent.putExtra("extra_parcelable", data)
        context.startActivity(intent)
    }

    //学员当前状态页面
    fun startStudentPresentRecordActivity(context: Activity, data: StudentPersonalInfoParameter) {
        val intent = Intent(context, StudentPresentRecordActivity::class.java)
        // This is also the target of startStudentRecordActivity, which builds its parameter from a
        // list record.
        intent.putExtra("extra_parcelable", data)
        context.startActivity(intent)
    }

    //学员档案(日记录)
    fun startStudentRecordDetailActivity(context: Activity, data: StudentRecordDetailParameter) {
        val intent = Intent(context, StudentRecordDetailActivity::class.java)
        // The detail and share screens take the same StudentRecordDetailParameter type under the
        // same key.
        intent.putExtra("extra_parcelable", data)
        context.startActivity(intent)
    }

    //学员日记录的打分
    fun startStudentRecordScoreDBActivity(context: Activity, data: StudentRecordScoreDBParameter) {
        val intent = Intent(context, StudentRecordScoreDBActivity::class.java)
        intent.putExtra("extra_parcelable", data)
        context.startActivity(intent)
    }

    //学员档案(日记录)->可分享
    fun startStudentRecordShareActivity(context: Activity, data: StudentRecordDetailParameter) {
        val intent = Intent(context, StudentRecordShareActivity::class.java)
        intent.putExtra("extra_parcelable", data)
        context.startActivity(intent)
    }

    //学员档案(日记录编辑)
    fun startStudentRecordEditorActivity(context: Activity, data: StudentRecordEditParameter, state: String? = null) {
        val intent = Intent(context, StudentRecordEditorActivity::class.java)
        intent.putExtra("extra_parcelable", data)
        // state defaults to null, so the editor reads a null extra_state unless the caller passes
        // one.
        intent.putExtra("extra_state", state)
        context.startActivity(intent)
        // overridePendingTransition must come right after startActivity to apply to this launch.
        // It slides the editor in with dialog_bottom_in and fades the caller out with fade_out.
        context.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.fade_out)
    }

    //学员档案(审批列表)
    fun startStudentRecordApprovalActivity(context: Activity) {
        val intent = Intent(context, StudentRecordApprovalActivity::class.java)
        context.startActivity(intent)
    }

    //学员档案->Text
    fun startStudentRecordFormulaTextActivity(context: Activity, title: String, text: String): Intent {
        // Builds the intent without starting it, so the caller must launch it itself, for example
        // for a result. The title goes under extra_name and the text under extra_date.
        val intent = Intent(context, StudentRecordFormulaTextActivity::class.java)
        intent.putExtra("extra_name", title)
        intent.putExtra("extra_date", text)
        return intent
    }

    //管理学员档案大纲
    fun startManageStudentArchiveSyllabusActivity(activity: Activity, parameter: StudentPersonalInfoParameter, category: StudentPresentInformationCategory?) {
        val intent = Intent(activity, ManageStudentArchiveSyllabusActivity::class.java)
        intent.putExtra("extra_parcelable", parameter)
        // Sends the enum ordinal, or -1 when category is null. For example, the first constant
        // sends 0, so reordering the enum's constants changes the numbers the receiver sees.
        intent.putExtra("extra_index", category?.ordinal ?: -1)
        activity.startActivity(intent)
    }

    //人力资源
    //日程日历
    fun startManpowerScheduleCalendarActivity(context: Activity) {
        val intent = Intent(context, ManpowerScheduleCalendarActivity::class.java)
        context.startActivity(intent)
    }

    //人力资源
    //简历登记编辑页面
    fun startManpowerResumeRegistrationEditActivity(
        context: Activity, data: ManpowerResumeRegistrationBean?, saveType: String?, isEdit: Boolean = false
    ) {
        val intent = Intent(context, ManpowerResumeRegistrationEditActivity::class.java)
        // data and saveType may be null. isEdit defaults to false and is always sent as a Boolean.
        intent.putExtra("extra_parcelable", data)
        intent.putExtra("extra_state", saveType)
        intent.putExtra("isEdit", isEdit)
        context.startActivity(intent)
    }

    //人力资源
    //简历登记
    fun startManpowerResumeRegistrationActivity(context: Activity, id: String?) {
        val intent = Intent(context, ManpowerResumeRegistrationActivity::class.java)
        // A nullable id under extra_id. A null id arrives as null.
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun startSystemActionDIALActivity(activity: Activity, phoneNumber: String?) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is involved. The string template writes a null number as the text "null".
        // startActivity throws ActivityNotFoundException when no app handles the action.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        activity.startActivity(intent)
    }

    //添加排班日程
    fun startAdditionManpowerScheduleEventActivity(
        context: Activity, date: Date, beginTime: Date?, endTime: Date?, processType: Int?, applicantId: String?, applicantName: String?, flag: Int = 0, positionName: String? = null
    ) {
        // When both times are given, only date, startTime and endTime are sent. processType, the
        // applicant fields, flag and positionName are then ignored.
        if (beginTime != null && endTime != null) {
            val intent = Intent(context, ManpowerCreateCalendarActivity::class.java)
            // All three dates are formatted with the pattern "yyyy-MM-dd HH:mm", so seconds are
            // dropped and the receiver gets strings, not Date objects.
            intent.putExtra("date", format(date, "yyyy-MM-dd HH:mm"))
            intent.putExtra("startTime", format(beginTime, "yyyy-MM-dd HH:mm"))
            intent.putExtra("endTime", format(endTime, "yyyy-MM-dd HH:mm"))
            context.startActivity(intent)
        } else {
            val intent = Intent(context, ManpowerCreateCalendarActivity::class.java)
            // The applicant extras, and the date with them, are sent only when processType is
            // non-null and both applicant strings are non-empty. An empty applicantName opens the
            // screen with no extras at all.
            if (processType != null && !applicantId.isNullOrEmpty() && !applicantName.isNullOrEmpty()) {
                intent.putExtra("processType", processType)                //类型
                intent.putExtra("applicantId", applicantId)        //申请人id
                intent.putExtra("applicantName", applicantName)    //申请人姓名
                intent.putExtra("date", format(date, "yyyy-MM-dd HH:mm"))  //日期
                // flag defaults to 0 and positionName may be null, but both are sent whenever this
                // branch runs.
                intent.putExtra("flag", flag)
                intent.putExtra("positionName", positionName)              //简历职位
            }
            // The screen is launched in both inner cases, with or without the applicant extras.
            context.startActivity(intent)
        }

    }

    //详情
    fun startManpowerScheduleEventDetailActivity(context: Activity, id: String) {
        val intent = Intent(context, ManpowerCalendarInfoActivity::class.java)
        // An empty id omits scheduleId entirely, so the receiver reads null rather than "".
        if (id.isNotEmpty()) {
            intent.putExtra("scheduleId", id)
        }
        context.startActivity(intent)
    }

    //编辑
    fun startManpowerScheduleEventEditActivity(context: Activity, id: String, beginTime: Date?, endTime: Date?) {
        val intent = Intent(context, ManpowerCalendarInfoEditActivity::class.java)
        // beginTime and endTime are not put into the intent. Only scheduleId is sent, and only
        // when it is non-empty.
        if (id.isNotEmpty()) {
            intent.putExtra("scheduleId", id)
        }
        context.startActivity(intent)
    }

    //人力资源
    //安排面试页面
    fun startManpowerSelectIntervieweeActivity(context: Activity, applicantId: String) {
        val intent = Intent(context, ManpowerSelectIntervieweeActivity::class.java)
        intent.putExtra("applicantId", applicantId)
        // Fixed request code 100, so the caller's onActivityResult must match 100.
        context.startActivityForResult(intent, 100)
    }

    //金石简历
    //applicantId:申请人id
    fun startGoldStoneResumeActivity(context: Activity, applicantId: String) {
        val intent = Intent(context, GoldStoneResumeActivity::class.java)
        // The applicant id is sent under "applicantId", the same key the schedule and interviewee
        // launchers use.
        intent.putExtra("applicantId", applicantId)
        context.startActivity(intent)
    }

    fun startViewAttendancePhotoActivity(activity: Activity, flag: String, name: String, studentId: String = "", approvalId: String = "") {
        // studentId and approvalId default to "" and are always put, so the receiver gets ""
        // rather than null when they are omitted. The student key is snake_case "student_id".
        val intent = Intent(activity, ViewAttendancePhotoActivity::class.java)
        intent.putExtra("flag", flag)
        intent.putExtra("name", name)
        intent.putExtra("approvalId", approvalId)
        intent.putExtra("student_id", studentId)
        activity.startActivity(intent)
    }

    //fragment拍照
    fun startTakePictureActivity(fragment: Fragment, context: Activity, requestCode: Int) {
        val intent = Intent(context, TakePictureActivity::class.java)
        // The request goes through the fragment, so the result arrives in the fragment's
        // onActivityResult. The activity is only used to build the intent.
        fragment.startActivityForResult(intent, requestCode)
    }

    //activity拍照
    fun startTakePictureActivity(context: Activity, requestCode: Int) {
        val intent = Intent(context, TakePictureActivity::class.java)
        // The activity overload sends the result to the activity's own onActivityResult.
        context.startActivityForResult(intent, requestCode)
    }

    fun startEquipmentCampusActivity(activity: Activity, flag: String, studentId: String = "") {
        // Same "flag" and "student_id" keys as the attendance photo viewer, with the same ""
        // default.
        val intent = Intent(activity, EquipmentCampusActivity::class.java)
        intent.putExtra("flag", flag)
        intent.putExtra("student_id", studentId)
        activity.startActivity(intent)
    }

    fun startMakeUpMissedLessonActivity(
        activity: Activity,
        className: String?,
        classTypeContent: String?,
        classTime: String?,
        ttId: String?,
        teacherName: String?,
        teacherId: String?
    ) {
        // Every argument is nullable and put as given, so a null value reads back as null under
        // its snake_case key.
        val intent = Intent(activity, StudentMakeUpMissedLessonActivity::class.java)
        intent.putExtra("class_name", className)
        intent.putExtra("teacher_name", teacherName)
        intent.putExtra("teacher_id", teacherId)
        intent.putExtra("class_type_content", classTypeContent)
        intent.putExtra("class_time", classTime)
        intent.putExtra("ttId", ttId)
        activity.startActivity(intent)
    }

    fun startStudentForgetClockInActivity(
        activity: Activity,
        className: String?,
        classTypeContent: String?,
        classTime: String?,
        ttId: String?
    ) {
        val intent = Intent(activity, StudentForgetClockInActivity::class.java)
        // Same keys as the missed-lesson launcher, minus the two teacher fields.
        intent.putExtra("class_name", className)
        intent.putExtra("class_type_content", classTypeContent)
        intent.putExtra("class_time", classTime)
        intent.putExtra("ttId", ttId)
        activity.startActivity(intent)
    }

    fun startMakeUpMissedLessonRecordsActivity(activity: Activity) {
        // The two record-list launchers that follow send no extras.
        val intent = Intent(activity, StudentMakeUpMissedLessonRecordsActivity::class.java)
        activity.startActivity(intent)
    }

    fun startForgetClockInRecordsActivity(activity: Activity) {
        val intent = Intent(activity, StudentForgetClockInRecordsActivity::class.java)
        activity.startActivity(intent)
    }

    /****************************通用账单*****************************/

    //第三方通用账单
    fun startThirdPartyCommonBillActivity(activity: Activity) {
        // The bill launchers send no extras, except the detail launcher below.
        val intent = Intent(activity, ThirdPartyCommonBillActivity::class.java)
        activity.startActivity(intent)
    }

    //个人通用账单
    fun startPersonalCommonBillActivity(activity: Activity) {
        val intent = Intent(activity, PersonalCommonBillActivity::class.java)
        activity.startActivity(intent)
    }

    //个人通用账单详情
    fun startPersonalCommonBillInfoActivity(
        activity: Activity,
        title: String?,
        content: String?,
        purpose: String?,
        scene: String?,
        status: String?
    ) {
        // apply adds five nullable strings and returns the intent. A null argument is stored as a
        // null extra under its key.
        val intent = Intent(activity, PersonalCommonBillInfoActivity::class.java).apply {
            putExtra("title", title)
            putExtra("content", content)
            putExtra("purpose", purpose)
            putExtra("scene", scene)
            putExtra("status", status)
        }
        activity.startActivity(intent)
    }

    /***************************绩效管理******************************/

    //工资统计
    fun startSalaryStatisticsActivity(context: Activity) {
        // Opens the salary statistics screen with no extras.
        val intent = Intent(context, SalaryStatisticsActivity::class.java)
        context.startActivity(intent)
    }
}
