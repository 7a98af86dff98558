/*
 * Loads the students counted as absent for one course, keyed by cousId, from MineRepository into
 * the list field, then signals through result. The view observes result and reads list afterwards,
 * because list is a plain collection that notifies nobody. Error models are only logged.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils
import io.reactivex.disposables.Disposable

class AbsentCountViewModel(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    /**
     * The view reads this list. It is replaced as a whole on each successful response that has at
     * least one student, and is otherwise left as it was.
     */
    val list: MutableList<MyClassStudentBean> = mutableListOf()
    val result = MutableLiveData<Boolean>()
    fun getAbsentCountActivityCount(cousId: String) {
        mineRepository.getAbsentCountActivityCount(cousId)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<List<MyClassStudentBean>>>(this, getApplication()) {
                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onBaseNext(bean: BaseBean<List<MyClassStudentBean>>) {
                    if (bean.result) {
                        val resultData = bean.resultData
                        if (resultData != null && resultData.isNotEmpty()) {
                            list.clear()
                            list.addAll(resultData)
                        }
                    }
                    // This runs for every delivered response, even when bean.result is false or
                    // the data is empty. For example, if list holds 3 students and an empty
                    // response arrives, list still holds those 3 when result fires.
                    result.value = true
                }
            })
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {
        LogUtils.e(errorModel.toString())
    }

    override fun onServerBusy(msg: String?) {

    }
}
