/*
 * Gives one shared MutableLiveData of DisplayedPerformanceRecordBean. The private constructor
 * leaves getInstance, backed by the lazily initialised Holder class, as the only way to obtain it.
 */
package com.seldevex.app.model.data;

import androidx.lifecycle.MutableLiveData;

public class DisplayedPerformanceRecordLiveData extends MutableLiveData<DisplayedPerformanceRecordBean> {

    private DisplayedPerformanceRecordLiveData() {
        super();
    }

    private static class Holder {
        public static final DisplayedPerformanceRecordLiveData INSTANCE = new DisplayedPerformanceRecordLiveData();
    }

    public static DisplayedPerformanceRecordLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
