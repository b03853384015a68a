package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.PhoneEditText;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.welreno.user.LoginFlowTest;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.VerificationCodeActivity;
import com.welreno.user.widget.PinField.SquarePinField;
import com.welreno.ydlcommon.h5.NewH5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import standin.StandInServer;
import standin.UserApi;
import testutil.Screens;
import testutil.Wait;

/** The old H5 screens: what a page sends through its JS bridge opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class OldH5Test {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Tests read payId and money back as the payId and needPay extras. OldPayTest swaps both with
     * String.replace, which works because each value occurs only once in the string.
     */
    static final String PAY = "{\"url\":\"ydl_app\",\"cmd\":{\"title\":\"预约咨询\",\"payId\":\"P1001\",\"money\":\"100.00\",\"succ\":\"\"}}";

    /** The page calls window.javascriptHandler.sendDataToOC(json); returns the screen it opened. */
    static Intent js(Activity page, String json) throws Exception {
        // The bridge is taken as a plain Object from the shadow WebView. setAccessible lets the
        // reflective call go through even when the class or method is not public.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv_content)).getJavascriptInterface("javascriptHandler");
        Method send = bridge.getClass().getDeclaredMethod("sendDataToOC", String.class);
        send.setAccessible(true);
        send.invoke(bridge, json);
        // Removes and returns the intent the command started, or null if it started nothing.
        return shadowOf(page).getNextStartedActivity();
    }

    static Activity next(Intent intent) throws Exception {
        return start(intent.getComponent().getClassName(), intent);
    }

    @Test
    public void appointmentPagesLeadToTheirDetailThenToPayment() throws Exception {
        Activity list = start("com.jalvitra.welreno.activity.H5YuyueActivity_", new Intent().putExtra("url", "http://h5.example/yuyue"));
        assertEquals("http://h5.example/yuyue", shadowOf((WebView) list.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // For an http command, the params are appended to cmd.url: "…/detail?" with orderid 77
        // gives "…/detail?orderid=77", which is passed on as the url extra.
        Intent detail = js(list, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/yuyue/detail?\",\"params\":{\"orderid\":\"77\"}}}");
        assertEquals("http://h5.example/yuyue/detail?orderid=77", detail.getStringExtra("url"));
        Activity page = next(detail);
        Intent pay = js(page, PAY);
        // The payment command opens the pay screen with payId taken from cmd, and the page that
        // sent it finishes.
        assertEquals("com.jalvitra.welreno.activity.PayActivity_", pay.getComponent().getClassName());
        assertEquals("P1001", pay.getStringExtra("payId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void consultPagesLeadToTheirDetailThenToPaymentAndShowHandsOrdersOn() throws Exception {
        Activity list = start("com.jalvitra.welreno.activity.H5WeiWenZhengActivity_", new Intent().putExtra("url", "http://h5.example/wwz"));
        // This cmd has no params, so its url is used as it stands.
        Activity detail = next(js(list, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/wwz/1\"}}"));
        // On this page, the money from PAY is handed to the pay screen as needPay.
        assertEquals("100.00", js(detail, PAY).getStringExtra("needPay"));

        Activity show = start("com.jalvitra.welreno.activity.H5ShowActivity_", new Intent().putExtra("url", "http://h5.example/show"));
        // On the show page, "…/order/" with orderid 9 becomes "…/order/9": only the value is
        // appended, with no "orderid=" as on the appointment page.
        Intent handle = js(show, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/order/\",\"params\":{\"orderid\":\"9\"}}}");
        assertEquals("http://h5.example/order/9", handle.getStringExtra("url"));
        assertEquals("P1001", js(next(handle), PAY).getStringExtra("payId"));
    }

    /** The program's H5 page's bind_phone opens the program's binding flow, which binds the phone to the signed-in user. */
    @Test
    public void bindPhoneCommandBindsThePhoneToTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        // the H5 page takes its command handler from the app's router (an earlier test may have put another in)
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        // The uid read just after this is compared once binding is done, which shows the same user
        // was kept.
        LoginFlowTest.signIn(app, "13900002504");
        IUserService user = ServiceLocator.getService(IUserService.class);
        String uid = user.getUserResponse().getUid();
        // The H5 screen opens by its ARouter path, with the page URL as JSON under ROUTER_PARAMS.
        // Because navigation goes through the Application, the intent is read from the
        // Application's shadow.
        ARouter.getInstance().build("/h5/h5").withString(NewH5Activity.ROUTER_PARAMS, "{\"url\":\"" + StandInServer.BASE_URL + "h5/test\"}").navigation(app);
        NewH5Activity page = Screens.open(NewH5Activity.class, shadowOf(app).getNextStartedActivity());
        // wv_content here is a wrapper, and getView returns the WebView that holds the bridge.
        WebView web = (WebView) ((com.obtenia.webview.ProgressWebView) page.findViewById(com.welreno.ydlcommon.R.id.wv_content)).getView();
        ((jsbridge.JavascriptHandler) shadowOf(web).getJavascriptInterface("javascriptHandler")).sendDataToOC("{\"cmd\":{\"action_name\":\"bind_phone\"}}");

        // The bind_phone command starts the user module's register-and-login screen.
        Intent flow = shadowOf(page).getNextStartedActivity();
        assertEquals(RegisterAndLoginActivity.class.getName(), flow.getComponent().getClassName());
        Activity bind = Screens.open(RegisterAndLoginActivity.class, flow);
        ((PhoneEditText) bind.findViewById(com.welreno.user.R.id.et_phone_number)).setText("13900002505");
        bind.findViewById(com.welreno.user.R.id.check_protocol).performClick();
        bind.findViewById(com.welreno.user.R.id.ll_next).performClick();
        Wait.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity code = Screens.open(VerificationCodeActivity.class, shadowOf(bind).getNextStartedActivity());
        ((SquarePinField) code.findViewById(com.welreno.user.R.id.verify_code)).setText(UserApi.lastLoginCode("13900002505"));
        // No submit click follows: once the full code is set, the screen finishes after binding.
        Wait.until(code::isFinishing);
        // An unchanged uid means the phone was bound to the signed-in user and not to a new
        // account.
        assertEquals(uid, user.getUserResponse().getUid());
        assertEquals("13900002505", user.getUserInfo().getPhone());
        String account = OldPayTest.post("api/user/user_info", "uid=" + uid + "&accessToken=" + user.getUserResponse().getAccessToken());
        assertTrue(account, account.contains("\"phone\":\"13900002505\""));
    }
}
