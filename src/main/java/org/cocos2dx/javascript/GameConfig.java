/*
 * Holds mutable global settings for channel names, SDK keys and analytics endpoints, which other
 * classes read as static fields.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class GameConfig {

    public static String channel = "test_kuaishou";
    public static String csjChanner = "";

    public static String smId = "YOUR_SHUZILM_PUBLIC_KEY";
    public static String ssId = "";

    public static String trackAppId = "YOUR_TRACK_APP_ID";
    public static String trackAppKey = "YOUR_TRACK_APP_KEY";
    // Empty keeps BFTrackManager's own upload address.
    public static String trackUrl = "";

    public static String taAppId = "YOUR_TA_APP_ID";
    public static String taServerUrl = "YOUR_TA_SERVER_URL";

    /**
     * A non-empty value replaces both channel and TAAnalytics.Channel. Null or empty only sets
     * csjChanner and leaves channel as it was.
     */
    public static void setCsjChanner(String csjChanner) {
        GameConfig.csjChanner = csjChanner;
        if (null != GameConfig.csjChanner && GameConfig.csjChanner.length() > 0) {
            channel = GameConfig.csjChanner;
            TAAnalytics.Channel = csjChanner;
        }
        Log.d("csj_channel", channel + "," + csjChanner);
    }
}
