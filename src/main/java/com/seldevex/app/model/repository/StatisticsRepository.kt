/*
 * Wraps statistics and course-consumption endpoints of ApiService. Each method hands a
 * caller-built RequestBody straight to one call and returns that Observable unchanged. Every
 * method here returns BaseBean.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CourseExpendBean
import com.seldevex.app.model.data.CourseExpendParamBean
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.model.data.TeacherStatisticsBean
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body

class StatisticsRepository(val apiService: ApiService) {

    /**
     *获取统计数据
     */
    fun getStatisticsCondition(@Body requestBody: RequestBody): Observable<BaseBean<StatisticsConditionBean>> {
        // getStatisticsCondition and comparisonStatisticsCondition share the
        // StatisticsConditionBean result type, so the same parsing and display code can handle
        // either response.
        return apiService.getStatisticsCondition(requestBody)
    }

    /**
     * 根据条件对比统计
     */
    fun comparisonStatisticsCondition(@Body requestBody: RequestBody): Observable<BaseBean<StatisticsConditionBean>> {
        return apiService.comparisonStatisticsCondition(requestBody)
    }

    /**
     * 根据月份统计老师工作量
     */
    fun selectTeacherStatistics(@Body requestBody: RequestBody): Observable<BaseBean<TeacherStatisticsBean>> {
        // The month and any other filters must already be inside requestBody. No parameters are
        // added here.
        return apiService.selectTeacherStatistics(requestBody)
    }

    /**
     * 获取课耗入账所需参数
     */
    fun getCourseExpendParam(body: RequestBody): Observable<BaseBean<CourseExpendParamBean>> {
        // The body is forwarded untouched, so this method adds nothing to the request.
        return apiService.getCourseExpendParam(body)
    }

    /**
     * 获取课耗列表
     */
    fun getCourseExpendList(body: RequestBody): Observable<BaseBean<CourseExpendBean>> {
        // The list's paging or filter fields come only from the caller's body.
        return apiService.getCourseExpendList(body)
    }

}
