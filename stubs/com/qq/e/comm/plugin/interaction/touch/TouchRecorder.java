// Stand-in for a part of the ad SDK, which is not rebuilt here: it keeps the touches made on an ad.
package com.qq.e.comm.plugin.interaction.touch;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchRecorder {
    public final List<MotionEvent> touches = new ArrayList<MotionEvent>();

    public void record(MotionEvent event, boolean fromFloatView) {
        touches.add(MotionEvent.obtain(event));
    }
}
