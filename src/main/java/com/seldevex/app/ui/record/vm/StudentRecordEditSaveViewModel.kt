/*
 * Sends a student record form to the repository endpoint that matches its record category and
 * information category, creating or updating it, and announces each successful change on the Rx
 * bus. save dispatches on the record category to one private method per category. That method
 * picks the repository call from the information category and, in most branches, picks create or
 * update by whether updateId is null or empty. The resulting Observable goes to doRequestEvent or
 * to doRequestState, which deliver into LiveData obtained from provideLiveData. Combinations that
 * are not handled call throwIllegalStateExceptionInDebug and then return, so no request starts.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.base.base.BaseViewModel

import io.reactivex.Observable

/**
 * Every endpoint is reached through rep. The UI gets results only through the two LiveData
 * properties at the end of the class.
 */
class StudentRecordEditSaveViewModel(private val rep: StudentRecordEditRepository, application: Application) :
    BaseViewModel(application) {

    /**
     * first is passed on as the interval argument and second picks the handler. For example,
     * ARCHIVE_SYLLABUS with STUDENT_CLASS1V1 goes to saveArchiveSyllabus. Record categories not
     * listed fall into else: no request is made, no LiveData changes and no event is posted.
     */
    fun save(
        updateId: String?,
        first: StudentPresentInformationCategory,
        second: StudentRecordCategory,
        form: MutableMap<String, Any>
    ) {
        when (second) {
            StudentRecordCategory.REGISTRATION -> saveInformation(updateId, first, second, form)
            StudentRecordCategory.COURSE_SCHEDULING -> saveCourseSchedule(updateId, first, second, form)
            StudentRecordCategory.ORDER_EXCHANGE -> saveOrderExchange(updateId, first, second, form)
            StudentRecordCategory.SCORE_DATABASE -> saveScoreDatabase(updateId, first, second, form)
            StudentRecordCategory.PARENTS_MEETING -> saveParentMeeting(updateId, first, second, form)
            StudentRecordCategory.ARCHIVE_SYLLABUS -> saveArchiveSyllabus(updateId, first, second, form)
            StudentRecordCategory.STAGE_TEACHING_PLAN -> saveTeachingPlan(updateId, first, second, form)
            StudentRecordCategory.EXAMINE_ANALYSIS -> saveExamineAnalysis(updateId, first, second, form)
            StudentRecordCategory.LECTURE_RECORD -> saveLecture(updateId, first, second, form)
            else -> Unit
        }
    }

    /**
     * This is the only handler that uses doRequestEvent and saveInformationResult, and it tests
     * success with isSuccess. All the others go through requestState, which tests isOk.
     */
    private fun saveInformation(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudentClassInformation(map)
                else
                    rep.updateStudentClassInformation(map)
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudent1V1Information(map)
                else
                    rep.updateStudent1V1Information(map)
            else -> {
                // Only STUDENT_CLASS and STUDENT_CLASS1V1 are handled. The return stops here
                // before any request is built.
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        // doOnNext runs the success check on each emitted response before the item is passed
        // further down the chain.
        doRequestEvent(this, saveInformationResult.forceMutable, ob.doOnNext {
            if (it.isSuccess) {
                // When a record is newly created, updateId is null or empty, and the posted event
                // carries that same value.
                onRecordModifySuccess(updateId, interval, category)
            }
        }, true)
    }

    private fun saveCourseSchedule(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // Course scheduling is handled only for STUDENT_CLASS1V1. Any other interval stops here.
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudent1V1CourseSchedule(map)
                else
                    rep.updateStudent1V1CourseSchedule(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveOrderExchange(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // Order exchange is handled only for STUDENT_CLASS1V1. Any other interval stops here.
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudent1V1OrderExchange(map)
                else
                    rep.updateStudent1V1OrderExchange(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveScoreDatabase(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // Both intervals call the same repository methods. The interval still reaches the posted
        // event, so listeners can tell the two apart.
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudentScoreDatabase(map)
                else
                    rep.updateStudentScoreDatabase(map)
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudentScoreDatabase(map)
                else
                    rep.updateStudentScoreDatabase(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveParentMeeting(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // This handler has no update branch, so a non-empty updateId still calls a save endpoint,
        // and the id is only forwarded in the event. CLASS and STUDENT_CLASS share the class
        // endpoint.
        val ob = when (interval) {
            StudentPresentInformationCategory.CLASS -> rep.saveStudentClassParentMeeting(map)
            StudentPresentInformationCategory.STUDENT_CLASS -> rep.saveStudentClassParentMeeting(map)
            StudentPresentInformationCategory.STUDENT_CLASS1V1 -> rep.saveStudent1V1ParentMeeting(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveArchiveSyllabus(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        val ob = when (interval) {
            StudentPresentInformationCategory.CLASS,
            StudentPresentInformationCategory.STUDENT_CLASS ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudentClassArchiveSyllabus(map)
                else
                    rep.updateStudentClassArchiveSyllabus(map)
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                // the local draft flag is taken out of the form and selects the draft endpoint
                if (map.remove("localKeyDraftCFlag") == true)
                    rep.saveStudent1V1ArchiveSyllabusDraft(map)
                else
                    if (updateId.isNullOrEmpty())
                        rep.saveStudent1V1ArchiveSyllabus(map)
                    else
                        rep.updateStudent1V1ArchiveSyllabus(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveTeachingPlan(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // Both intervals use the 1V1 teaching plan endpoints. Only the posted event differs
        // between them.
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS,
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudent1V1TeachingPlan(map)
                else
                    rep.updateStudent1V1TeachingPlan(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveExamineAnalysis(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // Both intervals use the 1V1 examine analysis endpoints. Only the posted event differs
        // between them.
        val ob = when (interval) {
            StudentPresentInformationCategory.STUDENT_CLASS,
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudent1V1ExamineAnalysis(map)
                else
                    rep.updateStudent1V1ExamineAnalysis(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    private fun saveLecture(
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory,
        map: MutableMap<String, Any>
    ) {
        // All three intervals share the class lecture endpoints. Any other interval stops here.
        val ob = when (interval) {
            StudentPresentInformationCategory.CLASS,
            StudentPresentInformationCategory.STUDENT_CLASS,
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                if (updateId.isNullOrEmpty())
                    rep.saveStudentClassLecture(map)
                else
                    rep.updateStudentClassLecture(map)
            else -> {
                throwIllegalStateExceptionInDebug("not found")
                return
            }
        }
        requestState(ob, updateId, interval, category)
    }

    /**
     * This is shared by every handler except saveInformation. It delivers into saveResult and
     * posts the change event only when the response reports isOk.
     */
    private fun requestState(
        ob: Observable<ResponseBean>,
        updateId: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory
    ) {
        doRequestState(saveResult.forceMutable, ob.doOnNext {
            if (it.isOk()) {
                onRecordModifySuccess(updateId, interval, category)
            }
        }, true)
    }

    /**
     * The event carries the id as given, which may be null or empty for a new record, together
     * with the interval and category. This lets subscribers work out which list changed.
     */
    private fun onRecordModifySuccess(
        id: String?,
        interval: StudentPresentInformationCategory,
        category: StudentRecordCategory
    ) {
        postRxBusEvent(
            StudentRecordChangeEventObject(id, interval, category)
        )
    }

    /**
     * @see HandleResult.data
     */
    val saveInformationResult: LiveData<EventResult<HandleResult<String>>>
        get() = provideLiveData("save_info")

    /**
     * The getter asks provideLiveData for the "save_result" key on each access. requestState
     * writes into it through forceMutable, while callers see only the read-only LiveData type.
     */
    val saveResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData("save_result")
}
