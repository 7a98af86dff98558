/*
 * Callback that receives the FloatRootView when it is clicked.
 */
package com.seldevex.app.ui.mine.widget.floatingview.listener;

import com.seldevex.app.ui.mine.widget.floatingview.FloatRootView;

public interface FloatClickListener {

    void onClick(FloatRootView view);

}
