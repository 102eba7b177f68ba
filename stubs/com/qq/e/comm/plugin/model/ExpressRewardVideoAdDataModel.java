// Stand-in for a part of the ad SDK, which is not rebuilt here: the data a template video ad is
// loaded with.
package com.qq.e.comm.plugin.model;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.constants.AdType;

import org.json.JSONObject;

/**
 * Ids, ad JSON, type, load parameters and video option are fixed at construction, while template
 * mode, ext info and report data come from setters and start unset.
 */
public class ExpressRewardVideoAdDataModel {
    private final String appId;
    private final String posId;
    private final String requestId;
    private final JSONObject adJson;
    public final AdType adType;
    private final JSONObject loadParams;
    private final VideoOption videoOption;
    private boolean templateMode;
    private JSONObject extInfo;
    private String reportData;

    // The scene and the two sizes are not read here.
    public ExpressRewardVideoAdDataModel(String appId, String posId, String requestId, JSONObject adJson,
                                         AdType adType, AdScene scene, JSONObject loadParams, int width,
                                         int height, VideoOption videoOption) {
        this.appId = appId;
        this.posId = posId;
        this.requestId = requestId;
        this.adJson = adJson;
        this.adType = adType;
        this.loadParams = loadParams;
        this.videoOption = videoOption;
    }

    public void setTemplateMode(boolean templateMode) {
        this.templateMode = templateMode;
    }

    public void setExtInfo(JSONObject extInfo) {
        this.extInfo = extInfo;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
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
        return loadParams;
    }

    public JSONObject getExtInfo() {
        return extInfo;
    }

    public VideoOption getVideoOption() {
        return videoOption;
    }

    public String getReportData() {
        return reportData;
    }
}
