package org.cocos2dx.javascript;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.drasaro.adtrack.BFTrackManager;
import com.dalnorex.game.sgddx.ks.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import trackserver.TrackServer;

/** Starts the app as the program does, with the tracker setting pointing at the stand-in server. */
public final class TestApp {
    public static final String DATA_FILE = "stubs/trackserver/apps.json";

    private TestApp() {
    }

    /** Runs the tracking server stand-in around each test. */
    public static class Tracker extends ExternalResource {
        public TrackServer server;

        @Override
        protected void before() throws Exception {
            server = TrackServer.start(0, DATA_FILE);
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The data file's first app, whose id and key the started app uses. */
    public static JSONObject trackedApp() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        return new JSONObject(data).getJSONArray("apps").getJSONObject(0);
    }

    /** Forgets what the process-wide singletons and caches kept from an earlier start. */
    public static void reset() throws Exception {
        setStatic(NativeUtils.class, "mainActivity", null);
        setStatic(DeviceManager.class, "instance", null);
        setStatic(BFTrackManager.class, "_instance", null);
        setStatic(WXEntryActivity.class, "mainActivity", null);
        setStatic(WXEntryActivity.class, "iwxapi", null);
        NativeUtils.inofOAID = "";
        NativeUtils.imei = "";
        ShadowLog.clear();
    }

    /** Starts the Application and AppActivity, then waits for the tracker's answer to Init. */
    public static AppActivity start(TrackServer server) throws Exception {
        reset();
        JSONObject app = trackedApp();
        GameConfig.trackAppId = app.getString("appId");
        GameConfig.trackAppKey = app.getString("key");
        GameConfig.trackUrl = server.url();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        await(() -> trackInit() != null);
        return activity;
    }

    /** What AppActivity logged of the tracker's answer to Init, or null before it came. */
    public static String trackInit() {
        return lastLog("AppActivity");
    }

    /** The last message logged under the tag, or null. */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The scripts the engine stand-in was given, once there are at least count of them. */
    public static List<ShadowLog.LogItem> scripts(int count) throws Exception {
        await(() -> ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size() >= count);
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
