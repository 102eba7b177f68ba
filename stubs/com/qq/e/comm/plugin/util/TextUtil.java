// Stand-in for a part of the ad SDK, which is not rebuilt here: text for statistics reports.
package com.qq.e.comm.plugin.util;

public class TextUtil {
    private static final int MAX_REPORT_LENGTH = 1024;

    public static String formatForReport(String text) {
        return text.length() > MAX_REPORT_LENGTH ? text.substring(0, MAX_REPORT_LENGTH) : text;
    }
}
