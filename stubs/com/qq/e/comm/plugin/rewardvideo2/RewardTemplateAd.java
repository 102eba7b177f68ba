// Stand-in for a part of the ad SDK, which is not rebuilt here: the reward video template view.
package com.qq.e.comm.plugin.rewardvideo2;

import android.content.Context;

import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.template.TemplateAd;

public class RewardTemplateAd extends TemplateAd {
    public RewardTemplateAd(Context context, String appId, String posId, ADListener listener) {
        super(context, appId, posId, listener);
    }
}
