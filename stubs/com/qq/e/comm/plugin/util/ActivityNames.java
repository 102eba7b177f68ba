// Stand-in for a part of the ad SDK, which is not rebuilt here: the names of its full-screen
// activities.
package com.qq.e.comm.plugin.util;

public class ActivityNames {
    public static String landscapeActivity() {
        return "com.qq.e.ads.LandscapeADActivity";
    }

    public static String landscapeAltActivity() {
        return "com.qq.e.ads.LandscapeAltADActivity";
    }

    public static String portraitActivity() {
        return "com.qq.e.ads.PortraitADActivity";
    }

    public static String portraitAltActivity() {
        return "com.qq.e.ads.PortraitAltADActivity";
    }
}
