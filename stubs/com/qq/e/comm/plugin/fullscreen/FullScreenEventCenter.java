// Stand-in for a part of the ad SDK, which is not rebuilt here: carries the full-screen activity's
// events to the callback registered under the ad's id. post is the activity's side.
package com.qq.e.comm.plugin.fullscreen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FullScreenEventCenter {
    private static final FullScreenEventCenter instance = new FullScreenEventCenter();
    private final Map<String, Callback> callbacks = new ConcurrentHashMap<String, Callback>();

    public static FullScreenEventCenter getInstance() {
        return instance;
    }

    public void register(String id, Callback callback) {
        callbacks.put(id, callback);
    }

    public void post(String id, int code, Object obj) {
        Callback callback = callbacks.get(id);
        if (callback != null) {
            callback.onEvent(id, code, obj);
        }
    }

    public interface Callback {
        void onEvent(String id, int code, Object obj);
    }

    public static class RewardResult {
        public JSONObject rewardInfo;
        public JSONObject verifyInfo;
    }
}
