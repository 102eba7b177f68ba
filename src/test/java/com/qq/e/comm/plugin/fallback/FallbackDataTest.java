/*
 * Checks FallbackData.getDataByType. For the splash and interstitial types the result parses as a
 * JSON object with eight entries; each entry is itself a JSON string whose id equals its key and
 * whose data is not empty. Any other type gives the literal empty object.
 */
package com.qq.e.comm.plugin.fallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qq.e.comm.plugin.constants.AdType;

import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;

public class FallbackDataTest {

    @Test
    public void splashAndInterstitialHaveEightEntriesEach() throws Exception {
        for (AdType type : new AdType[]{AdType.SPLASH, AdType.INTERSTITIAL3}) {
            JSONObject payload = new JSONObject(FallbackData.getDataByType(type));
            assertEquals(8, payload.length());
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is a JSON object encoded as a string, so it is parsed a second time
                // before its fields can be read.
                JSONObject entry = new JSONObject(payload.getString(key));
                assertEquals(key, entry.getString("id"));
                assertFalse(entry.getString("data").isEmpty());
            }
        }
    }

    @Test
    public void otherTypesHaveNone() {
        assertEquals("{}", FallbackData.getDataByType(AdType.REWARDVIDEOAD2));
    }
}
