// Stand-in for the JPush push SDK (cn.jpush): JPush's Meizu channel. A clicked notification
// reaches the app as JPush's "notification opened" broadcast, its extra as EXTRA_EXTRA.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;

public class PluginMeizuPlatformsReceiver extends MzPushMessageReceiver {
    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        if (message == null) return;
        JPushInterface.deliver(context, JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.EXTRA_EXTRA, message.getSelfDefineContentString());
    }
}
