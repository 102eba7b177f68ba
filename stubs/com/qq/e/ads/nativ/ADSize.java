// Stand-in for a part of the ad SDK, which is not rebuilt here: an ad's size in pixels (-1 fills,
// -2 wraps).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
