// Stand-in for a part of the ad SDK, which is not rebuilt here: statistics events are kept in
// events and logged instead of being sent.
package com.qq.e.comm.plugin.stat;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatTracker {
    public static final List<StatEvent> events = Collections.synchronizedList(new ArrayList<StatEvent>());

    public static void reportEvent(int id, StatInfo info) {
        StatEvent event = new StatEvent(id);
        event.info = info;
        report(event);
    }

    public static void report(StatEvent event) {
        events.add(event);
        Log.d("StatTracker", "event " + event.id);
    }
}
