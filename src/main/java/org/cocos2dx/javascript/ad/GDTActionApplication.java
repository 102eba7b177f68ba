/*
 * Application subclass that creates the analytics SDK instance at process start from GameConfig
 * and keeps it in a static field.
 */
package org.cocos2dx.javascript.ad;

import android.app.Application;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.cocos2dx.javascript.GameConfig;

public class GDTActionApplication extends Application {

    public static ThinkingAnalyticsSDK taSDKInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        taSDKInstance = ThinkingAnalyticsSDK.sharedInstance(this, GameConfig.taAppId, GameConfig.taServerUrl);
    }
}
