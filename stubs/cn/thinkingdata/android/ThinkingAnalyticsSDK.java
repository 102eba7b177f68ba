// Stand-in for the ThinkingAnalytics SDK, which no registry here serves: nothing is sent to the
// receiver; each event is recorded and logged with the account id and super properties.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";

    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final String appId;
    private String accountId;
    private final JSONObject superProperties = new JSONObject();

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.i(TAG, "app " + appId + " reports to " + serverUrl);
        // Each call builds a new instance, unlike the ThinkingAnalytics SDK, which keeps one
        // instance per app id and returns it again on later calls.
        return new ThinkingAnalyticsSDK(appId);
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void logout() {
        this.accountId = null;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            if (properties != null) {
                copy(properties, merged);
            }
            JSONObject event = new JSONObject();
            event.put("#app_id", appId);
            event.put("#event_name", eventName);
            event.put("#account_id", accountId);
            event.put("properties", merged);
            events.add(event);
            Log.i(TAG, "track: " + event);
        } catch (JSONException e) {
            Log.e(TAG, "track failed: " + e);
        }
    }

    private static void copy(JSONObject from, JSONObject to) {
        try {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.e(TAG, "properties not copied: " + e);
        }
    }
}
