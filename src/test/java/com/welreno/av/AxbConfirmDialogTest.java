/*
 * Calls the confide service's showAxbConfirmDialog from a FragmentActivity with the number
 * "4000123456" and takes the dialog it showed. A tap on rl_ensure must start an ACTION_DIAL intent
 * for "tel:4000123456" and close the dialog. ARouter is started first, so ServiceLocator can
 * supply the service.
 */
package com.welreno.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.confide.api.IConfideService;
import com.obtenia.ydlcommon.modular.ServiceLocator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class AxbConfirmDialogTest {
    @Rule
    public final Screens screens = new Screens();

    /** The confide service's call confirmation dials the expert's number once confirmed. */
    @Test
    public void confirmDialsThePhone() {
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity activity = Screens.open(FragmentActivity.class, null);
        ServiceLocator.get(IConfideService.class).showAxbConfirmDialog(activity, 1, "4000123456");
        // The confirmation is a plain Dialog, not a fragment, so it is taken from ShadowDialog's
        // latest dialog rather than from a fragment manager.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_ensure).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, and the number travels as a tel: URI in the intent
        // data.
        assertEquals("tel:4000123456", dial.getData().toString());
        assertFalse(dialog.isShowing());
    }
}
