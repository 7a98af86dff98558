/*
 * Backs the student attendance screens by starting repository requests for class rosters,
 * face-recognition lists, make-up lesson and forgotten clock-in records, and the matching
 * applications. Each result goes into a LiveData fetched by a string key through provideLiveData.
 * Screens observe that LiveData through a getter or its property form, then call the request
 * method that fills it. Several helpers turn roster beans into ordered lists, clock-in parameters,
 * counts and display strings. orderByStudentList also updates the three counter LiveData fields
 * and flags on the beans it is given. Errors reported through MvpView are copied into error.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Activity
import android.app.Application
import android.util.SparseBooleanArray
import android.webkit.MimeTypeMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.R
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.ExpendClassAdviserDetailBean
import com.seldevex.app.model.data.ExpendStudentListBean
import com.seldevex.app.model.data.ExpendStudentListBean.StudentBean
import com.seldevex.app.model.data.ExpendStudentListFaceBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.StudentClockInParameterBean
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonCheckBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.model.data.record.FaceRecordingListBean
import com.seldevex.app.model.form.CheckMakeUpLessonRequestForm
import com.seldevex.app.model.form.FaceRecordingListForm
import com.seldevex.app.model.form.ForgetClockInRequestForm
import com.seldevex.app.model.form.MakeUpLessonStudentListRequestForm
import com.seldevex.app.model.form.StudentForgetClockInRecordsListForm
import com.seldevex.app.model.form.StudentListForm
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.other.util.clearResultState
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.ScreenUtils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import java.util.Locale

/**
 * Every network call in this class goes through expendRepository; application is only handed on to
 * BaseViewModel.
 */
