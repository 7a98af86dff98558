package com.seldevex.app.ui.mine.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.ui.mine.adapter.MyClassProductTypeAdapter

/**
 * Drop-down list of class types or states below the filter; a tap picks that position and closes
 * the popup.
 */
class MyClassProductTypePW(
    activity: Activity,
    dictList: MutableList<DictBean.Childen>,
    selectPosition: Int,
    onSelect: (Int) -> Unit
) : PopupWindow(RecyclerView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MyClassProductTypeAdapter(R.layout.item_my_class_product_type, dictList).also {
                it.choosePosition = selectPosition
                it.setOnItemClickListener { _, _, position ->
                    onSelect(position)
                    dismiss()
                }
            }
        }
    }
}
