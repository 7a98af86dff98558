/*
 * A detail item that holds three texts and a clickable flag, laid out with optional bounds,
 * divider and background.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class ThreeTextStudentRecordDetailItem(
    val first: CharSequence,
    val second: CharSequence,
    val third: CharSequence,
    val clickable: Boolean = false,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background)
