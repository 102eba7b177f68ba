// Stand-in for a part of the ad SDK, which is not rebuilt here: the data a full-screen interstitial
// is loaded and shown with. It travels in an Intent extra; its trace id, read from the ad's
// "traceid", names it to the full-screen events.
package com.qq.e.comm.plugin.model;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.constants.AdScene;

import java.io.Serializable;

import org.json.JSONObject;

public class InterstitialFSADData implements Serializable {
    private final String appId;
    private final String traceId;
    private boolean fromTemplate;
    private transient JSONObject extInfo;
    private transient VideoOption videoOption;
    private String reportData;

    // The position, request id, load parameters and scene are not read here.
    public InterstitialFSADData(String appId, String posId, String requestId, JSONObject adJson,
                                JSONObject loadParams, AdScene scene) {
        this.appId = appId;
        this.traceId = adJson.optString("traceid");
    }

    public void setFromTemplate(boolean fromTemplate) {
        this.fromTemplate = fromTemplate;
    }

    public void setExtInfo(JSONObject extInfo) {
        this.extInfo = extInfo;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public String getAppId() {
        return appId;
    }

    public String getTraceId() {
        return traceId;
    }
}
