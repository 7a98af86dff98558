/*
 * Record item for a title row that stores a gravity and a click flag; it has no initEditor
 * override, so setup is left to the base class.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect
import android.view.Gravity

class SingleTitleStudentRecordDetailItem : StudentRecordDetailItem<IStudentRecordEditor> {

    val title: CharSequence
    /**
     * A Gravity value, which defaults to Gravity.START when not given.
     */
    val gravity: Int
    /**
     * 是否可点击
     */
    val clickable: Boolean

    constructor(
        title: CharSequence,
        gravity: Int = Gravity.START,
        bound: Rect? = null,
        clickable: Boolean = false,
        divider: Divider? = null,
        background: StudentRecordDetailItem.Background? = null
    ) : super(bound, divider, background) {
        this.title = title
        this.gravity = gravity
        this.clickable = clickable
    }
}
