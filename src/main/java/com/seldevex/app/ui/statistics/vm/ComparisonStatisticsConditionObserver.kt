/*
 * Tags a condition-list payload with the popup position supplied at construction, then publishes
 * it through the view model's afterScreenStatisticsConditionBean, handing the subscription to the
 * view model's addDisposable.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.StatisticsConditionBean

import io.reactivex.disposables.Disposable

class ComparisonStatisticsConditionObserver(private var viewModel: StatisticsViewModel, private val position: Int, application: Application) : AppBaseObserver<BaseBean<StatisticsConditionBean>>(viewModel, application) {

    override fun onBaseNext(bean: BaseBean<StatisticsConditionBean>) {
        // The position is stamped onto the payload before the assignment below, so anything
        // observing that LiveData receives it with popShowPosition already set.
        bean.resultData.popShowPosition = position
        viewModel.afterScreenStatisticsConditionBean.value = bean.resultData
    }

    override fun onBaseSubScribe(d: Disposable) {
        viewModel.addDisposable(d)
    }
}
