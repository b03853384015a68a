package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.router.RouterManager;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.CommonApi;
import standin.OldApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The old app's paid screens: phone-call times bought from the listeners' list and paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Sends form as the body to BASE_URL plus path and returns the whole reply as UTF-8. The form
     * values are not URL-encoded here. An error status comes out as an IOException from
     * getInputStream.
     */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs up and in on the stand-in as the old account screens do, signed out of the program; returns the uid. */
    static String signIn(String phone) throws Exception {
        StandInServer.start();
        LoginHelper.getInstance().cleanLoginInfo();
        post("v1_7/user/chk-code", "userName=" + phone + "&smsAction=register");
        // The MD5 of the password is sent to both reg and login, so the login matches the
        // registration.
        String md5 = com.chengxuanzhang.lib.util.StringUtil.md5("secret88");
        post("v1_7/user/reg", "userName=" + phone + "&passwd=" + md5 + "&vcode=" + OldApi.codes.get(phone));
        // The login reply wraps the user in data: the reply is parsed as a JsonObject first, and
        // only data is mapped to LoginUser.
        String reply = post("v1_7/user/login", "userName=" + phone + "&passwd=" + md5);
        ResponseStruct.LoginUser user = new Gson().fromJson(new Gson().fromJson(reply, com.google.gson.JsonObject.class)
                .get("data"), ResponseStruct.LoginUser.class);
        // Storing the user in LoginHelper gives the old screens a session without going through
        // the sign-up screens.
        LoginHelper.getInstance().login(user, phone);
        return user.uid;
    }

    @Test
    public void phoneCallTimesArePaidFromTheBalance() throws Exception {
        start("com.jalvitra.welreno.activity.ContactCustomerServiceActivity_", new Intent()); // starts the stand-in
        String uid = signIn("13900000031");
        // The pay screen shows this balance, and paying takes 9.90 from it: 50.00 − 9.90 leaves
        // the 40.10 checked at the end.
        CommonApi.balances.put(uid, new BigDecimal("50.00"));

        // the price list the phone-call screen keeps from site/global-info
        com.jalvitra.welreno.data.Constant.globalInfo = new Gson().fromJson(new Gson().fromJson(
                post("v1_7/site/global-info", ""), com.google.gson.JsonObject.class).get("data"), ResponseStruct.GlobalInfo.class);

        // The buy screen works from Constant.globalInfo, so that is assigned just before.
        Activity buy = start("com.jalvitra.welreno.activity.BuyPhoneCallActivity_", new Intent());
        buy.findViewById(R.id.btn_pay).performClick();
        Wait.until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Activity pay = start("com.jalvitra.welreno.activity.PayActivity_", shadowOf(buy).getNextStartedActivity());
        JumpTextView remainder = pay.findViewById(R.id.jtv_can_use_money);
        Wait.until(() -> "50.00".equals(remainder.getRightText()));
        pay.findViewById(R.id.rcb_pay).performClick();
        Wait.until(pay::isFinishing);
        // BigDecimal.equals compares scale too, so a stored 40.1 would fail against 40.10.
        assertEquals(new BigDecimal("40.10"), CommonApi.balances.get(uid));
    }

    @Test
    public void aDebtOnTheBalanceShowsInTheAmountLeftToPay() throws Exception {
        String uid = signIn("13900000032");
        // A negative balance is a debt of 5.00 on the account.
        CommonApi.balances.put(uid, new BigDecimal("-5.00"));
        Activity pay = start("com.jalvitra.welreno.activity.PayActivity_", new Intent().putExtra("type", "电话倾诉")
                .putExtra("needPay", "30.00").putExtra("payId", CommonApi.newOrder(uid, "电话倾诉", "30", "order")));
        Wait.until(() -> "-5.00".equals(((JumpTextView) pay.findViewById(R.id.jtv_can_use_money)).getRightText()));
        // what Alipay is charged: the price and the debt
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.ll_should_pay).getVisibility());
        // The amount due is the price minus the balance: 30.00 − (−5.00) = 35.00.
        assertEquals("35.00", ((JumpTextView) pay.findViewById(R.id.jtv_should_pay)).getRightText());
    }

    @Test
    public void aRechargePaidWithAlipayShowsItsResult() throws Exception {
        standin.Payments.paid = true;
        try {
            // No sign-in happens here; the recharge's type, amount and payId come only as extras.
            Activity pay = start("com.jalvitra.welreno.activity.PayActivity_", new Intent()
                    .putExtra("type", "充值").putExtra("needPay", "30").putExtra("payId", "2101"));
            // Alipay is chosen before paying, because the screen starts with WeChat chosen.
            pay.findViewById(R.id.iv_alipay).performClick();
            pay.findViewById(R.id.rcb_pay).performClick();
            Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
            Activity result = start("com.jalvitra.welreno.activity.RechargeResultActivity_", shadowOf(pay).getNextStartedActivity());
            // The result screen repeats the needPay and payId extras that were passed in.
            assertEquals("30", ((JumpTextView) result.findViewById(R.id.jtv_money)).getRightText());
            assertEquals("2101", ((JumpTextView) result.findViewById(R.id.jtv_id)).getRightText());
        } finally {
            standin.Payments.paid = false;
        }
    }

    @Test
    public void redPacketsOpenTheSignedCouponPageAndItsInstructions() throws Exception {
        Activity packets = start("com.jalvitra.welreno.activity.MyRedPacketActivity_", new Intent());
        String url = shadowOf((android.webkit.WebView) packets.findViewById(R.id.wv_content)).getLastLoadedUrl();
        // Only the URL's shape is checked, not the uid or the sign values in it.
        assertTrue(url, url.contains("coupon/my-coupon?uid=") && url.contains("&sign="));
        com.obtenia.ydlcommon.view.TitleBar bar = packets.findViewById(R.id.tb_title);
        // Child 3 of the title bar is the view whose click opens the instructions; this index
        // depends on how the TitleBar orders its children.
        bar.getChildAt(3).performClick();
        Intent next = shadowOf(packets).getNextStartedActivity();
        assertEquals("红包说明", next.getStringExtra("title"));
    }

    /**
     * Signed in to the program, the user's red packets lead through their instructions page (its order link,
     * then the order's pay command) to the old pay screen of an order of 30.00, with no balance to use.
     */
    static Activity payScreenOfAnOrder(String phone) throws Exception {
        StandInServer.start();
        LoginFlowTest.signIn(RuntimeEnvironment.getApplication(), phone);
        String uid = ServiceLocator.getService(IUserService.class).getUserResponse().getUid();
        // The new order's payId is put into PAY below, together with its amount of 30.00.
        String payId = CommonApi.newOrder(uid, "预约咨询", "30", "order");
        // A bare AppCompatActivity supplies the Activity that myRedPockIntent takes to build the
        // intent.
        Activity host = Screens.open(androidx.appcompat.app.AppCompatActivity.class, null);
        Activity packets = start("com.jalvitra.welreno.activity.MyRedPacketActivity_", RouterManager.getAppRouter().myRedPockIntent(host));
        ((com.obtenia.ydlcommon.view.TitleBar) packets.findViewById(R.id.tb_title)).getChildAt(3).performClick();
        Activity intro = OldH5Test.next(shadowOf(packets).getNextStartedActivity());
        // This is the same order command as in OldH5Test: a base URL ending in "/" with orderid 9.
        Activity order = OldH5Test.next(OldH5Test.js(intro, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/order/\",\"params\":{\"orderid\":\"9\"}}}"));
        Activity pay = OldH5Test.next(OldH5Test.js(order, OldH5Test.PAY.replace("P1001", payId).replace("100.00", "30.00")));
        // Nothing is put into CommonApi.balances for this user, so the screen is ready once it
        // shows 0.00.
        Wait.until(() -> "0.00".equals(((JumpTextView) pay.findViewById(R.id.jtv_can_use_money)).getRightText()));
        return pay;
    }

    @Test
    public void alipayOnTheOldPayScreenAnswersUnpaidThenPaidOnTheMainThread() throws Exception {
        Activity pay = payScreenOfAnOrder("13900002502");
        pay.findViewById(R.id.iv_alipay).performClick();
        pay.findViewById(R.id.rcb_pay).performClick();
        // unpaid: the failure picture shows and the progress dialog goes
        Wait.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof ImageView);
        // Null means the progress dialog was dismissed once the unpaid answer came.
        assertNull(OldScreensTest.dialog(pay, "com.jalvitra.welreno.fragment.ProgressDialogFragment_"));
        standin.Payments.paid = true;
        try {
            // The same button is pressed again; with paid set, this attempt succeeds and the
            // screen closes.
            pay.findViewById(R.id.rcb_pay).performClick();
            Wait.until(pay::isFinishing);
            assertTrue(ShadowToast.showedToast("付款成功"));
        } finally {
            standin.Payments.paid = false;
        }
    }

    @Test
    public void wechatOnTheOldPayScreenReachesWechatAndTheOrderStaysUnpaid() throws Exception {
        Activity pay = payScreenOfAnOrder("13900002503");
        // This is the payId that payScreenOfAnOrder put into the pay screen's intent.
        String payId = pay.getIntent().getStringExtra("payId");
        // WeChat is the method chosen at first; the stand-in has no WeChat installed
        pay.findViewById(R.id.rcb_pay).performClick();
        Wait.until(() -> ShadowToast.showedToast("目前您的微信版本过低或未安装微信，需要安装微信才能使用"));
        assertEquals("wxapp", CommonApi.orders.get(payId).get("channel").getAsString());
        // The order stays unpaid, and the progress dialog below is gone as well.
        assertFalse(CommonApi.isPaid(payId));
        assertNull(OldScreensTest.dialog(pay, "com.jalvitra.welreno.fragment.ProgressDialogFragment_"));
    }
}
