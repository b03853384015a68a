package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static testutil.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.obtenia.ydlcommon.view.JumpTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import standin.CommonApi;
import testutil.Screens;

/** The old app's balance and phone-call screens, which lead into the wallet screens of the newer app. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theRemainderShowsTheBalanceAndOpensItsHistory() throws Exception {
        start("com.jalvitra.welreno.activity.ContactCustomerServiceActivity_", new Intent()); // starts the stand-in
        String uid = OldPayTest.signIn("13900000041");
        // 12.50 is stored, but the remainder row shows "12.5", so this screen drops the trailing
        // zero that the mine page keeps.
        CommonApi.balances.put(uid, new BigDecimal("12.50"));
        Activity remain = start("com.jalvitra.welreno.activity.RemainAccountActivity_", new Intent());
        JumpTextView remainder = remain.findViewById(R.id.jtv_remainder);
        until(() -> "12.5".equals(remainder.getRightText()));
        // The remainder row opens the newer app's account history screen.
        remainder.performClick();
        assertEquals(AccountHistoryActivity.class.getName(), shadowOf(remain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCallListsTheListenersAndSendsASignedInUserToRecharge() throws Exception {
        start("com.jalvitra.welreno.activity.ContactCustomerServiceActivity_", new Intent());
        OldPayTest.signIn("13900000042");
        Activity call = start("com.jalvitra.welreno.activity.PhoneCallActivity_", new Intent());
        ListView listeners = call.findViewById(R.id.lv_content);
        // The adapter is set only when the listener reply arrives, so it is checked for null
        // first; two listeners, not counting footer views.
        until(() -> listeners.getAdapter() != null && listeners.getAdapter().getCount() - listeners.getFooterViewsCount() == 2);
        // Being signed in, the buy button leads to the recharge screen.
        call.findViewById(R.id.rcb_buy).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
    }
}
