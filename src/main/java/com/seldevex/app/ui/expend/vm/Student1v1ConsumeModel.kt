/*
 * Fetches the student list for one ttId and publishes the result in a private mutable LiveData,
 * exposed read-only as courseInfo.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.base.base.BaseViewModel

class Student1v1ConsumeModel(
    private val expendRepository: ExpendRepository,
    app: Application
) : BaseViewModel(app) {

    private val mCourseInfo: MutableLiveData<HandleResult<ExpendStudentListBean>> =
        MutableLiveData()
    val courseInfo: LiveData<HandleResult<ExpendStudentListBean>>
        get() = mCourseInfo

    fun consume() {
    }

    fun obtainStudentInfo(ttId: String) {
        // doRequest gets mCourseInfo as its target and the repository call as its source.
        doRequest(mCourseInfo, expendRepository.getSelectStudentList(ttId))
    }

}
