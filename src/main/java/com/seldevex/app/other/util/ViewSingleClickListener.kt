/*
 * Click listener that passes a tap on only outside the default single-click window.
 */
package com.seldevex.app.other.util

import android.view.View

@JvmInline
value class ViewSingleClickListener(val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isSingleClick()) listener(v)
    }
}
