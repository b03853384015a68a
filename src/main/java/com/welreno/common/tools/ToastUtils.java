/*
 * Shows short toasts with either the application from YdlCommonApp or a given context, plus an
 * image-only toast. show(String) and showToast end in the same short text toast.
 */
package com.welreno.common.tools;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Toasts of a text, or of a picture (a result shown as an image).
 */
public class ToastUtils {

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(YdlCommonApp.INSTANCE.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showContextToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast's whole view is an ImageView holding the drawable, so no text appears; the view
     * and duration must be set before show.
     */
    public static void show(Context context, int drawableRes) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        Toast toast = new Toast(context);
        toast.setView(image);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
