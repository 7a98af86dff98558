/*
 * Binds one bar of a vertical bar chart per RevenueStatisticsBean; every height is
 * progressMaximumHeight plus percentage times one of the item's height fields. Items whose name
 * equals the grade_level_middle string get a second coloured segment, a spacer above it and a
 * breakdown of their count into two parts; all other items hide those parts. Both constructor
 * values are read only inside convert, so changing them has effect only when rows are bound again.
 */
package com.seldevex.app.ui.statistics.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.RevenueStatisticsBean
import com.seldevex.app.other.util.getResString
import com.seldevex.base.extension.setHeight
import com.seldevex.base.view.RoundShadowLayout
import kotlin.math.roundToInt

/**
 * percentage scales every height and progressMaximumHeight is added as a base, so with base 20,
 * percentage 0.5 and height 100 the bar is 20 + 50 = 70 px.
 */
class ClassStudentNumberAdapter(
    var percentage: Float,
    var progressMaximumHeight: Int,
    private val activity: Activity,
    layoutResId: Int
) : BaseQuickAdapter<RevenueStatisticsBean, BaseViewHolder>(layoutResId, null){

    override fun convert(helper: BaseViewHolder, item: RevenueStatisticsBean) {
        val rlClassStudentNumber = helper.getView<RelativeLayout>(R.id.rl_class_student_number)
        val mShadowLayout = helper.getView<RoundShadowLayout>(R.id.rsl_assist)
        val view = helper.getView<View>(R.id.view_distance_height)
        if (item.name == getResString(R.string.grade_level_middle)) {
            // Spacer height is base plus scaled highValue, truncated by toInt rather than rounded
            // like the bar below.
            view.setHeight((progressMaximumHeight + (percentage * item.highValue)).toInt())
            mShadowLayout.visibility = View.VISIBLE
            helper.setBackgroundColor(R.id.view_blue,Color.parseColor(item.secondColorCode))
            // The check uses the raw secondHeight but the else branch scales it: base 20 and
            // secondHeight 10 give 20, while secondHeight 80 at percentage 0.5 gives 40.
            if (item.secondHeight < progressMaximumHeight){
                mShadowLayout.setHeight(progressMaximumHeight)
            }else{
                mShadowLayout.setHeight((percentage * item.secondHeight).toInt())
            }
            rlClassStudentNumber.setHeight((progressMaximumHeight+  (percentage * item.height)).roundToInt())
        }else{
            mShadowLayout.visibility = View.GONE
            rlClassStudentNumber.setHeight((progressMaximumHeight+  (percentage * item.height)).roundToInt())
        }

        // The count label shows only when percentage is exactly 1f; for the grade_level_middle
        // item this is overridden again below.
        if (percentage == 1f){
            helper.setVisible(R.id.ll_student_number,true)
        }else{
            helper.setVisible(R.id.ll_student_number,false)
        }
        helper.setBackgroundColor(R.id.view_red,Color.parseColor(item.oneColorCode))

        helper.setText(R.id.tv_class_student_number, "${item.value.toInt()}人")
        helper.setText(R.id.tv_type_name, item.name)

        // For the matching item a zero count hides the bottom breakdown and the count label,
        // whatever percentage is.
        if (item.name == getResString(R.string.grade_level_middle)) {
            if (item.value.toInt() == 0) {
                helper.setVisible(R.id.ll_bottom_layout, false)
                helper.setVisible(R.id.ll_student_number, false)
            } else {
                helper.setVisible(R.id.ll_bottom_layout, true)
                helper.setVisible(R.id.ll_student_number, true)
            }
            // Shows secondValue plus oneValue; both must be non-null here, or the non-null
            // assertions throw.
            helper.setText(R.id.tv_junior_school,"${(item.secondValue?.toInt()?.plus(item.oneValue?.toInt()!!))!!}人")
            view.visibility = View.VISIBLE
            // The remainder is value minus that sum: value 30, secondValue 8 and oneValue 5 give
            // 13 and 17.
            helper.setText(R.id.tv_high_school,"${item.value.toInt().minus(item.secondValue?.toInt()?.plus(item.oneValue?.toInt()!!)!!)}人")
        }else {
            // Non-matching rows never show the count label or the breakdown, so any visibility set
            // above is reset here.
            helper.setVisible(R.id.ll_student_number, false)
            helper.setVisible(R.id.ll_bottom_layout, false)
        }
    }
}
