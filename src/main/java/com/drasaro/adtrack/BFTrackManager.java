/*
 * Collects device identifiers, logs in to a tracking server and sends event messages for ad
 * attribution. Init checks its arguments, reads the app's package version, then asks the nested
 * device-id helper for an OAID through MdidSdkHelper, falling back to an IMEI-style id; once ids
 * are reported, login posts a "login" message whose reply can fill the shared adTrackInfo.
 * trackEvent sends only when that reply supplied a matching eventCode, so it depends on login
 * having succeeded. Each message is JSON with common device and app fields, AES-encrypted with the
 * app key, Base64-encoded and posted as a form on a new thread, whose callbacks run on that worker
 * thread.
 */
package com.drasaro.adtrack;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计对接，整合设备id获取与服务端通信
 */
public class BFTrackManager {
    private static final String TAG = "BFTrack";
    private static final String NORMAL_URL = "https://tracker.example/onMessage";
    private static final String VERSION = "1.0.4";
    /**
     * Starts as NORMAL_URL and is replaced only by resetTrackUrl; sendMessage reads it each time
     * it builds a request, so a change affects later messages only.
     */
    private String trackUrl = NORMAL_URL;
    private String appId;
    private String appKey;
    private String appPkg;
    private String appVersionName;
    /**
     * Stays 0 if the package lookup in Init fails, and is still sent as vCode.
     */
    private int appVersionCode;
    private Activity context;
    private boolean debug;
    /**
     * The Init caller's callback; the login wrapper invokes it once and then clears it.
     */
    private CompleteCallback completeCallback;

    private BFTrackManager() {
    }

    /**
     * Creates the instance on first use; the static log helpers also go through here to read the
     * debug flag.
     */
    public static BFTrackManager getInstance() {
        if (_instance == null) {
            _instance = new BFTrackManager();
        }
        return _instance;
    }

    /**
     * 修改自定义的上传地址
     *
     * @param url
     */
    public void resetTrackUrl(String url) {
        // The URL constructor serves only as a syntax check; on any exception the previous address
        // is kept and only an error is logged.
        try {
            new URL(url);
            this.trackUrl = url;
        } catch (Exception ex) {
            LogError(url + " 不是有效的上传地址");
        }
    }

    /**
     * 统计sdk初始化，获取设备ID后登录，结果通过callback返回
     *
     * @param context
     * @param appid
     * @param key
     * @param callback
     */
    public void Init(Activity context, String appid, String key, CompleteCallback callback) {
        Log.i(TAG, "SDK version:" + VERSION);
        // Each validation failure reports through the callback, if one was given, and returns
        // before any field is assigned, so earlier settings stay intact; strings made only of
        // whitespace count as empty because of trim.
        if (context == null) {
            LogError("context 不能为空");
            if (callback != null)
                callback.onComplete(false, "context 不能为空");
            return;
        }
        if (appid == null || "".equals(appid.trim())) {
            LogError("appId 不能为空");
            if (callback != null)
                callback.onComplete(false, "appid 不能为空");
            return;
        }
        if (key == null || "".equals(key.trim())) {
            LogError("appKey 不能为空");
            if (callback != null)
                callback.onComplete(false, "appKey 不能为空");
            return;
        }

        this.context = context;
        this.appId = appid;
        this.appKey = key;

        //获取版本信息
        try {
            // appPkg is assigned before getPackageInfo, so if that lookup throws, the package name
            // is still sent while vName and vCode keep their previous values.
            appPkg = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPkg, 0);
            appVersionName = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored before the id request because the helper answers synchronously when ids are
        // already cached, which leads straight into login.
        this.completeCallback = callback;
        requestDeviceID();
    }

    // 调用获取设备ID
    private void requestDeviceID() {
        // The updater fires either at once with cached ids or later from the helper; login
        // proceeds even when both ids are empty, in which case null ids are simply left out of
        // commData.
        deviceIDHelper.getDeviceID(context, new DeviceIDUpdater() {
            @Override
            public void OnIdsAvalid(String imei, String oaid) {
                if ((oaid == null || "".equals(oaid.trim()))
                        && (imei == null || "".equals(imei.trim()))) {
                    LogError("获取设备id失败");
                } else {
                    LogDebug("imei:" + imei + " oaid:" + oaid);
                }
                //获取设备ID后登录
                login();
            }
        });
        // Handed on: the helper keeps the Activity only until the ids arrive.
        context = null;
    }

