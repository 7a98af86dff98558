/*
 * Forwards a click to clickListener only when v.isSingleClick(duration, isGlobalHierarchy) returns
 * true.
 */
package com.seldevex.app.other.util

import android.view.View

class SingleClickListener(
    private val duration: Long = DEFAULT_SINGLE_CLICK_DURATION,
    private val isGlobalHierarchy: Boolean = false,
    private val clickListener: View.() -> Unit,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isSingleClick(duration, isGlobalHierarchy)) {
            clickListener.invoke(v)
        }
    }
}
