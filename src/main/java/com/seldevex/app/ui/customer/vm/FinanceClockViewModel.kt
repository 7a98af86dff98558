/*
 * Drives three approval screens: finance clock records, face clock records and forget-clock-in
 * requests. Each screen has a tab list in the order pending, processed, denied, plus a separate
 * list result holder for each state. Every LiveData comes from BaseViewModel's provideLiveData by
 * a string key, so readers and writers meet only through the same key. A screen first calls its
 * getTab method, then fetches pages with a form whose state picks both the result holder and the
 * tab that receives the page total. Approve and deny calls send a form through the repository,
 * post an RxBus event when the response is ok, and report through the single shared
 * auditStateResult, while the face photo request reports through faceResult.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application
import androidx.lifecycle.LiveData
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.model.data.CustomerRelationshipTabData
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.FinanceClockAuditForm
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.CustomerApprovalForgetClockForm
import com.seldevex.app.model.form.CustomerApprovalLtClockFaceForm
import com.seldevex.app.model.form.FinanceClockRecordFaceListForm
import com.seldevex.app.model.form.FinanceClockRecordListForm
import com.seldevex.app.model.form.FinanceForgetClockRecordListForm
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.postRxBusEvent
import com.seldevex.base.base.BaseViewModel
import io.reactivex.schedulers.Schedulers

/**
 * The repository passed here is kept in the private field rep, and every network call in this
 * class goes through it.
 */
