package com.welreno.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydl_router.manager.RouterManager;
import com.welreno.tests.detail.TestDetailActivity;
import com.welreno.tests.detail.jump.JumpTestDetailActivity;
import com.welreno.tests.result.TestResultActivity;
import com.welreno.tests.result.jump.JumpTestResultActivity;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        // Started before the router is swapped, so the screens opened below have a server to ask
        // whether this call or an earlier one started it.
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another sandbox of this run serves the port
        }
        // The user that every getUserInfo call on the proxy below hands back, with uid 1001.
        YdlUserInfo user = new YdlUserInfo("1001", "token", "", "user", "");
        // A dynamic proxy replaces the app's router: getUserInfo returns the user above, any
        // method returning primitive boolean gets false, and every other method gets null.
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (p, m, a) -> m.getName().equals("getUserInfo") ? user : m.getReturnType() == boolean.class ? (Object) false : null));
    }

    /**
     * Polls with peek so the wait itself takes nothing off the shadow's queue, then pops with get
     * so a later call sees the start after this one.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** "/ceshi/result" with a result id: a native result opens the result screen, which shows it. */
    @Test
    public void resultRouteShowsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application as context queues the jump activity's start on the
        // application's shadow, which is where the next line reads it.
        ARouter.getInstance().build("/ceshi/result").withString("testId", "501").navigation(app);
        Activity jump = Screens.open(JumpTestResultActivity.class, shadowOf(app).getNextStartedActivity());
        Intent shown = next(jump);
        // The jump screen finishes itself once it has forwarded to the result screen.
        assertTrue(jump.isFinishing());
        Activity result = Screens.open(TestResultActivity.class, shown);
        assertEquals("轻度焦虑", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());

        // an unknown result: the screen tells why there is none
        jump = Screens.open(JumpTestResultActivity.class, new Intent(app, JumpTestResultActivity.class).putExtra("testId", "9"));
        // The unknown id skips the router and opens the jump screen with an explicit intent; the
        // content view, not the title, then holds the not-found message.
        result = Screens.open(TestResultActivity.class, next(jump));
        assertEquals("测试结果不存在", ((TextView) result.findViewById(R.id.tv_result_content)).getText().toString());
    }

    /** A native test's detail, opened by its link: a paid test goes to the pay screen for its order before it starts. */
    @Test
    public void paidTestAsksForPaymentFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the home tab's test link
        ARouter.openDebug();
        // destroy drops the running instance so that init builds it again for this application
        // before the link is routed.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // The ydl-user link with id 15 ends in a start of the jump detail screen on the
        // application, read on the next line.
        RouterManager.router("ydl-user://ceshi/detail?id=15");
        Activity jump = Screens.open(JumpTestDetailActivity.class, shadowOf(app).getNextStartedActivity());
        Activity detail = Screens.open(TestDetailActivity.class, next(jump));
        TextView price = detail.findViewById(R.id.tv_test_price);
        // Price and title are filled only after the detail request answers, so reading them before
        // this wait would see empty text.
        Wait.until(() -> price.getText().length() > 0);
        assertEquals("亲密关系测试", ((TextView) detail.findViewById(R.id.tv_test_title)).getText().toString());
        assertEquals("￥19.9", price.getText().toString());

        detail.findViewById(R.id.tv_test_start).performClick();
        Intent pay = next(detail);
        // The pay screen is checked by class name only.
        assertEquals("com.welreno.ydlcommon.pay.PayActivity", pay.getComponent().getClassName());
        PayParams params = pay.getParcelableExtra("params");
        // getNeedPay is a float, so it is compared with the shown 19.9 within 0.001.
        assertEquals(19.9f, params.getNeedPay(), 0.001f);
        // Only the leading P of the generated order id is fixed.
        assertTrue(params.getPayId().startsWith("P"));
    }
}
