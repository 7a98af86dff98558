/*
 * Backs the login screen: it checks for updates, loads home-tab flags, agreement texts and
 * part-time teacher lists, and runs the teacher login flow, publishing each result through its own
 * MutableLiveData. Every request goes through RxSchedulers.compose() and an AppBaseObserver that
 * gets this object as its MvpView, so server errors come back through showErrorInfo or
 * onServerBusy into the shared error LiveData. Each subscription is handed to addDisposable. Login
 * happens in two steps: an account login that stores the token and user code in SPStaticUtils,
 * then fullTimeTeacherSystemLogin, which is only started after that store succeeds.
 */
package com.seldevex.app.ui.login.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.TeacherNameListBean
import com.seldevex.app.model.data.UpdateBean
import com.seldevex.app.model.data.UserAndPrivacyAgreementBean
import com.seldevex.app.model.enumdata.TeacherTypeEnum
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.model.repository.AccountRepository
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.ApkUtil
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.ToastUtils
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Also acts as the MvpView for its own observers, which is why it overrides showErrorInfo and
 * onServerBusy at the end.
 */
class LoginAndRegisterModel(private val accountRepository: AccountRepository, application: Application) : BaseViewModel(application), MvpView {


    /**
     * Both login methods set this with every response, success or failure, so observers must check
     * bean.result themselves.
     */
    var accountLoginData = MutableLiveData<BaseBean<String>>()
    /**
     * Set only when the second login step returns result true with non-empty resultData; failures
     * go to error instead.
     */
    var systemLoginData = MutableLiveData<BaseBean<String>>()
    /**
     * Holds the dictionary from getAgreementContent, which getAgreementByCode and
     * getAgreementStringByCode then search by code.
     */
    val agreementCorrelationData = MutableLiveData<DictBean>()
    /**
     * Set together with privacyAgreement, and only when both come from one successful response.
     */
    var userAgreement = MutableLiveData<String>()
    var privacyAgreement = MutableLiveData<String>()
    /**
     * Set from the raw resultData with no result check, so a failed lookup can post null.
     */
    var teacherNameListData = MutableLiveData<List<TeacherNameListBean>>()
    val homeTabEnableData = MutableLiveData<HomeTabEnableBean>()
    val updateData = MutableLiveData<UpdateBean>()

