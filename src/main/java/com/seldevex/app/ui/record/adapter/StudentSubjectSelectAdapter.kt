/*
 * Lists subject dictionary entries as checkboxes that carry their own label text, with selection
 * keyed by the bean's type and isSingleCheck left at the base default.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.other.util.ifNullOrEmpty

class StudentSubjectSelectAdapter :
  BaseStudentRecordCheckedAdapter<AcademicMaterialsDictBean>(R.layout.item_student_subject_select) {

  override val AcademicMaterialsDictBean.primaryKey: String
    get() = type.orEmpty()

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return super.onCreateDefViewHolder(parent, viewType).apply {
      getViewOrNull<CheckBox>(R.id.cb_subject)?.let {
        it.setOnCheckedChangeListener(checkedChangeListener)
      }
    }
  }

  /**
   * The checkbox is both the check control and the text view: convert sets its state from
   * isChecked and its text from content.
   */
  override fun convert(holder: BaseViewHolder, item: AcademicMaterialsDictBean) {
    val textView = holder.getView<CheckBox>(R.id.cb_subject)
    textView.isChecked = isChecked(item)
    textView.text = item.content.ifNullOrEmpty("--")
  }
}
