// Stand-in for a part of the ad SDK, which is not rebuilt here: the experiment values the SDK
// holds.
package com.qq.e.comm.plugin.experiment;

import com.qq.e.comm.plugin.core.Settings;

public class ExperimentManager extends Settings {
    private static final ExperimentManager instance = new ExperimentManager();

    public static ExperimentManager getInstance() {
        return instance;
    }
}
