/*
 * Checks that GameConfig.setCsjChanner copies a non-empty value into both channel and
 * TAAnalytics.Channel, and leaves both unchanged when the value is empty.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {
    /**
     * These are static fields shared by every test, so the originals are captured per test
     * instance and restored after each test.
     */
    private final String channel = GameConfig.channel;
    private final String taChannel = TAAnalytics.Channel;

    @After
    public void restore() {
        GameConfig.channel = channel;
        GameConfig.csjChanner = "";
        TAAnalytics.Channel = taChannel;
    }

    @Test
    public void aCsjChannelBecomesTheChannel() {
        GameConfig.setCsjChanner("csj_douyin");

        assertEquals("csj_douyin", GameConfig.csjChanner);
        assertEquals("csj_douyin", GameConfig.channel);
        assertEquals("csj_douyin", TAAnalytics.Channel);
    }

    @Test
    public void anEmptyCsjChannelKeepsTheChannel() {
        GameConfig.setCsjChanner("");

        assertEquals("", GameConfig.csjChanner);
        assertEquals(channel, GameConfig.channel);
        assertEquals(taChannel, TAAnalytics.Channel);
    }
}
