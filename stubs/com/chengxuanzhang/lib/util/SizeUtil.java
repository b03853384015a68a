/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): screen sizes.
 */
package com.chengxuanzhang.lib.util;

import android.content.Context;

public class SizeUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
