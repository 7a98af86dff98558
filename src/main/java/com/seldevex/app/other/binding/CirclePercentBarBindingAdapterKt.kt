/*
 * Binds a text value to a CirclePercentBar by taking the first decimal number found in the text as
 * the target and animating to it with a decelerating interpolator.
 */
@file:JvmName("CirclePercentBarBindingAdapterKt")

package com.seldevex.app.other.binding

import android.view.animation.DecelerateInterpolator
import androidx.databinding.BindingAdapter
import com.seldevex.app.ui.mine.widget.CirclePercentBar

@BindingAdapter("data")
fun setData(view: CirclePercentBar, value: String?) {
    var target = 0F
    if (value != null) {
        // Null or unmatched input animates to 0; "5%" animates to 5 and "45.5%" to 45.5.
        val matcher = "\\d+(\\.\\d+)?".toPattern().matcher(value)
        if (matcher.find()) {
            // Only the first match is used and a minus sign is not matched, so "3 of 10" yields 3
            // and "-5" yields 5.
            val findStr = value.substring(matcher.start(), matcher.end())
            target = findStr.toDouble().toFloat()
        }
    }
    view.setPercentData(target, DecelerateInterpolator())
}
