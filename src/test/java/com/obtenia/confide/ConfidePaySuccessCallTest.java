/*
 * Checks the page shown after paying for a confide call. Each test starts the StandInServer, opens
 * ConfidePaySuccessCallActivity through its ARouter route and reads the text views the page fills
 * in. The first test has to run its steps in order: connect, mark the returned pay order as paid
 * in CommonApi.orders, open the page, then dial through ConfideHttp. The second test opens the
 * page for doctor 502 with order id 0 and checks the offline labels.
 */
package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.confide.home.ConfidePaySuccessCallActivity;
import com.obtenia.confide.home.bean.ConfideConnectResponse;
import com.obtenia.confide.home.bean.ConnectParamJava;
import com.obtenia.confide.home.http.ConfideHttp;
import com.obtenia.ydlcommon.data.http.ApiResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.CommonApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The page after paying for a confide call, opened by its route, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConfidePaySuccessCallTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Set in setUp; used both as the navigation context and as the source of the started-activity
     * Intents.
     */
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // The route in open() can only be built after ARouter is initialised with this
        // application.
        ARouter.init(app);
    }

    /**
     * Navigation under Robolectric records the Intent rather than showing the page, so the Intent
     * is taken back from the application's shadow and opened with Screens. The method returns once
     * tv_name has text, so the assertions never read labels that are still empty.
     */
    private Activity open(String doctorId, long orderId) throws InterruptedException {
        ARouter.getInstance().build("/confide/pay_success_call")
                .withString("doctorId", doctorId).withLong("orderId", orderId).navigation(app);
        // This is null if the route started nothing, and Screens.open would then get no Intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Screens.open(ConfidePaySuccessCallActivity.class, intent);
        Wait.until(() -> text(page, R.id.tv_name).length() > 0);
        return page;
    }

    /**
     * A dial first answers the unpaid order; once the test pays it, the page offers the call to the
     * free listener and the dial of that order gets an Agora channel.
     */
    @Test
    public void paidOrderCallsTheFreeListener() throws InterruptedException {
        // blockingFirst turns the Rx call into a plain synchronous result for the assertions.
        ApiResponse<ConfideConnectResponse> first =
                ConfideHttp.Companion.getHttp().connect(new ConnectParamJava(501L, "3", "1")).blockingFirst();
        assertEquals(Integer.valueOf(100007), first.data.getDialDetail().getDialStatus());
        // The order is paid directly on the server's record, between the first connect and the
        // page opening.
        CommonApi.orders.get(first.data.getPayId()).addProperty("paid", true);

        // Passing the listen order id from the first response makes the page and the later dial
        // use the same order.
        Activity page = open("501", first.data.getListenOrderId());
        assertEquals("林老师", text(page, R.id.tv_name));
        assertEquals("立即拨打", text(page, R.id.tv_status));

        ApiResponse<ConfideConnectResponse> dial = ConfideHttp.Companion.getHttp()
                .call(new ConnectParamJava(first.data.getListenOrderId(), "3", "1")).blockingFirst();
        assertEquals(Integer.valueOf(0), dial.data.getDialDetail().getDialStatus());
        assertTrue(dial.data.getDialDetail().getAgoraExpertInfo().getChannelId().startsWith("listen-"));
    }

    /** An offline listener cannot be called now. */
    @Test
    public void offlineListenerWaits() throws InterruptedException {
        // Order id 0 goes with doctor 502, whose page shows the offline state.
        Activity page = open("502", 0);
        assertEquals("已离线", text(page, R.id.iv_status));
        assertEquals("请稍后拨打", text(page, R.id.tv_status));
    }

    /**
     * A missing view or a view that is not a TextView fails here with an exception, not with an
     * assertion message.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
