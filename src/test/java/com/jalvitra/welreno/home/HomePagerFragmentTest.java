package com.jalvitra.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.jalvitra.welreno.view.CouponDialog;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.widget.PrivacyDialog;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.CommonApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/**
 * The old home tab page: nothing in the app hosts it, so it is put on the running main screen as
 * the tab it was.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagerFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> mainScreen() {
        StandInServer.start();
        // the app's own router, whatever router an earlier test put in
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        ARouter.getInstance().build("/main/main").navigation(app);
        // The routed start is built and set up through resume; the controller is returned so a
        // test can also drive the screen's later lifecycle.
        return Screens.keep(Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity())).setup();
    }

    private static HomePagerFragment open(MainActivity main) {
        HomePagerFragment page = new HomePagerFragment();
        // commitNow adds the page synchronously, so its view exists when open returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static CouponDialog couponDialog() {
        // The shadow's list can hold dialogs shown earlier, so only a CouponDialog that is still
        // showing counts; the method returns null when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CouponDialog && d.isShowing()) return (CouponDialog) d;
        }
        return null;
    }

    @Test
    public void pageShowsTheServersHomeDataAndATopicOpensItsDetail() throws Exception {
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity main = controller.get();
        HomePagerFragment page = open(main);

        ListView list = page.getView().findViewById(R.id.lv_article);
        // the topics between the head and the foot
        Wait.until(() -> list.getAdapter().getCount() == 4);
        HomePagerHeadView head = (HomePagerHeadView) list.getAdapter().getView(0, null, list);
        assertEquals(4, ((android.view.ViewGroup) head.findViewById(R.id.ll_course)).getChildCount());
        ViewFlipper sale = head.findViewById(R.id.vf_sale);
        assertEquals("小鹿 刚刚预约了 林老师 的咨询", ((TextView) sale.getChildAt(0)).getText().toString());

        // Row 1 is the first topic; a click on its body starts the detail screen with the topic id
        // as a string extra.
        HomeTopicListItemView topic = (HomeTopicListItemView) list.getAdapter().getView(1, null, list);
        assertEquals("你是怎么走出低谷的", ((TextView) topic.findViewById(R.id.title)).getText().toString());
        topic.findViewById(R.id.rela_body).performClick();
        // The fragment starts screens through its main activity, so the start is recorded on main.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OldTopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("topic_id"));
    }

    @Test
    public void aSignedInUserIsOfferedTheCouponsOnceADayAndClaimsThemIntoTheRedPackets() throws Exception {
        StandInServer.start();
        // Signing in gives a uid, which ties the red packets claimed later back to this user on
        // the server.
        LoginFlowTest.signIn(app, "13900000611");
        String uid = ServiceLocator.getService(IUserService.class).getUserResponse().getUid();
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity main = controller.get();
        open(main);

        // two seconds after the page shows
        Wait.until(() -> couponDialog() != null);
        CouponDialog dialog = couponDialog();
        assertEquals("获得2张新的优惠券", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        // The first tap claims the coupons, and the same button then changes its text, which the
        // next wait polls for; the second tap opens the red-packet screen.
        dialog.findViewById(R.id.tv_ensure).performClick();
        Wait.until(() -> "查看我的卡券".equals(((TextView) dialog.findViewById(R.id.tv_ensure)).getText().toString()));
        assertEquals(2, CommonApi.redPackets.stream().filter(p -> p.get("uid").getAsString().equals(uid)).count());
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertEquals("com.jalvitra.welreno.activity.MyRedPacketActivity_",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the same day a new page asks no more
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentById(android.R.id.content)).commitNow();
        // Three seconds of looper time pass the page's delay before it asks for coupons, so a null
        // dialog means the day's offer was remembered.
        open(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(couponDialog());
    }

    @Test
    public void couponsAnsweredAfterThePageClosedAreOfferedOnTheNextPage() throws Exception {
        StandInServer.start();
        LoginFlowTest.signIn(app, "13900000613");
        MainActivity main = mainScreen().get();
        HomePagerFragment first = open(main);
        // The first page is removed at once, before its delayed coupon request has gone out.
        main.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        // the closed page's coupon request still goes two seconds later; its answer is given a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long asked = System.currentTimeMillis();
        // Real time rather than looper time, because the server's answer arrives on another
        // thread.
        Wait.until(() -> System.currentTimeMillis() - asked > 1000);
        // The new page must offer the coupons from the answer that reached the closed page.
        open(main);
        Wait.until(() -> couponDialog() != null);
        // the day's coupon time outlives the test (the sandbox's first Application keeps it)
        YDLCacheUtils.Companion.saveCouponTime(null);
    }

    @Test
    public void aPrivacyPolicyStillToAgreeToIsNotShownAfterTheScreenCloses() throws Exception {
        StandInServer.start();
        LoginFlowTest.signIn(app, "13900000612");
        IUserService service = ServiceLocator.getService(IUserService.class);
        LoginSession.UserInfo info = service.getUserInfo();
        LoginSession.PrivacyArr policy = new LoginSession.PrivacyArr();
        policy.setContent("我们更新了隐私政策，请阅读后同意");
        info.setPrivacyArr(policy);
        info.setPrivacyAgreementStatus(0);
        // The user info now carries a policy with agreement status 0, so the page has a policy to
        // ask about.
        service.setUserInfo(info);
        ActivityController<MainActivity> controller = mainScreen();
        open(controller.get());

        // closed within the three seconds the dialog waits
        controller.pause().stop().destroy();
        // Four seconds of looper time pass the dialog's three-second wait; after destroy, no
        // PrivacyDialog may appear among the shown dialogs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PrivacyDialog));
    }
}