    // 登录统计服务
    private void login() {
        // Wraps the Init callback so the login result is forwarded exactly once; a later login
        // with no new Init finds it null and reports nothing.
        sendMessage("login", null, new CompleteCallback() {
            @Override
            public void onComplete(boolean success, String msg) {
                if (completeCallback != null) {
                    completeCallback.onComplete(success, msg);
                    completeCallback = null;
                }
            }
        });
    }

    /**
     * 自定义事件跟踪
     *
     * @param eventCode
     * @param eventVal
     */
    public void trackEvent(String eventCode, int eventVal) {
        // Sends only if login stored adTrackInfo and the code equals its eventCode exactly; e.g.
        // with server code "AD_REWARD", trackEvent("AD_REWARD", 5) posts
        // {"eventCode":"AD_REWARD","trackVal":5,"method":"track"} plus commData.
        if (eventCode == null || "".equals(eventCode.trim())) {
            LogError("eventCode 不能为空");
            return;
        }
        if (adTrackInfo == null) {
            LogWrong("无需转化");
            return;
        }
        //当前后台配置的返回eventCode
        String currentCode = adTrackInfo.eventCode;
        if (!eventCode.equals(currentCode)) {
            LogWrong("此appid不支持" + eventCode);
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("eventCode", eventCode);
        parms.put("trackVal", eventVal);
        // No callback is passed, so the outcome of a track message is only logged.
        sendMessage("track", parms, null);
    }

    /**
     * 自定义事件跟踪
     *
     * @param eventCode
     */
    public void trackEvent(String eventCode) {
        if (eventCode == null || "".equals(eventCode.trim())) {
            LogError("eventCode 不能为空");
            return;
        }
        if (adTrackInfo == null) {
            LogWrong("无需转化");
            return;
        }
        //当前后台配置的返回eventCode
        String currentCode = adTrackInfo.eventCode;
        if (!eventCode.equals(currentCode)) {
            LogWrong("此appid不支持" + eventCode);
            return;
        }
        // Same guards as the overload above, but the message carries no trackVal key.
        Map<String, Object> parms = new HashMap<>();
        parms.put("eventCode", eventCode);
        sendMessage("track", parms, null);
    }

    /**
     * 广告事件跟踪
     *
     * @param eventVal
     */
    public void trackAdEvent(int eventVal) {
        // Sends only when the server-configured eventCode is "AD_REWARD"; otherwise trackEvent
        // drops it with a debug warning.
        trackEvent("AD_REWARD", eventVal);
    }

    /**
     * 清除该包名下的设备ID缓存
     */
    public void clearCache() {
        // Posts with whatever ids the helper currently holds; the result is only logged.
        sendMessage("delDevice", null, null);
    }

    //获取设备号
    public String getImei() {
        // Returns the helper's cached value, null until a lookup has set it.
        return deviceIDHelper.getImei();
    }

    //获取OAID
    public String getOaid() {
        return deviceIDHelper.getOaid();
    }

    /**
     * Null until a successful reply contained adTrackInfo, and also when that object had no
     * accountId.
     */
    public String getAccountId() {
        if (adTrackInfo != null)
            return adTrackInfo.accountId;
        return null;
    }

    //广告归因结果字段
    public String getConvertId() {
        if (adTrackInfo != null)
            return adTrackInfo.convert;
        return null;
    }

    //归因点击的广告id
    public String getAid() {
        if (adTrackInfo != null)
            return adTrackInfo.aid;
        return null;
    }

    //是否开启日志输出
    public void enableDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Debug and warning output appear only after enableDebug(true); LogError below prints
     * regardless.
     */
    private static void LogDebug(String message) {
        if (getInstance().debug)
            Log.d(TAG, message);
    }

    private static void LogWrong(String message) {
        if (getInstance().debug)
            Log.w(TAG, message);
    }

    private static void LogError(String message) {
        Log.e(TAG, message);
    }

    /**
     * One helper per manager, so cached ids live as long as the singleton.
     */
    BFDeviceIDHelper deviceIDHelper = new BFDeviceIDHelper();

    /**
     * 获取设备id的工具类
     */
    private static class BFDeviceIDHelper implements IIdentifierListener {
        /**
         * Kept only while a lookup is running; callbackIds clears it.
         */
        private Activity context;
        private String oaid;
        private String imei;
        private DeviceIDUpdater deviceIDUpdater;

        /**
         * Answers immediately if either id is cached; otherwise it records the context and updater
         * and starts the OAID lookup, so a second call during a pending lookup replaces the
         * updater and only the latest caller is notified.
         */
        public void getDeviceID(Activity context, DeviceIDUpdater updater) {
            if ((this.oaid == null || this.oaid.isEmpty()) && (this.imei == null || this.imei.isEmpty())) {
                this.context = context;
                this.deviceIDUpdater = updater;
                requestOaid();
            } else {
                if (updater != null) {
                    updater.OnIdsAvalid(imei, oaid);
                }
            }
        }

        private void requestOaid() {
            long startTime = System.currentTimeMillis();
            int retCode = initMdidSdk(context);
            LogDebug("getDeviceID return value: " + retCode + " use " + (System.currentTimeMillis() - startTime));
            // Any return code other than 1008614 goes straight to the IMEI lookup; for that code
            // the helper waits for OnSupport, which itself falls back to requestImei when no
            // usable OAID arrives.
            if (retCode != 1008614) {
                requestImei();
            }
        }

        /**
         * The id source depends on API level: below 21 getDeviceId, 21 to 28 a reflective getImei,
         * 29 and up the Android ID from settings; every branch first needs READ_PHONE_STATE
         * granted to this process and uid.
         */
        private void requestImei() {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (context.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        imei = tm.getDeviceId();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Looked up by name at runtime; if it is absent, NoSuchMethodException is
                        // caught below and imei keeps its earlier value.
                        Method mtd = tm.getClass().getMethod("getImei");
                        imei = (String) mtd.invoke(tm);
                    } else {
                        imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } else {
                    LogError("获取imei失败：无 Manifest.permission.READ_PHONE_STATE 权限");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs whether or not an id was found, so the updater is notified even with nothing to
            // report.
            callbackIds();
        }

        public String getOaid() {
            return oaid;
        }

        public String getImei() {
            return imei;
        }

        private int initMdidSdk(Context context) {
            // Passes this helper as the listener, so the SDK's result arrives in OnSupport.
            return MdidSdkHelper.InitSdk(context, true, this);
        }

        /**
         * Notifies at most once per lookup, then drops the updater and the held Activity.
         */
        private void callbackIds() {
            if (deviceIDUpdater != null) {
                deviceIDUpdater.OnIdsAvalid(imei, oaid);
                deviceIDUpdater = null;
            }
            context = null;
        }

        @Override
        public void OnSupport(boolean isSupport, IdSupplier _supplier) {
            if (_supplier == null) {
                LogError("获取设备oaid失败：不支持的设备");
                requestImei();
                return;
            }
            // The pattern removes runs of dashes and zeros, so an id made only of those
            // characters, such as "0000-0000", shrinks to "" and is ignored, while any other
            // character keeps the raw value.
            String oaid = _supplier.getOAID();
            // 全为0或'-'的oaid视为无效
            if (oaid != null && !"".equals(oaid.replaceAll("-*0*", "").trim())) {
                this.oaid = oaid;
            }
            // Checks the field rather than the new value, so an OAID cached earlier still counts
            // when the new one is rejected.
            if (this.oaid == null || "".equals(this.oaid.trim())) {
                LogError("获取设备oaid失败");
                requestImei();
            } else {
                callbackIds();
            }
        }
    }


    //登录的返回参数
    private BFAdTrackInfo adTrackInfo;

    /**
     * 通用发送请求
     *
     * @param method
     * @param params
     * @param completeCallback
     */
    private void sendMessage(String method, Map<String, Object> params, CompleteCallback completeCallback) {
        //设备号
        String oaId = deviceIDHelper.getOaid();
        String imeiId = deviceIDHelper.getImei();

        // Caller params go in first, so the "method" put afterwards overrides any caller key of
        // that name.
        Map<String, Object> sumPram = new HashMap<>();
        if (params != null) {
            sumPram.putAll(params);
        }
        sumPram.put("method", method);

        // Ids are added only when non-null and time is epoch milliseconds; e.g. a login with oaid
        // "abc" and no imei yields commData
        // {"oaid":"abc","os":"Android","time":…,"pkg":…,"vName":…,"vCode":…}.
        Map<String, Object> commData = new HashMap<>();
        if (oaId != null) {
            commData.put("oaid", oaId);
        }
        if (imeiId != null) {
            commData.put("imei", imeiId);
        }
        commData.put("os", "Android");
        commData.put("time", new Date().getTime());
        if (appPkg != null) {
            commData.put("pkg", appPkg);
        }
        if (appVersionName != null) {
            commData.put("vName", appVersionName);
        }
        commData.put("vCode", appVersionCode);
        sumPram.put("commData", commData);

        JSONObject json = new JSONObject(sumPram);
        String strParams = json.toString();
        LogDebug("send message:" + strParams);

        // encrypt returns null on any failure; that null value is then skipped when the form body
        // is built, so the post carries no message field.
        String postParams = AESUtil.encrypt(strParams, appKey);

        Map<String, Object> queryPram = new HashMap<>();
        // The appid travels unencrypted next to the encrypted message.
        queryPram.put("appid", appId);
        queryPram.put("message", postParams);

        HttpRunnableCallback httpCallback = new HttpRunnableCallback() {
            @Override
            public void onComplete(int code, String responseText) {
                // Runs on the request's worker thread, so callbacks reached from here do too.
                boolean success = false;
                String errorMsg = "";
                if (code == HttpURLConnection.HTTP_OK) {
                    // decrypt returns null on any Base64 or cipher failure, and every such failure
                    // is reported as an appid/appkey mismatch.
                    String responseJson = AESUtil.decrypt(responseText, appKey);
                    if (responseJson == null) {
                        errorMsg = "appid和appkey不匹配";
                        LogError(errorMsg);
                        if (completeCallback != null) {
                            completeCallback.onComplete(success, errorMsg);
                        }
                        return;
                    }
                    try {
                        JSONObject root = new JSONObject(responseJson);
                        // The reply is expected as {method:{code,msg,adTrackInfo?}}, e.g.
                        // {"login":{"code":200,"msg":"ok","adTrackInfo":{"eventCode":"AD_REWARD"}}};
                        // a missing key throws JSONException and is reported as a parse error.
                        JSONObject methodObj = root.getJSONObject(method);
                        int resultCode = methodObj.getInt("code");
                        String msg = methodObj.getString("msg");
                        // This is the code inside the decrypted body, checked separately from the
                        // HTTP status above.
                        if (resultCode == 200) {
                            success = true;
                            // adTrackInfo is replaced as a whole only when the reply carries it;
                            // keys absent from it leave fields null, or 0 for status.
                            if (methodObj.has("adTrackInfo")) {
                                JSONObject adJson = methodObj.getJSONObject("adTrackInfo");
                                BFAdTrackInfo adTrackInfo = new BFAdTrackInfo();
                                if (adJson.has("accountId")) {
                                    adTrackInfo.accountId = adJson.getString("accountId");
                                }
                                if (adJson.has("convert")) {
                                    adTrackInfo.convert = adJson.getString("convert");
                                }
                                if (adJson.has("aid")) {
                                    adTrackInfo.aid = adJson.getString("aid");
                                }
                                if (adJson.has("eventCode")) {
                                    adTrackInfo.eventCode = adJson.getString("eventCode");
                                }
                                if (adJson.has("status")) {
                                    adTrackInfo.status = adJson.getInt("status");
                                }
                                getInstance().adTrackInfo = adTrackInfo;
                            }

                            LogDebug(method + " response: " + methodObj.toString());
                            if (completeCallback != null) {
                                completeCallback.onComplete(success, msg);
                            }
                        } else {
                            errorMsg = msg;
                            LogError(method + " response: code=" + resultCode + " msg=" + msg);
                            if (completeCallback != null) {
                                completeCallback.onComplete(success, errorMsg);
                            }
                        }
                    } catch (JSONException e) {
                        errorMsg = "json解析错误";
                        LogError(method + " " + errorMsg + " responseText:" + responseJson);
                        if (completeCallback != null) {
                            completeCallback.onComplete(success, errorMsg);
                        }
                        return;
                    }
                } else {
                    // For a non-200 status the text is the HTTP status message, or "无法连接服务" when
                    // the request threw before a status was read and code is -1.
                    errorMsg = responseText;
                    if (completeCallback != null) {
                        completeCallback.onComplete(success, errorMsg);
                    }
                    LogError(method + " response: responseCode=" + code + " responseText=" + responseText);
                }
            }
        };

        BFHttpRunnable httpRunnable = new BFHttpRunnable(trackUrl, "POST", queryPram, httpCallback);
        // Each message gets its own thread, so replies to concurrent messages may arrive in any
        // order.
        new Thread(httpRunnable).start();
    }

    private static class BFHttpRunnable implements Runnable {
        String url;
        String method;
        Map<String, Object> params;
        HttpRunnableCallback callback;

        public BFHttpRunnable(String url, String method, Map<String, Object> params, HttpRunnableCallback callback) {
            this.url = url;
            this.method = method;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void run() {
            doRequest();
        }

        private void doRequest() {

            String responseText = "";
            int responseCode = -1;
            InputStream inputStream = null;
            ByteArrayOutputStream bos = null;

            try {
                URL realUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                connection.setRequestMethod(method);
                // Connect and read each wait at most 10 seconds before throwing into the catch
                // below.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);

                OutputStream os = connection.getOutputStream();

                // Builds key=value pairs joined by "&", skipping null values and URL-encoding only
                // the values; Base64 output contains '+', '/', '=' and line breaks, which become
                // %2B, %2F, %3D and %0A. HashMap iteration leaves the pair order unspecified.
                if (params != null && !params.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        if (index++ > 0) {
                            builder.append("&");
                        }
                        builder.append(entry.getKey());
                        builder.append("=");
                        builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    os.write(builder.toString().getBytes());
                }

                os.flush();
                os.close();

                responseCode = connection.getResponseCode();
                // Only a 200 response has its body read; other statuses keep just the status
                // message.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                    bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len = -1;
                    while ((len = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }

                    inputStream.close();
                    bos.close();

                    responseText = new String(bos.toByteArray());

                } else {
                    responseText = connection.getResponseMessage();
                }
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                // responseCode remains -1 if the failure came before the status was read.
                responseText = "无法连接服务";
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e2) {
                    }
                }
            }

            // The callback fires exactly once per request, on success or failure.
            if (callback != null) {
                callback.onComplete(responseCode, responseText);
            }
        }
    }

    private interface HttpRunnableCallback {
        void onComplete(int code, String responseText);
    }

    private static class AESUtil {
        /**
         * Both directions use this transformation with the key from getSecretKey, so the server
         * has to apply the same scheme to decode and answer.
         */
        private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
        private static final String KEY_ALGORITHM = "AES";

        static String encrypt(String content, String key) {
            try {
                Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
                byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key));
                byte[] result = cipher.doFinal(byteContent);
                // Base64.DEFAULT wraps lines, so longer messages contain newlines that the form
                // encoder then escapes.
                return Base64.encodeToString(result, Base64.DEFAULT);
            } catch (Exception ignored) {

            }
            // Any failure, including a null key from getSecretKey, yields null instead of an
            // exception.
            return null;
        }

