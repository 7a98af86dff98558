/*
 * Draws a numeric title centred at the top and an optional hint centred at the bottom, with the
 * title's text after its last dot drawn at 0.6 of the title size. Setting the title strips
 * trailing fractional zeros. Setting the title or the hint schedules one debounced relayout and
 * redraw 300 ms later. One shared Paint is reconfigured by each paint getter, so a paint must be
 * used before another getter is read. onMeasure sizes the view from unscaled text, onLayout then
 * computes shrink rates that fit each text to the inner width, and onDraw reads those rates
 * through the paint getters.
 */
package com.seldevex.app.other.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.seldevex.app.R
import com.seldevex.app.other.util.resDimenF
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Open for subclasses, which get the title paint, the text-height helper and postRequestLayout as
 * protected members.
 */
@SuppressLint("CustomViewStyleable", "ResourceType")
open class StatisticSummaryTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : View(context, attr) {

    companion object {
        private const val DECIMAL_TEXT_SPLIT = "."
        /**
         * Debounce delay in milliseconds used by postRequestLayout.
         */
        private const val TIME_DELAY_REQUEST_LAYOUT = 300L
        private var numberTypeface: Typeface? = null
    }

    /**
     * mSourceTitle keeps the value as set and is what title returns; mTitle is its zero-stripped
     * form, which is measured and drawn.
     */
    private var mSourceTitle: String = ""
    private var mTitle: String = ""

    private var mHintText: String = ""

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val hintTextColor: Int

    private val hintTextSize: Float

    private val hintTopSpace: Float

    private val hintTextTypeface: Typeface

    private val titleTextColor: ColorStateList

    private val titleTextSize: Float

    private val titleTextTypeface: Typeface

    /**
     * Scale applied to the text after the last dot, relative to the title size.
     */
    private val titleDecimalRate = 0.6f

    /**
     * Shrink factors set in onLayout and reset to 1 before each measure and layout; the paint
     * getters multiply the text sizes by them.
     */
    private var mTextSizeRate: Float = 1f
    private var mHintTextSizeRate: Float = 1f

    /**
     * Created once and reused, so a pending post can be cancelled by identity.
     */
    private var mDelayLayoutRunnable: Runnable? = null

    init {
        val ta = context.obtainStyledAttributes(
            attr,
            R.styleable.StatisticSummaryTextView
        )
        mHintText = ta.getString(R.styleable.StatisticSummaryTextView_android_hint) ?: ""
        hintTextColor = ta.getColor(R.styleable.StatisticSummaryTextView_android_textColorHint, Color.BLACK)
        // The same default serves the hint size, the hint top space and the title size.
        val defHintTextSize = R.dimen.dp_10.resDimenF(resources)
        hintTextSize = ta.getDimension(R.styleable.StatisticSummaryTextView_sstHintTextSize, defHintTextSize)
        hintTopSpace = ta.getDimension(R.styleable.StatisticSummaryTextView_sstHintTopSpace, defHintTextSize)
        hintTextTypeface = Typeface.DEFAULT
        titleTextColor = ta.getColorStateList(R.styleable.StatisticSummaryTextView_android_textColor)
            ?: ColorStateList.valueOf(Color.BLACK)
        titleTextSize = ta.getDimension(R.styleable.StatisticSummaryTextView_android_textSize, defHintTextSize)
        // The loaded font is cached for all instances; the bold fallback is not cached
        titleTextTypeface = numberTypeface ?: ResourcesCompat.getFont(
            context,
            R.font.barlow_condensed_medium
        ).also {
            numberTypeface = it
        } ?: Typeface.DEFAULT_BOLD
        ta.recycle()
    }

