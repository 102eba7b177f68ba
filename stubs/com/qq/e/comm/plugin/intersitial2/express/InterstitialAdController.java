// Stand-in for a part of the ad SDK, which is not rebuilt here: the full-screen interstitial
// controller. Its ad data becomes ready once the main thread has run the load, as after a download.
package com.qq.e.comm.plugin.intersitial2.express;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.model.InterstitialFSADData;
import com.qq.e.comm.plugin.stat.StatContext;

public class InterstitialAdController {
    private final ADListener listener;
    private final StatContext statContext = new StatContext();
    private ServerSideVerificationOptions verificationOptions;
    private volatile InterstitialFSADData adData;

    // The size, ids and scene are not read here.
    public InterstitialAdController(Context context, ADSize size, String appId, String posId, String extra,
                                    AdScene scene, ADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return verificationOptions;
    }

    public void loadAdData(final InterstitialFSADData data, boolean fromTemplate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adData = data;
            }
        });
    }

    public StatContext getStatContext() {
        return statContext;
    }

    public InterstitialFSADData getAdData() {
        return adData;
    }

    public ADListener getAdListener() {
        return listener;
    }
}
