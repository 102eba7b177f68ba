/*
 * Game activity that wires device ids and attribution tracking into start-up. On creation it
 * registers itself with the shared helpers, starts the OAID lookup and the IMEI request, and
 * initialises the tracking manager. The tracking manager's init outcome is only logged. Permission
 * results are passed on to the device manager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.drasaro.adtrack.BFTrackManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers get this activity before any device or tracking call, so later calls can
        // reach a context.
        SDKWrapper.getInstance().init(this);
        NativeUtils.smContext = this;

        // The OAID comes back through the callback; until it does, NativeUtils.inofOAID keeps
        // whatever it held before.
        DeviceManager.getInstance().getDeviceIds(this, new DeviceManager.DeviceIdCallback() {
            @Override
            public void OnIdsAvalid(String oaid) {
                // An unsupported device reports "", so only a real id is kept.
                if (!oaid.isEmpty()) {
                    NativeUtils.inofOAID = oaid;
                }
            }
        });
        DeviceManager.getInstance().requestImei();

        // An empty trackUrl keeps the manager's own URL. The reset runs before Init, so Init
        // already sees the configured address.
        if (GameConfig.trackUrl.length() > 0) {
            BFTrackManager.getInstance().resetTrackUrl(GameConfig.trackUrl);
        }
        // The callback only logs; the tests compare this exact line, for example "track init:
        // true, ok".
        BFTrackManager.getInstance().Init(this, GameConfig.trackAppId, GameConfig.trackAppKey,
                new BFTrackManager.CompleteCallback() {
                    @Override
                    public void onComplete(boolean success, String msg) {
                        Log.i(TAG, "track init: " + success + ", " + msg);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded unchanged after the base class has handled it.
        DeviceManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
