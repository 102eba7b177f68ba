/*
 * Checks that TopOnAd.init with a null context sets the platform to TOPON, and that after loading
 * a placement nothing can be shown or is shown for it.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.cocos2dx.javascript.ad.topon.TopOnAd;
import org.junit.Test;

public class TopOnAdTest {

    @Test
    public void initSetsThePlatformAndNothingIsShown() {
        TopOnAd ad = new TopOnAd();
        ad.init(null, "topon-app");
        ad.loadAd("placement-1", "user", "", "");

        assertEquals(ADAgentPlatform.TOPON, ad.platform);
        assertFalse(ad.canShowAd("placement-1"));
        assertFalse(ad.showAd("placement-1"));
    }
}