    /**
     * Scans the digit run after the last dot backwards: each zero moves the cut start in mIndex, a
     * non-zero digit stops the scan, and reaching the dot also cuts the dot when every digit was
     * zero. Any text after the digit run is kept through mEndIndex. For example, "12.500" becomes
     * "12.5", "3.00%" becomes "3%", and "5." or "7" come back unchanged.
     */
    private fun getRemoveFractionalZero(text: String): String {
        var mIndex = -1
        var mEndIndex = -1
        val indexOfLast = text.lastIndexOf(
            DECIMAL_TEXT_SPLIT,
            ignoreCase = false
        )
        if (indexOfLast < 0) return text
        var fractionEnd = indexOfLast + 1
        // fractionEnd ends up one past the last digit that follows the dot.
        while (fractionEnd < text.length && text[fractionEnd] in '0'..'9') fractionEnd++
        if (fractionEnd < text.length) mEndIndex = fractionEnd
        for (i in fractionEnd - 1 downTo indexOfLast) {
            when (text[i]) {
                '0' -> {
                    mIndex = i
                }
                in '1'..'9' -> {
                    break
                }
                DECIMAL_TEXT_SPLIT[0] -> {
                    // Cutting at the dot only when zeros were found leaves a bare trailing dot in
                    // place.
                    mIndex = if (mIndex == -1) -1 else i
                    break
                }
                else -> {
                    mEndIndex = i
                }
            }
        }
        return if (mIndex != -1) {
            if (mEndIndex == -1)
                text.substring(startIndex = 0, endIndex = mIndex)
            else {
                val startS = text.substring(startIndex = 0, endIndex = mIndex)
                val endS = text.substring(startIndex = mEndIndex, endIndex = text.length)
                "$startS$endS"
            }
        } else text
    }

    var title: String
        get() = mSourceTitle
        set(value) {
            // Equal values are ignored, so repeated sets do not post another layout.
            if (value != mSourceTitle) {
                mSourceTitle = value
                mTitle = getRemoveFractionalZero(value)
                postRequestLayout()
            }
        }

    var hint: String
        get() = mHintText
        set(value) {
            if (value != mHintText) {
                mHintText = value
                postRequestLayout()
            }
        }

    /**
     * Each paint getter rewrites the one shared paint and returns it, so a reference taken from
     * one getter changes when another getter is read.
     */
    private val hintTextPaint: Paint
        get() {
            with(paint) {
                typeface = hintTextTypeface
                textSize = hintTextSize * mHintTextSizeRate
                color = hintTextColor
                return this
            }
        }

    protected val titleTextPaint: Paint
        get() {
            with(paint) {
                typeface = titleTextTypeface
                textSize = titleTextSize * mTextSizeRate
                color = titleTextColor.getColorForState(
                    drawableState,
                    titleTextColor.defaultColor
                )
                return this
            }
        }

    /**
     * Starts from the title size on each read, so repeated reads do not compound the 0.6 factor.
     */
    private val decimalTextPaint: Paint
        get() {
            val paint = titleTextPaint
            with(paint) {
                textSize *= titleDecimalRate
                return this
            }
        }

    /**
     * Width as drawn: text up to and including the last dot at title size, the rest at decimal
     * size. The left measurement is evaluated before decimalTextPaint resizes the shared paint.
     */
    private val titleTextWidth: Float
        get() {
            if (mTitle.isEmpty()) return 0f
            val endIndex = mTitle.lastIndexOf(
                DECIMAL_TEXT_SPLIT,
                ignoreCase = false
            ) + 1
            return if (endIndex < 1) {
                titleTextPaint.measureText(mTitle)
            } else {
                titleTextPaint.measureText(mTitle, 0, endIndex) +
                    decimalTextPaint.measureText(mTitle, endIndex, mTitle.length)
            }
        }

    /**
     * One FontMetrics object is allocated lazily and refilled on each use.
     */
    private val textFontMetrics: Paint.FontMetrics
        get() = mFontMetrics ?: Paint.FontMetrics().also {
            mFontMetrics = it
        }

    private var mFontMetrics: Paint.FontMetrics? = null

