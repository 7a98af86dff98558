/*
 * Holds one process-wide MutableLiveData of DisplayedPerformanceConfirmBean. It is created on the
 * first getInstance call, when the JVM initialises Holder; the implicit public constructor still
 * allows separate instances.
 */
package com.seldevex.app.model.data;

import androidx.lifecycle.MutableLiveData;

public class DisplayedPerformanceConfirmLiveData extends MutableLiveData<DisplayedPerformanceConfirmBean> {


    private static class Holder {
        public static final DisplayedPerformanceConfirmLiveData INSTANCE = new DisplayedPerformanceConfirmLiveData();
    }

    public static DisplayedPerformanceConfirmLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
