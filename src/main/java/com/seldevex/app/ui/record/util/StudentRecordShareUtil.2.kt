package com.seldevex.app.ui.record.util

import android.graphics.Rect
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Background
import com.seldevex.app.model.data.record.StudentRecordDetailItem.Divider
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * Appends a centred header with the drawable before the text and a 5dp gap, all tinted white, and
 * no divider. The drawable id must resolve, because a null drawable throws at the !! and no item
 * is added.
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
                margin = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_5)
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
 * Left-aligned title. Callers may pass null to override any default.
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
 * Takes a CharSequence so spans the caller built reach the item. The defaults match the
 * string-resource overload.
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
 * Unlike shareTitle, this has no divider by default and uses the item background rather than the
 * title one.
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
        itemRect = bound,
        itemBackground = background
    )
}
