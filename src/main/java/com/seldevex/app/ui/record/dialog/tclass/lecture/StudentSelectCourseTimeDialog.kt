/*
 * Shows a bottom confirm dialog that loads one course's class course records page by page and
 * returns a single picked record to a callback. The static show method stores the course id and an
 * optional preselected id in the arguments but holds the callback only in a field. onCreate reads
 * the id back, and getCreateAdapter turns the preselected id into checked keys. initData observes
 * the activity-scoped view model and starts a refresh, and the paging helper then calls doRequest;
 * onConfirm passes the first checked item on and closes the dialog.
 */
package com.seldevex.app.ui.record.dialog.tclass.lecture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassCourseTimeBean
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentClassCourseTimeAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentBottomConfirmSelectDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentSelectCourseTimeDialog : BaseStudentBottomConfirmSelectDialog<StudentClassCourseTimeBean, StudentClassCourseTimeAdapter>() {
  companion object {
    fun show(cosuId: String, fragmentManager: FragmentManager, selectId: String?, listener: (StudentClassCourseTimeBean) -> Unit) {
      StudentSelectCourseTimeDialog().apply {
        // A null selectId stores a null list, so getCreateAdapter skips preselection and nothing
        // starts checked.
        arguments = Bundle().apply { putString("extra_id", cosuId);putStringArrayList("extra_code", selectId?.let { arrayListOf(it) }) }
        // The callback is kept only in memory, so a dialog rebuilt from saved state has a null
        // listener and getInterceptShowAction blocks it.
        this.listener = listener
      }.show(fragmentManager, "sel_sub_time")
    }
  }

  private var listener: ((StudentClassCourseTimeBean) -> Unit)? = null
  private val mViewModel by lazy { requireActivity().getViewModel<StudentRecordEditViewModel>() }
  private var cosuId: String = ""

  override fun getCreateAdapter(): StudentClassCourseTimeAdapter {
    return StudentClassCourseTimeAdapter().apply {
      // Both a missing list and an empty one leave the adapter with no checked keys.
      arguments?.getStringArrayList("extra_code")?.takeIf { it.isNotEmpty() }?.let { setCheckedPrimaryKeys(it) }
    }
  }

  // The dialog is not shown without a course id or a listener
  override fun getInterceptShowAction(): Boolean = cosuId.isEmpty() || listener == null || super.getInterceptShowAction()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing id becomes an empty string, which makes getInterceptShowAction return true.
    cosuId = requireArguments().getString("extra_id") ?: ""
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    super.initView(view, savedInstanceState)
    setTitle(getString(R.string.common_select_format, getString(R.string.common_class_course_record)))
  }

  override fun RecyclerView.initRecyclerView() {
    val dp10 = getResDimen(R.dimen.dp_10)
    addItemDecoration(RecyclerSpaceItemDecoration(dp10, right = dp10, bottom = getResDimen(R.dimen.dp_15)))
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Only a non-null value from consume reaches handleResult, which fills the adapter with the
    // loaded page.
    mViewModel.classCourseTimeList.observe(viewLifecycleOwner) { it.consume?.let { result -> handleResult(result) } }
    pageRequestHelper.refresh()
  }

  override fun onConfirm() {
    val list = adapter.checkedList
    if (list.isEmpty()) {
      showToast(getString(R.string.common_select_hint_format, getString(R.string.common_class_course_record)))
      return
    }
    // Only the first checked item is passed on, even if the adapter holds more than one.
    listener?.invoke(list.first())
    dismissAllowingStateLoss()
  }

  override fun PageDataRequestForm.doRequest() {
    // The page number and size come from the form that the paging helper supplies for each refresh
    // or load.
    mViewModel.getClassCourseTimeList(StudentClassRecordListForm(cosuId, pageNumber, pageSize))
  }
}
