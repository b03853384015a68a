package com.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydl_router.manager.Router;
import com.welreno.home.dialog.ImageAdDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ImageAdDialogTest {
    @Rule
    public final Screens screens = new Screens();

    /** A tap on the image opens its web link and leaves the ad up; back does nothing; the close button shuts it. */
    @Test
    public void onlyTheCloseButtonDismisses() {
        Activity activity = Screens.open(Activity.class, null);
        ImageAdDialog dialog = new ImageAdDialog(activity, null, "http://127.0.0.1:18080/h5/activity", "新人福利");
        dialog.show();

        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        dialog.findViewById(R.id.img_activity).performClick();
        assertTrue(dialog.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obtenia.webview.NewH5Activity", opened.getComponent().getClassName());

        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** An ad's app link whose path names no screen is reported as not opened, so that a caller can fall back to its web page. */
    @Test
    public void aLinkWithNoScreenIsNotOpened() {
        ARouter.init(RuntimeEnvironment.getApplication());
        assertFalse(Router.router("ydl-user://home/no-such-screen"));
    }
}
