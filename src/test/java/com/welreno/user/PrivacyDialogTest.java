/*
 * Checks the privacy dialog that the main screen shows to a signed-in user whose stored info holds
 * a policy with agreement status 0. privacyDialog signs in, writes the policy into the user info,
 * opens the main screen through ARouter, advances the main looper three seconds and picks the
 * PrivacyDialog from the shown dialogs. The first test reads the update line, taps agree, then
 * waits for the stored status to become 1 and checks that the dialog is closed. The second checks
 * that policy text without the linked title is shown unchanged.
 */
package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.activity.MainActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.widget.PrivacyDialog;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** A signed-in user with a privacy policy still to agree to: the main screen asks, agreeing is recorded. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void mainScreenAsksForTheNewPolicyAndAgreeingRecordsIt() throws Exception {
        LoginSession.PrivacyArr policy = new LoginSession.PrivacyArr();
        policy.setContent("请阅读更新后的《青禾心隐私政策》");
        policy.setTime("2026年12月1日更新");
        Dialog dialog = privacyDialog("13900007001", policy);
        IUserService service = ServiceLocator.getService(IUserService.class);
        assertTrue(dialog.isShowing());
        // The update line comes from the policy's time.
        assertEquals("2026年12月1日更新", ((TextView) dialog.findViewById(R.id.tv_update_des)).getText().toString());

        dialog.findViewById(R.id.tv_agree).performClick();
        // The status is polled because the agreement is recorded asynchronously after the tap.
        Wait.until(() -> service.getUserInfo().getPrivacyAgreementStatus() == 1);
        assertFalse(dialog.isShowing());
    }

    /** A policy text without the linked title is shown as it is. */
    @Test
    public void aPolicyWithoutTheLinkedTitleIsShown() throws Exception {
        LoginSession.PrivacyArr policy = new LoginSession.PrivacyArr();
        policy.setContent("我们更新了隐私政策，请阅读后同意");
        // No time is set on this policy; only the description text is checked.
        Dialog dialog = privacyDialog("13900007002", policy);
        assertEquals("我们更新了隐私政策，请阅读后同意", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
    }

    /** Signs in with phone, gives the user the policy still to agree to, opens the main screen and returns its privacy dialog. */
    private static Dialog privacyDialog(String phone, LoginSession.PrivacyArr policy) throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginFlowTest.signIn(app, phone);
        IUserService service = ServiceLocator.getService(IUserService.class);
        LoginSession.UserInfo info = service.getUserInfo();
        info.setPrivacyArr(policy);
        info.setPrivacyAgreementStatus(0);
        // The changed info is saved back before the main screen opens, so the screen finds the
        // policy still to agree to.
        service.setUserInfo(info);

        ARouter.getInstance().build("/main/main").navigation(app);
        Screens.open(MainActivity.class, LoginFlowTest.nextStarted(app, MainActivity.class));
        // Advancing three seconds of looper time lets the main screen's delayed work run and show
        // its dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // other notices of the main screen may follow it
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).findFirst().get();
    }
}
