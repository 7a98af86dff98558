/*
 * Adds spacing around the items of a list that uses a LinearLayoutManager. Each middle item gets
 * mWidth on its left and right and half of mHeight above and below, so two neighbouring items
 * together leave one full mHeight gap. The first item's top edge and the last item's bottom edge
 * get either the full mHeight or zero, as fullFirstTop and fullLastBottom choose. No offsets are
 * added when the adapter is missing, when another layout manager is used, for views with no
 * adapter position, or for BaseQuickAdapter header, footer, load-more and empty views.
 */
package com.seldevex.app.other.widget.divider

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.other.util.getResDimen

class DividerSpaceDecoration(
    width: Int,
    height: Int = 0,
    private val fullFirstTop: Boolean = true,
    private val fullLastBottom: Boolean = true
) : RecyclerView.ItemDecoration() {
    @Px
    private val mWidth = if (width == 0) 0 else getResDimen(width)

    @Px
    private val mHeight = if (height == 0) 0 else getResDimen(height)

    @Px
    private val mHalfHeight = mHeight shr 1

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        if (adapter == null || parent.layoutManager !is LinearLayoutManager) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        when {
            (position == RecyclerView.NO_POSITION) -> {
                outRect.set(0, 0, 0, 0)
            }

            // Special view types of BaseQuickAdapter get no spacing
            (adapter is BaseQuickAdapter<*, *> && when (adapter.getItemViewType(position)) {
                BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.LOAD_MORE_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW -> true
                else -> false
            }) -> {
                outRect.set(0, 0, 0, 0)
            }

            (position == 0) -> {
                // In a one-item list, position 0 is also the last item, so its bottom follows
                // fullLastBottom instead of taking the half gap.
                outRect.set(
                    mWidth, if (fullFirstTop) mHeight else 0, mWidth,
                    if (position != adapter.itemCount - 1) mHalfHeight else if (fullLastBottom) mHeight else 0
                )
            }

            (position == (adapter.itemCount - 1)) -> {
                outRect.set(
                    mWidth, mHalfHeight, mWidth, if (fullLastBottom) mHeight else 0
                )
            }

            else -> {
                outRect.set(
                    mWidth, mHalfHeight, mWidth, mHalfHeight
                )
            }
        }
    }
}
