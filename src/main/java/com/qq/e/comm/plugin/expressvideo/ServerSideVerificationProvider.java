/*
 * Supplies the server-side verification options that each controller and template view receives
 * when created.
 */
package com.qq.e.comm.plugin.expressvideo;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

public interface ServerSideVerificationProvider {
   ServerSideVerificationOptions getVerificationOptions();
}
