/*
 * Wraps the injected ApiService for the student record editing screens: each method forwards its
 * arguments unchanged to exactly one ApiService call and returns that call's Observable as is.
 * Nothing is cached, retried, mapped or scheduled here, so threading, error handling and
 * unwrapping the ResponseResultBean or ResponseBean envelope are left to the subscriber. Reads
 * come back as lists, single beans or RecodePageResponseBean pages. Writes take a Map<String, Any>
 * built by the caller and mostly come in save/update pairs. The class holds no state besides
 * apiService, so its methods can be called in any order.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.StudentTeacherInfoBean
import com.seldevex.app.model.data.record.MarketSchoolGradeBean
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.model.data.record.Student1V1SchedulingAuditBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleDetailBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentClassCourseTimeBean
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.data.record.StudentExamTypeBean
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean
import com.seldevex.app.model.data.record.StudentRegistrationOrderDetailBean
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.model.form.Student1v1CourseConsumeList
import com.seldevex.app.model.form.Student1v1CourseScheduleStudyAnalysisForm
import com.seldevex.app.model.form.Student1v1ScheduleCourseListForm
import com.seldevex.app.model.form.Student1v1ScheduleInfoForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderDetailForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderListForm
import com.seldevex.app.model.form.StudentAttendeeListForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.model.form.StudentRecordSchoolForm
import com.seldevex.app.model.form.StudentTeacherInfoForm
import com.seldevex.app.model.remote.api.ApiService

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * The single dependency comes in through the constructor, and no method changes a field, so one
 * instance can be reused across calls.
 */
