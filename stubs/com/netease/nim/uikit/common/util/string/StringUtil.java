// Stand-in for the NetEase NIM UIKit (not served by Maven Central): string helpers.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {

    /** A random UUID without its dashes: 32 hex digits. */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
