/*
 * Fixed set of ad kinds that ad data and models are tagged with.
 */
package com.qq.e.comm.plugin.constants;

public enum AdType {
    SPLASH,
    INTERSTITIAL3,
    INTERSTITIAL3_FULL,
    REWARDVIDEOAD2,
    UNIFIED_INTERSTITIAL_FULLSCREEN
}
