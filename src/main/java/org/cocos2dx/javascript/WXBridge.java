/*
 * Exposes one constant WeChat app id through a static getter.
 */
package org.cocos2dx.javascript;

public class WXBridge {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static String getWXAppId() {
        return WX_APP_ID;
    }
}
