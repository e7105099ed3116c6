/*
 * Holds a static list of activities from one flow so they can all be finished at once. Adding an
 * entry prunes activities that are already finishing, and removeAll finishes the rest and empties
 * the list.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A small group of activities (a multi-step flow) that is finished together with removeAll(). */
public class ActivityUtil {
    private static final List<Activity> GROUP = new ArrayList<>();

    public static synchronized void addActivity(Activity a) {
        // Finishing entries are pruned on each add, so the list does not hold on to closed
        // screens; null and duplicate activities are not added.
        for (Iterator<Activity> it = GROUP.iterator(); it.hasNext(); ) if (it.next().isFinishing()) it.remove();
        if (a != null && !GROUP.contains(a)) GROUP.add(a);
    }

    public static synchronized void removeAll() {
        // Already-finishing activities are skipped so finish is not requested twice; the list is
        // then emptied.
        for (Activity a : GROUP) if (!a.isFinishing()) a.finish();
        GROUP.clear();
    }

    public static Activity getTopActivity() { return ActivityUtils.getTopActivity(); }
}
