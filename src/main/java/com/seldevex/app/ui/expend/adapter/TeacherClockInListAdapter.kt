/*
 * Shows students as attendance tiles and draws each tile's icon from server state or, where that
 * is null, from marks the screen records by position. A consumeState of true or false picks the
 * green or red icon. Otherwise sparseArray decides: true means signed, false means absent and no
 * key means unmarked. normalConsume, truancyConsume and notConsume write those marks. They only
 * change the array, so the caller must refresh the row to show a new mark.
 */
package com.seldevex.app.ui.expend.adapter

import android.app.Activity
import android.util.SparseBooleanArray
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.ExpendStudentListBean

class TeacherClockInListAdapter(private val activity: Activity, layoutResId: Int) :
    BaseQuickAdapter<ExpendStudentListBean.StudentBean, BaseViewHolder>(layoutResId) {

    var sparseArray: SparseBooleanArray = SparseBooleanArray()

    override fun convert(helper: BaseViewHolder, item: ExpendStudentListBean.StudentBean) {
        // Tiles at positions 0, 4, 8 and so on show the left cover, and those at 3, 7, 11 show the
        // right one; position 5 shows neither.
        if (helper.adapterPosition % 4 == 0) {
            helper.setVisible(R.id.view_cover_left, true)
        } else {
            helper.setVisible(R.id.view_cover_left, false)
        }
        if (helper.adapterPosition % 4 == 3) {
            helper.setVisible(R.id.view_cover_right, true)
        } else {
            helper.setVisible(R.id.view_cover_right, false)
        }
        // A null or empty name clears whatever text the recycled view already shows.
        helper.setText(R.id.tv_student_name, item.studentName)
        // A null shift flag hides the badge just as false does.
        if (item.shiftclassFlag != null) {
            if (item.shiftclassFlag!!) {
                helper.setVisible(R.id.tv_shift_flag, true)
            } else {
                helper.setVisible(R.id.tv_shift_flag, false)
            }
        } else {
            helper.setVisible(R.id.tv_shift_flag, false)
        }
        if (item.consumeState != null) {
            if (item.consumeState!!) {
                Glide.with(activity).load(R.drawable.icon_greenchecked)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            } else {
                Glide.with(activity).load(R.drawable.icon_redchecked)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            }
        } else {
            // Marks are keyed by adapter position, so they follow the row index rather than the
            // student at that row.
            if (sparseArray.indexOfKey(helper.adapterPosition) >= 0) {
                //先判断是否按压过 如果按压过 在判断是什么值
                if (sparseArray.get(helper.adapterPosition) == true) {
                    //签到
                    Glide.with(activity).load(R.mipmap.icon_signed)
                        .into(helper.getView(R.id.iv_student_head_portrait))
                } else {
                    //缺课
                    Glide.with(activity).load(R.mipmap.icon_absent)
                        .into(helper.getView(R.id.iv_student_head_portrait))
                }
            } else {
                // A tile with no server state and no mark gets the default user icon.
                Glide.with(activity).load(R.mipmap.icon_username)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            }
        }
    }

    fun normalConsume(position: Int) {
        sparseArray.put(position, true)
    }

    fun truancyConsume(position: Int) {
        sparseArray.put(position, false)
    }

    fun notConsume(position: Int) {
        sparseArray.delete(position)
    }
}
