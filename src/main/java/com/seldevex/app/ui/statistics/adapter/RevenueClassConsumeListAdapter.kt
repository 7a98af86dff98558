/*
 * Draws each RevenueStatisticsBean row as a horizontal bar with a value label, a count-unit suffix
 * on the name and a right arrow shown only when the value is non-zero. The main bar's width is
 * item.height scaled by percentage, added to a minimum width. Two rows get extra parts: the one
 * whose trimmed name is the middle-grade string plus "1v1", and the one whose name is that string
 * plus "班课". Each shows a second assist bar and a pair of grade labels; the 1v1 assist bar is
 * sized by oneValue's share of value, and the class assist bar takes the rest of the full bar.
 * percentage and progressMinimumWidth are mutable and read on every bind, so new values only reach
 * rows bound after the change.
 */
package com.seldevex.app.ui.statistics.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.RevenueStatisticsBean
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString
import com.seldevex.base.extension.setWidth
import com.seldevex.base.util.ProportionCalculateUtil

import kotlin.math.roundToInt

/**
 * ClassName:      RevenueClassConsumeListAdapter
 * Description:    班课消耗统计列表适配器
 */
class RevenueClassConsumeListAdapter(
    var percentage: Float,
    var progressMinimumWidth: Int,
    layoutResId: Int
) : BaseQuickAdapter<RevenueStatisticsBean, BaseViewHolder>(layoutResId) {

    /**
     * Holders are recycled, so every path sets the visibility of the assist bar and all four grade
     * labels; otherwise a reused row could keep labels from an earlier row.
     */
    override fun convert(helper: BaseViewHolder, item: RevenueStatisticsBean) {
        val baseProgress = helper.getView<RelativeLayout>(R.id.rl_class_consume)
        val assistProgress = helper.getView<View>(R.id.rsl_assist_bar)
        if (item.name == resString(R.string.grade_level_primary_prefix, "1v1")) {
            if (item.value.toInt() != 0) {
                baseProgress.setWidth(
                    ((percentage * item.height) + progressMinimumWidth).roundToInt()
                )
                helper.setVisible(R.id.iv_right, true)
            } else {
                baseProgress.setWidth(progressMinimumWidth)
                helper.setVisible(R.id.iv_right, false)
            }
        }
        // The value is compared after toInt(), so a fractional value under 1 counts as zero. Then
        // the bar stays at the minimum width and the arrow is hidden. Example: percentage 2.0,
        // height 50, minimum 10 gives round(110.0) = 110.
        if (item.value.toInt() != 0) {
            baseProgress.setWidth(
                ((percentage * item.height) + progressMinimumWidth).roundToInt()
            )
            helper.setVisible(R.id.iv_right, true)
        } else {
            baseProgress.setWidth(progressMinimumWidth)
            helper.setVisible(R.id.iv_right, false)
        }
        // A name that merely contains the middle-grade "1v1" text gets "(时)"; every other name
        // gets "(节)".
        if (item.name?.contains(getResString(R.string.grade_level_middle) + "1v1")!!) {
            helper.setText(R.id.tv_class_type, item.name + "(时)")
        } else {
            helper.setText(R.id.tv_class_type, item.name + "(节)")
        }
        // Unlike the suffix check above, this compares the whole trimmed name for equality.
        if (item.name!!.trim() == getResString(R.string.grade_level_middle) + "1v1") {
            if (item.value.toInt() != 0) {
                helper.setVisible(R.id.tv_junior_one_for_one_grade_info, true)
                helper.setVisible(R.id.tv_senior_one_for_one_grade_info, true)
                helper.setTextColor(
                    R.id.tv_junior_one_for_one_grade_info, Color.parseColor(item.secondColorCode)
                )
                helper.setTextColor(
                    R.id.tv_senior_one_for_one_grade_info, Color.parseColor(item.oneColorCode)
                )
                helper.setVisible(R.id.rsl_assist_bar, true)
                // The assist bar covers oneValue's share of the scaled length on top of the
                // minimum. Example: percentage 2.0, height 50, oneValue 30, value 60, minimum 10
                // gives 10 + (100 × 0.5).toInt() = 60.
                assistProgress.setWidth(
                    progressMinimumWidth +
                            ((percentage * item.height) *
                            (ProportionCalculateUtil.getStringForDouble(item.oneValue) /
                                    item.value)).toInt()
                )
                // The assist bar uses secondColorCode, while the main bar behind it uses
                // oneColorCode.
                helper.setBackgroundColor(
                    R.id.view_assist_bar, Color.parseColor(item.secondColorCode)
                )
            } else {
                helper.setVisible(R.id.rsl_assist_bar, false)
                helper.setVisible(R.id.tv_junior_one_for_one_grade_info, false)
                helper.setVisible(R.id.tv_senior_one_for_one_grade_info, false)
            }
            // The label texts are written even when the labels are hidden. In this row the junior
            // label shows oneValue and the senior label shows secondValue.
            helper.setText(
                R.id.tv_junior_one_for_one_grade_info,
                getResString(R.string.grade_level_middle_junior) + item.oneValue
            )
            helper.setText(R.id.tv_senior_one_for_one_grade_info, "高中" + item.secondValue)
            helper.setVisible(R.id.tv_junior_class_grade_info, false)
            helper.setVisible(R.id.tv_senior_class_grade_info, false)

        } else if (item.name!!.trim() == getResString(R.string.grade_level_middle) + "班课") {
            // Here "empty" means the formatted value reads "0.00", not the toInt() test used for
            // the main bar.
            if (ProportionCalculateUtil.getStringFromDouble(item.value) != "0.00") {
                helper.setVisible(R.id.tv_junior_class_grade_info, true)
                helper.setVisible(R.id.tv_senior_class_grade_info, true)
                // Colors are applied only when a code is present, so a missing code leaves the
                // label's current color.
                if (!item.secondColorCode.isNullOrEmpty()) {
                    helper.setTextColor(
                        R.id.tv_junior_class_grade_info, Color.parseColor(item.secondColorCode)
                    )
                }
                if (!item.oneColorCode.isNullOrEmpty()) {
                    helper.setTextColor(
                        R.id.tv_senior_class_grade_info, Color.parseColor(item.oneColorCode)
                    )
                }
                helper.setVisible(R.id.rsl_assist_bar, true)
                // This width is the full bar length minus the 1v1-style share, so the class assist
                // bar shows the part left over. Same example: round(10 + 100) − (10 + 50) = 50.
                assistProgress.setWidth(
                    (progressMinimumWidth + (percentage * item.height)).roundToInt()
                            - (progressMinimumWidth +
                            ((percentage * item.height) *
                            (ProportionCalculateUtil.getStringForDouble(item.oneValue) /
                                    item.value)).toInt())
                )
            } else {
                helper.setVisible(R.id.rsl_assist_bar, false)
                helper.setVisible(R.id.tv_junior_class_grade_info, false)
                helper.setVisible(R.id.tv_senior_class_grade_info, false)
            }
            // In this row the junior label takes secondValue and the senior label takes oneValue,
            // matching the colors set above (secondColorCode for junior, oneColorCode for senior).
            if (!item.oneValue.isNullOrEmpty()) {
                helper.setText(
                    R.id.tv_junior_class_grade_info,
                    getResString(R.string.grade_level_middle_junior) + item.secondValue
                )
            }
            if (!item.secondValue.isNullOrEmpty()) {
                helper.setText(
                    R.id.tv_senior_class_grade_info, "高中" + item.oneValue
                )
            }
            helper.setVisible(R.id.tv_junior_one_for_one_grade_info, false)
            helper.setVisible(R.id.tv_senior_one_for_one_grade_info, false)
            // The assist bar colour is applied whether or not the value is zero, when it is set.
            if (!item.secondColorCode.isNullOrEmpty()) {
                helper.setBackgroundColor(R.id.view_assist_bar, Color.parseColor(item.secondColorCode))
            }
        } else {
            // Rows that match neither special name show only the main bar.
            helper.setVisible(R.id.rsl_assist_bar, false)
            helper.setVisible(R.id.tv_junior_one_for_one_grade_info, false)
            helper.setVisible(R.id.tv_senior_one_for_one_grade_info, false)
            helper.setVisible(R.id.tv_junior_class_grade_info, false)
            helper.setVisible(R.id.tv_senior_class_grade_info, false)
        }
        // Every row, special or not, gets its main bar color from oneColorCode and its value text
        // from ProportionCalculateUtil's formatting of value.
        helper.setBackgroundColor(R.id.view_bar, Color.parseColor(item.oneColorCode))
        helper.setText(R.id.tv_value, ProportionCalculateUtil.getStringFromDouble(item.value))
    }
}
