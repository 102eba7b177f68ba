// Stand-in for a part of the ad SDK, which is not rebuilt here: its log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static final String TAG = "GDTLogger";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
