/*
 * Backs an audit screen whose records are split into pending, processed and denied tabs.
 * getTabRecord seeds the tabs with zero counts. getRecordList loads one state's page into that
 * state's own LiveData, then writes the page total into the matching tab through
 * changeTabRecordCount. Counts only change after getTabRecord has set the tabs. setImpeachRemark
 * and setAuditPassed send a DENIED or PROCESSED decision and post an RxBus event when the server
 * accepts it. getImpeachRemarkTypeList turns the server's doubt types into ImpeachRemarkType
 * values.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerClockRecordListBean
import com.seldevex.app.model.data.CustomerRelationshipAuditForm
import com.seldevex.app.model.data.CustomerRelationshipTabData
import com.seldevex.app.model.data.EditPatriarchPhoneData
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.ImpeachRemarkType
import com.seldevex.app.model.form.CustomerClockRecordListForm
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.app.other.util.debugRequire
import com.seldevex.base.base.BaseViewModel

import io.reactivex.schedulers.Schedulers

class CustomerRelationshipViewModel(
    private val rep: ExpendRepository,
    application: Application
) : BaseViewModel(application) {

    val tabRecord: LiveData<List<CustomerRelationshipTabData>>
        get() = provideLiveData("tab_record")

    fun getListResultObserver(
        state: AuditRecordState
    ): LiveData<EventResult<HandleResult<RecodePageResponseBean<CustomerClockRecordListBean>>>> {
        // The key includes the state name, so each state has a separate observer: PENDING reads
        // "list_result_PENDING" and DENIED reads "list_result_DENIED".
        return provideLiveData("list_result_${state.name}")
    }

    val impeachRemarkResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData("impeach_remark")

    val auditPassedResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData("audit_passed")

    val editPatriarchPhoneResult: LiveData<EditPatriarchPhoneData>
        get() = provideLiveData("edit_patriarch_phone")

    val impeachRemarkType: LiveData<EventResult<HandleResult<List<ImpeachRemarkType>>>>
        get() = provideLiveData("impeach_remark_type")

    /**
     * Counts start at 0 and are replaced by changeTabRecordCount once a list page for that state
     * arrives.
     */
    fun getTabRecord() {
        tabRecord.forceMutable.postValue(
            listOf(
                CustomerRelationshipTabData(
                    AuditRecordState.PENDING,
                    0,
                    getResString(R.string.customer_relationship_1v1_tab_pending)
                ),
                CustomerRelationshipTabData(
                    AuditRecordState.PROCESSED,
                    0,
                    getResString(R.string.customer_relationship_1v1_tab_processed)
                ),
                CustomerRelationshipTabData(
                    AuditRecordState.DENIED,
                    0,
                    getResString(R.string.customer_relationship_1v1_tab_impeach)
                ),
            )
        )
    }

    fun getRecordList(form: CustomerClockRecordListForm) {
        // Because of observeOn(Schedulers.io()), the doOnNext conversion runs on an IO thread
        // before doRequestOnResult hands the result to the callback.
        doRequestOnResult(
            rep.getManageAuditRecordList(form)
                .observeOn(Schedulers.io())
                .doOnNext {
                    // turn the remote file urls into LocalMedia entries for preview
                    if (it.isSuccess) {
                        // A record whose fileUrlStrList is null gets null rather than an empty
                        // list, because the map call is skipped.
                        it.resultData!!.records?.forEach { item ->
                            item.setLocalFileUrlStrList(item.fileUrlStrList?.map { url ->
                                LocalMedia.generateHttpAsLocalMedia(url)
                            })
                        }
                    }
                }
        ) {
            // This assigns value directly, which LiveData allows only on the main thread, unlike
            // the postValue calls elsewhere.
            getListResultObserver(form.auditRecordState).forceMutable.value = EventResult(it)

            if (it is HandleResult.Success) {
                it.data?.run {
                    // A null total counts as 0, so the tab then shows zero.
                    changeTabRecordCount(form.auditRecordState, total ?: 0)
                }
            }
        }
    }

    fun setImpeachRemark(
        orId: String,
        phone: String?,
        reason: CustomerRelationshipAuditForm.DoubtInfo
    ) {
        // The record is sent as DENIED together with the doubt reason. doOnNext runs before the
        // result moves on to doRequestState, and it posts CUSTOMER_AUDIT_IMPEACH only when isOk is
        // true.
        doRequestState(
            impeachRemarkResult.forceMutable,
            rep.auditClockRecord(
                CustomerRelationshipAuditForm(
                    orId,
                    AuditRecordState.DENIED,
                    phone,
                    reason
                )
            )
                .doOnNext { result ->
                    if (result.isOk) {
                        postRxBusEvent(EventEnum.CUSTOMER_AUDIT_IMPEACH)
                    }
                })
    }

    fun setAuditPassed(orId: String, phone: String?) {
        // Same flow as setImpeachRemark but marked PROCESSED with no reason, posting
        // CUSTOMER_AUDIT_PASSED only on an isOk result.
        doRequestState(
            auditPassedResult.forceMutable,
            rep.auditClockRecord(
                CustomerRelationshipAuditForm(
                    orId,
                    AuditRecordState.PROCESSED,
                    phone
                )
            )
                .doOnNext { result ->
                    if (result.isOk) {
                        postRxBusEvent(EventEnum.CUSTOMER_AUDIT_PASSED)
                    }
                })
    }

    fun getImpeachRemarkTypeList() {
        doRequestEvent(impeachRemarkType.forceMutable,
            rep.getImpeachRemarkTypeList()
                .observeOn(Schedulers.io())
                .map {
                    if (it.isSuccess) {
                        // mapNotNull drops items with a null doubtType and any doubt type that
                        // parse maps to null. For example, three items where one has a null
                        // doubtType yield at most two entries.
                        val list = it.resultData!!.mapNotNull { item ->
                            item.doubtType?.let { doubtType ->
                                ImpeachRemarkType.parse(doubtType)
                            }
                        }
                        ResponseResultBean(it.code, it.msg, it.result, list)
                    } else {
                        // On failure the code, message and result flag are kept so the caller
                        // still sees the error, but no list is attached.
                        ResponseResultBean(it.code, it.msg, it.result, null)
                    }
                }
        )
    }

    fun setEditPatriarchPhoneResult(data: EditPatriarchPhoneData) {
        editPatriarchPhoneResult.forceMutable.postValue(data)
    }

    private fun changeTabRecordCount(
        auditStateCode: AuditRecordState,
        total: Int
    ) {
        // If getTabRecord has not yet set the tabs, there is nothing to update and the total is
        // dropped.
        val list = tabRecord.value ?: return
        val index = list.indexOfFirst { it.state == auditStateCode }
        debugRequire(index >= 0)
        // This return still guards a state with no tab whenever debugRequire does not stop
        // execution.
        if (index < 0) return
        val tb = list[index]
        // An unchanged count returns early, so observers are not notified again with the same
        // tabs.
        if (tb.totalCount == total) return
        // A mutable list is edited in place and reposted. Otherwise a copy is changed and
        // assigned. For example, PENDING with total 5 replaces index 0 with a copy whose
        // totalCount is 5.
        if (list is MutableList<CustomerRelationshipTabData>) {
            list[index] = tb.copy(totalCount = total)
            tabRecord.forceMutable.postValue(list)
        } else {
            val tmpList = list.toMutableList()
            tmpList[index] = tb.copy(totalCount = total)
            tabRecord.forceMutable.value = tmpList
        }
    }

}
