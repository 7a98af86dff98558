/*
 * An item that shows an attachment's text and carries a listener to delete it.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class UploadAnnexStudentRecord(
    val text: CharSequence,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val deleteListener: (IStudentRecordEditor) -> Unit
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background)
