/*
 * Checks TAAnalytics against the analytics SDK instance held by GDTActionApplication. Events carry
 * the logged-in account, the Channel super property and the parsed attributes. Blank attributes
 * give only Channel, and attributes that are not JSON record nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.cocos2dx.javascript.ad.GDTActionApplication;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TAAnalyticsTest {
    private ThinkingAnalyticsSDK analytics;

    @Before
    public void forgetTheTracker() throws Exception {
        TestApp.reset();
        // The instance is read after reset, so each test inspects the events list the application
        // currently holds.
        analytics = GDTActionApplication.taSDKInstance;
    }

    @Test
    public void eventsCarryTheAccountTheChannelAndTheirAttributes() throws Exception {
        TAAnalytics.login("player-51");
        TAAnalytics.trackEvent("stage_clear", "{\"stage\": 12}");
        TAAnalytics.logout();
        TAAnalytics.trackEvent("stage_fail", "{\"stage\": 13}");

        // After logout the second event has no #account_id, because org.json's put with a null
        // value removes the key.
        JSONObject first = analytics.events.get(0);
        assertEquals("stage_clear", first.getString("#event_name"));
        assertEquals("player-51", first.getString("#account_id"));
        JSONObject properties = first.getJSONObject("properties");
        assertEquals(GameConfig.channel, properties.getString("Channel"));
        assertEquals(12, properties.getInt("stage"));
        // Only Channel and the given attributes appear; aid and convert_id are not added to the
        // properties.
        assertFalse(properties.has("aid"));
        assertFalse(properties.has("convert_id"));
        assertFalse(analytics.events.get(1).has("#account_id"));
    }

    @Test
    public void blankAttributesTrackTheBareEvent() throws Exception {
        // Whitespace-only attributes count as blank: the event is still tracked, with Channel as
        // its one property.
        TAAnalytics.trackEvent("open", "  ");

        JSONObject properties = analytics.events.get(0).getJSONObject("properties");
        assertEquals(1, properties.length());
        assertTrue(properties.has("Channel"));
    }

    @Test
    public void attributesThatAreNotJsonTrackNothing() {
        // A string that fails JSON parsing drops the whole event rather than tracking it bare.
        TAAnalytics.trackEvent("open", "stage=12");

        assertTrue(analytics.events.isEmpty());
    }
}
