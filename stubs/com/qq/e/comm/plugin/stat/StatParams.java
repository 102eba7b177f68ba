// Stand-in for a part of the ad SDK, which is not rebuilt here: a statistics event's parameters.
package com.qq.e.comm.plugin.stat;

import java.util.HashMap;
import java.util.Map;

public class StatParams {
    public final Map<String, String> values = new HashMap<String, String>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
