// Stand-in for the ShuZiLM device-id service: the id it answers is derived from this device's
// ANDROID_ID, not fetched from the service.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Main {

    public static void init(Context context, String key) {
        // The real service checks its key here; the stand-in has nothing to set up.
    }

    public static void getQueryID(final Context context, String channel, String msg, int option,
                                  final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                listener.handler(UUID.nameUUIDFromBytes(String.valueOf(androidId)
                        .getBytes(StandardCharsets.UTF_8)).toString());
            }
        }).start();
    }
}
