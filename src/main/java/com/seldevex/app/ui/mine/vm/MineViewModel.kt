/*
 * Backs the "mine" page by fetching teacher details, the agreement dictionary, button visibility
 * flags and feedback results from MineRepository, and publishing each into its own LiveData for
 * the page to observe. The first group of requests subscribes directly with AppBaseObserver,
 * passes this view model as the MvpView, and registers each Disposable through addDisposable.
 * Uploads, profile updates, face photo and campus lookups instead go through doRequestState or
 * doRequestEvent into keyed LiveData obtained from provideLiveData. Pure helpers pick agreement
 * text out of DictBean data, split position strings and build multipart bodies for file upload.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResultFromNetworkRequest
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.model.form.UpdateStudentInfoForm
import com.seldevex.app.model.form.UpdateTeacherInfoForm
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * <pre>
 *      desc   : “我的”页面视图模型
 * </pre>
 */
class MineViewModel constructor(
    private val mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    /**
     * Written only by getTeacherInformation; it keeps its previous value when a response fails or
     * carries no data.
     */
    var teacherInformationBean: MutableLiveData<TeacherInformationBean> = MutableLiveData()
    val agreementCorrelationData = MutableLiveData<DictBean>()

    //用于控制我的页面相关功能按钮的展示
    var homeTabEnableData: MutableLiveData<HomeTabEnableBean> = MutableLiveData()

    //用于控制反馈意见提交成功后在“我的”页面中的后续处理逻辑
    var resultFeedback = MutableLiveData<ResultFromNetworkRequest>()

    /**
     * uploadFileT, uploadFileS, updateTeacherInfo and updateStudentInfo all report into this one
     * stream, so an observer cannot tell from the stream alone which of those requests produced a
     * result.
     */
    val dataResult: LiveData<EventResult<HandleResult<ResponseBean>>>
        get() = provideLiveData("data_result")

    val faceResult: LiveData<EventResult<HandleResult<FacePhotoResponseBean>>>
        get() = provideLiveData("face_result")

    val campusResult: LiveData<EventResult<HandleResult<List<RegionCampusBean>>>>
        get() = provideLiveData("campus_result")

    fun getTeacherInformation() {
        mineRepository.getTeacherInformation().compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<TeacherInformationBean>>(
                this,
                getApplication()
            ) {
                override fun onBaseNext(info: BaseBean<TeacherInformationBean>) {
                    // A response is published only when result is true and resultData is non-null;
                    // otherwise observers are not notified at all.
                    if (info.result && info.resultData != null) {
                        teacherInformationBean.setValue(info.resultData)
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })

    }

    /**
     * 处理teacher的职位
     */
    fun disposeTeacherPosition(teacherPosition: String): ArrayList<String> {
        // Splits on commas without trimming, so "a,b" gives [a, b], "a, b" gives [a, " b"], "a,,b"
        // keeps an empty middle entry, and an empty input returns an empty list.
        var teacherPositionTemp = ArrayList<String>()
        if (teacherPosition.isNotEmpty()) {
            val teacherPositionArray = teacherPosition.split(",")
            val positionList = ArrayList<String>()
            for (i in teacherPositionArray) {
                teacherPositionTemp.add(i)
            }
        }

        LogUtils.e("我的页面数据", teacherPositionTemp.toString())
        return teacherPositionTemp

    }

    /**
     * 获取协议内容
     */
    fun getAgreementContent() {
        mineRepository.getAnonymousAccessList().compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {
                override fun onBaseNext(info: BaseBean<DictBean>) {
                    if (info.result && info.resultData != null) {
                        agreementCorrelationData.setValue(info.resultData)
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    fun getAgreementStringByCode(code: String, agreementContent: DictBean): String {
        var agreement = ""
        // Requires childen to be non-null, since !! throws a NullPointerException otherwise.
        // Returns the dictName of the first child whose dictCode matches, an empty string when
        // that name is null, and an empty string when nothing matches.
        for (item in agreementContent.childen!!) {
            if (item.dictCode == code) {
                agreement = item.dictName ?: ""
                break
            }
        }
        return agreement
    }


    /**
     * 获取是否需要隐藏“我的”页面部分功能按钮
     */
    fun getMineLayoutFunctionButton() {
        mineRepository.getHomeTabEnableStatus().compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<HomeTabEnableBean>>(
                this,
                getApplication()
            ) {
                override fun onBaseNext(info: BaseBean<HomeTabEnableBean>) {
                    if (info.result && info.resultData != null) {
                        homeTabEnableData.setValue(info.resultData)
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 提交反馈意见
     */
    fun submitFeedBackContent(submitString: String) {
        mineRepository.submitFeedback(getRequestBody(submitString))
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<JSONObject>>(this, getApplication()) {
                override fun onBaseNext(info: BaseBean<JSONObject>) {
                    // Unlike the other loaders, this publishes every response, failed ones
                    // included, so the page receives both the server message and the success flag.
                    resultFeedback.setValue(ResultFromNetworkRequest(info.msg, info.result))
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })

    }

    /**
     * 生成FeedbackContent的接收body（生产json数据）
     */
    private fun getRequestBody(submitString: String): RequestBody {
        var jsonObject = JSONObject()
        try {
            // Produces a body such as {"content":"text"}; if put throws, the body is sent as {}.
            jsonObject.put("content", submitString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonString = jsonObject.toString()
        LogUtils.d("====jsonString====", jsonString)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }


    /**
     * Reached as the MvpView passed to the observers; the message is copied into the error
     * LiveData from the base class and is skipped when error is null.
     */
    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======" + errorModel.message)
        error?.value = errorModel.message
    }

    override fun onServerBusy(msg: String) {
        LogUtils.e("======" + msg)
        error?.value = msg
    }

    fun getAgreementByCode(code: String, list: List<DictBean>): String {
        for (bean in list) {
            if (bean.dictCode.equals(code)) {
                // For the two privacy codes, an empty or null dictName falls back to a built-in
                // title. For example, PRIVACY_NAME with an empty name returns "隐私协议", while a name
                // of "X" returns "X". Every other code returns the bean's content instead.
                if (code.equals("PRIVACY_NAME") || code.equals("PRIVACY_POPUP_WINDOW")) {
                    return if (bean.dictName.isNullOrEmpty()) {
                        if (code.equals("PRIVACY_NAME")) {
                            "隐私协议"
                        } else if (code.equals("PRIVACY_POPUP_WINDOW")) {
                            "用户协议"
                        } else {
                            continue
                        }
                    } else {
                        return "${bean.dictName}"
                    }
                } else {
                    // String templating turns a null content into the literal text "null" rather
                    // than an empty string.
                    return "${bean.content}"
                }
            }
        }
        // Returned only when no bean in the list has a matching dictCode.
        return ""
    }

    fun uploadFileT(file: MultipartBody.Part) {
        // The caller must build the multipart part itself; uploadFileS builds its body through
        // createPart.
        doRequestState(getForceMutable(dataResult), mineRepository.uploadAttendanceT(file))
    }

    fun uploadFileS(file: File, studentId: String) {
        doRequestState(getForceMutable(dataResult), mineRepository.uploadAttendanceS(createPart(file,studentId)))
        }

    fun updateTeacherInfo(form: UpdateTeacherInfoForm) {
        doRequestState(getForceMutable(dataResult), mineRepository.updateTeacherInfo(form),true)
    }
    fun updateStudentInfo(form: UpdateStudentInfoForm) {
        doRequestState(getForceMutable(dataResult), mineRepository.updateStudentInfo(form),true)
    }

    fun getFacePhoto(form: GetFacePhotoForm) {
        // Face photo results go to faceResult and campus results go to campusResult through
        // doRequestEvent, which also receives this view model, unlike the doRequestState calls
        // above.
        doRequestEvent(this, getForceMutable(faceResult), mineRepository.getFacePhoto(form),true)
    }

    fun getEquipmentCampus(form: GetFacePhotoForm) {
        doRequestEvent(this, getForceMutable(campusResult), mineRepository.getEquipmentCampus(form),true)
    }

    //方法将文件路径转换为 MediaType 类型
    fun getFileType(url: String): String {
        // Takes the text after the last dot, lowercases it and maps it: "/sdcard/a.JPG" gives
        // "jpg", then "image/jpeg". A path with no known extension yields "Unknown".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "Unknown"
    }

    fun createPart(file: File,studentId: String): RequestBody {
        // Builds a multipart form with a "file" part named after the file and a "studentId" text
        // field. For an "Unknown" type, okhttp3 MediaType.parse returns null, so the file part is
        // sent without a content type.
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name,
                RequestBody.create(MediaType.parse(getFileType(file.path)), file))
            .addFormDataPart("studentId", studentId)
            .build()
    }
}
