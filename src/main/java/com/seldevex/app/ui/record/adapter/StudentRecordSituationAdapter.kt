/*
 * Lists class-situation entries for a student record with single selection: tapping anywhere on a
 * row goes through the base adapter's checkViewClickListener, and each item added as checked is
 * also forwarded to the constructor's checkedListener. Each row shows a checkbox mirroring
 * isChecked and one text block with a grey title line above the study analysis.
 */
package com.seldevex.app.ui.record.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * @Description 学员学习报读 - 上课情况 adapter
 */
class StudentRecordSituationAdapter(
  private val checkedListener: (StudentRecordSituationItemBean) -> Unit
) :
  BaseStudentRecordCheckedAdapter<StudentRecordSituationItemBean>(R.layout.item_student_record_situation) {

  override val StudentRecordSituationItemBean.primaryKey: String
    get() = acsiId.orEmpty()

  init {
    isSingleCheck = true
  }

  override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
    viewHolder.itemView.setOnClickListener(checkViewClickListener)
  }

  /**
   * The base adapter handles the checked item first, and only then does checkedListener receive
   * the same item; this override is the only place the callback is invoked.
   */
  override fun addCheckedItem(item: StudentRecordSituationItemBean) {
    super.addCheckedItem(item)
    checkedListener.invoke(item)
  }

  override fun convert(holder: BaseViewHolder, item: StudentRecordSituationItemBean) {
    val checkBox = holder.getView<CheckBox>(R.id.cb_check)
    checkBox.isChecked = isChecked(item)
    val title =
      getResString(R.string.student_record_situation_advice_teachers_title)
    val contentShowText = SpannableStringBuilder()
    contentShowText.append(
      title + ":",
      ForegroundColorSpan(getResColor(R.color.app_black_text_color_666666)),
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    contentShowText.append('\n')
    // LeadingMarginSpan.Standard(dp_20, 0) indents only the first line of the analysis paragraph,
    // and its wrapped lines start at the left edge.
    contentShowText.append(
      item.studyAnalysis.ifNullOrEmpty("--"),
      LeadingMarginSpan.Standard(getResDimen(R.dimen.dp_20), 0),
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    holder.getView<TextView>(R.id.tv_title).text = contentShowText
  }
}
