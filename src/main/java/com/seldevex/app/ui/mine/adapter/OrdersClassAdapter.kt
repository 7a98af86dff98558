/*
 * Binds each row, which is a list of StudentOrderDetailBean items, to one order-class card. Each
 * item's showTargetType picks the views it fills, and its showContent gives the text. Items are
 * handled in list order. A later item can therefore overwrite a view that an earlier item set, as
 * a one-to-one "Response" item does with the course name. While binding, the adapter also writes
 * idList and nameList entries for the bound row, so those maps hold values only for rows that have
 * been bound at least once.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentOrderDetailBean
import com.seldevex.app.model.enumdata.ClassTypeMyStudentEnum
import com.seldevex.base.util.LogUtils

/**
 * Bound rows are recycled, so every branch below that controls visibility or colour sets both
 * states; otherwise a row would keep the state of the row it last showed.
 */
class OrdersClassAdapter(layoutResId: Int, data: MutableList<List<StudentOrderDetailBean>>) :
    BaseQuickAdapter<List<StudentOrderDetailBean>, BaseViewHolder>(layoutResId, data) {
    /**
     * Keyed by the row's data position (the position the item click listener reports), so binding
     * a row again, as scrolling does, rewrites its own entries. idList holds an entry for each row
     * with a non-null "Response" item, nameList for each row with a "className" item.
     */
    var idList = HashMap<Int, String>()
    var nameList = HashMap<Int, String>()
    override fun convert(helper: BaseViewHolder, item: List<StudentOrderDetailBean>) {
        // Converts the holder's adapter position into a data index by removing header rows, e.g.
        // with one header, adapter position 3 becomes row 2.
        val row = helper.adapterPosition - headerLayoutCount
        // This compares the raw adapter position, not row, with data.size. With exactly one header
        // view, the last data row has adapter position data.size and hides its bottom line.
        if (helper.adapterPosition == data.size) {
            helper.setVisible(R.id.view_bottom_line, false)
        } else {
            helper.setVisible(R.id.view_bottom_line, true)
        }
        for (itemModel in item) {
            // Items with a null or empty showTargetType are skipped. A type that matches no branch
            // below is ignored.
            if (!itemModel.showTargetType.isNullOrEmpty()) {

                when (itemModel.showTargetType) {
                    "className" -> { //所在班级
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_course_name, itemModel.showContent)
                        }
                        // Stored even when showContent is null or empty, although the course name
                        // text is only set when it is non-empty.
                        nameList[row] = itemModel.showContent
                    }

                    "campusName" -> { //所在校区
                        // This branch and the four like it show their ll_ container with the text
                        // when showContent is non-empty, and set it gone otherwise.
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_campus_name, itemModel.showContent)
                            helper.setVisible(R.id.ll_campus_name, true)
                        } else {
                            helper.setGone(R.id.ll_campus_name, true)
                        }
                    }

                    "signClassTimes" -> { //签约课时
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_sign_class_times, itemModel.showContent)
                            helper.setVisible(R.id.ll_sign_class_times, true)
                        } else {
                            helper.setGone(R.id.ll_sign_class_times, true)
                        }
                    }

                    "realRemainingClassTimes" -> { //剩余课时
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_real_remaining_class_times, itemModel.showContent)
                            helper.setVisible(R.id.ll_real_remaining_class_times, true)
                        } else {
                            helper.setGone(R.id.ll_real_remaining_class_times, true)
                        }
                    }

                    "teacherName" -> { //教师名称
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_teacher_name, itemModel.showContent)
                            helper.setVisible(R.id.ll_teacher_name, true)
                        } else {
                            helper.setGone(R.id.ll_teacher_name, true)
                        }
                    }

                    "manageName" -> { //班级负责人
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_manage_name, itemModel.showContent)
                            helper.setVisible(R.id.ll_manage_name, true)
                        } else {
                            helper.setGone(R.id.ll_manage_name, true)
                        }
                    }

                    "baseInfo" -> {
                        if (!itemModel.showContent.isNullOrEmpty()) {
                            helper.setText(R.id.tv_base_info, itemModel.showContent)
                            helper.setVisible(R.id.ll_base_info, true)
                        } else {
                            helper.setGone(R.id.ll_base_info, true)
                        }
                    }

                    "Response" -> {
                        // getOrNull(0) covers both a null list and an empty list. In either case
                        // nothing is written to idList for this row and the icon and colour are
                        // left as they were.
                        if (itemModel.showTargetDataList?.getOrNull(0) != null) {

                            // One-to-one classes are detected only by comparing the first entry's
                            // courseType with ONE_TO_ONE_CLASS.typeCode.
                            if (itemModel.showTargetDataList[0].courseType == ClassTypeMyStudentEnum.ONE_TO_ONE_CLASS.typeCode) {
                                // Unlike the "className" branch, this sets the course name without
                                // checking for empty content, so the result depends on whether
                                // this item comes after the className item. nameList still keeps
                                // the className value.
                                helper.setText(R.id.tv_course_name, itemModel.showContent)
                                helper.setTextColorRes(
                                    R.id.tv_sign_class_times,
                                    R.color.app_color_8B8E94
                                )
                                // One-to-one rows record an empty id, grey text and a hidden
                                // iv_sign_class_times, so callers can tell them apart from rows
                                // with a real stcoId.
                                idList[row] = ""
                                LogUtils.e("班型为1v1")
                                helper.setVisible(R.id.iv_sign_class_times, false)
                                helper.setImageResource(
                                    R.id.iv_sign_class_times_icon,
                                    R.mipmap.icon_myclass_classes
                                )
                            } else {
                                // Every other class type records stcoId, or an empty string when
                                // it is absent. Each branch sets exactly one idList entry per
                                // row.
                                if (!itemModel.showTargetDataList[0].stcoId.isNullOrEmpty()) {
                                    idList[row] = itemModel.showTargetDataList[0].stcoId
                                } else {
                                    idList[row] = ""
                                }
                                // Non-one-to-one rows get the blue icon and colour and a visible
                                // iv_sign_class_times, which undoes the one-to-one styling on a
                                // recycled view.
                                helper.setImageResource(
                                    R.id.iv_sign_class_times_icon,
                                    R.mipmap.icon_mystulist_classesblue
                                )
                                helper.setTextColorRes(
                                    R.id.tv_sign_class_times,
                                    R.color.app_color_92ACFC
                                )
                                helper.setVisible(R.id.iv_sign_class_times, true)
                            }
                        }
                    }


                }
            }

        }

    }

}
