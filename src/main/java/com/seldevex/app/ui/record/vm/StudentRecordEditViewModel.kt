/*
 * A view model for the student-record editing screens. It keeps one LiveData per remote query or
 * upload, each looked up through the base class under its own string key. Each request method
 * hands a repository Observable to doRequest or doRequestEvent, which publishes into the matching
 * holder. Exam types are the exception: their holder starts the fetch itself when it becomes
 * active, instead of waiting for a caller. Both 1v1 consume-list calls share one holder, and all
 * three file uploads share one multipart body builder.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.StudentTeacherInfoBean
import com.seldevex.app.model.data.record.MarketSchoolGradeBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentClassCourseTimeBean
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.data.record.StudentExamTypeBean
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.model.form.Student1v1CourseConsumeList
import com.seldevex.app.model.form.Student1v1ScheduleCourseListForm
import com.seldevex.app.model.form.StudentAttendeeForm
import com.seldevex.app.model.form.StudentAttendeeListForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.model.form.StudentRecordSchoolForm
import com.seldevex.app.model.form.StudentTeacherInfoForm
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StudentRecordEditViewModel(
    private val rep: StudentRecordEditRepository,
    application: Application,
) : BaseViewModel(application) {

    /**
     * 学校列表数据
     * */
    val schoolList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentRecordSchoolItemBean>>>>
        get() = provideLiveData("school_list")

    /**
     * 年级数据
     * */
    val schoolGradeList: LiveData<HandleResult<List<MarketSchoolGradeBean>>>
        get() = provideLiveData("school_grade_list")

    /**
     * 考试类型
     * */
    val examTypeList: LiveData<HandleResult<StudentExamTypeBean>>
        get() {
            val key = "exam_list"
            // Looks the holder up by key. On first access it registers a holder that fetches exam
            // types from its onActive callback.
            var data: MutableLiveData<HandleResult<StudentExamTypeBean>>? = getLiveData(key)
            if (data == null) {
                putLiveDataIfAbsent(key, object : MutableLiveData<HandleResult<StudentExamTypeBean>>() {
                    // LiveData calls onActive each time the active observer count goes from zero
                    // to one, so the list is requested again whenever the screen starts observing
                    // after all observers stopped.
                    override fun onActive() {
                        loadExamTypeList()
                    }
                })
                // Reads the holder back from the map rather than keeping the local object, so the
                // caller gets whichever instance is stored under the key.
                data = getLiveData(key)!!
            }
            return data
        }

    /**
     * 系统用户
     * */
    val teacherUserList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentTeacherInfoBean>>>>
        get() = provideLiveData("sys_use_list")

    /**
     * 1v1 出勤人员
     * */
    val attendeeList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentAttendeeItemBean>>>>
        get() = provideLiveData("attendee_list")

    /**
     * 1v1 获取新增课程排期列表
     * */
    val schedule1v1CourseList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentScheduleFormItemBean>>>>
        get() = provideLiveData("schedule_course_list")

    /**
     * 1v1 批量获取出勤用户
     * */
    val attendeeIdList: LiveData<EventResult<HandleResult<List<StudentAttendeeItemBean>>>>
        get() = provideLiveData("id_attendee_list")

    /**
     * 1v1 考勤课程
     * */
    val archive1v1ConsumeList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentArchiveSyllabusUnitBean>>>>
        get() = provideLiveData("arc_1v1_course_list")

    /**
     * 1v1 考勤上传结果
     * */
    val archive1v1UploadResult: LiveData<EventResult<HandleResult<StudentArchiveAnnexFileBean>>>
        get() = provideLiveData("arc_1v1_upload")

    /**
     * 1v1 考试分析上传结果
     * */
    val examAnalysis1v1UploadResult: LiveData<EventResult<HandleResult<String>>>
        get() = provideLiveData("exam_1v1_upload")

    /**
     * 老师产品的班课课时列表
     * */
    val classCourseTimeList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentClassCourseTimeBean>>>>
        get() = provideLiveData("c_cou_time")

    /**
     * 班级家长会列表数据
     * */
    val classParentMeetingStudentList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>>>
        get() = provideLiveData("pm_stu_list")

    /**
     * 班级考勤班级成员列表数据
     * */
    val classArchiveStudentList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentClassParentMeetMemberItemBean>>>>
        get() = provideLiveData("arc_stu_list")

    /**
     * 公式识别结果
     * */
    val formulaRecognitionResult: LiveData<EventResult<HandleResult<String>>>
        get() = provideLiveData("formula_re_res")

    /**
     * 学校列表实时搜索
     * */
    fun getSchoolList(form: StudentRecordSchoolForm) {
        // Each record in the response is tagged with the search text that produced it before it is
        // published. For example, a search for "No.1" stamps localSearchName = "No.1" on every
        // returned record. If resultData or records is null, nothing is tagged.
        doRequestEvent(
            schoolList.forceMutable,
            rep.getSchoolList(form)
                .observeOn(Schedulers.computation())
                .doOnNext {
                    // Read inside doOnNext, when the response arrives, so if the form's schoolName
                    // changed after the call the tag carries the newer value.
                    val searchName = form.schoolName
                    it.resultData?.records?.forEach { item ->
                        item.localSearchName = searchName
                    }
                },
            true
        )
    }

    /**
     * 指定学校班级信息
     * */
    fun getSchoolGradeList(schId: String) {
        doRequest(schoolGradeList.forceMutable, rep.getMarketSchoolGradeClass(schId), true)
    }

    /**
     * 查询系统用户列表
     * */
    fun getTeacherUserList(form: StudentTeacherInfoForm) {
        doRequestEvent(teacherUserList.forceMutable, rep.getTeacherUserList(form), true)
    }

    /**
     * 获取出勤人的信息
     * */
    fun getAttendeeList(form: StudentAttendeeListForm) {
        doRequestEvent(attendeeList.forceMutable, rep.getAttendeeList(form), true)
    }

    /**
     * 1v1 获取新增课程排期列表
     * */
    fun getSchedule1v1CourseList(form: Student1v1ScheduleCourseListForm) {
        doRequestEvent(schedule1v1CourseList.forceMutable, rep.getSchedule1v1CourseList(form), true)
    }

    /**
     * 按用户名逐个查询出勤人，并按 userId 取出匹配的那一条
     * */
    fun getAttendeeList(user: List<StudentAttendeeForm>) {
        // Forms missing a userName or userId are dropped. The rest are queried one at a time and
        // in order by concatMap, each as page 1 with page size Int.MAX_VALUE.
        doRequestEvent(
            attendeeIdList.forceMutable,
            Observable.fromIterable(user)
                .observeOn(Schedulers.io())
                .filter { form ->
                    !form.userName.isNullOrEmpty() && !form.userId.isNullOrEmpty()
                }
                .concatMap { form ->
                    rep.getAttendeeList(
                        StudentAttendeeListForm(
                            form.userName,
                            null,
                            null,
                            1,
                            Int.MAX_VALUE,
                        )
                    ).map {
                        // Picks the first returned record whose userId equals the form's userId,
                        // or null. For example, a search for one name that returns ids 7 and 9,
                        // with userId 9, keeps the id-9 record.
                        val id = form.userId
                        ResponseResultBean(
                            it,
                            it.resultData?.records?.firstOrNull { record ->
                                record.userId == id
                            }
                        )
                    }
                }
                .toList(user.size)
                .map { list ->
                    ResponseResultBean(
                        list.first(),
                        list.mapNotNull {
                            // Users with no matching record are dropped here, so the result can be
                            // shorter than the input. The combined bean is built from the first
                            // response and this list. If every form was filtered out, list.first()
                            // throws NoSuchElementException and the stream ends with that error.
                            it.resultData
                        }
                    )
                }
                .toObservable(),
            true
        )
    }

    /**
     * 获取1v1考勤的上课记录列表
     * */
    fun get1v1CourseConsumeList(form: Student1v1CourseConsumeList) {
        // Shares archive1v1ConsumeList with get1v1CoursePunchList, so observers receive whichever
        // of the two lists was requested.
        doRequestEvent(archive1v1ConsumeList.forceMutable, rep.get1v1CourseConsumeList(form), true)
    }

    /**
     * 获取1v1考勤的考勤记录列表（只有打卡数据）
     * */
    fun get1v1CoursePunchList(form: Student1v1CourseConsumeList) {
        doRequestEvent(archive1v1ConsumeList.forceMutable, rep.get1v1CoursePunchList(form), true)
    }

    /**
     * Builds a single-part multipart body whose part is named "file" and carries the file's name.
     * The content is created with a null media type, and the builder keeps OkHttp's default
     * multipart/mixed type. addUnsafeNonAscii lets filenames with non-ASCII characters pass header
     * validation.
     */
    private fun getToRequestBody(file: File): RequestBody {
        val headers: Headers = Headers.Builder()
            .addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=${file.name}")
            .build()
        return MultipartBody.Builder()
            .addPart(headers, RequestBody.create(null, file))
            .build()
    }

    /**
     * 上传1v1考勤的记录文件
     * */
    fun upload1v1ArchiveRecodeFile(file: File) {
        // Called without the trailing true argument that the list queries pass.
        doRequestEvent(
            archive1v1UploadResult.forceMutable,
            rep.upload1v1ArchiveRecodeFile(getToRequestBody(file))
        )
    }

    /**
     * 上传1v1考试分析报告的记录文件
     * */
    fun upload1v1ExamAnalysisRecodeFile(file: File) {
        // Sends the same single-part body as the archive upload, but to the exam-analysis endpoint
        // with its own result holder.
        doRequestEvent(
            examAnalysis1v1UploadResult.forceMutable,
            rep.upload1v1ExamAnalysisRecodeFile(getToRequestBody(file))
        )
    }

    /**
     * 老师产品的班课课时列表
     * */
    fun getClassCourseTimeList(form: StudentClassRecordListForm) {
        // Like the other class-record queries below, this omits the trailing true argument.
        doRequestEvent(classCourseTimeList.forceMutable, rep.getClassCourseTimeList(form))
    }

    /**
     * 班级家长会的成员列表
     * */
    fun getClassParentMeetingStudentList(form: StudentClassRecordListForm) {
        doRequestEvent(classParentMeetingStudentList.forceMutable, rep.getClassParentMeetingStudentList(form))
    }

    /**
     * Publishes the class attendance member list into classArchiveStudentList, which uses the same
     * item type as the parent-meeting list.
     */
    fun getClassArchiveSyllabusStudentList(form: StudentClassRecordListForm) {
        doRequestEvent(classArchiveStudentList.forceMutable, rep.getClassArchiveSyllabusStudentList(form))
    }

    /**
     * Sends the file in the same multipart form as the uploads and publishes the returned string.
     */
    fun formulaRecognition(file: File) {
        doRequestEvent(
            formulaRecognitionResult.forceMutable,
            rep.formulaRecognition(getToRequestBody(file))
        )
    }

    /**
     * Only reached from the exam-type holder's onActive. By then the holder is registered, so the
     * examTypeList getter returns that same instance.
     */
    private fun loadExamTypeList() {
        doRequest(examTypeList.forceMutable, rep.getStudentExamData(), true)
    }
}
