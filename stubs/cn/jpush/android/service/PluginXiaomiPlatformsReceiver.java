// Stand-in for the JPush push SDK (cn.jpush): JPush's Xiaomi channel. A message reaches the app as
// JPush's custom-message broadcast, a click as its "notification opened" broadcast.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        JPushInterface.deliver(context, JPushInterface.ACTION_MESSAGE_RECEIVED,
                JPushInterface.EXTRA_MESSAGE, message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        JPushInterface.deliver(context, JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.EXTRA_EXTRA, message.getContent());
    }
}
