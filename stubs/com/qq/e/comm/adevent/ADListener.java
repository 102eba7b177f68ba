// Stand-in for a part of the ad SDK, which is not rebuilt here.
package com.qq.e.comm.adevent;

public interface ADListener {
    void onADEvent(ADEvent event);
}
