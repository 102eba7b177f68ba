/*
 * Holds one shared instance with an in-memory map from keys to JSON arrays, two key sets and a
 * limit read from settings when the instance is built. Every method forwards its arguments,
 * together with this instance, to gdtadv and returns what that call yields. In this package,
 * CacheLoadCallback calls putCache and then finishLoad when a batch completes. RecordSaveTask
 * calls hasCache, syncTime, removeCache and reportResult around saving one record.
 */
package com.qq.e.comm.plugin.cache;

import android.database.Cursor;

import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.experiment.ExperimentManager;
import com.qq.e.comm.plugin.manager.PluginManager;
import com.qq.e.comm.plugin.stat.StatInfo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import yaq.gdtadv;

// Method bodies are dispatched through gdtadv by numeric id.
public class CacheManager {

    private final Map<String, JSONArray> jsonCache;
    private final Set<String> loadingKeys;
    private final Set<String> completedKeys;
    private final boolean enabled;
    private final int retryLimit;
    private long lastSyncTime;

    private CacheManager() {
        this.jsonCache = new HashMap<String, JSONArray>();
        this.loadingKeys = new HashSet<String>();
        this.completedKeys = new HashSet<String>();

        // The setting "wgpde" defaults to 1. A value of 2 or less, including zero and negatives,
        // is used directly as the limit.
        int configValue = PluginManager.getInstance().getSettings().getInt("wgpde", 1);
        int maxLimit = configValue;
        // A setting above 2 is not used as a limit. It becomes the key of an experiment lookup
        // instead: a setting of 5 reads experiment key "5", with a default of 1.
        if (configValue > 2) {
            maxLimit = ExperimentManager.getInstance()
                    .getInt(String.valueOf(configValue), 1);
        }
        this.retryLimit = maxLimit;
        // A limit of zero or below marks the manager as off. With the defaults, the limit is 1 and
        // enabled is true.
        this.enabled = maxLimit > 0;
    }

    long syncTime(long startTime) {
        // RecordSaveTask calls this with the current time and does not read the returned long.
        return gdtadv.getJresult(329, 1, this, startTime);
    }

    public static CacheManager getInstance() {
        return (CacheManager) gdtadv.getobjresult(330, 1);
    }

    private File getCacheFile(String prefix) {
        return (File) gdtadv.getobjresult(331, 0, this, prefix);
    }

    private String buildKey(String packageName, String adPosId) {
        return (String) gdtadv.getobjresult(332, 0, this, packageName, adPosId);
    }

    private JSONObject parseRecord(File cacheFile, String expectedName, String expectedPkg,
                                    Cursor cursor) {
        return (JSONObject) gdtadv.getobjresult(333, 0, this, cacheFile, expectedName, expectedPkg, cursor);
    }

    void reportResult(long startTime, int count, StatInfo report) {
        gdtadv.getVresult(334, 0, this, startTime, count, report);
    }

    /**
     * CacheLoadCallback calls this once the last file of a batch passes its MD5 check, just before
     * finishLoad(true, ...).
     */
    void putCache(String cacheKey, JSONArray jsonArray) {
        gdtadv.getVresult(338, 0, this, cacheKey, jsonArray);
    }

    /**
     * CacheLoadCallback passes either false with a download error code, false with 8 after an MD5
     * mismatch, or true with 0 after a whole batch verifies.
     */
    void finishLoad(boolean success, long startTime, int cacheCount, int errorCode) {
        gdtadv.getVresult(339, 0, this, success, startTime, cacheCount, errorCode);
    }

    private JSONArray getCache(String path) {
        return (JSONArray) gdtadv.getobjresult(341, 0, this, path);
    }

    private void storeCache(String key, JSONArray jsonArray) {
        gdtadv.getVresult(343, 0, this, key, jsonArray);
    }

    boolean hasCache(String key, String type) {
        return gdtadv.getZresult(344, 0, this, key, type);
    }

    void removeCache(String key, String type) {
        gdtadv.getVresult(345, 0, this, key, type);
    }

    public void onQueryResult(String type, String date, Cursor cursor) {
        gdtadv.getVresult(346, 0, this, type, date, cursor);
    }

    public void saveRecord(JSONObject adJson, String appId, AdType adType) {
        gdtadv.getVresult(347, 0, this, adJson, appId, adType);
    }

    public JSONArray getRecords(String key, String type) {
        return (JSONArray) gdtadv.getobjresult(348, 0, this, key, type);
    }

    public boolean isEnabled() {
        return gdtadv.getZresult(349, 0, this);
    }

    /**
     * The JVM initialises INSTANCE, and so runs the constructor's settings lookups, only when this
     * holder class is first accessed, and does so once per class loader.
     */
    private static class InstanceHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }
}
