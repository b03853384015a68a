// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): the permission to draw
// the call's float window over other apps.
package com.tencent.cloud.tuikit.roomkit.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

public class DrawOverlaysPermissionUtil {
    public static boolean isGrantedDrawOverlays() {
        return Settings.canDrawOverlays(Utils.getApp());
    }

    /** Opens the system page where the user grants it. */
    public static void requestDrawOverlays() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
