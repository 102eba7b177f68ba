package org.cocos2dx.javascript;

import android.util.Log;

public class GameConfig {

    public static String channel = "test_kuaishou";
    public static String csjChanner = "";

    public static String smId = "YOUR_SHUZILM_PUBLIC_KEY";
    public static String ssId = "";

    /**
     * A null or empty value overwrites only csjChanner. channel and TAAnalytics.Channel stay
     * unchanged.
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
