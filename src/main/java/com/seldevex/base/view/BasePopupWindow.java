package com.seldevex.base.view;

import android.widget.PopupWindow;

/**
 * Base of the app's Java popups: a plain PopupWindow.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow() {
        super();
    }
}
