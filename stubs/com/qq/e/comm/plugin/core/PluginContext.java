// Stand-in for a part of the ad SDK, which is not rebuilt here: the SDK's context, settings and
// device status. The SDK's start would hand it the app's context; here init does.
package com.qq.e.comm.plugin.core;

import android.content.Context;
import android.content.res.Configuration;

public class PluginContext {
    private static final PluginContext instance = new PluginContext();
    private final Settings settings = new Settings();
    private Context context;

    public static PluginContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Settings getSettings() {
        return settings;
    }

    public DeviceStatus getDeviceStatus() {
        return new DeviceStatus();
    }

    public class DeviceStatus {
        /**
         * "l" in landscape, "p" otherwise, from the context's current configuration.
         */
        public String getScreenOrientation() {
            int orientation = context.getResources().getConfiguration().orientation;
            return orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
        }
    }
}
