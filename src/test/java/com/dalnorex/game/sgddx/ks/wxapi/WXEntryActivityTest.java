/*
 * Robolectric tests for the WeChat bridge: login and image sharing started by the game, and the
 * answers WeChat sends back to WXEntryActivity. Each test starts the app against the tracker
 * rule's server. WeChat's presence is simulated by installing a package that carries the signature
 * and open-SDK version the SDK checks. Outcomes are read from started activity intents, from
 * script messages returned by TestApp.scripts, and from toasts.
 */
package com.dalnorex.game.sgddx.ks.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.NativeUtils;
import org.cocos2dx.javascript.TestApp;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public final TestApp.Tracker tracker = new TestApp.Tracker();
    private AppActivity activity;
    private Application app;

    @Before
    public void startApp() throws Exception {
        activity = TestApp.start(tracker.server);
        app = RuntimeEnvironment.getApplication();
        // Start-up may itself launch activities, so the queue is emptied; later assertions then
        // see only intents caused by the test.
        Shadows.shadowOf(app).clearNextStartedActivities();
    }

    /** A stand-in WeChat: its signature is the one the SDK checks, and it supports the given API. */
    private void installWeChat(int supportApi) throws Exception {
        // The signature the SDK expects is read by reflection from its private field, so the
        // installed package passes its check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // The SDK compares this meta-data value with the API level a feature needs. The tests
        // treat 0x21020001 as new enough for login and sharing, and 0x21020000 as too old to
        // share.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", supportApi);
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    private File png() throws Exception {
        File png = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A non-square 120x80 image; the share test expects a 50x50 thumbnail, so the
            // thumbnail does not keep the aspect ratio.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Without WeChat, authorization answers the game at once with result 2 and an empty code, and
     * launches nothing.
     */
    @Test
    public void loginWithoutWeChatAnswersTheGameAtOnce() throws Exception {
        assertFalse(WXEntryActivity.isWechatInstalled());
        WXEntryActivity.wechatAuthorization();

        assertEquals("window.wechat.native_onLoginResult({\"result\":2,\"code\":\"\"});", TestApp.scripts(1).get(0).msg);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginWithWeChatSendsAnAuthRequest() throws Exception {
        installWeChat(0x21020001);
        assertTrue(WXEntryActivity.isWechatInstalled());
        WXEntryActivity.wechatAuthorization();

        // The auth request leaves as an intent to WeChat's package; rebuilding SendAuth.Req from
        // its extras exposes the requested scope.
        Intent request = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
    }

    @Test
    public void weChatsAnswerReachesTheGameAndEndsTheActivity() throws Exception {
        // Only create() runs, so newIntent then models WeChat calling back into an already running
        // entry activity.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(app, WXEntryActivity.class)).create();
        Intent next = new Intent(app, WXEntryActivity.class).putExtra("answer", 2);
        controller.newIntent(next);
        // The activity adopts the new intent, and both the creating intent and the new one reach
        // the SDK, which gives two handleIntent log lines.
        assertSame(next, controller.get().getIntent());
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("handleIntent")).count());

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "auth-code-5";
        controller.get().onResp(auth);
        // One login answer and then four share answers, each ending in one native_onLoginResult
        // call.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL,
                BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED};
        for (int code : codes) {
            SendMessageToWX.Resp share = new SendMessageToWX.Resp();
            share.errCode = code;
            controller.get().onResp(share);
        }

        List<ShadowLog.LogItem> scripts = TestApp.scripts(5);
        assertEquals(5, scripts.size());
        // Expected in order: login OK gives 0 with its code. Share OK, user cancel, auth denied
        // and send failure give 0, 4, 3 and 5 with an empty code.
        String[] answers = {"0,\"code\":\"auth-code-5", "0,\"code\":\"", "4,\"code\":\"",
                "3,\"code\":\"", "5,\"code\":\""};
        for (int i = 0; i < answers.length; i++) {
            assertEquals("window.wechat.native_onLoginResult({\"result\":" + answers[i] + "\"});",
                    scripts.get(i).msg);
        }
        // After answering, the activity has finished.
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Native graphics mode gives real PNG encoding and decoding, so the thumbnail's size can be
     * measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsTheImageWithAThumbnail() throws Exception {
        installWeChat(0x21020001);
        // The scene argument, 1 here, is copied unchanged into the request's scene field.
        NativeUtils.shareWX(png().getPath(), 1);

        SendMessageToWX.Req req = new SendMessageToWX.Req(Shadows.shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals(1, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertNotNull(((WXImageObject) req.message.mediaObject).imageData);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(50, thumb.getWidth());
        assertEquals(50, thumb.getHeight());
    }

    @Test
    public void anOldWeChatOnlyGetsAToast() throws Exception {
        // One step below the supported version, so sharing is refused.
        installWeChat(0x21020000);
        NativeUtils.shareWX(png().getPath(), 0);

        // The exact toast text is compared, so editing the message breaks this test.
        assertEquals("手机上微信版本不支持分享到微信好友", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMissingImageSendsNothing() throws Exception {
        installWeChat(0x21020001);
        // The path names a file that was never written; sharing must start no activity and must
        // not throw.
        NativeUtils.shareWX(new File(activity.getCacheDir(), "none.png").getPath(), 0);

        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
