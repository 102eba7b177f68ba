/*
 * Forwards login, logout and event tracking to the analytics instance held in
 * GDTActionApplication.taSDKInstance.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.drasaro.adtrack.BFTrackManager;

import org.cocos2dx.javascript.ad.GDTActionApplication;
import org.json.JSONException;
import org.json.JSONObject;

public class TAAnalytics {
    public static final String TAG = TAAnalytics.class.getSimpleName();
    /**
     * GameConfig.setCsjChanner overwrites this field, but trackEvent reports GameConfig.channel
     * instead.
     */
    public static String Channel = "snk";

    // 登录
    public static void login(String accountId) {
        GDTActionApplication.taSDKInstance.login(accountId);
    }

    // 登出
    public static void logout() {
        GDTActionApplication.taSDKInstance.logout();
    }

    // 事件上报
    public static void trackEvent(String event, String attributes) {

        // 首先设置上报的公用参数
        try {
            // Super properties are set again before every event, so each event carries the current
            // channel. aid and convert_id are added only when BFTrackManager returns non-empty
            // values, and a failure here does not stop the event.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Channel", GameConfig.channel);

            // 游戏内Aid
            final String str = BFTrackManager.getInstance().getAid();
            if (null != str && str.length() > 0) {
                jsonObject.put("aid", str);
            }

            final String cid = BFTrackManager.getInstance().getConvertId();
            if (null != cid && cid.length() > 0) {
                jsonObject.put("convert_id", cid);
            }

            GDTActionApplication.taSDKInstance.setSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // attributes must be a JSON object string. A null or blank value sends the event
            // without properties, and malformed JSON is logged while the event is not sent. For
            // example, {"level":3} is tracked with level 3 alongside the super properties.
            if (null != attributes && attributes.trim().length() > 0) {
                JSONObject jsonObject = new JSONObject(attributes);
                GDTActionApplication.taSDKInstance.track(event, jsonObject);
                Log.i(TAG, "上报事件，事件名: " + event + ", 参数: " + jsonObject.toString());
            } else {
                GDTActionApplication.taSDKInstance.track(event);
                Log.i(TAG, "上报事件，事件名: " + event);
            }
        } catch (JSONException e) {
            Log.i(TAG, "上报事件失败: " + e.toString());
            e.printStackTrace();
        }
    }
}
