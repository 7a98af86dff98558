/*
 * Groups the "mine" screen's network calls: teacher and student profiles, classes, attendance,
 * campus and region trees, QR codes, feedback, renewals, app updates and photo uploads. Each
 * member forwards its arguments unchanged to one ApiService call and returns that Observable as it
 * is. No caching, retry or thread scheduling is added here. The calls use three response wrappers:
 * BaseBean, ResponseResultBean and ResponseBean. Callers must unwrap according to each method's
 * return type.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.AllProvinceBean
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.ClassSectionDetailBean
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.MyClassBean
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.SetQrConditionInitBean
import com.seldevex.app.model.data.StudentClassCountBean
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.data.StudentOrderDetailBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.StudentSetConditionSchoolAreaBean
import com.seldevex.app.model.data.StudentSetConditionSchoolListBean
import com.seldevex.app.model.data.StudentSetConditionSchoolNatureBean
import com.seldevex.app.model.data.StudentSetConditionStudentStatusBean
import com.seldevex.app.model.data.TeacherDeanCourseBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.TeacherListBean
import com.seldevex.app.model.data.TeacherReNewBean
import com.seldevex.app.model.data.TeacherRetentionRateBean
import com.seldevex.app.model.data.TeacherRetentionRateStudentListBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.data.UserAndPrivacyAgreementBean
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.model.form.TeacherRetentionRateForm
import com.seldevex.app.model.form.TeacherRetentionRateStudentListForm
import com.seldevex.app.model.form.UpdateStudentInfoForm
import com.seldevex.app.model.form.UpdateTeacherInfoForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body

/**
 * Holds no state besides apiService. Some methods use a different name from the ApiService call
 * they wrap, such as getTeacherRetentionRate, which calls requestTeacherRetentionRate. Searching
 * by the repository name alone can therefore miss the endpoint.
 */
class MineRepository(private val apiService: ApiService) {

    /**
     * 获取老师的基础信息
     */
    fun getTeacherInformation(): Observable<BaseBean<TeacherInformationBean>> =
        apiService.getTeacherInformation()

    /**
     * 获取字典列表
     */
    fun getDictList(code: String): Observable<BaseBean<DictBean>> =
        apiService.getDictList(code)

    /**
     * 获取班级列表
     */
    fun getMyClassList(body: RequestBody): Observable<BaseBean<MyClassBean>> =
        apiService.getMyClassList(body)

    /**
     * 班级课程章节列表接口
     */
    fun getMyClassSection(cosuId: String): Observable<BaseBean<MyClassSectionBean>> =
        apiService.getMyClassSection(cosuId)

    /**
     * 学生列表
     */
    fun getStudentList(body: RequestBody): Observable<ResponseResultBean<RecodePageResponseBean<MyStudentBean.RecordsBean>>> =
        apiService.getStudentList(body)

    /**
     * 待签到人数
     */
    fun getWaitingAttendCount(cosuId: String): Observable<BaseBean<List<MyClassStudentBean>>> =
        apiService.getWaitingAttendCount(cosuId)

    /**
     * 实际出到人数
     */
    fun getActualAttendanceCount(ttId: String): Observable<BaseBean<List<MyClassStudentBean>>> =
        apiService.getActualAttendanceCount(ttId)

    /**
     * 旷课人数
     */
    fun getAbsentCountActivityCount(ttId: String): Observable<BaseBean<List<MyClassStudentBean>>> =
        apiService.getAbsentCountActivityCount(ttId)

    /**
     * 班级课程章节详细查询
     */
    fun getClassSectionDetail(ttId: String): Observable<BaseBean<List<ClassSectionDetailBean>>> =
        apiService.getClassSectionDetail(ttId)

    /**
     * 获取省份城市校区Tree
     */
    fun getCampusProvinceData(): Observable<ResponseResultBean<List<CampusProvinceDataBean>>> {
        // Returns ResponseResultBean, unlike the BaseBean used by getAllProvinceData below, so the
        // two region trees are unwrapped differently.
        return apiService.getCampusProvinceData()
    }

    /**
     * 省份城市行政区
     */
    fun getAllProvinceData(): Observable<BaseBean<List<AllProvinceBean>>> {
        // The list is forwarded without any filtering or sorting, so the order is whatever the
        // server sends.
        return apiService.getAllProvinceData()
    }

    /**
     * 获取SetCondition学校地区Tree
     */
    val studentSetConditionCListAreaTree: Observable<BaseBean<List<StudentSetConditionSchoolAreaBean>>> get() {
        // This is a property with a custom getter and no backing field. Every read calls
        // ApiService again and returns a new Observable, so reading it twice starts two separate
        // requests when both are subscribed.
        return apiService.getStudentSetConditionCListAreaTree()
    }

    /**
     * 获取SetCondition学校性质
     */
    val studentSetConditionSchoolNature: Observable<BaseBean<List<StudentSetConditionSchoolNatureBean>>> get() {
        // Like the area tree above, each read of this property builds a fresh call instead of
        // reusing an earlier result.
        return apiService.getStudentSetConditionSchoolNature()
    }

    /**
     * 获取SetCondition对应校区列表
     */
    fun getStudentSetConditionMarketSchool(requestBody: RequestBody): Observable<BaseBean<List<StudentSetConditionSchoolListBean>>> {
        // The request body is passed through untouched. Its content and field names are set
        // entirely by the caller.
        return apiService.getStudentSetConditionMarketSchool(requestBody)
    }

    /**
     * 获取SetCondition学生状态
     */
    val studentStatus: Observable<BaseBean<List<StudentSetConditionStudentStatusBean>>> get() {
        // This is another getter-only property, so each access creates a new request Observable
        // for the student status list.
        return apiService.getStudentStatus()
    }

