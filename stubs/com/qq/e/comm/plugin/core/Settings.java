// Stand-in for a part of the ad SDK, which is not rebuilt here: the settings the SDK holds, by key
// and optionally by ad position. A run or test puts them.
package com.qq.e.comm.plugin.core;

import java.util.HashMap;
import java.util.Map;

public class Settings {
    private final Map<String, Integer> values = new HashMap<String, Integer>();

    public synchronized void put(String key, int value) {
        values.put(key, value);
    }

    public synchronized void put(String key, String posId, int value) {
        values.put(key + "/" + posId, value);
    }

    public synchronized int getInt(String key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * The position's own value, else the key's, else the default.
     */
    public synchronized int getInteger(String key, String posId, int defaultValue) {
        Integer value = values.get(key + "/" + posId);
        return value == null ? getInt(key, defaultValue) : value;
    }
}
