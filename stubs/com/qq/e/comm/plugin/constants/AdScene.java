// Stand-in for a part of the ad SDK, which is not rebuilt here: where an ad is shown.
package com.qq.e.comm.plugin.constants;

public enum AdScene {
    DEFAULT
}
