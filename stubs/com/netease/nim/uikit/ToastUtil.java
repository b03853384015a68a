// Stand-in for the NetEase NIM UIKit (not served by Maven Central): its short toasts.
package com.netease.nim.uikit;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String text) {
        toastShort(context, text);
    }
}
