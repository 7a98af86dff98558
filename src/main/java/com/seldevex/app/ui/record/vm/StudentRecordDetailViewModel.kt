/*
 * Holds the state behind a student record detail screen: per-record detail data, the record id
 * list used for paging between details, the student's basic information and class course
 * information. Repository calls are passed with a target LiveData to doRequest or doRequestEvent,
 * and each LiveData is obtained through provideLiveData with its own tag string. totalCount and
 * totalIds are shared by getDetailIds, initPageInfo and getPageIndexWithTotal, and should be
 * filled before positions are asked for. Record change events from RxBus and changes in the list
 * total both end up on refreshEvent.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.internal.UnsafeAllocator
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.StudentBasicInfoBean
import com.seldevex.app.model.data.record.StudentClassCourseDetailBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.form.StudentRecordClassInfoForm
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.RxBusUtil
import com.seldevex.app.other.util.allHierarchyField
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.getDeclaredFieldValue
import com.seldevex.app.other.util.setDeclaredFieldOrNull
import com.seldevex.base.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Modifier

class StudentRecordDetailViewModel(private val rep: StudentRecordRepository,
        app: Application) : BaseViewModel(app) {

    companion object {
        private const val DETAIL_IDS_TAG = "detail_ids"
        private const val REFRESH_EVENT = "refresh_event"
        private const val STU_B_INFO = "stu_b_info"
        private const val STU_CLA_COU_INFO = "stu_cla_cou_info"
    }

    //记录总数(-1表示还没有分页信息)以及已加载的所有记录ids
    private var totalCount = -1
    /**
     * Ids are kept in load order, so a position in this list is the position shown on the detail
     * pages.
     */
    private val totalIds = arrayListOf<String>()

    //RxBus事件监听,record改变后需要更新列表
    private var eventDisposable: Disposable? = null

    init {
        // postValue is used because the RxBus consumer's thread is not fixed here. The
        // subscription lives until onCleared disposes it.
        RxBusUtil.observeRxBusEvent(Consumer<StudentRecordChangeEventObject> { change ->
            getForceMutable(refreshEvent).postValue(EventResult(change))
        }).apply {
            eventDisposable = this
        }
    }

    val studentInfo: LiveData<HandleResult<StudentBasicInfoBean>> get() = provideLiveData<HandleResult<StudentBasicInfoBean>>(
            STU_B_INFO)

    val classCourseInfo: LiveData<HandleResult<StudentClassCourseDetailBean>> get() = provideLiveData<HandleResult<StudentClassCourseDetailBean>>(
            STU_CLA_COU_INFO)

    //记录改变或总数改变时发出的刷新事件
    val refreshEvent: LiveData<EventResult<StudentRecordChangeEventObject>> get() = provideLiveData<EventResult<StudentRecordChangeEventObject>>(
            REFRESH_EVENT)

    override fun onCleared() {
        super.onCleared()
        eventDisposable?.dispose()
        eventDisposable = null
    }

    //每个记录id对应一个详情数据
    fun getDetailObserver(id: String): LiveData<HandleResult<IStudentRecordDetailBean>> = provideLiveData<HandleResult<IStudentRecordDetailBean>>(
            id)

    //从ids到id详情使用
    val detailIds: LiveData<EventResult<HandleResult<RecodePageResponseBean<String>>>> get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<String>>>>(
            DETAIL_IDS_TAG)

    fun getDetailIds(form: StudentRecordListForm) {
        doRequestEvent(getForceMutable(detailIds), rep.getDetailIds(form)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // This runs after observeOn(mainThread), so totalCount and totalIds are only
                    // changed on the main thread. Failed responses or a null resultData leave both
                    // unchanged.
                    if (it.isOk) {
                        it.resultData?.apply {
                            // A null total counts as 0, so the first successful response always
                            // differs from the initial -1 and sends a refresh.
                            val newTotal = total ?: 0
                            if (newTotal != totalCount) {
                                totalCount = newTotal
                                //数量发生改变
                                val category = form.firstCategory
                                val secondCategory = form.secondCategory
                                getForceMutable(
                                        refreshEvent).postValue(
                                        EventResult(
                                                StudentRecordChangeEventObject(null, category,
                                                        secondCategory)))
                            }
                            // A refresh page replaces the ids, while other pages append to them.
                            // Repeated ids are not filtered out.
                            if (isRefresh) {
                                totalIds.clear()
                            }
                            records?.apply {
                                if (isNotEmpty()) {
                                    totalIds.addAll(this)
                                }
                            }
                        }
                    }
                })
    }

    fun getDetail(form: StudentRecordDetailForm) {
        doRequest(getForceMutable(getDetailObserver(form.id)), rep.getDetail(form))
    }

    //获取班级课信息
    fun getClassCourseInfo(cosuId: String) {
        // Only one row is requested. The response is then rebuilt around its first record, which
        // is null if the list is empty.
        doRequest(getForceMutable(classCourseInfo), rep.getClassCourseDetail(
                StudentRecordClassInfoForm(cosuId, pageNumber = 1, pageSize = 1)).map {
            ResponseResultBean(it, it.resultData?.records?.firstOrNull())
        })
    }

    fun getPageIndexWithTotal(id: String): Pair<Int, Int> {
        if (totalCount < 0) {//直接进入详情页
            return 1 to 1
        }
        //id在列表中的位置(从1开始),找不到时为1
        return totalIds.indexOf(id).plus(1).let {
            if (it < 1) 1 to totalCount else it to totalCount
        }
    }

    //从ids进入id详情页
    fun initPageInfo(data: List<String>, total: Int) {
        //已经有分页信息时不再初始化
        if (totalCount > 0) {
            return
        }
        totalCount = total
        if (totalIds.isNotEmpty()) {
            totalIds.clear()
        }
        totalIds.addAll(data)
    }

    fun getStudentBasicInfo(studentId: String) {
        // Switching to the io scheduler makes the reflection in map run off the main thread.
        doRequest(getForceMutable(studentInfo), rep.getBasicInfo(studentId).observeOn(Schedulers.io())
                .map {
                    val fields = allHierarchyField(StudentBasicInfoBean::class.java,
                            Modifier.STATIC or Modifier.TRANSIENT)
                    // Gson's UnsafeAllocator skips the constructor, so every reference field
                    // starts null. This is why the null check below can tell unfilled fields
                    // apart.
                    val info = UnsafeAllocator.create().newInstance(StudentBasicInfoBean::class.java)
                    setDeclaredFieldOrNull(
                            StudentBasicInfoBean::class.java, info, "studentId", studentId)
                    //按showTargetType把showContent写入实体中同名且还没有值的字段
                    it.resultData?.forEach { item: StudentDetailBean ->
                        val showTargetType = item.showTargetType
                        // The field list is only used to check names. Each item must name an
                        // existing field that is still null. If two items name the same field, the
                        // first non-null showContent wins, and a null one leaves room for a later
                        // item.
                        if (!showTargetType.isNullOrEmpty()
                                && fields.any { field -> field.name == showTargetType }
                                && getDeclaredFieldValue(info,
                                        showTargetType) == null) {
                            setDeclaredFieldOrNull(StudentBasicInfoBean::class.java, info, showTargetType,
                                    item.showContent)
                        }
                    }
                    // The original response is kept together with the built bean.
                    ResponseResultBean(it, info)
                })
    }
}
