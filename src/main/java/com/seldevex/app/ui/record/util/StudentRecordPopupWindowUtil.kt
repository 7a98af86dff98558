/*
 * Builds and shows dictionary drop-down lists for student-record fields, anchored under a view.
 * showPopupWindow keeps the ListPopupWindow in the anchor's tag, so createPopupWindow runs once
 * per view and the popup is reused after that; each show then marks the current key in the
 * adapter.
 */
package com.seldevex.app.ui.record.util

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import com.seldevex.app.R
import com.seldevex.app.model.data.IDictBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.record.adapter.StudentPopupDictAdapter

/**
 * 学生档案PopupWindow
 * */
object StudentRecordPopupWindowUtil {

    inline fun <K, V, reified T : IDictBean<K, V>> createPopupWindow(
        context: Context,
        data: List<T>,
        noinline clickListener: (T) -> Unit
    ): ListPopupWindow {
        // The divider is styled after super.show() because the list view exists only once the
        // popup is shown; it is inset by dp_10 on both sides and is dp_1 high.
        return object : ListPopupWindow(context) {
            override fun show() {
                super.show()
                listView?.apply {
                    getResDimen(R.dimen.dp_10).apply {
                        divider = DividerDrawable(
                            getResColor(R.color.divider),
                            padding = Rect(this, 0, this, 0)
                        )
                    }
                    dividerHeight = R.dimen.dp_1.resDimen()
                }
            }
        }.apply {
            setDropDownGravity(Gravity.BOTTOM)
            setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            setAdapter(StudentPopupDictAdapter(context, data))
            // The reified type lets the item be checked as T; items that are not T skip the
            // listener, and the popup closes either way.
            setOnItemClickListener { parent, _, position, _ ->
                (parent.adapter.getItem(position) as? T)?.apply { clickListener.invoke(this) }
                dismiss()
            }
        }
    }

    /**
     * 显示弹窗
     * */
    inline fun <K, V, reified T : IDictBean<K, V>> showPopupWindow(
        anchor: View,
        currentKey: K,
        data: List<T>,
        noinline clickListener: (T) -> Unit
    ) {
        (anchor.tag as? ListPopupWindow
            ?: createPopupWindow(anchor.context, data, clickListener).apply {
                // On reuse, the data and clickListener of later calls are not applied; only
                // currentKey changes.
                anchor.tag = this
                anchorView = anchor
            }).apply {
            show()
            ((listView?.adapter) as? StudentPopupDictAdapter<K, V>)?.apply {
                this.currentKey = currentKey
            }
        }
    }
}
