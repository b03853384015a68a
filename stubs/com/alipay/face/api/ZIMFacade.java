/*
 * Stand-in for Alibaba Cloud's face verification SDK (com.alipay.face.api): there is no camera
 * scan; a verification never passes by itself. It answers "user cancelled" (1003) unless a test's
 * own call sets resultCode.
 */
package com.alipay.face.api;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ZIMFacade {

    /** The code the next verification answers; only a test changes it (1000 means passed). */
    public static volatile int resultCode = 1003;
    public static volatile String resultMsg = "用户取消";

    private static boolean installed;

    public static void install(Application app) {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }

    /** The device's meta info that the server needs to issue a certifyId. */
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"model\":\"" + Build.MODEL + "\",\"os\":\"" + Build.VERSION.RELEASE + "\"}";
    }

    public boolean verify(String certifyId, boolean useMsgBox, java.util.Map<String, String> extParams, ZIMCallback callback) {
        if (certifyId == null || certifyId.isEmpty()) {
            return callback.response(new ZIMResponse(2003, "certifyId为空"));
        }
        return callback.response(new ZIMResponse(resultCode, resultMsg));
    }
}
