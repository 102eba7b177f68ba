// Stand-in for the MSA device-id service, which only a real device has. The device's OAID is
// deviceOaid, taken from the system property mdid.oaid or set by a test; null means the device
// has none.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static String deviceOaid = System.getProperty("mdid.oaid");

    /**
     * Returns 1008614 and reports the OAID from its own thread when the device has one, else
     * returns 1008612 (unsupported device) and reports nothing.
     */
    public static int InitSdk(Context context, boolean logOn, final IIdentifierListener listener) {
        final String oaid = deviceOaid;
        if (oaid == null) {
            return 1008612;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.OnSupport(true, new IdSupplier() {
                    @Override
                    public String getOAID() {
                        return oaid;
                    }
                });
            }
        }).start();
        return 1008614;
    }
}
