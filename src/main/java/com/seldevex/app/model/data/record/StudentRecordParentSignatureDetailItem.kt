/*
 * Detail row with a title, a signature image URL and an optional image click listener; bound,
 * divider and background go to the base item.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect
import android.view.View

class StudentRecordParentSignatureDetailItem(
    val title: CharSequence,
    val url: String,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val onImageClickListener: View.OnClickListener? = null
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background)
