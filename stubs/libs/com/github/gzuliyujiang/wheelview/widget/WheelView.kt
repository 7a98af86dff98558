// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.Scroller
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: the current item sits in the middle between two lines, the others
 * above and below in grey. Dragging or flinging moves it; it always settles on an item and then
 * reports it through OnWheelChangedListener.onWheelSelected.
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelViewCompat(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = Scroller(context)
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val itemHeight: Int

    private var formatter: WheelFormatter? = null
    private var listener: OnWheelChangedListener? = null
    private var currentPosition = 0

    /** Scroll distance from item 0, in pixels. */
    private var scrollOffsetY = 0
    private var scrollState = SCROLL_STATE_IDLE
    private var velocityTracker: VelocityTracker? = null
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        val metrics = resources.displayMetrics
        // Item height, text sizes and colours are fixed in this stub, while the library lets them
        // be set through XML attributes and setters.
        itemHeight = (40 * metrics.density).roundToInt()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 15 * metrics.scaledDensity
        textPaint.color = Color.parseColor("#FF999999")
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.textSize = 16 * metrics.scaledDensity
        selectedTextPaint.color = Color.parseColor("#FF333333")
        linePaint.color = Color.parseColor("#FFE5E5E5")
        linePaint.strokeWidth = max(1f, metrics.density)
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }

    private var items: List<*> = emptyList<Any?>()

    /** The items; setting them makes the first one current. */
    var data: List<*>
        get() = items
        set(value) {
            applyData(value, 0)
        }

    /** The current item, or null when the wheel is empty (getCurrentItem<T>() gives it as T). */
    @get:JvmName("currentItemValue")
    val currentItem: Any?
        get() = items.getOrNull(currentPosition)

    override fun currentItemOrNull(): Any? = currentItem

    fun getCurrentPosition(): Int = currentPosition

    /** Shows the items with the one at defaultPosition current. */
    fun <T> setData(data: List<T>?, defaultPosition: Int = 0) {
        applyData(data ?: emptyList<Any?>(), defaultPosition)
    }

    private fun applyData(list: List<*>, defaultPosition: Int) {
        items = list
        scroller.forceFinished(true)
        currentPosition = clampPosition(defaultPosition)
        scrollOffsetY = currentPosition * itemHeight
        setScrollState(SCROLL_STATE_IDLE)
        requestLayout()
        invalidate()
    }

    /** Makes the item at position current at once (and reports it when it changed). */
    fun scrollTo(position: Int) {
        scroller.forceFinished(true)
        val target = clampPosition(position)
        scrollOffsetY = target * itemHeight
        setScrollState(SCROLL_STATE_IDLE)
        settle(target)
        invalidate()
    }

    fun setFormatter(formatter: WheelFormatter?) {
        this.formatter = formatter
        requestLayout()
        invalidate()
    }

    fun setOnWheelChangedListener(listener: OnWheelChangedListener?) {
        this.listener = listener
    }

    private fun formatItem(position: Int): String {
        val item = items[position] ?: return ""
        return formatter?.formatItem(item) ?: item.toString()
    }

    private fun clampPosition(position: Int): Int =
        if (items.isEmpty()) 0 else position.coerceIn(0, items.size - 1)

    private fun maxScrollY(): Int = max(0, items.size - 1) * itemHeight

    private fun settle(position: Int) {
        val changed = position != currentPosition
        currentPosition = position
        if (changed && items.isNotEmpty()) {
            listener?.onWheelSelected(this, position)
        }
    }

    private fun setScrollState(state: Int) {
        if (scrollState != state) {
            scrollState = state
            listener?.onWheelScrollStateChanged(this, state)
        }
    }

    private fun onOffsetChanged() {
        listener?.onWheelScrolled(this, scrollOffsetY - currentPosition * itemHeight)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        for (i in items.indices) {
            width = max(width, ceil(selectedTextPaint.measureText(formatItem(i))).toInt())
        }
        width += paddingLeft + paddingRight
        val height = itemHeight * VISIBLE_ITEM_COUNT + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(max(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = itemHeight / 2f
        canvas.drawLine(paddingLeft.toFloat(), centerY - half, (width - paddingRight).toFloat(), centerY - half, linePaint)
        canvas.drawLine(paddingLeft.toFloat(), centerY + half, (width - paddingRight).toFloat(), centerY + half, linePaint)
        if (items.isEmpty()) {
            return
        }
        val middle = (scrollOffsetY / itemHeight.toFloat()).roundToInt()
        val reach = height / itemHeight / 2 + 2
        for (i in max(0, middle - reach)..min(items.size - 1, middle + reach)) {
            val itemCenter = centerY + i * itemHeight - scrollOffsetY
            val paint = if (i == middle) selectedTextPaint else textPaint
            val fm = paint.fontMetrics
            val baseline = itemCenter - (fm.ascent + fm.descent) / 2f
            // items fade towards the edges
            val distance = abs(itemCenter - centerY) / (height / 2f)
            paint.alpha = (255 * max(0.2f, 1f - distance * 0.8f)).toInt()
            canvas.drawText(formatItem(i), centerX, baseline, paint)
            paint.alpha = 255
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || items.isEmpty()) {
            return super.onTouchEvent(event)
        }
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                downY = event.y
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                if (!dragging && abs(y - downY) > touchSlop) {
                    dragging = true
                    setScrollState(SCROLL_STATE_DRAGGING)
                }
                if (dragging) {
                    scrollOffsetY = (scrollOffsetY - (y - lastY).roundToInt()).coerceIn(0, maxScrollY())
                    lastY = y
                    onOffsetChanged()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val velocity = tracker.yVelocity.toInt()
                    if (abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, -velocity, 0, 0, 0, maxScrollY())
                        // the fling ends on an item
                        scroller.finalY = (scroller.finalY / itemHeight.toFloat()).roundToInt() * itemHeight
                    } else {
                        snapTo((scrollOffsetY / itemHeight.toFloat()).roundToInt())
                    }
                } else {
                    // a tap on an item above or below the middle brings it to the middle
                    val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
                    snapTo(currentPosition + ((event.y - centerY) / itemHeight).roundToInt())
                    performClick()
                }
                startSettling()
            }
            MotionEvent.ACTION_CANCEL -> {
                snapTo((scrollOffsetY / itemHeight.toFloat()).roundToInt())
                startSettling()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun startSettling() {
        setScrollState(SCROLL_STATE_SCROLLING)
        velocityTracker?.recycle()
        velocityTracker = null
        postInvalidateOnAnimation()
    }

    private fun snapTo(position: Int) {
        val target = clampPosition(position) * itemHeight
        scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 200)
    }

    override fun computeScroll() {
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return
        }
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = scroller.currY.coerceIn(0, maxScrollY())
            onOffsetChanged()
            postInvalidateOnAnimation()
        } else {
            val position = clampPosition((scrollOffsetY / itemHeight.toFloat()).roundToInt())
            scrollOffsetY = position * itemHeight
            setScrollState(SCROLL_STATE_IDLE)
            settle(position)
            invalidate()
        }
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SCROLLING = 2
        /**
         * The stub always shows five rows, while the library lets the visible item count be set.
         */
        private const val VISIBLE_ITEM_COUNT = 5
    }
}
