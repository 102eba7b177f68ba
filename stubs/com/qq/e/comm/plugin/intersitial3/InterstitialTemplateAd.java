// Stand-in for a part of the ad SDK, which is not rebuilt here: the interstitial template view.
package com.qq.e.comm.plugin.intersitial3;

import android.content.Context;

import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.template.TemplateAd;

public class InterstitialTemplateAd extends TemplateAd {
    public InterstitialTemplateAd(Context context, String appId, String posId, ADListener listener) {
        super(context, appId, posId, listener);
    }
}
