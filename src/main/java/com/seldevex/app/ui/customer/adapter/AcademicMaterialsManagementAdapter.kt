/*
 * Binds the textbook stock list. Each row shows a title line joined from the class fields, the
 * campus, a textbook label styled by its type, and three count lines whose text comes from the
 * base adapter's createClickSpan. Apply and detail taps are reported as child clicks. The count
 * lines instead use LinkMovementMethod so the spans inside them receive taps, and the toCategory
 * override maps a count view back to its AcademicMaterialsItemCategory.
 */
package com.seldevex.app.ui.customer.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsRecordBean
import com.seldevex.app.model.enumdata.AcademicMaterialsItemCategory
import com.seldevex.app.model.enumdata.AcademicMaterialsType
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 教材库存列表：库存数量、教材余量、盈余次数（点击查看说明），调拨与明细按钮
 */
class AcademicMaterialsManagementAdapter :
    BaseAcademicMaterialsAdapter<AcademicMaterialsRecordBean>(R.layout.item_academic_materials_management) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<AcademicMaterialsRecordBean>() {
            // Rows are matched by storeId and rebound when equals reports a change.
            override fun areItemsTheSame(oldItem: AcademicMaterialsRecordBean, newItem: AcademicMaterialsRecordBean) =
                oldItem.storeId == newItem.storeId

            override fun areContentsTheSame(oldItem: AcademicMaterialsRecordBean, newItem: AcademicMaterialsRecordBean) =
                oldItem == newItem
        })
        addChildClickViewIds(R.id.btn_apply, R.id.btn_detail)
    }

    /**
     * Resolved once, when the adapter is constructed, and shared by all three count lines of every
     * row.
     */
    private val contentCountColor = getResColor(R.color.app_color_ff101010)

    override fun convert(holder: BaseViewHolder, item: AcademicMaterialsRecordBean) {
        // Any missing or empty field shows as "--". Class date and course name are joined with no
        // separator and the rest with " · ", so date "Mon" and course "Math" start the title as
        // "MonMath · ".
        holder.getView<TextView>(R.id.tv_title).text = String.format(
            "%s%s · %s · %s · %s · %s",
            item.classDate.ifNullOrEmpty("--"),
            item.courseName.ifNullOrEmpty("--"),
            item.classTypeContent.ifNullOrEmpty("--"),
            item.educationalTypeContent.ifNullOrEmpty("--"),
            item.classGradeIndexContent.ifNullOrEmpty("--"),
            item.subName.ifNullOrEmpty("--")
        )
        holder.getView<TextView>(R.id.tv_campus).text = item.campusName.ifNullOrEmpty("--")

        val tbType = AcademicMaterialsType.valueOf(item.tbType)
        holder.getView<TextView>(R.id.tv_materials).apply {
            text = getFormatTypeSpace(item.tbName).ifNullOrEmpty("--")
            // SP textbooks get the activated state, and type NONE hides the label entirely.
            isActivated = tbType == AcademicMaterialsType.SP
            visibility = if (tbType == AcademicMaterialsType.NONE) View.GONE else View.VISIBLE
        }

        // storeNum is turned into text here, while the remaining and surplus counts are passed as
        // they come.
        setCount(holder, R.id.tv_stock_count, R.string.academic_material_stock_count, item.storeNum?.toString())
        setCount(holder, R.id.tv_materials_remain, R.string.academic_material_textbook_remain, item.remainingNum)
        setCount(holder, R.id.tv_surplus_count, R.string.academic_material_surplus_count, item.surplusNum)
    }

    private fun setCount(holder: BaseViewHolder, viewId: Int, titleRes: Int, count: String?) {
        holder.getView<TextView>(viewId).apply {
            // Without this movement method, clickable spans in the text would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = createClickSpan(titleRes, context, contentCountColor, count)
        }
    }

    /**
     * A view with any other id maps to null.
     */
    override val View.toCategory: AcademicMaterialsItemCategory?
        get() = when (id) {
            R.id.tv_stock_count -> AcademicMaterialsItemCategory.STOCK_COUNT
            R.id.tv_materials_remain -> AcademicMaterialsItemCategory.TEXTBOOK_SURPLUS
            R.id.tv_surplus_count -> AcademicMaterialsItemCategory.SURPLUS_COUNT
            else -> null
        }
}
