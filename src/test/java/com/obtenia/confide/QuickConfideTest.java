package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.obtenia.audioim.AudioHomeActivity;
import com.obtenia.audioim.AudioHomeViewModel;
import com.obtenia.confide.home.ConfideDetailActivity;
import com.obtenia.confide.home.ConfidePermissionDialog;
import com.obtenia.confide.home.QuickConfideDialog;
import com.obtenia.confide.home.bean.FirstOrderExperienceInfo;
import com.obtenia.confide.home.http.ConfideHomeApi;
import com.obtenia.ydl_av.messge_service.YDLRTMClient;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.user.LoginFlowTest;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ConfideApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

import java.time.Duration;

/** The first-order experience dialog and the call view model, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuickConfideTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        host = Screens.open(AppCompatActivity.class, null);
        // the stand-in gives one free first order per listener, whoever asks: an earlier test's is not this test's user's
        synchronized (ConfideApi.class) {
            ConfideApi.listenOrders.values().removeIf(order -> order.has("experience"));
        }
    }

    /** Lays the dialog's pager out (its pages are made then). */
    private static void layOutPages(QuickConfideDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        View pager = dialog.getDialog().findViewById(R.id.vp_confide_type);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 900);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the dialog's pager out and taps 开始倾诉 on the call page. */
    private static void startFreeCall(QuickConfideDialog dialog) {
        layOutPages(dialog);
        dialog.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_start_confide).performClick();
    }

    /** Starting the free call orders it (free, so paid at once) and closes the dialog on the way to the call page. */
    @Test
    public void freeCallOpensTheCallPage() throws InterruptedException {
        FirstOrderExperienceInfo info = ApiFactory.create(ConfideHomeApi.class)
                .getFirstOrderExperienceInfo(2002L, 2, "").blockingFirst().data;
        assertTrue(info.getCanFreeExperience());
        QuickConfideDialog dialog = new QuickConfideDialog(info);
        dialog.show(host.getSupportFragmentManager(), "quick");
        int before = ConfideApi.listenOrders.size();
        startFreeCall(dialog);
        Wait.until(() -> !dialog.isAdded());
        assertEquals(before + 1, ConfideApi.listenOrders.size());
        assertTrue(ConfideApi.listenOrders.values().stream().anyMatch(o -> o.has("experience")
                && o.get("doctorId").getAsLong() == 501));
    }

    /** The screen recreated (a turn of the screen) with the dialog and its pages open: the dialog closes, the app goes on. */
    @Test
    public void dialogClosesWhenTheScreenIsRecreated() {
        FirstOrderExperienceInfo info = ApiFactory.create(ConfideHomeApi.class)
                .getFirstOrderExperienceInfo(2002L, 2, "").blockingFirst().data;
        ActivityController<AppCompatActivity> controller = Screens.keep(Robolectric.buildActivity(AppCompatActivity.class)).setup();
        QuickConfideDialog dialog = new QuickConfideDialog(info);
        dialog.show(controller.get().getSupportFragmentManager(), "QuickConfideDialog");
        layOutPages(dialog);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("QuickConfideDialog"));
    }

    /** The call view model tells an offline or busy listener apart before dialing. */
    @Test
    public void viewModelReportsTheListenersLine() throws InterruptedException {
        AudioHomeViewModel model = new AudioHomeViewModel(host);
        model.getDoctorInfoAndDial(host, "502", 1L);
        Wait.until(() -> model.getMAudioHomeModelLD().getValue() != null);
        assertEquals("老师已离线，可私聊提醒上线", model.getMAudioHomeModelLD().getValue().getErrorMsg());
        model.getConfideMaxCoupon();
        Wait.until(() -> model.getMConfideMaxCouponModelLD().getValue() != null);
        assertEquals(Double.valueOf(15.5), model.getMConfideMaxCouponModelLD().getValue().getData());
    }

    /**
     * Signed in, the main screen logs in to RTM; on a listener's page 拨打 offers the free call, whose
     * call page dials the listener at once and, hung up, offers to go on.
     */
    @Test
    public void signedInQuickConfideDialsAndEndsTheCall() throws InterruptedException {
        // an earlier test's RTM login is not this user's
        YDLRTMClient.getInstance().logout(null);
        signedInMainScreen(app, "13900002401");
        Wait.until(() -> YDLRTMClient.getInstance().getUserId() != null);
        ConfideDetailActivity page = listenerPage(app);
        Wait.until(() -> page.getLineStatus() == 1);
        page.layoutCall.performClick();
        Wait.until(() -> page.getSupportFragmentManager().findFragmentByTag("QuickConfideDialog") != null);
        startFreeCall((QuickConfideDialog) page.getSupportFragmentManager().findFragmentByTag("QuickConfideDialog"));

        AudioHomeActivity call = Screens.open(AudioHomeActivity.class, nextStarted(app, AudioHomeActivity.class));
        Wait.until(() -> call.getSupportFragmentManager().findFragmentByTag("ConfidePermissionDialog") != null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((ConfidePermissionDialog) call.getSupportFragmentManager().findFragmentByTag("ConfidePermissionDialog")).getCallback().invoke(true);
        String[] room = new String[1];
        Wait.until(() -> !ConfideApi.dials.isEmpty() && YDLRTMClient.getInstance().hasInvitation(
                room[0] = ConfideApi.dials.get(ConfideApi.dials.size() - 1).get("channelId").getAsString()));
        YDLRTMClient.getInstance().answerInvitation(room[0], true, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("通话中", call.tvStatus.getText().toString());
        call.btnHangUp.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        DialogFragment end = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("ConfideCallEndDialog");
        assertEquals("如需再次倾诉，请点击继续", ((TextView) end.getDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /** Signs in with the phone and opens the main screen, where the login flow goes on to. */
    public static MainActivity signedInMainScreen(Application app, String phone) throws InterruptedException {
        // screens open through ARouter with its own context: give it this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        LoginFlowTest.signIn(app, phone);
        ARouter.getInstance().build("/main/main").navigation(app);
        return Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** 林老师's page, opened by the route that the home tab's listener cards take. */
    public static ConfideDetailActivity listenerPage(Application app) throws InterruptedException {
        ARouter.getInstance().build("/confide/expert_detail").withString("doctor_id", "501").withString("uid", "2002").navigation(app);
        return Screens.open(ConfideDetailActivity.class, nextStarted(app, ConfideDetailActivity.class));
    }

    /** The next start of that screen; the main screen's own pop-ups start in between. */
    static Intent nextStarted(Application app, Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }
}
