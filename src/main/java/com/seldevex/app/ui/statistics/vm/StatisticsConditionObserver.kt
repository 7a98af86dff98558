/*
 * Handles the initial condition-list response. A successful, non-null payload is stored in
 * initialStatisticsConditionBean. When the level data is missing, the result fails or the request
 * errors, the income summary is posted as an empty TotalIncomeDataBean.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.model.data.TeacherStatisticsBean

import io.reactivex.disposables.Disposable

class StatisticsConditionObserver(private var viewModel: StatisticsViewModel, application: Application) : AppBaseObserver<BaseBean<StatisticsConditionBean>>(viewModel, application) {

    override fun onBaseNext(bean: BaseBean<StatisticsConditionBean>) {
        // Stays true unless the result succeeds with a non-null payload whose levelList has at
        // least one entry; a payload with an empty levelList is still stored, but the summary is
        // reset.
        var isEmptyData = true
        if (bean.result && bean.resultData != null) {
            viewModel.initialStatisticsConditionBean.value = bean.resultData
            if (!bean.resultData.levelList.isNullOrEmpty()) {
                isEmptyData = false
            }
        }

        if (isEmptyData) {
            with(viewModel) {
                incomeSummaryInformation.forceMutable.postValue(TeacherStatisticsBean.TotalIncomeDataBean())
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        with(viewModel) {
            incomeSummaryInformation.forceMutable.postValue(TeacherStatisticsBean.TotalIncomeDataBean())
        }
    }

    override fun onBaseSubScribe(d: Disposable) {
        viewModel.addDisposable(d)
    }
}