class FinanceClockViewModel(rep: ExpendRepository, application: Application) :
    BaseViewModel(application) {
    /**
     * These strings are the keys handed to provideLiveData. The list keys are prefixes completed
     * with a state name: _listResult plus PENDING gives list_result_PENDING.
     */
    private val _tabRecord = "tab_record"
    private val _listResult = "list_result_"
    private val _tabRecordFace = "tab_record_face"
    private val _listResultFace = "face_list_result_"
    private val _forgetClockInListResult = "forget_list_result_"
    private val _tabForgetRecord = "tab_forget_record"
    private val _auditPassed = "audit_passed"
    private val _photoResult = "photo_result"
    private val rep: ExpendRepository = rep
    /**
     * Each getter resolves its holder by key on every read; the matching getTab method fills it
     * and the change methods below rewrite its counts.
     */
    val tabRecord: LiveData<List<CustomerRelationshipTabData>>
        get() = provideLiveData(_tabRecord)
    val tabFaceRecord: LiveData<List<CustomerRelationshipTabData>>
        get() = provideLiveData(_tabRecordFace)

    /**
     * 补卡记录审批tab
     */
    val tabForgetRecord: LiveData<List<CustomerRelationshipTabData>>
        get() = provideLiveData(_tabForgetRecord)
    /**
     * All six approve and deny actions write here. An observer sees only the latest outcome and
     * cannot tell from it which action produced it.
     */
    val auditStateResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData(_auditPassed)
    /**
     * Only getFacePhoto writes to this holder.
     */
    val faceResult: LiveData<EventResult<HandleResult<FacePhotoResponseBean>>>
        get() = provideLiveData(_photoResult)

    /**
     * Posts three tabs in the fixed order PENDING, PROCESSED, DENIED, each with a count of zero.
     * postValue delivers later on the main thread, so the tab value can still be null right after
     * this call, and changeTabRecordCount does nothing until it arrives.
     */
    fun getTabRecord() {
        getForceMutable(tabRecord).postValue(
            listOf(

                CustomerRelationshipTabData(
                    state = AuditRecordState.PENDING, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_pending.getResString()
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.PROCESSED, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_processed.getResString(),
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.DENIED, totalCount = 0,
                    name = R.string.common_audit_state_denied.getResString()
                )

            )
        )
    }

    /**
     * Posts the same three tabs as getTabRecord for the face clock list; changeTabRecordFaceCount
     * fills in the counts.
     */
    fun getTabRecordFace() {
        getForceMutable(tabFaceRecord).postValue(
            listOf(
                CustomerRelationshipTabData(
                    state = AuditRecordState.PENDING, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_pending.getResString()
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.PROCESSED, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_processed.getResString()
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.DENIED, totalCount = 0,
                    name = R.string.common_audit_state_denied.getResString()
                )
            )
        )
    }

    /**
     * Posts the same three tabs for the forget-clock-in list; changeTabForgetRecordCount fills in
     * the counts.
     */
    fun getTabForgetRecord() {
        getForceMutable(tabForgetRecord).postValue(
            listOf(
                CustomerRelationshipTabData(
                    state = AuditRecordState.PENDING, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_pending.getResString()
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.PROCESSED, totalCount = 0,
                    name = R.string.customer_relationship_1v1_tab_processed.getResString(),
                ),
                CustomerRelationshipTabData(
                    state = AuditRecordState.DENIED, totalCount = 0,
                    name = R.string.common_audit_state_denied.getResString()
                )
            )
        )
    }

    /**
     * Each state has its own holder. getRecordList writes into the one for the form's state, so a
     * screen must observe with that same state to receive the page.
     */
    fun getListResultObserver(state: AuditRecordState):
            LiveData<EventResult<HandleResult<RecodePageResponseBean<FinanceClockRecordListBean>>>> {
        return provideLiveData(_listResult + state.name)
    }

    /**
     * A null state is accepted; the string template turns it into a key ending in null, which is a
     * holder separate from every tab's.
     */
    fun getFaceListResultObserver(
        state: AuditRecordState?,
    ): LiveData<EventResult<HandleResult<RecodePageResponseBean<ApprovalItClockFaceListBean>>>> {
        return provideLiveData(_listResultFace + state?.name)
    }

    /**
     * Follows the same keying as the face list, including the key ending in null when the state is
     * null.
     */
    fun getForgetClockInListResultObserver(
        state: AuditRecordState?,
    ): LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentForgetClockInRecordsBean>>>> {
        return provideLiveData(_forgetClockInListResult + state?.name)
    }


    /**
     * Approves a finance clock record by sending PROCESSED for orId. The RxBus event fires in
     * doOnNext, upstream of doRequestState, and only when the response reports isOk.
     */
    fun setAuditPassed(orId: String) {
        val form = FinanceClockAuditForm(
            orId = orId,
            state = AuditRecordState.PROCESSED,
        )
        val observable = rep.auditClockFinanceRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_AUDIT_PASSED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * Differs from approval only in three ways: it sends the DENIED state, it sends the reason as
     * financeAuditView, and it posts the denied event.
     */
    fun setAuditDenied(orId: String, reason: String) {
        val form = FinanceClockAuditForm(
            orId = orId,
            state = AuditRecordState.DENIED,
            financeAuditView = reason
        )
        val observable = rep.auditClockFinanceRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_AUDIT_DENIED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * Fetches one page for the form's state. After observeOn(io), doOnNext turns each record's URL
     * strings into LocalMedia entries on an io thread, so the converted list is in place before
     * the result is handed on.
     */
    fun getRecordList(form: FinanceClockRecordListForm) {
        val observable = rep.getFinanceAuditRecordList(form)
            .observeOn(Schedulers.io())
            .doOnNext {
                if (it.isSuccess) {
                    // resultData is asserted non-null once isSuccess holds. A null records list
                    // skips the loop, and a null fileUrlStrList sets a null local list.
                    it.resultData!!.records?.forEach { bean ->
                        bean.setLocalFileUrlStrList(bean.fileUrlStrList?.map { urlStr ->
                            LocalMedia.generateHttpAsLocalMedia(urlStr)
                        })
                    }
                }
            }
        // The result goes to the per-state holder first. On Success with data, the total
        // (converted to Int, or 0 when absent) also updates that state's tab; for example, a
        // PENDING page with total 12 sets the PENDING tab's count to 12.
        doRequestOnResult(observable) {
            getForceMutable(getListResultObserver(form.auditRecordState))
                .value = EventResult(it)
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    changeTabRecordCount(
                        form.auditRecordState,
                        it.data.total?.toInt() ?: 0
                    )
                }

            }
        }
    }

    /**
     * Same flow as getRecordList for face clock approvals, but without converting file URLs.
     */
    fun getRecordFaceList(form: FinanceClockRecordFaceListForm) {
        val observable = rep.getApprovalLtClockFaceList(form).observeOn(Schedulers.io()).doOnNext {
        }
        doRequestOnResult(observable) {
            getForceMutable(getFaceListResultObserver(form.auditRecordState))
                .value = EventResult(it)
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    changeTabRecordFaceCount(
                        form.auditRecordState,
                        it.data.total?.toInt() ?: 0
                    )
                }

            }
        }
    }

    /**
     * 审核通过
     */
    fun setAuditFacePassed(approvalId: String) {
        // Face approvals send approvalStatus 1 with a fixed remark. The deny path sends 2 with the
        // caller's reason as the remark.
        val form = CustomerApprovalLtClockFaceForm(
            approvalId = approvalId,
            approvalStatus = 1,
            approvalRemark = "同意",
        )
        // The passed event is posted only on an ok response; failures reach auditStateResult
        // without an event.
        val observable = rep.ltClockFaceRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_PHOTO_PASSED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * 审核拒绝
     */
    fun setAuditFaceDenied(approvalId: String, reason: String) {
        val form = CustomerApprovalLtClockFaceForm(
            approvalId = approvalId,
            approvalStatus = 2,
            approvalRemark = reason,
        )
        // The photo denied event is posted only on an ok response.
        val observable = rep.ltClockFaceRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_PHOTO_DENIED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * 补卡申请记录
     */
    fun getApprovalForgetClockInList(form: FinanceForgetClockRecordListForm) {
        // Fetches a forget-clock-in page. The result and the tab total follow the same path as
        // getRecordList, keyed by the form's state.
        val observable = rep.getApprovalForgetClockInList(form).observeOn(Schedulers.io()).doOnNext {
        }
        doRequestOnResult(observable) {
            getForceMutable(getForgetClockInListResultObserver(form.auditRecordState))
                .value = EventResult(it)
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    changeTabForgetRecordCount(
                        form.auditRecordState,
                        it.data.total?.toInt() ?: 0
                    )

                }

            }
        }
    }

    /**
     * 补卡申请审核通过
     */
    fun setAuditForgetPassed(fcId: String) {
        // Forget-clock-in approvals send approvalStatus 1 with fixed approval content, or 2 with
        // the reason, and both report to the shared auditStateResult.
        val form = CustomerApprovalForgetClockForm(
            fcId = fcId,
            approvalStatus = 1,
            approvalContent = "同意",
        )
        val observable = rep.forgetClockRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_FORGET_CLOCK_IN_PASSED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * 补卡申请审核拒绝
     */
    fun setAuditForgetDenied(fcId: String, reason: String) {
        val form = CustomerApprovalForgetClockForm(
            fcId = fcId,
            approvalStatus = 2,
            approvalContent = reason,
        )
        val observable = rep.forgetClockRecord(form).doOnNext {
            if (it.isOk) {
                postRxBusEvent(EventEnum.FINANCE_FORGET_CLOCK_IN_DENIED)
            }
        }
        doRequestState(getForceMutable(auditStateResult), observable)
    }

    /**
     * Loads the current photo for one approval into faceResult.
     */
    fun getFacePhoto(approvalId: String) {
        val observable = rep.getApprovalNowPhoto(approvalId)
        // doRequestEvent posts Loading first, so the screen can show its loading indicator.
        doRequestEvent(getForceMutable(faceResult), observable)
    }

    /**
     * Updates one tab's count. It returns without change in three cases: the tabs are not set yet,
     * no tab has that state, or the count is already equal. A null state matches no tab, because
     * every tab built above has a non-null state.
     */
    fun changeTabRecordCount(auditStateCode: AuditRecordState?, total: Int) {
        val tabDataList = this.tabRecord.value ?: return
        val index = tabDataList.indexOfFirst { it.state == auditStateCode }
        debugRequire(index >= 0)
        // This explicit return stops a missing tab from reaching the index lookup, even if
        // debugRequire lets execution continue.
        if (index < 0) {
            return
        }
        val tabData = tabDataList[index]
        // Skipping equal counts avoids posting an unchanged list, as when a refresh still reports
        // 12 pending.
        if (tabData.totalCount == total) {
            return
        }

        // A mutable list is updated in place and posted; otherwise a copy is set.
        if (tabDataList is MutableList<CustomerRelationshipTabData>) {
            // copy replaces the element with a new tab object instead of changing the existing
            // one.
            tabDataList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabRecord).postValue(tabDataList)
        } else {
            val newList = tabDataList.toMutableList()
            newList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabRecord).value = newList
        }

    }

    /**
     * Same rules as changeTabRecordCount, applied to the face tab list.
     */
    fun changeTabRecordFaceCount(auditStateCode: AuditRecordState?, total: Int) {
        val tabDataList = this.tabFaceRecord.value ?: return
        val index = tabDataList.indexOfFirst { it.state == auditStateCode }
        debugRequire(index >= 0)
        if (index < 0) {
            return
        }
        val tabData = tabDataList[index]
        if (tabData.totalCount == total) {
            return
        }

        if (tabDataList is MutableList<CustomerRelationshipTabData>) {
            tabDataList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabFaceRecord).postValue(tabDataList)
        } else {
            val newList = tabDataList.toMutableList()
            newList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabFaceRecord).value = newList
        }
    }

    /**
     * 补卡审核记录
     */
    fun changeTabForgetRecordCount(auditStateCode: AuditRecordState?, total: Int) {
        // Same rules as changeTabRecordCount, applied to the forget-clock-in tab list.
        val tabDataList = this.tabForgetRecord.value ?: return
        val index = tabDataList.indexOfFirst { it.state == auditStateCode }
        debugRequire(index >= 0)
        if (index < 0) {
            return
        }
        val tabData = tabDataList[index]
        if (tabData.totalCount == total) {
            return
        }
        if (tabDataList is MutableList<CustomerRelationshipTabData>) {
            tabDataList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabForgetRecord).postValue(tabDataList)
        } else {
            val newList = tabDataList.toMutableList()
            newList[index] = tabData.copy(totalCount = total)
            this.getForceMutable(tabForgetRecord).value = newList
        }
    }
}
