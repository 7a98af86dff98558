/*
 * Draws a rounded progress bar at the top of the view, under whatever super.onDraw paints. Colours
 * and border width are read once from styled attributes; value and total store the ratio and call
 * postRequestLayout only when they change. Each draw rebuilds the bar rectangle, paints the track
 * and optional border, then a fill whose width is scaled by value/total capped at 1.
 */
package com.seldevex.app.other.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.seldevex.app.R

@Suppress("unused")
class StatisticSummaryProgressTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : StatisticSummaryTextView(context, attr) {

    // 当前值
    private var mCurrentValue: Double = 0.0
    // 总值
    private var mTotalValue: Double = 100.0
    /**
     * Reused across draws: set() resets it each time before the fill shortens its right edge.
     */
    private var mRectF: RectF? = null
    private val paint = Paint()
    private val barColor: Int
    private val borderColor: Int
    private val backgroundColor: Int
    private val borderWidth: Float

    /**
     * The colours default to blue, and a border width of 0 means no border is drawn.
     */
    init {
        val typed = context.obtainStyledAttributes(attr, R.styleable.StatisticSummaryProgressTextView)
        barColor = typed.getColor(R.styleable.StatisticSummaryProgressTextView_sspBarColor, Color.BLUE)
        borderColor = typed.getColor(R.styleable.StatisticSummaryProgressTextView_sspBorderColor, Color.BLUE)
        backgroundColor = typed.getColor(R.styleable.StatisticSummaryProgressTextView_sspBackgroundColor, Color.BLUE)
        borderWidth = typed.getDimension(R.styleable.StatisticSummaryProgressTextView_sspBorderWidth, 0f)
        typed.recycle()
    }

    /**
     * 当前值
     */
    var value: Double
        set(value) {
            // A value of zero or below draws no fill; values above total draw a full bar.
            if (value != mCurrentValue) {
                mCurrentValue = value
                postRequestLayout()
            }
        }
        get() {
            return mCurrentValue
        }

    /**
     * 总值
     */
    var total: Double
        set(value) {
            // A zero or negative total throws IllegalArgumentException, which keeps the division
            // in drawProgress from using zero.
            require(value > 0)
            if (value != mTotalValue) {
                mTotalValue = value
                postRequestLayout()
            }
        }
        get() {
            return mTotalValue
        }

    override fun onDraw(canvas: Canvas) {
        drawProgress(canvas)
        super.onDraw(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        val paint = paint
        val mRectF = mRectF ?: run {
            RectF().also {
                mRectF = it
            }
        }
        val titleTextHeight = getTextHeight(titleTextPaint)
        val radius = titleTextHeight / 2f
        // 背景
        mRectF.set(borderWidth, paddingTop.toFloat() + borderWidth,  width.toFloat() - borderWidth, titleTextHeight + paddingTop.toFloat() - borderWidth)
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(mRectF, radius, radius, paint)
        // The stroke style set here stays on the shared paint, so the fill below sets FILL again.
        if (borderWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            canvas.drawRoundRect(mRectF, radius, radius, paint)
        }
        if (mCurrentValue > 0.0) {
            // 画进度条
            paint.color = barColor
            paint.style = Paint.Style.FILL
            // A band 200 wide with value 30 and total 120 gives a ratio of 0.25, so the fill ends
            // 50 past the left edge.
            mRectF.right = mRectF.left + mRectF.width() * (mCurrentValue / mTotalValue).coerceAtMost(1.0).toFloat()
            // 左半弧
            canvas.drawArc(mRectF.left, mRectF.top, mRectF.left + radius, mRectF.bottom, -90f, -180f, false, paint)
            val rectRight = mRectF.right - radius
            // A fill narrower than radius draws its right half on the left oval, so even a tiny
            // value shows a small whole oval.
            if (rectRight > mRectF.left) {
                // 右半弧
                canvas.drawArc(rectRight, mRectF.top, mRectF.right, mRectF.bottom, -90f, 180f, false, paint)
            } else {
                canvas.drawArc(mRectF.left, mRectF.top, mRectF.left + radius, mRectF.bottom, -90f, 180f, false, paint)
            }
            // 补充中间矩形部分
            val rectCenterLeft = mRectF.left + radius / 2f
            val rectCenterRight = mRectF.right - radius / 2f
            if (rectCenterLeft < rectCenterRight) {
                canvas.drawRect(rectCenterLeft, mRectF.top, rectCenterRight, mRectF.bottom, paint)
            }
        }
    }
}
