// Stand-in for the AndroidAutoSize library (me.jessyan.autosize, not served): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Applies the AutoSize density (design width across the screen) to the given resources. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources.getDisplayMetrics());
    }
}
