// Stand-in for a part of the ad SDK, which is not rebuilt here: the ad cache's timer, which the
// caller of showAd hands in.
package com.qq.e.comm.plugin.cache;

public interface CacheScheduler {
    void onAdExposed();

    void onAdClosed();
}
