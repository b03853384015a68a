/*
 * Tests the mine tab's settings screen and the screens it opens, for a user signed in through
 * ShellTests. The first test follows the whole path from the mine screen's gear to the settings,
 * checks the account rows and the notification screen, then signs out. The second shows the phone
 * row going through the password check, where a wrong password keeps the check screen open. Each
 * next screen is opened from the intent that the previous screen started.
 */
package com.jalvitra.welreno.shell;

import static testutil.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.NotificationsSettingActivity;
import com.jalvitra.welreno.PwdCheckActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.AccountSettingActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.mine.MineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/** The settings of the mine tab (its gear): the account rows, message reminders and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {
    @Rule
    public final Screens screens = new Screens();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theGearOpensTheSettingsThatShowTheAccountAndSignOut() throws Exception {
        ShellTests.signIn(app, "13800007401");
        // greenChannel makes ARouter skip its interceptors, so the route opens directly.
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        Activity mine = Screens.open(MineActivity.class, ShellTests.next(app, MineActivity.class));
        mine.findViewById(R.id.view_setting).performClick();
        AccountSettingActivity settings = Screens.open(AccountSettingActivity.class, ShellTests.next(mine, AccountSettingActivity.class));
        // the middle of the phone is masked; nothing is bound yet
        assertEquals("138***07401", ((JumpTextView) settings.findViewById(R.id.jtv_phone)).getRightText());
        assertEquals("未绑定", ((JumpTextView) settings.findViewById(R.id.jtv_wechat)).getRightText());
        // the password row waits for the check of the phone, whose reply closes the progress dialog
        until(() -> String.valueOf(((JumpTextView) settings.findViewById(R.id.jtv_change_password)).getRightText()).startsWith("去"));

        settings.findViewById(R.id.person_notify_setting).performClick();
        // The notification screen shows reminders as turned on for a freshly signed-in user.
        Activity notify = Screens.open(NotificationsSettingActivity.class, ShellTests.next(settings, NotificationsSettingActivity.class));
        assertEquals("已开启", ((TextView) notify.findViewById(R.id.tv_isopen)).getText().toString());

        // The exit button finishes settings and signs the user out of the user service.
        settings.findViewById(R.id.rcb_exit).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(ServiceLocator.getService(IUserService.class).isLogin());
    }

    /** Changing the bound phone asks for the password first; an account without one is refused. */
    @Test
    public void changingThePhoneChecksThePasswordFirst() throws Exception {
        ShellTests.signIn(app, "13800007402");
        // Opened without an intent; the screen works from the signed-in session alone.
        AccountSettingActivity settings = Screens.open(AccountSettingActivity.class, null);
        settings.findViewById(R.id.jtv_phone).performClick();
        Activity check = Screens.open(PwdCheckActivity.class, ShellTests.next(settings, PwdCheckActivity.class));
        ((EditText) check.findViewById(R.id.check_password)).setText("secret1");
        check.findViewById(R.id.change_next).performClick();
        until(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(check.isFinishing());
    }
}
