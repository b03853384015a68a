// Stand-in for the Umeng social sign-in SDK (com.umeng.socialize): there is no WeChat or QQ app to
// authorise with, so an authorisation starts and ends in an error; nothing is stored to delete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        fail(media, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        fail(media, ACTION_GET_PROFILE, listener);
    }

    /** No authorisation is ever stored, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void fail(SHARE_MEDIA media, int action, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(media);
        listener.onError(media, action, new IllegalStateException(media + " is not installed on this device"));
    }
}
