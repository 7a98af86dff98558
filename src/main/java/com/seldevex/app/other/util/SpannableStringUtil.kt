/*
 * Builds styled Android text from plain strings. The SpannableStringUtil object has helpers that
 * each copy the input into a new SpannableString or SpannableStringBuilder, find a substring, a
 * format argument, a digit or a fixed count of trailing characters, and attach color, bold, size,
 * margin or drawable spans to that range. The top-level extension functions instead put spans on a
 * Spannable the caller already has, over explicit index ranges or around found text, and most
 * return the same object so calls can be chained. Matching is always by plain indexOf or by regex,
 * and no helper keeps state between calls.
 */
package com.seldevex.app.other.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.math.MathUtils

import com.seldevex.app.other.widget.span.LineHeightSpanExtra
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan

import kotlin.math.ceil
import android.graphics.Color
import android.text.style.BulletSpan
import android.view.View
import com.seldevex.app.other.widget.span.ReplaceSpaceSpan
import com.seldevex.app.other.widget.span.ViewClickableSpan
import kotlin.ranges.IntRange
import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * 处理富文本的工具
 * */
object SpannableStringUtil {

    /**
     * 连接字符串
     * */
    @JvmStatic
    fun connectString(vararg str: String?): String {
        // Forwards to the three-argument overload with "-" as separator and "" as the fallback, so
        // calling with no strings, or only null or empty ones, gives "".
        return connectString(str, "-", "")
    }

    /**
     * 连接字符串
     * */
    @JvmStatic
    fun connectString(str: Array<out String?>, separator: CharSequence): String {
        // Passes an explicit empty fallback; the empty or all-blank case is resolved in
        // connectStringOrNull.
        return connectString(str, separator, "")
    }

    /**
     * 连接字符串
     * 如果长度小于等于0 则返回默认值[def]
     * */
    @JvmStatic
    fun connectString(str: Array<out String?>, separator: CharSequence = "-", def: String = ""): String {
        // The array is spread back into the vararg, and the null that connectStringOrNull returns
        // for "nothing to join" is turned into def.
        return connectStringOrNull(separator, *str) ?: def
    }

    /**
     * 连接字符串
     * 如果长度小于等于0 则返回null
     * */
    @JvmStatic
    fun connectStringOrNull(separator: CharSequence, vararg str: String?): String? {
        // Up to two inputs are handled without a StringBuilder. Null and empty entries are
        // skipped, so the separator is never doubled or left dangling.
        when (str.size) {
            0 -> return null
            1 -> return if (str[0].isNullOrEmpty()) null else str[0]
            2 -> {
                if (str[0].isNullOrEmpty() && str[1].isNullOrEmpty()) {
                    return null
                }
                return if (str[0].isNullOrEmpty()) {
                    str[1]
                } else if (str[1].isNullOrEmpty()) {
                    str[0]
                } else {
                    "${str[0]}$separator${str[1]}"
                }
            }
        }
        // General case: each non-empty entry is appended followed by the separator, e.g. ("a",
        // null, "b") with "-" builds "a-b-".
        val sb = StringBuilder()
        for (s in str) {
            if (s.isNullOrEmpty()) {
                continue
            }
            sb.append(s).append(separator)
        }
        // Reaching here with an empty builder means every entry was null or empty, which gives the
        // same null result as the short cases.
        if (sb.isEmpty()) {
            return null
        }
        // Removes the single trailing separator, so "a-b-" becomes "a-b". With an empty separator
        // this deletes nothing.
        sb.delete(sb.length - separator.length, sb.length)
        return sb.toString()
    }