class StudentRecordEditRepository(private val apiService: ApiService) {
    /**
     * Paged school search where the form carries the query. The page comes from
     * requestMarketSchoolList, so the method name and the endpoint name differ.
     */
    fun getSchoolList(form: StudentRecordSchoolForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordSchoolItemBean>>> =
        apiService.requestMarketSchoolList(form)

    //获取该学校的年级班级
    fun getMarketSchoolGradeClass(schId: String): Observable<ResponseResultBean<List<MarketSchoolGradeBean>>> =
        apiService.requestMarketSchoolGradeList(schId)

    /**
     * Takes no input, and the payload is a single StudentExamTypeBean rather than a list or a
     * page.
     */
    fun getStudentExamData(): Observable<ResponseResultBean<StudentExamTypeBean>> =
        apiService.requestStudentExamData()

    /**
     * The map is passed as is, so its keys and value types must already match what
     * requestStudent1V1InformationAddition expects. The String payload stays inside
     * ResponseResultBean for the caller to read.
     */
    fun saveStudent1V1Information(form: Map<String,Any>): Observable<ResponseResultBean<String>> =
        apiService.requestStudent1V1InformationAddition(form)

    /**
     * Takes the same caller-built map as the save call but sends it to the modify endpoint.
     * Choosing between save and update is left to the caller.
     */
    fun updateStudent1V1Information(form: Map<String,Any>): Observable<ResponseResultBean<String>> =
        apiService.requestStudent1V1InformationModify(form)

    /**
     * Class-course counterpart of the one-to-one information save, with the same pass-through map
     * and String payload.
     */
    fun saveStudentClassInformation(form: Map<String,Any>): Observable<ResponseResultBean<String>> =
        apiService.requestStudentClassInformationAddition(form)

    /**
     * Modify endpoint for class-course information, paired with saveStudentClassInformation.
     */
    fun updateStudentClassInformation(form: Map<String,Any>): Observable<ResponseResultBean<String>> =
        apiService.requestStudentClassInformationModify(form)


    /**
     * Looks up by id and returns the signature path as the String payload. The one-to-one and
     * class versions use separate endpoints, so an id is only meaningful for the matching one.
     */
    fun get1V1ParentSignaturePath(id: String): Observable<ResponseResultBean<String>> =
        apiService.requestStudent1V1ParentSignaturePath(id)

    fun getClassParentSignaturePath(id: String): Observable<ResponseResultBean<String>> =
        apiService.requestStudentClassParentSignaturePath(id)

    /**
     * Only the bare ResponseBean comes back, so success must be read from that envelope, and no
     * code value reaches the app.
     */
    fun getStudentInformationSendMessage(phone: String): Observable<ResponseBean> =
        apiService.requestStudentInformationSendMessage(phone)

    /**
     * Checks the code typed by the user against phone. Nothing here links this call to the earlier
     * send, so the caller must pass the same phone number. The Boolean payload holds the outcome.
     */
    fun getStudentInformationCheckMessage(
        phone: String,
        phoneMessage: String
    ): Observable<ResponseResultBean<Boolean>> =
        apiService.requestStudentInformationCheckMessage(phone, phoneMessage)

    /**
     * Orders for a student id. The result has the same StudentAttachNewOrderBean list type as the
     * attach list below.
     */
    fun getStudentInformationOrderList(studentId: String): Observable<ResponseResultBean<List<StudentAttachNewOrderBean>>> =
        apiService.requestStudentInformationOrderList(studentId)

    /**
     * Same result type as getStudentInformationOrderList, but keyed by acsidcId and served by a
     * different endpoint.
     */
    fun getStudentInformationAttachOrderList(acsidcId: String): Observable<ResponseResultBean<List<StudentAttachNewOrderBean>>> =
        apiService.requestStudentInformationAttachOrderList(acsidcId)

    /**
     * Keyed by payId, and the detail comes back as a list of StudentRegistrationOrderDetailBean,
     * not as a single bean.
     */
    fun getStudentInformationOrderDetail(payId: String): Observable<ResponseResultBean<List<StudentRegistrationOrderDetailBean>>> =
        apiService.requestStudentInformationOrderDetail(payId)

    /**
     * Unpaged audit list for the given id.
     */
    fun getStudent1V1SchedulingAuditList(id: String): Observable<ResponseResultBean<List<Student1V1SchedulingAuditBean>>> =
        apiService.requestStudent1V1SchedulingAuditList(id)


    /**
     * Paged list of scheduling orders, where the paging values travel inside the form.
     */
    fun getStudent1v1SchedulingOrderList(form: Student1v1SchedulingOrderListForm): Observable<ResponseResultBean<RecodePageResponseBean<Student1v1CourseScheduleOrderBean>>> =
        apiService.requestStudent1v1SchedulingOrderList(form)

    /**
     * Although the name says detail, the result is paged, so the caller reads a
     * RecodePageResponseBean rather than one bean.
     */
    fun getStudent1v1SchedulingOrderDetail(form: Student1v1SchedulingOrderDetailForm): Observable<ResponseResultBean<RecodePageResponseBean<Student1V1CourseScheduleOrderDetailBean>>> =
        apiService.requestStudent1v1SchedulingOrderDetail(form)


    /**
     * Paged study analysis rows, typed as StudentRecordSituationItemBean.
     */
    fun getStudent1v1StudyAnalysisList(form: Student1v1CourseScheduleStudyAnalysisForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentRecordSituationItemBean>>> =
        apiService.requestStudent1v1StudyAnalysisList(form)

    /**
     * From here on, the writes return a plain ResponseBean with no typed payload, unlike the
     * information saves above, which carry a String.
     */
    fun saveStudent1V1CourseSchedule(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1CourseScheduleAddition(form)

    fun updateStudent1V1CourseSchedule(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1CourseScheduleModify(form)

    /**
     * Order exchange save, paired with updateStudent1V1OrderExchange and taking the same kind of
     * caller-built map.
     */
    fun saveStudent1V1OrderExchange(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1OrderExchangeAddition(form)

    fun updateStudent1V1OrderExchange(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1OrderExchangeModify(form)

    /**
     * Score records follow the same save/update split as the other forms, with the map forwarded
     * untouched.
     */
    fun saveStudentScoreDatabase(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudentScoreDatabaseAddition(form)

    fun updateStudentScoreDatabase(form: Map<String,Any>): Observable<ResponseBean> =
        apiService.requestStudentScoreDatabaseModify(form)

    /// 1对1家长会议
    fun saveStudent1V1ParentMeeting(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ParentMeetingSave(form)

    /// 班课家长会议
    fun saveStudentClassParentMeeting(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudentClassParentMeetingSave(form)


    //1对1档案教案
    fun saveStudent1V1ArchiveSyllabus(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ArchiveSyllabusSave(form)

    //1对1档案教案 草稿保存
    fun saveStudent1V1ArchiveSyllabusDraft(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ArchiveSyllabusDraftSave(form)

    //1对1档案教案  更新
    fun updateStudent1V1ArchiveSyllabus(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ArchiveSyllabusModify(form)

    /// 班课档案教案
    fun saveStudentClassArchiveSyllabus(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudentClassArchiveSyllabusSave(form)

    /// 班课档案教案  更新
    fun updateStudentClassArchiveSyllabus(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudentClassArchiveSyllabusModify(form)

    //1对1 教案
    fun saveStudent1V1TeachingPlan(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1TeachingPlanSave(form)

    //1对1 教案
    fun updateStudent1V1TeachingPlan(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1TeachingPlanModify(form)


    //班课 教案
    fun saveStudentClassLecture(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudentClassLectureSave(form)

    //班课 教案
    fun updateStudentClassLecture(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudentClassLectureModify(form)

    //1对1 考试分析
    fun saveStudent1V1ExamineAnalysis(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ExamineAnalysisSave(form)

    //1对1 考试分析
    fun updateStudent1V1ExamineAnalysis(form: Map<String, Any>): Observable<ResponseBean> =
        apiService.requestStudent1V1ExamineAnalysisModify(form)

    /**
     * Teachers are fetched through requestSystemUserList, so the page holds whatever that user
     * endpoint returns for the form's filters.
     */
    fun getTeacherUserList(form: StudentTeacherInfoForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentTeacherInfoBean>>> =
        apiService.requestSystemUserList(form)

    /// 1对1参会人员列表
    fun getAttendeeList(form: StudentAttendeeListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentAttendeeItemBean>>> =
        apiService.requestAttendeeList(form)

    /// 1v1排课记录
    fun getSchedule1v1CourseList(form: Student1v1ScheduleCourseListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentScheduleFormItemBean>>> =
        apiService.requestSchedule1v1CourseList(form)

    /// 一对一课程课时下拉列表
    fun get1v1CourseConsumeList(form: Student1v1CourseConsumeList): Observable<ResponseResultBean<RecodePageResponseBean<StudentArchiveSyllabusUnitBean>>> =
        apiService.requestStudent1v1CourseConsumeList(form)

    /// 一对一 考勤的课次
    fun get1v1CoursePunchList(form: Student1v1CourseConsumeList): Observable<ResponseResultBean<RecodePageResponseBean<StudentArchiveSyllabusUnitBean>>> =
        apiService.requestStudent1v1CoursePunchList(form)


    /**
     * The caller builds the RequestBody. The payload is a StudentArchiveAnnexFileBean, while the
     * exam analysis upload below returns only a String.
     */
    fun upload1v1ArchiveRecodeFile(file: RequestBody): Observable<ResponseResultBean<StudentArchiveAnnexFileBean>> =
        apiService.upload1v1ArchiveRecodeFile(file)

    /**
     * Takes the same kind of RequestBody input as the archive upload, but its payload is a String.
     */
    fun upload1v1ExamAnalysisRecodeFile(file: RequestBody): Observable<ResponseResultBean<String>> =
        apiService.upload1v1ExamAnalysisRecodeFile(file)

    /**
     * Loads one Student1v1CourseScheduleDetailBean for the form, not a page.
     */
    fun getStudent1V1Information(form: Student1v1ScheduleInfoForm): Observable<ResponseResultBean<Student1v1CourseScheduleDetailBean>> =
        apiService.requestStudent1V1Information(form)

    /**
     * Paged class course times keyed by StudentClassRecordListForm, the same form type used by the
     * two student lists below.
     */
    fun getClassCourseTimeList(form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassCourseTimeBean>>> =
        apiService.requestClassCourseTimeList(form)

    /// 班课家长会议 获取 下方学生列表
    fun getClassParentMeetingStudentList(form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>> =
        apiService.requestClassParentMeetingStudentList(form)

    /**
     * Same form and item type as getClassParentMeetingStudentList, but a separate endpoint, so the
     * two lists can differ for the same form.
     */
    fun getClassArchiveSyllabusStudentList(form: StudentClassRecordListForm): Observable<ResponseResultBean<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>> =
        apiService.requestClassArchiveSyllabusStudentList(form)

    /**
     * Sends the caller-built RequestBody and returns the recognition result as a String payload,
     * with no parsing done here.
     */
    fun formulaRecognition(form: RequestBody): Observable<ResponseResultBean<String>> =
        apiService.requestFormulaRecognition(form)

}
