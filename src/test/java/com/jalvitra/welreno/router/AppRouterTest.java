package com.jalvitra.welreno.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.activity.MyRedPacketActivity_;
import com.obtenia.confide.R;
import com.obtenia.confide.api.IConfideService;
import com.obtenia.confide.home.activity.ConfideHomeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.course.CourseActivity;
import com.welreno.im.manager.ImManager;
import com.welreno.router.RouterManager;
import com.welreno.user.LoginFlowTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Screens;

/** The app shell's pages as the other modules reach them through the app router and the app service. */
@RunWith(RobolectricTestRunner.class)
public class AppRouterTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // ARouter initialises only once, so it is destroyed first to let init bind to the new
        // application object that Robolectric gives each test.
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    /** The course screen that the splash opened goes on to the main screen when left. */
    @Test
    public void leavingTheCourseScreenFromTheSplashOpensTheMainScreen() {
        Intent course = RouterManager.getCourseRouter().courseIntent(app, true);
        CourseActivity screen = Screens.open(CourseActivity.class, course);
        // Leaving the course screen that was opened with the flag set to true starts the main
        // screen.
        screen.onBackPressed();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** A signed-in user's coupon notice on the listening home, the screen's and the service's fragment, opens the user's red packets. */
    @Test
    public void confideHomeCouponNoticeOpensMyRedPackets() throws Exception {
        LoginFlowTest.signIn(app, "13800007301");
        // The route is opened with the application as context, so the intent is read from the
        // application's shadow.
        ARouter.getInstance().build("/confide/home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity home = Screens.open(ConfideHomeActivity.class, intent);
        home.findViewById(R.id.cl_couponNotice).performClick();
        Intent packets = shadowOf(home).getNextStartedActivity();
        assertEquals(MyRedPacketActivity_.class.getName(), packets.getComponent().getClassName());

        // A bare AppCompatActivity hosts the service's home fragment, so the fragment's coupon
        // notice is checked apart from the one in ConfideHomeActivity.
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        Fragment tab = ServiceLocator.getService(IConfideService.class).getConfideHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.cl_couponNotice).performClick();
        packets = shadowOf(host).getNextStartedActivity();
        assertEquals(MyRedPacketActivity_.class.getName(), packets.getComponent().getClassName());
    }

    /** The common router's "clean unread" reaches the app router, which marks every private chat read. */
    @Test
    public void cleanUnreadMarksThePrivateChatsRead() {
        // The peer signs in, sends one private text to "a-user" and signs out; when "a-user" signs
        // in, that text is its single unread message.
        ImManager.loginIm("a-peer", "peer-token");
        // The idle lets the sign-in callbacks posted to the main looper run before the next IM
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("a-user", SessionTypeEnum.P2P, "在吗"), false);
        ImManager.logout();
        ImManager.loginIm("a-user", "user-token");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ImManager.getInUnreadNum());

        RouterManager.getAppRouter().cleanUnReadnum();
        assertEquals(0, ImManager.getInUnreadNum());
        // Signing out and idling leaves no IM user signed in for the next test.
        ImManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
