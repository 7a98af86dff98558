/*
 * Supplies message list rows through BaseBindingAdapter and inflates item_message_list whatever
 * the view type. Items are BaseMultipleTypeBean, but onBindItem writes nothing into the binding,
 * so every row shows the layout as inflated.
 */
package com.seldevex.app.ui.mine.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMessageListBinding
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.multipletype.BaseMultipleTypeBean
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

class MessageListAdapter(context: Context) : BaseBindingAdapter<BaseMultipleTypeBean, ItemMessageListBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_message_list
    }

    override fun onBindItem(binding: ItemMessageListBinding?, itemData: BaseMultipleTypeBean, position: Int, holder: BaseBindingViewHolder<out ItemMessageListBinding?>) {
    }
}
