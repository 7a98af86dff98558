/*
 * Renders a score-bank entry as a rounded white card. The title holds the student's name and the
 * content lists creation time, modification time and total score. That content goes through
 * SpannableStringUtil.setTitleLineStyle with the full-width colon, bold set and the content view's
 * paint. A missing name or date shows "--" and a missing total shows 0.
 */
package com.seldevex.app.ui.record.adapter.vh.record

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * Description: 学生成绩库
 */
class StudentScoreBankVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentScoreDbItemBean>(parent, R.layout.item_student_record_two_tv) {
    /**
     * The background is built once per holder, not in setData, so rebinding a recycled holder
     * keeps it.
     */
    init {
        // The title view is passed as the mark view, and verticalGradient = true makes the single
        // gradient colour vertical.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(
                getResColor(R.color.app_color_e1e8ff)
            ),
            verticalGradient = true,
            markView = getView(R.id.tv_title)
        )
    }

    override fun setData(item: StudentScoreDbItemBean, payloads: List<Any>) {
        // A null studentName falls back to "--" before formatting.
        getView<TextView>(R.id.tv_title).text =
            R.string.student_record_student_score_bank_name_format.resString(
                item.studentName ?: "--"
            )
        // The three arguments must follow the placeholder order of the content format string:
        // creation time, modification time, total.
        getView<TextView>(R.id.tv_content).apply {
            text = SpannableStringUtil.setTitleLineStyle(
                R.string.student_record_student_score_bank_content_format.resString(
                    //创建时间
                    dateFormatTry(
                        item.createdDate,
                        "yyyy/MM/dd HH:mm",
                        "yyyy/MM/dd HH:mm:ss", "--"
                    ),
                    //修改时间
                    dateFormatTry(
                        item.modifiedDate,
                        "yyyy/MM/dd HH:mm",
                        "yyyy-MM-dd HH:mm:ss", "--"
                    ),
                    //总分
                    item.total ?: 0
                ), "：",
                bold = true,
                textPaint = paint
            )
        }
    }
}
