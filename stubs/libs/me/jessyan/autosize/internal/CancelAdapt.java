// Stand-in for the AndroidAutoSize library (me.jessyan.autosize, not served): only the members this app calls.
package me.jessyan.autosize.internal;

/** Marker: an activity that implements it keeps the system density (AutoSize does not adapt it on start). */
public interface CancelAdapt {
}
