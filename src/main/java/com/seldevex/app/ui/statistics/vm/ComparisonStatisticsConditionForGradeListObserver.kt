/*
 * Passes the payload of a condition-list response, together with the grade name fixed at
 * construction, to the view model's getGradeList.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.StatisticsConditionBean

import io.reactivex.disposables.Disposable

class ComparisonStatisticsConditionForGradeListObserver(private var viewModel: StatisticsViewModel, private val gradeName: String, application: Application) : AppBaseObserver<BaseBean<StatisticsConditionBean>>(viewModel, application) {

    override fun onBaseNext(bean: BaseBean<StatisticsConditionBean>) {
        viewModel.getGradeList(bean.resultData, gradeName)
    }

    /**
     * Each subscription is passed to the view model's addDisposable as soon as it starts.
     */
    override fun onBaseSubScribe(d: Disposable) {
        viewModel.addDisposable(d)
    }
}
