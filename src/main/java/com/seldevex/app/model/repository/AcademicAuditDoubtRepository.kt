/*
 * Wraps four ApiService calls for academic one-on-one doubt applications: listing past
 * applications, listing the students an application can pick from, submitting an application, and
 * checking an assistant's clock-in status. Each method forwards its form unchanged and returns the
 * ApiService Observable as it is.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.CheckDirectorLtClockStatusBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.form.Academic1V1DoubtAuditForm
import com.seldevex.app.model.form.AcademicAuditDoubtListForm
import com.seldevex.app.model.form.CheckDirectorLtClockStatusForm
import com.seldevex.app.model.form.Student1V1OrderListForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable

/**
 * Holds no state beyond the injected ApiService. Threading, subscription and error handling are
 * left to whoever subscribes to the returned Observables.
 */
class AcademicAuditDoubtRepository(private val apiService: ApiService) {

    /**
     * 查询申请回课质疑列表
     */
    fun get1V1AuditRecodeList(form: AcademicAuditDoubtListForm): Observable<ResponseResultBean<RecodePageResponseBean<Academic1v1AuditRecordListBean>>> {
        // Returns one page wrapped in RecodePageResponseBean. Any paging values travel inside the
        // form, which this method never inspects.
        return apiService.requestAcademicAuditDoubtRecodeList(form)
    }

    /**
     * 获取学管一对一的学生列表（质疑申请使用）
     */
    fun getStudentOrderList(form: Student1V1OrderListForm): Observable<ResponseResultBean<RecodePageResponseBean<CardTeachStudentBean>>> {
        // Uses the same page wrapper as the record list but carries CardTeachStudentBean items.
        // Its result is meant to feed the student choice in the submission form.
        return apiService.requestAcademicStudentOrderList(form)
    }

    /**
     * 学管一对一申请质疑
     */
    fun apply1v1DoubtAudit(form: Academic1V1DoubtAuditForm): Observable<ResponseBean> {
        // Returns a plain ResponseBean rather than a ResponseResultBean, so the caller gets only
        // the outcome and no payload.
        return apiService.requestAcademic1v1DoubtAudit(form)
    }

    /**
     * 查询校长助理的打卡状态
     */
    fun checkDirectorLtClockStatus(form: CheckDirectorLtClockStatusForm): Observable<ResponseResultBean<CheckDirectorLtClockStatusBean>> {
        // The only non-list query here. Its result comes back wrapped in ResponseResultBean, like
        // the list methods.
        return apiService.checkDirectorLtClockStatus(form)
    }
}
