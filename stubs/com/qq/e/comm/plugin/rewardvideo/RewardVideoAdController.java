// Stand-in for a part of the ad SDK, which is not rebuilt here: the reward video controller. It
// plays nothing; it keeps what it is given and sends its events to listener.
package com.qq.e.comm.plugin.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.model.RewardADData;

public class RewardVideoAdController {
    public final ADListener listener;
    public ServerSideVerificationOptions verificationOptions;
    public RewardADData adData;
    public Activity shownInActivity;
    public Context shownInContext;

    // The ids are not read here.
    public RewardVideoAdController(Context context, String appId, String posId, String requestId,
                                   ADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAdData(RewardADData data, boolean preload, boolean fromTemplate) {
        this.adData = data;
    }

    public void showInActivity(Activity activity, boolean muted, boolean fromTemplate) {
        this.shownInActivity = activity;
    }

    public void show(Context context, boolean muted, boolean fromTemplate) {
        this.shownInContext = context;
    }
}
