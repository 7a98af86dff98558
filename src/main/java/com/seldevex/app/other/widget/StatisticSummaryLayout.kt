/*
 * Lays out its visible children in one horizontal row, each vertically centred, and stretches or
 * shrinks the children marked autoFitWidth so the row fills its measured width. onMeasure measures
 * each child once and records the fitting ones in mNeedFitChildren as FitChildData entries. It
 * then sets its own size, asks computeAdjustWidth for a per-child adjustWidth, and measures those
 * children again at the adjusted width. onLayout places children from the final measured sizes, so
 * it relies on a measure pass having run first.
 */
package com.seldevex.app.other.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools
import com.seldevex.app.R
import kotlin.math.absoluteValue
import kotlin.math.max

class StatisticSummaryLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ViewGroup(context, attr) {


    /**
     * One record per fitting child, where width is its measured width plus horizontal margins;
     * compareTo orders records by that width, so 50 against 70 gives -20.
     */
    data class FitChildData(var child: View, var width: Int) : Comparable<FitChildData>{
        var adjustWidth = 0 // 调整宽度（宽度总计与测量宽度之间的差值）


        override fun compareTo(other: FitChildData): Int {
            return width - other.width
        }

    }

    /**
     * checkLayoutParams accepts only this type, which is what lets onMeasure and onLayout cast
     * each child's params directly.
     */
    class LayoutParams : MarginLayoutParams {

        /**
         * True makes the child join width fitting in onMeasure; params built in code rather than
         * inflated also start true.
         */
        var autoFitWidth: Boolean = true

