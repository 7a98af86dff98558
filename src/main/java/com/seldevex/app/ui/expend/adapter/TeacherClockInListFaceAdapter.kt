/*
 * Draws student attendance tiles whose icon comes from expendFlag, ltClockFlag and absentFlag on
 * each student, together with the adapter-wide timeFlag. When expendFlag is set, the first
 * matching branch in a fixed order decides. When it is null, position marks in sparseArray decide,
 * as written by normalConsume, truancyConsume and notConsume. Marks and timeFlag only take effect
 * on the next bind of the affected rows.
 */
package com.seldevex.app.ui.expend.adapter

import android.app.Activity
import android.util.SparseBooleanArray
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.ExpendStudentListFaceBean

class TeacherClockInListFaceAdapter(private val activity: Activity, layoutResId: Int) :
    BaseQuickAdapter<ExpendStudentListFaceBean.StudentBean, BaseViewHolder>(layoutResId) {

    var sparseArray: SparseBooleanArray = SparseBooleanArray()
    var studentHeadPortrait: ImageView? = null
    /**
     * When true, a student with expendFlag false and absentFlag not true shows the default icon. A
     * student with all three flags true then shows the red icon instead of signed with a point.
     */
    var timeFlag = false

    override fun convert(helper: BaseViewHolder, item: ExpendStudentListFaceBean.StudentBean) {
        // Overwritten on every bind, so this field holds the image view of the most recently bound
        // row.
        studentHeadPortrait = helper.getView(R.id.iv_student_head_portrait)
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
        helper.setText(R.id.tv_student_name, item.studentName)
        helper.setVisible(R.id.iv_point, false)
        // Some combinations match no branch, such as expendFlag true with ltClockFlag false and
        // absentFlag false; for these no icon is loaded here.
        if (item.expendFlag != null) {
            // Order matters: with all three flags true and timeFlag false, the third branch shows
            // signed plus the point; with timeFlag true, that student falls through to the red
            // icon.
            if (item.expendFlag == true && item.ltClockFlag == true && item.absentFlag == false) {//评论为正常
                Glide.with(activity).load(R.drawable.icon_greenchecked)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            } else if (!timeFlag && item.expendFlag == false && item.ltClockFlag == true) {//该同学未考勤 未异常
                //签到
                Glide.with(activity).load(R.mipmap.icon_signed)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            } else if (!timeFlag && item.expendFlag == true && item.ltClockFlag == true && item.absentFlag == true) {//该同学签到过 异常
                //签到
                Glide.with(activity).load(R.mipmap.icon_signed)
                    .into(helper.getView(R.id.iv_student_head_portrait))
                // iv_point is hidden before the branches and only made visible here, so a
                // recycled view does not keep its previous visibility in the other branches.
                helper.setVisible(R.id.iv_point,true)
            } else if (item.absentFlag == true) {//异常考勤
                // Reached whenever absentFlag is true and no earlier branch matched, for example
                // expendFlag false with timeFlag true.
                Glide.with(activity).load(R.drawable.icon_redchecked)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            } else if (!timeFlag && item.expendFlag == false && item.ltClockFlag == false) {//未被识别
                //缺课
                Glide.with(activity).load(R.mipmap.icon_absent)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            } else if (timeFlag && item.expendFlag == false) {
                //默认
                Glide.with(activity).load(R.mipmap.icon_username)
                    .into(helper.getView(R.id.iv_student_head_portrait))
            }
        } else {
            if(item.expendFlag==null){
                // Manual marks apply only to students the server has not classified, and they are
                // looked up by adapter position.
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
                    Glide.with(activity).load(R.mipmap.icon_username)
                        .into(helper.getView(R.id.iv_student_head_portrait))
                }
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
