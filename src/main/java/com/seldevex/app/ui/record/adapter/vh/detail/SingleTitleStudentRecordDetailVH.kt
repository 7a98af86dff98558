/*
 * Binds a single title whose style is fixed at construction by titleGravity. START gives a left
 * icon with padding, sp_16 text and one colour. CENTER gives sp_18 text and another colour. Any
 * other value gives END alignment with the START size and colour but no icon. setData changes only
 * the text and link handling.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.resColor
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resDimenF
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 成长记录列表 - 单一标题
 * </pre>
 */
class SingleTitleStudentRecordDetailVH(titleGravity: Int, parent: ViewGroup) :
    BaseStudentRecordViewHolder<SingleTitleStudentRecordDetailItem>(
        parent,
        R.layout.item_student_record_detail_one_title
    ) {

    /**
     * Runs once per holder, so all items bound to it share one style; the adapter must create
     * holders per gravity.
     */
    init {
        getView<TextView>(R.id.tv_title).run {
            val resources = resources
            // For example, Gravity.CENTER sets size sp_18 and color app_color_638cfe, and the
            // TextView gravity becomes CENTER with no drawable.
            val resGravity = when (titleGravity) {
                Gravity.START -> {
                    compoundDrawablePadding = resDimen(R.dimen.dp_5, resources)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resDimenF(R.dimen.sp_16, resources))
                    setTextColor(resColor(R.color.app_color_739bf9, context))
                    // 标题头部增加一个图标
                    setCompoundDrawablesWithIntrinsicBounds(
                        getResDrawable(R.drawable.ic_student_record_category_flag),
                        null,
                        null,
                        null
                    )
                    Gravity.START
                }
                Gravity.CENTER -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resDimenF(R.dimen.sp_18, resources))
                    setTextColor(resColor(R.color.app_color_638cfe, context))
                    Gravity.CENTER
                }
                else -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resDimenF(R.dimen.sp_16, resources))
                    setTextColor(resColor(R.color.app_color_739bf9, context))
                    Gravity.END
                }
            }
            gravity = resGravity
        }
    }

    /**
     * Leaves the style set in init untouched, and toggles link handling per item as the other
     * holders do.
     */
    override fun setData(item: SingleTitleStudentRecordDetailItem, payloads: List<Any>) {
        // 设置标题内容
        getView<TextView>(R.id.tv_title).run {
            text = item.title
            if (item.clickable) {
                // 设置移动事件
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                // 清除移动事件
                movementMethod = null
            }

        }
    }
}
