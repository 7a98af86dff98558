/*
 * Shows dictionary entries as checkable rows, where only the entry equal to selectItem is checked.
 * setSelectedItem ignores a repeat selection and otherwise rebinds every row, headers included, so
 * the old and new checks both redraw.
 */
package com.seldevex.app.ui.customer.adapter

import android.view.View
import android.widget.CheckedTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean

class AcademicMaterialsDictAdapter :
    BaseQuickAdapter<AcademicMaterialsDictBean, BaseViewHolder>(R.layout.item_academic_materials_dict) {
    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    // Currently selected item, shown as checked
    private var selectItem: AcademicMaterialsDictBean? = null

    override fun convert(holder: BaseViewHolder, item: AcademicMaterialsDictBean) {
        holder.getView<CheckedTextView>(R.id.ctv_title).apply {
            text = item.content
            isChecked = selectItem == item
        }
    }

    /**
     * Set the CheckedTextView checked status
     */
    fun setSelectedItem(item: AcademicMaterialsDictBean?) {
        if (selectItem == item) {
            return
        }
        selectItem = item

        // Passing null clears every check.
        notifyItemRangeChanged(0, data.size + headerLayoutCount)
    }
}
