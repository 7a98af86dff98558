/*
 * Makes a text range clickable, passing clicks to the given listener and styling the range with
 * optional colours and underline.
 */
package com.seldevex.app.other.widget.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ViewClickableSpan(
    private val listener: View.OnClickListener,
    private val drawLink: Boolean = true,
    private val textColor: Int = Color.TRANSPARENT,
    private val linkColor: Int = Color.TRANSPARENT
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {

        // Color.TRANSPARENT means unset, so neither colour can be chosen as transparent; the text
        // colour is read from the paint's link colour before linkColor replaces it.
        if (textColor == Color.TRANSPARENT) {
            //未设置文本颜色时使用画笔的链接颜色
            ds.color = ds.linkColor
        } else {
            ds.color = textColor
        }

        if (linkColor != Color.TRANSPARENT) {
            ds.linkColor = linkColor
        }

        ds.isUnderlineText = drawLink
    }

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
