/*
 * Backs the student record approval screen: a list LiveData per approval category, a held filter
 * selection, one shared audit result and a pending-count holder. Every audit method sends its
 * request into the same auditResult, whose overridden setValue posts
 * EventEnum.STUDENT_RECORD_AUDIT on RxBus when a successful response reports isOk. Loading the
 * PENDING list also updates pendingTipNumber, but only when the server total differs from the
 * count already held.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.data.TabCategoryCountData
import com.seldevex.app.model.data.record.StudentApprovalFilterData
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.model.form.Student1V1CourseScheduleConsultApprovalForm
import com.seldevex.app.model.form.Student1V1ExamineAnalysisApprovalForm
import com.seldevex.app.model.form.Student1V1OrderExchangeApprovalForm
import com.seldevex.app.model.form.StudentCourseScheduleDirectorApprovalForm
import com.seldevex.app.model.form.StudentCourseScheduleManageApprovalForm
import com.seldevex.app.model.form.StudentEnrollmentConfirmForm
import com.seldevex.app.model.form.StudentRecordApprovalListForm
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.base.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class StudentRecordApprovalViewModel(
    app: Application,
    private val rep: StudentRecordRepository
) : BaseViewModel(app) {

    //获取列表数据
    fun getListObserver(category: StudentRecordApprovalCategory): LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentRecordApprovalItemBean>>>> {
        // The enum value itself is the key, so each approval category gets its own LiveData.
        return provideLiveData(category)
    }

    //筛选数据
    val filterData: LiveData<StudentApprovalFilterData?>
        get() = provideLiveData("filter_data")

    //审批结果
    val auditResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() {
            var data = getLiveData<EventResult<HandleResult<ResponseBean>>>("audit_result")
            if (data == null) {
                // Only setValue is overridden; in androidx LiveData a posted value is also
                // delivered through setValue on the main thread, so both paths reach this hook.
                putLiveDataIfAbsent("audit_result", object : MutableLiveData<EventResult<HandleResult<ResponseBean>>>() {
                    override fun setValue(value: EventResult<HandleResult<ResponseBean>>?) {
                        super.setValue(value)
                        val result = value?.peek//获取结果数据
                        if (result is HandleResult.Success) {
                            val data = result.data
                            // Failures and responses whose isOk is false store the result without
                            // posting the completion event.
                            if (data.isOk)//发送审批完成事件
                                EventEnum.STUDENT_RECORD_AUDIT.postRxBusEvent()
                        }
                    }
                })
                data = getLiveData<EventResult<HandleResult<ResponseBean>>>("audit_result")!!
            }
            return data
        }

    //各个状态数量
    val pendingTipNumber: LiveData<TabCategoryCountData<StudentRecordApprovalCategory>>
        get() = provideLiveData("category_tip_count")


    //获取列表数据
    fun getList(form: StudentRecordApprovalListForm) {
        var observeAble = rep.getStudentRecordApprovalList(form)
        // Only the PENDING query keeps the tab count; other statuses load their list without
        // touching pendingTipNumber.
        if (form.approvalStatus == StudentRecordApprovalCategory.PENDING) {
            observeAble = observeAble
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnNext {
                    // With a held count of 5 and a server total of 7, (PENDING, 7) is posted; an
                    // equal total or a null total posts nothing.
                    val tip = it.resultData?.total
                    if (tip != null && tip != pendingTipNumber.value?.count) {
                        //获取到的数量与当前livedata数量不一致
                        getForceMutable(
                            pendingTipNumber
                        ).postValue(
                            TabCategoryCountData(
                                StudentRecordApprovalCategory.PENDING,
                                tip
                            )
                        )
                    }
                }
        }
        // The result is stored under the form's approvalStatus, matching the LiveData that
        // getListObserver returns for that category.
        doRequestEvent(getForceMutable(getListObserver(form.approvalStatus)), observeAble, true)
    }

    //保持选择结果
    fun setFilterData(data: StudentApprovalFilterData) {
        // postValue allows calls from any thread; the value reaches observers on a later
        // main-thread pass.
        getForceMutable(filterData).postValue(data)
    }

    //1+1课程提示审批
    fun auditCourseSchedulingConsultApproval(form: Student1V1CourseScheduleConsultApprovalForm) {
        // Every audit method writes into this one auditResult, so if audits overlap, observers see
        // whichever result was stored last.
        doRequestState(getForceMutable(auditResult), rep.getStudent1V1CourseSchedulingConsultApproval(form), true)
    }

    //1+1 课程排课管理审核
    fun audit1V1CourseSchedulingManagerApproval(form: StudentCourseScheduleManageApprovalForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudent1V1CourseSchedulingManagerApproval(form), true)
    }

    //1+1 课程排课总监审批
    fun audit1V1CourseSchedulingDirectorApproval(form: StudentCourseScheduleDirectorApprovalForm) {
        doRequestState(getForceMutable(auditResult), rep.get1V1CourseSchedulingStudentDirectorApproval(form), true)
    }

    //班课报班审批(班课 + 插班)
    fun auditClassRegistrationConsultApproval(form: StudentEnrollmentConfirmForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudentClassRegistrationConsultApproval(form), true)
    }

    //班课报班审批（班主任）
    fun auditClassRegistrationTeacherApproval(form: StudentEnrollmentConfirmForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudentClassRegistrationTeacherApproval(form), true)
    }

    //班课报班审批（学管）
    fun auditClassRegistrationAdviserApproval(form: StudentEnrollmentConfirmForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudentClassRegistrationAdviserApproval(form), true)
    }

    //1+1订单变更审批（学管）
    fun audit1V1OrderExchange(form: Student1V1OrderExchangeApprovalForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudent1V1OrderExchangeApproval(form), true)
    }

    //1+1考试分析审批（学管）
    fun audit1V1ExamineManagerAnalysis(form: Student1V1ExamineAnalysisApprovalForm) {
        doRequestState(getForceMutable(auditResult), rep.getStudent1V1ExamineAnalysisManagerApproval(form), true)
    }

    //1+1考试分析审批（总监）
    fun audit1V1ExamineDirectorAnalysis(form: Student1V1ExamineAnalysisApprovalForm) {
        // Uses the same form type as the manager variant but calls the director approval endpoint.
        doRequestState(getForceMutable(auditResult), rep.getStudent1V1ExamineAnalysisDirectorApproval(form), true)
    }

}
