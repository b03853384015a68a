/*
 * A Robolectric test of the consultation order screen against StandInServer, whose CommonApi lists
 * of red packets and orders the test seeds and then reads. Before each test a proxy router answers
 * getUserInfo with user 3101 and null for every other call. open() hosts the start call on a bare
 * activity, opens the order screen from the intent started for result and waits for the product
 * name. The test checks the product and price, the red packet list, the empty-field toast, then
 * fills the form, submits and inspects the stored order once the pay screen has been started.
 */
package com.welreno.phonecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welreno.phonecall.order.DownOrderActivity;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import standin.CommonApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The order screen of a consultation product that an H5 page opens (order_by_app), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DownOrderTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        // The server must run before the order screen requests its product.
        StandInServer.start();
        // The id "3101" is the uid the seeded packets and the checked order carry.
        YdlUserInfo user = new YdlUserInfo("3101", "token", "", "user", "");
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? user : null));
    }

    private Activity open(String productId) throws InterruptedException {
        // the H5 page that asks for the order (order_by_app) hosts the call
        Activity h5 = Screens.open(Activity.class, null);
        DownOrderActivity.Companion.start(h5, productId);
        // start() launches the order screen for a result, so its intent is read from the
        // for-result queue.
        Intent intent = shadowOf(h5).getNextStartedActivityForResult().intent;
        Activity page = Screens.open(DownOrderActivity.class, intent);
        // The product name is filled only after the server has answered, so open() returns a
        // loaded page.
        Wait.until(() -> text(page, R.id.tv_product).length() > 0);
        return page;
    }

    /**
     * The product shows with the user's largest red packet chosen; the order is placed only once
     * every field is filled, costs the price less the packet and goes to the pay screen unpaid.
     */
    @Test
    public void orderTakesTheChosenRedPacketOffAndGoesToPay() throws InterruptedException {
        // Every read and write of CommonApi's shared lists in this test holds the lock on
        // CommonApi.class.
        synchronized (CommonApi.class) {
            // Two packets of 20 and 30 for user 3101; the larger should be the one chosen.
            CommonApi.redPackets.add(packet("3901", 20));
            CommonApi.redPackets.add(packet("3902", 30));
        }
        Activity page = open("501");
        assertEquals("文字咨询 50 分钟", text(page, R.id.tv_product));
        assertEquals("￥300", text(page, R.id.tv_price));
        RecyclerView coupons = page.findViewById(R.id.rv_coupon);
        // Both packets are offered in the coupon list.
        assertEquals(2, coupons.getAdapter().getItemCount());

        page.findViewById(R.id.tv_submit).performClick();
        // Submitting with the name empty shows "请填写姓名".
        assertTrue(ShadowToast.showedToast("请填写姓名"));
        ((EditText) page.findViewById(R.id.et_name)).setText("张三");
        ((EditText) page.findViewById(R.id.et_age)).setText("28");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) page.findViewById(R.id.et_remark)).setText("工作压力大，睡不好");
        page.findViewById(R.id.tv_submit).performClick();
        // The order is placed over the network, so the test waits for the pay screen to be started
        // for result.
        Wait.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null);

        assertEquals("com.welreno.ydlcommon.pay.PayActivity",
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        synchronized (CommonApi.class) {
            JsonObject order = CommonApi.orders.values().stream()
                    .filter(o -> o.get("uid").getAsString().equals("3101")).findFirst().get();
            // 300 less the chosen 30 gives "270.00", written with two decimals.
            assertEquals("270.00", order.get("money").getAsString());
            assertFalse(order.get("paid").getAsBoolean());
            // Packet 3902, the 30 one, is gone from the server's list once the order uses it.
            assertNull(CommonApi.redPackets.stream().filter(p -> p.get("id").getAsString().equals("3902")).findFirst().orElse(null));
        }
        // The order page stays open while the pay screen runs.
        assertFalse(page.isFinishing());
    }

    /**
     * Builds a packet for user 3101 with use_type "1" and an empty use_time_end.
     */
    private static JsonObject packet(String id, int money) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("uid", "3101");
        p.addProperty("coupon_money", money);
        p.addProperty("title", "咨询红包");
        p.addProperty("use_type", "1");
        p.addProperty("use_time_end", "");
        return p;
    }

    /**
     * Reads the text of a TextView on the page.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
