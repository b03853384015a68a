// Stand-in for Tencent's TUICore (com.tencent.qcloud.tuicore), which Maven Central does not
// serve: seconds written as a call clock.
package com.tencent.qcloud.tuicore.util;

import java.util.Locale;

public class DateTimeUtil {
    /** 65 -> "01:05", 3725 -> "01:02:05"; a negative time shows as "00:00". */
    public static String formatSecondsTo00(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
