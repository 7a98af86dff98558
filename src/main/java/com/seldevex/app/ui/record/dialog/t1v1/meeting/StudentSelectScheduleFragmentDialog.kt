/*
 * Shows a single-choice list of a student's 1v1 schedule courses and hands the chosen item back
 * when the user presses save. show() stores the student id and the previously chosen id in the
 * arguments, and keeps the listener on the instance. A lazily built ListRequestHelper pages
 * requests through the activity-scoped view model and fills the adapter. The observer in initData
 * passes each result to that helper and drives the empty, loading and error states. Save returns
 * the first checked item, or shows a hint if nothing is checked.
 */
package com.seldevex.app.ui.record.dialog.t1v1.meeting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.model.form.Student1v1ScheduleCourseListForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.adapter.StudentSelectedScheduleFormAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentRVHeaderDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 排课表单 - 课表选择弹窗
 */
class StudentSelectScheduleFragmentDialog :
    BaseStudentRVHeaderDialog<StudentScheduleFormItemBean, StudentSelectedScheduleFormAdapter>() {

    companion object {
        fun show(
            studentId: String,
            fragmentManager: FragmentManager,
            selectedId: String?,
            listener: (StudentScheduleFormItemBean) -> Unit
        ) {
            StudentSelectScheduleFragmentDialog().apply {
                // selectedId may be null, in which case the adapter starts with nothing checked.
                arguments = bundleOf("extra_id" to studentId, "extra_code" to selectedId)
                this.listener = listener
            }.show(fragmentManager, "schedule_dialog")
        }
    }

    private var studentId: String = ""

    private var listener: ((StudentScheduleFormItemBean) -> Unit)? = null

    private var mViewModel: StudentRecordEditViewModel? = null
    private val viewModel: StudentRecordEditViewModel
        get() {
            if (mViewModel == null) {
                mViewModel = requireActivity().getViewModel(StudentRecordEditViewModel::class)
            }
            return mViewModel!!
        }

    private var mPageRequestHelper: ListRequestHelper<StudentScheduleFormItemBean>? = null
    /**
     * The helper is built once on first use and bound to the adapter. Its lambda receives the page
     * info, so each call requests the next page for this student with the same page size.
     */
    private val pageRequestHelper: ListRequestHelper<StudentScheduleFormItemBean>
        get() {
            if (mPageRequestHelper == null) {
                mPageRequestHelper = ListRequestHelper.Builder<StudentScheduleFormItemBean>(this) {
                    viewModel.getSchedule1v1CourseList(
                        Student1v1ScheduleCourseListForm(
                            studentId = studentId,
                            pageNumber = it.pageNumber,
                            pageSize = it.pageSize
                        )
                    )
                }.setAdapter(adapter).build()
            }
            return mPageRequestHelper!!
        }

    override fun getInterceptShowAction(): Boolean {
        // The dialog is not shown without a student id or a listener, because there would be
        // nothing to load or nobody to return a choice to.
        return studentId.isEmpty() || listener == null || super.getInterceptShowAction()
    }

    override fun getCreateAdapter(): StudentSelectedScheduleFormAdapter =
        StudentSelectedScheduleFormAdapter().apply {
            arguments?.getString("extra_code")?.also { selectId ->
                if (selectId.isNotEmpty()) setCheckedPrimaryKeys(selectId.singleItemList())
            }
        }

    /**
     * Returning 0 here, together with the empty initHeader, leaves this dialog without custom
     * header content.
     */
    override fun getHeaderLayoutResId(): Int = 0

    override fun initHeader(view: View, savedInstanceState: Bundle?) {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setActionText(R.string.common_action_save)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentId = requireArguments().getString(
            "extra_id"
        ).orEmpty()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.schedule1v1CourseList.observe(viewLifecycleOwner) { eventResult ->
            eventResult.consume?.also { result ->
                result.handle(pageRequestHelper)
                if (result is HandleResult.Success) {
                    // A success whose records are null or an empty list, for example a first page
                    // of [], shows the empty-record tip instead of a blank list.
                    if (result.data?.let { it.records.isNullOrEmpty() } == true) {
                        adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
                    }
                }
                if (result.isLoading()) {
                    adapter.getDataStateHelper()?.onLoading("")
                }
                if (result is HandleResult.Error) {
                    val e = result.throwable
                    // On error the message is shown both in the list's state view and as a toast.
                    adapter.getDataStateHelper()?.onError(e)
                    e.toastMessage()
                }
            }
        }
        // refresh starts loading from the first page once the observer above is registered, so the
        // first result is not missed.
        pageRequestHelper.refresh()
    }

    override fun onActionClick() {
        val checked = adapter.checkedList
        // With nothing checked, a hint is shown and the dialog stays open.
        if (checked.isEmpty()) {
            showToast(R.string.student_record_course_scheduling_form_select_hint)
            return
        }
        // Only the first checked item is returned, which matches the single-choice use of this
        // dialog.
        listener?.invoke(checked.first())
        dismissAllowingStateLoss()
    }
}
