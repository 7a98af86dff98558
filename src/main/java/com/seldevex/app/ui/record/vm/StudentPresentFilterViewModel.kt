/*
 * Holds the chosen student record filter: setFilter posts the data to the LiveData kept under the
 * key "filter", and observers of filterData receive the latest value.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.record.StudentRecordFilterData
import com.seldevex.base.base.BaseViewModel

class StudentPresentFilterViewModel(application: Application) : BaseViewModel(application) {


    val filterData: LiveData<StudentRecordFilterData> get() = provideLiveData<StudentRecordFilterData>("filter")


    fun setFilter(data: StudentRecordFilterData) {
        // postValue delivers the value later on the main thread, so reading filterData.value right
        // after this call may still return the old filter.
        return filterData.forceMutable.postValue(data)
    }
}
