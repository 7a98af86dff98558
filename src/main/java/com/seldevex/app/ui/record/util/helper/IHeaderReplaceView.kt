package com.seldevex.app.ui.record.util.helper

import android.view.View
import androidx.annotation.IdRes

/**
 * 替换某个头部视图（一般为 [FrameLayout]）
 */
interface IHeaderReplaceView {

    /**
     * 替换为指定 ID 视图
     *
     * @param id 需要替换的 ID
     */
    fun replace(@IdRes id: Int): View

    /**
     * 移除替换
     */
    fun remove()

}
