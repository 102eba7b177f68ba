/*
 * Robolectric tests for the express video interstitial and reward ads. Both wrap a TemplateAd view
 * and translate its events for the caller's ADListener. The tests share a fixed
 * verification-options provider, a list of every delivered event, and a CacheScheduler that counts
 * exposures and closes. Events are injected into the view's listener or posted to
 * FullScreenEventCenter under the ad's traceid, then compared by type and param. Showing is
 * checked through started activity intents and the last GDTLogger message.
 */
package com.qq.e.comm.plugin.expressvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.cache.CacheScheduler;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.core.PluginContext;
import com.qq.e.comm.plugin.fullscreen.ActivityStyle;
import com.qq.e.comm.plugin.fullscreen.FullScreenEventCenter;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.model.ExpressRewardVideoAdDataModel;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoAdController;
import com.qq.e.comm.plugin.template.TemplateAd;
import com.qq.e.comm.util.GDTLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.TestApp;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExpressVideoAdTest {
    private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();
    private final ServerSideVerificationProvider provider = () -> options;
    private final List<ADEvent> events = new ArrayList<ADEvent>();
    private final ADListener listener = events::add;
    /**
     * cache[0] counts onAdExposed calls and cache[1] counts onAdClosed calls.
     */
    private final int[] cache = new int[2];
    private final CacheScheduler scheduler = new CacheScheduler() {
        @Override
        public void onAdExposed() {
            cache[0]++;
        }

        @Override
        public void onAdClosed() {
            cache[1]++;
        }
    };
    private Activity activity;
    private BaseAdInfo info;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginContext.getInstance().init(activity);
        // The position id and traceid are unique per run, so per-position settings and traceid
        // posts from other tests cannot apply here.
        info = new BaseAdInfo("app-1", "pos-" + System.nanoTime(), "req-1",
                new JSONObject().put("template_id", "tpl-9").put("traceid", "trace-" + System.nanoTime()));
    }

    /**
     * ActivityStyle.alt is static; resetting it stops the landscape test's alt style from
     * affecting later tests.
     */
    @After
    public void restore() {
        ActivityStyle.alt = false;
    }

    /**
     * Each argument is either a bare event type, sent with a null param, or an {type, param} pair.
     */
    private void send(TemplateAd view, Object... typesAndParams) {
        for (Object event : typesAndParams) {
            Object[] pair = event instanceof Object[] ? (Object[]) event : new Object[]{event, null};
            view.listener.onADEvent(new ADEvent((Integer) pair[0], pair[1]));
        }
    }

    private void assertTypes(int... types) {
        assertEquals(types.length, events.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], events.get(i).getType());
        }
    }

    /**
     * An INTERSTITIAL3_FULL model built from the same ad info.
     */
    private ExpressRewardVideoAdDataModel model() {
        return new ExpressRewardVideoAdDataModel(info.getAppId(), info.getPosId(), info.getRequestId(),
                info.getAdJson(), AdType.INTERSTITIAL3_FULL, AdScene.DEFAULT, null, 0, 0, null);
    }

    /**
     * The expected list encodes the interstitial's event mapping. Fourteen inputs give eleven
     * events; for example, the 107 carrying 3 arrives as 101 still carrying 3. Across the run the
     * exposure and close counters each move once.
     */
    @Test
    public void interstitialTemplateEventsReachTheCallerAsMapped() throws Exception {
        InterstitialExpressVideoAd ad = new InterstitialExpressVideoAd(provider);
        ad.showAd(info, false, AdScene.DEFAULT, listener, scheduler);
        TemplateAd view = ad.videoView;
        assertSame(options, view.verificationOptions);
        assertEquals(AdType.INTERSTITIAL3_FULL, view.adData.adType);
        assertTrue(view.adData.getVideoOption().autoPlayMuted);
        // A second showAd keeps the same view but recomputes muting from the argument: false gave
        // muted autoplay, and true turns it off.
        ad.showAd(info, true, AdScene.DEFAULT, listener, scheduler);
        assertSame(view, ad.videoView);
        assertFalse(view.adData.getVideoOption().autoPlayMuted);

        send(view, 100, 103, 104, new Object[]{104, "https://ad.example/landing"}, 105, 106,
                new Object[]{107, 5002}, new Object[]{107, 3}, 107, 202, 203, 1001, new Object[]{210, 6}, 999);
        assertTypes(100, 103, 104, 105, 106, 207, 101, 202, 202, 211, 210);
        // The ad info is attached as the param of the 100 and 106 events, at positions 0 and 4.
        assertSame(info, events.get(0).getParam(BaseAdInfo.class));
        assertSame(info, events.get(4).getParam(BaseAdInfo.class));
        assertEquals(Integer.valueOf(3), events.get(6).getParam(Integer.class));
        assertEquals(1, cache[0]);
        assertEquals(1, cache[1]);
    }

    @Test
    public void interstitialShowsOnceInTheFullScreenActivity() throws Exception {
        InterstitialExpressVideoAd ad = new InterstitialExpressVideoAd(provider);
        // Loading finishes only when the main looper runs, so showing right away fails with the
        // not-ready message.
        ad.loadAd(activity, model(), listener, AdScene.DEFAULT);
        ad.show(activity);
        assertEquals("广告展示失败，广告数据尚未准备好", TestApp.lastLog(GDTLogger.TAG));

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);
        // A portrait context starts PortraitADActivity, with the app id passed as the appid extra.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.qq.e.ads.PortraitADActivity", intent.getComponent().getClassName());
        assertEquals("app-1", intent.getStringExtra("appid"));
        // A second show of the same ad, and a show with a null context, are refused with a log
        // message and nothing more.
        ad.show(activity);
        assertEquals("广告展示失败，同一条广告不允许多次展示，请再次拉取后展示", TestApp.lastLog(GDTLogger.TAG));
        ad.show(null);
        assertEquals("广告展示失败，Context为空", TestApp.lastLog(GDTLogger.TAG));

        FullScreenEventCenter.RewardResult reward = new FullScreenEventCenter.RewardResult();
        reward.rewardInfo = new JSONObject().put("coins", 20);
        String id = info.getAdJson().getString("traceid");
        // Codes 10001 to 10015, posted under the ad's traceid, map one-to-one onto the fifteen
        // types below. Only 10008 gets a non-number param, and only 10014 carries the reward.
        for (int code = 10001; code <= 10015; code++) {
            Object param = code == 10008 ? "not a code" : code == 10014 ? reward : null;
            FullScreenEventCenter.getInstance().post(id, code, param);
        }
        assertTypes(102, 103, 105, 106, 201, 209, 211, 210, 202, 202, 204, 206, 207, 104, 107);
        // 10008's non-number param arrives on the 210 event as -1, and 10014's reward JSON arrives
        // on 104 as a Map with coins 20.
        assertEquals(Integer.valueOf(-1), events.get(7).getParam(Integer.class));
        assertEquals(20, events.get(13).getParam(Map.class).get("coins"));
    }

    @Test
    public void inLandscapeTheAltStyleStartsTheAltActivity() {
        // The landscape qualifier together with the alt style selects LandscapeAltADActivity.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityStyle.alt = true;
        InterstitialExpressVideoAd ad = new InterstitialExpressVideoAd(provider);
        ad.loadAd(activity, model(), listener, AdScene.DEFAULT);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);

        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.qq.e.ads.LandscapeAltADActivity", intent.getComponent().getClassName());
    }

    @Test
    public void rewardForwardsEventsAndShowsThroughItsController() throws Exception {
        RewardExpressVideoAd ad = new RewardExpressVideoAd(provider);
        ad.loadAd(activity, model(), listener, AdScene.DEFAULT);
        // The wrapped controller is private and is read by reflection; it gets the provider's
        // options and a model flagged as coming from a template.
        Field field = RewardExpressVideoAd.class.getDeclaredField("rewardAd");
        field.setAccessible(true);
        RewardVideoAdController controller = (RewardVideoAdController) field.get(ad);
        assertSame(options, controller.verificationOptions);
        assertTrue(controller.adData.fromTemplate);
        // Of the controller's own events, 100 is dropped and 101 is forwarded, as the first
        // expected type shows.
        controller.listener.onADEvent(new ADEvent(100));
        controller.listener.onADEvent(new ADEvent(101));

        ad.showAd(info, true, AdScene.DEFAULT, listener, scheduler);
        // The reward view is typed REWARDVIDEOAD2 even though the loaded model says
        // INTERSTITIAL3_FULL.
        assertEquals(AdType.REWARDVIDEOAD2, ad.videoView.adData.adType);
        // These view events pass through unchanged and, between them, move each cache counter
        // once.
        send(ad.videoView, 103, 106, 204);
        assertTypes(101, 103, 106, 204);
        assertEquals(1, cache[0]);
        assertEquals(1, cache[1]);

        // An Activity goes to the controller as it is; any other context is replaced by the plugin
        // context.
        ad.show(activity);
        assertSame(activity, controller.shownInActivity);
        ad.show(RuntimeEnvironment.getApplication());
        assertSame(PluginContext.getInstance().getContext(), controller.shownInContext);
    }

    /**
     * Both ads need template_id in the ad JSON. A per-position setting of 0 turns templates off,
     * uifrtpl2 for the interstitial and rvrtpl2 for the reward ad. Neither setting affects the
     * other ad.
     */
    @Test
    public void templatesNeedATemplateIdAndTheirSetting() throws Exception {
        InterstitialExpressVideoAd interstitial = new InterstitialExpressVideoAd(provider);
        RewardExpressVideoAd reward = new RewardExpressVideoAd(provider);
        assertTrue(interstitial.checkAdInfo(info));
        assertTrue(reward.checkAdInfo(info));
        assertFalse(reward.checkAdInfo(new BaseAdInfo("app-1", "pos-2", "req-1", new JSONObject())));

        PluginContext.getInstance().getSettings().put("uifrtpl2", info.getPosId(), 0);
        assertFalse(interstitial.checkAdInfo(info));
        assertTrue(reward.checkAdInfo(info));
        PluginContext.getInstance().getSettings().put("rvrtpl2", info.getPosId(), 0);
        assertFalse(reward.checkAdInfo(info));
    }

    @Test
    public void closeAdPassesOnlyAnActivity() {
        InterstitialExpressVideoAd ad = new InterstitialExpressVideoAd(provider);
        // Before any view exists, closeAd must not throw, and showAd with null info creates no
        // view.
        ad.closeAd(activity);
        ad.showAd(null, false, AdScene.DEFAULT, listener, scheduler);
        assertNull(ad.videoView);

        ad.showAd(info, false, AdScene.DEFAULT, listener, scheduler);
        // closeAd hands an Activity to the view and marks the view closing; a non-Activity context
        // sets shownIn back to null.
        ad.closeAd(activity);
        assertSame(activity, ad.videoView.shownIn);
        assertTrue(ad.videoView.closing);
        ad.closeAd((Context) RuntimeEnvironment.getApplication());
        assertNull(ad.videoView.shownIn);
    }
}
