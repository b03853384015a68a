// Stand-in for the NIM SDK's mix-push support (com.netease.nimlib.sdk.mixpush): NIM's Vivo
// receiver. It keeps the registration id for NIM's offline push; a clicked notification reaches the
// app as JPush's "notification opened" broadcast.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    static String regId;

    @Override
    public void onReceiveRegId(Context context, String regId) {
        VivoPushMessageReceiver.regId = regId;
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        JPushInterface.deliver(context, JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.EXTRA_EXTRA, message.getSkipContent());
    }
}
