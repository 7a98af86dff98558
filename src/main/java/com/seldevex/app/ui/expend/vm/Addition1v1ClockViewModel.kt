/*
 * Backs a screen that records a 1v1 clock entry: it loads the entry detail and the student list,
 * holds the chosen student, teaching method and campus, uploads photo files, and submits the form
 * through one of three save calls. Each LiveData is created lazily under a string key through the
 * base class helpers, and the setters and request helpers push results into it. Uploaded pictures
 * are kept in picIdList, keyed by server file id, and running uploads are kept in
 * picUploadDisposable. Submitting a form takes its ids out of picIdList, and any ids still there
 * when the ViewModel is cleared are deleted on the server.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.R
import com.seldevex.app.appbase.NetRequestObserver
import com.seldevex.app.model.body.RequestProgressBody
import com.seldevex.app.model.data.AdditionClockPictureData
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.Teach1v1ClockDetailBean
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.data.manpower.Expend1V1ClockFaceCheckResultBean
import com.seldevex.app.model.form.Expend1v1ClockFaceCheckForm
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.model.form.TeachStudentListRequestForm
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.binding.DropFirstLiveData
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.createSingleRequest
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.ui.expend.activity.TakePhotoWatermarkActivity
import com.seldevex.app.ui.expend.util.AdditionClockUtil
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.SPStaticUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class Addition1v1ClockViewModel(
    private val rep: ExpendRepository, app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * Keys for the last chosen campus. setCampusInfo writes them, and lastCampusInfo reads
         * them back to seed campusInfo.
         */
        private const val SP_KEY_CAMPUS_ID = "a1ca_cs_i"
        private const val SP_KEY_CAMPUS_NAME = "a1ca_cs_n"
    }

    // 上传完成的文件
    internal val picIdList = ConcurrentHashMap<String, AdditionClockPictureData>()

    // 上传文件任务
    internal val picUploadDisposable = ConcurrentHashMap<AdditionClockPictureData, Disposable>()

    val detailResult: LiveData<HandleResult<Teach1v1ClockDetailBean>>
        get() = provideLiveData<HandleResult<Teach1v1ClockDetailBean>>("detail")

    val teachStudentInfo: LiveData<CardTeachStudentBean>
        get() = provideLiveData<CardTeachStudentBean>("student_info")

    /**
     * Returns null unless both the id and the name were saved. The id must be non-blank, while the
     * name only needs to be non-empty, so a name made only of spaces still counts.
     */
    private val lastCampusInfo
        get(): CampusBean.RowsBean? {
            val id = SPStaticUtils.getString(SP_KEY_CAMPUS_ID, "").takeIf { !it.isNullOrBlank() }
                ?: return null
            val name = SPStaticUtils.getString(SP_KEY_CAMPUS_NAME, "").takeIf { !it.isNullOrEmpty() }
                ?: return null
            return CampusBean.RowsBean().also {
                it.camId = id
                it.campusName = name
            }
        }

    /**
     * On first access this is seeded with the saved campus when one exists. Otherwise it starts
     * with no value until setCampusInfo is called.
     */
    val campusInfo: LiveData<CampusBean.RowsBean>
        get() = getLiveData("campus_info") ?: run {
            putLiveDataIfAbsent("campus_info", lastCampusInfo?.let { MutableLiveData(it) } ?: MutableLiveData<CampusBean.RowsBean>())
            getLiveData("campus_info")!!
        }

    val teachStudentList: LiveData<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>>
        get() = provideLiveData<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>>("student_list")

    val teachingMethod: LiveData<TeachingMethodsData>
        get() = provideLiveData<TeachingMethodsData>("teaching_met")

    val additionResult: LiveData<HandleResult<ResponseBean>>
        get() = getLiveData("add_result") ?: run {
            putLiveDataIfAbsent("add_result", DropFirstLiveData<HandleResult<ResponseBean>>())
            getLiveData("add_result")!!
        }

    val faceCheckResult: LiveData<EventResult<HandleResult<Expend1V1ClockFaceCheckResultBean>>>
        get() = getLiveData("face_check_result") ?: run {
            putLiveDataIfAbsent(
                "face_check_result",
                DropFirstLiveData<EventResult<HandleResult<Expend1V1ClockFaceCheckResultBean>>>()
            )
            getLiveData("face_check_result")!!
        }

    /**
     * Each time the observer count changes between zero and one or more, the value is reset to a
     * placeholder with null data. This way an observer that attaches does not receive a stale
     * picture's progress.
     */
    val uploadProgress: LiveData<AdditionClockPictureData>
        get() = getLiveData("upload_progress") ?: run {
            putLiveDataIfAbsent("upload_progress", object : MutableLiveData<AdditionClockPictureData>() {
                private val none =
                    AdditionClockPictureData(null)

                override fun onActive() {
                    getForceMutable<AdditionClockPictureData>(this).setValue(none)
                }

                override fun onInactive() {
                    getForceMutable<AdditionClockPictureData>(this).setValue(none)
                }
            })
            getLiveData("upload_progress")!!
        }

    /**
     * When it becomes active, each picture already in picIdList is set in turn as a Success value,
     * so the screen can restore pictures that were uploaded before it started observing.
     */
    val uploadResult: LiveData<HandleResult<AdditionClockPictureData>>
        get() = getLiveData("upload_result") ?: run {
            putLiveDataIfAbsent("upload_result", object : MutableLiveData<HandleResult<AdditionClockPictureData>>() {
                override fun onActive() {
                    val collection: Collection<AdditionClockPictureData> = picIdList.values
                    for (picture in collection) {
                        value = HandleResult.Success(picture)
                    }
                }
            })
            getLiveData("upload_result")!!
        }

    /**
     * Carries the picture that failed, so observers of uploadResult can tell which item to mark.
     */
    class FileUploadException(
        val item: AdditionClockPictureData, cause: Throwable? = null
    ) : RuntimeException(cause)

    fun setTeachStudentInfo(studentBean: CardTeachStudentBean) {
        getForceMutable(teachStudentInfo).postValue(studentBean)
    }

    fun setTeachingMethod(method: TeachingMethodsData) {
        getForceMutable(teachingMethod).postValue(method)
    }

    /**
     * Saves the campus as well as posting it, so a later instance of this ViewModel starts with
     * the same campus through lastCampusInfo.
     */
    fun setCampusInfo(campus: CampusBean.RowsBean) {
        getForceMutable(campusInfo).postValue(campus)
        SPStaticUtils.put(SP_KEY_CAMPUS_ID, campus.camId)
        SPStaticUtils.put(SP_KEY_CAMPUS_NAME, campus.campusName)
    }

    fun get1v1ClockDetail(id: String) {
        doRequest(
            getForceMutable(detailResult), rep.get1v1ClockDetail(id)
        )
    }

    /**
     * 获取执教学生列表
     */
    fun getStudentList(form: TeachStudentListRequestForm) {
        doRequestEvent(getForceMutable(teachStudentList),
            rep.getTeachStudentList(form)
        )
    }

    /**
     * This save, the face save and the makeup save all report to the same additionResult. Each one
     * clears its file ids from picIdList through removeFileId.
     */
    fun saveExpend1v1Clock(form: SaveExpend1v1ClockForm) {
        doRequestState(
            rep.expend1v1Clock(form).removeFileId(form), getForceMutable(additionResult), true
        )
    }

    fun saveExpend1v1ClockFace(form: SaveExpend1v1ClockForm) {
        doRequestState(
            rep.expend1v1ClockFace(form).removeFileId(form), getForceMutable(additionResult), true
        )
    }

    fun expend1v1ClockFaceCheck(form: Expend1v1ClockFaceCheckForm) {
        doRequestEvent(getForceMutable(faceCheckResult),
            rep.expend1v1ClockFaceCheck(form), true
        )
    }

    fun saveExpend1v1MakeupClock(form: SaveExpend1v1ClockForm) {
        doRequestState(
            rep.expend1v1MakeupClock(form).removeFileId(form), getForceMutable(additionResult), true
        )
    }

    /**
     * 上传文件
     */
    fun uploadFile(item: AdditionClockPictureData) {
        // A null path becomes an empty string. File("") does not exist, so it takes the failure
        // branch below.
        val path = item.data?.path ?: ""
        val file = File(path)
        if (!file.exists() || !file.isFile) {
            // A missing file fails right away without any network call. The item is flagged as
            // failed and an error naming it is posted.
            AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_FAIL, true)
            getForceMutable(uploadResult).postValue(
                HandleResult.Error(FileUploadException(item))
            )
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .addFormDataPart("file", file.name, RequestBody.create(null, file))
        // Wraps the multipart body so that progress is reported while it is written. Progress is
        // rounded to the nearest percent by adding 0.5 before truncating, so 333 of 1000 bytes
        // gives 33 and 335 of 1000 gives 34.
        val body: RequestBody = RequestProgressBody(
            builder.build()) { readBytes, totalBytes ->
            val pro = ((readBytes / totalBytes.toDouble() * 100) + 0.5).toInt()
            item.progress = pro
            getForceMutable(uploadProgress).postValue(item)
        }
        // Allows 60 seconds before the upload fails. The network work runs on the io scheduler,
        // and the callbacks run on the main thread, so they can set LiveData values directly.
        val observable = rep.upload1v1RecodeFile(body).timeout(60L, TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).doOnSubscribe { disposable ->
            val result: HandleResult<String> = HandleResult.Loading
            if (result is HandleResult.Success) {
                val fileId = result.data
                item.fileId = fileId
                AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_SUCCESS, true)
                picIdList[fileId] = item
                getForceMutable(uploadResult).value = HandleResult.Success(item)
                picUploadDisposable.remove(item)
            } else if (result is HandleResult.Error) {
                AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_FAIL, true)
                picUploadDisposable.remove(item)
                getForceMutable(uploadResult).value = HandleResult.Error(FileUploadException(item, result.throwable))
            } else if (result is HandleResult.Loading) {
                // Runs on subscribe, so each new attempt restarts the item at 0 percent and flags
                // it as uploading.
                item.progress = 0
                AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOADING, true)
                getForceMutable(uploadProgress).value = item
            }
            val singleRequest: LiveData<*>? = null
            if (singleRequest != null) {
                createSingleRequest(singleRequest, disposable)
            }
            // Records the subscription under the item so that deleteFile can cancel this upload
            // later.
            picUploadDisposable[item] = disposable
        }
        // NetRequestObserver is given two handlers. The first receives a RequestFailException, and
        // the second receives the decoded response bean.
        observable.subscribe(NetRequestObserver(AppContext.application,
            this,
            { failure: RequestFailException ->
                val result: HandleResult<String> = HandleResult.Error(failure)
                if (result is HandleResult.Success) {
                    val fileId = result.data
                    item.fileId = fileId
                    AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_SUCCESS, true)
                    picIdList[fileId] = item
                    getForceMutable(uploadResult).value = HandleResult.Success(item)
                    picUploadDisposable.remove(item)
                } else {
                    // The item is flagged as failed and its task entry is removed. The error is
                    // posted wrapped in FileUploadException, so the cause is kept along with the
                    // item.
                    AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_FAIL, true)
                    picUploadDisposable.remove(item)
                    val throwable = (result as HandleResult.Error).throwable
                    getForceMutable(uploadResult).value = HandleResult.Error(
                        FileUploadException(item, throwable))
                }
            },
            { bean: ResponseResultBean<String> ->
                if (bean.isSuccess) {
                    // On a successful response, the returned string becomes the item's fileId. The
                    // item is flagged as successful and stored in picIdList under that id, so it
                    // will be deleted when the ViewModel is cleared unless a submitted form claims
                    // it first.
                    val result = HandleResult.Success(bean.resultData!!)
                    val fileId = result.data
                    item.fileId = fileId
                    AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_SUCCESS, true)
                    picIdList[fileId] = item
                    getForceMutable(uploadResult).value = HandleResult.Success(item)
                    picUploadDisposable.remove(item)
                } else {
                    // A response that did not succeed is turned into a RequestFailException built
                    // from its code (empty when null) and its message. The item is then flagged as
                    // failed in the same way as a transport error.
                    val result: HandleResult<String> = HandleResult.Error(
                            RequestFailException(bean.code ?: "", bean.msg)
                        )
                    if (result is HandleResult.Success) {
                        val fileId = result.data
                        item.fileId = fileId
                        AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_SUCCESS, true)
                        picIdList[fileId] = item
                        getForceMutable(uploadResult).value = HandleResult.Success(item)
                        picUploadDisposable.remove(item)
                    } else {
                        AdditionClockUtil.changeUploadFlag(item, AdditionClockUtil.FLAG_UPLOAD_FAIL, true)
                        picUploadDisposable.remove(item)
                        val throwable: Throwable = (result as HandleResult.Error).throwable
                        getForceMutable(uploadResult).value =
                            HandleResult.Error(
                                FileUploadException(item, throwable)
                            )
                    }
                }
            }
        ))
    }

    /**
     * Cancels the item's upload if it is still running. A server delete is sent only when the item
     * already has a non-empty fileId, meaning its upload had finished.
     */
    fun deleteFile(item: AdditionClockPictureData) {
        val fileId = item.fileId
        val disposable: Disposable? = picUploadDisposable.remove(item)
        if (disposable != null) {
            disposable.dispose()
        }
        if (fileId.isNotEmpty()) {
            deleteFile(fileId)
        }
    }

    /**
     * Once the save returns an ok bean, or fails with a timeout, the form's file ids are taken out
     * of picIdList, so onCleared will not delete files that the save may reference. Other errors
     * leave the ids in place, and they will be cleaned up later.
     */
    private fun Observable<ResponseBean>.removeFileId(form: SaveExpend1v1ClockForm): Observable<ResponseBean> {
        return doOnNext { bean: ResponseBean ->
            if (bean.isOk) {
                form.fileIdList.removePicIds()
            }
        }.doOnError { e: Throwable? ->
            if (e is TimeoutException || e is SocketTimeoutException) {
                form.fileIdList.removePicIds()
            }
        }
    }

    /**
     * Removes the id from local tracking first, then sends the delete on the io scheduler. If the
     * delete fails, it waits one minute and tries one more time. All results and errors are
     * ignored, and the subscription is not kept, so clearing the ViewModel does not stop it.
     */
    private fun deleteFile(fileId: String) {
        picIdList.remove(fileId)
        Observable.just(fileId).flatMap { s: String? ->
            rep.delete1v1RecodeFile(fileId)
        }.subscribeOn(Schedulers.io()).onErrorResumeNext(
            //新开线程重试
            Observable.timer(
                1L, TimeUnit.MINUTES
            ).flatMap {
                rep.delete1v1RecodeFile(fileId)
            }

        ).subscribe(object : Observer<ResponseBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseBean: ResponseBean) {}
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Every file still in picIdList was uploaded but never claimed by a saved form, so it is
     * deleted on the server. deleteFile removes keys while this loop runs, which ConcurrentHashMap
     * allows during iteration. The task map is then emptied.
     */
    override fun onCleared() {
        super.onCleared()
        TakePhotoWatermarkActivity.clearCache()
        if (picIdList.isNotEmpty()) {
            for (s in picIdList.keys) {
                deleteFile(s)
            }
        }
        picUploadDisposable.clear()
    }

    private fun List<String>.removePicIds() {
        forEach {
            picIdList.remove(it)
        }
    }

    fun consumeExplainText(activity: Activity, startTime: String, endTime: String): String {
        // Appends the face-check time range from getFaceTimeString to the instructions string
        // resource.
        return activity.resources.getString(R.string.consume_instructions_part4) + getFaceTimeString(startTime, endTime)
    }

    fun getFaceTimeString(startTime: String, endTime: String): String {
        val sb = StringBuilder()
        // Both times must be longer than 14 characters once spaces are removed; a "yyyy-MM-dd
        // HH:mm:ss" value has 18. Otherwise the result is an empty string. When both pass, the
        // result has the shape hour:minute-hour:minute.
        if (startTime.replace(" ", "").length > 14 && endTime
                .replace(" ", "").length > 14) {
            sb.append(DateFormatUtils.getHour(startTime)).append(":")
                .append(DateFormatUtils.getMinute(startTime)).append("-")
                .append(DateFormatUtils.getHour(endTime)).append(":")
                .append(DateFormatUtils.getMinute(endTime))
        }
        return sb.toString()
    }
}
