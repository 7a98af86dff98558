/*
 * Exposes the 1v1 scheduling data as observable results. Each public property returns the LiveData
 * that provideLiveData gives for a fixed key. The matching loader asks StudentRecordEditRepository
 * for a stream and hands that stream and the LiveData to doRequestEvent. Callers observe a
 * property and call its loader, and the two meet only through the shared key. The audit list is
 * the only stream edited before it is handed on.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.model.data.record.Student1V1SchedulingAuditBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleDetailBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean
import com.seldevex.app.model.form.Student1v1CourseScheduleStudyAnalysisForm
import com.seldevex.app.model.form.Student1v1ScheduleInfoForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderDetailForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderListForm
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

class StudentRecordSchedulingViewModel(
    private val rep: StudentRecordEditRepository,
    application: Application
) : BaseViewModel(application) {

    val audit1v1List
        get() = provideLiveData<EventResult<HandleResult<List<Student1V1SchedulingAuditBean>>>>("audit_1v1")

    /**
     * Loads the audit entries for the given id and replaces the last entry with a copy whose proof
     * is null, while earlier entries keep theirs. For three audits, only index 2 is swapped. A
     * null resultData or an empty list passes through untouched. The edit runs in doOnNext, so it
     * is already done when the stream emits to doRequestEvent.
     */
    fun getAudit1v1List(id: String) {
        val observable = rep.getStudent1V1SchedulingAuditList(id)
            .doOnNext {
                it.resultData?.let { list ->
                    if (list.isNotEmpty()) {
                        val lastAudit = list.last()
                        (list as MutableList<Student1V1SchedulingAuditBean>)[list.lastIndex] = lastAudit.copy(proof = null)
                    }
                }
            }
        doRequestEvent(audit1v1List, observable, true)
    }

    val order1V1List
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<Student1v1CourseScheduleOrderBean>>>>(
            "1v1_order_list"
        )

    fun get1V1OrderList(form: Student1v1SchedulingOrderListForm) {
        doRequestEvent(
            order1V1List.forceMutable,
            rep.getStudent1v1SchedulingOrderList(form),
            true
        )
    }

    val order1V1Detail
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<Student1V1CourseScheduleOrderDetailBean>>>>(
            "1v1_order_detail"
        )

    fun getOrder1V1Detail(form: Student1v1SchedulingOrderDetailForm) {
        doRequestEvent(
            order1V1Detail.forceMutable,
            rep.getStudent1v1SchedulingOrderDetail(form),
            true
        )
    }

    val study1V1AnalysisList
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<StudentRecordSituationItemBean>>>>(
            "1v1_study_analysis"
        )

    fun get1V1StudyAnalysis(form: Student1v1CourseScheduleStudyAnalysisForm) {
        doRequestEvent(
            study1V1AnalysisList.forceMutable,
            rep.getStudent1v1StudyAnalysisList(form),
            true
        )
    }

    val student1V1Information
        get() = provideLiveData<EventResult<HandleResult<Student1v1CourseScheduleDetailBean>>>(
            "1v1_schedule_detail"
        )

    /**
     * Passes no third argument, unlike the other loaders, so doRequestEvent uses its default value
     * for that parameter.
     */
    fun getStudent1V1Information(form: Student1v1ScheduleInfoForm) {
        doRequestEvent(
            student1V1Information.forceMutable,
            rep.getStudent1V1Information(form)
        )
    }

}
