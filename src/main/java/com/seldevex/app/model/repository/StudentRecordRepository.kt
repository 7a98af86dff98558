/*
 * Builds RxJava streams for student record screens on top of ApiService. List, id and detail
 * requests are routed by the form's first category (1v1 student, class student or class) and then
 * its second category to one endpoint, and unsupported pairs emit NotImplementedError. List forms
 * are first turned into a parameter map, and a form interceptor may replace the whole request.
 * Score database details and exam lists are zipped with a cached reflective map from subject to
 * score fields, which is used to attach a per-subject score list to each exam item.
 */
package com.seldevex.app.model.repository

import android.util.ArrayMap
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItemBean
import com.seldevex.app.model.data.record.StudentScoreDBDetailBean
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.ManageStudentArchiveListForm
import com.seldevex.app.model.form.Student1V1CourseScheduleConsultApprovalForm
import com.seldevex.app.model.form.Student1V1ExamineAnalysisApprovalForm
import com.seldevex.app.model.form.Student1V1OrderExchangeApprovalForm
import com.seldevex.app.model.form.StudentClassParentMeetingDetailForm
import com.seldevex.app.model.form.StudentClassPersonalRecordDetailForm
import com.seldevex.app.model.form.StudentCourseScheduleDirectorApprovalForm
import com.seldevex.app.model.form.StudentCourseScheduleManageApprovalForm
import com.seldevex.app.model.form.StudentEnrollmentConfirmForm
import com.seldevex.app.model.form.StudentRecordApprovalListForm
import com.seldevex.app.model.form.StudentRecordClassInfoForm
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.model.form.StudentRecordOrderListForm
import com.seldevex.app.model.form.StudentScoreDbExamForm
import com.seldevex.app.model.form.StudentScoreDbSubjectForm
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.other.util.allHierarchyField
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.setCheckAccessible
import com.seldevex.app.other.util.setDeclaredFieldOrNull
import com.seldevex.app.other.util.toFieldMapSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap

/**
 * Apart from apiService, the only state is the subject field cache, which is shared by every score
 * stream this instance builds.
 */
class StudentRecordRepository(private val apiService: ApiService) {
    /**
     * 科目对应的成绩字段缓存
     */
    private val subjectFiled =
        ConcurrentHashMap<Pair<String, String>, Map<String, Field>>()

    /**
     * Emits the subject-to-field map, either from the cache or by fetching the init data and
     * scanning the bean's fields by reflection. If the server returns no subjects, nothing is
     * cached, so the next call fetches again.
     */
    private fun getSubjectTypeField(): Observable<Map<Pair<String, String>, Map<String, Field>>> {
        return if (subjectFiled.isNullOrEmpty()) {
            // The reflection scan runs on the io scheduler, off the thread that delivers the
            // response.
            getScoreDbInitData().observeOn(Schedulers.io()).map {
                val list = it.resultData?.subList?.map { bean ->
                    bean.type.orEmpty() to bean.content.orEmpty()
                }.orEmpty()
                // The map is sized for the subject count, since each subject gets at most one
                // entry.
                val map = ConcurrentHashMap<Pair<String, String>, MutableMap<String, Field>>(list.size)
                if (list.isNotEmpty()) {
                    // Each field goes to the first subject whose type is a prefix of its name.
                    // Example: with type "x", a field "xMaxScore" fills the MaxScore slot,
                    // "xScore" fills Score, and any other "x…" field fills Level.
                    allHierarchyField(StudentRecordScoreExamItemBean::class.java).forEach { field ->
                        val name = field.name
                        for (pair in list) {
                            if (name.startsWith(pair.first)) {
                                map.getOrPut(pair) {
                                    ConcurrentHashMap<String, Field>(3)
                                }[when {
                                    // MaxScore must be tested before Score, because a name ending
                                    // in "MaxScore" also ends in "Score" and would otherwise land
                                    // in the Score slot.
                                    name.endsWith("MaxScore") -> {
                                        "MaxScore"
                                    }
                                    name.endsWith("Score") -> {
                                        "Score"
                                    }
                                    else -> {
                                        "Level"
                                    }
                                }] = field

                                // This stops at the first matching subject, so a field whose name
                                // starts with two subject types is mapped only once.
                                break
                            }
                        }
                    }
                    // putIfAbsent keeps entries already cached by a concurrent call, while this
                    // call still emits its own freshly built map.
                    map.entries.forEach {
                        subjectFiled.putIfAbsent(it.key, it.value)
                    }
                }
                map
            }
        } else {
            // The live cache is emitted directly, without a copy.
            Observable.just(subjectFiled)
        }
    }
    
