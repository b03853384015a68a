/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): short text toasts, and a
 * toast that shows a picture.
 */
package com.chengxuanzhang.lib.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toastImg(Context context, int drawable) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawable);
        Toast toast = new Toast(context);
        toast.setView(image);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
