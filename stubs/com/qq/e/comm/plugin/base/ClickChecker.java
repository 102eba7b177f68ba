// Stand-in for a part of the ad SDK, which is not rebuilt here: a click is allowed only after a
// touch went down on the view, so a click that no touch made is refused.
package com.qq.e.comm.plugin.base;

import android.content.Context;
import android.view.MotionEvent;

public class ClickChecker {
    private boolean touched;

    public ClickChecker(Context context) {
    }

    public boolean isClickAllowed() {
        boolean allowed = touched;
        touched = false;
        return allowed;
    }

    public void recordTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }
    }
}
