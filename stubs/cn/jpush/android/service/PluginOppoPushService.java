// Stand-in for the JPush push SDK (cn.jpush): JPush's OPPO channel. A message reaches the app as
// JPush's custom-message broadcast.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class PluginOppoPushService {
    public void processMessage(Context context, AppMessage message) {
        JPushInterface.deliver(context, JPushInterface.ACTION_MESSAGE_RECEIVED,
                JPushInterface.EXTRA_MESSAGE, message.getContent());
    }

    public void processMessage(Context context, SptDataMessage message) {
        JPushInterface.deliver(context, JPushInterface.ACTION_MESSAGE_RECEIVED,
                JPushInterface.EXTRA_MESSAGE, message.getContent());
    }
}
