/*
 * Robolectric tests for the attribution tracker as the app drives it at start. They cover device
 * login by OAID or IMEI, attribution copied into NativeUtils and analytics events, filtering of
 * tracked events, cache clearing, argument checks and server failures. Tests choose the device ids
 * through MdidSdkHelper.deviceOaid and the ANDROID_ID setting. They then inspect the requests,
 * devices and conversions the tracker rule's server recorded.
 */
package com.drasaro.adtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameConfig;
import org.cocos2dx.javascript.NativeUtils;
import org.cocos2dx.javascript.TAAnalytics;
import org.cocos2dx.javascript.TestApp;
import org.cocos2dx.javascript.ad.GDTActionApplication;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BFTrackManagerTest {
    @Rule
    public final TestApp.Tracker tracker = new TestApp.Tracker();
    private JSONObject oaidClick;
    private JSONObject imeiClick;

    @Before
    public void setUp() throws Exception {
        // The tracked app's known clicks: the first is matched by OAID, the second by IMEI.
        JSONArray clicks = TestApp.trackedApp().getJSONArray("clicks");
        oaidClick = clicks.getJSONObject(0);
        imeiClick = clicks.getJSONObject(1);
        // A random OAID matches no recorded click, so a test gets no attribution unless it sets a
        // known id before start.
        MdidSdkHelper.deviceOaid = UUID.randomUUID().toString();
    }

    /**
     * Requests reach the server asynchronously, so tests poll until at least count have arrived
     * before comparing the list.
     */
    private void awaitRequests(final int count) throws Exception {
        TestApp.await(() -> tracker.server.requests.size() >= count);
    }

    @Test
    public void loginWithAClickOnRecordGivesItsAttribution() throws Exception {
        // Set before start, so the login made during start already carries this click's OAID.
        MdidSdkHelper.deviceOaid = oaidClick.getString("oaid");
        TestApp.start(tracker.server);

        assertEquals("track init: true, ok", TestApp.trackInit());
        BFTrackManager manager = BFTrackManager.getInstance();
        assertEquals(oaidClick.getString("aid"), manager.getAid());
        assertEquals(oaidClick.getString("convert"), manager.getConvertId());
        assertEquals(oaidClick.getString("accountId"), manager.getAccountId());
        // The manager's private context field is read by reflection; after init it holds null.
        Field activity = BFTrackManager.class.getDeclaredField("context");
        activity.setAccessible(true);
        assertNull(activity.get(manager));
        assertEquals(oaidClick.getString("oaid"), NativeUtils.getADID());
        assertEquals(oaidClick.getString("aid"), NativeUtils.getAid());
        // No phone-state permission is granted in this test, and the IMEI reads as empty.
        assertEquals("", NativeUtils.getIMEI());
        // The server keys devices by trackAppId + "/" + oaid and keeps the package name sent at
        // login.
        assertEquals("com.dalnorex.game.sgddx.ks",
                tracker.server.devices.get(GameConfig.trackAppId + "/" + oaidClick.getString("oaid")).getString("pkg"));

        // Analytics events carry the attribution as the properties aid and convert_id.
        TAAnalytics.trackEvent("level_up", "");
        JSONObject properties = GDTActionApplication.taSDKInstance.events.get(0).getJSONObject("properties");
        assertEquals(oaidClick.getString("aid"), properties.getString("aid"));
        assertEquals(oaidClick.getString("convert"), properties.getString("convert_id"));
    }

    @Test
    public void withoutAnOaidTheDeviceLogsInByItsImeiWhenAllowed() throws Exception {
        // With no OAID, login falls back to the IMEI, which the ANDROID_ID setting seeds with the
        // second click's imei once READ_PHONE_STATE is granted.
        MdidSdkHelper.deviceOaid = null;
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, imeiClick.getString("imei"));
        TestApp.start(tracker.server);

        assertEquals(imeiClick.getString("imei"), NativeUtils.getIMEI());
        // Without an OAID, getADID gives "" rather than null.
        assertEquals("", NativeUtils.getADID());
        assertEquals(imeiClick.getString("accountId"), BFTrackManager.getInstance().getAccountId());
    }

    @Test
    public void withoutAClickOnRecordThereIsNoAttribution() throws Exception {
        TestApp.start(tracker.server);

        assertEquals("track init: true, ok", TestApp.trackInit());
        // No attribution: the manager's aid is null, while NativeUtils.getAid turns that into "".
        assertNull(BFTrackManager.getInstance().getAid());
        assertEquals("", NativeUtils.getAid());

        // Unattributed, trackAdEvent sends nothing, so the server sees only the login and then the
        // delDevice from clearCache.
        BFTrackManager.getInstance().trackAdEvent(3);
        BFTrackManager.getInstance().clearCache();
        awaitRequests(2);
        assertEquals(Arrays.asList("login", "delDevice"), tracker.server.requests);
    }

    /**
     * Each bad argument is answered synchronously through the callback, before any request. The
     * order of checks is context, appid, appKey, and a blank " " appid counts as empty.
     */
    @Test
    public void initRefusesMissingArgumentsWithoutARequest() throws Exception {
        AppActivity activity = TestApp.start(tracker.server);
        final String[] answer = new String[3];
        BFTrackManager manager = BFTrackManager.getInstance();
        manager.Init(null, "app", "key", new BFTrackManager.CompleteCallback() {
            @Override
            public void onComplete(boolean success, String msg) {
                answer[0] = success + " " + msg;
            }
        });
        manager.Init(activity, " ", "key", new BFTrackManager.CompleteCallback() {
            @Override
            public void onComplete(boolean success, String msg) {
                answer[1] = success + " " + msg;
            }
        });
        manager.Init(activity, "app", "", new BFTrackManager.CompleteCallback() {
            @Override
            public void onComplete(boolean success, String msg) {
                answer[2] = success + " " + msg;
            }
        });

        assertEquals("false context 不能为空", answer[0]);
        assertEquals("false appid 不能为空", answer[1]);
        assertEquals("false appKey 不能为空", answer[2]);
        // The pause gives any stray request time to arrive; only the login from start may be
        // there.
        Thread.sleep(200);
        assertEquals(Arrays.asList("login"), tracker.server.requests);
    }

    /**
     * Of the plain trackEvent calls, only the app's configured eventCode sends a track request.
     * Attributed, trackAdEvent(5) also sends one, carrying trackVal 5.
     */
    @Test
    public void onlyTheConvertedEventCodeIsTracked() throws Exception {
        MdidSdkHelper.deviceOaid = oaidClick.getString("oaid");
        TestApp.start(tracker.server);
        String eventCode = TestApp.trackedApp().getString("eventCode");
        BFTrackManager manager = BFTrackManager.getInstance();

        manager.trackEvent("LEVEL_UP", 1);
        manager.trackEvent("LEVEL_UP");
        manager.trackEvent("", 1);
        manager.trackAdEvent(5);
        // Waiting here fixes the order of the two track requests, so conversions.get(0) is the ad
        // event and get(1) the plain one.
        awaitRequests(2);
        manager.trackEvent(eventCode);
        awaitRequests(3);

        assertEquals(Arrays.asList("login", "track", "track"), tracker.server.requests);
        assertEquals(5, tracker.server.conversions.get(0).getInt("trackVal"));
        assertFalse(tracker.server.conversions.get(1).has("trackVal"));
    }

    @Test
    public void clearCacheForgetsTheDeviceAndAMalformedUrlKeepsTheOldOne() throws Exception {
        TestApp.start(tracker.server);
        assertEquals(1, tracker.server.devices.size());

        // A malformed URL is ignored, so clearCache still reaches the same server and deletes the
        // one device registered at login.
        BFTrackManager.getInstance().resetTrackUrl("no url");
        BFTrackManager.getInstance().clearCache();
        awaitRequests(2);

        assertTrue(tracker.server.devices.isEmpty());
    }

    /**
     * A known appid with a wrong key does reach the server; that answer is asynchronous, unlike
     * the argument checks, hence the wait.
     */
    @Test
    public void aWrongKeyIsReportedAsAMismatch() throws Exception {
        AppActivity activity = TestApp.start(tracker.server);
        final String[] answer = new String[1];
        BFTrackManager.getInstance().Init(activity, GameConfig.trackAppId, "wrong-key",
                new BFTrackManager.CompleteCallback() {
                    @Override
                    public void onComplete(boolean success, String msg) {
                        answer[0] = success + " " + msg;
                    }
                });
        TestApp.await(() -> answer[0] != null);
        assertEquals("false appid和appkey不匹配", answer[0]);
    }

    @Test
    public void noServerIsReportedAsNoConnection() throws Exception {
        // Stopping the server before start makes the start's init fail with its no-connection
        // message.
        tracker.server.stop();
        TestApp.start(tracker.server);
        assertEquals("track init: false, 无法连接服务", TestApp.trackInit());
    }
}
