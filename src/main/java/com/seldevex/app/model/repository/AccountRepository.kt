/*
 * Forwards login, update-check, home-tab, agreement and anonymous-access requests to ApiService.
 * Each method returns the ApiService Observable without transforming it.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.TeacherNameListBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.data.UserAndPrivacyAgreementBean
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.remote.api.ApiService
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Every method except saveAgreementRecord returns a BaseBean wrapper. saveAgreementRecord returns
 * ResponseBean, so callers unwrap the two shapes differently.
 */
class AccountRepository(private val apiService: ApiService) {

    /**
     * 账号登录
     * @param requestBody RequestBody
     */
    fun accountLogin(requestBody: RequestBody): Observable<BaseBean<String>> =
        apiService.accountLogin(requestBody)

    /**
     * Takes no arguments, unlike accountLogin. Whatever it sends is decided entirely inside
     * ApiService.
     */
    fun systemLogin(): Observable<BaseBean<String>> =
        apiService.systemLogin()

    /**
     * The phone number is forwarded with no format or empty check at this layer.
     */
    fun getPhoneVerificationCode(phoneNum: String): Observable<BaseBean<String>> =
        apiService.getPhoneVerificationCode(phoneNum)

    /**
     * Looks up part-time teachers by the same phone number string. The result is a list that can
     * hold more than one teacher.
     */
    fun getPartTimeTeacherListByPhoneNumber(phoneNum: String): Observable<BaseBean<List<TeacherNameListBean>>> =
        apiService.getPartTimeTeacherListByPhoneNumber(phoneNum)

    /**
     * Takes a prebuilt RequestBody, like accountLogin. This class neither builds nor validates the
     * body.
     */
    fun partTimeTeacherAccountLogin(requestBody: RequestBody): Observable<BaseBean<String>> =
        apiService.partTimeTeacherAccountLogin(requestBody)

    /**
     * versionNumber is forwarded as given. No version comparison happens in this class.
     */
    fun checkUpdate(versionNumber: String): Observable<BaseBean<UpdateBean>> =
        apiService.checkUpdate(versionNumber)

    fun getHomeTabEnableStatus(): Observable<BaseBean<HomeTabEnableBean>> =
        apiService.getHomeTabEnableStatus()

    fun getUserAndPrivacyAgreement(): Observable<BaseBean<UserAndPrivacyAgreementBean>> =
        apiService.getUserAndPrivacyAgreement()

    fun getAnonymousAccessList(): Observable<BaseBean<DictBean>> =
        apiService.getAnonymousAccessList()

    /**
     * 保存登录时的协议勾选记录
     */
    fun saveAgreementRecord(form: LatestAgreementVersionForm): Observable<ResponseBean> {
        // The form is sent unchanged. Only a ResponseBean outcome comes back, with no payload.
        return apiService.saveAgreementRecord(form)
    }
}
