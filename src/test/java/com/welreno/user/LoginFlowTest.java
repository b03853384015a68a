package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jalvitra.welreno.activity.AboutUsActivity_;
import com.jalvitra.welreno.activity.ContactCustomerServiceActivity_;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.activity.MyRedPacketActivity_;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.mine.PersonalInfoActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.jalvitra.welreno.splash.SplashActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.course.StudyActivity;
import com.welreno.dynamic.activity.MyCollectActivity;
import com.welreno.dynamic.activity.MyCommentListActivity;
import com.welreno.dynamic.activity.MyQAListActivity;
import com.welreno.dynamic.activity.MyVoiceListActivity;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.mine.MineActivity;
import com.welreno.user.mine.MineFragment;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.VerificationCodeActivity;
import com.welreno.user.widget.PinField.SquarePinField;
import com.obtenia.ydlcommon.view.PhoneEditText;

import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import login.LoginCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CommonApi;
import standin.StandInServer;
import standin.UserApi;
import testutil.Wait;
import testutil.Screens;

/** Phone-and-code login against the stand-in server, then the mine page and log-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Set in setUp; the context for every screen start and every shadow lookup in these tests.
     */
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Comes after ARouter.init and before any screen opens, so no request of these tests finds
        // a signed-in user through the router.
        LoginFlowTest.withoutAppRouter();
        // the service keeps the storage of the test that first asked for it: this test's is a new install
        ServiceLocator.getService(IUserService.class).init(app);
        // Clearing after init means each test starts signed out on fresh storage and logs in
        // itself.
        ServiceLocator.getService(IUserService.class).clearUserInfo();
    }

    /**
     * A router that knows no user in place of the app shell's (YdlCommonRouteImpl), which the HTTP
     * layer asks for the signed-in user: these tests' requests carry no uid.
     */
    static void withoutAppRouter() {
        // Every call on this proxy returns null, so getUserInfo reports no user.
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                IYdlCommonRouter.class.getClassLoader(), new Class<?>[]{IYdlCommonRouter.class}, (p, m, a) -> null));
    }

    public static Intent nextStarted(Application app, Class<? extends Activity> type) throws InterruptedException {
        // The one-element array lets the lambda record the match, since a lambda can only read
        // effectively final locals.
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            // Each poll pops one intent, and intents of other classes or without a component are
            // dropped. For example, with Main then Login queued and Login wanted, the first poll
            // drops Main and the second keeps Login.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Signs out, opens the login screen and logs in with the phone. */
    public static void signIn(Application app, String phone) throws InterruptedException {
        // Clearing first keeps a user left by an earlier call from skipping the login screen.
        ServiceLocator.getService(IUserService.class).clearUserInfo();
        RegisterAndLoginActivity.start(app);
        login(app, phone);
    }

    /** Logs in as a user would on the login screen just opened: phone, protocol, code from the SMS. */
    static String login(Application app, String phone) throws InterruptedException {
        // The caller has already started the login screen, so its intent is waiting in the
        // application's queue.
        Intent start = nextStarted(app, RegisterAndLoginActivity.class);
        Activity phoneScreen = Screens.open(RegisterAndLoginActivity.class, start);
        ((PhoneEditText) phoneScreen.findViewById(R.id.et_phone_number)).setText(phone);
        // The protocol box must be ticked before next, or no code is sent, as
        // aWrongCodeDoesNotLogIn checks.
        phoneScreen.findViewById(R.id.check_protocol).performClick();
        phoneScreen.findViewById(R.id.ll_next).performClick();
        Intent codeIntent = nextStarted(app, VerificationCodeActivity.class);
        String code = UserApi.lastLoginCode(phone);
        assertNotNull(code);
        Activity codeScreen = Screens.open(VerificationCodeActivity.class, codeIntent);
        ((SquarePinField) codeScreen.findViewById(R.id.verify_code)).setText(code);
        IUserService service = ServiceLocator.getService(IUserService.class);
        // The service is polled because the login answer arrives asynchronously.
        Wait.until(service::isLogin);
        // a login from the login screen goes on to the main screen: that start is not the caller's
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).peekNextStartedActivity();
        // It is popped only if it is the main screen, so a later nextStarted by the caller does
        // not meet it, while any other start stays queued.
        if (main != null && main.getComponent().getClassName().endsWith(".activity.MainActivity")) shadowOf(app).getNextStartedActivity();
        return phone;
    }

    @Test
    public void phoneAndIssuedCodeLogInAndTheMineTabShowsTheUser() throws Exception {
        IUserService service = ServiceLocator.getService(IUserService.class);
        boolean[] called = new boolean[1];
        // another area asks for a login: the login screen opens and its callback waits
        assertFalse(service.loginByOneKeyLoginCallBack(app, true, new LoginCallback() {
            @Override
            public void onSuccess() {
                called[0] = true;
            }

            @Override
            public void onCancel() {
            }
        }));
        // login picks up the login screen that the call above started.
        login(app, "13800001234");
        assertTrue(called[0]);
        assertEquals("13800001234", service.getUserInfo().getPhone());

        // greenChannel: the interceptor service of arouter-api is not registered in this build
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        Activity mine = Screens.open(MineActivity.class, nextStarted(app, MineActivity.class));
        // Idling lets the mine screen bind the user before its name is read; the expected name
        // ends in the phone's last four digits.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户1234", ((TextView) mine.findViewById(R.id.text_userName)).getText().toString());

        // The mine screen stays open through the logout and must show the click-to-login text
        // afterwards.
        LoginUtils.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isLogin());
        assertEquals(app.getString(R.string.user_mine_click_login), ((TextView) mine.findViewById(R.id.text_userName)).getText().toString());
    }

    /** The main screen's mine tab (its fifth), tapped as a user would. */
    private View mineTab() {
        // The fifth tab's title view sits two levels below the clickable tab item, so the click
        // goes to its grandparent.
        MainActivity main = Screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        ((View) ((CommonTabLayout) main.findViewById(R.id.commontablayout)).getTitleView(4).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine fragment is found by type among the activity's fragments; get throws if the tap
        // did not add it.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMineTabShowsTheBalanceAndOpensThePageOfEachRow() throws Exception {
        // The app's own router replaces the no-user proxy here, so requests carry the signed-in
        // uid that the balance lookup needs.
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        signIn(app, "13800002302");
        CommonApi.balances.put(ServiceLocator.getService(IUserService.class).getUserInfo().getUid(), new BigDecimal("12.50"));
        View mine = mineTab();
        Wait.until(() -> "12.50".contentEquals(((TextView) mine.findViewById(R.id.tv_account)).getText()));
        // isShown is false if the row or any of its parents is hidden.
        assertFalse(mine.findViewById(R.id.ll_meditation).isShown());
        // Each row pairs a view id with the activity its click must start; the loop waits for each
        // start in turn, so the order of starts must follow the order of clicks.
        Object[][] rows = {{R.id.tv_personal_page, PersonalInfoActivity.class}, {R.id.ll_account, RechargeActivity.class},
                {R.id.ll_red_packet, MyRedPacketActivity_.class}, {R.id.ll_voice, MyVoiceListActivity.class},
                {R.id.ll_my_qa, MyQAListActivity.class}, {R.id.ll_comments, MyCommentListActivity.class},
                {R.id.ll_collect, MyCollectActivity.class}, {R.id.ll_my_courses, StudyActivity.class},
                {R.id.jtv_about_us, AboutUsActivity_.class}, {R.id.jtv_account_service, ContactCustomerServiceActivity_.class}};
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            nextStarted(app, (Class<? extends Activity>) row[1]);
        }
        // test records and listening orders are H5 pages
        mine.findViewById(R.id.ll_my_test_log).performClick();
        // Both rows open the same H5 activity; the page is told apart by the end of the URL in its
        // H5Params.
        assertTrue(((H5Params) nextStarted(app, NewH5Activity.class).getSerializableExtra(NewH5Activity.PARAMS)).getUrl().endsWith("ydlh5/orderList"));
        mine.findViewById(R.id.csl_call_order).performClick();
        assertTrue(((H5Params) nextStarted(app, NewH5Activity.class).getSerializableExtra(NewH5Activity.PARAMS)).getUrl().endsWith("/confideOrderList"));
    }

    /** From the launcher: the settings that it fetched give the customer-service page its hours and hotline. */
    @Test
    public void theCustomerServicePageDialsTheHotlineOfTheServersSettings() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The splash screen opens with no intent; the settings it fetches are where the
        // customer-service page gets its hours and hotline.
        Screens.open(SplashActivity.class, null);
        // login waits for the login screen that the launch flow starts.
        login(app, "13800002303");
        mineTab().findViewById(R.id.jtv_account_service).performClick();
        Activity page = Screens.open(ContactCustomerServiceActivity_.class, nextStarted(app, ContactCustomerServiceActivity_.class));
        page.findViewById(R.id.jtv_custom_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is a platform fragment, found through getFragmentManager with its
        // class name as tag.
        View dialog = page.getFragmentManager().findFragmentByTag(ConfirmDialogFragment_.class.getName()).getView();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith("服务时间:9:00-21:00"));
        // The right button dials: the started intent carries the hotline's tel: URI.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("tel:400-000-0000", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aWrongCodeDoesNotLogIn() throws Exception {
        RegisterAndLoginActivity.start(app);
        Activity phoneScreen = Screens.open(RegisterAndLoginActivity.class, nextStarted(app, RegisterAndLoginActivity.class));
        ((PhoneEditText) phoneScreen.findViewById(R.id.et_phone_number)).setText("13800005678");
        phoneScreen.findViewById(R.id.ll_next).performClick();
        // Idling lets any request go out, so a null code below shows that none was sent.
        shadowOf(Looper.getMainLooper()).idle();
        // without the protocol ticked no code is sent
        assertEquals(null, UserApi.lastLoginCode("13800005678"));

        phoneScreen.findViewById(R.id.check_protocol).performClick();
        phoneScreen.findViewById(R.id.ll_next).performClick();
        Activity codeScreen = Screens.open(VerificationCodeActivity.class, nextStarted(app, VerificationCodeActivity.class));
        String code = UserApi.lastLoginCode("13800005678");
        // Any code other than the issued one is wrong: 000000, unless that was the code issued, in
        // which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((SquarePinField) codeScreen.findViewById(R.id.verify_code)).setText(wrong);
        SquarePinField field = codeScreen.findViewById(R.id.verify_code);
        // A rejected code empties the pin field; waiting for that shows the answer came back
        // before the login state is checked.
        Wait.until(() -> field.getText().length() == 0);
        assertFalse(ServiceLocator.getService(IUserService.class).isLogin());
    }
}
