/*
 * Tests the common module's payment screens against StandInServer, with the app router replaced by
 * a proxy that reports a signed-in user. Two tests open JumpPayActivity with PayParams, wait for
 * it to start PayActivity, and check the amounts shown with a red packet or without one, and the
 * balance after paying. The third starts PayActivity for a recharge and switches Payments.paid to
 * steer the outcome. Payments.paid is shared static state, reset after each test.
 */
package com.welreno.ydlcommon.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.data.YdlDataManager;
import com.welreno.ydlcommon.http.params.BalanceParam;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import standin.Payments;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another Robolectric sandbox of this run (its own copy of the class) serves the port
        }
        // The only real router answer: getUserInfo returns this user, every other method returns
        // null.
        YdlUserInfo user = new YdlUserInfo("1001", "token", "", "user", "");
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? user : null));
    }

    @After
    public void unpaid() {
        // The recharge test sets Payments.paid to true, so it is reset after every test to keep
        // that out of the others.
        Payments.paid = false;
    }

    /** The test class path has no AppCompat classes, so the screens are named, not typed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity start(String screen, Intent intent) throws ClassNotFoundException {
        // The raw Class cast lets a class found by name be passed where a typed class is expected.
        return (Activity) Screens.open((Class) Class.forName(screen), intent);
    }

    /** The balance as the stand-in server keeps it. */
    static float balance() {
        // blockingFirst waits for the first reply to the balance request, so the value is read
        // synchronously.
        return YdlDataManager.INSTANCE.getHttp().getBalance(new BalanceParam(1)).blockingFirst().data.getBalance();
    }

    @Test
    public void testOrderWithRedPacketIsPaidFromTheBalance() throws Exception {
        PayParams params = new PayParams();
        params.setPayId("P1002");
        // 19.90 to pay: the screen applies a 10.00 red packet and the balance covers the other
        // 9.90, leaving 0.00.
        params.setNeedPay(19.9f);
        params.setTitle("测评");
        params.setInlet(2);
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity").putExtra("param", params);
        Activity jump = start("com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity", start);
        // JumpPayActivity starts PayActivity on its own; peek leaves the intent in place for the
        // next line to take.
        Wait.until(() -> shadowOf(jump).peekNextStartedActivity() != null);

        Activity pay = start("com.welreno.ydlcommon.pay.PayActivity", shadowOf(jump).getNextStartedActivity());
        TextView rest = pay.findViewById(R.id.tvRestPay);
        // The remaining sum is filled in only once the screen's data arrives, so the test waits
        // for its final value.
        Wait.until(() -> "0.00".equals(rest.getText().toString()));
        assertEquals("测评", ((TextView) pay.findViewById(R.id.tvType)).getText().toString());
        assertEquals("-￥10.00", ((TextView) pay.findViewById(R.id.tvRedPacketMoney)).getText().toString());
        assertEquals("-￥9.90", ((TextView) pay.findViewById(R.id.tvUseBalance)).getText().toString());

        // Reading the balance before paying lets the check below look only at the 9.90 difference.
        float before = balance();
        pay.findViewById(R.id.rcb_pay).performClick();
        Wait.until(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The delta of 0.001 absorbs float rounding in the subtraction.
        assertEquals(before - 9.90f, balance(), 0.001f);
    }

    @Test
    public void choosingNoRedPacketLetsTheBalancePayMore() throws Exception {
        PayParams params = new PayParams();
        params.setPayId("P1002");
        params.setNeedPay(19.9f);
        params.setInlet(2);
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity").putExtra("param", params);
        Activity jump = start("com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity", start);
        Wait.until(() -> shadowOf(jump).peekNextStartedActivity() != null);
        Activity pay = start("com.welreno.ydlcommon.pay.PayActivity", shadowOf(jump).getNextStartedActivity());
        TextView rest = pay.findViewById(R.id.tvRestPay);
        Wait.until(() -> "0.00".equals(rest.getText().toString()));

        pay.findViewById(R.id.ll_redPacket).performClick();
        // Clicking the red packet row shows a popup of choices, found as the application's latest
        // popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing no red packet must close the popup.
        popup.getContentView().findViewById(R.id.rl_notUse).performClick();
        assertTrue(!popup.isShowing());
        assertTrue(((TextView) pay.findViewById(R.id.tvRedPacketMoney)).getText().toString().endsWith("个可用"));
        // Without the 10.00 red packet the balance pays all 19.90, so the button still shows 0.00
        // left to pay.
        assertEquals("-￥19.90", ((TextView) pay.findViewById(R.id.tvUseBalance)).getText().toString());
        assertEquals("（￥0.00）确认付款", ((TextView) pay.findViewById(R.id.rcb_pay)).getText().toString());
    }

    @Test
    public void rechargeByWeChatStaysUnpaidUntilTheSdkPays() throws Exception {
        // A bare activity acts as the caller, so the started intent can be read from its shadow.
        Activity host = Screens.open(Activity.class, null);
        PayParams params = new PayParams();
        params.setNeedPay(50f);
        params.setTitle("充值");
        params.setType(1);
        // 7 is the request code, so the intent is taken as one started for a result.
        YdlCommonOut.Companion.startPayActivity(host, params, 7);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity pay = start("com.welreno.ydlcommon.pay.PayActivity", started);

        pay.findViewById(R.id.rcb_pay).performClick();
        // While Payments.paid is false the payment ends in the cancelled toast and the screen
        // stays open for another try.
        Wait.until(() -> ShadowToast.showedToast("支付已取消"));
        assertTrue(!pay.isFinishing());

        Payments.paid = true;
        pay.findViewById(R.id.rcb_pay).performClick();
        Wait.until(pay::isFinishing);
        // Once paid, the screen finishes and its result carries a recharge id.
        assertNotNull(shadowOf(pay).getResultIntent().getStringExtra("rechargeId"));
    }
}
