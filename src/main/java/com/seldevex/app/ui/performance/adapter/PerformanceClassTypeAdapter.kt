/*
 * Shows class types as selectable chips. The row at choosePosition gets a filled rounded
 * background with white text, and the others get an outlined background with grey text.
 * updateChoosePosition stores a new selection and redraws the list. Taps only go to the listener
 * from the base adapter, so the caller decides what to select.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemPerformanceClassTypeBinding
import com.seldevex.app.model.data.ClassTypeBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 班型列表适配器
 */

class PerformanceClassTypeAdapter(context: Context) :
    BaseBindingAdapter<ClassTypeBean, ItemPerformanceClassTypeBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_performance_class_type
    }

    /**
     * 选中项位置
     */
    var choosePosition: Int = 0

    /**
     * notifyDataSetChanged rebinds every row, which redraws both the row losing the highlight and
     * the row gaining it. Setting choosePosition directly skips this redraw.
     */
    fun updateChoosePosition(position: Int) {
        choosePosition = position
        notifyDataSetChanged()
    }

    override fun onBindItem(
        binding: ItemPerformanceClassTypeBinding?, itemData: ClassTypeBean, position: Int,
        holder: BaseBindingViewHolder<out ItemPerformanceClassTypeBinding>
    ) {
        binding?.run {
            // The tap handler is attached only when the binding is not null, and it captures the
            // position from this bind.
            holder.itemView.setOnClickListener {
                listener?.onListItemClick(holder.itemView, position)
            }
            binding.ctvClassType.text = itemData.content.toString()
            // Each branch sets both the background and the text color, because a recycled view
            // keeps the look of the last row it showed.
            if (position == choosePosition) { //选中
                binding.ctvClassType.background = context.resources!!.getDrawable(R.drawable.bg_rectangle_round_corner_11dp_7a7cce)
                binding.ctvClassType.setTextColor(context.resources!!.getColor(R.color.app_white_text_color))
            } else {
                binding.ctvClassType.background = context.resources!!.getDrawable(R.drawable.bg_rectangle_round_corner_11dp_stroke_e0dfdf)
                binding.ctvClassType.setTextColor(context.resources!!.getColor(R.color.app_black_text_color_666666))
            }
        }
    }

}
