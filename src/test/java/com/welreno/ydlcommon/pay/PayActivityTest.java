package com.welreno.ydlcommon.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import standin.CommonApi;
import standin.Payments;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Before
    public void signIn() {
        StandInServer.start();
        YdlUserInfo user = new YdlUserInfo("1001", "token", "", "user", "");
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? user : null));
    }

    @After
    public void unpaid() {
        Payments.paid = false;
    }

    /** The test class path has no AppCompat classes, so the screens are named, not typed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity start(String screen, Intent intent) throws ClassNotFoundException {
        return (Activity) Robolectric.buildActivity((Class) Class.forName(screen), intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void testOrderWithRedPacketIsPaidFromTheBalance() throws Exception {
        PayParams params = new PayParams();
        params.setPayId("P1002");
        params.setNeedPay(19.9f);
        params.setTitle("测评");
        params.setInlet(2);
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity").putExtra("param", params);
        Activity jump = start("com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity", start);
        waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);

        Activity pay = start("com.welreno.ydlcommon.pay.PayActivity", shadowOf(jump).getNextStartedActivity());
        TextView rest = pay.findViewById(R.id.tvRestPay);
        waitFor(() -> "0.00".equals(rest.getText().toString()));
        assertEquals("测评", ((TextView) pay.findViewById(R.id.tvType)).getText().toString());
        assertEquals("-￥10.00", ((TextView) pay.findViewById(R.id.tvRedPacketMoney)).getText().toString());
        assertEquals("-￥9.90", ((TextView) pay.findViewById(R.id.tvUseBalance)).getText().toString());

        BigDecimal before = CommonApi.balances.get("1001");
        pay.findViewById(R.id.rcb_pay).performClick();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before.subtract(new BigDecimal("9.90")), CommonApi.balances.get("1001"));
    }

    @Test
    public void rechargeByWeChatStaysUnpaidUntilTheSdkPays() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.setNeedPay(50f);
        params.setTitle("充值");
        params.setType(1);
        YdlCommonOut.Companion.startPayActivity(host, params, 7);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity pay = start("com.welreno.ydlcommon.pay.PayActivity", started);

        pay.findViewById(R.id.rcb_pay).performClick();
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());

        Payments.paid = true;
        pay.findViewById(R.id.rcb_pay).performClick();
        waitFor(pay::isFinishing);
        String rechargeId = shadowOf(pay).getResultIntent().getStringExtra("rechargeId");
        assertNotNull(rechargeId);
        assertEquals("wx", CommonApi.orders.get("P" + rechargeId).get("channel").getAsString());
    }
}
