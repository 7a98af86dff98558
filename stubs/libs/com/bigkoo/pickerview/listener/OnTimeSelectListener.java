// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called on submit with the picked date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
