/*
 * Base for list adapters whose rows show a title over an emphasised value, with an optional
 * tappable icon after the title. A tap on the icon runs viewClickListener, which asks the
 * subclass's toCategory for the row's category and then calls callClickListener to report it with
 * the icon's drawable bounds.
 */
package com.seldevex.app.ui.customer.adapter

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.enumdata.AcademicMaterialsItemCategory
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resDrawable
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan
import com.seldevex.app.other.widget.span.ViewClickableSpan

/**
 * 描述：升学资料
 */
abstract class BaseAcademicMaterialsAdapter<T>(
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    /**
     * Stays null until set, and taps are ignored until then.
     */
    var onItemCategoryClickListener: ((AcademicMaterialsItemCategory, View, Rect) -> Unit)? = null

    /**
     * Renamed on the JVM because the property's own setter already has this name and parameter
     * type.
     */
    @JvmName("setOnItemCategoryClick")
    fun setOnItemCategoryClickListener(listener: (AcademicMaterialsItemCategory, View, Rect) -> Unit) {
        onItemCategoryClickListener = listener
    }

    private val viewClickListener = View.OnClickListener { view ->
        view.toCategory?.let { callClickListener(view, it) }
    }

    /**
     * Returning null makes a tap do nothing.
     */
    protected abstract val View.toCategory: AcademicMaterialsItemCategory?

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    /**
     * 创建点击文本 \n内容
     */
    protected fun createClickSpan(@StringRes resId: Int, context: Context, @ColorInt contentColor: Int, content: String?): CharSequence {
        val title = resId.resString(context)
        val contentStr = (content ?: "--")
        // The '-' is a placeholder for the icon, and null content shows as '--'. The cast needs
        // the util to return a SpannableString.
        return SpannableStringUtil.setEndTextRateSizeColor("$title-\n$contentStr", contentStr.length, 1.5f, contentColor, true).also {
            val spannable = it as SpannableString
            // start..end covers only the '-', e.g. title "Score" gives 5..6.
            val start = title.length
            val end = title.length + 1
            // 用图标替换标题后的 "-" 并使其可点击
            spannable.setSpan(
                ReplaceDrawableSpan(R.drawable.ic_question_mask_888888.resDrawable(context), R.dimen.dp_5.resDimen(context.resources)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Same range as the icon, so only the icon is tappable.
            spannable.setSpan(
                ViewClickableSpan(viewClickListener),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 创建 \n内容
     */
    protected fun createContentText(context: Context, @StringRes resId: Int, content: String?, @ColorInt contentColor: Int): CharSequence {
        val title = resId.resString(context)
        val contentStr = (content ?: "--")
        return SpannableStringUtil.setEndTextRateSizeColor("$title\n$contentStr", contentStr.length, 1.5f, contentColor, true)
    }

    /**
     * A/B类 中间添加空格 展示
     */
    protected fun getFormatTypeSpace(text: String?): String? {
        if (text.isNullOrEmpty()) return text
        return StringBuilder(text.length + 1).apply {
            var otherCount = 0
            text.forEach {
                // While exactly one character outside A-Z and '+' has been seen, a space goes
                // before each character, so "AB类" gives "AB 类" and "A类B" gives "A 类 B".
                if (it !in 'A'..'Z' && it != '+') {
                    ++otherCount
                }
                if (otherCount == 1) {
                    append(' ')
                }
                append(it)
            }
        }.toString()
    }

    private fun callClickListener(view: View, item: AcademicMaterialsItemCategory) {
        // Views that are not TextViews, or text without a ReplaceDrawableSpan, give an empty Rect.
        val rect = if (view is TextView) {
            val text = view.text as Spanned
            val spans = text.getSpans(0, text.length, ReplaceDrawableSpan::class.java)
            spans.firstOrNull()?.drawable?.bounds ?: Rect()
        } else Rect()
        onItemCategoryClickListener?.invoke(item, view, rect)
    }
}