    fun getArchivesInitData() = apiService.requestStudentArchivesInitData()
    
    fun getScoreDbInitData() = apiService.requestStudentScoreDbInitData()
    
    fun checkClassParentMeetingCreatePermission(cosuId: String) =
        apiService.requestClassParentMeetingCreateState(cosuId)
    
    /**
     * Turns a list form into the request parameter map. Filter fields come first, then the owner
     * id and paging, which overwrite filter keys of the same name.
     */
    private fun getToFormMap(form: StudentRecordListForm) =
        Observable.just(form).observeOn(Schedulers.io()).map {
            val map = ArrayMap<String, Any>()
            // Filter fields are flattened into key/value pairs, and a null or empty filter adds
            // nothing.
            val fieldMap = it.filter?.toFieldMapSource()
            if (!fieldMap.isNullOrEmpty()) {
                map.putAll(fieldMap)
            }
            // A personal owner is sent as studentId and a class owner as cosuId. Any other owner
            // type adds no id.
            when (val owner = it.owner) {
                is StudentPersonalInfoParameter -> {
                    map["studentId"] = owner.id
                }
                is StudentClassOwnerInfoParameter -> {
                    map["cosuId"] = owner.id
                }
            }
            map["pageNumber"] = it.pageForm.pageNumber
            map["pageSize"] = it.pageForm.pageSize
            map
        }
    
