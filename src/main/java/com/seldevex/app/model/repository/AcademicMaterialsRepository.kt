/*
 * Forwards textbook-fee requests to ApiService. These cover reading detail and record lists,
 * listing pending approvals, submitting a transfer request, and auditing a request in three
 * separate flows: academic, finance and teaching-affairs. Every method is a single delegation that
 * returns the ApiService Observable, so the repository adds no caching, mapping or retry.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.AcademicMaterialsDetailBean
import com.seldevex.app.model.data.AcademicMaterialsInitDataBean
import com.seldevex.app.model.data.AcademicMaterialsRecordBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.form.AcademicMaterialsAllotForm
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicMaterialsManagementForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable

/**
 * Stateless apart from the ApiService reference. Calls do not depend on each other through this
 * object.
 */
class AcademicMaterialsRepository(private val apiService: ApiService) {

    /**
     * 请求详情
     */
    fun getManageDetail(id: String): Observable<ResponseResultBean<List<AcademicMaterialsDetailBean>>> {
        // The id string is passed as given. The result type is a list of detail beans rather than
        // a single object, so callers iterate over it.
        return apiService.requestAcademicMaterialsRecodeDetail(id)
    }

    /**
     * 请求 教材费流转列表  申请状态 + 签收状态（学管教学事务Tab共用）
     */
    fun getAcademicMaterialsRecodeList(form: AcademicMaterialsManagementForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicMaterialsRecordBean>>> {
        // Of the four list methods, only this one uses AcademicMaterialsManagementForm and
        // AcademicMaterialsRecordBean. The other three share AcademicMaterialsApprovalForm and
        // AcademicApprovalRecordBean.
        return apiService.requestAcademicMaterialsRecodeList(form)
    }

    /**
     * 请求 教材费流转列表  申请状态 + 签收状态（学管教学事务Tab共用）
     */
    fun getTeachAffairsMaterialsList(form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>> {
        // Has the same doc comment as the method above but calls a different endpoint with the
        // approval form. Choose between the two by endpoint and types, not by the comment.
        return apiService.requestTeachAffairsMaterialsList(form)
    }

    /**
     * 教材费待审核列表
     */
    fun requestFinanceMaterialsList(form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>> {
        // Same form and page types as the teaching-affairs list. The two differ only in which
        // ApiService endpoint is called.
        return apiService.requestFinanceMaterialsList(form)
    }

    /**
     * 请求 教材费流转申请  申请状态 + 签收状态（学管教学事务Tab共用）
     */
    fun getAcademicTransferApprovalRecodeList(form: AcademicMaterialsApprovalForm): Observable<ResponseResultBean<RecodePageResponseBean<AcademicApprovalRecordBean>>> {
        return apiService.requestAcademicTransferApprovalRecodeList(form)
    }

    /**
     * 教材费流转申请
     */
    fun getAcademicMaterialsApplyResult(form: AcademicMaterialsAllotForm): Observable<ResponseBean> {
        // The submission returns only a ResponseBean. Any new record has to be fetched again
        // through one of the list methods.
        return apiService.requestAcademicMaterialsApplyResult(form)
    }

    /**
     * 学管教学事务审核 教材费流转申请
     */
    fun getMaterialsApprovalAuditResult(form: AcademicTransferAuditForm): Observable<ResponseBean> {
        // The three audit methods all take AcademicTransferAuditForm and differ only in endpoint.
        // The caller picks the audit flow by which method it calls, not by anything in the form.
        return apiService.requestAcademicMaterialsTransferAudit(form)
    }

    /**
     * 财务 审核 教材费流转申请
     */
    fun getFinanceMaterialsApprovalAuditResult(form: AcademicTransferAuditForm): Observable<ResponseBean> {
        return apiService.requestFinanceMaterialsTransferAudit(form)
    }

    /**
     * 学管教学事务审核 教材费流转申请 教学事务Tab使用
     */
    fun getTeachAffairsApprovalAuditResult(form: AcademicTransferAuditForm): Observable<ResponseBean> {
        return apiService.requestTeachAffairsTransferAudit(form)
    }

    //  学管教材费初始化数据
    fun getAcademicMaterialsInitData(): Observable<ResponseResultBean<AcademicMaterialsInitDataBean>> {
        // Takes no arguments and returns a single AcademicMaterialsInitDataBean wrapped in
        // ResponseResultBean.
        return apiService.requestAcademicMaterialsInitData()
    }
}
