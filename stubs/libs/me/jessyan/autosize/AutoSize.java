// Stand-in for the AndroidAutoSize library (me.jessyan.autosize, not served): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Screen adaptation by density: the design width in dp (manifest meta-data "design_width_in_dp")
 * is made to fill the screen width. Without that meta-data the system density is kept.
 */
public final class AutoSize {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";

    private static int sDesignWidthInDp;
    private static float sInitDensity = -1;
    private static int sInitDensityDpi;
    private static float sInitScaledDensity;
    private static boolean sInit;

    private AutoSize() {
    }

    /** Reads the design width and adapts every started activity (except CancelAdapt ones). */
    public static void initCompatMultiProcess(Context context) {
        if (sInit) {
            return;
        }
        sInit = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        sInitDensity = dm.density;
        sInitDensityDpi = dm.densityDpi;
        sInitScaledDensity = dm.scaledDensity;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Only the width is read here, while the library also reads design_height_in_dp
                // from the manifest meta-data.
                sDesignWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            sDesignWidthInDp = 0;
        }
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    adaptOrCancel(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    adaptOrCancel(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    private static void adaptOrCancel(Activity activity) {
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity.getResources().getDisplayMetrics());
        } else {
            autoConvertDensity(activity.getResources().getDisplayMetrics());
        }
    }

    /** Sets the density so that the design width fills the screen width. */
    static void autoConvertDensity(DisplayMetrics dm) {
        if (!sInit || sDesignWidthInDp <= 0 || sInitDensity <= 0) {
            return;
        }
        float density = dm.widthPixels * 1f / sDesignWidthInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * (sInitScaledDensity / sInitDensity);
    }

    /** Puts the system density back. */
    static void cancelAdapt(DisplayMetrics dm) {
        if (sInitDensity <= 0) {
            return;
        }
        dm.density = sInitDensity;
        dm.densityDpi = sInitDensityDpi;
        dm.scaledDensity = sInitScaledDensity;
    }
}