        constructor(width: Int, height: Int) : super(width, height)
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            // 将自己独有的属性取出赋值到变量中
            val a = c.obtainStyledAttributes(attrs, R.styleable.StatisticSummaryLayout_Layout)
            // When it is unset, the child takes part in fitting.
            autoFitWidth = a.getBoolean(R.styleable.StatisticSummaryLayout_Layout_layout_autoFitWidth, true)
            a.recycle()
        }
        constructor(source: ViewGroup.LayoutParams?) : super(source)
        constructor(source: MarginLayoutParams?) : super(source)
        constructor(source: LayoutParams) : super(source) {
            autoFitWidth = source.autoFitWidth
        }
    }

    // Values for layout caching
    private var mChildDataPool: Pools.Pool<FitChildData>? = null
    /**
     * Built on first use; SimplePool keeps at most 8 released records, and release returns false
     * for the rest.
     */
    private val childDataPool: Pools.Pool<FitChildData>
        get() {
            return mChildDataPool ?: Pools.SimplePool<FitChildData>(8).also {
                mChildDataPool = it
            }
        }
    /**
     * Fitting children of the current measure pass in child order, emptied at the start of each
     * pass.
     */
    private val mNeedFitChildren = ArrayList<FitChildData>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom

        val mNeedFitChildren = mNeedFitChildren

        // 子布局
        recycleChildData()
        val count = childCount
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0
        var totalWidth = 0     // 子布局宽度总和
        var widthCount = 0     // 默认宽度为0的子布局数量
        var needAdjustWidth = 0    // 需要调整宽度的子布局宽度总和
        var needAdjustMaxWidth = 0 // 需要调整宽度的子布局宽度最大值
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val childLayoutParams = child.layoutParams as LayoutParams
            val usedWidth = horizontalPadding + childLayoutParams.leftMargin + childLayoutParams.rightMargin
            // A fitting MATCH_PARENT child is first measured as WRAP_CONTENT, so its natural width
            // is known before the leftover space is shared out.
            val childWidthSpec = if (childLayoutParams.autoFitWidth && childLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) ViewGroup.LayoutParams.WRAP_CONTENT else childLayoutParams.width
            child.measure(getChildMeasureSpec(widthMeasureSpec, usedWidth, childWidthSpec), getChildMeasureSpec(heightMeasureSpec, verticalPadding + childLayoutParams.topMargin + childLayoutParams.bottomMargin, childLayoutParams.height))

            val childMeasuredWidth = childLayoutParams.leftMargin + childLayoutParams.rightMargin + child.measuredWidth
            if (childLayoutParams.autoFitWidth) {
                mNeedFitChildren.add(createChildData(child, childMeasuredWidth))
                // Counted so computeAdjustWidth can give these children a share directly, since a
                // share weighted by their width would always be zero.
                if (childMeasuredWidth <= 0) {
                    // 宽度为0
                    widthCount++
                }
                needAdjustWidth += childMeasuredWidth
                needAdjustMaxWidth = max(needAdjustMaxWidth, childMeasuredWidth)
            }
            // The children sit side by side, so the row's desired width is the sum of all of them
            // plus padding.
            maxWidth += childMeasuredWidth
            maxHeight = max(maxHeight, (child.measuredHeight + childLayoutParams.topMargin + childLayoutParams.bottomMargin))
            childState = combineMeasuredStates(childState, child.measuredState)
            // totalWidth excludes padding but is compared with measuredWidth, which includes it,
            // so a padded row can reach the fit block even when children already fill the inner
            // width; computeAdjustWidth then yields zero for each child.
            totalWidth += childMeasuredWidth
        }

        // Account for padding too
        maxWidth = max(maxWidth + horizontalPadding, suggestedMinimumWidth)
        maxHeight = max(maxHeight + verticalPadding, suggestedMinimumHeight)

        // Check against our minimum height and width
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState), resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT))

        // 子布局宽度总和与测量宽度不一致时，需要调整子布局宽度
        if (measuredWidth != totalWidth
            && mNeedFitChildren.isNotEmpty()) {
            // Reached when the children do not already sum to the measured width, and at least one
            // child can fit; under AT_MOST too, so children wider than the limit are shrunk to it.
            computeAdjustWidth(widthCount, totalWidth, needAdjustWidth, needAdjustMaxWidth)
            // The first pass could offer a MATCH_PARENT child only the parent's spec; now it gets
            // this height less its vertical margins, so measuredHeight 100, padding 20 and margins
            // 10 give an EXACTLY spec of 70.
            val availableHeight = measuredHeight - verticalPadding

            // 使用调整后的宽度、剩余高度，重新测量子布局
            val size = mNeedFitChildren.size
            for (i in 0 until size) {
                val fitChildData = mNeedFitChildren[i]
                val child = fitChildData.child
                val childLayoutParams = child.layoutParams as LayoutParams
                val usedWidth = horizontalPadding + childLayoutParams.leftMargin + childLayoutParams.rightMargin
                // A non-negative target width becomes an EXACTLY spec of that size, whatever the
                // parent's mode.
                val widthSpec = getChildMeasureSpec(widthMeasureSpec, usedWidth, child.measuredWidth + fitChildData.adjustWidth)
                // 高度为MATCH_PARENT时，使用剩余的高度；否则直接测量
                val heightSpec =
                    if (childLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        val heightSize = availableHeight - childLayoutParams.topMargin - childLayoutParams.bottomMargin
                        MeasureSpec.makeMeasureSpec(0.coerceAtLeast(heightSize), MeasureSpec.EXACTLY)
                    } else {
                        val usedHeight = verticalPadding + childLayoutParams.topMargin + childLayoutParams.bottomMargin
                        getChildMeasureSpec(heightMeasureSpec, usedHeight, childLayoutParams.height)
                    }
                child.measure(widthSpec, heightSpec)
            }
        }

    }

    // 计算需要调整的宽度
    private fun computeAdjustWidth(widthCount: Int, childSumWidth: Int, needAdjustWidth: Int, needAdjustMaxWidth: Int) {
        // Positive when the row must grow, negative when the children overflow. For example,
        // an inner width (measured width less horizontal padding) of 300 with children summing to
        // 240 gives +60.
        var adjustChildWidth = measuredWidth - paddingLeft - paddingRight - childSumWidth
        // Widths are never negative, so a zero sum means every child is empty and the gap is split
        // evenly: an inner width of 300 over 3 fitting children gives 300/3 + 0.5, truncated to
        // 100 each.
        if (childSumWidth <= 0) {
            // 子布局宽度全部为0的情况，那么平均分配调整宽度
            val perDiff = (adjustChildWidth * 1f / mNeedFitChildren.size + 0.5f).toInt()
            mNeedFitChildren.forEach { it.adjustWidth = perDiff }
            return
        }
        // 计算平均宽度
        val averageWidth = (measuredWidth - paddingLeft - paddingRight - (childSumWidth - needAdjustWidth)) / mNeedFitChildren.size
        // When growing, if the inner width left after non-fitting children, shared equally, covers
        // the widest fitting child, each fitting child becomes that share: inner 300, a
        // non-fitting 60 and fitting 50 and 70 give 120, so adjustments of 70 and 50.
        if (adjustChildWidth > 0 && averageWidth >= needAdjustMaxWidth) {
            // 平均宽度比需要调整宽度中最大的一个子布局宽度还要大，那么可以重新分配宽度
            mNeedFitChildren.forEach {
                it.adjustWidth = averageWidth - it.width
            }
            return
        }
        // 0宽度的子布局调整宽度
        var zeroWidthChildAdjustWidth = 0
        if (widthCount > 0) {
             // If the average width is larger than the gap, the zero-width children take the whole
             // gap in equal parts: a gap of 40 over two of them gives 20 each and leaves 0 for the
             // others.
             if (childSumWidth / (mNeedFitChildren.size - 0) > adjustChildWidth.absoluteValue) {
                // 如果平均宽度大于需要调整宽度，那么为0宽度的子布局重新分配宽度（均分）
                zeroWidthChildAdjustWidth = (adjustChildWidth * 1f / widthCount + 0.5f).toInt()
                adjustChildWidth -= zeroWidthChildAdjustWidth * widthCount
            } else {
                // 按照已有子布局宽度分配 需要调整宽度的一部分给0宽度的子布局
                zeroWidthChildAdjustWidth = (adjustChildWidth * 1f / mNeedFitChildren.size * widthCount + 0.5f).toInt()
                // The zero-width share is deducted from what the non-zero children split, as in
                // the other branch.
                adjustChildWidth -= zeroWidthChildAdjustWidth
            }
        }
        // Each non-zero child weighs 1 - width/childSumWidth, so narrower children take more of
        // the gap; this sum normalises those weights.
        var adjustRatioMaxValue = 0f
        mNeedFitChildren.forEach { fitChildData ->
            if (fitChildData.width > 0) {
                adjustRatioMaxValue += 1 - (fitChildData.width) * 1f / childSumWidth
            }
        }
        // 按比例分配需要调整的宽度给子布局
        mNeedFitChildren.forEach {
            if (it.width <= 0) {
                it.adjustWidth = zeroWidthChildAdjustWidth
            } else {
                val adjustRatio = 1 - (it.width) * 1f / childSumWidth
                // Fitting children of 100 and 300 with no others and a gap of -40 weigh 0.75 and
                // 0.25; -30 + 0.5 and -10 + 0.5 truncate toward zero, giving -29 and -9.
                it.adjustWidth = ((adjustRatio / adjustRatioMaxValue * adjustChildWidth) + 0.5f).toInt()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentTop = paddingTop
        val parentBottom = b - t - paddingBottom
        var parentLeft = paddingLeft

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val childLayoutParams = child.layoutParams as LayoutParams

            val left = parentLeft + childLayoutParams.leftMargin

            // The child is centred in the padded height, then moved down by topMargin minus
            // bottomMargin: with bounds 10..110, a height of 40 and margins 6 and 2, top is 10 +
            // 30 + 4 = 44.
            val childMeasuredHeight = child.measuredHeight
            // center
            val top = parentTop + ((parentBottom - parentTop - childMeasuredHeight) / 2) + childLayoutParams.topMargin - childLayoutParams.bottomMargin

            val right = left + child.measuredWidth
            val bottom = top + childMeasuredHeight

            child.layout(left, top, right, bottom)
            // Children follow one another with no gap beyond their own margins.
            parentLeft += childLayoutParams.leftMargin + childLayoutParams.rightMargin + child.measuredWidth
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return StatisticSummaryLayout::class.java.name
    }

    /**
     * Returning false for other param types makes addView convert them through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Smart casts pick the constructor: a LayoutParams copy keeps autoFitWidth, MarginLayoutParams
     * keeps margins, and anything else keeps only width and height, the last two starting with
     * autoFitWidth true.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return when (p) {
            is LayoutParams -> LayoutParams(p)
            is MarginLayoutParams -> LayoutParams(p)
            else -> LayoutParams(p)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Called only from onMeasure, with a width that already includes horizontal margins.
     */
    private fun createChildData(child: View, width: Int): FitChildData {
        var fitChildData: FitChildData? = childDataPool.acquire()
        if (fitChildData != null) {
            fitChildData.child = child
            fitChildData.width = width
            fitChildData.adjustWidth = 0
        }
        return FitChildData(child, width)
    }

    /**
     * Returns the previous pass's records to the pool and empties the list, so each measure pass
     * starts with no fitting children.
     */
    private fun recycleChildData()  {
        if (mNeedFitChildren.isNotEmpty()) {
            val childDataPool = childDataPool
            mNeedFitChildren.forEach { childDataPool.release(it)}
            mNeedFitChildren.clear()
        }
    }

}
