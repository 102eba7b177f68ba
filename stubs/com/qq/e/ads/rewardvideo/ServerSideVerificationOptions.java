// Stand-in for a part of the ad SDK, which is not rebuilt here: the options a reward is verified
// with on the app's server.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
}
