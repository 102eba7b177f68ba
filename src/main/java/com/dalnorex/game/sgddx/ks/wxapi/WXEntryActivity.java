/*
 * Connects the game's JavaScript layer to the WeChat OpenSDK. Static entry points check whether
 * WeChat is installed, start an auth login and share a PNG image, while the activity instance
 * receives WeChat's callback intents. All of these paths share one lazily created IWXAPI from
 * getIwxapi, registered under WXBridge's app id against the SDKWrapper context. When WeChat
 * launches this activity with a response, onCreate or onNewIntent passes the intent to
 * handleIntent, which calls onResp. onResp reports a numeric result and any auth code to
 * JavaScript through onWechatAuthorizationResult, then finishes the activity.
 */
package com.dalnorex.game.sgddx.ks.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.cocos2dx.javascript.NativeUtils;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.WXBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Filled on the first getMainActivity call and never reset, so it keeps the first context
     * SDKWrapper returned.
     */
    private static Activity mainActivity = null;

    /**
     * Shared by every static method and by each activity instance. ShareWX and isSupportWX read
     * this field directly, so getIwxapi must have run before they use it.
     */
    private static IWXAPI iwxapi = null;

    private static final String LOG_TAG = WXEntryActivity.class.getSimpleName();
    /**
     * isSupportWX compares getWXAppSupportAPI against this value with >=, and the same threshold
     * applies to both share scenes.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private static Context getMainContext() {
        return SDKWrapper.getInstance().getContext();
    }

    /**
     * The first call creates and registers the API. It also registers a receiver on the main
     * context that registers the app id again whenever the refresh broadcast arrives. Later calls
     * return the cached instance and add no further receiver.
     */
    private static IWXAPI getIwxapi() {
        Log.d(LOG_TAG, "" + iwxapi);
        if (iwxapi == null) {

            String appId = WXBridge.getWXAppId();
            Context context = getMainContext();

            // Built from the SDKWrapper context rather than this activity, so the instance can
            // outlive any single WXEntryActivity.
            iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
            iwxapi.registerApp(appId);

            Log.e(LOG_TAG, "init iwx api: " + appId);

            context.registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    iwxapi.registerApp(appId);

                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        }
        return iwxapi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // handleIntent parses WeChat's delivery and calls back onReq or onResp on this
            // instance. Exceptions are printed and swallowed, and in that case the activity stays
            // open because only onResp calls finish.
            getIwxapi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the existing activity is
        // reused instead of recreated.
        setIntent(intent);
        try {
            getIwxapi().handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断是否安装了微信
    public static boolean isWechatInstalled() {
        IWXAPI wxApi = getIwxapi();
        // getIwxapi creates the instance when it is absent, so this null check only matters if
        // creation itself returned null.
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    // 微信授权登录
    public static void wechatAuthorization() {
        // Result codes sent to JavaScript: 1 means no API and 2 means WeChat is not installed.
        // Success, cancel, denial and other errors arrive later from onResp as 0, 4, 3 and 5.
        IWXAPI wxApi = getIwxapi();
        if (wxApi == null) {
            onWechatAuthorizationResult(1, "");
            return;
        }

        if (!wxApi.isWXAppInstalled()) {
            onWechatAuthorizationResult(2, "");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.fwz.candy.bfxtg.xianxia.wxapi";
        // This only starts the login; the answer comes back later through onResp.
        wxApi.sendReq(req);
    }

    // 分享到微信
    public static void ShareWX(String pngPath, int shareType) {
        // shareType is passed unchanged as req.scene, so 0 targets a chat and 1 the timeline, as
        // the log messages say. Any other value skips the logs and, when the version check fails,
        // the toasts as well.
        if (shareType == 0) {
            Log.i(LOG_TAG, "分享到微信好友");
        } else if (shareType == 1) {
            Log.i(LOG_TAG, "分享到微信朋友圈");
        }

        if (null == iwxapi) {
            iwxapi = getIwxapi();
        }

        // When the check fails, the user sees a toast and JavaScript receives no callback.
        boolean supportWX = isSupportWX();

        if (!supportWX) {
            if (shareType == 0) {
                Toast.makeText(getMainActivity(), "手机上微信版本不支持分享到微信好友",
                        Toast.LENGTH_SHORT).show();
            } else if (shareType == 1) {
                Toast.makeText(getMainActivity(), "手机上微信版本不支持分享到朋友圈",
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }

        Bitmap bmp = null;
        try {
            // A missing file raises FileNotFoundException, which is an IOException, so the method
            // returns without a toast.
            bmp = BitmapFactory.decodeStream(new FileInputStream(pngPath));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        // The scaled copy must be taken before recycle, because both it and the WXImageObject
        // above need the full bitmap's pixels.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 50, 50, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType;

        iwxapi.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 100 has no effect. When
     * needRecycle is true the bitmap is freed before the bytes are returned, so the caller must
     * not use bmp afterwards.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp,
            final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static Activity getMainActivity() {
        if (mainActivity == null) {
            // The cast requires SDKWrapper's context to be an Activity; otherwise it throws
            // ClassCastException.
            mainActivity = (Activity) SDKWrapper.getInstance().getContext();
        }

        return mainActivity;
    }

    private static boolean isSupportWX() {
        // Reads the shared field directly; ShareWX sets it through getIwxapi before calling this.
        return iwxapi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Maps WeChat error codes to the numbers JavaScript receives: ERR_OK gives 0, user cancel 4,
     * auth denied 3, and anything else 5. Only a SendAuth response supplies a code. A successful
     * share response is also reported, as 0 with an empty code, through the same login callback.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d(LOG_TAG, "微信响应 Code: " + resp.errCode);

        int resultCode = 5;
        String authCode = "";
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            resultCode = 0;
            Log.d(LOG_TAG, "授权成功");

            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                authCode = ((SendAuth.Resp) resp).code;
            }
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            resultCode = 4;
            Log.d(LOG_TAG, "取消授权");
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            resultCode = 3;
            Log.d(LOG_TAG, "拒绝授权: " + resp.openId);
            break;
        default:
            Log.d(LOG_TAG, "未知错误");
            break;
        }

        onWechatAuthorizationResult(resultCode, authCode);

        Log.i(LOG_TAG, "登录完成 退出WXEntryActivity");
        // Finishing here returns the user to the game after every response, whatever its code.
        WXEntryActivity.this.finish();
    }

    /**
     * Builds {"result": n, "code": s} and passes it to window.wechat.native_onLoginResult through
     * evalJavaScriptString, which queues the call onto the GL thread. For example, a cancelled
     * login ends up as native_onLoginResult({"result":4,"code":""}).
     */
    private static void onWechatAuthorizationResult(int result, String authCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            jsonObject.put("code", authCode);

            Log.d(LOG_TAG, "WechatLogin result: " + result);
            NativeUtils.evalJavaScriptString("window.wechat.native_onLoginResult("
                    + jsonObject.toString() + ");");

        } catch (JSONException e) {
            Log.e(LOG_TAG, "json encode error: " + e.toString());
        }
    }

}
