package com.seldevex.app.ui.record.util

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.IStudentRecordAttendeeContainer
import com.seldevex.app.model.data.record.IStudentRecordAuditContainer
import com.seldevex.app.model.data.record.IStudentRecordAuditIdOwner
import com.seldevex.app.model.data.record.IStudentRecordCommon
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordExtraData
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditIdFragmentDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditListFragmentDialog
import com.seldevex.app.ui.record.util.helper.IStudentOnActivityResult
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition

fun IStudentRecordDetailTransition.createItemClickWithHelper(block: (StudentRecordDetailHelper) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        // isSingleClick filters repeated taps so the block does not run twice for one quick double
        // tap.
        if (v.isSingleClick()){
            // If no helper is registered for this transition, the click is silently ignored.
            detailHelper?.let(block)
        }
    }
}

fun IStudentRecordDetailTransition.createItemClickWithActivity(block: (Activity) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inActivity(block)
        }
    }
}

fun IStudentRecordDetailTransition.createItemClickWithFragmentManager(block: (FragmentManager) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inFragmentManager(block)
        }
    }
}

/**
 * block is crossinline because it runs later, inside the listener object, not in this function's
 * frame.
 */
inline fun <reified T : ViewModel> IStudentRecordDetailTransition.createItemClickWithViewModel(crossinline block: (T) -> Unit) = object:
    View.OnClickListener{
    override fun onClick(v: View) {
        if (v.isSingleClick()){
            inViewModel<T>(block)
        }
    }
}

val IStudentRecordDetailTransition.detailHelper: StudentRecordDetailHelper?
    get() = StudentRecordDetailHelper.getInstance(this)

inline fun IStudentRecordDetailTransition.inHelper(block: StudentRecordDetailHelper.() -> Unit){
    detailHelper?.block()
}

inline fun IStudentRecordDetailTransition.inFragmentManager(block: FragmentManager.() -> Unit){
    inHelper {
        fragmentManager?.block()
    }
}

inline fun IStudentRecordDetailTransition.inActivity(block: ComponentActivity.() -> Unit){
    inHelper {
        attachActivity?.block()
    }
}

inline fun <reified T : ViewModel> IStudentRecordDetailTransition.inViewModel(block: T.() -> Unit){
    inHelper {
        getViewModel(T::class)?.block()
    }
}

inline fun IStudentRecordDetailTransition.inMainThread(block: () -> Unit){
    // Off the main thread the block is dropped, not posted, so callers get no result.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        block.invoke()
    }
}

fun <T> IStudentRecordDetailTransition.singleObserve(liveData: LiveData<T>, block: (T) -> Unit){
    detailHelper?.singleObserve(liveData, block)
}

// Stops observing as soon as a final (success or error) result has been delivered.
inline fun <T : Any?> IStudentRecordDetailTransition.observeOnce(liveData: LiveData<T>,crossinline block: (T) -> Unit){
    // An anonymous object is used instead of a lambda so that `this` refers to the observer itself
    // and can be handed to removeObserveCallback.
    singleObserve(liveData, object : (T) -> Unit {
        override fun invoke(it: T) {
            block.invoke(it)
            // Wrapped events are checked through peek, so the check itself does not consume the
            // event. An event holding anything other than a final HandleResult keeps the observer
            // attached.
            val result = if (it is EventResult<*>){
                (it.peek as? HandleResult)?.let {
                    it is HandleResult.Success || it is HandleResult.Error
                }?:false
            }else{
                (it as? HandleResult)?.let {
                    it is HandleResult.Success || it is HandleResult.Error
                }?:true
            }
            if (result) {
                detailHelper?.removeObserveCallback(this, liveData)
            }
        }
    })
}

fun IStudentRecordDetailTransition.getTitle() = detailHelper?.let { StudentRecordUtil.getDetailTitle(it.parameter) }.orEmpty()
fun IStudentRecordDetailTransition.updateHeaderText(block: IStudentRecordDetailHeaderText.() -> Unit){
    inHelper {
        headerText?.block()
    }
}

/**
 * Returns false when no helper exists, so callers can fall back to their own close handling.
 */
fun IStudentRecordDetailTransition.tryFinish() = detailHelper?.let {
    it.attachActivity.finish()
    true
}?:false

