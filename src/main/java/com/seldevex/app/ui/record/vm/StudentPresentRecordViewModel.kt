/*
 * Backs a student record screen for the single owner passed in as parameter, whose id is sent with
 * the basic info and permission requests. Basic info and archive configuration are LiveData
 * created on first read; their onActive hook starts the request when an observer arrives and no
 * successful value is held yet. The category-pair list and the order list are filled only when
 * getList or getOrderList is called. From construction until onCleared, an RxBus subscription
 * forwards each StudentRecordChangeEventObject into refreshEvent so observers can reload.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import io.reactivex.Observable
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.model.form.StudentRecordOrderListForm
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.rxjava.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StudentPresentRecordViewModel(
    app: Application,
    private val rep: StudentRecordRepository,
    val parameter: StudentRecordOwnerParameter//记录归属对象
) : BaseViewModel(app) {
    //获取详细档案-基础信息
    val basicInfo: LiveData<HandleResult<List<StudentDetailBean>>>
        get() {
            // Looks the LiveData up by key; only the first access finds null and builds it, and
            // later reads return the stored instance.
            var data = getLiveData<HandleResult<List<StudentDetailBean>>>("stu_b_info")
            if (data == null) {
                // onActive fires when the LiveData gains its first active observer, so the load
                // starts when the screen observes it and runs again on a later activation only if
                // no Success value is held.
                putLiveDataIfAbsent("stu_b_info", object : MutableLiveData<HandleResult<List<StudentDetailBean>>>() {
                    override fun onActive() {
                        if (value !is HandleResult.Success<*>)
                            getStudentBasicInfo()
                    }
                })
                // Reads back from the store instead of keeping the local object, so whichever
                // instance is registered under the key is the one returned.
                data = getLiveData<HandleResult<List<StudentDetailBean>>>("stu_b_info")!!
            }
            return data
        }
    val orderList: LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentOrderListBean.RecordsBean>>>>
        get() = provideLiveData("order_list")

    val archiveConfigData: LiveData<HandleResult<StudentArchivesInitBean>>
        get() {
            var data = getLiveData<HandleResult<StudentArchivesInitBean>>("archive_data")
            if (data == null) {
                putLiveDataIfAbsent("archive_data", object : MutableLiveData<HandleResult<StudentArchivesInitBean>>() {
                    override fun onActive() {
                        // A null value or a non-success value both trigger a reload; only a stored
                        // success skips it.
                        if (value?.isSuccess() != true)
                            loadArchiveConfigData()
                    }
                })
                data = getLiveData<HandleResult<StudentArchivesInitBean>>("archive_data")!!
            }
            return data
        }

    //档案变化通知
    val refreshEvent: LiveData<StudentRecordChangeEventObject>
        get() = provideLiveData("refresh_event")


    //获取列表数据，动态
    fun getListObserver(firstCategory: StudentPresentInformationCategory, secondCategory: StudentRecordCategory): LiveData<EventResult<HandleResult<RecodePageResponseBean<BaseStudentRecordItemBean>>>> {
        // The key combines both enum ordinals, so ordinals 1 and 3 give "f1_s3" and each category
        // pair gets its own LiveData; reordering either enum changes these keys.
        return provideLiveData("f${firstCategory.ordinal}_s${secondCategory.ordinal}")
    }

    //获取列表数据
    fun getList(form: StudentRecordListForm) {
        // Results land in the LiveData for the form's own categories, so requests for different
        // pairs do not overwrite each other.
        doRequestEvent(
            getForceMutable(getListObserver(form.firstCategory, form.secondCategory)),
            @Suppress("UNCHECKED_CAST")
            (rep.getList(form) as Observable<ResponseResultBean<RecodePageResponseBean<BaseStudentRecordItemBean>>>),
            true
        )
    }

    //获取订单列表
    fun getOrderList(data: StudentRecordOrderListForm) {
        doRequestEvent(getForceMutable(orderList), rep.getOrderList(data))
    }


    //获取基础数据
    private fun getStudentBasicInfo() {
        // The doOnNext step runs on the io scheduler before the result reaches basicInfo, so the
        // filtering and rewriting below stay off the main thread.
        doRequest(
            getForceMutable(basicInfo),
            rep.getBasicInfo(parameter.id)
                .observeOn(Schedulers.io())//切回异步线程操作数据
                .doOnNext {
                    //处理基础数据
                    it.resultData = it.resultData?.filter { bean ->
                        //性别数据处理成0,1--m,w
                        if (bean.showTargetType == "studentSex") {
                            // The content is parsed as an integer and compared with
                            // SexEnum.WOMAN.type; any other number, a non-numeric string or null
                            // counts as MAN.
                            val isWoman =
                                bean.showContent?.toIntOrNull() == SexEnum.WOMAN.type
                            bean.showContent = if (isWoman) SexEnum.WOMAN.name else SexEnum.MAN.name
                        }
                        // Sex entries are rewritten and kept; only name and code entries are
                        // dropped from the list.
                        bean.showTargetType != "studentName" && bean.showTargetType != "studentCode" //过滤掉名字和编号
                    }
                },
            true
        )
    }

    //获取档案配置数据
    private fun loadArchiveConfigData() {
        // For class owners the permission check completes first and flatMap then chains the init
        // request, so the menu list can be trimmed using that answer.
        val newData =
            if (parameter is StudentClassOwnerInfoParameter) {//班级档案时去掉[班主任安排的家长会]，除非有新建权限
                //判断是否能新建班主任安排的家长会
                rep.checkClassParentMeetingCreatePermission(parameter.id)
                    .observeOn(Schedulers.io())
                    .flatMap { permission ->
                        rep.getArchivesInitData().doOnNext {
                            if (permission.resultData == true)//true能新建，则以服务端数据为准
                                return@doOnNext
                            // With no result data or an empty menu list, the server data is passed
                            // through unchanged.
                            val resultData = it.resultData ?: return@doOnNext
                            //过滤掉
                            val list = resultData.availableAddMenus
                            if (list.isNullOrEmpty())
                                return@doOnNext
                            // indexOf finds only the first match and returns -1 when absent, so a
                            // missing entry changes nothing.
                            val index = list.indexOf("ParentsMeetingDeanClass")
                            if (index < 0)
                                return@doOnNext
                            // The list is copied into a mutable list before removing, rather than
                            // removing from the list as it came.
                            resultData.availableAddMenus = list.toMutableList().apply { removeAt(index) }
                        }
                    }
            } else
                rep.getArchivesInitData()//其它正常操作

        doRequest(getForceMutable(archiveConfigData), newData, true)
    }

    private var eventDisposable: Disposable? = null//事件监听

    /**
     * 初始化时候进行监听事件
     * */
    init {
        // The subscription starts in init and is held in eventDisposable until onCleared disposes
        // it.
        eventDisposable = RxBus.getInstance().toObservable()
            .observeOn(Schedulers.io())
            .filter { it is StudentRecordChangeEventObject }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Because refreshEvent is LiveData, if several events arrive before observers run,
                // only the latest one is seen.
                getForceMutable(refreshEvent).postValue(it as StudentRecordChangeEventObject)
            }, {
                // An error ends the RxJava subscription, so after this no further change events
                // reach refreshEvent.
                it.printStackTrace()
            })
    }

    override fun onCleared() {
        super.onCleared()
        // The field is set to null after disposing, so a repeated clear finds nothing to dispose.
        eventDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
            eventDisposable = null
        }
    }
}
