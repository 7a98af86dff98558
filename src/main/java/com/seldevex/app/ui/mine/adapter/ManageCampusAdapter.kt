/*
 * Backs the campus management list with the shared BaseBindingAdapter and inflates
 * item_manage_campus for every view type; each item is a List<String>, and onBindItem writes
 * nothing, so rows show only the layout as inflated.
 */
package com.seldevex.app.ui.mine.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemManageCampusBinding
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

class ManageCampusAdapter(context: Context) : BaseBindingAdapter<List<String>, ItemManageCampusBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_manage_campus
    }

    override fun onBindItem(binding: ItemManageCampusBinding?, itemData: List<String>, position: Int, holder: BaseBindingViewHolder<out ItemManageCampusBinding?>) {
    }
}
