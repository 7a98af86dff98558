/*
 * Holds the archived-student list request and a refresh signal. On construction it subscribes to
 * StudentRecordChangeEventObject events on RxBus and posts each one to refreshEvent, and onCleared
 * disposes that subscription. getArchiveStudentList(form) runs the repository request through
 * doRequestEvent. That call writes into the LiveData returned by the no-argument overload, so
 * observers must take that LiveData to see the results.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ManageStudentArchiveSyllabusBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.form.ManageStudentArchiveListForm
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.other.util.RxBusUtil
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

import io.reactivex.disposables.Disposable

class ManageStudentArchiveViewModel(app: Application, private val rep: StudentRecordRepository) : BaseViewModel(app) {

    private var eventDisposable: Disposable? = null
    init {
        eventDisposable = RxBusUtil.observeRxBusEvent<StudentRecordChangeEventObject> {
            // postValue can be called from any thread, so delivery does not depend on the thread
            // the bus emits on.
            refreshEvent.forceMutable.postValue(it)
        }
    }

    val refreshEvent: LiveData<StudentRecordChangeEventObject> get() =
        provideLiveData<StudentRecordChangeEventObject>("refresh_event")
    fun getArchiveStudentList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<ManageStudentArchiveSyllabusBean>>>> =
        provideLiveData<EventResult<HandleResult<RecodePageResponseBean<ManageStudentArchiveSyllabusBean>>>>("archive_stu_list")
    override fun onCleared() {
        super.onCleared()
        eventDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
            // The field is set to null so that a second onCleared call finds nothing to dispose.
            eventDisposable = null
        }
    }

    fun getArchiveStudentList(form: ManageStudentArchiveListForm) {
        doRequestEvent(getArchiveStudentList().forceMutable, rep.getArchiveStudentList(form), true)
    }
}
