// Stand-in for a part of the ad SDK, which is not rebuilt here: a template view that plays a video
// ad. It draws nothing; it keeps what it is given and sends its events to listener.
package com.qq.e.comm.plugin.template;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.model.ExpressRewardVideoAdDataModel;

public class TemplateAd {
    public final String appId;
    public final String posId;
    public final ADListener listener;
    public ExpressRewardVideoAdDataModel adData;
    public ServerSideVerificationOptions verificationOptions;
    public Activity shownIn;
    public boolean closing;

    public TemplateAd(Context context, String appId, String posId, ADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void show(Activity activity, boolean closing) {
        this.shownIn = activity;
        this.closing = closing;
    }

    public void loadAdData(ExpressRewardVideoAdDataModel adData) {
        this.adData = adData;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }
}
