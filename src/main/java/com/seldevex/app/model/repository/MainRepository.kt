package com.seldevex.app.model.repository

import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.LatestAgreementVersionBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import java.util.HashMap

/**
 * 首页请求、检查更新
 */
class MainRepository(val apiService: ApiService) {

    /**
     * 获取老师信息数据
     */
    fun getTeacherInformation(): Observable<ResponseResultBean<TeacherInformationBean>> = apiService.getUserInformation()

    /**
     * 检测最新版本
     */
    fun checkUpdate(versionNumber: kotlin.String): Observable<BaseBean<UpdateBean>> = apiService.checkUpdate(versionNumber)

    /**
     * 获取首页TAB启用状态
     */
    fun getHomeTabEnableStatus(): Observable<BaseBean<HomeTabEnableBean>> = apiService.getHomeTabEnableStatus()

    /**
     * 获取首页配置列表
     */
    fun getHomeConfiguration(): Observable<ResponseResultBean<HomeTabEnableBean>> = apiService.getHomeConfiguration()

    /**
     * 获取匿名访问功能列表
     */
    fun getAnonymousAccessList(): Observable<BaseBean<DictBean>> = apiService.getAnonymousAccessList()

    /**
     * 获取最新协议/隐私版本
     */
    fun getLatestAgreementVersion(form: LatestAgreementVersionForm): Observable<ResponseResultBean<LatestAgreementVersionBean>> = apiService.getLatestAgreementVersion(form)

    /**
     * 保存协议/隐私确认记录
     */
    fun saveAgreementRecord(form: LatestAgreementVersionForm): Observable<ResponseBean> = apiService.saveAgreementRecord(form)

    /**
     * 获取搜索关键字列表
     */
    fun getKeywordList(): Observable<ResponseResultBean<HashMap<String, String>>> = apiService.getKeywordList()

}
