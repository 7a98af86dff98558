/*
 * Loads and edits talent records, calendars, dictionaries and attachments for the manpower
 * screens, with each result kept in a LiveData fetched by string key. Three lists (basic
 * dictionary, talent groups, positions) are built lazily as MutableLiveData whose onActive starts
 * their own load, so observing them is enough to fetch data. The other results need an explicit
 * call, such as getTalentInfo(id) or loadCalendarTypeList, whose repository result is piped by
 * doRequestEvent or doRequestState into the matching LiveData. Every create, save, update and
 * delete writes into the one data_result LiveData. File upload runs from a picked path, through a
 * size and existence check, to a multipart body.
 */
package com.seldevex.app.ui.manpower.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.R
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.manpower.GraduateSchoolItemBean
import com.seldevex.app.model.data.manpower.IntendedPositionBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarBean
import com.seldevex.app.model.data.manpower.ManpowerCalendarTypeBean
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsBasicDictBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsGroup
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.form.CreateCalendarForm
import com.seldevex.app.model.form.GraduateSchoolForm
import com.seldevex.app.model.form.TalentGroupListForm
import com.seldevex.app.model.form.TalentSaveForm
import com.seldevex.app.model.form.TalentsHrListForm
import com.seldevex.app.model.form.UpdateCalendarForm
import com.seldevex.app.model.repository.ManpowerRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.fragment.SelectLocalFileFragment
import com.seldevex.base.base.BaseViewModel

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ManpowerViewModel(
    private val rep: ManpowerRepository,
    application: Application,
) : BaseViewModel(application) {

    /**
     * Read, create if missing, then read again: the second getLiveData after putLiveDataIfAbsent
     * returns whichever instance is stored, so callers always share one object for the key.
     */
    fun getTalentsBasicDictList(): LiveData<EventResult<HandleResult<ManpowerTalentsBasicDictBean>>> {
        var data: MutableLiveData<EventResult<HandleResult<ManpowerTalentsBasicDictBean>>>? =
            getLiveData("talents_basic_dict_list")
        if (data == null) {
            putLiveDataIfAbsent(
                "talents_basic_dict_list",
                object : MutableLiveData<EventResult<HandleResult<ManpowerTalentsBasicDictBean>>>() {
                    // reloads the dictionary whenever an observer becomes active
                    override fun onActive() {
                        // loadTalentsBasicDictList calls getTalentsBasicDictList again, but by
                        // then the entry exists, so it returns the stored instance instead of
                        // building another one. LiveData calls onActive when active observers go
                        // from zero to one, so a screen that stops and starts again triggers a new
                        // load.
                        loadTalentsBasicDictList()
                    }
                })
            // The !! holds because putLiveDataIfAbsent has just stored an entry under this key,
            // unless one was already there.
            data = getLiveData("talents_basic_dict_list")!!
        }
        return data
    }

    fun getTalentsGroupList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<ManpowerTalentsGroup>>>> {
        var data: MutableLiveData<EventResult<HandleResult<RecodePageResponseBean<ManpowerTalentsGroup>>>>? =
            getLiveData("talents_group_list")
        if (data == null) {
            putLiveDataIfAbsent(
                "talents_group_list",
                object : MutableLiveData<EventResult<HandleResult<RecodePageResponseBean<ManpowerTalentsGroup>>>>() {
                    // reloads the groups whenever an observer becomes active
                    override fun onActive() {
                        // Starts the load with a default TalentGroupListForm, so the group list
                        // always uses that form's default values.
                        getManpowerTalentsGroupList()
                    }
                })
            data = getLiveData("talents_group_list")!!
        }
        return data
    }

    fun getPositionList(): LiveData<EventResult<HandleResult<List<IntendedPositionBean>>>> {
        var data: MutableLiveData<EventResult<HandleResult<List<IntendedPositionBean>>>>? =
            getLiveData("position_list")
        if (data == null) {
            putLiveDataIfAbsent(
                "position_list",
                object : MutableLiveData<EventResult<HandleResult<List<IntendedPositionBean>>>>() {
                    // reloads the positions whenever an observer becomes active
                    override fun onActive() {
                        loadPositionList()
                    }
                })
            data = getLiveData("position_list")!!
        }
        // Unlike the two lists above, loadPositionList is private, so this onActive hook is the
        // only way the position list loads.
        return data
    }

    fun getRegionCampusList(): LiveData<EventResult<HandleResult<List<RegionCampusBean>>>> {
        return provideLiveData("region_campus_list")
    }

    /**
     * Not lazy: nothing fills this until loadCalendarTypeList is called.
     */
    fun getCalendarTypeList(): LiveData<EventResult<HandleResult<List<ManpowerCalendarTypeBean>>>> {
        return provideLiveData("calender_type_list")
    }

    fun getGraduateSchoolList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<GraduateSchoolItemBean>>>> {
        return provideLiveData("school_list")
    }

    fun getHrList(): LiveData<EventResult<HandleResult<List<TalentsDictHrItemBean>>>> {
        return provideLiveData("hr_list")
    }

    fun getTalentInfo(): LiveData<EventResult<HandleResult<ManpowerResumeRegistrationBean>>> {
        return provideLiveData("talent_info")
    }

    fun getCalendarInfoBean(): LiveData<EventResult<HandleResult<ManpowerCalendarBean>>> {
        return provideLiveData("calender_info_bean")
    }

    /**
     * Shared by createCalendar, saveTalentInfo, updateTalentInfo, deleteTalentInfo, deleteCalendar
     * and updateCalendar, so the key alone does not show an observer which operation produced a
     * result.
     */
    fun getDataResult(): LiveData<EventResult<HandleResult<ResponseBean>>> {
        return provideLiveData("data_result")
    }

    fun getFileUploadResult(): LiveData<EventResult<HandleResult<String>>> {
        return provideLiveData("file_upload")
    }

    // Property forms, as the screens read them (viewModel.talentInfo and so on)
    val talentsBasicDictList @JvmName("talentsBasicDictListOf") get() = getTalentsBasicDictList()
    val talentsGroupList @JvmName("talentsGroupListOf") get() = getTalentsGroupList()
    val positionList @JvmName("positionListOf") get() = getPositionList()
    val regionCampusList @JvmName("regionCampusListOf") get() = getRegionCampusList()
    val hrList @JvmName("hrListOf") get() = getHrList()
    val talentInfo @JvmName("talentInfoOf") get() = getTalentInfo()
    val calendarInfoBean @JvmName("calendarInfoBeanOf") get() = getCalendarInfoBean()
    val dataResult @JvmName("dataResultOf") get() = getDataResult()

    companion object {
        // Bytes in one MiB: 1024 × 1024 = 1,048,576.
        private const val FILE_SIZE = 1024 * 1024
        // Size limit in MiB. uploadAnnexFile compares it with a file's length after whole-number
        // division by FILE_SIZE.
        private const val FILE_SIZE_RESTRICT = 50
    }

    /**
     * Holds the name of the last file that had a request body built, so it is set before that
     * upload's result arrives.
     */
    var fileUploadName: String = ""

    private fun getToRequestBody(file: File): RequestBody {
        fileUploadName = file.name
        // addUnsafeNonAscii lets OkHttp accept a filename with non-ASCII characters in the header
        // value. The plain add would reject it.
        val headers = Headers.Builder()
            .addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=${file.name}")
            .build()
        val body = MultipartBody.Builder()
            .addPart(headers, RequestBody.create(null, file))
        return body.build()
    }

    fun loadTalentsBasicDictList() {
        doRequestEvent(
            getTalentsBasicDictList().getForceMutable(),
            rep.getTalentsBasicDictList(),
        )
    }

    fun getManpowerTalentsGroupList() {
        doRequestEvent(
            getTalentsGroupList().getForceMutable(),
            rep.getManpowerTalentsGroupList(TalentGroupListForm()),
        )
    }

    private fun loadPositionList() {
        doRequestEvent(
            getPositionList().getForceMutable(),
            rep.getPositionList(),
        )
    }

    fun getRegionCampusList(type: String) {
        doRequestEvent(
            getRegionCampusList().getForceMutable(),
            rep.getRegionCampusList(type),
            true,
        )
    }

    fun getGraduateSchoolList(form: GraduateSchoolForm) {
        // Records are tagged with the keyword on the computation scheduler, before doRequestEvent
        // handles the result.
        doRequestEvent(
            getGraduateSchoolList().getForceMutable(),
            rep.getGraduateSchool(form)
                .observeOn(Schedulers.computation())
                .doOnNext { bean ->
                    val localSearchName = form.keyword
                    // Each record keeps the keyword that produced it. A null resultData or records
                    // list skips the tagging and the result passes through unchanged.
                    bean.resultData?.records?.forEach {
                        it.localSearchName = localSearchName.toString()
                    }
                },
            true
        )
    }

    fun getHRList(form: TalentsHrListForm) {
        doRequestEvent(
            getHrList().getForceMutable(),
            rep.getHRList(form)
                .observeOn(Schedulers.computation())
                .doOnNext { bean ->
                    val localSearchName = form.keyword
                    // Here resultData is the list itself, not a paged bean with records as for
                    // schools.
                    bean.resultData?.forEach {
                        it.localSearchName = localSearchName.toString()
                    }
                },
            true
        )
    }

    fun getTalentInfo(id: String) {
        doRequestEvent(
            getTalentInfo().getForceMutable(),
            rep.getTalentInfo(id).observeOn(Schedulers.computation()),
            true
        )
    }

    /**
     * The only writer of calender_type_list. Screens must call this, because getCalendarTypeList
     * does not load by itself.
     */
    fun loadCalendarTypeList() {
        doRequestEvent(
            getCalendarTypeList().getForceMutable(),
            rep.getCalenderTypeList().observeOn(Schedulers.computation()),
            true
        )
    }

    fun createCalendar(form: CreateCalendarForm) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.createCalendar(form),
            true,
        )
    }

    fun saveTalentInfo(form: TalentSaveForm) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.saveTalentInfo(form),
            true,
        )
    }

    fun updateTalentInfo(form: TalentSaveForm) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.updateTalentInfo(form),
            true,
        )
    }

    fun deleteTalentInfo(form: String) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.deleteTalentInfo(form),
            true,
        )
    }

    fun getCalendarInfo(scheduleId: String) {
        doRequestEvent(
            getCalendarInfoBean().getForceMutable(),
            rep.getCalendarInfo(scheduleId).observeOn(Schedulers.computation()),
            true,
        )
    }

    fun deleteCalendar(form: String) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.deleteCalendar(form),
            true,
        )
    }

    fun updateCalendar(form: UpdateCalendarForm) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.updateCalendar(form),
            true,
        )
    }

    fun uploadFile(fragmentManager: FragmentManager) {
        // The picker's callback gives a local path, which is checked before any upload starts.
        SelectLocalFileFragment.getFile(fragmentManager) { fileName ->
            uploadAnnexFile(fileName)
        }
    }

    private fun uploadAnnexFile(url: String) {
        File(url).let { file ->
            if (file.exists() && file.isFile) {
                // Whole-number division truncates: 53,372,108 bytes / 1,048,576 = 50, which is not
                // greater than 50, so it is accepted, while 53,477,376 bytes gives 51 and is
                // rejected. Files below 51 MiB pass.
                if ((file.length() / FILE_SIZE) > FILE_SIZE_RESTRICT) {
                    showToast("文件过大，请重新上传${FILE_SIZE_RESTRICT}MB以内的文件")
                } else {
                    uploadFile(file)
                }
            } else {
                showToast(R.string.student_record_upload_annex_file_state_invalid)
            }
        }
    }

    /**
     * Public and unchecked: callers that pass a File directly skip the size and existence checks
     * in uploadAnnexFile.
     */
    fun uploadFile(file: File) {
        doRequestEvent(
            getFileUploadResult().getForceMutable(),
            rep.uploadTalentFile(getToRequestBody(file)),
        )
    }

    fun getFileType(url: String): String {
        // The extension is lowercased before lookup, so "report.PDF" gives "pdf" and then
        // "application/pdf".
        MimeTypeMap.getFileExtensionFromUrl(url).let { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))?.let {
                return it
            }
        }
        // Reached when there is no extension or MimeTypeMap knows no type for it, because
        // getMimeTypeFromExtension then returns null.
        return "Unknown"
    }

}
