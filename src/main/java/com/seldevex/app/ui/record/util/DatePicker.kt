/*
 * Declares an enum with exactly two constants, YMD and YMDHM, and no behaviour of its own.
 */
package com.seldevex.app.ui.record.util

enum class DatePicker {
    YMD,
    YMDHM
}
