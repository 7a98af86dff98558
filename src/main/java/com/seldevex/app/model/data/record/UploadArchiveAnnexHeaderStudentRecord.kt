/*
 * A header item with optional layout settings and a listener that starts an upload.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

class UploadArchiveAnnexHeaderStudentRecord(
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val uploadListener: (IStudentRecordEditor) -> Unit
) : StudentRecordDetailItem<IStudentRecordEditor>(bound, divider, background)
