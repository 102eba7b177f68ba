// Stand-in for a part of the ad SDK, which is not rebuilt here: it keeps the view each ad position
// is shown in; the SDK would watch it for exposure.
package com.qq.e.comm.plugin.exposure;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureManager {
    private static final ExposureManager instance = new ExposureManager();
    public final Map<String, View> views = new ConcurrentHashMap<String, View>();

    public static ExposureManager getInstance() {
        return instance;
    }

    public void register(String posId, View view) {
        views.put(posId, view);
    }
}
