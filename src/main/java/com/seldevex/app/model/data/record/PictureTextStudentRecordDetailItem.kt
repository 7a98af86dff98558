/*
 * Detail row showing a title and picture URLs. The click callback gets the tapped index and the
 * full URL list, and the layout options go to the base item.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class PictureTextStudentRecordDetailItem(
        val title: CharSequence,
        val picUrl: List<String>,
        bound: Rect? = null,
        divider: StudentRecordDetailItem.Divider? = null,
        background: StudentRecordDetailItem.Background? = null,
        val onClickListener: ((index: Int, pics: List<String>) -> Unit)? = null
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background)
