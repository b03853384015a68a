/*
 * Checks pieces of the app shell, each built on its own. They are the foreground service behind an
 * ARouter route, two debug-panel kits and their pages, the route test page, the private-chat relay
 * screen and the keep-alive service. Kits and routes start from the application, so their screens
 * are read from its shadow's started-activity queue in start order. Services are built with
 * Robolectric and checked through their shadows.
 */
package com.jalvitra.welreno.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.functions.doraemon.kit.EnvironmentSettingKit;
import com.jalvitra.welreno.functions.doraemon.kit.FlutterProxySettingKit;
import com.jalvitra.welreno.functions.doraemon.toolsPage.EnvironmentSettingActivity;
import com.jalvitra.welreno.functions.doraemon.toolsPage.FlutterProxySettingActivity;
import com.jalvitra.welreno.h5.RouterChatActivity;
import com.jalvitra.welreno.mine.TestActivity;
import com.jalvitra.welreno.service.StrengthService;
import com.obtenia.ydlcommon.modular.IForegroundService;
import com.obtenia.ydlcommon.utils.EnvironmentUtils;
import com.welreno.im.session.P2PMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Rule
    public final Screens screens = new Screens();

    /** /app_service/foreground answers true only while one of the app's screens is started. */
    @Test
    public void foregroundServiceFollowsTheScreens() {
        // navigation() with no context returns the provider registered for the route instead of
        // starting a screen.
        IForegroundService service = (IForegroundService) ARouter.getInstance().build("/app_service/foreground").navigation();
        // Holds only while this test has not yet started any screen.
        assertFalse(service.isForeground());
        // setup runs create, start and resume and makes the screen visible, so one started screen
        // turns the answer to true. After stop it falls back to false.
        ActivityController<TestActivity> screen = Screens.keep(Robolectric.buildActivity(TestActivity.class)).setup();
        assertTrue(service.isForeground());
        screen.pause().stop();
        assertFalse(service.isForeground());
    }

    /** The debug panel's Flutter proxy tool opens its page, which keeps the address typed in. */
    @Test
    public void flutterProxyKitOpensItsPageThatSavesTheAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // The click gets the application as its context, so the page's start is queued on the
        // application.
        new FlutterProxySettingKit().onClick(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FlutterProxySettingActivity.class.getName(), opened.getComponent().getClassName());
        FlutterProxySettingActivity page = Screens.open(FlutterProxySettingActivity.class, opened);
        TextView shown = page.findViewById(R.id.flutter_proxy_ip);
        assertEquals("还没有设置代理IP", shown.getText().toString());
        ((EditText) page.findViewById(R.id.ip_edit)).setText("192.168.1.20:8888");
        page.findViewById(R.id.ip_change).performClick();
        // The shown address changes right after the click, with no wait.
        assertEquals("192.168.1.20:8888", shown.getText().toString());
    }

    /** The route test page lists its 21 links. */
    @Test
    public void testPageListsItsRoutes() {
        TestActivity page = Screens.open(TestActivity.class, null);
        // tv21 is the last link. tv1's text starts with its index.
        assertTrue(((TextView) page.findViewById(R.id.tv21)).getText().toString().contains("burry/point"));
        assertEquals("1 confide/home", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
    }

    /** The debug panel's environment tool shows the environment in use and stores the one chosen. */
    @Test
    public void environmentKitStoresTheChosenEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        new EnvironmentSettingKit().onClick(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        EnvironmentSettingActivity page = Screens.open(EnvironmentSettingActivity.class, opened);
        // With no environment chosen, the online one is shown as current.
        assertEquals("当前：线上环境", ((TextView) page.findViewById(R.id.current_environment)).getText().toString());
        page.findViewById(R.id.test_environment).performClick();
        assertEquals("test", EnvironmentUtils.getHostEnvironment());
        // The choice is stored at once. The test checks only that the dialog it shows is open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** /chat/private opens the one-to-one chat with the uid it is given; user type 100 opens the service account. */
    @Test
    public void privateChatRouteOpensTheChatOfItsUser() {
        Application app = RuntimeEnvironment.getApplication();
        // No sign-in ran in this test, so ARouter is initialised here.
        ARouter.init(app);
        ARouter.getInstance().build("/chat/private").withString("routerParam", "{\"userType\":2,\"toUid\":\"5002\"}").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RouterChatActivity.class.getName(), opened.getComponent().getClassName());
        // RouterChatActivity relays: it reads routerParam and starts the one-to-one chat, with
        // toUid as its account.
        RouterChatActivity router = Screens.open(RouterChatActivity.class, opened);
        Intent chat = shadowOf(router).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5002", chat.getStringExtra("account"));

        // A second relay screen with user type 100 and no toUid; the chat it starts is read from
        // the application's queue.
        Screens.open(RouterChatActivity.class, new Intent().putExtra("routerParam", "{\"userType\":100}"));
        assertEquals("14", shadowOf(app).getNextStartedActivity().getStringExtra("account"));
    }

    /** The keep-alive service (its manifest entry) runs in the foreground; its notice opens the main screen. */
    @Test
    public void strengthServiceRunsInTheForegroundWithItsNotice() {
        // startCommand(0, 1) passes no flags and start id 1, and the service puts itself in the
        // foreground.
        StrengthService service = Robolectric.buildService(StrengthService.class).create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("安心心理咨询", shadowOf(notice).getContentTitle());
        // contentIntent is a PendingIntent, and its saved intent names the screen that a tap
        // opens.
        assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
