/*
 * Declares the backend calls for Retrofit. Retrofit turns each method into an HTTP request that is
 * sent when the returned RxJava Observable is subscribed. The one Call-returning download is sent
 * when the Call is executed or enqueued. Replies use a few envelope types: BaseBean and
 * ResponseResultBean carry a type argument for the payload, ResponseBean has none, and paged lists
 * sit inside RecodePageResponseBean. The paths have no leading slash, so they resolve beneath the
 * base URL's path, which Retrofit requires to end in a slash. @JvmSuppressWildcards stops Kotlin
 * from compiling List and Map parameters to Java wildcard types, which Retrofit rejects.
 */
package com.seldevex.app.model.remote.api

import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.AcademicMaterialsDetailBean
import com.seldevex.app.model.data.AcademicMaterialsInitDataBean
import com.seldevex.app.model.data.AcademicMaterialsRecordBean
import com.seldevex.app.model.data.AllProvinceBean
import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.CheckDirectorLtClockStatusBean
import com.seldevex.app.model.data.ClassAdviserCalendarBean
import com.seldevex.app.model.data.ClassSectionDetailBean
import com.seldevex.app.model.data.CourseExpendBean
import com.seldevex.app.model.data.CourseExpendParamBean
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.model.data.CustomerClockRecordListBean
import com.seldevex.app.model.data.CustomerRelationshipAuditForm
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.ExcuteExpendResultBean
import com.seldevex.app.model.data.Expend1V1RecordBean
import com.seldevex.app.model.data.ExpendClassAdviserDetailBean
import com.seldevex.app.model.data.ExpendCourseBean
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.ExpendStudentListFaceBean
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.FinanceClockAuditForm
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.ImpeachAuditRecodeBean
import com.seldevex.app.model.data.ImpeachRemarkTypeBean
import com.seldevex.app.model.data.LatestAgreementVersionBean
import com.seldevex.app.model.data.ManageStudentArchiveSyllabusBean
import com.seldevex.app.model.data.MyClassBean
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.PerformanceConfirmBean
import com.seldevex.app.model.data.PerformanceRecordBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseLocationBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.SetQrConditionInitBean
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.model.data.StudentClassCountBean
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonCheckBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.model.data.StudentOrderDetailBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.data.StudentSetConditionSchoolAreaBean
import com.seldevex.app.model.data.StudentSetConditionSchoolListBean
import com.seldevex.app.model.data.StudentSetConditionSchoolNatureBean
import com.seldevex.app.model.data.StudentSetConditionStudentStatusBean
import com.seldevex.app.model.data.StudentTeacherInfoBean
import com.seldevex.app.model.data.Teach1v1ClockDetailBean
import com.seldevex.app.model.data.TeacherDeanCourseBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.TeacherListBean
import com.seldevex.app.model.data.TeacherNameListBean
import com.seldevex.app.model.data.TeacherReNewBean
import com.seldevex.app.model.data.TeacherRetentionRateBean
import com.seldevex.app.model.data.TeacherRetentionRateStudentListBean
import com.seldevex.app.model.data.TeacherStatisticsBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.data.UserAndPrivacyAgreementBean
import com.seldevex.app.model.data.manpower.Expend1V1ClockFaceCheckResultBean
import com.seldevex.app.model.data.manpower.GraduateSchoolItemBean
import com.seldevex.app.model.data.manpower.IntendedPositionBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarTypeBean
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsBasicDictBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsGroup
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.data.record.FaceRecordingListBean
import com.seldevex.app.model.data.record.MarketSchoolGradeBean
import com.seldevex.app.model.data.record.SalaryStatisticsDetailBean
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusItemBean
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.model.data.record.Student1V1ExamineAnalysisDetailBean
import com.seldevex.app.model.data.record.Student1V1OrderExchangeMeetingItemBean
import com.seldevex.app.model.data.record.Student1V1ParentMeetingDetailBean
import com.seldevex.app.model.data.record.Student1V1ParentMeetingItemBean
import com.seldevex.app.model.data.record.Student1V1SchedulingAuditBean
import com.seldevex.app.model.data.record.Student1V1SituationRegisterItemBean
import com.seldevex.app.model.data.record.Student1V1StageTeachingPlanDetailBean
import com.seldevex.app.model.data.record.Student1V1StageTeachingPlanItemBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleDetailBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.data.record.Student1v1OrderExchangeDetailBean
import com.seldevex.app.model.data.record.Student1v1RegistrationDetailBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentArchivesScoreDbInitBean
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusItemBean
import com.seldevex.app.model.data.record.StudentClassCourseDetailBean
import com.seldevex.app.model.data.record.StudentClassCourseTimeBean
import com.seldevex.app.model.data.record.StudentClassLectureRecordDetailBean
import com.seldevex.app.model.data.record.StudentClassListenRecordItemBean
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.data.record.StudentClassParentMeetingDetailBean
import com.seldevex.app.model.data.record.StudentClassParentMeetingItemBean
import com.seldevex.app.model.data.record.StudentClassRegistrationDetailBean
import com.seldevex.app.model.data.record.StudentClassSituationRegisterItemBean
import com.seldevex.app.model.data.record.StudentExamTypeBean
import com.seldevex.app.model.data.record.StudentPapersAnalysisItemBean
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.model.data.record.StudentRecordScoreSubjectItemBean
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean
import com.seldevex.app.model.data.record.StudentRegistrationOrderDetailBean
import com.seldevex.app.model.data.record.StudentSchedule1V1CourseItemBean
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.model.data.record.StudentScoreDBDetailBean
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.model.form.Academic1V1DoubtAuditForm
import com.seldevex.app.model.form.AcademicAuditDoubtListForm
import com.seldevex.app.model.form.AcademicMaterialsAllotForm
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicMaterialsManagementForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.model.form.CheckDirectorLtClockStatusForm
import com.seldevex.app.model.form.CheckMakeUpLessonRequestForm
import com.seldevex.app.model.form.CreateCalendarForm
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
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.model.form.GraduateSchoolForm
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.form.MakeUpLessonStudentListRequestForm
import com.seldevex.app.model.form.ManageStudentArchiveListForm
import com.seldevex.app.model.form.ManpowerScheduleEventListForm
import com.seldevex.app.model.form.ProcessResultUpdateForm
import com.seldevex.app.model.form.RecruitmentProcessForm
import com.seldevex.app.model.form.SalaryStatisticsForm
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.model.form.Student1V1CourseScheduleConsultApprovalForm
import com.seldevex.app.model.form.Student1V1ExamineAnalysisApprovalForm
import com.seldevex.app.model.form.Student1V1OrderExchangeApprovalForm
import com.seldevex.app.model.form.Student1V1OrderListForm
import com.seldevex.app.model.form.Student1v1CourseConsumeList
import com.seldevex.app.model.form.Student1v1CourseScheduleStudyAnalysisForm
import com.seldevex.app.model.form.Student1v1ScheduleCourseListForm
import com.seldevex.app.model.form.Student1v1ScheduleInfoForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderDetailForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderListForm
import com.seldevex.app.model.form.StudentAttendeeListForm
import com.seldevex.app.model.form.StudentClassParentMeetingDetailForm
import com.seldevex.app.model.form.StudentClassPersonalRecordDetailForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.model.form.StudentCourseScheduleDirectorApprovalForm
import com.seldevex.app.model.form.StudentCourseScheduleManageApprovalForm
import com.seldevex.app.model.form.StudentEnrollmentConfirmForm
import com.seldevex.app.model.form.StudentForgetClockInRecordsListForm
import com.seldevex.app.model.form.StudentListForm
import com.seldevex.app.model.form.StudentRecordApprovalListForm
import com.seldevex.app.model.form.StudentRecordClassInfoForm
import com.seldevex.app.model.form.StudentRecordOrderListForm
import com.seldevex.app.model.form.StudentRecordSchoolForm
import com.seldevex.app.model.form.StudentScoreDbExamForm
import com.seldevex.app.model.form.StudentScoreDbSubjectForm
import com.seldevex.app.model.form.StudentTeacherInfoForm
import com.seldevex.app.model.form.TalentGroupListForm
import com.seldevex.app.model.form.TalentSaveForm
import com.seldevex.app.model.form.TalentsHrListForm
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.model.form.TeachStudentListRequestForm
import com.seldevex.app.model.form.TeacherRetentionRateForm
import com.seldevex.app.model.form.TeacherRetentionRateStudentListForm
import com.seldevex.app.model.form.UpdateCalendarForm
import com.seldevex.app.model.form.UpdateStudentInfoForm
import com.seldevex.app.model.form.UpdateTeacherInfoForm
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.ui.location.data.RegeocodeData
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 后台接口
 *
 * Every call is POST "api/<方法名>" (overloads share the path), except the download, which is a GET
 * of the given url. A form, map or RequestBody parameter is the body: forms and maps go out as
 * JSON, a RequestBody as it is (the uploads that take a RequestBody send the whole multipart body
 * built by the caller). A plain String parameter is a query parameter named like the parameter.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * create goes through Api.initRetrofit and Retrofit.create on every call, so each call returns
     * a new proxy. AppContext.context is read when create runs, not when ApiService loads.
     */
    companion object {
        /**
         * 单独创建一个接口实例，地址与请求头同 [Api]
         */
        fun create(): ApiService =
            Api.initRetrofit(Api.DOMAIN_NAME, AppContext.context).create(ApiService::class.java)
    }

    //<editor-fold desc="学管1v1质疑">
    @POST("api/requestAcademicAuditDoubtRecodeList")
    fun requestAcademicAuditDoubtRecodeList(@Body form: AcademicAuditDoubtListForm): Observable<ResponseResultBean<RecodePageResponseBean<Academic1v1AuditRecordListBean>>>

    /**
     * Paged like the doubt list above, but its rows are CardTeachStudentBean, the same row type
     * that getTeachStudentList and getMakeUpLessonStudentList return.
     */
    @POST("api/requestAcademicStudentOrderList")
    fun requestAcademicStudentOrderList(@Body form: Student1V1OrderListForm): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>>

    /**
     * The audit result is parsed only as ResponseBean, with no payload type.
     */
    @POST("api/requestAcademic1v1DoubtAudit")
    fun requestAcademic1v1DoubtAudit(@Body form: Academic1V1DoubtAuditForm): Observable<ResponseBean>

    /**
     * Returns a single CheckDirectorLtClockStatusBean rather than a page.
     */
    @POST("api/checkDirectorLtClockStatus")
    fun checkDirectorLtClockStatus(@Body form: CheckDirectorLtClockStatusForm): Observable<ResponseResultBean<CheckDirectorLtClockStatusBean>>
    //</editor-fold>

    //<editor-fold desc="教材">
    @POST("api/requestAcademicMaterialsRecodeDetail")
    fun requestAcademicMaterialsRecodeDetail(@Query("id") id: String): Observable<ResponseResultBean<List<AcademicMaterialsDetailBean>>>

    /**
     * Rows are AcademicMaterialsRecordBean inside the page wrapper.
     */
    @POST("api/requestAcademicMaterialsRecodeList")
    fun requestAcademicMaterialsRecodeList(@Body form: AcademicMaterialsManagementForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicMaterialsRecordBean>>>

    /**
     * Same form and row type as requestFinanceMaterialsList and
     * requestAcademicTransferApprovalRecodeList. Only the path tells the three apart, so one form
     * instance can serve any of them.
     */
    @POST("api/requestTeachAffairsMaterialsList")
    fun requestTeachAffairsMaterialsList(@Body form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>>

    /**
     * Parsed exactly like the list above, on a different path.
     */
    @POST("api/requestFinanceMaterialsList")
    fun requestFinanceMaterialsList(@Body form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>>

    /**
     * Third list sharing AcademicMaterialsApprovalForm and the AcademicApprovalRecordBean page.
     */
    @POST("api/requestAcademicTransferApprovalRecodeList")
    fun requestAcademicTransferApprovalRecodeList(@Body form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>>

    /**
     * Success or failure is read from ResponseBean alone.
     */
    @POST("api/requestAcademicMaterialsApplyResult")
    fun requestAcademicMaterialsApplyResult(@Body form: AcademicMaterialsAllotForm): Observable<ResponseBean>

    /**
     * First of three audits that take AcademicTransferAuditForm and reply with ResponseBean. Only
     * the path separates them.
     */
    @POST("api/requestAcademicMaterialsTransferAudit")
    fun requestAcademicMaterialsTransferAudit(@Body form: AcademicTransferAuditForm): Observable<ResponseBean>

    /**
     * Same form and reply type as the materials transfer audit.
     */
    @POST("api/requestFinanceMaterialsTransferAudit")
    fun requestFinanceMaterialsTransferAudit(@Body form: AcademicTransferAuditForm): Observable<ResponseBean>

    /**
     * Third user of AcademicTransferAuditForm.
     */
    @POST("api/requestTeachAffairsTransferAudit")
    fun requestTeachAffairsTransferAudit(@Body form: AcademicTransferAuditForm): Observable<ResponseBean>

    /**
     * Takes nothing, so the POST carries an empty body. The payload is
     * AcademicMaterialsInitDataBean.
     */
    @POST("api/requestAcademicMaterialsInitData")
    fun requestAcademicMaterialsInitData(): Observable<ResponseResultBean<AcademicMaterialsInitDataBean>>
    //</editor-fold>

    //<editor-fold desc="账号">
    @POST("api/accountLogin")
    fun accountLogin(@Body requestBody: RequestBody): Observable<BaseBean<String>>

    /**
     * Takes no arguments. Its payload is parsed as a String, like accountLogin's.
     */
    @POST("api/systemLogin")
    fun systemLogin(): Observable<BaseBean<String>>

    /**
     * phoneNum goes into the query string, URL-encoded by Retrofit, and the POST body stays empty.
     */
    @POST("api/getPhoneVerificationCode")
    fun getPhoneVerificationCode(@Query("phoneNum") phoneNum: String): Observable<BaseBean<String>>

    /**
     * Same phoneNum query key as the code request, but the payload is a list of
     * TeacherNameListBean.
     */
    @POST("api/getPartTimeTeacherListByPhoneNumber")
    fun getPartTimeTeacherListByPhoneNumber(@Query("phoneNum") phoneNum: String): Observable<BaseBean<List<TeacherNameListBean>>>

    /**
     * Payload is a String, as with accountLogin.
     */
    @POST("api/partTimeTeacherAccountLogin")
    fun partTimeTeacherAccountLogin(@Body requestBody: RequestBody): Observable<BaseBean<String>>

    /**
     * The parameter is a non-null Kotlin String, so it is always sent, even as versionNumber= when
     * empty.
     */
    @POST("api/checkUpdate")
    fun checkUpdate(@Query("versionNumber") versionNumber: String): Observable<BaseBean<UpdateBean>>

    /**
     * getHomeConfiguration returns the same HomeTabEnableBean, but inside ResponseResultBean
     * instead of BaseBean.
     */
    @POST("api/getHomeTabEnableStatus")
    fun getHomeTabEnableStatus(): Observable<BaseBean<HomeTabEnableBean>>

    /**
     * The payload's three fields are nullable Strings.
     */
    @POST("api/getUserAndPrivacyAgreement")
    fun getUserAndPrivacyAgreement(): Observable<BaseBean<UserAndPrivacyAgreementBean>>

    /**
     * Same DictBean payload as getDictList, without a code parameter.
     */
    @POST("api/getAnonymousAccessList")
    fun getAnonymousAccessList(): Observable<BaseBean<DictBean>>

    /**
     * Uses the same form type as getLatestAgreementVersion but replies only with ResponseBean.
     */
    @POST("api/saveAgreementRecord")
    fun saveAgreementRecord(@Body form: LatestAgreementVersionForm): Observable<ResponseBean>
    //</editor-fold>

    //<editor-fold desc="课消">
    @POST("api/getCourseListByMonth")
    fun getCourseListByMonth(
        @Query("beginDate") beginDate: String,
        @Query("endDate") endDate: String
    ): Observable<BaseBean<List<ExpendCourseBean>>>

    /**
     * Shares its path with the RequestBody overload of getStudentList further down. This one sends
     * ttId in the query and parses ExpendStudentListBean. Retrofit tells the overloads apart by
     * Java signature, not by path.
     */
    @POST("api/getStudentList")
    fun getStudentList(@Query("ttId") ttId: String): Observable<ResponseResultBean<ExpendStudentListBean>>

    /**
     * Query overload of getStudentListFace. Both overloads parse ExpendStudentListFaceBean.
     */
    @POST("api/getStudentListFace")
    fun getStudentListFace(@Query("ttId") ttId: String): Observable<ResponseResultBean<ExpendStudentListFaceBean>>

    /**
     * Body overload: StudentListForm goes in the body instead of ttId in the URL.
     */
    @POST("api/getStudentListFace")
    fun getStudentListFace(@Body form: StudentListForm): Observable<ResponseResultBean<ExpendStudentListFaceBean>>

    /**
     * Keyed by ttId like getStudentList, but returns ExpendClassAdviserDetailBean.
     */
    @POST("api/getClassAdviserSelectStudentList")
    fun getClassAdviserSelectStudentList(@Query("ttId") ttId: String): Observable<ResponseResultBean<ExpendClassAdviserDetailBean>>

    /**
     * Retrofit adds no content type beyond what the given body declares.
     */
    @POST("api/executeConsume")
    fun executeConsume(@Body requestBody: RequestBody): Observable<ResponseBean>

    /**
     * Overload on executeConsume's path with ttId in the query and an empty body.
     */
    @POST("api/executeConsume")
    fun executeConsume(@Query("ttId") ttId: String): Observable<ResponseBean>

    /**
     * The records come back unpaged, as a plain List of Expend1V1RecordBean.
     */
    @POST("api/get1v1CardRecordListByMonth")
    fun get1v1CardRecordListByMonth(@Body form: Expend1v1CardRecordFrom): Observable<ResponseResultBean<List<Expend1V1RecordBean>>>

    /**
     * Returns a page of CardTeachStudentBean rows filtered by TeachStudentListRequestForm.
     */
    @POST("api/getTeachStudentList")
    fun getTeachStudentList(@Body form: TeachStudentListRequestForm): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>>

    /**
     * SaveExpend1v1ClockForm is also used by expend1v1ClockFace and expend1v1MakeupClock. The
     * endpoint, not the form type, separates the three.
     */
    @POST("api/expend1v1Clock")
    fun expend1v1Clock(@Body form: SaveExpend1v1ClockForm): Observable<ResponseBean>

    /**
     * Same form and ResponseBean reply as expend1v1Clock.
     */
    @POST("api/expend1v1ClockFace")
    fun expend1v1ClockFace(@Body form: SaveExpend1v1ClockForm): Observable<ResponseBean>

    /**
     * Takes its own form and returns a typed check result, unlike the save calls around it.
     */
    @POST("api/expend1v1ClockFaceCheck")
    fun expend1v1ClockFaceCheck(@Body form: Expend1v1ClockFaceCheckForm): Observable<ResponseResultBean<Expend1V1ClockFaceCheckResultBean>>

    /**
     * Third endpoint taking SaveExpend1v1ClockForm.
     */
    @POST("api/expend1v1MakeupClock")
    fun expend1v1MakeupClock(@Body form: SaveExpend1v1ClockForm): Observable<ResponseBean>

    /**
     * An empty fileId is still sent, as fileId=.
     */
    @POST("api/delete1v1RecodeFile")
    fun delete1v1RecodeFile(@Query("fileId") fileId: String): Observable<ResponseBean>

    /**
     * The reply's payload is parsed as a String.
     */
    @POST("api/upload1v1RecodeFile")
    fun upload1v1RecodeFile(@Body file: RequestBody): Observable<ResponseResultBean<String>>

    /**
     * A single record looked up by orId in the query.
     */
    @POST("api/get1v1ClockDetail")
    fun get1v1ClockDetail(@Query("orId") orId: String): Observable<ResponseResultBean<Teach1v1ClockDetailBean>>

    /**
     * Paged CustomerClockRecordListBean rows.
     */
    @POST("api/getManageAuditRecordList")
    fun getManageAuditRecordList(@Body form: CustomerClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<CustomerClockRecordListBean>>>

    /**
     * Replies with ResponseBean only. The finance list's audit is auditClockFinanceRecord.
     */
    @POST("api/auditClockRecord")
    fun auditClockRecord(@Body form: CustomerRelationshipAuditForm): Observable<ResponseBean>

    /**
     * Same orId query key as get1v1ClockDetail, but returns ImpeachAuditRecodeBean.
     */
    @POST("api/getAuditRecode")
    fun getAuditRecode(@Query("orId") orId: String): Observable<ResponseResultBean<ImpeachAuditRecodeBean>>

    /**
     * Returns an unpaged List of ImpeachRemarkTypeBean.
     */
    @POST("api/getImpeachRemarkTypeList")
    fun getImpeachRemarkTypeList(): Observable<ResponseResultBean<List<ImpeachRemarkTypeBean>>>

    /**
     * Paged FinanceClockRecordListBean rows.
     */
    @POST("api/getFinanceAuditRecordList")
    fun getFinanceAuditRecordList(@Body form: FinanceClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<FinanceClockRecordListBean>>>

    /**
     * Paged ApprovalItClockFaceListBean rows.
     */
    @POST("api/getApprovalLtClockFaceList")
    fun getApprovalLtClockFaceList(@Body form: FinanceClockRecordFaceListForm): Observable<ResponseResultBean<RecodePageResponseBean<ApprovalItClockFaceListBean>>>

    /**
     * Rows are StudentForgetClockInRecordsBean, the same type that requestForgetClockInRecords
     * pages.
     */
    @POST("api/getApprovalForgetClockInList")
    fun getApprovalForgetClockInList(@Body form: FinanceForgetClockRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentForgetClockInRecordsBean>>>

    /**
     * Finance audit, answered with ResponseBean only.
     */
    @POST("api/auditClockFinanceRecord")
    fun auditClockFinanceRecord(@Body form: FinanceClockAuditForm): Observable<ResponseBean>

    /**
     * Takes CustomerApprovalLtClockFaceForm and replies with ResponseBean.
     */
    @POST("api/ltClockFaceRecord")
    fun ltClockFaceRecord(@Body form: CustomerApprovalLtClockFaceForm): Observable<ResponseBean>

    /**
     * Takes CustomerApprovalForgetClockForm and replies with ResponseBean.
     */
    @POST("api/forgetClockRecord")
    fun forgetClockRecord(@Body form: CustomerApprovalForgetClockForm): Observable<ResponseBean>

    /**
     * approvalId goes in the query. The payload type, FacePhotoResponseBean, is shared with
     * requestGetFacePhoto.
     */
    @POST("api/getApprovalNowPhoto")
    fun getApprovalNowPhoto(@Query("approvalId") approvalId: String): Observable<ResponseResultBean<FacePhotoResponseBean>>

    /**
     * The two query values are appended in parameter order, beginDate then endDate. The result is
     * an unpaged list.
     */
    @POST("api/getClassAdviserCalendar")
    fun getClassAdviserCalendar(
        @Query("beginDate") beginDate: String,
        @Query("endDate") endDate: String
    ): Observable<ResponseResultBean<List<ClassAdviserCalendarBean>>>

    /**
     * Another page of CardTeachStudentBean, chosen here by MakeUpLessonStudentListRequestForm.
     */
    @POST("api/getMakeUpLessonStudentList")
    fun getMakeUpLessonStudentList(@Body form: MakeUpLessonStudentListRequestForm): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>>

    /**
     * Same form type as applyMakeUpLesson, but this returns a typed check bean while apply returns
     * only ResponseBean.
     */
    @POST("api/checkStudentMakeUpMissedLesson")
    fun checkStudentMakeUpMissedLesson(@Body form: CheckMakeUpLessonRequestForm): Observable<ResponseResultBean<StudentMakeUpMissedLessonCheckBean>>

    /**
     * Takes the same CheckMakeUpLessonRequestForm as the check call above.
     */
    @POST("api/applyMakeUpLesson")
    fun applyMakeUpLesson(@Body form: CheckMakeUpLessonRequestForm): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/applyForgetClockIn")
    fun applyForgetClockIn(@Body form: ForgetClockInRequestForm): Observable<ResponseBean>

    @Multipart
    @POST("api/forgetClockPhotoUpload")
    fun forgetClockPhotoUpload(@Part file: MultipartBody.Part): Observable<ResponseResultBean<String>>

    /**
     * Shares StudentForgetClockInRecordsListForm with requestForgetClockInRecords.
     */
    @POST("api/requestMakeUpMissedLessonRecords")
    fun requestMakeUpMissedLessonRecords(@Body form: StudentForgetClockInRecordsListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentMakeUpMissedLessonRecordsBean>>>

    /**
     * Same form as the make-up records, but a different row type.
     */
    @POST("api/requestForgetClockInRecords")
    fun requestForgetClockInRecords(@Body form: StudentForgetClockInRecordsListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentForgetClockInRecordsBean>>>

    /**
     * Paged FaceRecordingListBean rows.
     */
    @POST("api/requestTeacherStudentLtClock")
    fun requestTeacherStudentLtClock(@Body form: FaceRecordingListForm): Observable<ResponseResultBean<RecodePageResponseBean<FaceRecordingListBean>>>
    //</editor-fold>

    //<editor-fold desc="文件与定位">
    @Streaming
    @GET
    fun requestDownload(@Url url: String): Call<ResponseBody>

    /**
     * location is one query value. The reply uses its own ResponseLocationBean envelope around
     * RegeocodeData.
     */
    @POST("api/handleLocation")
    fun handleLocation(@Query("location") location: String): Observable<ResponseLocationBean<RegeocodeData>>
    //</editor-fold>

    //<editor-fold desc="首页">
    @POST("api/getUserInformation")
    fun getUserInformation(): Observable<ResponseResultBean<TeacherInformationBean>>

    /**
     * Same HomeTabEnableBean as getHomeTabEnableStatus, but the two replies arrive in different
     * envelopes.
     */
    @POST("api/getHomeConfiguration")
    fun getHomeConfiguration(): Observable<ResponseResultBean<HomeTabEnableBean>>

    /**
     * The payload is a LatestAgreementVersionBean.
     */
    @POST("api/getLatestAgreementVersion")
    fun getLatestAgreementVersion(@Body form: LatestAgreementVersionForm): Observable<ResponseResultBean<LatestAgreementVersionBean>>

    /**
     * Declared as a concrete HashMap<String, String>, so the JSON object is read into a HashMap.
     */
    @POST("api/getKeywordList")
    fun getKeywordList(): Observable<ResponseResultBean<HashMap<String, String>>>
    //</editor-fold>

    //<editor-fold desc="人力">
    @POST("api/requestTalentsList")
    fun requestTalentsList(@Body form: TalentsListForm): Observable<ResponseResultBean<RecodePageResponseBean<ManpowerTalentManagementBean>>>

    /**
     * The payload's three lists are all nullable.
     */
    @POST("api/requestManpowerTalentsBasicDict")
    fun requestManpowerTalentsBasicDict(): Observable<ResponseResultBean<ManpowerTalentsBasicDictBean>>

    /**
     * Pages of ManpowerTalentsGroup, each a Parcelable holding an id and groupName.
     */
    @POST("api/requestManpowerTalentsGroupList")
    fun requestManpowerTalentsGroupList(@Body form: TalentGroupListForm): Observable<ResponseResultBean<RecodePageResponseBean<ManpowerTalentsGroup>>>

    /**
     * Paged GraduateSchoolItemBean rows.
     */
    @POST("api/requestGraduateSchoolList")
    fun requestGraduateSchoolList(@Body form: GraduateSchoolForm): Observable<ResponseResultBean<RecodePageResponseBean<GraduateSchoolItemBean>>>

    /**
     * Unpaged list of IntendedPositionBean roots, each possibly holding nested children.
     */
    @POST("api/requestPositionList")
    fun requestPositionList(): Observable<ResponseResultBean<List<IntendedPositionBean>>>

    /**
     * type is a String query. RegionCampusBean is also what requestGetEquipmentCampus returns.
     */
    @POST("api/requestRegionCampusList")
    fun requestRegionCampusList(@Query("type") type: String): Observable<ResponseResultBean<List<RegionCampusBean>>>

    /**
     * Returns an unpaged list even though it takes a form.
     */
    @POST("api/requestHrList")
    fun requestHrList(@Body form: TalentsHrListForm): Observable<ResponseResultBean<List<TalentsDictHrItemBean>>>

    /**
     * Takes no arguments and returns an unpaged list of ManpowerCalendarTypeBean.
     */
    @POST("api/requestCalenderType")
    fun requestCalenderType(): Observable<ResponseResultBean<List<ManpowerCalendarTypeBean>>>

    /**
     * Creation uses CreateCalendarForm. Edits use UpdateCalendarForm through
     * requestUpdateCalendar.
     */
    @POST("api/createCalendar")
    fun createCalendar(@Body form: CreateCalendarForm): Observable<ResponseBean>

    /**
     * TalentSaveForm is shared with requestUpdateTalent. Only the path separates save from update.
     */
    @POST("api/requestSaveTalent")
    fun requestSaveTalent(@Body form: TalentSaveForm): Observable<ResponseBean>

    /**
     * Same form as requestSaveTalent.
     */
    @POST("api/requestUpdateTalent")
    fun requestUpdateTalent(@Body form: TalentSaveForm): Observable<ResponseBean>

    /**
     * applicantId in the query, the same key that requestTalentInfo uses.
     */
    @POST("api/requestDeleteTalent")
    fun requestDeleteTalent(@Query("applicantId") applicantId: String): Observable<ResponseBean>

    /**
     * Returns ManpowerResumeRegistrationBean for one applicantId.
     */
    @POST("api/requestTalentInfo")
    fun requestTalentInfo(@Query("applicantId") applicantId: String): Observable<ResponseResultBean<ManpowerResumeRegistrationBean>>

    /**
     * Paged RecruitmentProcessBean rows.
     */
    @POST("api/requestRecruitmentProcessList")
    fun requestRecruitmentProcessList(@Body form: RecruitmentProcessForm): Observable<ResponseResultBean<RecodePageResponseBean<RecruitmentProcessBean>>>

    /**
     * The reply's payload is a String.
     */
    @POST("api/talentUploadFile")
    fun talentUploadFile(@Body file: RequestBody): Observable<ResponseResultBean<String>>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestUpdateProcessResult")
    fun requestUpdateProcessResult(@Body form: ProcessResultUpdateForm): Observable<ResponseBean>

    /**
     * Returns a String for the given applicantId.
     */
    @POST("api/requestGoldStoneResumeUrl")
    fun requestGoldStoneResumeUrl(@Query("applicantId") applicantId: String): Observable<ResponseResultBean<String>>

    /**
     * scheduleId in the query. Every field of the ManpowerCalendarBean payload is nullable with a
     * null default.
     */
    @POST("api/requestCalendarInfo")
    fun requestCalendarInfo(@Query("scheduleId") scheduleId: String): Observable<ResponseResultBean<ManpowerCalendarBean>>

    /**
     * Same scheduleId key as requestCalendarInfo.
     */
    @POST("api/requestDeleteCalendar")
    fun requestDeleteCalendar(@Query("scheduleId") scheduleId: String): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestUpdateCalendar")
    fun requestUpdateCalendar(@Body form: UpdateCalendarForm): Observable<ResponseBean>

    /**
     * The payload maps string keys to lists of ManpowerScheduleEventBean. The JSON object's member
     * names become the keys.
     */
    @POST("api/requestManpowerCalendarScheduleList")
    fun requestManpowerCalendarScheduleList(@Body form: ManpowerScheduleEventListForm): Observable<ResponseResultBean<Map<String, List<ManpowerScheduleEventBean>>>>
    //</editor-fold>

    //<editor-fold desc="我的">
    @POST("api/getTeacherInformation")
    fun getTeacherInformation(): Observable<BaseBean<TeacherInformationBean>>

    /**
     * code selects the dictionary. The payload type matches getAnonymousAccessList.
     */
    @POST("api/getDictList")
    fun getDictList(@Query("code") code: String): Observable<BaseBean<DictBean>>

    /**
     * Returns MyClassBean in the BaseBean envelope.
     */
    @POST("api/getMyClassList")
    fun getMyClassList(@Body body: RequestBody): Observable<BaseBean<MyClassBean>>

    /**
     * cosuId in the query, the same key getWaitingAttendCount takes.
     */
    @POST("api/getMyClassSection")
    fun getMyClassSection(@Query("cosuId") cosuId: String): Observable<BaseBean<MyClassSectionBean>>

    /**
     * Shares its path with the earlier ttId overload of getStudentList, but parses a page of
     * MyStudentBean.RecordsBean.
     */
    @POST("api/getStudentList")
    fun getStudentList(@Body body: RequestBody): Observable<ResponseResultBean<RecodePageResponseBean<MyStudentBean.RecordsBean>>>

    /**
     * Unpaged List of MyClassStudentBean, the type the two attendance counts below also return.
     */
    @POST("api/getWaitingAttendCount")
    fun getWaitingAttendCount(@Query("cosuId") cosuId: String): Observable<BaseBean<List<MyClassStudentBean>>>

    /**
     * ttId in the query, with the same row type as the waiting count.
     */
    @POST("api/getActualAttendanceCount")
    fun getActualAttendanceCount(@Query("ttId") ttId: String): Observable<BaseBean<List<MyClassStudentBean>>>

    /**
     * ttId in the query, again returning a MyClassStudentBean list.
     */
    @POST("api/getAbsentCountActivityCount")
    fun getAbsentCountActivityCount(@Query("ttId") ttId: String): Observable<BaseBean<List<MyClassStudentBean>>>

    /**
     * Unpaged list of ClassSectionDetailBean.
     */
    @POST("api/getClassSectionDetail")
    fun getClassSectionDetail(@Query("ttId") ttId: String): Observable<BaseBean<List<ClassSectionDetailBean>>>

    /**
     * Uses the ResponseResultBean envelope, unlike getAllProvinceData's BaseBean.
     */
    @POST("api/getCampusProvinceData")
    fun getCampusProvinceData(): Observable<ResponseResultBean<List<CampusProvinceDataBean>>>

    /**
     * Takes no arguments and returns a BaseBean list of AllProvinceBean.
     */
    @POST("api/getAllProvinceData")
    fun getAllProvinceData(): Observable<BaseBean<List<AllProvinceBean>>>

    /**
     * Takes no arguments and returns a list of StudentSetConditionSchoolAreaBean.
     */
    @POST("api/getStudentSetConditionCListAreaTree")
    fun getStudentSetConditionCListAreaTree(): Observable<BaseBean<List<StudentSetConditionSchoolAreaBean>>>

    /**
     * Takes no arguments and returns a list of StudentSetConditionSchoolNatureBean.
     */
    @POST("api/getStudentSetConditionSchoolNature")
    fun getStudentSetConditionSchoolNature(): Observable<BaseBean<List<StudentSetConditionSchoolNatureBean>>>

    /**
     * Returns a BaseBean list of StudentSetConditionSchoolListBean.
     */
    @POST("api/getStudentSetConditionMarketSchool")
    fun getStudentSetConditionMarketSchool(@Body requestBody: RequestBody): Observable<BaseBean<List<StudentSetConditionSchoolListBean>>>

    /**
     * Takes no arguments and returns a list of StudentSetConditionStudentStatusBean.
     */
    @POST("api/getStudentStatus")
    fun getStudentStatus(): Observable<BaseBean<List<StudentSetConditionStudentStatusBean>>>

    /**
     * The Map<String, String> becomes a flat JSON object with one member per entry, so an empty
     * map sends {}.
     */
    @POST("api/getCampusByDistrict")
    fun getCampusByDistrict(@Body map: Map<String, String>): Observable<BaseBean<CampusBean>>

    /**
     * The detail for one studentId arrives as a List of StudentDetailBean.
     */
    @POST("api/getStudentDetail")
    fun getStudentDetail(@Query("studentId") studentId: String): Observable<ResponseResultBean<List<StudentDetailBean>>>

    /**
     * The StudentRecordOrderListForm overload later on the same path parses a different type: a
     * page of RecordsBean inside ResponseResultBean.
     */
    @POST("api/getStudentOrderList")
    fun getStudentOrderList(@Body requestBody: RequestBody): Observable<BaseBean<StudentOrderListBean>>

    /**
     * For example, getClassQuantity("p1", "c1") posts to api/getClassQuantity?payId=p1&payCode=c1
     * with an empty body. The payload is a list of lists.
     */
    @POST("api/getClassQuantity")
    fun getClassQuantity(
        @Query("payId") payId: String,
        @Query("payCode") payCode: String
    ): Observable<BaseBean<List<List<StudentOrderDetailBean>>>>

    /**
     * Returns a single StudentClassCountBean for the stcoId.
     */
    @POST("api/getClassDetail")
    fun getClassDetail(@Query("stcoId") stcoId: String): Observable<BaseBean<StudentClassCountBean>>

    /**
     * Takes no arguments and returns SetQrConditionInitBean.
     */
    @POST("api/getQRCodeCondition")
    fun getQRCodeCondition(): Observable<BaseBean<SetQrConditionInitBean>>

    /**
     * A single-part upload like forgetClockPhotoUpload, but in the BaseBean envelope.
     */
    @Multipart
    @POST("api/upLoadImg")
    fun upLoadImg(@Part file: MultipartBody.Part): Observable<BaseBean<String>>

    /**
     * The payload is a CreateQrCodeBean.
     */
    @POST("api/createQRCode")
    fun createQRCode(@Body requestBody: RequestBody): Observable<BaseBean<CreateQrCodeBean>>

    /**
     * The payload is TeacherListBean: total, size and current plus the record list.
     */
    @POST("api/selectUrlList")
    fun selectUrlList(@Body body: RequestBody): Observable<BaseBean<TeacherListBean>>

    /**
     * The payload type is org.json JSONObject.
     */
    @POST("api/submitFeedback")
    fun submitFeedback(@Body body: RequestBody): Observable<BaseBean<JSONObject>>

    /**
     * Takes no arguments and returns TeacherDeanCourseBean in ResponseResultBean.
     */
    @POST("api/getRenewStudentCondition")
    fun getRenewStudentCondition(): Observable<ResponseResultBean<TeacherDeanCourseBean>>

    /**
     * Returns TeacherReNewBean in BaseBean.
     */
    @POST("api/selectRenewStudent")
    fun selectRenewStudent(@Body requestBody: RequestBody): Observable<BaseBean<TeacherReNewBean>>

    /**
     * Returns one TeacherRetentionRateBean, not a page.
     */
    @POST("api/requestTeacherRetentionRate")
    fun requestTeacherRetentionRate(@Body form: TeacherRetentionRateForm): Observable<ResponseResultBean<TeacherRetentionRateBean>>

    /**
     * Paged TeacherRetentionRateStudentListBean rows.
     */
    @POST("api/requestTeacherRetentionRateStudentList")
    fun requestTeacherRetentionRateStudentList(@Body form: TeacherRetentionRateStudentListForm): Observable<ResponseResultBean<RecodePageResponseBean<TeacherRetentionRateStudentListBean>>>

    /**
     * A single MultipartBody.Part, with a ResponseBean reply.
     */
    @Multipart
    @POST("api/uploadTeacherAttendance")
    fun uploadTeacherAttendance(@Part file: MultipartBody.Part): Observable<ResponseBean>

    /**
     * Student attendance goes up as a whole RequestBody rather than as a part.
     */
    @POST("api/uploadStudentAttendance")
    fun uploadStudentAttendance(@Body body: RequestBody): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestUpdateTeacherInfo")
    fun requestUpdateTeacherInfo(@Body form: UpdateTeacherInfoForm): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestUpdateStudentInfo")
    fun requestUpdateStudentInfo(@Body form: UpdateStudentInfoForm): Observable<ResponseBean>

    /**
     * GetFacePhotoForm also drives requestGetEquipmentCampus.
     */
    @POST("api/requestGetFacePhoto")
    fun requestGetFacePhoto(@Body form: GetFacePhotoForm): Observable<ResponseResultBean<FacePhotoResponseBean>>

    /**
     * Same form as requestGetFacePhoto, but the payload is a list of RegionCampusBean.
     */
    @POST("api/requestGetEquipmentCampus")
    fun requestGetEquipmentCampus(@Body form: GetFacePhotoForm): Observable<ResponseResultBean<List<RegionCampusBean>>>
    //</editor-fold>

    //<editor-fold desc="业绩与统计">
    @POST("api/getPerformanceRecord")
    fun getPerformanceRecord(
        @Query("date") date: String,
        @Query("classType") classType: String
    ): Observable<BaseBean<PerformanceRecordBean>>

    /**
     * Three query values in parameter order. classType is a String, so an Int code must be
     * converted. For example, ClassTypeEnum.V_CLASS.typeCode 1 is sent as classType=1.
     */
    @POST("api/getPerformanceConfirm")
    fun getPerformanceConfirm(
        @Query("date") date: String,
        @Query("classType") classType: String,
        @Query("hoursFlag") hoursFlag: String
    ): Observable<BaseBean<PerformanceConfirmBean>>

    /**
     * Returns ExcuteExpendResultBean for the given queryMonth.
     */
    @POST("api/executeConfirm")
    fun executeConfirm(@Query("queryMonth") queryMonth: String): Observable<ResponseResultBean<ExcuteExpendResultBean>>

    /**
     * Returns one SalaryStatisticsDetailBean.
     */
    @POST("api/requestTeacherSalary")
    fun requestTeacherSalary(@Body form: SalaryStatisticsForm): Observable<ResponseResultBean<SalaryStatisticsDetailBean>>

    /**
     * Same StatisticsConditionBean payload as comparisonStatisticsCondition.
     */
    @POST("api/getStatisticsCondition")
    fun getStatisticsCondition(@Body requestBody: RequestBody): Observable<BaseBean<StatisticsConditionBean>>

    /**
     * Same payload type as getStatisticsCondition, on a different path.
     */
    @POST("api/comparisonStatisticsCondition")
    fun comparisonStatisticsCondition(@Body requestBody: RequestBody): Observable<BaseBean<StatisticsConditionBean>>

    /**
     * The payload is TeacherStatisticsBean, with its income block and two chart groups.
     */
    @POST("api/selectTeacherStatistics")
    fun selectTeacherStatistics(@Body requestBody: RequestBody): Observable<BaseBean<TeacherStatisticsBean>>

    /**
     * Returns CourseExpendParamBean.
     */
    @POST("api/getCourseExpendParam")
    fun getCourseExpendParam(@Body body: RequestBody): Observable<BaseBean<CourseExpendParamBean>>

    /**
     * Returns CourseExpendBean.
     */
    @POST("api/getCourseExpendList")
    fun getCourseExpendList(@Body body: RequestBody): Observable<BaseBean<CourseExpendBean>>
    //</editor-fold>

    //<editor-fold desc="学生档案编辑">
    @POST("api/requestMarketSchoolList")
    fun requestMarketSchoolList(@Body form: StudentRecordSchoolForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordSchoolItemBean>>>

    /**
     * Unpaged list of MarketSchoolGradeBean for the schId.
     */
    @POST("api/requestMarketSchoolGradeList")
    fun requestMarketSchoolGradeList(@Query("schId") schId: String): Observable<ResponseResultBean<List<MarketSchoolGradeBean>>>

    /**
     * Takes no arguments and returns StudentExamTypeBean.
     */
    @POST("api/requestStudentExamData")
    fun requestStudentExamData(): Observable<ResponseResultBean<StudentExamTypeBean>>

    @POST("api/requestStudent1V1InformationAddition")
    fun requestStudent1V1InformationAddition(@Body form: Map<String, Any>): Observable<ResponseResultBean<String>>

    /**
     * Modify counterpart with the same map type and String payload.
     */
    @POST("api/requestStudent1V1InformationModify")
    fun requestStudent1V1InformationModify(@Body form: Map<String, Any>): Observable<ResponseResultBean<String>>

    /**
     * Class-side addition with the same untyped map body.
     */
    @POST("api/requestStudentClassInformationAddition")
    fun requestStudentClassInformationAddition(@Body form: Map<String, Any>): Observable<ResponseResultBean<String>>

    /**
     * Class-side modify, also returning a String payload.
     */
    @POST("api/requestStudentClassInformationModify")
    fun requestStudentClassInformationModify(@Body form: Map<String, Any>): Observable<ResponseResultBean<String>>

    /**
     * The signature path comes back as a String for the id.
     */
    @POST("api/requestStudent1V1ParentSignaturePath")
    fun requestStudent1V1ParentSignaturePath(@Query("id") id: String): Observable<ResponseResultBean<String>>

    /**
     * Class counterpart of the 1v1 signature path call.
     */
    @POST("api/requestStudentClassParentSignaturePath")
    fun requestStudentClassParentSignaturePath(@Query("id") id: String): Observable<ResponseResultBean<String>>

    /**
     * phone in the query, with no payload type.
     */
    @POST("api/requestStudentInformationSendMessage")
    fun requestStudentInformationSendMessage(@Query("phone") phone: String): Observable<ResponseBean>

    /**
     * Two query values, phone then phoneMessage, in that order in the URL. The result is a
     * Boolean.
     */
    @POST("api/requestStudentInformationCheckMessage")
    fun requestStudentInformationCheckMessage(
        @Query("phone") phone: String,
        @Query("phoneMessage") phoneMessage: String
    ): Observable<ResponseResultBean<Boolean>>

    /**
     * Unpaged list of StudentAttachNewOrderBean.
     */
    @POST("api/requestStudentInformationOrderList")
    fun requestStudentInformationOrderList(@Query("studentId") studentId: String): Observable<ResponseResultBean<List<StudentAttachNewOrderBean>>>

    /**
     * Keyed by acsidcId, with the same row type as the order list above.
     */
    @POST("api/requestStudentInformationAttachOrderList")
    fun requestStudentInformationAttachOrderList(@Query("acsidcId") acsidcId: String): Observable<ResponseResultBean<List<StudentAttachNewOrderBean>>>

    /**
     * Returns a list of StudentRegistrationOrderDetailBean for the payId.
     */
    @POST("api/requestStudentInformationOrderDetail")
    fun requestStudentInformationOrderDetail(@Query("payId") payId: String): Observable<ResponseResultBean<List<StudentRegistrationOrderDetailBean>>>

    /**
     * Unpaged list of Student1V1SchedulingAuditBean.
     */
    @POST("api/requestStudent1V1SchedulingAuditList")
    fun requestStudent1V1SchedulingAuditList(@Query("id") id: String): Observable<ResponseResultBean<List<Student1V1SchedulingAuditBean>>>

    /**
     * Paged Student1v1CourseScheduleOrderBean rows.
     */
    @POST("api/requestStudent1v1SchedulingOrderList")
    fun requestStudent1v1SchedulingOrderList(@Body form: Student1v1SchedulingOrderListForm): Observable<ResponseResultBean<RecodePageResponseBean<Student1v1CourseScheduleOrderBean>>>

    /**
     * Even the detail comes paged, inside RecodePageResponseBean.
     */
    @POST("api/requestStudent1v1SchedulingOrderDetail")
    fun requestStudent1v1SchedulingOrderDetail(@Body form: Student1v1SchedulingOrderDetailForm): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1CourseScheduleOrderDetailBean>>>

    /**
     * Paged StudentRecordSituationItemBean rows.
     */
    @POST("api/requestStudent1v1StudyAnalysisList")
    fun requestStudent1v1StudyAnalysisList(@Body form: Student1v1CourseScheduleStudyAnalysisForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordSituationItemBean>>>

    /**
     * Map body with a ResponseBean reply, unlike the information addition, which returns a String.
     */
    @POST("api/requestStudent1V1CourseScheduleAddition")
    fun requestStudent1V1CourseScheduleAddition(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify counterpart of the course-schedule addition.
     */
    @POST("api/requestStudent1V1CourseScheduleModify")
    fun requestStudent1V1CourseScheduleModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Values held as Any in the map are written according to their runtime types.
     */
    @POST("api/requestStudent1V1OrderExchangeAddition")
    fun requestStudent1V1OrderExchangeAddition(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify counterpart of the order-exchange addition.
     */
    @POST("api/requestStudent1V1OrderExchangeModify")
    fun requestStudent1V1OrderExchangeModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestStudentScoreDatabaseAddition")
    fun requestStudentScoreDatabaseAddition(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify counterpart of the score-database addition.
     */
    @POST("api/requestStudentScoreDatabaseModify")
    fun requestStudentScoreDatabaseModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * No modify call is declared for the 1v1 parent meeting.
     */
    @POST("api/requestStudent1V1ParentMeetingSave")
    fun requestStudent1V1ParentMeetingSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Likewise, no modify call is declared for the class parent meeting.
     */
    @POST("api/requestStudentClassParentMeetingSave")
    fun requestStudentClassParentMeetingSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * DraftSave and Modify below take the same Map<String, Any> parameter type.
     */
    @POST("api/requestStudent1V1ArchiveSyllabusSave")
    fun requestStudent1V1ArchiveSyllabusSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Draft save, on its own path.
     */
    @POST("api/requestStudent1V1ArchiveSyllabusDraftSave")
    fun requestStudent1V1ArchiveSyllabusDraftSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify for the 1v1 syllabus.
     */
    @POST("api/requestStudent1V1ArchiveSyllabusModify")
    fun requestStudent1V1ArchiveSyllabusModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Class-side syllabus save.
     */
    @POST("api/requestStudentClassArchiveSyllabusSave")
    fun requestStudentClassArchiveSyllabusSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Class-side syllabus modify.
     */
    @POST("api/requestStudentClassArchiveSyllabusModify")
    fun requestStudentClassArchiveSyllabusModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Save for the teaching plan.
     */
    @POST("api/requestStudent1V1TeachingPlanSave")
    fun requestStudent1V1TeachingPlanSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify for the teaching plan.
     */
    @POST("api/requestStudent1V1TeachingPlanModify")
    fun requestStudent1V1TeachingPlanModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Save for the class lecture.
     */
    @POST("api/requestStudentClassLectureSave")
    fun requestStudentClassLectureSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify for the class lecture.
     */
    @POST("api/requestStudentClassLectureModify")
    fun requestStudentClassLectureModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Save for the exam analysis.
     */
    @POST("api/requestStudent1V1ExamineAnalysisSave")
    fun requestStudent1V1ExamineAnalysisSave(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Modify for the exam analysis.
     */
    @POST("api/requestStudent1V1ExamineAnalysisModify")
    fun requestStudent1V1ExamineAnalysisModify(@Body form: Map<String, Any>): Observable<ResponseBean>

    /**
     * Paged StudentTeacherInfoBean rows.
     */
    @POST("api/requestSystemUserList")
    fun requestSystemUserList(@Body form: StudentTeacherInfoForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentTeacherInfoBean>>>

    /**
     * Paged StudentAttendeeItemBean rows.
     */
    @POST("api/requestAttendeeList")
    fun requestAttendeeList(@Body form: StudentAttendeeListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentAttendeeItemBean>>>

    /**
     * Paged StudentScheduleFormItemBean rows.
     */
    @POST("api/requestSchedule1v1CourseList")
    fun requestSchedule1v1CourseList(@Body form: Student1v1ScheduleCourseListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentScheduleFormItemBean>>>

    /**
     * The form is shared with the punch list. Both page StudentArchiveSyllabusUnitBean.
     */
    @POST("api/requestStudent1v1CourseConsumeList")
    fun requestStudent1v1CourseConsumeList(@Body form: Student1v1CourseConsumeList): Observable<ResponseResultBean<RecodePageResponseBean<StudentArchiveSyllabusUnitBean>>>

    /**
     * Same form and row type as the consume list.
     */
    @POST("api/requestStudent1v1CoursePunchList")
    fun requestStudent1v1CoursePunchList(@Body form: Student1v1CourseConsumeList): Observable<ResponseResultBean<RecodePageResponseBean<StudentArchiveSyllabusUnitBean>>>

    /**
     * The payload is a StudentArchiveAnnexFileBean rather than a bare String.
     */
    @POST("api/upload1v1ArchiveRecodeFile")
    fun upload1v1ArchiveRecodeFile(@Body file: RequestBody): Observable<ResponseResultBean<StudentArchiveAnnexFileBean>>

    /**
     * The payload is a String, unlike the archive file upload above.
     */
    @POST("api/upload1v1ExamAnalysisRecodeFile")
    fun upload1v1ExamAnalysisRecodeFile(@Body file: RequestBody): Observable<ResponseResultBean<String>>

    /**
     * Returns Student1v1CourseScheduleDetailBean, the type request1v1SchedulingDetail also returns
     * by id.
     */
    @POST("api/requestStudent1V1Information")
    fun requestStudent1V1Information(@Body form: Student1v1ScheduleInfoForm): Observable<ResponseResultBean<Student1v1CourseScheduleDetailBean>>

    /**
     * StudentClassRecordListForm is shared by this and the next two class lists.
     */
    @POST("api/requestClassCourseTimeList")
    fun requestClassCourseTimeList(@Body form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassCourseTimeBean>>>

    /**
     * Rows are StudentClassParentMeetMemberItemBean, a type the syllabus student list also uses.
     */
    @POST("api/requestClassParentMeetingStudentList")
    fun requestClassParentMeetingStudentList(@Body form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>>

    /**
     * Same form and row type as the parent-meeting student list.
     */
    @POST("api/requestClassArchiveSyllabusStudentList")
    fun requestClassArchiveSyllabusStudentList(@Body form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>>

    /**
     * The recognition result comes back as a String.
     */
    @POST("api/requestFormulaRecognition")
    fun requestFormulaRecognition(@Body form: RequestBody): Observable<ResponseResultBean<String>>
    //</editor-fold>

    //<editor-fold desc="学生档案">
    @POST("api/requestStudentArchivesInitData")
    fun requestStudentArchivesInitData(): Observable<ResponseResultBean<StudentArchivesInitBean>>

    /**
     * Takes no arguments and returns StudentArchivesScoreDbInitBean.
     */
    @POST("api/requestStudentScoreDbInitData")
    fun requestStudentScoreDbInitData(): Observable<ResponseResultBean<StudentArchivesScoreDbInitBean>>

    /**
     * Returns a Boolean for the cosuId.
     */
    @POST("api/requestClassParentMeetingCreateState")
    fun requestClassParentMeetingCreateState(@Query("cosuId") cosuId: String): Observable<ResponseResultBean<Boolean>>

    /**
     * Map overload of requestStudentScoreExamList. Both overloads parse the same page type.
     */
    @POST("api/requestStudentScoreExamList")
    fun requestStudentScoreExamList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordScoreExamItemBean>>>

    /**
     * Typed-form overload on the same path.
     */
    @POST("api/requestStudentScoreExamList")
    fun requestStudentScoreExamList(@Body form: StudentScoreDbExamForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordScoreExamItemBean>>>

    /**
     * Form overload of getStudentOrderList. It returns pages of StudentOrderListBean.RecordsBean
     * inside ResponseResultBean.
     */
    @POST("api/getStudentOrderList")
    fun getStudentOrderList(@Body form: StudentRecordOrderListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentOrderListBean.RecordsBean>>>

    /**
     * Paged StudentClassCourseDetailBean rows.
     */
    @POST("api/requestStudentClassDetailInformation")
    fun requestStudentClassDetailInformation(@Body form: StudentRecordClassInfoForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassCourseDetailBean>>>

    /**
     * Paged StudentClassSituationRegisterItemBean rows.
     */
    @POST("api/requestStudentClassInformationList")
    fun requestStudentClassInformationList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassSituationRegisterItemBean>>>

    /**
     * Personal variant. It uses the same item type as requestStudentClassParentsMeetingList.
     */
    @POST("api/requestStudentPersonalClassParentsMeetingList")
    fun requestStudentPersonalClassParentsMeetingList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetingItemBean>>>

    /**
     * Personal variant. It uses the same item type as requestStudentClassArchiveSyllabusList.
     */
    @POST("api/requestStudentPersonalClassArchiveSyllabusList")
    fun requestStudentPersonalClassArchiveSyllabusList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassArchiveSyllabusItemBean>>>

    /**
     * Personal variant. It uses the same item type as requestStudentClassListenRecordList.
     */
    @POST("api/requestStudentPersonalClassListenRecordList")
    fun requestStudentPersonalClassListenRecordList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassListenRecordItemBean>>>

    /**
     * Class-wide parent meetings, with StudentClassParentMeetingItemBean rows.
     */
    @POST("api/requestStudentClassParentsMeetingList")
    fun requestStudentClassParentsMeetingList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetingItemBean>>>

    /**
     * Class-wide syllabus rows. The manage-side list returns them too.
     */
    @POST("api/requestStudentClassArchiveSyllabusList")
    fun requestStudentClassArchiveSyllabusList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassArchiveSyllabusItemBean>>>

    /**
     * Class-wide listen records.
     */
    @POST("api/requestStudentClassListenRecordList")
    fun requestStudentClassListenRecordList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassListenRecordItemBean>>>

    /**
     * Paged Student1V1SituationRegisterItemBean rows.
     */
    @POST("api/requestStudent1V1InformationList")
    fun requestStudent1V1InformationList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1SituationRegisterItemBean>>>

    /**
     * Paged Student1V1ParentMeetingItemBean rows.
     */
    @POST("api/requestStudent1v1ParentsMeetingList")
    fun requestStudent1v1ParentsMeetingList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1ParentMeetingItemBean>>>

    /**
     * The item type is shared with requestManageStudent1v1ArchiveSyllabusList.
     */
    @POST("api/requestStudent1v1ArchiveSyllabusList")
    fun requestStudent1v1ArchiveSyllabusList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1ArchiveSyllabusItemBean>>>

    /**
     * Paged StudentSchedule1V1CourseItemBean rows.
     */
    @POST("api/requestStudent1v1CourseSchedulingList")
    fun requestStudent1v1CourseSchedulingList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentSchedule1V1CourseItemBean>>>

    /**
     * Paged Student1V1OrderExchangeMeetingItemBean rows.
     */
    @POST("api/requestStudent1v1ExchangeMeetingList")
    fun requestStudent1v1ExchangeMeetingList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1OrderExchangeMeetingItemBean>>>

    /**
     * Paged Student1V1StageTeachingPlanItemBean rows.
     */
    @POST("api/requestStudent1v1StageTeachingPlanList")
    fun requestStudent1v1StageTeachingPlanList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1StageTeachingPlanItemBean>>>

    /**
     * Paged StudentPapersAnalysisItemBean rows.
     */
    @POST("api/requestStudent1v1ExamineAnalysisList")
    fun requestStudent1v1ExamineAnalysisList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentPapersAnalysisItemBean>>>

    /**
     * Returns StudentClassRegistrationDetailBean for the id.
     */
    @POST("api/getStudentClassInformationDetail")
    fun getStudentClassInformationDetail(@Query("id") id: String): Observable<ResponseResultBean<StudentClassRegistrationDetailBean>>

    /**
     * The detail is chosen by a form, not by an id query.
     */
    @POST("api/requestStudentClassParentsMeetingDetail")
    fun requestStudentClassParentsMeetingDetail(@Body form: StudentClassParentMeetingDetailForm): Observable<ResponseResultBean<StudentClassParentMeetingDetailBean>>

    /**
     * Same payload type as requestClassArchiveSyllabusDetail, but selected by a form.
     */
    @POST("api/requestClassStudentPersonalArchiveSyllabusDetail")
    fun requestClassStudentPersonalArchiveSyllabusDetail(@Body form: StudentClassPersonalRecordDetailForm): Observable<ResponseResultBean<StudentClassArchiveSyllabusDetailBean>>

    /**
     * Returns StudentClassLectureRecordDetailBean for the id.
     */
    @POST("api/requestClassLectureRecordDetail")
    fun requestClassLectureRecordDetail(@Query("id") id: String): Observable<ResponseResultBean<StudentClassLectureRecordDetailBean>>

    /**
     * The id-based counterpart of the personal syllabus detail.
     */
    @POST("api/requestClassArchiveSyllabusDetail")
    fun requestClassArchiveSyllabusDetail(@Query("id") id: String): Observable<ResponseResultBean<StudentClassArchiveSyllabusDetailBean>>

    /**
     * Returns Student1v1RegistrationDetailBean for the id.
     */
    @POST("api/request1v1RegistrationDetail")
    fun request1v1RegistrationDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1v1RegistrationDetailBean>>

    /**
     * Returns Student1V1ParentMeetingDetailBean for the id.
     */
    @POST("api/request1v1ParentsMeetingDetail")
    fun request1v1ParentsMeetingDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1V1ParentMeetingDetailBean>>

    /**
     * Returns Student1V1ArchiveSyllabusDetailBean for the id.
     */
    @POST("api/request1v1ArchiveSyllabusDetail")
    fun request1v1ArchiveSyllabusDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1V1ArchiveSyllabusDetailBean>>

    /**
     * Same payload type as requestStudent1V1Information.
     */
    @POST("api/request1v1SchedulingDetail")
    fun request1v1SchedulingDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1v1CourseScheduleDetailBean>>

    /**
     * Returns Student1v1OrderExchangeDetailBean for the id.
     */
    @POST("api/request1v1ExchangeMeetingDetail")
    fun request1v1ExchangeMeetingDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1v1OrderExchangeDetailBean>>

    /**
     * Returns Student1V1StageTeachingPlanDetailBean for the id.
     */
    @POST("api/request1v1StageTeachingPlanDetail")
    fun request1v1StageTeachingPlanDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1V1StageTeachingPlanDetailBean>>

    /**
     * Returns Student1V1ExamineAnalysisDetailBean for the id.
     */
    @POST("api/request1v1ExamineAnalysisDetail")
    fun request1v1ExamineAnalysisDetail(@Query("id") id: String): Observable<ResponseResultBean<Student1V1ExamineAnalysisDetailBean>>

    /**
     * Returns a single StudentScoreDbItemBean for the studentId.
     */
    @POST("api/getStudentScoreDatabase")
    fun getStudentScoreDatabase(@Query("studentId") studentId: String): Observable<ResponseResultBean<StudentScoreDbItemBean>>

    /**
     * Paged StudentRecordScoreSubjectItemBean rows.
     */
    @POST("api/requestStudentScoreSubjectList")
    fun requestStudentScoreSubjectList(@Body form: StudentScoreDbSubjectForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordScoreSubjectItemBean>>>

    /**
     * Returns StudentScoreDBDetailBean for the id.
     */
    @POST("api/requestStudentDatabaseDetail")
    fun requestStudentDatabaseDetail(@Query("id") id: String): Observable<ResponseResultBean<StudentScoreDBDetailBean>>

    /**
     * Paged StudentRecordApprovalItemBean rows.
     */
    @POST("api/requestStudentRecordApprovalList")
    fun requestStudentRecordApprovalList(@Body form: StudentRecordApprovalListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordApprovalItemBean>>>

    /**
     * First of three course-scheduling approvals. Each takes its own form type.
     */
    @POST("api/request1V1StudentCourseSchedulingConsultApproval")
    fun request1V1StudentCourseSchedulingConsultApproval(@Body form: Student1V1CourseScheduleConsultApprovalForm): Observable<ResponseBean>

    /**
     * Manager approval, using StudentCourseScheduleManageApprovalForm.
     */
    @POST("api/requestStudent1V1CourseSchedulingManagerApproval")
    fun requestStudent1V1CourseSchedulingManagerApproval(@Body form: StudentCourseScheduleManageApprovalForm): Observable<ResponseBean>

    /**
     * Director approval, using StudentCourseScheduleDirectorApprovalForm.
     */
    @POST("api/requestStudent1V1CourseSchedulingDirectorApproval")
    fun requestStudent1V1CourseSchedulingDirectorApproval(@Body form: StudentCourseScheduleDirectorApprovalForm): Observable<ResponseBean>

    /**
     * StudentEnrollmentConfirmForm is shared by this and the next two approvals. The path alone
     * separates them.
     */
    @POST("api/requestStudentClassRegistrationConsultApproval")
    fun requestStudentClassRegistrationConsultApproval(@Body form: StudentEnrollmentConfirmForm): Observable<ResponseBean>

    /**
     * Same form as the consult approval.
     */
    @POST("api/requestStudentClassRegistrationTeacherApproval")
    fun requestStudentClassRegistrationTeacherApproval(@Body form: StudentEnrollmentConfirmForm): Observable<ResponseBean>

    /**
     * Third user of StudentEnrollmentConfirmForm.
     */
    @POST("api/requestStudentClassRegistrationAdviserApproval")
    fun requestStudentClassRegistrationAdviserApproval(@Body form: StudentEnrollmentConfirmForm): Observable<ResponseBean>

    /**
     * Replies with ResponseBean only.
     */
    @POST("api/requestStudent1V1OrderExchangeApproval")
    fun requestStudent1V1OrderExchangeApproval(@Body form: Student1V1OrderExchangeApprovalForm): Observable<ResponseBean>

    /**
     * Student1V1ExamineAnalysisApprovalForm is shared with the manager approval below.
     */
    @POST("api/request1V1ExamineAnalysisDirectorApproval")
    fun request1V1ExamineAnalysisDirectorApproval(@Body form: Student1V1ExamineAnalysisApprovalForm): Observable<ResponseBean>

    /**
     * Same form as the director approval.
     */
    @POST("api/request1V1ExamineAnalysisManagerApproval")
    fun request1V1ExamineAnalysisManagerApproval(@Body form: Student1V1ExamineAnalysisApprovalForm): Observable<ResponseBean>

    /**
     * Paged ManageStudentArchiveSyllabusBean rows.
     */
    @POST("api/requestManageArchiveStudentList")
    fun requestManageArchiveStudentList(@Body form: ManageStudentArchiveListForm): Observable<ResponseResultBean<RecodePageResponseBean<ManageStudentArchiveSyllabusBean>>>

    /**
     * Returns the same Student1V1ArchiveSyllabusItemBean rows as
     * requestStudent1v1ArchiveSyllabusList.
     */
    @POST("api/requestManageStudent1v1ArchiveSyllabusList")
    fun requestManageStudent1v1ArchiveSyllabusList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1ArchiveSyllabusItemBean>>>

    /**
     * Returns the same item type as requestStudentClassArchiveSyllabusList.
     */
    @POST("api/requestManageStudentClassArchiveSyllabusList")
    fun requestManageStudentClassArchiveSyllabusList(@Body formMap: Map<String, Any>): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassArchiveSyllabusItemBean>>>
    //</editor-fold>
}
