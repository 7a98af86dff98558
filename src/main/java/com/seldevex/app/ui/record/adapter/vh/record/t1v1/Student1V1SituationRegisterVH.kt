/*
 * Renders one student-record card for a 1V1 situation registration. The title holds the student
 * name. The content holds the created date, the user name and a parent confirmation state. The
 * state counts as confirmed when a signature picture URL is present. Only the confirmed state text
 * is then styled bold and coloured.
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1SituationRegisterItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextStyleAndColor
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * 1V1学生 情况登记
 */
class Student1V1SituationRegisterVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<Student1V1SituationRegisterItemBean>(
        parent, R.layout.item_student_record_two_tv
    ) {
    init {
        // The background uses a vertical two-colour gradient and is tied to the title view through
        // markView.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            verticalGradient = true,
            gradient = intArrayOf(
                getResColor(R.color.app_color_d4ebff),
                getResColor(R.color.app_color_eefee5),
            ),
            markView = getView(R.id.tv_title)
        )
    }

    override fun setData(item: Student1V1SituationRegisterItemBean, payloads: List<Any>) {
        val titleView = getView<TextView>(R.id.tv_title)
        titleView.text = resString(
            R.string.student_record_student_1v1_registration_name_format,
            item.studentName ?: "--"
        )
        val contentView = getView<TextView>(R.id.tv_content)
        // Any non-empty signPicUrl counts as confirmed. A null or empty URL picks the "none" state
        // string.
        val withConfirm = !item.signPicUrl.isNullOrEmpty()
        val confirmState = getResString(
            if (withConfirm) {
                R.string.student_record_student_parent_confirm_state_done
            } else R.string.student_record_student_parent_confirm_state_none
        )
        // Null fields fall back to "--" through the elvis operator. Empty strings are passed
        // through as they are.
        val content = resString(
            R.string.student_record_student_registration_1v1_form_format,
            item.createdDate ?: "--", item.userName ?: "--", confirmState
        )
        val ssb = SpannableStringUtil.setTitleLineStyle(
            content,
            "：",
            textPaint = contentView.paint
        )
        // addTextStyleAndColor is given the confirmed state's own text to style within the
        // content.
        if (withConfirm) {
            ssb.addTextStyleAndColor(
                    confirmState,
                    Typeface.BOLD,
                    getResColor(R.color.app_color_638cfe)
            )
        }
        contentView.text = ssb
    }
}