    /**
     * Loads one page of records for the form's category pair. For personal archives, it fills in
     * the student's id and name on records that lack them.
     */
    fun getList(form: StudentRecordListForm) =
        getToFormMap(form).flatMap {
            // A non-null stream from the interceptor is used instead of the category routing,
            // though personal-owner backfilling still applies below.
            form.interceptor?.intercept(form, it)?.let { observable -> return@flatMap observable }
            // An unlisted first category fails the stream instead of throwing at call time.
            when (form.firstCategory) {
                StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                    get1V1RecordList(it, form)
                }
                StudentPresentInformationCategory.STUDENT_CLASS -> {
                    getStudentClassRecordList(it, form)
                }
                StudentPresentInformationCategory.CLASS -> {
                    getClassRecordList(it, form)
                }
                else -> Observable.error(NotImplementedError())
            }
        }.let {
            //如果是个人档案，把studentId和studentName填充进去
            if (form.owner is StudentPersonalInfoParameter) {
                // Backfilling runs on io and changes the record beans in place before they reach
                // subscribers.
                it.observeOn(Schedulers.io()).doOnNext { result ->
                    val owner = form.owner
                    val ownerId = owner.id
                    val ownerName = owner.name
                    result.resultData?.records?.forEach { bean ->
                        if (bean.studentId == null) {
                            bean.studentId = ownerId
                        }
                        if (bean.studentName == null) {
                            bean.studentName = ownerName
                        }
                    }
                }
            } else {
                it
            }
        } as Observable<ResponseResultBean<RecodePageResponseBean<BaseStudentRecordItemBean>>>
    
    /**
     * 获取所有id
     */
    fun getDetailIds(form: StudentRecordListForm) =
        getToFormMap(form).flatMap {
            form.interceptor?.intercept(form, it)?.let { observable -> return@flatMap observable }
            when (form.firstCategory) {
                StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentPresentInformationCategory.STUDENT_CLASS -> {
                    // For score databases, the id list comes from the exam list endpoint, using
                    // the same parameter map. This differs from getList, which wraps a single
                    // score database item.
                    if (form.secondCategory == StudentRecordCategory.SCORE_DATABASE) {
                        apiService.requestStudentScoreExamList(it)
                    } else {
                        if (form.firstCategory == StudentPresentInformationCategory.STUDENT_CLASS1V1) {
                            get1V1RecordList(it, form)
                        } else {
                            getStudentClassRecordList(it, form)
                        }
                    }
                }
                StudentPresentInformationCategory.CLASS -> {
                    getClassRecordList(it, form)
                }
                else -> Observable.error(NotImplementedError())
            }
        }.observeOn(Schedulers.io()).map {
            ResponseResultBean<RecodePageResponseBean<String>>(
                it,
                it.resultData?.run {
                    // A record without a primary key yields an empty string, so the id list stays
                    // aligned with the records.
                    val ids = records?.map { bean ->
                        bean.primaryKey.orEmpty()
                    }
                    RecodePageResponseBean(
                        total,
                        size,
                        current,
                        ids
                    )
                }
            )
        }
    
    /**
     * 以下是基本的详情
     */
    fun getBasicInfo(studentId: String) = apiService.getStudentDetail(studentId)
    
    fun getOrderList(data: StudentRecordOrderListForm) = apiService.getStudentOrderList(data)
    
    /**
     * Routes a detail request the same way getList routes lists, and casts every branch to the
     * common detail bean type.
     */
    fun getDetail(form: StudentRecordDetailForm) =
        when (form.firstCategory) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                getStudent1V1Detail(form)
            }
            StudentPresentInformationCategory.STUDENT_CLASS -> {
                getStudentClassDetail(form)
            }
            StudentPresentInformationCategory.CLASS -> {
                getClassDetail(form)
            }
            else -> Observable.error(NotImplementedError())
        } as Observable<ResponseResultBean<IStudentRecordDetailBean>>
    
    fun getClassCourseDetail(form: StudentRecordClassInfoForm) =
        apiService.requestStudentClassDetailInformation(form)
    
    /**
     * List routing for a student in a class. Score database ignores the map and goes through
     * getStudentScoreDatabase.
     */
    private fun getStudentClassRecordList(
        formMap: Map<String, Any>,
        form: StudentRecordListForm
    ) =
        when (form.secondCategory) {
            StudentRecordCategory.REGISTRATION -> {
                apiService.requestStudentClassInformationList(formMap)
            }
            StudentRecordCategory.SCORE_DATABASE -> {
                getStudentScoreDatabase(form)
            }
            StudentRecordCategory.PARENTS_MEETING -> {
                apiService.requestStudentPersonalClassParentsMeetingList(formMap)
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.requestStudentPersonalClassArchiveSyllabusList(formMap)
            }
            StudentRecordCategory.LECTURE_RECORD -> {
                apiService.requestStudentPersonalClassListenRecordList(formMap)
            }
            else -> {
                Observable.error(NotImplementedError())
            }
        }
    
    /**
     * A whole class supports only parent meetings, archive syllabi and lecture records.
     */
    private fun getClassRecordList(formMap: Map<String, Any>, form: StudentRecordListForm) =
        when (form.secondCategory) {
            StudentRecordCategory.PARENTS_MEETING -> {
                apiService.requestStudentClassParentsMeetingList(formMap)
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.requestStudentClassArchiveSyllabusList(formMap)
            }
            StudentRecordCategory.LECTURE_RECORD -> {
                apiService.requestStudentClassListenRecordList(formMap)
            }
            else -> Observable.error(NotImplementedError())
        }
    
    /**
     * 1v1 students support the widest set of second categories, including scheduling, order
     * exchange, stage plans and exam analysis.
     */
    private fun get1V1RecordList(formMap: Map<String, Any>, form: StudentRecordListForm) =
        when (form.secondCategory) {
            StudentRecordCategory.REGISTRATION -> {
                apiService.requestStudent1V1InformationList(formMap)
            }
            StudentRecordCategory.SCORE_DATABASE -> {
                getStudentScoreDatabase(form)
            }
            StudentRecordCategory.PARENTS_MEETING -> {
                apiService.requestStudent1v1ParentsMeetingList(formMap)
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.requestStudent1v1ArchiveSyllabusList(formMap)
            }
            StudentRecordCategory.COURSE_SCHEDULING -> {
                apiService.requestStudent1v1CourseSchedulingList(formMap)
            }
            StudentRecordCategory.ORDER_EXCHANGE -> {
                apiService.requestStudent1v1ExchangeMeetingList(formMap)
            }
            StudentRecordCategory.STAGE_TEACHING_PLAN -> {
                apiService.requestStudent1v1StageTeachingPlanList(formMap)
            }
            StudentRecordCategory.EXAMINE_ANALYSIS -> {
                apiService.requestStudent1v1ExamineAnalysisList(formMap)
            }
            else -> Observable.error(NotImplementedError())
        }
    
    /**
     * Detail routing for a student in a class. Parent meetings and archive syllabi also send the
     * owner id, so the server can scope the record to that student.
     */
    private fun getStudentClassDetail(form: StudentRecordDetailForm) =
        when (form.secondCategory) {
            StudentRecordCategory.REGISTRATION -> {
                apiService.getStudentClassInformationDetail(form.id)
            }
            StudentRecordCategory.SCORE_DATABASE -> {
                getStudentDatabaseDetail(form.id)
            }
            StudentRecordCategory.PARENTS_MEETING -> {
                apiService.requestStudentClassParentsMeetingDetail(
                    StudentClassParentMeetingDetailForm(
                        form.id,
                        form.owner.id
                    )
                )
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.requestClassStudentPersonalArchiveSyllabusDetail(
                    StudentClassPersonalRecordDetailForm(form.owner.id, form.id)
                )
            }
            StudentRecordCategory.LECTURE_RECORD -> {
                apiService.requestClassLectureRecordDetail(form.id)
            }
            else -> Observable.error(NotImplementedError())
        }
    
    private fun getClassDetail(form: StudentRecordDetailForm) =
        when (form.secondCategory) {
            StudentRecordCategory.PARENTS_MEETING -> {
                // The class-level parent meeting detail uses the same form with a null owner id.
                apiService.requestStudentClassParentsMeetingDetail(
                    StudentClassParentMeetingDetailForm(
                        form.id, null
                    )
                )
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.requestClassArchiveSyllabusDetail(form.id)
            }
            StudentRecordCategory.LECTURE_RECORD -> {
                // Class and class-student lecture records share one detail endpoint, keyed only by
                // id.
                apiService.requestClassLectureRecordDetail(form.id)
            }
            else -> {
                Observable.error(NotImplementedError())
            }
        }
    
    /**
     * Each 1v1 second category maps to its own detail endpoint, and the score database detail is
     * enriched with subject scores.
     */
    private fun getStudent1V1Detail(form: StudentRecordDetailForm) =
        when (form.secondCategory) {
            StudentRecordCategory.REGISTRATION -> {
                apiService.request1v1RegistrationDetail(form.id)
            }
            StudentRecordCategory.SCORE_DATABASE -> {
                getStudentDatabaseDetail(form.id)
            }
            StudentRecordCategory.PARENTS_MEETING -> {
                apiService.request1v1ParentsMeetingDetail(form.id)
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                apiService.request1v1ArchiveSyllabusDetail(form.id)
            }
            StudentRecordCategory.COURSE_SCHEDULING -> {
                apiService.request1v1SchedulingDetail(form.id)
            }
            StudentRecordCategory.ORDER_EXCHANGE -> {
                apiService.request1v1ExchangeMeetingDetail(form.id)
            }
            StudentRecordCategory.STAGE_TEACHING_PLAN -> {
                apiService.request1v1StageTeachingPlanDetail(form.id)
            }
            StudentRecordCategory.EXAMINE_ANALYSIS -> {
                apiService.request1v1ExamineAnalysisDetail(form.id)
            }
            else -> Observable.error(NotImplementedError())
        }
    
    /**
     * Wraps the owner's single score database item as a one-page list. Total is fixed at 1, and
     * size and current echo the form's pageSize and pageNumber. If the call fails or has no data,
     * the records list is empty but total stays 1.
     */
    private fun getStudentScoreDatabase(form: StudentRecordListForm) =
        apiService.getStudentScoreDatabase(form.owner.id).map {
            val list = ArrayList<StudentScoreDbItemBean>()
            val scoreDbItem = it.resultData
            // The item is added only when the response reports success, so error payloads are
            // never shown as a record.
            if (it.isOk && scoreDbItem != null) {
                list.add(scoreDbItem)
            }
            ResponseResultBean<RecodePageResponseBean<StudentScoreDbItemBean>>(
                it,
                RecodePageResponseBean(
                    1,
                    form.pageForm.pageSize,
                    form.pageForm.pageNumber,
                    list
                )
            )
        }
    
    /**
     * Returns the raw single score database item for a student, without page wrapping.
     */
    fun getStudentScoreDatabaseItem(studentId: String) =
        apiService.getStudentScoreDatabase(studentId)
    
    fun getScoreSubjectList(form: StudentScoreDbSubjectForm) =
        apiService.requestStudentScoreSubjectList(form)

    /**
     * Emits the score database detail once both the detail response and the subject field map have
     * arrived. The detail's subject score list is filled before it is emitted.
     */
    private fun getStudentDatabaseDetail(
        id: String,
    ): Observable<ResponseResultBean<StudentScoreDBDetailBean>> {
        // zipWith pairs exactly one emission from each source, so an error from either request
        // fails the whole detail.
        return apiService.requestStudentDatabaseDetail(id).observeOn(Schedulers.io()).zipWith(
            getSubjectTypeField(),
            BiFunction { result, filed ->
                result.run {
                    resultData?.apply {
                        createScoreExamItem(this, filed)
                    }
                    result
                }
            })
    }
    
    /**
     * Same enrichment as the detail, applied to every exam record on the page.
     */
    fun getScoreExamList(form: StudentScoreDbExamForm) =
        apiService.requestStudentScoreExamList(form).observeOn(Schedulers.io()).zipWith(
            getSubjectTypeField(),
            BiFunction { result, filed ->
                result.run {
                    resultData?.records?.forEach {
                        createScoreExamItem(it, filed)
                    }
                    result
                }
            })
    
    /**
     * The approval methods below pass their forms straight to ApiService. Each names the approval
     * role and workflow of its endpoint.
     */
    fun getStudentRecordApprovalList(form: StudentRecordApprovalListForm) =
        apiService.requestStudentRecordApprovalList(form)
    
    fun getStudent1V1CourseSchedulingConsultApproval(form: Student1V1CourseScheduleConsultApprovalForm) =
        apiService.request1V1StudentCourseSchedulingConsultApproval(form)

    fun getStudent1V1CourseSchedulingManagerApproval(form: StudentCourseScheduleManageApprovalForm) =
        apiService.requestStudent1V1CourseSchedulingManagerApproval(form)

    fun get1V1CourseSchedulingStudentDirectorApproval(form: StudentCourseScheduleDirectorApprovalForm) =
        apiService.requestStudent1V1CourseSchedulingDirectorApproval(form)
    
    fun getStudentClassRegistrationConsultApproval(form: StudentEnrollmentConfirmForm) =
        apiService.requestStudentClassRegistrationConsultApproval(form)
    
    fun getStudentClassRegistrationTeacherApproval(form: StudentEnrollmentConfirmForm) =
        apiService.requestStudentClassRegistrationTeacherApproval(form)

    fun getStudentClassRegistrationAdviserApproval(form: StudentEnrollmentConfirmForm) =
        apiService.requestStudentClassRegistrationAdviserApproval(form)

    fun getStudent1V1OrderExchangeApproval(form: Student1V1OrderExchangeApprovalForm) =
        apiService.requestStudent1V1OrderExchangeApproval(form)

    fun getStudent1V1ExamineAnalysisDirectorApproval(form: Student1V1ExamineAnalysisApprovalForm) =
        apiService.request1V1ExamineAnalysisDirectorApproval(form)

    fun getStudent1V1ExamineAnalysisManagerApproval(form: Student1V1ExamineAnalysisApprovalForm) =
        apiService.request1V1ExamineAnalysisManagerApproval(form)

    /**
     * Builds the per-subject score list for one exam item by reading its fields reflectively, then
     * stores it in the item's "subjectScore" field. Subjects follow the map's iteration order,
     * which ConcurrentHashMap does not fix.
     */
    private fun createScoreExamItem(
        item: StudentRecordScoreExamItemBean,
        filed: Map<Pair<String, String>, Map<String, Field>>
    ) {
        val list = ArrayList<StudentRecordSubjectScoreItemBean>(filed.size)
        // The regex must match a whole value made of word characters, dots and digits. Values
        // containing spaces, minus signs or other symbols do not count as a score here.
        val regex = Regex("[\\w.\\d]+")
        val fieldNames = arrayOf("Score", "MaxScore", "Level")
        // The arrays are reused for every subject, indexed as Score 0, MaxScore 1 and Level 2.
        val values = arrayOfNulls<String>(3)
        val names = arrayOfNulls<String>(3)
        
        filed.forEach {
            val map = it.value
            // They are cleared so that a subject missing a slot does not inherit the previous
            // subject's value or field name.
            values.fill(null)
            names.fill(null)
            
            for (i in 0..2) {
                map[fieldNames[i]]?.apply {
                    setCheckAccessible(true)
                    // Non-String field values become null through the safe cast instead of
                    // failing.
                    values[i] = (get(item) as? String)
                    names[i] = name
                }
            }
            // A subject is kept when at least one of its three values matches. Example: Score
            // "95.0", MaxScore "150" and a null Level is kept, while three null values are
            // skipped.
            if (values.any { str -> str?.matches(regex) == true }) {
                // Scores and max scores go through getTrimZero, while the level is kept as read.
                // The field names are passed along, and a missing one becomes an empty string.
                list.add(
                    StudentRecordSubjectScoreItemBean(
                        it.key.second,
                        values[0]?.getTrimZero(),
                        names[0].orEmpty(),
                        values[1]?.getTrimZero(),
                        names[1].orEmpty(),
                        values[2],
                        names[2].orEmpty()
                    )
                )
            }
        }
        // The list is written reflectively by field name, so renaming subjectScore in the bean
        // would break this without a compile error.
        StudentRecordScoreExamItemBean::class.java.setDeclaredFieldOrNull(
            item,
            "subjectScore",
            list
        )
    }

    /**
     * Manager-side archive student list, passed directly to ApiService.
     */
    fun getArchiveStudentList(form: ManageStudentArchiveListForm) =
        apiService.requestManageArchiveStudentList(form)
}
