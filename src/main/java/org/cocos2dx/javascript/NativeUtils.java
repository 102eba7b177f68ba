/*
 * Static helpers for device and app data, clipboard, toasts, WeChat sharing, saving photos,
 * exiting and a device-ID query, plus the path Java uses to push script back into the game. Most
 * identifier getters read from BFTrackManager or GameConfig and turn null or blank values into "".
 * UI work goes through an Activity cached from SDKWrapper, and evalJavaScriptString moves onto the
 * Cocos GL thread before evaluating.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.drasaro.adtrack.BFTrackManager;
import com.blankj.utilcode.util.RomUtils;
import com.dalnorex.game.sgddx.ks.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileNotFoundException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeUtils {

    private static final String TAG = "NativeUtils_Log";
    
    public static String shareData = "";

    public static String inofOAID = "";
    public static String imei = "";

    /**
     * Must be set before smCheckId, which passes it to both Main.init and getQueryID.
     */
    public static Context smContext;
    public static String smId = "YOUR_SHUZILM_PUBLIC_KEY";
    public static String ssId = "";
    /**
     * Returns GameConfig.ssId, which is "" until smCheckId's listener fills it.
     */
    public static String getSmSsId(){
        return GameConfig.ssId;
    }
    public static String getPkgName(){
        return AppActivity.getContext().getPackageName();
    }

    public static String getHumeSDKChannel() {
        return GameConfig.channel;
    }

    public static boolean isOnePlus() {
        return RomUtils.isOneplus();
    }

    /**
     * Posts the script through runOnGLThread. Inside the runnable, the thread-name check lets
     * evalString run only on a thread whose name contains GLThread; on any other thread the script
     * is dropped without a log. Bridge exceptions are logged and not rethrown, so callers never
     * learn that an evaluation failed.
     */
    public static void evalJavaScriptString(final String jsScript) {
        // The cast requires Cocos2dxActivity's context to be an AppActivity.
        AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();

        if (activity == null) {
            Log.d(TAG, "evalJavaScriptString -> Activity invalid");
        } else {
            Log.d(TAG, "evalJavaScriptString -> " + jsScript);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Thread.currentThread().getName().contains("GLThread")) {
                            Log.d(TAG, "execute eval string -> " + jsScript);
                            Cocos2dxJavascriptJavaBridge.evalString(jsScript);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Excute eval string exception: " + e.getMessage());
                    }
                }
            };
            activity.runOnGLThread(runnable);
        }
    }

    // 获取app版本名
    public static String getAppVersionName() {
        // The default is returned only when getPackageInfo throws; a null or empty versionName
        // returns "" instead.
        String versionName = "1.0.1";

        try {
            Context context = AppActivity.getContext();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            if (null != versionName && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }

        return versionName;
    }

    // 获取手机品牌
    public static String getPhoneBrand() {
        return Build.MANUFACTURER;
    }

    // 获取广告标识
    public static String getADID() {
    
        // A null or blank OAID becomes "", while a non-blank value is returned untrimmed.
        String oaid = BFTrackManager.getInstance().getOaid();
        if(null != oaid && oaid.trim().length() > 0) {
            return oaid;
        } else {
            return "";
        }
    }

    // 设备唯一标识
    public static String getIMEI() {
        String deviceImei = BFTrackManager.getInstance().getImei();
        if(null != deviceImei && deviceImei.trim().length() > 0) {
            return deviceImei;
        } else {
            return "";
        }
    }

    // 复制到剪切板
    public static void copyToClip(String str) {
        // Both the clipboard service and the toast come from the cached main activity, so
        // SDKWrapper's context must be an Activity.
        ClipboardManager cm = (ClipboardManager) getMainActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里,其中 Label 任意设置择一个合适的标签,str 是文本的内容
        cm.setPrimaryClip(ClipData.newPlainText("Label", str));
     
        showToast("已复制到剪切板！");
    }

    private static void showToast(final String msg) {
        // Toasts must be shown on the UI thread, so runOnUiThread lets callers on the GL thread or
        // worker threads use this method.
        getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getMainActivity(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static Activity mainActivity = null;

    /**
     * Same lazy cache as the one in WXEntryActivity, but kept separately.
     */
    private static Activity getMainActivity() {
        if (mainActivity == null) {
            mainActivity = (Activity) SDKWrapper.getInstance().getContext();
        }

        return mainActivity;
    }

    public static void shareWX(String pngPath, int shareType) {
        Log.i(TAG, "分享到微信");
        WXEntryActivity.ShareWX(pngPath, shareType);
    }

    public static void shareQ_Q(String strUrl) {
        Log.i(TAG, "分享到QQ");
    }

    public static void saveAtPhoto(final String strPath) {
        File f = new File(strPath);
        if (!f.exists()) {
            showToast("把图片保存到相册失败！");
            return;
        }
        try {
            // Inserts the file into MediaStore under the given title and description, then
            // broadcasts a media-scan request for the original file. A missing file, or
            // FileNotFoundException from the insert, shows the failure toast.
            MediaStore.Images.Media.insertImage(
                    getMainActivity().getContentResolver(), strPath, "share_QRcode", "分享下载二维码");
            // 最后通知图库更新
            Uri uri = Uri.fromFile(f);
            getMainActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            showToast("把图片保存到相册成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("把图片保存到相册失败！");
        }
    }

    public static String getShareData() {
        return shareData;
    }

    public static void exitGame() {
        // killProcess ends the process, and System.exit(0) follows as a second way to stop it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static String getChannel() {
        return "XX_KS";
    }


	// 返回 aid
    public static String getAid(){
        String result = BFTrackManager.getInstance().getAid();
        Log.d(TAG,"getAid = " + result);
        // Unlike getADID, a whitespace-only aid is returned as is, because only its length is
        // checked.
        if(null != result && result.length() > 0){
            return result;
        } else {
            return "";
        }
    }

    /**
     * Initialises Main with GameConfig.smId and requests a query id under GameConfig.channel. The
     * id arrives asynchronously in the listener and is stored in GameConfig.ssId. Exceptions
     * thrown synchronously are printed and ignored.
     */
    public static void smCheckId() {
        try {
            Main.init(smContext, GameConfig.smId);
            Main.getQueryID(smContext, GameConfig.channel, "sm_showmsg", 1, new Listener() {
                        @Override
                        public void handler(String ssId) {
                            GameConfig.ssId = ssId;
                            Log.d(TAG, "query id: " + ssId);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
