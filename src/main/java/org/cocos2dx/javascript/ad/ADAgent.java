package org.cocos2dx.javascript.ad;

import android.app.Application;

/**
 * One ad platform. init sets platform; the ids are the platform's placement ids.
 */
public abstract class ADAgent {
    protected ADAgentPlatform platform;

    public abstract void init(Application application, String appId);

    public abstract boolean canShowAd(String id);

    public abstract boolean showAd(String id);

    public abstract void loadAd(String placementId, String userId, String extPlanInfo, String extraData);

    public abstract void destroyRewardAd(String id);
}
