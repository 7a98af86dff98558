/*
 * Holds the state for the 1v1 doubt-audit screens: paged record lists per approval state,
 * per-state tab counts, the chosen student, campus and teaching method, the student order list, a
 * clock-status check, and the submit result. Each LiveData is created lazily in the base class's
 * keyed store and written through getForceMutable. A successful submission is broadcast through a
 * LiveData in the companion object that is shared by all live instances, so other instances update
 * their auditResult too. Each instance subscribes in init and unsubscribes in onCleared.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.appbase.NetRequestObserver
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.CheckDirectorLtClockStatusBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.StateCountTabCategoryData
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.form.Academic1V1DoubtAuditForm
import com.seldevex.app.model.form.AcademicAuditDoubtListForm
import com.seldevex.app.model.form.CheckDirectorLtClockStatusForm
import com.seldevex.app.model.form.Student1V1OrderListForm
import com.seldevex.app.model.repository.AcademicAuditDoubtRepository
import com.seldevex.app.other.binding.DropFirstLiveData
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.getResString
import com.seldevex.base.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AcademicAuditDoubtViewModel(
    application: Application,
    private val rep: AcademicAuditDoubtRepository
) : BaseViewModel(application) {

    /**
     * Receives forms broadcast after a successful submission. Nulls are ignored because the shared
     * store resets itself to null after each value. A form equal to the one auditResult already
     * holds is also skipped, so the instance that submitted does not re-emit its own result.
     */
    private val auditChangeEvent = Observer<Academic1V1DoubtAuditForm?> {
        if (it != null) {
            val old = auditResult.value?.getSuccessData()
            if (it != old) {
                getForceMutable(auditResult).postValue(HandleResult.Success(it))
            }
        }
    }

    /**
     * This runs after auditChangeEvent is initialised only because that property is declared above
     * this block; moving it below would register a null observer.
     */
    init {
        observeAuditState(auditChangeEvent)
    }


    /**
     * 申请记录列表
     */
    fun get1V1ListLiveData(state: AcademicTransferApprovalState): LiveData<EventResult<HandleResult<RecodePageResponseBean<Academic1v1AuditRecordListBean>>>> =
        provideLiveData<EventResult<HandleResult<RecodePageResponseBean<Academic1v1AuditRecordListBean>>>>(
            "state=" + state.name
        )

    /**
     * Created on first access under "audit_result". Re-reading after putLiveDataIfAbsent returns
     * whichever instance ended up stored under that key.
     */
    val auditResult: LiveData<HandleResult<Academic1V1DoubtAuditForm>>
        get() {
            var data = getLiveData<HandleResult<Academic1V1DoubtAuditForm>>("audit_result")
            if (data == null) {
                putLiveDataIfAbsent("audit_result", DropFirstLiveData<HandleResult<Academic1V1DoubtAuditForm>>())
                data = getLiveData<HandleResult<Academic1V1DoubtAuditForm>>("audit_result")!!
            }
            return data
        }
    val tabRecord: LiveData<List<StateCountTabCategoryData<AcademicTransferApprovalState>>>
        get() {
            var data = getLiveData<List<StateCountTabCategoryData<AcademicTransferApprovalState>>>("tab_record")
            if (data == null) {
                // A new MutableLiveData starts with a null value, so the tab list is always seeded
                // with three zero-count tabs: pending, processed and denied.
                val created = MutableLiveData<List<StateCountTabCategoryData<AcademicTransferApprovalState>>>().apply {
                    if (value == null) {
                        value = createTabRecord
                    }
                }
                putLiveDataIfAbsent("tab_record", created)
                data = getLiveData<List<StateCountTabCategoryData<AcademicTransferApprovalState>>>("tab_record")!!
            }
            return data
        }
    val teachStudentInfo: LiveData<CardTeachStudentBean>
        get() = provideLiveData<CardTeachStudentBean>("student_info")
    val campusInfo: LiveData<CampusBean.RowsBean>
        get() = provideLiveData<CampusBean.RowsBean>("campus_info")
    val teachStudentList: LiveData<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>>
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>>("student_list")
    val directorLtClockStatus: LiveData<EventResult<HandleResult<CheckDirectorLtClockStatusBean>>>
        get() = provideLiveData<EventResult<HandleResult<CheckDirectorLtClockStatusBean>>>("director_lt_clock_status")

    val teachingMethod: LiveData<TeachingMethodsData>
        get() = provideLiveData<TeachingMethodsData>("teaching_met")


    /**
     * Each record's file URL strings are wrapped as LocalMedia objects before the result is
     * delivered. The result goes to the LiveData keyed by form.state. On success the matching tab
     * count is also updated, for example PASS with total 12 sets the PASS tab to 12, and a null
     * total becomes 0.
     */
    fun get1V1List(form: AcademicAuditDoubtListForm) {
        doRequestOnResult(rep.get1V1AuditRecodeList(form).doOnNext { bean ->
            bean.resultData?.records?.forEach {
                val fileArray = it.fileUrlStrList
                it.setLocalFileUrlStrList(fileArray?.map { url ->
                    LocalMedia.generateHttpAsLocalMedia(url)
                })
            }
        }) { data ->
            getForceMutable(get1V1ListLiveData(form.state)).value = EventResult(data)
            if (data is HandleResult.Success) {
                data.data?.let {
                    //更新tab
                    changeTabRecordCount(form.state, it.total ?: 0)
                }
            }
        }
    }


    /**
     * postValue lets these setters be called from any thread, but observers see the value only
     * later, on the main thread.
     */
    fun setTeachStudentInfo(studentBean: CardTeachStudentBean) {
        getForceMutable(teachStudentInfo).postValue(studentBean)
    }

    fun setTeachingMethod(method: TeachingMethodsData) {
        getForceMutable(teachingMethod).postValue(method)
    }

    fun setCampusInfo(campus: CampusBean.RowsBean) {
        getForceMutable(campusInfo).postValue(campus)
    }


    fun getStudentOrderList(form: Student1V1OrderListForm) {
        doRequestEvent(getForceMutable(teachStudentList), rep.getStudentOrderList(form))
    }

    fun checkDirectorLtClockStatus(form: CheckDirectorLtClockStatusForm) {
        doRequestEvent(getForceMutable(directorLtClockStatus), rep.checkDirectorLtClockStatus(form))
    }

    /**
     * The request times out after 60 seconds, runs on the io scheduler and delivers on the main
     * thread. Subscribing sets auditResult to Loading before any response arrives.
     */
    fun apply1V1Audit(form: Academic1V1DoubtAuditForm) {
        rep.apply1v1DoubtAudit(form)
            .timeout(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                getForceMutable(auditResult).value = HandleResult.Loading
            }
            .subscribe(NetRequestObserver(AppContext.application, this,
                {
                    getForceMutable(auditResult).value = HandleResult.Error(it)
                }, {
                    // A response with isOk true becomes Success. Otherwise it becomes an Error
                    // wrapping RequestFailException, using "" when the code is null.
                    when (val state = when (it.isOk) {
                        true -> HandleResult.Success(it)
                        else -> HandleResult.Error(
                            RequestFailException(
                                it.code ?: "", it.msg
                            )
                        )
                    }) {
                        is HandleResult.Loading -> getForceMutable(auditResult).value = state

                        is HandleResult.Error -> getForceMutable(auditResult).value = state

                        is HandleResult.Success -> {
                            // auditResult holds the submitted form rather than the response body.
                            // The form is then broadcast; when the broadcast reaches this
                            // instance's own observer, the form equals the current value and is
                            // skipped.
                            getForceMutable(auditResult).value = HandleResult.Success(form)
                            postAuditState(form)
                        }

                        else -> {}
                    }

                }))
    }

    /**
     * observeForever holds a strong reference to the observer, so without this removal the shared
     * LiveData would keep this ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        removeAuditState(auditChangeEvent)
    }

    /**
     * Returns early if the tab list has no value. A missing state is flagged by debugRequire and
     * then ignored. The list is replaced with a modified copy only when the count actually
     * changed, so observers get a new list and unchanged counts cause no emission.
     */
    private fun changeTabRecordCount(state: AcademicTransferApprovalState, count: Int) {
        val value = tabRecord.value ?: return
        val index = value.indexOfFirst { it.state == state }
        debugRequire(index >= 0)
        if (index < 0) {
            return
        }
        val oldBean = value[index]
        if (oldBean.totalCount != count) {
            val copy = value.toMutableList()
            copy[index] = oldBean.copy(totalCount = count)
            getForceMutable(tabRecord).value = copy
        }
    }

    /**
     * Builds a new list, with freshly resolved strings, on every access.
     */
    private val createTabRecord: List<StateCountTabCategoryData<AcademicTransferApprovalState>>
        get() {
            return arrayListOf(
                StateCountTabCategoryData(AcademicTransferApprovalState.UNDO, 0, getResString(R.string.customer_relationship_1v1_tab_pending)),
                StateCountTabCategoryData(AcademicTransferApprovalState.PASS, 0, getResString(R.string.customer_relationship_1v1_tab_processed)),
                StateCountTabCategoryData(AcademicTransferApprovalState.REJECT, 0, getResString(R.string.common_audit_state_denied)),
            )
        }

    companion object {
        /**
         * Shared by all instances of this ViewModel; it is null whenever no instance is observing.
         */
        private var globalAuditState: MutableLiveData<Academic1V1DoubtAuditForm?>? = null

        /**
         * Does nothing while no instance is subscribed, because the store is null then.
         */
        fun postAuditState(result: Academic1V1DoubtAuditForm) {
            globalAuditState?.postValue(result)
        }

        private fun observeAuditState(observer: Observer<Academic1V1DoubtAuditForm?>) {
            if (globalAuditState == null) {
                globalAuditState = object : MutableLiveData<Academic1V1DoubtAuditForm?>() {
                    // postValue from postAuditState ends up here on the main thread. After
                    // observers receive a non-null form, null is posted, so a later subscriber
                    // does not receive a stale submission. The null that follows passes through
                    // here without posting again.
                    override fun setValue(value: Academic1V1DoubtAuditForm?) {
                        super.setValue(value)
                        if ( value != null){
                            super.postValue(null)
                        }
                    }
                }
            }
            // observeForever must be called on the main thread.
            globalAuditState!!.observeForever(observer)
        }

        private fun removeAuditState(observer: Observer<Academic1V1DoubtAuditForm?>) {
            globalAuditState?.let {
                it.removeObserver(observer)
                // Dropping the store when its last observer leaves means the next subscriber
                // starts with a fresh, empty LiveData.
                if (!it.hasObservers()) {
                    globalAuditState = null
                }
            }
        }
    }
}
