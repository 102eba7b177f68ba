/*
 * Registers a TopOn ad agent under ADAgent that only records its platform on init; availability
 * checks and show requests answer false, and loading or destroying ads does nothing.
 */
package org.cocos2dx.javascript.ad.topon;

import android.app.Application;

import org.cocos2dx.javascript.ad.ADAgent;
import org.cocos2dx.javascript.ad.ADAgentPlatform;

public class TopOnAd extends ADAgent {
    @Override
    public void init(Application application, String appId) {
        // Sets the inherited platform field, the only state this agent touches.
        this.platform = ADAgentPlatform.TOPON;
    }

    @Override
    public boolean canShowAd(String id) {
        return false;
    }

    @Override
    public boolean showAd(String id) {
        return false;
    }

    @Override
    public void loadAd(String placementId, String userId, String extPlanInfo, String extraData) {

    }

    @Override
    public void destroyRewardAd(String id) {

    }
}
