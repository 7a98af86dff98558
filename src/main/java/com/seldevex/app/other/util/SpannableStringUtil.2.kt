package com.seldevex.app.other.util

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.seldevex.app.other.widget.span.LineHeightSpanExtra
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan
import com.seldevex.app.other.widget.span.ReplaceSpaceSpan
import com.seldevex.app.other.widget.span.ViewClickableSpan
import kotlin.ranges.IntRange
import kotlin.text.MatchResult
import kotlin.text.Regex

val String.toSpannable: Spannable
    get() = SpannableString(this)

/**
 * A non-positive leading or spaceExtra skips that span, so the -1f defaults add nothing.
 */
fun Spannable.addLineLeadingAndHeight(
    leading: Float = -1f,
    spaceExtra: Float = -1f,
    startIndex: Int = 0,
    endIndex: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    if (leading > 0) {
        // Only the first line of each paragraph is indented, since the margin for the other lines
        // is 0. The float is truncated, so 12.9f gives 12 px.
        setSpan(LeadingMarginSpan.Standard(leading.toInt(), 0), startIndex, endIndex, flags)
    }
    if (spaceExtra > 0) {
        setSpan(LineHeightSpanExtra(spaceExtra), startIndex, endIndex, flags)
    }
    return this
}

/**
 * [TextView] 必须设置 [textClickable] 为 true.
 */
fun Spannable.addClickSpan(
    drawLink: Boolean = false,
    textColor: Int = 0,
    linkColor: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    listener: View.OnClickListener
): Spannable {
    setSpan(ViewClickableSpan(listener, drawLink, textColor, linkColor), startIndex, endIndex, flags)
    return this
}

fun Spannable.addBulletSpan(
    gapWidth: Int,
    startIndex: Int = 0,
    endIndex: Int = length,
    color: Int = Color.BLACK,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    setSpan(BulletSpan(gapWidth, color), startIndex, endIndex, flags)
    return this
}

fun Spannable.addTextColor(
    color: Int,
    startIndex: Int = 0,
    endIndex: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, flags)
    return this
}

fun Spannable.addTextSize(
    startIndex: Int = 0,
    endIndex: Int = length,
    textSize: Int = -1,
    textSizeRate: Float = 0f,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    // A non-positive textSize or textSizeRate skips that span, so with the defaults nothing is
    // added.
    if (textSize > 0) {
        setSpan(AbsoluteSizeSpan(textSize), startIndex, endIndex, flags)
    }
    if (textSizeRate > 0) {
        setSpan(RelativeSizeSpan(textSizeRate), startIndex, endIndex, flags)
    }
    return this
}

fun Spannable.addTextStyle(
    startIndex: Int = 0,
    endIndex: Int = length,
    style: Int = Typeface.BOLD,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    setSpan(StyleSpan(style), startIndex, endIndex, flags)
    return this
}

/**
 * Each '\n'-separated line gets its own bullet, and the newline itself is left out. For example,
 * "ab\ncd" gives spans 0..2 and 3..5.
 */
fun Spannable.addBulletSpanEachLine(gapWidth: Int, color: Int = Color.BLACK): Spannable {
    val content = toString()
    var target: Int
    var start = 0
    val len = content.length
    do {
        target = content.indexOf('\n', start)
        // With no further newline, the last line runs to the end. A trailing newline adds one
        // empty span at len, and then the loop stops.
        if (target < 0) {
            target = len
        }
        setSpan(
            BulletSpan(gapWidth, color),
            start, target,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        start = target + 1
    } while (target < len)
    return this
}

/**
 * Matches never overlap because the search resumes after each match's end: flag "aa" in "aaa"
 * marks only 0..2. The flag must be non-empty for the search to advance.
 */
fun Spannable.addSpaceSpans(flag: String, space: Int, startIndex: Int) {
    val str = toString()
    var index = str.indexOf(flag, startIndex)
    while (index >= 0) {
        setSpan(
            ReplaceSpaceSpan(space),
            index, index + flag.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 寻找下个标记
        index = str.indexOf(flag, index + flag.length)
    }
}

fun Spannable.addReplaceDrawable(
    target: String,
    drawable: Drawable,
    marginStart: Int = 0,
    marginEnd: Int = 0,
    fromLast: Boolean = false
) {
    // Only one occurrence is replaced, the last when fromLast is true and otherwise the first.
    // With no match the text is left unchanged.
    if (fromLast) {
        val index = toString().lastIndexOf(target)
        if (index >= 0) {
            setSpan(
                ReplaceDrawableSpan(drawable, marginStart, marginEnd),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        val index = toString().indexOf(target)
        if (index >= 0) {
            setSpan(
                ReplaceDrawableSpan(drawable, marginStart, marginEnd),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun Spannable.addReplaceDrawable(
    drawable: Drawable,
    startIndex: Int = 0,
    endIndex: Int = length,
    marginStart: Int = 0,
    marginEnd: Int = 0
) {
    setSpan(
        ReplaceDrawableSpan(drawable, marginStart, marginEnd),
        startIndex, endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * 寻找第一个标记符, 不支持重复查找标记.
 */
fun Spannable.addTextStyleAndColor(target: String, style: Int = Int.MIN_VALUE, color: Int = 0) {
    val index = toString().indexOf(target)
    if (index >= 0) {
        // Int.MIN_VALUE is the sentinel for "no style".
        if (style != Int.MIN_VALUE) {
            setSpan(
                StyleSpan(style),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 0 equals Color.TRANSPARENT and means "no color", so a fully transparent color cannot be
        // applied here.
        if (color != Color.TRANSPARENT) {
            setSpan(
                ForegroundColorSpan(color),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * range.last is inclusive, so a span covering a match needs range.last + 1 as its end.
 */
fun Spannable.findAll(reg: Regex, find: (target: Spannable, range: IntRange) -> Unit) {
    var result: MatchResult? = reg.find(toString())
    while (result != null) {
        find.invoke(this, result.range)
        result = result.next()
    }
}
