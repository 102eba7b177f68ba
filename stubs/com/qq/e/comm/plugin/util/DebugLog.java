// Stand-in for a part of the ad SDK, which is not rebuilt here: its debug log.
package com.qq.e.comm.plugin.util;

import android.util.Log;

public class DebugLog {
    public static final String TAG = "DebugLog";

    public static void log(String msg, Object... args) {
        Log.d(TAG, args.length == 0 ? msg : String.format(msg, args));
    }
}
