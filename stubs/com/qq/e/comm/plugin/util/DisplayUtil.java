// Stand-in for a part of the ad SDK, which is not rebuilt here: dp to pixels by the display's
// density.
package com.qq.e.comm.plugin.util;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dpToPxF(context, dp) + 0.5f);
    }

    public static float dpToPxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
