/*
 * Tracks activities through Application lifecycle callbacks. Created activities go into a list and
 * leave it when destroyed, and the latest resumed activity is kept until it pauses. isForeground
 * reads that resumed activity, and finishAllActivity finishes every listed activity. The instance
 * must be registered before activities are created, or the list and the resumed activity stay
 * empty.
 */
package com.seldevex.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (registered with the Application by BaseApplication), so they
 * can all be closed and the one in front can be told.
 */
public final class ActivityUtil implements Application.ActivityLifecycleCallbacks {

    private static final ActivityUtil INSTANCE = new ActivityUtil();

    /**
     * Holds strong references to activities until onActivityDestroyed removes them.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumedActivity;

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether the activity in front is of the class with this simple name
     */
    public static boolean isForeground(Context context, String simpleClassName) {
        // Returns false whenever no activity is resumed, for example between one activity pausing
        // and the next one resuming.
        Activity resumed = INSTANCE.resumedActivity;
        return resumed != null && resumed.getClass().getSimpleName().equals(simpleClassName);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removals from the list during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once, so the later onActivityDestroyed calls for these activities
        // find nothing to remove.
        activities.clear();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Clears the field only when the pausing activity is the recorded one, so a late pause of
        // an older activity leaves a newer resumed activity in place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
