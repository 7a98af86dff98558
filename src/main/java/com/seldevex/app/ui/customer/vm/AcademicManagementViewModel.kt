/*
 * Issues academic materials requests through the repository and publishes each outcome on a
 * LiveData stream kept under a string key. List and detail requests go through doRequestEvent into
 * streams of EventResult-wrapped HandleResult. Allot and audit submissions go through doRequest
 * into streams whose success value is the submitted form, wrapped with the response in a
 * ResponseResultBean. Several request methods share the same output stream, so an observer sees
 * whichever of them last completed.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application
import androidx.lifecycle.LiveData
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.AcademicMaterialsDetailBean
import com.seldevex.app.model.data.AcademicMaterialsRecordBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.form.AcademicMaterialsAllotForm
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicMaterialsManagementForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import com.seldevex.app.other.binding.DropFirstLiveData
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

class AcademicManagementViewModel(private val rep: AcademicMaterialsRepository, application: Application): BaseViewModel(application) {


    /**
     * 获取调拨结果
     */
    val allotApplyResult: LiveData<HandleResult<AcademicMaterialsAllotForm?>> get() {
        // Created lazily as a DropFirstLiveData under the fixed key, then read back from storage
        // so every caller gets the one stored instance.
        var liveData = getLiveData<HandleResult<AcademicMaterialsAllotForm?>>("allot_apply")
        if (liveData == null) {
            liveData = DropFirstLiveData<HandleResult<AcademicMaterialsAllotForm?>>()
            putLiveDataIfAbsent("allot_apply", liveData)
            liveData = getLiveData("allot_apply")!!
        }
        return liveData as LiveData<HandleResult<AcademicMaterialsAllotForm?>>
    }

    /**
     * 获取审批结果
     */
    val approvalAuditResult: LiveData<HandleResult<AcademicTransferAuditForm?>> get() {
        var liveData = getLiveData<HandleResult<AcademicTransferAuditForm?>>("allot_audit")
        if (liveData == null) {
            liveData = DropFirstLiveData<HandleResult<AcademicTransferAuditForm?>>()
            putLiveDataIfAbsent("allot_audit", liveData)
            liveData = getLiveData("allot_audit")!!
        }
        return liveData as LiveData<HandleResult<AcademicTransferAuditForm?>>
    }

    /**
     * Fed by getMaterialsList; both this and approvalList are resolved by key through
     * provideLiveData.
     */
    val materialsList: LiveData<EventResult<HandleResult<RecodePageResponseBean<AcademicMaterialsRecordBean>>>> get() {
        return provideLiveData("materials_list")
    }

    /**
     * Shared by getApprovalList, getTeachAffairsMaterialsList and getFinanceMaterialsList, so
     * observers cannot tell which of the three requests produced a given page.
     */
    val approvalList: LiveData<EventResult<HandleResult<RecodePageResponseBean<AcademicApprovalRecordBean>>>> get() {
        return provideLiveData("approval_list")
    }

    /**
     * The no-argument overload only returns the stream; the overload taking an id fills it.
     */
    fun getManageDetail(): LiveData<EventResult<HandleResult<List<AcademicMaterialsDetailBean>>>> {
        return provideLiveData("manage_detail")
    }

    fun getApprovalList(form: AcademicMaterialsApprovalForm) {
        doRequestEvent(approvalList.forceMutable, rep.getAcademicTransferApprovalRecodeList(form), true)
    }

    fun getMaterialsList(form: AcademicMaterialsManagementForm) {
        doRequestEvent(materialsList.forceMutable, rep.getAcademicMaterialsRecodeList(form), true)
    }

    fun getManageDetail(id: String) {
        doRequestEvent(getManageDetail().forceMutable, rep.getManageDetail(id))
    }


    /**
     * 教材申领
     */
    fun applyAllot(form: AcademicMaterialsAllotForm) {
        // Pairs the repository response with the submitted form, so an observer of
        // allotApplyResult receives the form that was sent.
        doRequest(allotApplyResult.forceMutable, rep.getAcademicMaterialsApplyResult(form).map {
            it.isOk()
            ResponseResultBean(it, form)
        })
    }

    /**
     * This method and both approval setters below publish to approvalAuditResult, so its observer
     * handles results from all three audit paths alike.
     */
    fun setApprovalState(form: AcademicTransferAuditForm) {
        doRequest(approvalAuditResult.forceMutable, rep.getMaterialsApprovalAuditResult(form).map {
            it.isOk()
            ResponseResultBean(it, form)
        })
    }

    fun getTeachAffairsMaterialsList(form: AcademicMaterialsApprovalForm) {
        doRequestEvent(approvalList.forceMutable, rep.getTeachAffairsMaterialsList(form), true)
    }

    fun getFinanceMaterialsList(form: AcademicMaterialsApprovalForm) {
        doRequestEvent(approvalList.forceMutable, rep.requestFinanceMaterialsList(form), true)
    }

    /**
     * 财务审批
     */
    fun setFinanceMaterialsApprovalState(form: AcademicTransferAuditForm) {
        doRequest(approvalAuditResult.forceMutable, rep.getFinanceMaterialsApprovalAuditResult(form).map { ResponseResultBean(it, form) })
    }

    /**
     * 教务审批
     */
    fun setTeachAffairsApprovalState(form: AcademicTransferAuditForm) {
        doRequest(approvalAuditResult.forceMutable, rep.getTeachAffairsApprovalAuditResult(form).map { ResponseResultBean(it, form) })
    }
}
