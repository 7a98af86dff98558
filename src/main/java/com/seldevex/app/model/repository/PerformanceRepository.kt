/*
 * Wraps the performance and salary endpoints of ApiService. Each method forwards its arguments
 * directly and returns the resulting Observable. There is no caching or threading.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.ExcuteExpendResultBean
import com.seldevex.app.model.data.PerformanceConfirmBean
import com.seldevex.app.model.data.PerformanceRecordBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.record.SalaryStatisticsDetailBean
import com.seldevex.app.model.form.SalaryStatisticsForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable

/**
 * apiService is a public val here, so callers can also reach ApiService directly through this
 * object.
 */
class PerformanceRepository(val apiService: ApiService) {

    /**
     *获取绩效记录详情
     */
    fun getPerformanceRecord(
        date: String,
        classType: String
    ): Observable<BaseBean<PerformanceRecordBean>> {
        return apiService.getPerformanceRecord(date, classType)
    }

    /**
     *获取绩效确定总数据
     */
    fun getPerformanceConfirmData(
        date: String,
        classType: String,
        hoursFlag: String
    ): Observable<BaseBean<PerformanceConfirmBean>> {
        // All three parameters are Strings and are passed in this order, so swapping date,
        // classType or hoursFlag at a call site still compiles but sends the wrong values.
        return apiService.getPerformanceConfirm(date, classType, hoursFlag)
    }


    /**
     *执行绩效确定
     */
    fun executeConfirm(
        queryMonth: String
    ): Observable<ResponseResultBean<ExcuteExpendResultBean>> {
        // Only the month is sent, so what gets confirmed is decided by the server for that month.
        return apiService.executeConfirm(queryMonth)
    }

    /**
     * 老师工资详情
     */
    fun requestTeacherSalary(form: SalaryStatisticsForm): Observable<ResponseResultBean<SalaryStatisticsDetailBean>> {
        // The form is forwarded as it is. The salary detail comes back wrapped in
        // ResponseResultBean, not BaseBean.
        return apiService.requestTeacherSalary(form)
    }

}
