/*
 * Chooses the management-side archive syllabus list request for a form. It answers only when the
 * second category is ARCHIVE_SYLLABUS and the first is STUDENT_CLASS1V1 or STUDENT_CLASS, and
 * returns null for any other form. The ApiService is looked up from Koin's root scope on each
 * access rather than stored. The object holds no state, so parceling writes nothing.
 */
package com.seldevex.app.model.data.record

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.other.util.AppContext
import io.reactivex.Observable
import org.koin.android.ext.android.getKoin

/**
 * 描述：管理端学生归档大纲的列表请求处理
 */
class ManageStudentArchiveRequestInterceptor() : StudentRecordListRequestInterceptor() {
    private val apiServer: ApiService
        get() = (AppContext.context as Application).getKoin().rootScope.get()

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    constructor(parcel: Parcel) : this()

    override fun intercept(form: StudentRecordListForm, formMap: Map<String, Any>): Observable<out ResponseResultBean<out RecodePageResponseBean<out BaseStudentRecordItemBean>>>? {
        // This check comes first, so any other second category returns null before the API service
        // is looked up.
        if (form.secondCategory != StudentRecordCategory.ARCHIVE_SYLLABUS) {
            return null
        }
        // formMap is passed unchanged to the chosen request; form is only read for its two
        // categories.
        return when (form.firstCategory) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                apiServer.requestManageStudent1v1ArchiveSyllabusList(formMap)
            }
            StudentPresentInformationCategory.STUDENT_CLASS -> {
                apiServer.requestManageStudentClassArchiveSyllabusList(formMap)
            }
            else ->  {
                null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ManageStudentArchiveRequestInterceptor> {
        override fun createFromParcel(parcel: Parcel): ManageStudentArchiveRequestInterceptor {
            return ManageStudentArchiveRequestInterceptor(parcel)
        }

        override fun newArray(size: Int): Array<ManageStudentArchiveRequestInterceptor?> {
            return arrayOfNulls(size)
        }
    }
}
