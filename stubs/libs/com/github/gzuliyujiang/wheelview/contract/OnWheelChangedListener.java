// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served): only the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel moved; offset is the distance in pixels from the current item. */
    void onWheelScrolled(WheelView view, int offset);

    /** The item at position became the current one. */
    void onWheelSelected(WheelView view, int position);

    /** The scroll state changed: WheelView.SCROLL_STATE_IDLE, _DRAGGING or _SCROLLING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** A cyclic wheel went round once (this wheel is never cyclic). */
    void onWheelLoopFinished(WheelView view);
}
