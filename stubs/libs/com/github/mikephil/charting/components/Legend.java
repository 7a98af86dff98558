// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend (this stand-in draws none; the app switches it off). */
public class Legend extends ComponentBase {
}
