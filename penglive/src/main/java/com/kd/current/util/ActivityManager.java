/*
 * One shared list of activities that screens add and remove, so exit can finish them all at once.
 * getActivityManager creates the instance on its first call.
 */
package com.kd.current.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open screens (MainActivity excluded), so a logout can close them all.
 */
public class ActivityManager {

    private static ActivityManager activityManager;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void putActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterates over a copy, since a finishing activity may call removeActivity and change the
        // list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list even of activities that never unregister themselves.
        activities.clear();
    }
}