    protected fun getTextHeight(paint: Paint): Float {
        val fontMetrics = textFontMetrics
        paint.getFontMetrics(fontMetrics)
        // top is negative above the baseline, so this gives the full line height from top to
        // bottom.
        return fontMetrics.bottom - fontMetrics.top
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending relayout so it does not run after the view leaves the window.
        mDelayLayoutRunnable?.let(::removeCallbacks)
        mDelayLayoutRunnable = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with rates at 1 sizes the view to the unshrunk text.
        resetTextSize()
        var measuredHeight = 0
        val measuredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> {
                val measureWidth = max(hintTextPaint.measureText(mHintText), titleTextWidth)
                View.resolveSize(
                    max(paddingLeft + paddingRight + measureWidth.roundToInt(), suggestedMinimumWidth),
                    widthMeasureSpec
                )
            }
        }
        measuredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> {
                // Height stacks the title line, the hint line and hintTopSpace, plus vertical
                // padding.
                var measureHeight = getTextHeight(hintTextPaint) + getTextHeight(titleTextPaint)
                measureHeight += hintTopSpace
                max(paddingTop + paddingBottom + measureHeight.roundToInt(), suggestedMinimumHeight)
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Rates are reset first, so a wider layout lets the text grow back to full size.
        resetTextSize()
        val remainWidth = right - left - paddingLeft - paddingRight
        if (mTitle.isNotEmpty()) {
            val textWidth = titleTextWidth
            if (textWidth > remainWidth) {
                // Shrinks to the fitting fraction. For example, with a width of 120 in 100 the
                // rate is about 0.83, giving 100.
                mTextSizeRate = max(remainWidth, 0) / textWidth
            }
        }
        if (mHintText.isNotEmpty()) {
            val textWidth = hintTextPaint.measureText(mHintText)
            if (textWidth > remainWidth) {
                // Same fit as for the title; a negative inner width clamps to 0, which gives a
                // rate of 0.
                mHintTextSizeRate = max(remainWidth, 0) / textWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawText(canvas)
        drawHintText(canvas)
    }

    protected fun postRequestLayout() {
        // Removing before posting debounces the calls: several sets within 300 ms lead to one
        // requestLayout and invalidate, 300 ms after the last set.
        val r = mDelayLayoutRunnable ?: Runnable {
            requestLayout()
            invalidate()
        }.also {
            mDelayLayoutRunnable = it
        }
        removeCallbacks(r)
        postDelayed(r, TIME_DELAY_REQUEST_LAYOUT)
    }

    private fun drawText(canvas: Canvas) {
        if (mTitle.isEmpty()) return
        val paint = titleTextPaint
        val l = paddingLeft
        val t = paddingTop
        val fontMetrics = textFontMetrics
        paint.getFontMetrics(fontMetrics)
        // fontMetrics.top is negative, so this puts the top of the glyphs at paddingTop.
        val baseline = t - fontMetrics.top
        var endIndex = (mTitle.lastIndexOf(DECIMAL_TEXT_SPLIT) + 1)
        // Without a dot, a title that starts with a digit and ends with another character has its
        // last character drawn small; for "3%" endIndex becomes 1, so "%" is drawn at 0.6 size.
        if (endIndex < 1 && mTitle.length > 1) {
            if (mTitle.first() in ('0'..'9') && !(mTitle.last() in ('0'..'9'))) {
                endIndex = mTitle.lastIndex
            }
        }

        if (endIndex < 1) { // 不需要对小数点设置缩小比例
            paint.textAlign = Paint.Align.CENTER
            val x = (width - paddingLeft - paddingRight) / 2f + l
            canvas.drawText(mTitle, x, baseline, paint)
        } else {
            paint.textAlign = Paint.Align.LEFT
            val textSizeSrc = paint.textSize
            val textSizeForDecimal = textSizeSrc * titleDecimalRate
            val textWidthStart = paint.measureText(mTitle, 0, endIndex)
            paint.textSize = textSizeForDecimal
            val textWidthEnd = paint.measureText(mTitle, endIndex, mTitle.length)
            val labelTextWidth = textWidthStart + textWidthEnd
            val offsetWidth = width - paddingLeft - paddingRight
            // Both parts are centred as one run; when they are wider than the inner width, x
            // clamps to the left padding.
            val x = max((offsetWidth - labelTextWidth), 0f) / 2f + l

            // The size is restored for the leading part, then set again for the trailing part,
            // which is drawn right after it.
            paint.textSize = textSizeSrc
            canvas.drawText(mTitle, 0, endIndex, x, baseline, paint)
            paint.textSize = textSizeForDecimal
            canvas.drawText(mTitle, endIndex, mTitle.length, (x + textWidthStart), baseline, paint)
        }
    }

    private fun drawHintText(canvas: Canvas) {
        if (mHintText.isEmpty()) return
        val b = height - paddingBottom.toFloat()
        val paint = hintTextPaint
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = textFontMetrics
        paint.getFontMetrics(fontMetrics)
        // Raises the baseline by the descent so the hint's lowest glyph extent sits on the bottom
        // padding.
        val baseline = b - fontMetrics.bottom
        canvas.drawText(
            mHintText,
            (width - paddingLeft - paddingRight) / 2f + paddingLeft,
            baseline,
            paint
        )
    }

    private fun resetTextSize() {
        mTextSizeRate = 1f
        mHintTextSizeRate = 1f
    }

    override fun toString(): String {
        // Shows the stripped display title, not the value returned by title.
        return "title='$mTitle', hint='$mHintText'"
    }
}
