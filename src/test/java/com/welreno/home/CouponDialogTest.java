/*
 * Checks CouponDialog's text and button behaviour using coupons built by coupon(). Type "1" shows
 * an amount with 元, and type "2" shows a discount with 折. The first test expects the ensure button
 * to report the dialog's status to the listener. It also expects the dialog to close only once
 * updateStatus has switched it to the received state.
 */
package com.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obtenia.home_module.ui.view.CouponDialog;
import com.welreno.ydlcommon.data.CouponBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Amount and discount are set per type; the other fields are fixed because the tests never
     * check them.
     */
    private static CouponBean coupon(String type, String amount, String discount) {
        CouponBean bean = new CouponBean();
        bean.title = "倾诉券";
        bean.type = type;
        bean.amount = amount;
        bean.discount = discount;
        bean.condition = "满100可用";
        bean.validity = "7天内有效";
        return bean;
    }

    /** Claiming keeps the dialog open until the claim is confirmed; then the button closes it. */
    @Test
    public void claimThenReceivedState() {
        Activity activity = Screens.open(Activity.class, null);
        List<Integer> taps = new ArrayList<>();
        // taps::add records each Integer the dialog hands to its listener, in order.
        CouponDialog dialog = new CouponDialog(activity, Arrays.asList(coupon("1", "20", null)), taps::add);
        dialog.show();

        assertEquals("20", text(dialog, R.id.tv_money));
        assertEquals("元", text(dialog, R.id.tv_unit));
        assertEquals("获得新优惠券", text(dialog, R.id.tv_status));
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertTrue(dialog.isShowing());

        // STATUS_GET is a constant on the Kotlin companion object, reached from Java through its
        // generated getter.
        dialog.updateStatus(CouponDialog.Companion.getSTATUS_GET());
        assertEquals("恭喜您，领取成功", text(dialog, R.id.tv_status));
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertFalse(dialog.isShowing());
        // The tap before the status change reports 0 and the tap after it reports 1.
        assertEquals(Arrays.asList(0, 1), taps);
    }

    /** A discount coupon shows its rate in tenths; several coupons are counted in the title. */
    @Test
    public void discountAndCount() {
        Activity activity = Screens.open(Activity.class, null);
        // The listener is null because this test only reads text and taps nothing.
        CouponDialog dialog = new CouponDialog(activity, Arrays.asList(coupon("2", null, "0.8"), coupon("1", "5", null)), null);
        dialog.show();

        // A discount of 0.8 is shown multiplied by ten: 0.8 becomes "8.0" with the unit 折.
        assertEquals("8.0", text(dialog, R.id.tv_money));
        assertEquals("折", text(dialog, R.id.tv_unit));
        // Two coupons change the status line from the single-coupon text to one that counts them,
        // here 2.
        assertEquals("获得2张新的优惠券", text(dialog, R.id.tv_status));
    }

    private static String text(CouponDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
