/*
 * Holds the talent-management screen's request results as LiveData fetched by string key, and
 * starts the requests that fill them. Each no-argument getter returns the LiveData for its key.
 * The overload of the same name, which takes a form or an id, asks ManpowerRepository for data and
 * passes that result and the same LiveData to doRequestEvent or doRequestState. Screens observe
 * through the getter or its property form, then call the overload, so results arrive where they
 * already listen.
 */
package com.seldevex.app.ui.manpower.vm

import android.app.Application

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.form.ProcessResultUpdateForm
import com.seldevex.app.model.form.RecruitmentProcessForm
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.model.repository.ManpowerRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.app.other.util.doRequestState
import com.seldevex.base.base.BaseViewModel

class ManpowerTalentManagementViewModel(app: Application, private val rep: ManpowerRepository) :
    BaseViewModel(app) {

    fun getTalentManagementList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<ManpowerTalentManagementBean>>>> {
        // The request overloads below reach this result only by calling this getter, so reader and
        // writer always share this one key.
        return provideLiveData("talent_management_list")
    }

    // 招聘流程
    fun getRecruitmentProcessList(): LiveData<EventResult<HandleResult<RecodePageResponseBean<RecruitmentProcessBean>>>> {
        return provideLiveData("recruitment_process_list")
    }

    // 修改流程
    fun getDataResult(): LiveData<EventResult<HandleResult<ResponseBean>>> {
        // Only updateProcessResult writes here, and it goes through doRequestState, not
        // doRequestEvent.
        return provideLiveData("data_result")
    }

    fun getGoldStoneResumeUrl(): LiveData<EventResult<HandleResult<String>>> {
        return provideLiveData("gold_stone_resume_url")
    }

    val refreshEvent: LiveData<StudentRecordChangeEventObject> get() = provideLiveData("refresh_event")

    // Property forms, as the screens read them
    val talentManagementList @JvmName("talentManagementListOf") get() = getTalentManagementList()
    val recruitmentProcessList @JvmName("recruitmentProcessListOf") get() = getRecruitmentProcessList()
    val dataResult @JvmName("dataResultOf") get() = getDataResult()
    val goldStoneResumeUrl @JvmName("goldStoneResumeUrlOf") get() = getGoldStoneResumeUrl()

    /**
     * Overloaded by parameter: the no-argument version only returns the LiveData, while this one
     * fills it from rep.getTalentsList.
     */
    fun getTalentManagementList(form: TalentsListForm) {
        doRequestEvent(
            getTalentManagementList().getForceMutable(),
            rep.getTalentsList(form),
            true
        )
    }

    fun getRecruitmentProcessList(form: RecruitmentProcessForm) {
        doRequestEvent(
            getRecruitmentProcessList().getForceMutable(),
            rep.getRecruitmentProcessList(form),
            true
        )
    }

    fun updateProcessResult(form: ProcessResultUpdateForm) {
        doRequestState(
            getDataResult().getForceMutable(),
            rep.updateProcessResult(form),
            true,
        )
    }

    /**
     * The applicant id is passed on unchanged, and the String result arrives on the LiveData from
     * getGoldStoneResumeUrl().
     */
    fun getGoldStoneResumeUrl(applicantId: String) {
        doRequestEvent(
            getGoldStoneResumeUrl().getForceMutable(),
            rep.getGoldStoneResumeUrl(applicantId),
            true
        )
    }

}
