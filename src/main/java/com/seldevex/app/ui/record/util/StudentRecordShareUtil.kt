/*
 * Supplies default bounds, backgrounds and divider for share layouts of student-record details,
 * plus extension functions that append header, title and text items to a detail list using them.
 * The background values are getters, so each access builds a new Background with its own drawable,
 * while the Rect bounds and the divider are single instances shared by every item that takes the
 * default. The dimensions are read when the object is first used.
 */
package com.seldevex.app.ui.record.util

import android.graphics.Rect
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Background
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Divider
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * 分享默认配置
 * */
object StudentRecordShareUtil {

    /**
     * dp_25 insets titles and the divider; dp_35 insets content items.
     */
    private val dimen25 = getResDimen(R.dimen.dp_25)
    private val dimen35 = getResDimen(R.dimen.dp_35)

    /**
     * Shared Rect: changing it changes every item built with the default bound.
     */
    val defaultItemRect = Rect(StudentRecordUtil.dimen10, 0, StudentRecordUtil.dimen10, 0)

    val defaultHeaderRect = Rect(StudentRecordUtil.dimen10, dimen25, StudentRecordUtil.dimen10, 0)

    /**
     * Top-rounded header background with no padding Rect.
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
     * One instance reused by every title that takes the default divider.
     */
    val defaultContentDivider: StudentRecordDetailItem.Divider = StudentRecordDetailItem.Divider(
        getResColor(R.color.app_color_b3bbbbbb),
        height = getResDimen(R.dimen.dp_1),
        bound = Rect(dimen25, StudentRecordUtil.dimen10, dimen25, 0)
    )

    val defaultItemBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.color.white),
            Rect(dimen35, 0, dimen35, 0)
        ))

    /**
     * Rounds the bottom corners and adds dimen20 bottom padding, for the final item of a section.
     */
    val defaultLastItemBackground: StudentRecordDetailItem.Background
        get() = (StudentRecordDetailItem.Background(
            getResDrawable(R.drawable.bg_rectangle_bottom_radius_6dp_ffffff),
            Rect(dimen35, 0, dimen35, StudentRecordUtil.dimen20)
        ))


}

/**
 * Adds one centered header: the string with the drawable before it, separated by dp_5, all in
 * white, with the default header bound and background and no divider. The drawable must resolve,
 * since a null from getDrawable throws on !!.
 */
fun BaseStudentRecordDetailTransition<*>.shareHeader(
    data: MutableList<StudentRecordDetailItem<*>>,
    @StringRes text: Int,
    @DrawableRes drawable: Int
) {
    data.add(
        SingleTitleStudentRecordDetailItem(
            SpannableStringUtil.beginDrawable(
                text = AppContext.context.resources.getString(text),
                drawable = ContextCompat.getDrawable(AppContext.context, drawable)!!,
                marginEnd = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_5)
            ).addTextColor(ContextCompat.getColor(AppContext.context, R.color.white)),
            Gravity.CENTER,
            StudentRecordShareUtil.defaultHeaderRect,
            false,
            null,
            StudentRecordShareUtil.defaultHeaderBackground
        )
    )
}

/**
 * Resolves the string resource and adds a start-aligned title; bound, divider and background
 * default to the shared title settings.
 */
fun BaseStudentRecordDetailTransition<*>.shareTitle(
    data: MutableList<StudentRecordDetailItem<*>>,
    @StringRes text: Int,
    bound: Rect? = StudentRecordShareUtil.defaultItemRect,
    divider: Divider? = StudentRecordShareUtil.defaultContentDivider,
    background: Background? = StudentRecordShareUtil.defaultTitleBackground
) {
    data.add(
        SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(text),
            Gravity.START,
            bound,
            false,
            divider,
            background
        )
    )
}

/**
 * Same as the resource overload but takes ready text, such as a spannable.
 */
fun BaseStudentRecordDetailTransition<*>.shareTitle(
    data: MutableList<StudentRecordDetailItem<*>>,
    text: CharSequence,
    bound: Rect? = StudentRecordShareUtil.defaultItemRect,
    divider: Divider? = StudentRecordShareUtil.defaultContentDivider,
    background: Background? = StudentRecordShareUtil.defaultTitleBackground
) {
    data.add(
        SingleTitleStudentRecordDetailItem(
            text,
            Gravity.START,
            bound,
            false,
            divider,
            background
        )
    )
}

/**
 * Delegates to oneFormatText with the item defaults; unlike titles, no divider is added unless one
 * is passed.
 */
fun BaseStudentRecordDetailTransition<*>.shareOneText(
    data: MutableList<StudentRecordDetailItem<*>>,
    text: CharSequence,
    bound: Rect? = StudentRecordShareUtil.defaultItemRect,
    divider: Divider? = null,
    background: Background? = StudentRecordShareUtil.defaultItemBackground
) {
    data.oneFormatText(
        text = text,
        divider = divider,
        bound = bound,
        background = background
    )
}
