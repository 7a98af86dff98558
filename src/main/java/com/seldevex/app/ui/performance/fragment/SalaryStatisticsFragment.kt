package com.seldevex.app.ui.performance.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import java.text.NumberFormat
import java.util.Locale

/**
 * Locale.US keeps '.' as the decimal separator, which the span lookup below relies on.
 */
private fun formatNumber(fee: Double?): SpannableString {
    val decimalFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    val formattedNumber = decimalFormat.format(fee)
    val spannableString = SpannableString(formattedNumber)
    val dotIndex = formattedNumber.indexOf('.')
    // 小数部分缩小显示
    if (dotIndex != -1) {
        // Shrinks only the digits after the dot to 62.5%: "1,234.50" shows "50" smaller.
        spannableString.setSpan(
            RelativeSizeSpan(0.625f),
            dotIndex + 1,
            formattedNumber.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}
