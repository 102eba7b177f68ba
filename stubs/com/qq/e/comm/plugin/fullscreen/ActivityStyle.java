// Stand-in for a part of the ad SDK, which is not rebuilt here: which full-screen activities the
// SDK uses.
package com.qq.e.comm.plugin.fullscreen;

public class ActivityStyle {
    public static boolean alt = false;

    public static boolean useAltActivity() {
        return alt;
    }
}
