/*
 * Paints per-row backgrounds and dividers behind a RecyclerView whose adapter items are
 * StudentRecordDetailItem, and reserves room for them. getItemOffsets sets the gap from the item's
 * bound, adds the divider's margins and height to the top, and adds the background's bound to
 * every side. onDraw then walks the attached children and takes each one's decorated bounds, which
 * already include those offsets. It paints the background first and the divider over it. Both
 * passes use the same divider height rule: a positive explicit height wins, otherwise the
 * drawable's intrinsic height.
 */
package com.seldevex.app.ui.record.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.getResDimen
import kotlin.math.roundToInt

class StudentRecordDetailItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Extra height added below every background rect.
     */
    private val bgBottomFix = getResDimen(R.dimen.dp_1)
    /**
     * Created on the first onDraw that reaches the child loop and reused on every later frame.
     */
    private var mOutBounds: Rect? = null
    /**
     * Created lazily on the first divider drawn without a drawable, then reused.
     */
    private var mPaint: Paint? = null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? BaseQuickAdapter<*, *>
            ?: return

        if (adapter.data.isEmpty()) {
            return
        }

        var outBounds = mOutBounds
        if (outBounds == null) {
            outBounds = Rect()
            mOutBounds = outBounds
        }

        parent.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position (negative) have no item to look up, so they are
            // skipped.
            if (position < 0) {
                return@forEach
            }

            val item = adapter.getItem(position)
            (item as? StudentRecordDetailItem<*>)?.run {
                val drawDivider = divider
                val drawBG = background
                if (drawDivider == null && drawBG == null) {
                    return@run
                }

                parent.getDecoratedBoundsWithMargins(child, outBounds)
                // Shifts the rect by the child's translation so the decoration follows rows that
                // are moved by translation.
                outBounds.offset(child.translationX.roundToInt(), child.translationY.roundToInt())

                // The background is painted before the divider, so the divider always ends up on
                // top.
                if (drawBG != null) {
                    drawBackground(
                        bound,
                        drawBG,
                        outBounds,
                        c
                    )
                }

                if (drawDivider != null) {
                    drawDivider(
                        drawDivider,
                        outBounds,
                        c
                    )
                }
            }
        }
    }

    private fun drawBackground(
        itemBound: Rect?,
        bg: StudentRecordDetailItem.Background,
        outBounds: Rect,
        canvas: Canvas,
    ) {
        val drawable = bg.drawable

        // fitBound
        var fixLeftBound = outBounds.left
        var fixRightBound = outBounds.right
        var fixTopBound = outBounds.top
        var fixBottomBound = outBounds.bottom
        // The item's bound insets the background on each side; e.g. outBounds 0..100 wide with
        // bound left 8 and right 8 gives 8..92.
        if (itemBound != null) {
            fixLeftBound += itemBound.left
            fixTopBound += itemBound.top
            fixRightBound -= itemBound.right
            fixBottomBound -= itemBound.bottom
        }

        // The bottom is pushed down by bgBottomFix beyond the inset edge.
        drawable.setBounds(fixLeftBound, fixTopBound, fixRightBound, fixBottomBound + bgBottomFix)
        drawable.draw(canvas)
    }

    private fun drawDivider(
        divider: StudentRecordDetailItem.Divider,
        outBounds: Rect,
        c: Canvas
    ) {
        val drawable = divider.drawable
        val dividerBound = divider.bound

        // The divider sits at the top of the decorated rect, inset by its own bound on the left,
        // right and top.
        val left = outBounds.left + dividerBound.left
        val right = outBounds.right - dividerBound.right
        val top = outBounds.top + dividerBound.top

        if (drawable != null) {
            // An explicit positive height overrides the drawable's intrinsic height, matching the
            // rule used in getItemOffsets.
            fun getDrawableHeight(): Int {
                if (divider.height > 0) {
                    return divider.height
                }
                return drawable.intrinsicHeight
            }
            drawable.setBounds(left, top, right, top + getDrawableHeight())
            drawable.draw(c)
        } else {
            // With no drawable, a filled rect in divider.color is drawn, with rounded corners only
            // when round is positive.
            val paint = mPaint ?: Paint(Paint.ANTI_ALIAS_FLAG).also {
                mPaint = it
            }
            val bottom = top + divider.height.toFloat()
            paint.color = divider.color
            val round = divider.round
            if (round > 0f) {
                c.drawRoundRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom,
                    round,
                    round,
                    paint
                )
            } else {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom, paint)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows without a quick adapter, with no adapter position, or whose item isn't a
        // StudentRecordDetailItem get no offsets.
        val adapter = (parent.adapter as? BaseQuickAdapter<*, *>)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (adapter == null || childAdapterPosition < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val item = adapter.getItemOrNull(childAdapterPosition) as? StudentRecordDetailItem<*>
        if (item == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // The item's bound is the base gap on all four sides.
        val bound = item.bound
        if (bound == null) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(bound)
        }

        val divider = item.divider
        if (divider != null) {
            val dividerBound = divider.bound
            // The top offset grows by the divider margins plus its height; e.g. bound top 4,
            // divider bound top 2 and bottom 3, no drawable and height 1 gives 4 + 5 + 1 = 10.
            outRect.top += dividerBound.top + dividerBound.bottom
            outRect.top += divider.drawable?.run {
                if (divider.height > 0) {
                    return@run divider.height
                }
                return@run intrinsicHeight
            } ?: divider.height
        }

        // The background's bound widens the gap on every side on top of what was set so far.
        val bg = item.background
        if (bg != null) {
            val bgBound = bg.bound
            outRect.left += bgBound.left
            outRect.top += bgBound.top
            outRect.right += bgBound.right
            outRect.bottom += bgBound.bottom
        }
    }

}