class StudentClockInModel(private val expendRepository: ExpendRepository, application: Application) :
    BaseViewModel(application) ,MvpView{

    /** 获得考勤列表 */
    fun getExpendStudentList(): LiveData<HandleResult<ExpendStudentListBean>> {
        // Keyed "student_list"; getSelectStudentList fills this same LiveData through
        // getForceMutable, so screens must observe this getter to see that request's result.
        return provideLiveData("student_list")
    }

    /** 获得人脸考勤列表 */
    fun getExpendStudentListFace(): LiveData<HandleResult<ExpendStudentListFaceBean>> {
        // Both getSelectStudentListFace overloads write here, so observers cannot tell from the
        // value which overload produced it.
        return provideLiveData("student_face_list")
    }

    /** 获得班主任考勤列表 */
    fun getClassAdviserStudentList(): LiveData<HandleResult<ExpendClassAdviserDetailBean>> {
        return provideLiveData("class_student_list")
    }

    /** 获得补课列表 */
    fun getMakeUpLessonStudentList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<CardTeachStudentBean>>>> {
        // Wrapped in EventResult and filled by doRequestEvent in the form overload of
        // getMakeUpLessonStudentList.
        return provideLiveData("make_up_lesson_student_list")
    }

    /** 获得人脸考勤中反馈列表 */
    fun getFaceRecordingList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<FaceRecordingListBean>>>> {
        return provideLiveData("face_recording_list")
    }

    //获取补课结果
    fun getCheckMakeUpMissedLessonResult():LiveData<EventResult<HandleResult<StudentMakeUpMissedLessonCheckBean>>>{
        return provideLiveData("check_make_up_result")
    }

    /** 获得点击考勤结果 */
    @Suppress("UNCHECKED_CAST")
    fun getClockConsumeResult(): LiveData<HandleResult<ResponseBean>> {
        // Reuses any LiveData already held under "consume_result" and only builds one when the
        // lookup returns null.
        var clockConsumeResult = getLiveData<HandleResult<ResponseBean>>("consume_result") as MutableLiveData<HandleResult<ResponseBean>>?
        if (clockConsumeResult == null) {
            val newResult = MutableLiveData<HandleResult<ResponseBean>>()
            // The new holder is cleared before it is stored, so its first state is the one
            // clearResultState sets.
            newResult.clearResultState()
            putLiveDataIfAbsent("consume_result", newResult)
            // Reads back by key instead of returning newResult, so the caller gets whatever
            // instance the map holds under the key; the !! below throws if nothing was stored.
            clockConsumeResult = getLiveData<HandleResult<ResponseBean>>("consume_result") as MutableLiveData<HandleResult<ResponseBean>>?
            clockConsumeResult!!
        }
        return clockConsumeResult
    }

    /** 获得附件上传结果 */
    fun getDataResult(): LiveData<EventResult<HandleResult<String>>> {
        return provideLiveData("data_result")
    }

    /** 申请结果 */
    fun getApplyResult(): LiveData<EventResult<HandleResult<ResponseBean>>> {
        // Shared by applyMakeUpLesson and applyForgetClockIn, so an observer must track which
        // application it sent to interpret the result.
        return provideLiveData("apply_result")
    }

    //补课签到记录
    fun getMakeUpMissedLessonRecords():LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentMakeUpMissedLessonRecordsBean>>>>{
        return provideLiveData("make_up_missed_lesson_records")
    }

    //忘记打卡记录
    fun getForgetClockInRecords():LiveData<EventResult<HandleResult<RecodePageResponseBean<StudentForgetClockInRecordsBean>>>>{
        return provideLiveData("forget_clock_in_records")
    }

    // Property forms, as the screens read them (viewModel.expendStudentList)
    val expendStudentList @JvmName("expendStudentListOf") get() = getExpendStudentList()
    val expendStudentListFace @JvmName("expendStudentListFaceOf") get() = getExpendStudentListFace()
    val classAdviserStudentList @JvmName("classAdviserStudentListOf") get() = getClassAdviserStudentList()
    val faceRecordingList @JvmName("faceRecordingListOf") get() = getFaceRecordingList()
    val checkMakeUpMissedLessonResult @JvmName("checkMakeUpMissedLessonResultOf") get() = getCheckMakeUpMissedLessonResult()
    val clockConsumeResult @JvmName("clockConsumeResultOf") get() = getClockConsumeResult()
    val dataResult @JvmName("dataResultOf") get() = getDataResult()
    val applyResult @JvmName("applyResultOf") get() = getApplyResult()
    val makeUpMissedLessonRecords @JvmName("makeUpMissedLessonRecordsOf") get() = getMakeUpMissedLessonRecords()
    val forgetClockInRecords @JvmName("forgetClockInRecordsOf") get() = getForgetClockInRecords()

    //统计已消耗学员数
    var consumedNum = MutableLiveData<Int>()

    //统计未消耗学员
    var unConsumedNum = MutableLiveData<Int>()

    //统计学员名单
    var studentNum = MutableLiveData<Int>()

    //获得打卡的学员数据
    fun getSelectStudentList(ttid: String) {
        // getForceMutable is needed because the getter exposes read-only LiveData while doRequest
        // must post into it.
        doRequest(
            getForceMutable(getExpendStudentList()),
            expendRepository.getSelectStudentList(ttid), true
        )
    }

    //获得人脸识别的学员数据
    fun getSelectStudentListFace(ttid: String) {
        // Shares its target with the form overload below, so observers see whichever response is
        // delivered last.
        doRequest(
            getForceMutable(getExpendStudentListFace()),
            expendRepository.getSelectStudentListFace(ttid), true
        )
    }

    //获得人脸识别的学员数据
    fun getSelectStudentListFace(form: StudentListForm) {
        doRequest(
            getForceMutable(getExpendStudentListFace()),
            expendRepository.getSelectStudentListFace(form), true
        )
    }

    //获得班主任签到的学员列表
    fun getClassAdviserSelectStudentList(ttid: String) {
        doRequest(
            getForceMutable(getClassAdviserStudentList()),
            expendRepository.getClassAdviserSelectStudentList(ttid), true
        )
    }

    //获取补课学生列表
    fun getMakeUpLessonStudentList(form: MakeUpLessonStudentListRequestForm) {
        // Goes through doRequestEvent, unlike the roster loads above, so the result arrives
        // wrapped in EventResult.
        doRequestEvent(
            getForceMutable(getMakeUpLessonStudentList()),
            expendRepository.getMakeUpLessonStudentList(form), true
        )
    }

    //查询补课签到结果
    fun checkStudentMakeUpMissedLesson(form: CheckMakeUpLessonRequestForm) {
        doRequestEvent(
            getForceMutable(getCheckMakeUpMissedLessonResult()),
            expendRepository.checkStudentMakeUpMissedLesson(form), true
        )
    }

    //申请补课
    fun applyMakeUpLesson(form: CheckMakeUpLessonRequestForm){
        // Posts into apply_result, the same holder applyForgetClockIn uses, and passes true where
        // that call passes nothing.
        doRequestState(
            getForceMutable(getApplyResult()),
            expendRepository.applyMakeUpLesson(form), true
        )
    }

    //传附件
    fun uploadFile(file: MultipartBody.Part) {
        // The upload result goes to data_result as an EventResult wrapping a String.
        doRequestEvent(
            getForceMutable(getDataResult()),
            expendRepository.forgetClockPhotoUpload(file)
        )
    }

    //忘记打卡记录
    fun getForgetClockInRecords(form: StudentForgetClockInRecordsListForm){
        // Uses the same form type as getMakeUpMissedLessonRecords but fills
        // forget_clock_in_records.
        doRequestEvent(
            getForceMutable(getForgetClockInRecords()),
            expendRepository.requestForgetClockInRecords(form)
        )
    }
    //获得人脸签到反馈列表
    fun getTeacherStudentLtClock(form:FaceRecordingListForm){
        // The feedback list lands in face_recording_list, which getFaceRecordingList exposes.
        doRequestEvent(
            getForceMutable(getFaceRecordingList()),
            expendRepository.requestTeacherStudentLtClock(form)
        )
    }
    //补课记录
    fun getMakeUpMissedLessonRecords(form: StudentForgetClockInRecordsListForm){
        // Takes StudentForgetClockInRecordsListForm as well, and writes to
        // make_up_missed_lesson_records.
        doRequestEvent(
            getForceMutable(getMakeUpMissedLessonRecords()),
            expendRepository.requestMakeUpMissedLessonRecords(form)
        )
    }

    //忘记打卡申请
    fun applyForgetClockIn(form:ForgetClockInRequestForm){
        doRequestState(
            getForceMutable(getApplyResult()),
            expendRepository.applyForgetClockIn(form)
        )
    }

    //时间补0
    fun timerTextReplenish(timer: String): String {
        val stringBuilder = StringBuilder()
        // Prepends "0" when the hour before the first ":" has one digit, so "9:05:00" becomes
        // "09:05:00" and "12:05:00" or "20:05:00" stays as it is.
        if (timer.substringBefore(":").length < 2) {
            stringBuilder.append("0")
        }
        stringBuilder.append(timer)
        return stringBuilder.toString()
    }

    // 组装考勤参数
    fun studentClockInList(
        ttid: String,
        sparseArray: SparseBooleanArray,
        expendStudentList: List<StudentBean>
    ): StudentClockInParameterBean {
        // Walks every position of the roster, but only positions that have an entry in sparseArray
        // are used. true goes to the clock-in list and false to the absent list; positions with no
        // entry appear in neither. Example: ids A,B,C with entries {0:true, 2:false} give
        // expendStudents "A", absentStudents "C", and B omitted.
        val studentClockInList = StringBuilder()    //考勤人员列表
        val absentList = StringBuilder()    //缺席人员列表
        for (i in 0 until expendStudentList.size) {
            // indexOfKey separates a missing key from a stored false, because get(i) alone returns
            // false in both cases.
            val index = sparseArray.indexOfKey(i)
            if (index >= 0) {
                if (sparseArray.get(i)) {
                    // The comma is added only after the first id, so the result is a plain
                    // comma-joined string, empty when no position matched.
                    if (studentClockInList.isEmpty()) {
                        studentClockInList.append(expendStudentList[i].studentId)
                    } else {
                        studentClockInList.append("," + expendStudentList[i].studentId)
                    }
                } else {
                    if (absentList.isEmpty()) {
                        absentList.append(expendStudentList[i].studentId)
                    } else {
                        absentList.append("," + expendStudentList[i].studentId)
                    }
                }
            }
        }
        val students = studentClockInList.toString()
        val absentStudents = absentList.toString()
        // This bean is the input that executeConsume turns into the JSON clock-in request.
        return StudentClockInParameterBean(ttid, students, absentStudents)
    }

    //排序后的学员名单
    fun orderByStudentList(expendStudentListBean: ExpendStudentListBean): List<ExpendStudentListBean.StudentBean> {
        // Builds the display order: expended students first, then awaiting students. The bean
        // objects are changed in place. Example: expended [A,B], truanted [B], await [C],
        // transferTarget [C] gives A consumed, B not consumed, C with shiftclassFlag, and sets
        // consumedNum 2, unConsumedNum 1, studentNum 3.
        val list: MutableList<StudentBean> = mutableListOf()
        val expendedStudentList = expendStudentListBean.expendedStudentList

        if (expendedStudentList != null) {
            for (i in expendedStudentList.indices) {
                val studentBean = expendedStudentList[i]
                // Every expended student starts as consumed and is turned back to false only when
                // its id also appears in truantedStudentList.
                studentBean.consumeState = true
                if (expendStudentListBean.truantedStudentList != null && expendStudentListBean.truantedStudentList!!.size > 0) {
                    expendStudentListBean.truantedStudentList!!.forEach {
                        if (it.studentId?.equals(expendedStudentList[i].studentId)!!) {
                            studentBean.consumeState = false
                        }
                    }
                }
            }
            // Set only when the expended list exists; a null list leaves the previous count in
            // place, and the same holds for unConsumedNum below.
            consumedNum.value = expendedStudentList.size
            list.addAll(expendedStudentList)
        }

        expendStudentListBean.awaitStudentList?.let {
            unConsumedNum.value = it.size
            list.addAll(it)
        }

        for (i in list.indices) {
            val studentBean = list[i]
            // Marks any listed student whose id appears among the transfer targets, whether it
            // came from the expended or the awaiting list.
            expendStudentListBean.transferTargetStudentList!!.forEach {
                if (it.studentId?.equals(list[i].studentId)!!) {
                    studentBean.shiftclassFlag = true
                }
            }
            list[i] = studentBean
        }

        LogUtils.e("打卡类表数据", list.toString())

        // Total of expended plus awaiting students only; the supplement and transfer-out lists are
        // not added to the list.
        studentNum.value = list.size
        return list
    }

    //学员打卡
    fun executeConsume(parameterBean: StudentClockInParameterBean) {
        // Serialises the parameter bean under the keys ttId, expendStudents and absentStudents and
        // sends it as a UTF-8 JSON body.
        val jsonObject = JSONObject()
        jsonObject.put("ttId", parameterBean.ttId)
        jsonObject.put("expendStudents", parameterBean.expendStudents)
        jsonObject.put("absentStudents", parameterBean.absentStudents)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObject.toString()
        )
        // Here the request is passed before the target LiveData, the reverse of the argument order
        // used in applyMakeUpLesson.
        doRequestState(expendRepository.executeConsume(body), getForceMutable(getClockConsumeResult()), true)
    }

    //人脸考勤
    fun executeConsume(ttId: String) {
        // The face-attendance overload sends only ttId but reports into the same consume_result
        // holder as the roster overload.
        doRequestState(expendRepository.executeConsume(ttId), getForceMutable(getClockConsumeResult()), true)
    }

    /*
     return = true (考勤班级学生为空)
     */
    fun getStudentTotalIsEmpty(expendStudentListBean: ExpendStudentListBean): Boolean {
        // True only when all six lists are null or empty. The result can be false while
        // orderByStudentList returns nothing, for example when only supplementStudentList has
        // entries.
        return when {
            expendStudentListBean.awaitStudentList.isNullOrEmpty()
                    && expendStudentListBean.timetableTransferStudentList.isNullOrEmpty()
                    && expendStudentListBean.transferTargetStudentList.isNullOrEmpty()
                    && expendStudentListBean.truantedStudentList.isNullOrEmpty()
                    && expendStudentListBean.supplementStudentList.isNullOrEmpty()
                    && expendStudentListBean.expendedStudentList.isNullOrEmpty()
                    -> {
                true
            }
            else -> false
        }
    }

    //判断是否是在上课时间
    fun timeJudge(startTime: String, endTime: String) = if (runCatching {
            // Any exception thrown by contrastDate is swallowed and yields false.
            !DateFormatUtils.contrastDate(startTime) && DateFormatUtils.contrastDate(endTime)
        }.getOrDefault(false)
    ) {
        true
    } else {
        false
    }

    /**
     * Both strings need more than 14 non-space characters, otherwise the result is empty. The date
     * part comes from startTime only, followed by two spaces and the start-end hour:minute range.
     */
    fun getTimeString(startTime: String, endTime: String) =
        if (startTime.replace(" ", "").length > 14
            && endTime.replace(" ", "").length > 14
        ) {
            StringBuilder().run {
                append(DateFormatUtils.getYear(startTime))
                append("/")
                append(DateFormatUtils.getMonth(startTime))
                append("/")
                append(DateFormatUtils.getDay(startTime))
                append("  ")
                append(DateFormatUtils.getHour(startTime))
                append(":")
                append(DateFormatUtils.getMinute(startTime))
                append("-")
                append(DateFormatUtils.getHour(endTime))
                append(":")
                append(DateFormatUtils.getMinute(endTime))
            }.toString()
        } else {
            ""
        }

    /**
     * Same length check as getTimeString, but gives only the hour:minute range with no date.
     */
    fun getFaceTimeString(startTime: String, endTime: String) =
        if (startTime.replace(" ", "").length > 14
            && endTime.replace(" ", "").length > 14
        ) {
            StringBuilder().run {
                append(DateFormatUtils.getHour(startTime))
                append(":")
                append(DateFormatUtils.getMinute(startTime))
                append("-")
                append(DateFormatUtils.getHour(endTime))
                append(":")
                append(DateFormatUtils.getMinute(endTime))
            }.toString()
        } else {
            ""
        }

    /**
     * A value with exactly 10 non-space characters is a date in the "yyyy-MM-dd" pattern. It is
     * first expanded to "yyyy-MM-dd HH:mm" so that it can pass the 14-character check below. The
     * result is "month/day" followed by two spaces, or empty.
     */
    fun getTimeString(time: String): String =
        if (time.replace(" ", "").length == 10) {
            DateFormatUtils.convertDateFormat(time, "yyyy-MM-dd", "yyyy-MM-dd HH:mm")
        } else {
            time
        }.let { dateTime ->
            if (dateTime.replace(" ", "").length > 14) {
                StringBuilder().run {
                    append(DateFormatUtils.getMonth(dateTime))
                    append("/")
                    append(DateFormatUtils.getDay(dateTime))
                    append("  ")
                }.toString()
            } else
                ""
        }

    fun getTimeText(dataString: String): String {
        // Spaces are removed before slicing, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-ddHH:mm:ss". Characters 10 to 14 give "HH:mm", and the result is "HH:mm:00".
        // Input shorter than 15 characters after removing spaces throws
        // StringIndexOutOfBoundsException.
        return dataString.replace(" ", "").substring(10, 15) + ":00"
    }

    //获得已经打卡的学生数量
    fun returnExpendedStudentListSize(expendStudentListBean: ExpendStudentListBean): Int {
        // A null expended list counts as 0.
        return if (expendStudentListBean.expendedStudentList != null) {
            expendStudentListBean.expendedStudentList!!.size
        } else {
            0
        }
    }

    //考勤说明文字
    fun consumeExplainText(activity: Activity, startTime: String, endTime: String): String =
        activity.resources!!.getString(R.string.consume_instructions_part1) +
                getTimeString(startTime, endTime) +
                activity.resources!!.getString(R.string.consume_instructions_part2)

    //人脸说明文字
    fun consumeExplainFaceText(activity: Activity, startTime: String, endTime: String): String =
        activity.resources!!.getString(R.string.consume_instructions_part4) +
                getFaceTimeString(startTime, endTime)

    //学员总数
    fun studentQuantity(expendStudentListBean: ExpendStudentListBean): String {
        val stringBuilder = StringBuilder()

        stringBuilder.append("应到:")
        // Calling orderByStudentList here also changes the counter LiveData fields and the bean
        // flags. Example: 2 expended, 1 awaiting and 1 transferred out give "应到:3 消耗:2 调出:1".
        stringBuilder.append(
            orderByStudentList(expendStudentListBean).size.toString()
        )

        // A null list and an empty list both print ":0".
        if (expendStudentListBean.expendedStudentList != null && (expendStudentListBean.expendedStudentList?.size ?: 0) > 0) {
            stringBuilder.append(" 消耗:")
            stringBuilder.append(expendStudentListBean.expendedStudentList?.size)
        } else {
            stringBuilder.append(" 消耗:0")
        }

        if (expendStudentListBean.timetableTransferStudentList != null && (expendStudentListBean.timetableTransferStudentList?.size ?: 0) > 0) {
            stringBuilder.append(" 调出:")
            stringBuilder.append(expendStudentListBean.timetableTransferStudentList?.size)
        } else {
            stringBuilder.append(" 调出:0")
        }

        return stringBuilder.toString()
    }

    fun studentQuantity(expendStudentListBean: ExpendStudentListFaceBean): String {
        val stringBuilder = StringBuilder()

        // absentNum holds the size of the whole studentList, and attendance is derived from it
        // below.
        val absentNum = expendStudentListBean.studentList?.size
        val listFace = expendStudentListBean.studentList!!
        var subjectNum = 0
        var noTransaction = 0

        // Absent and expended counts as truancy, and expendFlag false counts as not consumed. A
        // null expendFlag falls into neither count, so that student counts as present.
        listFace.forEach {
            if (it.absentFlag == true && it.expendFlag == true) {
                subjectNum += 1
            }
            if (it.expendFlag == false) {
                noTransaction += 1
            }
        }

        stringBuilder.append("出勤:")
        // Example: 5 students, 1 absent and expended, and 1 with expendFlag false give "出勤:3
        // 旷课:1".
        stringBuilder.append("${absentNum?.minus(subjectNum)?.minus(noTransaction)}")

        stringBuilder.append("  旷课:")
        stringBuilder.append(subjectNum)

        // The not-consumed part is appended only when there is at least one such student.
        if (noTransaction > 0) {
            stringBuilder.append("  未消耗:")
            stringBuilder.append(noTransaction)
        }
        return stringBuilder.toString()
    }

    //消耗过不操作的情况列表
    fun consumeSignRefresh(markExpendStudentList: List<StudentBean>): List<StudentBean> {
        // Only a null consumeState becomes true and an explicit false is kept. The same list is
        // returned after being changed in place.
        markExpendStudentList.forEach {
            if (it.consumeState == null) {
                it.consumeState = true
            }
        }
        return markExpendStudentList
    }

    //判断日期是否为当天
    fun judgeSameDate(timeString: String): Boolean {
        // Compares only the first 10 characters, the date part. A shorter string throws.
        return DateFormatUtils.isSameDay(timeString.substring(0, 10))
    }

    //计算高度
    fun calculateHeight(activity: Activity,listSize:Int):Double = if (listSize % 4 == 0) {
        (listSize / 4 + 1) * ScreenUtils.dip2px(activity, 82.0f).toDouble()

    } else {
        (listSize / 4 + 2) * ScreenUtils.dip2px(activity, 82.0f).toDouble()
    }

    /**
     * Logs the message and then pushes it to error; if error is null, nothing is posted.
     */
    override fun showErrorInfo(errorModel: ErrorModel) {
        LogUtils.e("======${errorModel.message}")
        error?.value = errorModel.message
    }

    /**
     * Handled like showErrorInfo: the message is logged and then written into error.
     */
    override fun onServerBusy(msg: String) {
        LogUtils.e("======${msg}")
        error?.value = msg
    }

    fun getFileType(url: String): String {
        // getFileExtensionFromUrl returns an empty string when the URL has no extension. The MIME
        // lookup then finds nothing, so the result falls back to "Unknown".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault())) ?: "Unknown"
    }
}