    /**
     * 文巾设置多行的缩进 或 行间距
     * */
    @JvmStatic
    fun setLineLeadingAndHeight(
        text: CharSequence, leading: Float = -1F, spaceExtra: Float = -1F
    ): Spannable {
        // Both spans cover the whole text. A value of zero or less skips its span, which is why
        // the defaults are -1.
        val sp = SpannableString(text)
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by leading,
        // truncated to Int, so 12.7 gives 12, while later lines get 0.
        if (leading > 0) {
            sp.setSpan(
                LeadingMarginSpan.Standard(leading.toInt(), 0), 0, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (spaceExtra > 0) {
            sp.setSpan(
                LineHeightSpanExtra(spaceExtra), 0, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return sp
    }

    /**
     * 查到选择区间的内容并设置颜色
     * 默认设置为加粗字体
     * */
    @JvmStatic
    @JvmOverloads
    fun setFindAmongColorWithBold(text: String, find: String, firstColor: Int, secondColor: Int = firstColor): CharSequence {
        // Styles the text between paired markers. Up to two marked sections get colors, and the
        // marker characters themselves stay in the text.
        val sp = SpannableString(text)

        // Traced for "a#bc#d#ef#" with "#": the first call finds "#" at 1, styles 2..4 ("bc") and
        // returns 4.
        var index = setFindAmongColorWithBold(sp, text, 0, find, firstColor, true)
        // sp.length means either no marker was found or the first section ran to the end of the
        // text, so there is nothing left for a second section.
        if (index == sp.length) return sp

        // Skips the closing marker so the second search looks for a new opening marker. In the
        // example the search starts at 5, finds "#" at 6 and styles 7..9 ("ef") with secondColor.
        index += find.length
        setFindAmongColorWithBold(sp, text, index, find, secondColor, true)

        return sp
    }

    /**
     * Returns where the styled section ends: the index of the closing marker, or sp.length when no
     * marker was found at all.
     */
    private fun setFindAmongColorWithBold(sp: SpannableString, text: String, startIndex: Int, find: String, color: Int, bold: Boolean): Int {
        var index = text.indexOf(find, startIndex)
        if (index == -1) return sp.length

        // The range starts after the opening marker. With no closing marker it extends to the end
        // of the text.
        val left = index + find.length
        var right = text.indexOf(find, left)
        if (right == -1) right = sp.length

        if (bold) sp.setSpan(StyleSpan(Typeface.BOLD), left, right, SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(color), left, right, SPAN_EXCLUSIVE_EXCLUSIVE)
        return right
    }

    /**
     * 使用[String.format]格式化字符串后的字符串，并将指定字符串设置为某个颜色
     * */
    @JvmStatic
    fun setFindAmongColor(formatText: String, color: Int, bold: Boolean, vararg find: String): CharSequence {
        // With no arguments nothing is formatted and an empty string is returned, not formatText.
        if (find.isEmpty()) return ""
        // The spans go on the formatted output, so each argument is located again by text search
        // after formatting.
        val source = String.format(formatText, *find)
        val sp = SpannableString(source)

        var startIndex = 0
        // Arguments are searched in order, each from the end of the previous match. For "%s of %s"
        // with "2" and "10", "2" is found at 0 and "10" is searched from 1 and found at 5. Literal
        // text equal to an argument that comes before it can be matched in its place.
        for (value in find) {
            startIndex = source.indexOf(value, startIndex)
            if (startIndex == -1) continue
            val toIndex = startIndex + value.length
            if (bold) sp.setSpan(StyleSpan(Typeface.BOLD), startIndex, toIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(ForegroundColorSpan(color), startIndex, toIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            startIndex = toIndex
        }
        return sp
    }

    /**
     * 选择中的文字设置为颜色
     * containerEnd ： 是否选择包含结尾
     * bold ： 是否加粗
     * */
    @JvmStatic
    fun setSelectedColor(text: String, selected: String, color: Int, containerEnd: Boolean = false, bold: Boolean = false): CharSequence {
        // Only the first occurrence is styled. When selected is absent, the original String is
        // returned without any spans.
        val fromIndex = text.indexOf(selected)
        if (fromIndex == -1) return text
        val sp = SpannableString(text)
        // containerEnd stretches the range from the match to the end of text, e.g. selecting "VIP"
        // in "Join VIP today" colors "VIP today".
        val toIndex = if (containerEnd) sp.length else fromIndex + selected.length
        if (bold) sp.setSpan(StyleSpan(Typeface.BOLD), fromIndex, toIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(color), fromIndex, toIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 选择中的文字设置为颜色
     * */
    @JvmStatic
    fun setSelectedColor(text: String, selected: String, color: Int): CharSequence {
        // Plain color only, with no bold and no extension to the end.
        return setSelectedColor(text, selected, color, containerEnd = false, bold = false)
    }

    /**
     * 选择中的文字设置为颜色
     * containerEnd ： 是否选择包含结尾
     * */
    @JvmStatic
    fun setSelectedColor(text: String, selected: String, color: Int, containerEnd: Boolean): CharSequence {
        // Same as the full overload with bold fixed to false.
        return setSelectedColor(text, selected, color, containerEnd = containerEnd, bold = false)
    }

    /**
     * 将字符串 first 设置为加粗 并与 second 拼接
     * */
    @JvmStatic
    fun setFirstBold(first: String?, second: String?): CharSequence {
        // If either part is null or empty the result is "", not the other part alone.
        if (first.isNullOrEmpty() || second.isNullOrEmpty()) return ""
        val sp = SpannableString(first + second)
        // The bold range is exactly the characters of first, because first sits at index 0 of the
        // joined text.
        sp.setSpan(StyleSpan(Typeface.BOLD), 0, first.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /***
     * 将第一个找到的target字符串设为加粗字体
     * */
    fun setStartBold(text: String, target: String?): CharSequence {
        // A null or empty target, or one not in the text, gives back the original String unstyled.
        if (target.isNullOrEmpty()) return text
        val start = text.indexOf(target)
        if (start < 0) return text //没有找到
        val sp = SpannableString(text)
        val end = start + target.length
        sp.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /***
     * 字符串text执行 为bold为true，反之普通字体。
     * 设置颜色 color != 0
     * 设置字体大小的尺寸，大于0生效
     * */
    fun setTextStyle(text: String, bold: Boolean? = true, color: Int = 0, textSizeRate: Float = -1F): Spannable {
        // Every span covers the whole text. A size rate of zero or less is skipped, a null bold
        // leaves the weight untouched, and a color of 0 is treated as "no color".
        val sp = SpannableString(text)
        val end = text.length
        if (textSizeRate > 0) {
            sp.setSpan(RelativeSizeSpan(textSizeRate), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bold?.let {
            // false does not skip the span. It attaches an explicit NORMAL StyleSpan.
            sp.setSpan(StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (color != 0) {
            sp.setSpan(ForegroundColorSpan(color), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    /***
     * 字符串text执行 为bold为true，反之普通字体。
     * 设置颜色 color != 0
     * 设置字体大小的尺寸，大于0生效
     * */
    fun setTextStyle(text: String, target: Array<String>, bold: Boolean? = true, color: Int = 0, textSizeRate: Float = -1F): Spannable {
        // Each target is searched from the end of the last successful match, so the targets must
        // appear in array order. A missing target does not move lastIndex, so the next target is
        // searched from the same place.
        val sp = SpannableString(text)
        var lastIndex = 0
        target.forEach {
            val index = text.indexOf(it, lastIndex)
            // The same three optional spans as the whole-text overload are applied, limited to the
            // matched target.
            if (index >= 0) {
                val end = index + it.length
                lastIndex = end
                if (textSizeRate > 0) {
                    sp.setSpan(RelativeSizeSpan(textSizeRate), index, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                bold?.let {
                    sp.setSpan(StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), index, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (color != 0) {
                    sp.setSpan(ForegroundColorSpan(color), index, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return sp
    }

    /***
     * 字符串text end以前的设置样式
     * bold 加粗
     * color 颜色
     * 设置字体大小的尺寸，大于0生效
     * */
    fun setStartTextStyle(text: String, end: Int, bold: Boolean? = null, color: Int = 0, textSizeRate: Float = -1F): Spannable {
        // Styles the first end characters. end must be between 0 and text.length - 1; end equal to
        // the length returns the text unstyled, so this cannot style the whole string.
        val sp = SpannableString(text)
        if (end < 0 || end >= text.length) return sp

        // Each span covers 0..end exclusive, e.g. end = 3 on "VIP member" styles "VIP".
        if (textSizeRate > 0) {
            sp.setSpan(RelativeSizeSpan(textSizeRate), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bold?.let {
            sp.setSpan(StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (color != 0) {
            sp.setSpan(ForegroundColorSpan(color), 0, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    /**
     * 将文字中的第一个数字至末尾全部设置颜色
     * */
    @JvmStatic
    @JvmOverloads
    fun setNumberToEndColor(text: String?, color: Int, findIndex: Int = 0): CharSequence? {
        // Null or empty input gives null instead of an empty CharSequence.
        if (text.isNullOrEmpty()) return null
        val sp = SpannableString(text)
        // clamp keeps the scan start within 0..length, so a negative or oversized findIndex cannot
        // throw.
        var start = MathUtils.clamp(findIndex, 0, sp.length)
        var end = -1
        // Only ASCII '0'..'9' count as digits. For "Total: 42 items" the first digit is at 7, so
        // "42 items" is colored.
        for (i in start until sp.length) {
            if (sp[i] in '0'..'9') { end = i; break }
        }
        // With no digit after findIndex the plain String is returned, not a SpannableString.
        if (end == -1) return text
        start = end
        end = sp.length
        sp.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 使用[String.format]格式化字符串后的字符串
     * bold加粗： true加粗，false为正常，null为不处理文字的加粗属性
     * 设置字体大小的尺寸，大于0生效
     * */
    fun setFormatStyle(
        format: String, args: Array<String>, color: Int = 0, bold: Boolean? = null, textSizeRate: Float = 0F
    ): Spannable {
        // Arguments are matched in the formatted result in order, each search starting where the
        // previous match ended.
        val source = String.format(format, *args)
        val sp = SpannableString(source)
        var startIndex = 0
        for (value in args) {
            startIndex = source.indexOf(value, startIndex)
            // A missing argument gets no span. Because startIndex now holds -1, the next
            // argument's search runs from the start of the text.
            if (startIndex < 0) {
                continue
            }
            val endIndex = startIndex + value.length
            bold?.let {
                sp.setSpan(
                    StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Unlike setFindAmongColor, color, bold and size are each optional here; the default
            // textSizeRate of 0 adds no size span.
            if (color != 0) {
                sp.setSpan(
                    ForegroundColorSpan(color), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (textSizeRate > 0) {
                sp.setSpan(
                    RelativeSizeSpan(textSizeRate), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            startIndex = endIndex
        }
        return sp
    }

    /**
     * 使用[String.format]格式化字符串后的字符串并设置指定参数为颜色
     * bold加粗： true加粗，false为正常，null为不处理文字的加粗属性
     * 设置字体大小的尺寸，大于0生效
     * */
    fun setTitleStyle(
        source: String, formatArgs: Array<String>, color: Int = 0, textSizeRate: Float = 0F, bold: Boolean? = null, textPaint: TextPaint? = null
    ): Spannable {
        // startIndex is where the current search begins and, after a match, where the previous
        // argument ended.
        var startIndex = 0
        var endIndex: Int
        val destination = String.format(source, *formatArgs)
        val sp = SpannableString(destination)

        for (value in formatArgs) {
            // newIndex keeps the start of the literal run before this argument, and is restored
            // when the argument is not found.
            val newIndex = startIndex
            startIndex = destination.indexOf(value, startIndex)
            if (startIndex < 0) {
                startIndex = newIndex
                continue
            }
            endIndex = startIndex + value.length
            textPaint?.let {
                // Measures the literal prefix in the given paint. As the rest-line margin of a
                // LeadingMarginSpan over prefix plus argument, it makes wrapped lines start under
                // the argument rather than at the left edge.
                val marginWidth = it.measureText(destination, newIndex, startIndex)
                sp.setSpan(
                    LeadingMarginSpan.Standard(0, ceil(marginWidth).toInt()), newIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // These spans cover newIndex until startIndex, the literal text before the argument,
            // not the argument itself. After a match, startIndex moves to the argument's end,
            // so each later run begins after the previous argument.
            if (textSizeRate > 0) {
                sp.setSpan(
                    RelativeSizeSpan(textSizeRate), newIndex, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            bold?.let {
                sp.setSpan(
                    StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), newIndex, startIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (color != 0) {
                sp.setSpan(
                    ForegroundColorSpan(color), newIndex, startIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            startIndex = endIndex
        }
        return sp
    }

    /*** -------------------------------------------- 分割线 --------------------------------------------*/

    /**
     * 设置指定[target]文字大小
     * */
    @JvmStatic
    fun setTargetTextSize(text: String, target: String, size: Float): CharSequence {
        // Only the first occurrence is resized. Empty input or a missing target gives back the
        // plain String.
        if (text.isEmpty() || target.isEmpty()) return text
        val start = text.indexOf(target)
        if (start == -1) return text
        val sp = SpannableString(text)
        // AbsoluteSizeSpan with dip = false reads size as pixels, truncated to Int.
        sp.setSpan(AbsoluteSizeSpan(size.toInt(), false), start, start + target.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 设置结尾[count]个文字大小为指定[size]大小
     * */
    @JvmStatic
    fun setEndTextSize(text: String?, count: Int, size: Float): CharSequence {
        // count must be 0..length, otherwise the text is returned unchanged. For "12.5kg" with
        // count 2 the size applies to "kg".
        if (text.isNullOrEmpty()) return ""
        if (count < 0 || count > text.length) return text
        val sp = SpannableString(text)
        sp.setSpan(AbsoluteSizeSpan(size.toInt(), false), sp.length - count, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 设置结尾[count]个文字大小为指定[rate]的文字大小的比例（设置后 是正常文字大小的倍数）
     * */
    @JvmStatic
    fun setEndTextSizeRate(text: String?, count: Int, rate: Float): CharSequence {
        // Same bounds as setEndTextSize, but the size is a multiplier of the current text size,
        // e.g. 0.5f halves it.
        if (text.isNullOrEmpty()) return ""
        if (count < 0 || count > text.length) return text
        val sp = SpannableString(text)
        sp.setSpan(RelativeSizeSpan(rate), sp.length - count, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 设置结尾[count]个文字大小为指定[rate]的文字大小的比例（设置后 是正常文字大小的倍数）
     * rate:文字大小比例
     * textColor:文字颜色（设置了才会改变）
     * */
    @JvmStatic
    @JvmOverloads
    fun setEndTextRateSizeColor(text: String?, count: Int, rate: Float, textColor: Int = 0, isBold: Boolean = false): CharSequence {
        // Null or empty text gives "", and an out-of-range count gives the text back unstyled.
        if (text.isNullOrEmpty()) return ""

        val length = text.length
        if (count < 0 || count > length) return text

        val sp = SpannableString(text)

        // start is count characters from the end, so "99.00" with count 3 styles ".00".
        val start = length - count
        val end = length
        // The size rate is always applied, while color and bold are added only when asked for
        // (textColor != 0, isBold true).
        sp.setSpan(RelativeSizeSpan(rate), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        if (textColor != 0) {
            sp.setSpan(ForegroundColorSpan(textColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (isBold) {
            sp.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    /**
     * 设置从指定文字[target]开始至末尾的文字大小为[size]
     * */
    @JvmStatic
    fun setSpecifyTextSize(text: String?, target: String, size: Float): CharSequence {
        // Everything from the first occurrence of target to the end gets the new pixel size,
        // including target itself.
        if (text.isNullOrEmpty()) return ""
        val start = text.indexOf(target)
        if (start < 0) return text

        val sp = SpannableString(text)
        sp.setSpan(AbsoluteSizeSpan(size.toInt(), false), start, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 设置从[target]开始至末尾的文字大小为指定[rate]的文字大小的比例（设置后 是正常文字大小的倍数）
     * */
    @JvmStatic
    fun setSpecifyTextSizeRate(text: String?, target: String, rate: Float): CharSequence {
        // Same range rule as setSpecifyTextSize, with a relative size in place of a pixel size.
        if (text.isNullOrEmpty()) return ""
        val start = text.indexOf(target)
        if (start < 0) return text

        val sp = SpannableString(text)
        sp.setSpan(RelativeSizeSpan(rate), start, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 在字符串[text]最后面添加指定图片
     * [marginStart] [marginEnd]:图片的间距
     * */
    fun appendDrawable(text: String, drawable: Drawable, marginStart: Int = 0, marginEnd: Int = 0): Spannable {
        // A one-character "|" placeholder is appended to carry the ReplaceDrawableSpan, so the
        // result is text.length + 1 long.
        return SpannableStringBuilder(text).append(
            "|", ReplaceDrawableSpan(drawable, marginStart, marginEnd), SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * 在字符串[text]最前面添加指定图片
     * [marginStart] [marginEnd]:图片的间距
     * */
    fun beginDrawable(text: CharSequence, drawable: Drawable, marginStart: Int = 0, marginEnd: Int = 0): Spannable {
        // The string template calls toString on text, so any spans already on text are not carried
        // into the result. The placeholder takes index 0.
        val sp = SpannableString("|$text")
        sp.setSpan(ReplaceDrawableSpan(drawable, marginStart, marginEnd), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 放入图片[drawable]
     * */
    fun drawable(drawable: Drawable, marginStart: Int = 0, marginEnd: Int = 0): Spanned {
        // A single-character Spanned holding only the drawable span, suitable for appending into
        // other text.
        val sp = SpannableString("|")
        sp.setSpan(ReplaceDrawableSpan(drawable, marginStart, marginEnd), 0, sp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 在字符串[text]中找打[from]字符串，并在之后添加一个图片
     * [marginStart] [marginEnd]:图片的间距
     * */
    fun insertDrawable(text: String, drawable: Drawable, from: String, marginStart: Int = 0, marginEnd: Int = 0): Spannable {
        // A builder is used because a character is inserted, which shifts every later index by
        // one.
        val sp = SpannableStringBuilder(text)
        val start = text.indexOf(from)
        // When from is missing, the message goes to throwIllegalStateExceptionInDebug and the
        // unmodified builder is returned.
        if (start < 0) {
            "not fount target:$from, in:$text".throwIllegalStateExceptionInDebug()
            return sp
        }
        // The placeholder goes right after the first occurrence of from. For "Price:10" with from
        // "Price:" it goes in at index 6, before "10".
        val index = start + from.length
        sp.insert(index, "~")
        sp.setSpan(ReplaceDrawableSpan(drawable, marginStart, marginEnd), index, index + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 选择中的文字设置为颜色
     * bold：加粗（默认false）
     * */
    fun setSelectedColor(source: String, color: Int, bold: Boolean = false, vararg target: String): CharSequence {
        // Each target is searched from the start of source independently, so only its first
        // occurrence is styled, and targets may overlap or come in any order.
        if (target.isEmpty()) return source
        val sp = SpannableString(source)
        target.forEach {
            val start = source.indexOf(it)
            if (start >= 0) {
                val end = start + it.length
                if (bold) {
                    sp.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sp.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return sp
    }

    /**
     * 将title + \n 后的内容进行 标题样式
     * bold加粗： true加粗，false为正常，null为不处理文字的加粗属性
     * */
    fun setTitleLineStyle(
        source: String, target: String, color: Int = 0, textSizeRate: Float = 0F, bold: Boolean? = null, textPaint: TextPaint? = null
    ): Spannable {
        // Styles a title prefix on each line: from the line start up to and including target, e.g.
        // "Name: " and "Age: " in "Name: Tom\nAge: 3" with target ": ".
        val sp = SpannableString(source)
        val length = target.length
        var fromIndex = 0
        var endIndex: Int
        while (true) {
            // When target is not found, indexOf returns -1 and endIndex becomes length - 1, which
            // is less than length. That comparison is how the loop detects "no more matches".
            endIndex = source.indexOf(target, fromIndex) + length
            if (endIndex < length) break
            // The rest-line margin equals the measured width of the prefix, so wrapped lines in
            // that range line up after the title.
            textPaint?.run {
                val marginWidth = measureText(source, fromIndex, endIndex)
                sp.setSpan(
                    LeadingMarginSpan.Standard(0, ceil(marginWidth).toInt()), fromIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (textSizeRate > 0) {
                sp.setSpan(
                    RelativeSizeSpan(textSizeRate), fromIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            bold?.let {
                sp.setSpan(
                    StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), fromIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (color != 0) {
                sp.setSpan(
                    ForegroundColorSpan(color), fromIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Moves to the character after the next newline that follows the match. With no
            // newline, indexOf gives -1, fromIndex becomes 0 and the loop ends. If a line lacks
            // target, the next search finds it on a later line and the span runs across the
            // newline.
            fromIndex = source.indexOf('\n', endIndex) + 1
            if (fromIndex < 1) break
        }
        return sp
    }
}

/**
 * Builds a new SpannableString on every access, so spans set on one result do not appear on the
 * next.
 */
val String.toSpannable: Spannable
    get() = SpannableString(this)

/**
 * Unlike setLineLeadingAndHeight, this mutates the receiver over a chosen range with chosen flags
 * and returns it for chaining. Values of zero or less skip their span.
 */
fun Spannable.addLineLeadingAndHeight(
    leading: Float = -1f,
    spaceExtra: Float = -1f,
    startIndex: Int = 0,
    endIndex: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    if (leading > 0) {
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
    // Adds one ViewClickableSpan over the range and returns the receiver so further spans can be
    // chained.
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
    // BulletSpan(gapWidth, color) places a bullet gapWidth pixels before the text. The range
    // defaults to the whole receiver.
    setSpan(BulletSpan(gapWidth, color), startIndex, endIndex, flags)
    return this
}

fun Spannable.addTextColor(
    color: Int,
    startIndex: Int = 0,
    endIndex: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): Spannable {
    // Colors the range startIndex..endIndex (end exclusive); by default the whole receiver.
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
    // Pixel size and relative rate are independent, so positive values for both add both spans to
    // the same range.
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
    // style takes Typeface constants such as BOLD or ITALIC, applied through a StyleSpan.
    setSpan(StyleSpan(style), startIndex, endIndex, flags)
    return this
}

fun Spannable.addBulletSpanEachLine(gapWidth: Int, color: Int = Color.BLACK): Spannable {
    // The positions are read from a String snapshot of the receiver. Each bullet covers one line
    // without its '\n'.
    val content = toString()
    var target: Int
    var start = 0
    val len = content.length
    do {
        // For "a\nb": the first pass spans 0..1, start becomes 2, the second pass finds no
        // newline, spans 2..3 and ends the loop. A trailing newline leaves one final empty range
        // at the end.
        target = content.indexOf('\n', start)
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

fun Spannable.addSpaceSpans(flag: String, space: Int, startIndex: Int) {
    // Marks every non-overlapping occurrence of flag from startIndex onward. In "***" with flag
    // "**", only 0..2 is marked, because the next search starts at 2.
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
    // Exactly one occurrence is replaced: the last when fromLast is true, otherwise the first. A
    // missing target is ignored and nothing is returned for chaining.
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
    // Covers an explicit range, the whole receiver by default, with one ReplaceDrawableSpan.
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
    // Int.MIN_VALUE stands for "no style" and Color.TRANSPARENT (0) for "no color"; either or both
    // spans are attached to the first match only.
    val index = toString().indexOf(target)
    if (index >= 0) {
        if (style != Int.MIN_VALUE) {
            setSpan(
                StyleSpan(style),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (color != Color.TRANSPARENT) {
            setSpan(
                ForegroundColorSpan(color),
                index, index + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun Spannable.findAll(reg: Regex, find: (target: Spannable, range: IntRange) -> Unit) {
    // Matching runs on a String snapshot, so spans the callback adds do not change later matches.
    // If the callback inserts or removes text, later ranges no longer line up with it.
    var result: MatchResult? = reg.find(toString())
    while (result != null) {
        // range is an inclusive IntRange, so a span over the whole match needs range.first to
        // range.last + 1.
        find.invoke(this, result.range)
        result = result.next()
    }
}
