/*
 * Binds registration order detail rows through BaseClickableAdapter, writing each bean's course
 * type, class name, sub name and sign class times into four text views.
 */
package com.seldevex.app.ui.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRegistrationOrderDetailBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * @Description 学员报读订单 adapter
 */
class StudentRegistrationOrderDetailAdapter :
  BaseClickableAdapter<StudentRegistrationOrderDetailBean>(R.layout.item_student_registration_order_detail) {

  override fun convert(holder: BaseViewHolder, item: StudentRegistrationOrderDetailBean) {
    // Each field passes "--" to ifNullOrEmpty as the placeholder shown when the value is missing.
    holder.setText(R.id.tv_product, item.courseTypeContext.ifNullOrEmpty("--"))
    holder.setText(R.id.tv_class_name, item.className.ifNullOrEmpty("--"))
    holder.setText(R.id.tv_sub_name, item.subName.ifNullOrEmpty("--"))
    holder.setText(R.id.tv_section_name, item.signClassTimes.ifNullOrEmpty("--"))
  }
}
