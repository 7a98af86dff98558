/*
 * Base for adapters that show one rounded, centre-cropped image per row. The view tree is built in
 * code rather than from a layout, so the layout id passed up is 0. The image keeps the
 * width-to-height ratio whRatio, and convert hands it to the subclass's load for each item.
 */
package com.seldevex.app.ui.customer.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.other.util.resDimenF

abstract class BaseSingleImageRatioAdapter<T>(private val whRatio: String = "1") : BaseQuickAdapter<T, BaseViewHolder>(0) {

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            ConstraintLayout(parent.context).apply {
                addView(
                    ImageFilterView(parent.context).apply {
                        setRound(R.dimen.dp_10.resDimenF)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        id = R.id.iv_avatar
                    },
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                        // Height fills the row between the top and bottom constraints, and width
                        // follows the ratio. For example, "16:9" on a 90px-tall row gives 160px,
                        // and the default "1" gives a square.
                        dimensionRatio = whRatio
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                )
                // Row width wraps the image and height matches the list.
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        load(holder.getView(R.id.iv_avatar), item)
    }

    protected abstract fun load(imageView: ImageView, item: T)
}