        static String decrypt(String content, String key) {
            try {
                Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));
                byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
                return new String(result, StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
            return null;
        }

        private static SecretKeySpec getSecretKey(String secretKey) {
            try {
                KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);
                kg.init(128, new SecureRandom(secretKey.getBytes()));
                kg.generateKey();

                // The AES key is the app key's UTF-8 bytes cut or zero-padded to 16: "abc" becomes
                // a, b, c and 13 zero bytes, while a 20-byte key keeps only its first 16.
                return new SecretKeySpec(Arrays.copyOf(secretKey.getBytes(StandardCharsets.UTF_8), 16),
                        KEY_ALGORITHM);
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    /**
     * Attribution data taken from a successful reply's adTrackInfo object and read by the getters
     * and trackEvent.
     */
    private static class BFAdTrackInfo {
        public String accountId;
        public String platform;
        public String aid;
        public String convert;
        public String eventCode;
        public int status;

    }

    /**
     * Lets the helper hand the ids back to the manager, which then logs in.
     */
    private interface DeviceIDUpdater {
        void OnIdsAvalid(String imei, String oaid);
    }

    private enum BFAdTrackStatus {
        NO_DEMAND,
        WAITING,
        SUCCESS,
        INVALID,
        FAILED,
    }

    /**
     * Holds the instance created by getInstance.
     */
    private static BFTrackManager _instance;

    /**
     * Gets false with a reason on the caller's thread when Init rejects its arguments, and the
     * login result on the worker thread otherwise.
     */
    public interface CompleteCallback {
        void onComplete(boolean success, String msg);
    }
}
