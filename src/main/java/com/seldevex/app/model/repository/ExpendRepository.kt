/*
 * Bridges the clock-in and attendance screens to ApiService. This covers course and calendar
 * queries, student lists, one-on-one clock-in submission, file and photo uploads, and the audit
 * lists and audit actions for manual, forgotten and make-up clock-ins. Each method forwards its
 * arguments unchanged to one ApiService method and returns that Observable. No state is shared
 * between calls, and any order between them comes from the screens and the server, not from here.
 * Some methods share a form type yet hit different endpoints. For example,
 * checkStudentMakeUpMissedLesson and applyMakeUpLesson both take CheckMakeUpLessonRequestForm, so
 * one filled form can serve both calls.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.ClassAdviserCalendarBean
import com.seldevex.app.model.data.CustomerClockRecordListBean
import com.seldevex.app.model.data.CustomerRelationshipAuditForm
import com.seldevex.app.model.data.Expend1V1RecordBean
import com.seldevex.app.model.data.ExpendClassAdviserDetailBean
import com.seldevex.app.model.data.ExpendCourseBean
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.ExpendStudentListFaceBean
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.FinanceClockAuditForm
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.model.data.ImpeachAuditRecodeBean
import com.seldevex.app.model.data.ImpeachRemarkTypeBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonCheckBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.model.data.Teach1v1ClockDetailBean
import com.seldevex.app.model.data.manpower.Expend1V1ClockFaceCheckResultBean
import com.seldevex.app.model.data.record.FaceRecordingListBean
import com.seldevex.app.model.form.CheckMakeUpLessonRequestForm
import com.seldevex.app.model.form.CustomerApprovalForgetClockForm
import com.seldevex.app.model.form.CustomerApprovalLtClockFaceForm
import com.seldevex.app.model.form.CustomerClockRecordListForm
import com.seldevex.app.model.form.Expend1v1CardRecordFrom
import com.seldevex.app.model.form.Expend1v1ClockFaceCheckForm
import com.seldevex.app.model.form.FaceRecordingListForm
import com.seldevex.app.model.form.FinanceClockRecordFaceListForm
import com.seldevex.app.model.form.FinanceClockRecordListForm
import com.seldevex.app.model.form.FinanceForgetClockRecordListForm
import com.seldevex.app.model.form.ForgetClockInRequestForm
import com.seldevex.app.model.form.MakeUpLessonStudentListRequestForm
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.model.form.StudentForgetClockInRecordsListForm
import com.seldevex.app.model.form.StudentListForm
import com.seldevex.app.model.form.TeachStudentListRequestForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body

/**
 * Overloads are resolved by argument type. executeConsume accepts either a full RequestBody or
 * just a ttId string, and getSelectStudentListFace accepts either a ttId or a StudentListForm;
 * each maps to its own ApiService overload. expend1v1Clock, expend1v1ClockFace and
 * expend1v1MakeupClock all take SaveExpend1v1ClockForm and differ only in endpoint. The two upload
 * methods send different body shapes: upload1v1RecodeFile sends a raw RequestBody, while
 * forgetClockPhotoUpload sends a MultipartBody.Part. Both return ResponseResultBean<String>.
 */
class ExpendRepository(private val apiService: ApiService) {

    // 打卡
    fun getCourseListByMonth(
        beginDate: String, endDate: String
    ): Observable<BaseBean<List<ExpendCourseBean>>> =
        apiService.getCourseListByMonth(beginDate, endDate)

    /**
     * 招生 获取学生列表
     * @param ttId String 课程id
     * @return Observable<ResponseResultBean<ExpendStudentListBean>>
     */
    fun getSelectStudentList(
        ttId: String
    ): Observable<ResponseResultBean<ExpendStudentListBean>> =
        apiService.getStudentList(ttId)

    /**
     * 招生 新的获取学生列表接口
     * @param ttId String 课程id
     * @return Observable<ResponseResultBean<ExpendStudentListFaceBean>>
     */
    fun getSelectStudentListFace(
        ttId: String
    ): Observable<ResponseResultBean<ExpendStudentListFaceBean>> =
        apiService.getStudentListFace(ttId)