    /**
     * 根据行政区获取校区
     */
    fun getCampusByDistrict(map: Map<String, String>): Observable<BaseBean<CampusBean>> {
        // The map's keys and values are sent exactly as given. This method adds no required
        // district keys and performs no validation.
        return apiService.getCampusByDistrict(map)
    }

    /**
     * 学生详细信息
     */
    fun getStudentDetail(studentId: String): Observable<ResponseResultBean<List<StudentDetailBean>>> =
        apiService.getStudentDetail(studentId)

    /**
     * 学生课程列表
     */
    fun getStudentOrderList(requestBody: RequestBody): Observable<BaseBean<StudentOrderListBean>> {
        // The body is forwarded unchanged. Paging or filter fields, if any, must already be
        // encoded in it by the caller.
        return apiService.getStudentOrderList(requestBody)
    }

    /**
     * 获取班级课时信息
     */
    fun getClassQuantity(
        payId: String,
        payCode: String
    ): Observable<BaseBean<List<List<StudentOrderDetailBean>>>> =
        apiService.getClassQuantity(payId, payCode)

    /**
     * 班级详情
     */
    fun getClassDetail(stcoId: String): Observable<BaseBean<StudentClassCountBean>> =
        apiService.getClassDetail(stcoId)

    /**
     * 检查更新
     */
    fun checkUpdate(versionNumber: String): Observable<BaseBean<UpdateBean>> =
        apiService.checkUpdate(versionNumber)

    /**
     * 获取用户及隐私协议
     */
    fun getUserAndPrivacyAgreement(): Observable<BaseBean<UserAndPrivacyAgreementBean>> =
        apiService.getUserAndPrivacyAgreement()

    /**
     * 获取二维码条件
     */
    fun getQRCodeCondition(): Observable<BaseBean<SetQrConditionInitBean>> =
        apiService.getQRCodeCondition()

    /**
     * 上传图片,获取图片url
     */
    fun upLoadImg(file: MultipartBody.Part): Observable<BaseBean<String>> =
        apiService.upLoadImg(file)

    /**
     * 生成二维码
     */
    fun createQRCode(@Body requestBody: RequestBody): Observable<BaseBean<CreateQrCodeBean>> =
        apiService.createQRCode(requestBody)

    /**
     * 查询老师列表
     */
    fun selectUrlList(body: RequestBody): Observable<BaseBean<TeacherListBean>> {
        // The result type is TeacherListBean, so this call fetches the teacher list whatever its
        // name suggests.
        return apiService.selectUrlList(body)
    }

    /**
     * 提交意见反馈
     */
    fun submitFeedback(body: RequestBody): Observable<BaseBean<JSONObject>> {
        // The response payload is typed as org.json.JSONObject rather than a model bean. Any
        // fields a caller reads must be taken from it by key.
        return apiService.submitFeedback(body)
    }

    /**
     * 获取匿名访问列表
     */
    fun getAnonymousAccessList(): Observable<BaseBean<DictBean>> =
        apiService.getAnonymousAccessList()


    /**
     * 续费学生条件
     */
    fun getRenewStudentCondition(): Observable<ResponseResultBean<TeacherDeanCourseBean>> {
        // This is returned as ResponseResultBean, while selectRenewStudent below returns BaseBean,
        // so the condition data and the paged list are unwrapped differently.
        return apiService.getRenewStudentCondition()
    }

    /**
     * 续费的学生分页列表
     */
    fun selectRenewStudent(requestBody: RequestBody): Observable<BaseBean<TeacherReNewBean>> {
        // The paging and filter parameters travel inside requestBody. This method passes it on
        // without adding or checking anything.
        return apiService.selectRenewStudent(requestBody)
    }

    /**
     *  App启用的功能
     */
    fun getHomeTabEnableStatus(): Observable<BaseBean<HomeTabEnableBean>> =
        apiService.getHomeTabEnableStatus()

    /**
     * 获取老师续费率详情
     */
    fun getTeacherRetentionRate(form: TeacherRetentionRateForm): Observable<ResponseResultBean<TeacherRetentionRateBean>> =
        apiService.requestTeacherRetentionRate(form)

    /**
     * 获取老师续费率学生列表
     */
    fun getTeacherRetentionRateStudentList(form: TeacherRetentionRateStudentListForm): Observable<ResponseResultBean<RecodePageResponseBean<TeacherRetentionRateStudentListBean>>> =
        apiService.requestTeacherRetentionRateStudentList(form)

    /**
     * 老师上传考勤
     */
    fun uploadAttendanceT(file: MultipartBody.Part): Observable<ResponseBean> = apiService.uploadTeacherAttendance(file)

    /**
     * 学生上传考勤
     */
    fun uploadAttendanceS(body: RequestBody): Observable<ResponseBean> = apiService.uploadStudentAttendance(body)

    /**
     * 修改老师信息
     */
    fun updateTeacherInfo(form: UpdateTeacherInfoForm): Observable<ResponseBean> =
        apiService.requestUpdateTeacherInfo(form)

    /**
     * 修改学生信息
     */
    fun updateStudentInfo(form: UpdateStudentInfoForm): Observable<ResponseBean> =
        apiService.requestUpdateStudentInfo(form)

    /**
     * 获取头像
     */
    fun getFacePhoto(form: GetFacePhotoForm): Observable<ResponseResultBean<FacePhotoResponseBean>> =
        apiService.requestGetFacePhoto(form)

    /**
     * 获取设备的校区
     */
    fun getEquipmentCampus(form: GetFacePhotoForm): Observable<ResponseResultBean<List<RegionCampusBean>>> =
        apiService.requestGetEquipmentCampus(form)


}
