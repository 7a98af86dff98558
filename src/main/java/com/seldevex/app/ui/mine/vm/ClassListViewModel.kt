/*
 * Fetches the section data for one course and exposes it two ways: the whole MyClassSectionBean
 * through LiveData and its timetable entries in list. getMyClassSection subscribes to the composed
 * repository stream and registers the subscription with addDisposable. Both showErrorInfo and
 * onServerBusy forward their messages to the inherited error LiveData, and the busy message is
 * also logged.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils
import io.reactivex.disposables.Disposable

class ClassListViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    val myClassSectionBean = MutableLiveData<MyClassSectionBean>()

    /**
     * This list is not observable. List is filled in the same callback right after
     * myClassSectionBean is posted, so the view reads it after that value changes.
     */
    val list: MutableList<MyClassSectionBean.Timetable> = mutableListOf()

    fun getMyClassSection(cousId: String) {
        mineRepository.getMyClassSection(cousId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<MyClassSectionBean>>(this, getApplication()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<MyClassSectionBean>) {
                    if (bean.result && bean.resultData != null) {
                        myClassSectionBean.value = bean.resultData
                        val timetableList = bean.resultData!!.timetableList
                        // The bean is posted even when its timetable is null or empty, but in that
                        // case list keeps the entries from an earlier load.
                        if (timetableList != null && timetableList.isNotEmpty()) {
                            list.clear()
                            list.addAll(bean.resultData!!.timetableList!!)
                        }
                    }
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        error?.value = errorModel?.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e(msg)
        error?.value = msg
    }

}
