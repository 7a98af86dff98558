/*
 * Paints one drawable as a divider next to visible RecyclerView children and reserves room for it.
 * getItemOffsets gives every item extra space equal to the drawable's intrinsic height (vertical)
 * or width (horizontal), placed below or right normally and above or left when reverse is set.
 * onDraw then paints the drawable into that band, taking each child's decorated bounds plus its
 * translation so the divider moves with animated children. Whether a child is drawn is decided by
 * showSkipDraw, which uses onDrawTopInterceptor when it is set and the default rule otherwise.
 */
package com.seldevex.app.other.widget.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.math.roundToInt

/**
 * 分割线绘制
 */
class LinearLayoutDividerItemDecoration(
    private val drawable: Drawable,
    @RecyclerView.Orientation
    private val mOrientation: Int = RecyclerView.VERTICAL,
    private val reverse: Boolean = false,
    private val skipFirst: Boolean = true,
    @Px
    private val marginHorizontal: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * 默认绘制逻辑：最后一项和header/footer adapter的item不绘制
     * 可通过此函数拦截绘制逻辑，返回 true 表示跳过绘制
     */
    var onDrawTopInterceptor: ((View, RecyclerView) -> Boolean)? = null

    /**
     * A single Rect is refilled by getDecoratedBoundsWithMargins for each child, so drawing does
     * not allocate a new Rect per child on every frame.
     */
    private val mBounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return

        if (mOrientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding on, the divider spans the padded width minus marginHorizontal on each
        // side, and the canvas is clipped to the padded area so partly scrolled children draw
        // nothing into the padding; with it off, the span is the full width minus the margins.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + marginHorizontal
            right = parent.width - parent.paddingRight - marginHorizontal
            canvas.clipRect(
                left, parent.paddingTop, right, parent.height - parent.paddingBottom
            )
        } else {
            left = marginHorizontal
            right = parent.width - marginHorizontal
        }
        // skipFirst skips index 0 of the currently attached children, which is whichever item is
        // first on screen, not only adapter position 0.
        for (i in (if (skipFirst) 1 else 0) until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!showSkipDraw(child, parent)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                val bottom: Int
                val top: Int
                // In reverse the band starts at the child's decorated top, matching the top
                // offset; otherwise it ends at the decorated bottom. For example, a bottom of 300
                // with an intrinsic height of 2 is drawn from 298 to 300.
                if (reverse) {
                    top = mBounds.top + child.translationY.roundToInt()
                    bottom = top + drawable.intrinsicHeight
                } else {
                    bottom = mBounds.bottom + child.translationY.roundToInt()
                    top = bottom - drawable.intrinsicHeight
                }
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top, parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        // This is non-null because onDraw returns early when the layout manager is null.
        val layoutManager = parent.layoutManager!!
        for (i in (if (skipFirst) 1 else 0) until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!showSkipDraw(child, parent)) {
                layoutManager.getDecoratedBoundsWithMargins(child, mBounds)
                val right: Int
                val left: Int
                // For example, without reverse, a decorated right edge of 500, an intrinsic width
                // of 10 and a margin of 2 give left 490 and right 498.
                if (reverse) {
                    left = mBounds.left + child.translationX.roundToInt() + marginHorizontal
                    right = left + drawable.intrinsicWidth - marginHorizontal
                } else {
                    right = mBounds.right + child.translationX.roundToInt() - marginHorizontal
                    left = right - drawable.intrinsicWidth + marginHorizontal
                }
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun showSkipDraw(child: View, parent: RecyclerView): Boolean {
        // A set interceptor replaces the default rule completely, so it must exclude the last item
        // or special views itself if those should stay undrawn.
        return onDrawTopInterceptor?.invoke(child, parent) ?: defaultSkipDraw(child, parent)
    }

    /**
     * Skips children with no adapter position (negative), the adapter's last item, and
     * BaseQuickAdapter header, load-more, footer and empty views.
     */
    private fun defaultSkipDraw(child: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position < 0) return true
        val adapter = parent.adapter
        if (adapter != null && position == adapter.itemCount - 1) return true
        // Special view types of BaseQuickAdapter are not drawn
        return adapter is BaseQuickAdapter<*, *> && when (adapter.getItemViewType(position)) {
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.LOAD_MORE_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW -> true
            else -> false
        }
    }

    /**
     * The side chosen here must match where the draw methods place the band, or the dividers would
     * overlap the items.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (mOrientation == RecyclerView.VERTICAL) {
            if (reverse) {
                outRect.set(0, drawable.intrinsicHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, drawable.intrinsicHeight)
            }
        } else {
            if (reverse) {
                outRect.set(drawable.intrinsicWidth, 0, 0, 0)
            } else {
                outRect.set(0, 0, drawable.intrinsicWidth, 0)
            }
        }
    }
}
