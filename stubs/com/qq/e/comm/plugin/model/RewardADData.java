// Stand-in for a part of the ad SDK, which is not rebuilt here: the data a reward video controller
// is loaded with.
package com.qq.e.comm.plugin.model;

import com.qq.e.comm.plugin.constants.AdScene;

import org.json.JSONObject;

public class RewardADData {
    public final String appId;
    public final String posId;
    public final String requestId;
    public final JSONObject adJson;
    public boolean fromTemplate;
    public JSONObject extInfo;
    public String reportData;

    // The load parameters and the scene are not read here.
    public RewardADData(String appId, String posId, String requestId, JSONObject adJson, JSONObject loadParams,
                        AdScene scene) {
        this.appId = appId;
        this.posId = posId;
        this.requestId = requestId;
        this.adJson = adJson;
    }

    public void setFromTemplate(boolean fromTemplate) {
        this.fromTemplate = fromTemplate;
    }

    public void setExtInfo(JSONObject extInfo) {
        this.extInfo = extInfo;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }
}
