package com.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.welreno.home.dialog.GuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogTest {

    @Test
    public void showsTheActivityTitleAndClosesOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideDialog dialog = new GuideDialog(activity, null, "新人福利");
        dialog.show();

        assertEquals("新人福利", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.c_body).performClick();
        assertFalse(dialog.isShowing());
    }
}
