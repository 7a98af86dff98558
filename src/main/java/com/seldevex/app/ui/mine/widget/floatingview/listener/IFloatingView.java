/*
 * Contract for a floating view that can be given an icon or text, attached to and detached from
 * the top-level view, and hidden or shown. Every method except getView returns a FloatingManage.
 */
package com.seldevex.app.ui.mine.widget.floatingview.listener;

import com.seldevex.app.ui.mine.widget.floatingview.FloatView;
import com.seldevex.app.ui.mine.widget.floatingview.FloatingManage;

public interface IFloatingView {
    FloatingManage icon(int iconResId);

    FloatingManage text(String text);

    /**
     * 获取 Float View
     */
    FloatView getView();

    /**
     * 添加到顶层View
     */
    FloatingManage add();

    /**
     * 从顶层View 中移除
     */
    FloatingManage remove();

    /**
     * 隐藏
     */
    FloatingManage hide();

    /**
     * 显示
     */
    FloatingManage show();
}
