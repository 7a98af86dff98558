package com.seldevex.app.model.repository

import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.manpower.GraduateSchoolItemBean
import com.seldevex.app.model.data.manpower.IntendedPositionBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarTypeBean
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsBasicDictBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsGroup
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.form.CreateCalendarForm
import com.seldevex.app.model.form.GraduateSchoolForm
import com.seldevex.app.model.form.ProcessResultUpdateForm
import com.seldevex.app.model.form.RecruitmentProcessForm
import com.seldevex.app.model.form.TalentGroupListForm
import com.seldevex.app.model.form.TalentSaveForm
import com.seldevex.app.model.form.TalentsHrListForm
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.model.form.UpdateCalendarForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * 人力中心模块仓库
 */
class ManpowerRepository(private val apiService: ApiService) {

    /**
     * 获取人才管理列表
     */
    fun getTalentsList(form: TalentsListForm): Observable<ResponseResultBean<RecodePageResponseBean<ManpowerTalentManagementBean>>> = apiService.requestTalentsList(form)

    /**
     * 获取人才基础字典数据
     */
    fun getTalentsBasicDictList(): Observable<ResponseResultBean<ManpowerTalentsBasicDictBean>> = apiService.requestManpowerTalentsBasicDict()

    /**
     * 获取人才分组列表
     */
    fun getManpowerTalentsGroupList(form: TalentGroupListForm): Observable<ResponseResultBean<RecodePageResponseBean<ManpowerTalentsGroup>>> = apiService.requestManpowerTalentsGroupList(form)

    /**
     * 获取毕业院校数据
     */
    fun getGraduateSchool(form: GraduateSchoolForm): Observable<ResponseResultBean<RecodePageResponseBean<GraduateSchoolItemBean>>> = apiService.requestGraduateSchoolList(form)

    /**
     * 获取招聘岗位数据
     */
    fun getPositionList(): Observable<ResponseResultBean<List<IntendedPositionBean>>> = apiService.requestPositionList()

    /**
     * 获取区域或校区字典数据
     */
    fun getRegionCampusList(type: String): Observable<ResponseResultBean<List<RegionCampusBean>>> = apiService.requestRegionCampusList(type)

    /**
     * 获取hr字典数据
     */
    fun getHRList(form: TalentsHrListForm): Observable<ResponseResultBean<List<TalentsDictHrItemBean>>> = apiService.requestHrList(form)

    /**
     * 获取日程类型列表
     */
    fun getCalenderTypeList(): Observable<ResponseResultBean<List<ManpowerCalendarTypeBean>>> = apiService.requestCalenderType()

    /**
     * 创建日程
     */
    fun createCalendar(form: CreateCalendarForm): Observable<ResponseBean> = apiService.createCalendar(form)

    /**
     * 录入人才信息
     */
    fun saveTalentInfo(form: TalentSaveForm): Observable<ResponseBean> = apiService.requestSaveTalent(form)

    /**
     * 更新人才信息
     */
    fun updateTalentInfo(form: TalentSaveForm): Observable<ResponseBean> = apiService.requestUpdateTalent(form)

    /**
     * 删除人才信息
     */
    fun deleteTalentInfo(applicantId: String): Observable<ResponseBean> = apiService.requestDeleteTalent(applicantId)

    /**
     * 获取人才信息
     */
    fun getTalentInfo(applicantId: String): Observable<ResponseResultBean<ManpowerResumeRegistrationBean>> = apiService.requestTalentInfo(applicantId)

    /**
     * 获取招聘进程列表
     */
    fun getRecruitmentProcessList(form: RecruitmentProcessForm): Observable<ResponseResultBean<RecodePageResponseBean<RecruitmentProcessBean>>> = apiService.requestRecruitmentProcessList(form)

    /**
     * 上传文件
     */
    fun uploadTalentFile(file: RequestBody): Observable<ResponseResultBean<String>> = apiService.talentUploadFile(file)

    /**
     * 更新进程结果
     */
    fun updateProcessResult(form: ProcessResultUpdateForm): Observable<ResponseBean> = apiService.requestUpdateProcessResult(form)

    /**
     * 获取金石简历链接
     */
    fun getGoldStoneResumeUrl(applicantId: String): Observable<ResponseResultBean<String>> = apiService.requestGoldStoneResumeUrl(applicantId)

    /**
     * 获取日程详细信息
     */
    fun getCalendarInfo(scheduleId: String): Observable<ResponseResultBean<ManpowerCalendarBean>> = apiService.requestCalendarInfo(scheduleId)

    /**
     * 删除日程
     */
    fun deleteCalendar(scheduleId: String): Observable<ResponseBean> = apiService.requestDeleteCalendar(scheduleId)

    /**
     * 更新日程
     */
    fun updateCalendar(form:UpdateCalendarForm): Observable<ResponseBean> = apiService.requestUpdateCalendar(form)
}
