/*
 * Holds the score-database screen's state as keyed LiveData: the filter, a per-student item, paged
 * exam and per-subject lists, the init data and a refresh signal. Loaders pass a repository stream
 * and the target LiveData to doRequest or doRequestEvent. The subscription made in init forwards
 * score-database change events to refreshEvent until onCleared disposes it. Init data loads itself
 * when it is observed.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.data.record.StudentArchivesScoreDbInitBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.model.data.record.StudentRecordScoreSubjectItemBean
import com.seldevex.app.model.data.record.StudentScoreDbFilterData
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentScoreDbExamForm
import com.seldevex.app.model.form.StudentScoreDbSubjectForm
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.RxBusUtil
import com.seldevex.base.base.BaseViewModel

import io.reactivex.disposables.Disposable

class StudentScoreDbViewModel(
    private val rep: StudentRecordRepository,
    application: Application
) : BaseViewModel(application) {

    private var eventDisposable: Disposable? = null

    init {
        eventDisposable = RxBusUtil.observeRxBusEvent<StudentRecordChangeEventObject> {
            // Events of any other record category are dropped. postValue is used because the bus
            // callback need not run on the main thread.
            if (it.second == StudentRecordCategory.SCORE_DATABASE) {
                refreshEvent.forceMutable.postValue(it)
            }
        }
    }

    val filterData
        get() = provideLiveData<StudentScoreDbFilterData>("filter")

    val dbInfo
        get() = provideLiveData<HandleResult<StudentScoreDbItemBean>>("dbInfo")

    /**
     * Each subject has its own key, so sub "math" maps to "score_subject:math", and results for
     * different subjects do not reach the same observers.
     */
    fun scoreSubjectListObserver(sub: String) =
        provideLiveData<EventResult<HandleResult<RecodePageResponseBean<StudentRecordScoreSubjectItemBean>>>>(
            "score_subject:$sub"
        )

    val scoreExamList
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<StudentRecordScoreExamItemBean>>>>(
            "score_exam"
        )

    fun getScoreExamList(form: StudentScoreDbExamForm) {
        doRequestEvent(
            scoreExamList.forceMutable,
            rep.getScoreExamList(form)
        )
    }

    /**
     * Routes the result by form.sub, so it is seen only by observers of scoreSubjectListObserver
     * called with that same string.
     */
    fun getScoreSubjectList(form: StudentScoreDbSubjectForm) {
        doRequestEvent(
            scoreSubjectListObserver(form.sub).forceMutable,
            rep.getScoreSubjectList(form)
        )
    }

    val refreshEvent
        get() = provideLiveData<StudentRecordChangeEventObject>("refresh_event")


    val initData: LiveData<HandleResult<StudentArchivesScoreDbInitBean>>
        get() {
            var data = getLiveData<HandleResult<StudentArchivesScoreDbInitBean>>("init")
            // After registering, the value is read back, so the returned instance is whichever one
            // is stored under "init".
            if (data == null) {
                putLiveDataIfAbsent("init", object : MutableLiveData<HandleResult<StudentArchivesScoreDbInitBean>>() {
                    // onActive runs each time the LiveData goes from no active observers to one,
                    // so returning to the screen after a failure starts another load.
                    override fun onActive() {
                        // Load when observed unless a successful result is already held
                        if (value?.isSuccess() != true) {
                            // Loading is set first so observers see it at once. loadInitData finds
                            // this same instance through initData because it is already stored.
                            value = HandleResult.Loading
                            loadInitData()
                        }
                    }
                })
                data = getLiveData<HandleResult<StudentArchivesScoreDbInitBean>>("init")!!
            }
            return data
        }

    private fun loadInitData() {
        doRequest(initData.forceMutable, rep.getScoreDbInitData(), true)
    }

    fun getScoreData(studentId: String) {
        doRequest(dbInfo.forceMutable, rep.getStudentScoreDatabaseItem(studentId), true)
    }

    fun setFilterData(data: StudentScoreDbFilterData) {
        filterData.forceMutable.postValue(data)
    }

    override fun onCleared() {
        super.onCleared()
        eventDisposable?.dispose()
        eventDisposable = null
    }

}
