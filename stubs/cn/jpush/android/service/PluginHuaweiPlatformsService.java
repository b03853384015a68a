// Stand-in for the JPush push SDK (cn.jpush): JPush's Huawei channel. It keeps the token; it has
// no context, so a message ends here.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {
    static String token;

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
        PluginHuaweiPlatformsService.token = token;
    }
}
