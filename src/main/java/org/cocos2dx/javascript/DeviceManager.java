/*
 * Fetches the device OAID through MdidSdkHelper on a background thread, caches it in a singleton,
 * and reads the IMEI into NativeUtils.imei after obtaining READ_PHONE_STATE. getDeviceIds answers
 * at once when a non-empty OAID is cached. Otherwise it starts an OaidFetchRunnable, whose run
 * calls InitSdk with the runnable itself as listener; OnSupport then stores the result on the
 * singleton and answers the callback. requestImei uses the static context that getDeviceIds sets,
 * so getDeviceIds must run first. A denied permission is retried only when the grant later reaches
 * onRequestPermissionsResult.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.lang.reflect.Method;

public class DeviceManager {
    /**
     * Overwritten on every getDeviceIds call and read by requestImei.
     */
    public static Context context = null;

    /**
     * Request code that ties requestImei's permission prompt to onRequestPermissionsResult.
     */
    int BF_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10001;

    private static DeviceManager instance = null;

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    private DeviceManager() {

    }

    /**
     * Null until an OnSupport call reports support. An empty value stored there, meaning an
     * invalid OAID, does not count as cached, so later calls fetch again.
     */
    private String oaid;

    public void getDeviceIds(Context context, DeviceIdCallback deviceIdCallback) {

        DeviceManager.context = context;

        if (this.oaid != null && !this.oaid.isEmpty()) {
            if (deviceIdCallback != null) {
                deviceIdCallback.OnIdsAvalid(this.oaid);
            }
            return;
        }
        Log.d("__oaid", "getDeviceIds: ");

        // Each uncached call starts its own thread, so overlapping calls each run InitSdk and each
        // answer their own callback.
        OaidFetchRunnable runnable = new OaidFetchRunnable(deviceIdCallback, context);
        Thread thread = new Thread(runnable);

        thread.start();
    }

    public interface DeviceIdCallback {
        void OnIdsAvalid(String oaid);
    }

    /**
     * A non-static inner class, so each instance belongs to the DeviceManager that created it. It
     * is both the thread body and the SDK listener, and a non-null deviceIdCallback means an
     * answer is still owed.
     */
    public class OaidFetchRunnable implements Runnable, IIdentifierListener {
        DeviceIdCallback deviceIdCallback;
        Context context;

        OaidFetchRunnable(DeviceIdCallback deviceIdCallback, Context context) {
            this.deviceIdCallback = deviceIdCallback;
            this.context = context;
        }

        @Override
        public void OnSupport(boolean isSupport, IdSupplier _supplier) {

            Log.d("__oaid", "OnSupport:");
            if (isSupport && _supplier != null) {
                String rawOaid = _supplier.getOAID();
                String oaid = "";
                // 全为 0 或 - 的 OAID 视为无效
                boolean isOaidLegal = rawOaid != null && !"".equals(rawOaid.replaceAll("-*0*", "").trim());

                if (isOaidLegal) {
                    oaid = rawOaid;
                }
                // Stored even when empty, and possibly from the SDK's callback thread.
                DeviceManager.getInstance().oaid = oaid;

                if (this.deviceIdCallback != null) {
                    this.deviceIdCallback.OnIdsAvalid(oaid);
                }
            } else if (this.deviceIdCallback != null) {
                this.deviceIdCallback.OnIdsAvalid("");
            }
            // Answered once: run() adds no "" after an answer given during InitSdk.
            this.deviceIdCallback = null;
        }

        private int initMdidSdk(Context context) {
            // This runnable is passed as the listener, so OnSupport may run inside InitSdk or
            // later on another thread, as the log for 1008614 states.
            return MdidSdkHelper.InitSdk(context, true, this);
        }

        @Override
        public void run() {
            Log.d("__oaid", "run1:");
            // Without a context the SDK is never called, and the callback gets "" at once.
            if (this.context == null) {
                if (this.deviceIdCallback != null) {
                    this.deviceIdCallback.OnIdsAvalid("");
                }
                return;
            }
            long startTime = System.currentTimeMillis();
            // The error codes below are logged; 1008614 alone changes what happens next.
            int errCode = initMdidSdk(context);
            Log.d("__oaid", "run2 = " + errCode);
            long costTime = System.currentTimeMillis() - startTime;
            if (errCode == 1008612) {
                Log.d("getoaid", "不支持的设备");
            } else if (errCode == 1008613) {
                Log.d("getoaid", "加载配置文件出错");
            } else if (errCode == 1008611) {
                Log.d("getoaid", "不支持的设备厂商");
            } else if (errCode == 1008614) {

                Log.d("getoaid", "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            } else if (errCode == 1008615) {
                Log.d("getoaid", "反射调用出错");
            }
            // Calls back with "" unless OnSupport has answered or will answer later (1008614).
            if (errCode != 1008614 && this.deviceIdCallback != null) {
                this.deviceIdCallback.OnIdsAvalid("");
            }

            Log.d(this.getClass().getSimpleName(), "return value:" +
                "use time: " + costTime);
        }

    }

    /**
     * Handles only its own request code. Only a grant in the first result entry calls requestImei
     * again, which then passes the permission check.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Make sure it's our original READ_PHONE_STATE request
        if (requestCode == BF_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("", "获取 android.permission.READ_PHONE_STATE 权限成功");
                requestImei();
            } else {
                Log.d("", "获取设备imei失败：无 android.permission.READ_PHONE_STATE 权限");
            }
        }

    }

    public void requestImei() {
        try {
            // Uses the static context from the latest getDeviceIds call; a null context throws
            // here, and the exception is caught and printed below.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int permissionState = ActivityCompat.checkSelfPermission(context.getApplicationContext(),
            Manifest.permission.READ_PHONE_STATE);
            // 获取phone_state权限
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // Requesting the permission requires the context to be an Activity. The IMEI is
                // read later, once onRequestPermissionsResult sees the grant.
                ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.READ_PHONE_STATE },
                    BF_PERMISSIONS_REQUEST_READ_PHONE_STATE);
                return;
            }
            // Below Lollipop getDeviceId is called directly, and from Lollipop up to below Q
            // getImei is found by reflection. On Q and later neither branch runs, leaving
            // NativeUtils.imei unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                NativeUtils.imei = manager.getDeviceId();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Method method = manager.getClass().getMethod("getImei");
                NativeUtils.imei = (String) method.invoke(manager);
            }
            Log.d("", "requestImei: " + NativeUtils.imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
