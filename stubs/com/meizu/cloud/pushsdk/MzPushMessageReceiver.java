// Stand-in for Meizu push (com.meizu.cloud.pushsdk): the receiver of Meizu's push broadcasts.
// onReceive hands a registration ("pushId") or a notification ("title", "content", "extra") to
// the callbacks; the others are there for subclasses.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String ACTION_CLICK = "com.meizu.flyme.push.intent.NOTIFICATION_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the registration, arrival and click broadcasts reach a callback in this stub; the
        // Meizu SDK also calls onRegisterStatus, onPushStatus, onUnRegisterStatus,
        // onSubTagsStatus, onSubAliasStatus and onNotificationDeleted from its own broadcasts.
        if (ACTION_REGISTER.equals(action)) {
            onRegister(context, intent.getStringExtra("pushId"));
            return;
        }
        MzPushMessage message = new MzPushMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("extra"));
        if (ACTION_MESSAGE.equals(action)) {
            onNotificationArrived(context, message);
        } else if (ACTION_CLICK.equals(action)) {
            onNotificationClicked(context, message);
        }
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }
}
