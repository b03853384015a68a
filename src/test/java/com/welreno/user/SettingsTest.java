/*
 * Drives the user module's settings screens under Robolectric and checks what they leave behind.
 * Each test reaches a screen through an ARouter path, then follows clicks from screen to screen,
 * opening each next activity from the intent the previous one started. The tests check that the
 * recommendation switch is stored and read back by a new screen, and that unregistering ends the
 * login so the same number gets a new account.
 */
package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.utils.SpUtils;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.mine.AccountSecurityActivity;
import com.welreno.user.mine.AccountUnRegisterActivity;
import com.welreno.user.mine.MineActivity;
import com.welreno.user.mine.PersionalizeSettingActivity;
import com.welreno.user.ui.login.LoginSettingActivity;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        // ARouter must be initialised with the application before any test builds a route with it.
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        LoginFlowTest.withoutAppRouter();
    }

    @Test
    public void recommendSwitchOpensFromLoginSettingAndIsKept() throws Exception {
        // greenChannel skips ARouter's interceptors, so the route goes straight to the settings
        // screen.
        ARouter.getInstance().build("/user/LoginSettingActivity").greenChannel().navigation(app);
        Activity settings = Screens.open(LoginSettingActivity.class,
                LoginFlowTest.nextStarted(app, LoginSettingActivity.class));
        settings.findViewById(R.id.cl_recommend_settings).performClick();
        Activity personalize = Screens.open(PersionalizeSettingActivity.class,
                LoginFlowTest.nextStarted(app, PersionalizeSettingActivity.class));
        ToggleButton toggle = personalize.findViewById(R.id.tb_check);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The default true would come back if nothing were stored, so false shows the click wrote
        // the value.
        assertFalse(SpUtils.getBoolean("SP_USE_RECOMMEND", true));

        // A new screen opened with no intent can only know the switch is off from the stored
        // preference.
        Activity again = Screens.open(PersionalizeSettingActivity.class, null);
        assertFalse(((ToggleButton) again.findViewById(R.id.tb_check)).isChecked());
    }

    @Test
    public void unregisterRemovesTheAccountAndReturnsToLogin() throws Exception {
        IUserService service = ServiceLocator.getService(IUserService.class);
        // Clears any stored user so the login below is the one that sets the uid kept next.
        service.clearUserInfo();
        RegisterAndLoginActivity.start(app);
        LoginFlowTest.login(app, "13900002222");
        // The uid of the first account, compared later with the account made after unregistering.
        String uid = service.getUserResponse().getUid();

        // mine's "account and security" entry leads to the unregister screen
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        Activity mine = Screens.open(MineActivity.class, LoginFlowTest.nextStarted(app, MineActivity.class));
        mine.findViewById(R.id.jtv_account_enter).performClick();
        Activity security = Screens.open(AccountSecurityActivity.class,
                LoginFlowTest.nextStarted(app, AccountSecurityActivity.class));
        security.findViewById(R.id.tv_account_unregister).performClick();
        Activity unregister = Screens.open(AccountUnRegisterActivity.class,
                LoginFlowTest.nextStarted(app, AccountUnRegisterActivity.class));
        unregister.findViewById(R.id.tv_unregister).performClick();
        // Later steps need the user signed out, so the test waits until the service no longer
        // reports a login.
        Wait.until(() -> !service.isLogin());

        // back on the login screen: the same phone makes a new account
        LoginFlowTest.login(app, "13900002222");
        // A different uid shows the old account was removed rather than reused.
        assertTrue(!uid.equals(service.getUserResponse().getUid()));
        // Runs the main-thread work queued by the login before the stored phone is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13900002222", service.getUserInfo().getPhone());
    }
}
