/*
 * Map of StatsData per user, filled and emptied by VideoGridContainer as cells come and go, and
 * read by its one-second refresh. The map methods are synchronized so calls from different threads
 * do not interleave on the HashMap. The enabled flag only decides whether the grid shows the text.
 */
package com.soldatec.livework.stats;

import java.util.HashMap;
import java.util.Map;

import io.agora.rtc.Constants;

/**
 * Holds one StatsData per user on screen: the local user under key 0, remote users under their uid.
 */
public class StatsManager {
    private final Map<Integer, StatsData> mDataMap = new HashMap<>();
    private boolean mEnabled;

    public synchronized void addUserStats(int uid, boolean local) {
        // A local user always maps to key 0 whatever its uid, so local uid 12345 is stored under
        // 0.
        int key = local ? 0 : uid;
        // A duplicate add keeps the existing object and the values already written into it.
        if (mDataMap.containsKey(key)) return;
        StatsData data = local ? new LocalStatsData() : new RemoteStatsData();
        data.setUid(key);
        mDataMap.put(key, data);
    }

    public synchronized void removeUserStats(int uid, boolean local) {
        mDataMap.remove(local ? 0 : uid);
    }

    public synchronized StatsData getStatsData(int uid) {
        // Takes the map key, not the raw uid: callers pass 0 for the local user. Returns null when
        // there is no entry.
        return mDataMap.get(uid);
    }

    public synchronized void clearAllData() {
        mDataMap.clear();
    }

    public void enableStats(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String qualityToString(int quality) {
        // Turns the engine's quality constants into short labels; any other value gives "Unknown".
        switch (quality) {
            case Constants.QUALITY_EXCELLENT:
                return "Exc";
            case Constants.QUALITY_GOOD:
                return "Good";
            case Constants.QUALITY_POOR:
                return "Poor";
            case Constants.QUALITY_BAD:
                return "Bad";
            case Constants.QUALITY_VBAD:
                return "VBad";
            case Constants.QUALITY_DOWN:
                return "Down";
            default:
                return "Unknown";
        }
    }
}
