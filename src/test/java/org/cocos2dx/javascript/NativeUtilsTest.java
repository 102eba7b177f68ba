/*
 * Starts the full app before each test and checks the static methods NativeUtils offers the game:
 * app and device figures, running script only on the GL thread, copying to the clipboard, saving a
 * PNG to the gallery, and keeping the device service id. Results are read from Robolectric
 * shadows: the log under the bridge tag for scripts, the latest toast, the content resolver's
 * inserts and the application's broadcasts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.blankj.utilcode.util.RomUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilsTest {
    @Rule
    public final TestApp.Tracker tracker = new TestApp.Tracker();
    private AppActivity activity;

    /** An engine whose GL work runs on the caller's thread, which is not named like GLThread. */
    public static class OffGLThreadActivity extends AppActivity {
        @Override
        public void runOnGLThread(Runnable runnable) {
            runnable.run();
        }
    }

    @Before
    public void startApp() throws Exception {
        activity = TestApp.start(tracker.server);
    }

    @Test
    public void theAppAndDeviceFiguresReachTheGame() throws Exception {
        assertEquals("com.dalnorex.game.sgddx.ks", NativeUtils.getPkgName());
        assertEquals("1.2.0", NativeUtils.getAppVersionName());
        assertEquals(Build.MANUFACTURER, NativeUtils.getPhoneBrand());
        // The game channel follows GameConfig.channel, while getChannel gives the fixed value
        // "XX_KS".
        assertEquals(GameConfig.channel, NativeUtils.getHumeSDKChannel());
        assertEquals("XX_KS", NativeUtils.getChannel());
        NativeUtils.shareData = "invite=42";
        assertEquals("invite=42", NativeUtils.getShareData());

        // RomUtils keeps its detection in the static bean, so it is cleared before each check,
        // letting the new manufacturer take effect, and again at the end so the OnePlus result
        // does not leak into other tests.
        TestApp.setStatic(RomUtils.class, "bean", null);
        assertFalse(NativeUtils.isOnePlus());
        ShadowBuild.setManufacturer("OnePlus");
        TestApp.setStatic(RomUtils.class, "bean", null);
        assertTrue(NativeUtils.isOnePlus());
        TestApp.setStatic(RomUtils.class, "bean", null);
    }

    @Test
    public void evalJavaScriptStringRunsTheScriptOnTheGLThreadOnly() throws Exception {
        NativeUtils.evalJavaScriptString("game.onNative(1);");
        assertEquals("game.onNative(1);", TestApp.scripts(1).get(0).msg);

        // After an activity that runs GL work on the caller's thread is set up, the second script
        // is not logged and only the first entry remains, showing that evaluation off the GL
        // thread is refused.
        Robolectric.buildActivity(OffGLThreadActivity.class).setup();
        NativeUtils.evalJavaScriptString("game.onNative(2);");
        assertEquals(1, ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size());
    }

    @Test
    public void copyToClipPutsTheTextOnTheClipboard() {
        NativeUtils.copyToClip("room 7731");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 7731", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A confirmation toast follows the copy.
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveAtPhotoPutsAnExistingPngInTheGallery() throws Exception {
        // The test runs in native graphics mode, so the 8x8 bitmap is really encoded and written
        // as a PNG file.
        File png = new File(activity.getCacheDir(), "qrcode.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        NativeUtils.saveAtPhoto(png.getPath());

        ShadowContentResolver resolver = Shadows.shadowOf(activity.getContentResolver());
        // Saving inserts into the external images table with display name share_QRcode, broadcasts
        // a media scan for the source file's URI, and toasts success.
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("share_QRcode", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = Shadows.shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(png), scan.getData());
        assertEquals("把图片保存到相册成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAtPhotoOfAMissingFileOnlySaysItFailed() {
        // A missing file inserts nothing and only shows the failure toast.
        NativeUtils.saveAtPhoto(new File(activity.getCacheDir(), "none.png").getPath());

        assertTrue(Shadows.shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals("把图片保存到相册失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smCheckIdKeepsTheServiceIdForTheGame() throws Exception {
        final String[] expected = new String[1];
        // The test first asks the device-id service for this device's id, then expects smCheckId
        // to keep that same id in GameConfig.ssId and return it from getSmSsId.
        Main.getQueryID(activity, GameConfig.channel, "sm_showmsg", 1, new Listener() {
            @Override
            public void handler(String id) {
                expected[0] = id;
            }
        });
        NativeUtils.smCheckId();
        // Both answers come from background threads, so the wait polls until the test's own id has
        // arrived and NativeUtils' id is no longer empty.
        TestApp.await(() -> expected[0] != null && !NativeUtils.getSmSsId().isEmpty());

        assertEquals(expected[0], GameConfig.ssId);
        assertEquals(expected[0], NativeUtils.getSmSsId());
    }
}
