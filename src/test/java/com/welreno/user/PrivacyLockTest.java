/*
 * Checks the gesture lock: signed out, no lock is enabled; after login, a set gesture and a last
 * unlock time of 0 make the lock needed. The lock screen is opened as if the app were returning
 * from the background. A wrong gesture shows the tries left and keeps the screen open. The right
 * gesture finishes the screen, after which the lock is no longer needed.
 */
package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.shoushi.Lock9View;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.safePrivate.HandUnlockCheckActivity;
import com.welreno.user.safePrivate.SafePrivateManager;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import user.UserSettingsManager;

import testutil.Screens;

/** The gesture lock: needed once set and expired; a wrong gesture counts down, the right one unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLockTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void gestureLockIsNeededUntilTheRightGestureIsDrawn() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        LoginFlowTest.withoutAppRouter();
        ServiceLocator.getService(IUserService.class).clearUserInfo();
        // With the user cleared, no lock is enabled.
        assertFalse(SafePrivateManager.INSTANCE.getState().isLockEnabled());

        RegisterAndLoginActivity.start(app);
        LoginFlowTest.login(app, "13700003333");
        UserSettingsManager.UserSettings settings = UserSettingsManager.getSettings();
        settings.setGesturePassword("0148");
        // A last unlock time of 0 lies as far back as possible, so the lock counts as expired and
        // needed.
        settings.setUnLockCheckSuccessTime(0L);
        assertTrue(SafePrivateManager.INSTANCE.getState().isLockNeeded());

        // as MainActivity opens it
        Intent intent = new Intent(app, HandUnlockCheckActivity.class).putExtra("isFromBackground", true);
        Activity lock = Screens.open(HandUnlockCheckActivity.class, intent);
        Lock9View view = lock.findViewById(R.id.lock9View);
        // getOnFinish is the callback the view gets with the drawn points; invoking it with a
        // wrong sequence leaves 4 tries, as the expected message says.
        view.getOnFinish().invoke("012");
        assertEquals(lock.getString(R.string.user_hand_unlock_wrong, 4),
                ((TextView) lock.findViewById(R.id.text_tip)).getText().toString());
        assertFalse(lock.isFinishing());

        view.getOnFinish().invoke("0148");
        // The right gesture finishes the screen and records the unlock, so the lock is no longer
        // needed.
        assertTrue(lock.isFinishing());
        assertFalse(SafePrivateManager.INSTANCE.getState().isLockNeeded());
    }
}
