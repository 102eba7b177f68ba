// Stand-in for a part of the ad SDK, which is not rebuilt here: what a statistics event says about
// an ad.
package com.qq.e.comm.plugin.stat;

import com.qq.e.comm.plugin.constants.AdType;

import org.json.JSONObject;

public class StatInfo {
    public String posId;
    public AdType adType;
    public int productType;
    public String cl;
    public JSONObject adInfo;

    public StatInfo setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public StatInfo setAdType(AdType adType) {
        this.adType = adType;
        return this;
    }

    public StatInfo setProductType(int productType) {
        this.productType = productType;
        return this;
    }

    public StatInfo setCl(String cl) {
        this.cl = cl;
        return this;
    }

    public StatInfo setAdInfo(JSONObject adInfo) {
        this.adInfo = adInfo;
        return this;
    }
}