    /**
     * 获取学生列表
     * @param form StudentListForm 学生列表接口的请求表单
     * @return Observable<ResponseResultBean<ExpendStudentListFaceBean>> 学生列表接口返回的数据
     */
    fun getSelectStudentListFace(
        form: StudentListForm
    ): Observable<ResponseResultBean<ExpendStudentListFaceBean>> =
        apiService.getStudentListFace(form)

    /**
     * 获取班主任的日数据详情
     */
    fun getClassAdviserSelectStudentList(
        ttId: String
    ): Observable<ResponseResultBean<ExpendClassAdviserDetailBean>> =
        apiService.getClassAdviserSelectStudentList(ttId)

    /**
     * 提交刷卡记录
     * @param requestBody 请求参数
     * @return Observable<ResponseBean>
     */
    fun executeConsume(requestBody: RequestBody): Observable<ResponseBean> =
        apiService.executeConsume(requestBody)

    /**
     * 提交刷卡记录
     * @param ttId 课程id
     * @return Observable<ResponseBean>
     */
    fun executeConsume(ttId: String): Observable<ResponseBean> =
        apiService.executeConsume(ttId)

    /**
     * 获取一对一
     */
    fun get1v1Calendar(form: Expend1v1CardRecordFrom): Observable<ResponseResultBean<List<Expend1V1RecordBean>>> =
        apiService.get1v1CardRecordListByMonth(form)

    /**
     * 获取一对一学生列表
     */
    fun getTeachStudentList(@Body form: TeachStudentListRequestForm): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>> =
        apiService.getTeachStudentList(form)

    /**
     * 教学考勤一对一打卡
     */
    fun expend1v1Clock(form: SaveExpend1v1ClockForm): Observable<ResponseBean> =
        apiService.expend1v1Clock(form)

    /**
     * 教学考勤-面部识别-提交1v1打卡记录
     */
    fun expend1v1ClockFace(form: SaveExpend1v1ClockForm): Observable<ResponseBean> =
        apiService.expend1v1ClockFace(form)

    /**
     * 教学考勤-面部识别打卡-查是否需要人工审核
     */
    fun expend1v1ClockFaceCheck(form: Expend1v1ClockFaceCheckForm): Observable<ResponseResultBean<Expend1V1ClockFaceCheckResultBean>> =
        apiService.expend1v1ClockFaceCheck(form)

    /**
     * 补卡
     */
    fun expend1v1MakeupClock(form: SaveExpend1v1ClockForm): Observable<ResponseBean> =
        apiService.expend1v1MakeupClock(form)

    /**
     * 删除一对一上传的文件
     */
    fun delete1v1RecodeFile(fileId: String): Observable<ResponseBean> =
        apiService.delete1v1RecodeFile(fileId)

    /**
     * 上传一对一上课的录音文件
     */
    fun upload1v1RecodeFile(file: RequestBody): Observable<ResponseResultBean<String>> =
        apiService.upload1v1RecodeFile(file)

    /**
     * 获取一对一上课的信息
     */
    fun get1v1ClockDetail(orId: String): Observable<ResponseResultBean<Teach1v1ClockDetailBean>> =
        apiService.get1v1ClockDetail(orId)