    /**
     * 检查升级
     */
    fun checkUpdate(){
        // The installed version name is sent so the server can decide whether an UpdateBean
        // applies.
        val currentVersion = ApkUtil.getVersionName(getApplication())
        accountRepository.checkUpdate(currentVersion)
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<UpdateBean>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<UpdateBean>) {
                        // Nothing is posted on failure or empty data, so observers of updateData
                        // only ever see a real update record.
                        if (bean.result) {
                            bean.resultData?.let {

                                updateData.value = bean.resultData
                            }
                        }
                    }
                    override fun onBaseSubScribe(d: Disposable) {
                        // Registers the subscription with BaseViewModel, the same way every
                        // request in this class does.
                        addDisposable(d)
                    }
                })



    }

    fun getHomeTabEnableStatus() {
        accountRepository.getHomeTabEnableStatus()
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<HomeTabEnableBean>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<HomeTabEnableBean>) {
                        if (bean.result && bean.resultData != null) {
                            // The result flag and non-null data are both required, so a failed
                            // call leaves any earlier value in place.
                            homeTabEnableData.value = bean.resultData
                        }
                    }
                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }
                })
    }


    /**
     * 1.全职教师登录
     */
    fun fullTimeTeacherAccountLogin(userCode: String, userPassword: String) {
        val jsonObject = JSONObject()
        jsonObject.put("userCode", userCode)//登录用户名
        jsonObject.put("userPassword", userPassword)//密码    密码不加密传输
        jsonObject.put("teacherType", TeacherTypeEnum.FULL_TIME_TEACHER.type)//教师类型

        // The login body is sent as a JSON string with a UTF-8 JSON media type rather than as form
        // fields.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())

        accountRepository.accountLogin(requestBody)
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<String>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<String>) {
                        try {
                            // Posted before the result check, so the screen sees failed attempts
                            // as well as the error raised below.
                            accountLoginData.setValue(bean)
                            if (bean.result && !bean.resultData.isNullOrEmpty()) {
                                // The token and account are saved before the second step starts,
                                // so they are already in preferences when
                                // fullTimeTeacherSystemLogin runs.
                                SPStaticUtils.put("accountToken", bean.resultData)
                                SPStaticUtils.put("user_account", userCode)
                                CrashReport.setUserId(userCode);


                                // The second step starts only after a successful first step; it
                                // takes no arguments.
                                fullTimeTeacherSystemLogin()
                            } else {
                                // code is a string here; if it is not numeric, toInt throws, and
                                // the catch below prints the trace, so no error is posted.
                                showErrorInfo(ErrorModel(bean.code.toInt(), bean.msg))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }
                })
    }

    /**
     * 2，全职教师老系统登录
     */
    fun fullTimeTeacherSystemLogin() {
        accountRepository.systemLogin()
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<String>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<String>) {
                        try {
                            if (bean.result && !bean.resultData.isNullOrEmpty()) {
                                systemLoginData.value = bean
                            } else {
                                // Same error path as the account login: only a numeric code
                                // reaches showErrorInfo.
                                showErrorInfo(ErrorModel(bean.code.toInt(), bean.msg))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }
                })
    }


    /**
     * 5.获取验证码
     */
    fun getPhoneVerificationCode(phoneNum: String) {
        accountRepository.getPhoneVerificationCode(phoneNum)
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<String>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<String>) {
                        // Only a toast is shown; no LiveData changes, so the screen gets no state
                        // back from this call.
                        if (bean.result) {

                            ToastUtils.showShort(getApplication(), "获取成功")
                        } else {
                            ToastUtils.showShort(getApplication(), bean.msg)
                        }
                    }

                    override fun onBaseSubScribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }
                })

    }


    /**
     * 6.根据手机号查询兼职教师列表
     */
    fun getPartTimeTeacherListByPhoneNumber(phoneNum: String) {
        accountRepository.getPartTimeTeacherListByPhoneNumber(phoneNum)
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<List<TeacherNameListBean>>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<List<TeacherNameListBean>>) {

                        // No result check here, unlike the other calls, so the list shown is
                        // whatever resultData holds.
                        teacherNameListData.value = (bean.resultData)
                    }

                    override fun onBaseSubScribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }
                })

    }


    /**
     * 7.兼职教师登录
     */
    fun partTimeTeacherAccountLogin(userCode: String, phoneNum: String, captcha: String) {
        val jsonObject = JSONObject()
        jsonObject.put("userCode", userCode)//登录用户名
        jsonObject.put("phoneNum", phoneNum)//手机号
        jsonObject.put("captcha", captcha)//验证码
        jsonObject.put("teacherType", TeacherTypeEnum.PART_TIME_TEACHER.type)//教师类型
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())

        // Uses a separate repository call from the full-time login, but the response is handled
        // the same way afterwards.
        accountRepository.partTimeTeacherAccountLogin(requestBody)
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<String>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<String>) {
                        try {


                            // Shares accountLoginData with the full-time login, so one observer
                            // handles both teacher types.
                            accountLoginData.setValue(bean)
                            if (bean.result && !bean.resultData.isNullOrEmpty()) {
                                SPStaticUtils.put("accountToken", bean.resultData)
                                SPStaticUtils.put("user_account", userCode)
                                CrashReport.setUserId(userCode);
                                // Part-time teachers also go through the full-time second step, so
                                // both flows end in systemLoginData.
                                fullTimeTeacherSystemLogin()

                            } else {
                                showErrorInfo(ErrorModel(bean.code.toInt(), bean.msg))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }
                })
    }


    /**
     * 8.获取用户协议和隐私协议
     */
    fun getUserAndPrivacyAgreement() {

        accountRepository.getUserAndPrivacyAgreement()
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<UserAndPrivacyAgreementBean>>(this, getApplication()) {

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }

                    // Only forwards to the base observer; the agreement LiveData keep their old
                    // values when the call fails.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onBaseNext(bean: BaseBean<UserAndPrivacyAgreementBean>) {

                        val result = bean.resultData
                        // Both agreements are set from one response, so they always come from the
                        // same server reply.
                        if (bean.result && result!=null){
                            userAgreement.value=result.userAgreement
                            privacyAgreement.value=result.privacyAgreement
                        }
                    }
                })
    }

    /**
     * 9.获取用户协议和隐私协议
     */
    fun getAgreementContent() {
        // The dictionary fetched here holds the agreement entries that the two lookup methods
        // below read by dictCode.
        accountRepository.getAnonymousAccessList()
                .compose(RxSchedulers.compose())
                .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {
                    override fun onBaseNext(bean: BaseBean<DictBean>) {
                        if (bean.result && bean.resultData != null) {
                            agreementCorrelationData.value = bean.resultData
                        }
                    }

                    override fun onBaseSubScribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
    }

    /**
     * The LiveData comes from BaseViewModel, keyed by the name "data_result".
     */
    fun getDataResult(): androidx.lifecycle.LiveData<EventResult<HandleResult<ResponseBean>>> {
        return provideLiveData("data_result")
    }

    fun saveAgreementVersion(form: LatestAgreementVersionForm){
        val request = accountRepository.saveAgreementRecord(form)
        // The request's progress and outcome are written into that LiveData by doRequestState, not
        // by a subscriber here.
        doRequestState(getDataResult().forceMutable, request)
    }

    /**
     * Returns data from the first child whose dictCode matches; childen must not be null, because
     * the double-bang throws a NullPointerException. For "PRIVACY_NAME" it returns dictName, or
     * the default title if that is empty; e.g. children [{dictCode "PRIVACY_NAME", dictName ""}]
     * gives "隐私协议".
     */
    fun getAgreementByCode(code: String, dictBean: DictBean): String {
        for (childen in dictBean.childen!!) {
            if (childen.dictCode == code) {
                if (code == "PRIVACY_NAME"){
                    // Falls back to a default title when the dictionary name is empty
                    return    if (!childen.dictName.isNullOrEmpty()) "${childen.dictName}" else if (code == "PRIVACY_NAME") "隐私协议" else if (code == "PRIVACY_POPUP_WINDOW") "用户协议" else continue
                }else{
                    // For any other code the content is returned through a string template, so a
                    // null content becomes the text "null".
                    return   "${childen.content}"
                }

            }
        }
        // No matching child gives an empty string, not null.
        return ""
    }
    /**
     * Returns dictName of the first match without defaults, so the result is null if the entry has
     * no name, and "" if no code matches.
     */
    fun getAgreementStringByCode(code: String, dictBean: DictBean): String? {
        for (childen in dictBean.childen!!) {
            if (childen.dictCode == code) {
                return    childen.dictName
            }
        }
        return ""
    }


    /**
     * Server errors from every observer here end up in the shared error LiveData; the safe call
     * leaves it unchanged if error is null.
     */
    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======" + errorModel.message)
        error?.value = errorModel.message
    }

    /**
     * A busy server reports only a message, which goes into the same error LiveData as other
     * errors.
     */
    override fun onServerBusy(msg: String) {
        LogUtils.e("======$msg")
        error?.value = msg
    }

}