fun IStudentRecordDetailTransition.startActivityForResult(requestCode: Int, intent: Intent, option : ActivityOptionsCompat? = null){
    // The receiver must implement IStudentOnActivityResult to receive the result of this request.
    debugRequire(this is IStudentOnActivityResult)
    inHelper {
        startActivityForResult(requestCode, intent, option)
    }

}

fun StudentArchivesInitBean.isEnableAddition(
    first: StudentPresentInformationCategory,
    second: StudentRecordCategory
): Boolean {
    // A null or empty menu list means nothing can be added in any category.
    if (availableAddMenus.isNullOrEmpty()) {
        return false
    }
    // The class categories map to codes with the DeanClass suffix, while the one-to-one category
    // uses codes without it. Any pair not listed gives "" and is refused. For example,
    // STUDENT_CLASS with SCORE_DATABASE checks "StudentScoreDeanClass", but CLASS with
    // SCORE_DATABASE is never enabled.
    val rootCode = when (first) {
        StudentPresentInformationCategory.STUDENT_CLASS -> {
            when (second) {
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeetingDeanClass"

                StudentRecordCategory.LECTURE_RECORD -> "ListenRecordDeanClass"

                StudentRecordCategory.SCORE_DATABASE -> "StudentScoreDeanClass"

                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlanDeanClass"

                StudentRecordCategory.REGISTRATION -> "StudentInformationDeanClass"
                else -> ""
            }
        }
        StudentPresentInformationCategory.CLASS -> {
            when (second) {
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeetingDeanClass"
                StudentRecordCategory.LECTURE_RECORD -> "ListenRecordDeanClass"
                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlanDeanClass"
                else -> ""
            }
        }
        StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
            when (second) {
                StudentRecordCategory.REGISTRATION -> "StudentInformation"
                StudentRecordCategory.PARENTS_MEETING -> "ParentsMeeting"
                StudentRecordCategory.SCORE_DATABASE -> "StudentScore"
                StudentRecordCategory.ARCHIVE_SYLLABUS -> "IndividualLessonPlan"

                StudentRecordCategory.STAGE_TEACHING_PLAN -> "PhasedPlanning"//阶段教学计划
                StudentRecordCategory.COURSE_SCHEDULING -> "StudentPlanApply"//排课申请
                StudentRecordCategory.ORDER_EXCHANGE -> "ExchangeMeeting"//调课申请
                StudentRecordCategory.EXAMINE_ANALYSIS -> "PaperAndAnalysis"//试卷与阅卷分析

                else -> ""
            }
        }
        else -> ""
    }
    if (rootCode.isEmpty()) {
        return false
    }
    return availableAddMenus.contains(rootCode)
}

fun IStudentRecordCommon.openAuditDialog(
    fragmentManager: FragmentManager
) {
    // The order of the branches matters. An object implementing several of these interfaces only
    // gets the first matching dialog. If none match, nothing is shown.
    when (this) {
        is IStudentRecordAuditContainer -> {
            StudentRecordAuditListFragmentDialog.show(auditRecodeList, fragmentManager)
        }
        is IStudentRecordAttendeeContainer -> {
            StudentRecordAttendeeFragmentDialog.show(
                fragmentManager,
                attendeeRecodeList,
                statefulAttendee,
                attendeeTitleName
            )
        }
        is IStudentRecordAuditIdOwner -> {
            StudentRecordAuditIdFragmentDialog.show(
                auditRecordId,
                firstCategory,
                secondCategory,
                fragmentManager
            )
        }
    }
}

/**
 * Returns the first extra of type T, or null when there is none.
 */
inline fun <reified T : StudentRecordExtraData> StudentRecordDetailParameter.findTarget(): T? {
    extra.forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

inline fun <reified T : StudentRecordExtraData> StudentRecordHelperParameter.findTarget(): T? {
    extra.forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

inline fun <reified T : StudentRecordExtraData> List<StudentRecordExtraData>.findTarget(): T? {
    forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

fun StudentRecordHelperParameter.toDetailParameter(id:String) = StudentRecordDetailParameter(
    id,
    first,
    second,
    owner,
    extra = extra
)
/**
 * The record id is not carried over. toDetailParameter needs it supplied again.
 */
val StudentRecordDetailParameter.toHelperParameter : StudentRecordHelperParameter
get() = StudentRecordHelperParameter(
    owner,
    firstCategory,
    secondCategory,
    extra = extra
)
