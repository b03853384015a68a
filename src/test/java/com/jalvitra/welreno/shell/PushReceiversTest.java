/*
 * Broadcasts intents to the app's own package the way the vendor push services or JPush would. It
 * then idles the main looper so the manifest's receivers run. Each test checks what they pass on:
 * either a JPush broadcast caught by listen, or a started activity.
 */
package com.jalvitra.welreno.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The vendor push receivers of the manifest hand their messages on to the app's JPush receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a receiver for one action and returns the live list it fills. The list fills only
     * when the main looper runs, so callers idle it before reading.
     */
    private List<Intent> listen(String action) {
        List<Intent> got = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        return got;
    }

    @Test
    public void xiaomiNotificationArrivesAsJPushMessage() {
        List<Intent> got = listen(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // setPackage makes the broadcast explicit to this app, so the receivers declared in its
        // manifest get it.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.getPackageName())
                .putExtra("message", new MiPushMessage("{\"action\":\"open\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        // The message's content is passed on unchanged as EXTRA_MESSAGE.
        assertEquals("{\"action\":\"open\"}", got.get(0).getStringExtra(JPushInterface.EXTRA_MESSAGE));
    }

    @Test
    public void vivoClickOpensTheNotification() {
        List<Intent> got = listen(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // vivo's skipContent comes out as EXTRA_EXTRA of a notification-opened broadcast.
        app.sendBroadcast(new Intent("com.vivo.pushclient.action.NOTIFICATION_CLICKED").setPackage(app.getPackageName())
                .putExtra("skipContent", "{\"url\":\"ydl-user://fm/list\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("{\"url\":\"ydl-user://fm/list\"}", got.get(0).getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void anOpenedWebNotificationOpensItsPage() {
        // The extra's type "web" and its url lead the app's JPush receiver to start the web page
        // screen, which is read from the application's queue.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"web\",\"url\":\"http://127.0.0.1/notice.html\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obtenia.webview.NewH5Activity", page.getComponent().getClassName());
    }
}
