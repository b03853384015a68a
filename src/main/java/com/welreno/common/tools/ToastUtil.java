/*
 * Shows short or long text toasts. The one-argument toastShort takes the application from
 * YdlCommonApp, so it needs no Activity, and showShortToast only forwards to toastShort.
 */
package com.welreno.common.tools;

import android.content.Context;
import android.widget.Toast;

import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Short and long toasts, on the given context or the application's.
 */
public class ToastUtil {

    public static void toastShort(String msg) {
        toastShort(YdlCommonApp.INSTANCE.getApp(), msg);
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        toastShort(context, msg);
    }
}
