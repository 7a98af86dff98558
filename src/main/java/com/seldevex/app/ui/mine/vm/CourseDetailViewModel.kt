/*
 * Loads the detail records for one timetable entry, identified by ttId, into list and signals
 * through result when new records are in place. The subscription goes through addDisposable on the
 * base ViewModel. Error models are only logged, so failures leave result untouched.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.ClassSectionDetailBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils
import io.reactivex.disposables.Disposable

class CourseDetailViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    /**
     * This list is replaced as a whole on each successful, non-empty response and is unchanged
     * otherwise.
     */
    val list: MutableList<ClassSectionDetailBean> = mutableListOf()
    val result = MutableLiveData<Boolean>()
    fun getClassSectionDetail(ttId: String) {
        mineRepository.getClassSectionDetail(ttId)
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<List<ClassSectionDetailBean>>>(this, getApplication()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<ClassSectionDetailBean>>) {
                    if (bean.result) {
                        val resultData = bean.resultData
                        // Unlike the two attendance view models, this one sets result only here. A
                        // false result, a null payload or an empty list posts nothing, and
                        // observers keep waiting.
                        if (resultData != null && resultData.isNotEmpty()) {
                            list.clear()
                            list.addAll(resultData)
                            result.value=true
                        }
                    }
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        LogUtils.e(errorModel.toString())
    }

    override fun onServerBusy(msg: String?) {

    }
}
