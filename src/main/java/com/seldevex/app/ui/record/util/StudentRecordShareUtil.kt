package com.seldevex.app.ui.record.util

import android.graphics.Rect
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable

/**
 * 分享默认配置
 * */
object StudentRecordShareUtil {

    /**
     * These sizes are resolved once, when the object is first accessed.
     */
    private val dimen25 = getResDimen(R.dimen.dp_25)
    private val dimen35 = getResDimen(R.dimen.dp_35)

    val defaultItemRect = Rect(StudentRecordUtil.dimen10, 0, StudentRecordUtil.dimen10, 0)

    val defaultHeaderRect = Rect(StudentRecordUtil.dimen10, dimen25, StudentRecordUtil.dimen10, 0)

    /**
     * Each read builds a new Background, so items do not share one instance.
     */
    val defaultHeaderBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.drawable.bg_rectangle_top_radius_8dp_8ca7ff)
        ))

    val defaultTitleBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.color.white),
            Rect(dimen25, 0, dimen25, 0)
        ))

    /**
     * Unlike the backgrounds, this divider is a single instance shared by every use.
     */
    val defaultContentDivider: StudentRecordDetailItem.Divider = StudentRecordDetailItem.Divider(
        getResColor(R.color.app_color_b3bbbbbb),
        height = getResDimen(R.dimen.dp_1),
        margins = Rect(dimen25, StudentRecordUtil.dimen10, dimen25, 0)
    )

    val defaultItemBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.color.white),
            Rect(dimen35, 0, dimen35, 0)
        ))

    /**
     * The last item adds dimen20 of bottom spacing under its bottom-rounded drawable.
     */
    val defaultLastItemBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.drawable.bg_rectangle_bottom_radius_6dp_ffffff),
            Rect(dimen35, 0, dimen35, StudentRecordUtil.dimen20)
        ))


}
