// Stand-in for a part of the ad SDK, which is not rebuilt here: turns a reward into the listener's
// parameters, and logs the reward instead of reporting it to the app's server.
package com.qq.e.comm.plugin.rewardvideo;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.plugin.model.InterstitialFSADData;
import com.qq.e.comm.plugin.util.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RewardHelper {

    public static Map<String, Object> toRewardParams(JSONObject rewardInfo) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (rewardInfo != null) {
            Iterator<String> keys = rewardInfo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, rewardInfo.opt(key));
            }
        }
        return params;
    }

    public static void reportReward(InterstitialFSADData adData, JSONObject verifyInfo,
                                    ServerSideVerificationOptions options) {
        DebugLog.log("reward of " + adData.getTraceId() + ": " + verifyInfo);
    }
}
