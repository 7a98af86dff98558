/*
 * Lets the content view decide whether the layout can scroll upward, so a parent that supports
 * nested scrolling asks this layout first, and blocks that scroll once a pull has reached the
 * release-to-refresh state.
 */
package com.seldevex.app.other.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * ```
 * desc   : 向上滚动判断跟随内容视图，支持嵌套滚动的 SmartRefreshLayout
 * ```
 */
class BottomSheetRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }

    override fun canScrollVertically(direction: Int): Boolean {
        if (direction < 0) {
            val content = mRefreshContent
            val isEnableRefresh = mEnableRefresh
            // With refresh enabled, upward scrolling is refused only when the content is already
            // at its top (or there is no content) and the state is ReleaseToRefresh. In every
            // other case it is reported as possible.
            return if (isEnableRefresh) {
                val origin = if (content != null) !content.scrollableView.canScrollVertically(direction) else true
                if (origin && state == RefreshState.ReleaseToRefresh) {
                    false
                } else {
                    true
                }
            } else {
                // With refresh disabled, the result comes from the content's scrollable view, and
                // is true when there is no content.
                content?.scrollableView?.canScrollVertically(direction) ?: true
            }
        }
        return super.canScrollVertically(direction)
    }

}
