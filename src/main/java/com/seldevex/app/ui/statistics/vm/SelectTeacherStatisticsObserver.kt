/*
 * Fills the view model from a teacher statistics response: first the total-income summary, then
 * the class-type and grade figures. Each of those figures is stored twice, once as the output of
 * the view model's matching init function and once as the list received. getSingleValue runs only
 * after all of them are assigned. On a failed result, a null payload or an error, the income
 * summary is posted as an empty TotalIncomeDataBean, so the screen still receives a value.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Application

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.TeacherStatisticsBean

import io.reactivex.disposables.Disposable

class SelectTeacherStatisticsObserver(private var viewModel: StatisticsViewModel, application: Application) : AppBaseObserver<BaseBean<TeacherStatisticsBean>>(viewModel, application) {

    override fun onBaseNext(bean: BaseBean<TeacherStatisticsBean>) {
        // A true result flag and a non-null payload are both required before any field of the
        // payload is read.
        if (bean.result && bean.resultData != null) {

            // 总收入
            with(viewModel) {
                // The summary goes through postValue while the fields below are assigned with
                // value, so this update reaches observers later, on the main thread; a missing
                // totalIncome becomes an empty bean.
                incomeSummaryInformation.forceMutable.postValue(bean.resultData.totalIncome ?: TeacherStatisticsBean.TotalIncomeDataBean())
            }

            // 业务属性
            val statisticsByProduct = bean.resultData.statisticsByProduct
            // For each class-type category, the output of the init function is stored first, and
            // the received lists are stored below.
            viewModel.classTypeNum.value = viewModel.initClassTypeNum(statisticsByProduct?.classTypeNum as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeNumBean>)
            viewModel.classTypeIncome.value = viewModel.initClassTypeIncome(statisticsByProduct.classTypeIncome as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeIncomeBean>)
            viewModel.classTypeTimes.value = viewModel.initClassTypeTimes(statisticsByProduct.classTypeTimes as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeTimesBean>)

            viewModel.classTypeNumLiveData.value = statisticsByProduct.classTypeNum as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeNumBean>
            viewModel.classTypeIncomeLiveData.value = statisticsByProduct.classTypeIncome as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeIncomeBean>
            viewModel.classTypeTimesLiveData.value = statisticsByProduct.classTypeTimes as MutableList<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeTimesBean>

            // 阶段年级
            val statisticsByGrade = bean.resultData.statisticsByGrade
            // The grade lists follow the same order as the class-type lists: transformed values
            // first, then the lists as received.
            viewModel.gradeTypeIncome.value = viewModel.initGradeTypeIncome(statisticsByGrade?.gradeTypeIncome as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeIncomeBean>)
            viewModel.gradeTypeTimes.value = viewModel.initGradeTypeTimes(statisticsByGrade.gradeTypeTimes as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeTimesBean>)
            viewModel.gradeTypeNum.value = viewModel.initGradeTypeNum(statisticsByGrade.gradeTypeNum as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeNumBean>)

            viewModel.gradeTypeIncomeLiveData.value = statisticsByGrade.gradeTypeIncome as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeIncomeBean>
            viewModel.gradeTypeTimesLiveData.value = statisticsByGrade.gradeTypeTimes as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeTimesBean>
            viewModel.gradeTypeNumLiveData.value = statisticsByGrade.gradeTypeNum as MutableList<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeNumBean>

            // Called last, once all six transformed values and all six received lists have been
            // assigned.
            viewModel.getSingleValue()
        } else {
            with(viewModel) {
                incomeSummaryInformation.forceMutable.postValue(TeacherStatisticsBean.TotalIncomeDataBean())
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        with(viewModel) {
            // Posted after the base error handling runs, so the summary still gets an empty bean
            // when the request fails.
            incomeSummaryInformation.forceMutable.postValue(TeacherStatisticsBean.TotalIncomeDataBean())
        }
    }

    override fun onBaseSubScribe(d: Disposable) {
        viewModel.addDisposable(d)
    }
}
