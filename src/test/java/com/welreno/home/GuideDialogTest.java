/*
 * Shows a GuideDialog over a plain activity, checks that the title string lands in tv_content, and
 * checks that a tap on the body closes the dialog.
 */
package com.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.welreno.home.dialog.GuideDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void showsTheActivityTitleAndClosesOnTap() {
        Activity activity = Screens.open(Activity.class, null);
        GuideDialog dialog = new GuideDialog(activity, null, "新人福利");
        dialog.show();

        assertEquals("新人福利", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The click goes to the c_body container rather than a button, and that alone dismisses
        // the dialog.
        dialog.findViewById(R.id.c_body).performClick();
        assertFalse(dialog.isShowing());
    }
}
