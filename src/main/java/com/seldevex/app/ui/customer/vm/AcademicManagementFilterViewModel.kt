/*
 * Holds the filter state for the academic materials screens: the dictionary option lists, the
 * current filter and the option picked in each category. A single request fills the companion's
 * shared init data; each instance observes it, copies it into its own keyed init data stream and
 * derives a default year and semester from it. The option getters read that copy. The setters post
 * new selections into keyed LiveData streams resolved through provideLiveData. Class type is kept
 * in step with the filter in both directions, while the other selections stand alone.
 */
package com.seldevex.app.ui.customer.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.AcademicMaterialsFilterData
import com.seldevex.app.model.data.AcademicMaterialsGradeData
import com.seldevex.app.model.data.AcademicMaterialsInitDataBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.enumdata.AcademicMaterialsItemCategory
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getResStringArray
import com.seldevex.base.base.BaseViewModel

class AcademicManagementFilterViewModel(private val rep: AcademicMaterialsRepository, application: Application):
    BaseViewModel(application) {


    companion object {
        /**
         * Lives in the companion, so one value serves every instance of this view model: once it
         * has been fetched, later instances skip the request and read it straight away.
         */
        val initializeData = MutableLiveData<AcademicMaterialsInitDataBean>()
    }

    /**
     * Starts empty and gets its year and semester fields only when initFilterData finds the filter
     * unset, so it holds the computed defaults that setSelectClassType falls back to.
     */
    val defaultFilterData: AcademicMaterialsFilterData = AcademicMaterialsFilterData()

    /**
     * 观察共享的初始化数据，同步到当前数据并初始化筛选条件
     */
    private val commonDataObserver = Observer<AcademicMaterialsInitDataBean> {
        // Set synchronously rather than posted, so semesterList and the other getters see the new
        // data in the same call that initializes the filter.
        initData.forceMutable.value = it
        initFilterData(it)
    }


    /**
     * Must stay below the commonDataObserver declaration, because property initializers and init
     * blocks run in text order and the observer would otherwise still be null here. observeForever
     * delivers an existing value at once, so a cached result sets up the filter immediately, and a
     * fresh request's result arrives later through the same observer.
     */
    init {
        checkInitData()
        initializeData.observeForever(commonDataObserver)
    }


    val initData: LiveData<AcademicMaterialsInitDataBean> get() {
        return provideLiveData("init_data")
    }


    val yearList: List<AcademicMaterialsDictBean> get() {
        // For a current year Y this yields five entries, Y-2 through Y+2, in ascending order, each
        // using the year string as both type and content.
        val yearList = ArrayList<AcademicMaterialsDictBean>(10)
        val nowYear = DateUtil.currentDate("yyyy")
        val data = nowYear.toInt()
        (-2..2).forEach {
            val value = (data + it).toString()
            yearList.add(AcademicMaterialsDictBean(type = value, content = value))
        }
        return yearList
    }

    /**
     * 获取学期数据
     */
    val semesterList: List<AcademicMaterialsDictBean> get() {
        // Returns an empty list until the shared init data has arrived; the three getters below
        // behave the same way.
        return initData.value?.deanCourse ?: listOf()
    }

    /**
     * 获取班级类型数据
     */
    val classTypeList: List<AcademicMaterialsDictBean> get() {
        return initData.value?.classType ?: listOf()
    }

    val subjectList: List<AcademicMaterialsDictBean> get() {
        return initData.value?.deanSubject ?: listOf()
    }


    val textbookList: List<AcademicMaterialsDictBean> get() {
        return initData.value?.tbType ?: listOf()
    }


    val auditStateList: List<AcademicMaterialsDictBean> get() {
        // Each entry's type is the enum constant's ordinal as a string, and the first entry (UNDO)
        // is the initial value of selectAuditState.
        return ArrayList<AcademicMaterialsDictBean>(3).apply {
            add(AcademicMaterialsDictBean(AcademicTransferApprovalState.UNDO.ordinal.toString(), getResString(R.string.common_approval_pending)))
            add(AcademicMaterialsDictBean(AcademicTransferApprovalState.PASS.ordinal.toString(), getResString(R.string.common_approval_agreed)))
            add(AcademicMaterialsDictBean(AcademicTransferApprovalState.REJECT.ordinal.toString(), getResString(R.string.common_approval_denied)))
        }
    }



    val filterData: LiveData<AcademicMaterialsFilterData> get() {
        return provideLiveData("filter_data")
    }

    val selectSubject: LiveData<AcademicMaterialsDictBean> get() {
        return provideLiveData("sel_subject")
    }

    val selectGrade: LiveData<AcademicMaterialsGradeData> get() {
        return provideLiveData("sel_grade")
    }

    val selectTextbook: LiveData<AcademicMaterialsDictBean> get() {
        return provideLiveData("sel_textbook")
    }

    val selectClassType: LiveData<AcademicMaterialsDictBean> get() {
        return provideLiveData("sel_class_type")
    }

    val selectAuditState: LiveData<AcademicMaterialsDictBean> get() {
        // Built by hand instead of through provideLiveData so the stream starts out holding the
        // first audit state. After the put it reads the key again, so the caller receives
        // whichever instance is actually stored under it.
        var liveData = getLiveData<AcademicMaterialsDictBean>("sel_audit_state")
        if (liveData == null) {
            liveData = MutableLiveData<AcademicMaterialsDictBean>().apply {
                value = auditStateList.first()
            }
            putLiveDataIfAbsent("sel_audit_state", liveData)
            liveData = getLiveData("sel_audit_state")!!
        }
        return liveData as LiveData<AcademicMaterialsDictBean>
    }

    private fun getCacheData(): AcademicMaterialsInitDataBean? {
        return initData.value
    }


    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the static companion
        // LiveData would keep this cleared view model reachable and keep calling its observer.
        initializeData.removeObserver(commonDataObserver)
    }

    fun setFilterData(data: AcademicMaterialsFilterData) {
        filterData.forceMutable.postValue(data)
        // A null classType in the filter becomes an empty-string type, so the class-type selection
        // always receives a bean.
        selectClassType.forceMutable.postValue(AcademicMaterialsDictBean(data.classType ?: "", data.classTypeName))
    }

    fun setSelectClassType(data: AcademicMaterialsDictBean) {
        selectClassType.forceMutable.postValue(data)
        filterData.forceMutable.apply {
            // Falls back to defaultFilterData when no filter has been set yet, so the copy still
            // carries the default year and semester.
            val filterData = filterData.value ?: defaultFilterData
            postValue(filterData.copy(classType = data.type, classTypeName = data.content))
        }
    }


    fun setSelectGrade(data: AcademicMaterialsGradeData) {
        selectGrade.forceMutable.postValue(data)
    }


    fun setSelectAuditState(data: AcademicMaterialsDictBean) {
        selectAuditState.forceMutable.postValue(data)
    }


    fun setSelectSubject(data: AcademicMaterialsDictBean) {
        selectSubject.forceMutable.postValue(data)
    }

    fun setSelectTextbook(data: AcademicMaterialsDictBean) {
        selectTextbook.forceMutable.postValue(data)
    }

    fun getCategoryDescription(type: AcademicMaterialsItemCategory): String {
        return when (type) {
            AcademicMaterialsItemCategory.SURPLUS_COUNT -> initData.value?.surplusNumRemark
            AcademicMaterialsItemCategory.TEXTBOOK_SURPLUS -> initData.value?.remainingNumRemark
            AcademicMaterialsItemCategory.STOCK_COUNT -> initData.value?.storeNumRemark
            AcademicMaterialsItemCategory.TRANSFER_COUNT -> initData.value?.transferNumRemark
        } ?: ""
    }

    fun checkInitData() {
        if (initializeData.value == null) {
            initData()
        }
    }

    private fun initData() {
        // Only a successful result with non-null data is posted. Any other outcome leaves the
        // shared value null, so the next instance created runs checkInitData and requests again.
        doRequestOnResult(rep.getAcademicMaterialsInitData(), initializeData) {
            if (it is HandleResult.Success) {
                it.data?.also { value ->
                    initializeData.forceMutable.postValue(value)
                }
            }
        }
    }


    /**
     * 初始化筛选条件
     */
    private fun initFilterData(initDataBean: AcademicMaterialsInitDataBean) {
        // A user-chosen year or semester is preserved. Defaults are filled in only when both ids
        // are empty, and the filter is posted either way.
        val filterDataCopy = filterData.value?.copy() ?: AcademicMaterialsFilterData()
        if (filterDataCopy.yearId.isEmpty() && filterDataCopy.semesterId.isEmpty()) {
            // The "M" pattern gives the month without a leading zero, and this is the form matched
            // against the resource's comma-separated month lists. A null deanCourse leaves
            // semesterId and semesterName empty.
            val semesterBean = initDataBean.deanCourse?.findTargetSemester(currentMonth = DateUtil.currentDate("M"))
            val currentYear = DateUtil.currentDate("yyyy")
            filterDataCopy.yearId = currentYear
            filterDataCopy.yearName = currentYear
            filterDataCopy.semesterId = semesterBean?.type ?: ""
            filterDataCopy.semesterName = semesterBean?.content ?: ""

            defaultFilterData.yearId = currentYear
            defaultFilterData.yearName = currentYear
            defaultFilterData.semesterId = filterDataCopy.semesterId
            defaultFilterData.semesterName = filterDataCopy.semesterName
        }
        filterData.forceMutable.postValue(filterDataCopy)
    }

    /**
     * The resource array is read as pairs: each even slot is a comma-separated month list and the
     * next slot is a name prefix. With four slots and the month in the second pair, index stops at
     * 2, semesterIndex is 3, and the first semester whose content contains slot 3 is returned. If
     * none contains it, the entry at 3/2 = 1 is used. If no month matches, index ends at 4 and
     * semesterIndex is 5, so the prefix step is skipped and the entry at 2 is taken, or the first
     * entry when the list is shorter than that.
     */
    private fun List<AcademicMaterialsDictBean>.findTargetSemester(currentMonth: String): AcademicMaterialsDictBean? {
        if (this.isEmpty()) {
            return null
        }
        val resStringArray = getResStringArray(R.array.academic_filter_semester_prefix)
        val count = resStringArray.size

        // An odd-length resource array throws IllegalArgumentException here; it would otherwise
        // break the month/prefix pairing and read past the end.
        require(count % 2 == 0)
        var index: Int = 0
        while (index < count) {
            val monthSplit = resStringArray[index + 0].split(",")
            if (monthSplit.contains(currentMonth)) {
                break
            }
            index += 2
        }
        val semesterIndex = index + 1
        var targetSemesterBean: AcademicMaterialsDictBean? = null
        if (semesterIndex < count) {
            val prefix = resStringArray[semesterIndex]
            targetSemesterBean = this.firstOrNull {
                val content = it.content
                (content != null) && content.contains(prefix)
            }
        }
        if (targetSemesterBean == null) {
            targetSemesterBean = this.getOrNull(semesterIndex / 2) ?: this.first()
        }
        return targetSemesterBean
    }
}
