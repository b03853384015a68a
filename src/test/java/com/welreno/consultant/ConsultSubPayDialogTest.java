/*
 * Checks the unpaid-order reminder dialog built from a PromptPaymentBean: with a payment deadline
 * ahead, show() displays it with the expert's name and a countdown, and the close view dismisses
 * it. The same bean is then moved past its deadline and given to a second dialog, which stays
 * hidden after show().
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import dialog.ConsultSubPayDialog;
import model.PromptPaymentBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

/** The expert list's reminder of an unpaid order; an order past its deadline is not shown. */
@RunWith(RobolectricTestRunner.class)
public class ConsultSubPayDialogTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void remindsOfAnOrderUntilItsDeadline() {
        Activity activity = Screens.open(Activity.class, null);
        PromptPaymentBean order = new PromptPaymentBean();
        order.setDoctorName("王静");
        // The deadline is 600,000 ms ahead. Once any time passes before the text is drawn, less
        // than ten minutes remain, so the countdown is expected to start with the minute field 09.
        order.setToPayTime(System.currentTimeMillis() + 10 * 60 * 1000);
        ConsultSubPayDialog dialog = new ConsultSubPayDialog(activity, order);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("王静", ((TextView) dialog.findViewById(R.id.nameTv)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_time)).getText().toString().startsWith("剩余 09:"));
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());

        // One second in the past is enough for show() to leave the dialog hidden.
        order.setToPayTime(System.currentTimeMillis() - 1000);
        ConsultSubPayDialog expired = new ConsultSubPayDialog(activity, order);
        expired.show();
        assertFalse(expired.isShowing());
    }
}
