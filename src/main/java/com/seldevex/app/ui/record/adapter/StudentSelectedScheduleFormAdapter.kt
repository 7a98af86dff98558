/*
 * Lists one-to-one schedule forms for a student to pick from, one at a time, with paging through
 * BaseLoadMoreModule and selection keyed by acspaId. Each holder gets a StudentRecordItemDrawable
 * background and a checkbox listener once, when it is created. convert then sets the check state,
 * a title built by StudentRecordUtil.concatTextWithTip and a content block from setContent. The
 * content lists the create time, the initiator and the attached payment orders, and leading margin
 * spans lay the order lines out under their label.
 */
package com.seldevex.app.ui.record.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable
import kotlin.math.ceil

/**
 * @Description 学员 - 报读 - 选择课程单adapter
 */
class StudentSelectedScheduleFormAdapter :
  BaseStudentRecordCheckedAdapter<StudentScheduleFormItemBean>(R.layout.item_student_record_select_schedule_form),
  ILoadMoreModuleCompat {

  override fun getCreateLoadMoreModule(): BaseLoadMoreModule {
    return BaseLoadMoreModule(this)
  }

  init {
    isSingleCheck = true
  }

  override val StudentScheduleFormItemBean.primaryKey: String
    get() = acspaId.orEmpty()

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return super.onCreateDefViewHolder(parent, viewType).also {
      // The drawable is created per holder and receives this row's own title view as markView.
      it.getView<View>(R.id.ll_parent).background = StudentRecordItemDrawable(
        getResDimenF(R.dimen.dp_6),
        Color.WHITE,
        gradient = intArrayOf(getResColor(R.color.app_color_e1e8ff)),
        markView = it.getView(R.id.tv_title)
      )
      it.getViewOrNull<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener(checkedChangeListener)
    }
  }

  override fun convert(holder: BaseViewHolder, item: StudentScheduleFormItemBean) {
    holder.getView<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
    holder.getView<TextView>(R.id.tv_title).text = StudentRecordUtil.concatTextWithTip(
      item.studentName.ifNullOrEmpty("--"),
      getResString(R.string.student_schedule_1v1_course_title),
      getResString(R.string.student_orders_state_new)
    )
    setContent(holder.getView(R.id.tv_content), item)
  }

  private fun setContent(
    textView: TextView,
    data: StudentScheduleFormItemBean
  ) {
    val contentShowText = SpannableStringBuilder().apply {
      append(getResString(R.string.student_schedule_1v1_course_create_time))
      append("：")
      addTextStyle()
      append(data.createdDate.ifNullOrEmpty("--"))
      append('\n')

      // start records where each label begins so that addTextStyle styles from there; the first
      // label begins at offset 0 and uses the no-argument call.
      var start = length
      append(getResString(R.string.student_schedule_1v1_course_initiator))
      append("：")
      addTextStyle(start)

      append(data.userName.ifNullOrEmpty("--"))
      // When userCode is present, it is appended straight after the name with no separator.
      if (!data.userCode.isNullOrEmpty()) {
        append(data.userCode)
      }
      append('\n')
      start = length
      append(getResString(R.string.student_schedule_course_attach_orders))
      append("：")
      addTextStyle(start)

      // The hanging indent is the label's pixel width in this TextView's paint, rounded up; for
      // example, a label measuring 57.3 px gives 58.
      val leadingMargin = ceil(
        textView.paint.measureText(this, start, length)
      ).toInt()

      val planApplyPayments = data.planApplyPayments.orEmpty()
      if (planApplyPayments.isEmpty()) {
        append("--")
      } else {
        var leadingStart = -1
        planApplyPayments.forEach {
          append(it.payCode.ifNullOrEmpty("--"))
          append("　")
          append('(')
          append(it.classTimesTotal?.getTrimZero().ifNullOrEmpty("--"))
          append("h)")
          append('\n')
          // First order line hangs after the label, following lines are indented by the label width
          if (leadingStart == -1) {
            leadingStart = length
            setSpan(
              LeadingMarginSpan.Standard(0, leadingMargin),
              start,
              leadingStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
          }
        }
        if (leadingStart != length) {
          setSpan(
            LeadingMarginSpan.Standard(leadingMargin),
            leadingStart,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
    }

    textView.text = contentShowText
  }
}