    /**
     * 获取退费举报列表
     */
    fun getManageAuditRecordList(form: CustomerClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<CustomerClockRecordListBean>>> =
        apiService.getManageAuditRecordList(form)

    /**
     * 客管审核学管申请的打卡申请
     */
    fun auditClockRecord(form: CustomerRelationshipAuditForm): Observable<ResponseBean> =
        apiService.auditClockRecord(form)

    /**
     * 查询举报审核记录
     */
    fun getAuditRecode(orId: String): Observable<ResponseResultBean<ImpeachAuditRecodeBean>> = apiService.getAuditRecode(orId)

    /**
     * 查询学管 申请人工打卡 - 补卡原因列表
     */
    fun getImpeachRemarkTypeList(): Observable<ResponseResultBean<List<ImpeachRemarkTypeBean>>> =
        apiService.getImpeachRemarkTypeList()

    /**
     * 财务打卡申请记录
     */
    fun getFinanceAuditRecordList(form: FinanceClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<FinanceClockRecordListBean>>> =
        apiService.getFinanceAuditRecordList(form)

    /**
     * 获取人工打卡审批
     *
     * （补卡审批列表）
     */
    fun getApprovalLtClockFaceList(form: FinanceClockRecordFaceListForm): Observable<ResponseResultBean<RecodePageResponseBean<ApprovalItClockFaceListBean>>> =
        apiService.getApprovalLtClockFaceList(form)

    /**
     * 获取待财务审批的人工打卡记录
     *
     * （财务审核忘打卡申请列表）
     */
    fun getApprovalForgetClockInList(form: FinanceForgetClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentForgetClockInRecordsBean>>> =
        apiService.getApprovalForgetClockInList(form)

    /**
     * 审核学管申请的关于财务的打卡申请
     */
    fun auditClockFinanceRecord(form: FinanceClockAuditForm): Observable<ResponseBean> =
        apiService.auditClockFinanceRecord(form)

    /**
     * （财务审核学管提交的补打卡记录）
     *
     * 来自补卡审批列表（getApprovalLtClockFaceList）
     */
    fun ltClockFaceRecord(form: CustomerApprovalLtClockFaceForm): Observable<ResponseBean> =
        apiService.ltClockFaceRecord(form)

    /**
     * （财务）审核学管忘打卡的申请记录
     * 来自（getApprovalForgetClockInList）
     */
    fun forgetClockRecord(form: CustomerApprovalForgetClockForm): Observable<ResponseBean> =
        apiService.forgetClockRecord(form)

    /**
     * 查看审核中的照片
     *
     * @param approvalId 打卡审批id
     */
    fun getApprovalNowPhoto(approvalId: String): Observable<ResponseResultBean<FacePhotoResponseBean>> =
        apiService.getApprovalNowPhoto(approvalId)

    /**
     * 班主任日历
     */
    fun getClassAdviserCalendar(
        beginDate: String, endDate: String
    ): Observable<ResponseResultBean<List<ClassAdviserCalendarBean>>> =
        apiService.getClassAdviserCalendar(beginDate, endDate)

    /**
     * 获取补课请假学生列表
     */
    fun getMakeUpLessonStudentList(
        form: MakeUpLessonStudentListRequestForm
    ): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>> =
        apiService.getMakeUpLessonStudentList(form)

    /**
     * 查询需要补课的课程
     */
    fun checkStudentMakeUpMissedLesson(form: CheckMakeUpLessonRequestForm): Observable<ResponseResultBean<StudentMakeUpMissedLessonCheckBean>> =
        apiService.checkStudentMakeUpMissedLesson(form)

    /**
     * 提交补课表单
     */
    fun applyMakeUpLesson(form: CheckMakeUpLessonRequestForm): Observable<ResponseBean> =
        apiService.applyMakeUpLesson(form)

    /**
     * 提交忘打卡补卡表单
     */
    fun applyForgetClockIn(form: ForgetClockInRequestForm): Observable<ResponseBean> =
        apiService.applyForgetClockIn(form)

    /**
     * 忘打卡补卡上传截图
     */
    fun forgetClockPhotoUpload(file: MultipartBody.Part): Observable<ResponseResultBean<String>> =
        apiService.forgetClockPhotoUpload(file)

    /**
     * 请求补课记录
     */
    fun requestMakeUpMissedLessonRecords(
        form: StudentForgetClockInRecordsListForm
    ): Observable<ResponseResultBean<RecodePageResponseBean<StudentMakeUpMissedLessonRecordsBean>>> =
        apiService.requestMakeUpMissedLessonRecords(form)

    /**
     * 请求忘打卡补卡记录
     */
    fun requestForgetClockInRecords(
        form: StudentForgetClockInRecordsListForm
    ): Observable<ResponseResultBean<RecodePageResponseBean<StudentForgetClockInRecordsBean>>> =
        apiService.requestForgetClockInRecords(form)

    /**
     * 学生请假查询
     */
    fun requestTeacherStudentLtClock(
        form: FaceRecordingListForm
    ): Observable<ResponseResultBean<RecodePageResponseBean<FaceRecordingListBean>>> =
        apiService.requestTeacherStudentLtClock(form)

}
