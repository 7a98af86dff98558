/*
 * Base for items in the top list of the record detail page. Each item holds optional drawing data
 * (bound, divider, background) and an editor of type T, attached after construction through
 * initEditor.
 */
package com.seldevex.app.model.data.record

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * 记录详情页面 顶部宿主列表 某项包含的基本信息
 *
 * @property editor 编辑器逻辑
 * @param bound 条目对应的边界
 * @param divider 条目对应的分割线
 * @param background 条目对应的背景
 */
sealed class StudentRecordDetailItem<T : IStudentRecordEditor>(
        val bound: Rect?,
        val divider: Divider?,
        val background: Background?) {

    /**
     * Stays null until initEditor runs. Only subclasses can assign it directly.
     */
    var editor: T? = null
        protected set

    /**
     * 设置条目编辑器
     */
    open fun initEditor(ed: T) {
        editor = ed
    }

    /**
     * Defaults give an invisible divider: transparent colour, height 0 and the shared empty bound.
     */
    data class Divider constructor(
            @ColorInt val color: Int = Color.TRANSPARENT,
            val round: Float = -1f,
            val height: Int = 0,
            val drawable: Drawable? = null,
            val bound: Rect = EMPTY_RECT
    )

    data class Background(val drawable: Drawable, val bound: Rect = EMPTY_RECT)
}
