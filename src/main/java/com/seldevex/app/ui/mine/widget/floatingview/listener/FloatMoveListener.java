/*
 * Callback that receives the FloatRootView whenever it is moved.
 */
package com.seldevex.app.ui.mine.widget.floatingview.listener;

import com.seldevex.app.ui.mine.widget.floatingview.FloatRootView;

public interface FloatMoveListener {

    void onMove(FloatRootView view);

}
