// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served): only the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

/** Turns a wheel item into the text the wheel shows. */
public interface WheelFormatter {
    String formatItem(Object item);
}
