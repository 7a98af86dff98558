/*
 * Lists teachers for a student record in a paged list where only one can be checked, with
 * selection keyed by userId and paging through BaseLoadMoreModule. Rows use the same layout as the
 * attendee picker. Each row shows a checkbox mirroring isChecked and a four-line text block of
 * name, account, campus and creation time, with bold labels and "--" passed as the placeholder for
 * missing values.
 */
package com.seldevex.app.ui.record.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentTeacherInfoBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * @Description 学员 - 选择老师 adapter
 */
class StudentSelectedTeacherAdapter :
  BaseStudentRecordCheckedAdapter<StudentTeacherInfoBean>(R.layout.item_student_record_select_teacher),
  ILoadMoreModuleCompat {

  override fun getCreateLoadMoreModule(): BaseLoadMoreModule {
    return BaseLoadMoreModule(this)
  }

  init {
    isSingleCheck = true
  }

  override val StudentTeacherInfoBean.primaryKey: String
    get() = userId.orEmpty()

  /**
   * The checkedChangeListener is attached once per created holder; convert later only changes the
   * checked state, which invokes that listener whenever the recycled box flips.
   */
  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return super.onCreateDefViewHolder(parent, viewType).apply {
      getViewOrNull<CheckBox>(R.id.cb_check)?.let {
        it.setOnCheckedChangeListener(checkedChangeListener)
      }
    }
  }

  override fun convert(holder: BaseViewHolder, item: StudentTeacherInfoBean) {
    holder.getView<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
    holder.getView<TextView>(R.id.tv_title).text = SpannableStringBuilder().apply {
      append(item.userName.ifNullOrEmpty("--"))
      // len is the name's length, taken before any newline is appended, so the color, bold and
      // 1.2x size spans end at the name; "--" gives len 2.
      val len = length
      setSpan(
        ForegroundColorSpan(getResColor(R.color.app_color_ff101010)),
        0,
        len,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      setSpan(StyleSpan(Typeface.BOLD), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(RelativeSizeSpan(1.2f), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      // Each label is appended with its own bold span, and the value after it gets no span, so
      // values render in the default style.
      append('\n')
      append(
        getResString(R.string.common_account_colon),
        StyleSpan(Typeface.BOLD),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      append(
        item.userCode.ifNullOrEmpty("--")
      )
      append('\n')
      append(
        getResString(R.string.common_campus_colon),
        StyleSpan(Typeface.BOLD),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      append(
        item.campusName.ifNullOrEmpty("--")
      )
      append('\n')
      append(
        getResString(R.string.common_create_time_colon),
        StyleSpan(Typeface.BOLD),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      append(
        item.createdDate.ifNullOrEmpty("--")
      )
    }
  }
}
