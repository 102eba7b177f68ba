// Stand-in for a part of the ad SDK, which is not rebuilt here: one ad as the server sent it. Every
// value but the ids is read from the ad's JSON.
package com.qq.e.comm.plugin.model;

import org.json.JSONObject;

public class BaseAdInfo {
    private final String appId;
    private final String posId;
    private final String requestId;
    private final JSONObject adJson;

    public BaseAdInfo(String appId, String posId, String requestId, JSONObject adJson) {
        this.appId = appId;
        this.posId = posId;
        this.requestId = requestId;
        this.adJson = adJson;
    }

    public static WeChatInfo parseWeChatInfo(JSONObject json) {
        WeChatInfo info = new WeChatInfo();
        info.appId = json.optString("wx_appid");
        info.path = json.optString("wx_path");
        return info;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public String getRequestId() {
        return requestId;
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    public JSONObject getLoadParams() {
        return adJson.optJSONObject("load_params");
    }

    public JSONObject getExtInfo() {
        return adJson.optJSONObject("ext");
    }

    public String getReportData() {
        return adJson.optString("report");
    }

    public String getTemplateId() {
        return adJson.optString("template_id");
    }
}
