// Stand-in for Vivo push (com.vivo.push): the receiver of Vivo's push broadcasts. onReceive hands a
// registration id ("regId") or a clicked notification ("skipContent") to its callback.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REG_ID = "com.vivo.pushclient.action.RECEIVE_REGID";
    public static final String ACTION_CLICKED = "com.vivo.pushclient.action.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REG_ID.equals(intent.getAction())) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra("skipContent")));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
