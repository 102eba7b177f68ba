package org.cocos2dx.javascript;

import android.content.Context;

/**
 * Holds the game's main activity for the helpers that need it. AppActivity hands it in at start.
 */
public class SDKWrapper {
    private static SDKWrapper instance = null;
    private Context context = null;

    public static SDKWrapper getInstance() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    private SDKWrapper() {

    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
