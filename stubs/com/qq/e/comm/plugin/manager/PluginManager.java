// Stand-in for a part of the ad SDK, which is not rebuilt here: it hands out the SDK's settings.
package com.qq.e.comm.plugin.manager;

import com.qq.e.comm.plugin.core.PluginContext;
import com.qq.e.comm.plugin.core.Settings;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    public static PluginManager getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return PluginContext.getInstance().getSettings();
    }
}
