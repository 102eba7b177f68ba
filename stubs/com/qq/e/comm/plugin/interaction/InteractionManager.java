// Stand-in for a part of the ad SDK, which is not rebuilt here: the touch recorder of each ad view,
// put in recorders by whoever shows the ad.
package com.qq.e.comm.plugin.interaction;

import android.view.View;

import com.qq.e.comm.plugin.interaction.touch.TouchRecorder;

import java.util.Map;
import java.util.WeakHashMap;

public class InteractionManager {
    private static final InteractionManager instance = new InteractionManager();
    public final Map<View, TouchRecorder> recorders = new WeakHashMap<View, TouchRecorder>();

    public static InteractionManager getInstance() {
        return instance;
    }

    public TouchRecorder findRecorder(View view) {
        return view == null ? null : recorders.get(view);
    }
}
