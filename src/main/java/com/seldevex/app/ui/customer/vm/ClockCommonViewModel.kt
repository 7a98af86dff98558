/*
 * Holds three kinds of filter selection and one audit-record request result as LiveData, each
 * fetched through provideLiveData under its own string key. The setters post new values through
 * forceMutable. getAuditScheduleRecord passes the repository's getAuditRecode stream to
 * doRequestEvent, which writes into auditRecode.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.ApprovalForgetClockInFilterData
import com.seldevex.app.model.data.ApprovalPhotoFaceFilterData
import com.seldevex.app.model.data.CustomerRelationshipFilterData
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ImpeachAuditRecodeBean
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

class ClockCommonViewModel(
    private val rep: ExpendRepository,
    application: Application
) : BaseViewModel(application) {

    val filterData: LiveData<CustomerRelationshipFilterData>
        get() = provideLiveData("filter_data")

    val approvalFilterData: LiveData<ApprovalPhotoFaceFilterData>
        get() = provideLiveData("approval_filter_data")

    val approvalForgetFilterData: LiveData<ApprovalForgetClockInFilterData>
        get() = provideLiveData("approval_forget_filter_data")

    val auditRecode: LiveData<EventResult<HandleResult<ImpeachAuditRecodeBean>>>
        get() = provideLiveData("audit_recode")

    /**
     * This overload and the ApprovalPhotoFaceFilterData one below share a name, so the argument's
     * type decides which LiveData gets the value; postValue lets either be called from a
     * background thread.
     */
    fun setFilterData(data: CustomerRelationshipFilterData) {
        filterData.forceMutable.postValue(data)
    }

    fun setFilterData(data: ApprovalPhotoFaceFilterData) {
        approvalFilterData.forceMutable.postValue(data)
    }

    fun setForgetFilterData(data: ApprovalForgetClockInFilterData) {
        approvalForgetFilterData.forceMutable.postValue(data)
    }

    /**
     * orId is passed unchanged to getAuditRecode, and doRequestEvent writes its wrapped outcome
     * into auditRecode, so observers read the answer there rather than from a return value.
     */
    fun getAuditScheduleRecord(orId: String) {
        doRequestEvent(auditRecode.forceMutable, rep.getAuditRecode(orId))
    }
}
