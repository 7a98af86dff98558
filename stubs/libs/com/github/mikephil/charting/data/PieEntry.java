// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served): only the members this app calls.
package com.github.mikephil.charting.data;

/** One slice of a pie: its value and attached data. */
public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(value, data);
    }

    public float getValue() {
        return getY();
    }
}
