// Stand-in for a part of the ad SDK, which is not rebuilt here: reports each step of a show into
// the ad's StatContext.
package com.qq.e.comm.plugin.util;

import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.stat.StatContext;

public class ShowReporter {
    public static void reportShowCalled(AdType adType, boolean template, StatContext context) {
        context.reports.add("called " + adType);
    }

    public static void reportShowStart(StatContext context) {
        context.reports.add("start");
    }

    public static void reportShowSuccess(StatContext context) {
        context.reports.add("success");
    }

    public static void reportShowFailed(AdType adType, boolean template, int code, StatContext context) {
        context.reports.add("failed " + code);
    }

    public static void reportPlayDuration(StatContext context, long duration) {
        context.reports.add("duration " + duration);
    }
}
