// Stand-in for a part of the ad SDK, which is not rebuilt here: the mini program an ad opens.
package com.qq.e.comm.plugin.model;

public class WeChatInfo {
    public String appId;
    public String path;
}
