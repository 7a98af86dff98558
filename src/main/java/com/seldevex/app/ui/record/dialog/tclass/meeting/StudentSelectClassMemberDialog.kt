/*
 * Shows a bottom confirm dialog for picking one or more students and returns the whole checked
 * list to a callback. Each of the two show overloads picks a source. The first puts a course id in
 * the arguments, so the list is loaded page by page through the activity-scoped view model. The
 * second sets no arguments and passes a ready-made list, so the course id stays empty. Both
 * overloads keep the preselected items, the list and the callback only in fields. initData decides
 * the mode by checking whether the course id is empty, and onConfirm returns the checked items and
 * dismisses.
 */
package com.seldevex.app.ui.record.dialog.tclass.meeting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.adapter.StudentClassMemberAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentBottomConfirmSelectDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentSelectClassMemberDialog : BaseStudentBottomConfirmSelectDialog<StudentClassParentMeetMemberItemBean, StudentClassMemberAdapter>() {
  companion object {
    fun show(cosuId: String, fragmentManager: FragmentManager, selected: List<StudentClassParentMeetMemberItemBean>?, listener: (List<StudentClassParentMeetMemberItemBean>) -> Unit) {
      StudentSelectClassMemberDialog().apply {
        // This is remote mode: the course id set here makes initData observe the view model and
        // page through the server list.
        arguments = Bundle().apply { putString("extra_id", cosuId) }
        selectIds = selected
        this.listener = listener
      }.show(fragmentManager, "sel_cls_mem")
    }

    fun show(
      data: List<StudentClassParentMeetMemberItemBean>,
      fragmentManager: FragmentManager,
      selected: List<StudentClassParentMeetMemberItemBean>?,
      listener: (List<StudentClassParentMeetMemberItemBean>) -> Unit
    ) {
      // This is local mode: no arguments are set, so cosuId stays empty and initData shows
      // dataList directly.
      StudentSelectClassMemberDialog().apply {
        selectIds = selected
        dataList = data
        this.listener = listener
      }.show(fragmentManager, "sel_cls_pm")
    }
  }

  /**
   * These fields are set before show and are not saved in the arguments, so they are null if the
   * dialog is rebuilt.
   */
  private var dataList: List<StudentClassParentMeetMemberItemBean>? = null
  private var listener: ((List<StudentClassParentMeetMemberItemBean>) -> Unit)? = null
  private val mViewModel by lazy { requireActivity().getViewModel<StudentRecordEditViewModel>() }
  private var selectIds: List<StudentClassParentMeetMemberItemBean>? = null
  private var cosuId: String = ""

  /**
   * The previously chosen beans become the checked list, and a null selection becomes an empty
   * list.
   */
  override fun getCreateAdapter(): StudentClassMemberAdapter = StudentClassMemberAdapter().apply { checkedList = selectIds ?: emptyList() }

  // Needs either a course id or local data, and a listener
  override fun getInterceptShowAction(): Boolean =
    (cosuId.isEmpty() && dataList.isNullOrEmpty()) || listener == null || super.getInterceptShowAction()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A safe call is used because the local-mode overload leaves arguments null, which gives an
    // empty id.
    cosuId = arguments?.getString("extra_id") ?: ""
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    super.initView(view, savedInstanceState)
    setTitle(getString(R.string.student_record_add_student))
  }

  override fun initData(savedInstanceState: Bundle?) {
    // For example, after show(data, …) cosuId is empty, so dataList is shown and no request is
    // made.
    if (cosuId.isEmpty()) {
      setAdapterData(dataList)
    } else {
      mViewModel.classParentMeetingStudentList.observe(viewLifecycleOwner) { it.consume?.let { result -> handleResult(result) } }
      pageRequestHelper.refresh()
    }
  }

  override fun onConfirm() {
    val list = adapter.checkedList
    if (list.isEmpty()) {
      showToast(getString(R.string.common_select_hint_format, getString(R.string.common_student)))
      return
    }
    // Unlike the course-time dialog, every checked student is passed on, not only the first.
    listener?.invoke(list)
    dismissAllowingStateLoss()
  }

  override fun PageDataRequestForm.doRequest() {
    // This runs only in remote mode, with the page number and size from the paging helper's form.
    mViewModel.getClassParentMeetingStudentList(StudentClassRecordListForm(cosuId, pageNumber, pageSize))
  }
}
