// Stand-in for Umeng's MobclickAgent (event analytics): events are kept in memory (recorded()), nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** One recorded event: its id and attributes (a plain label is kept under "label"). */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;
        Event(String id, Map<String, ?> attributes) {
            this.id = id;
            this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
        }
        @Override public String toString() { return id + attributes; }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) { record(eventId, null); }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, Object> m = new HashMap<>();
        m.put("label", label);
        record(eventId, m);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) { record(eventId, attributes); }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) { record(eventId, attributes); }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Event> recorded() { return new ArrayList<>(EVENTS); }

    public static synchronized void clearRecorded() { EVENTS.clear(); }

    private static synchronized void record(String id, Map<String, ?> attributes) {
        if (id != null) EVENTS.add(new Event(id, attributes));
    }
}
