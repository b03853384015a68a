/*
 * Drives the wallet screens against in-memory server data: CommonApi's balances and orders, and
 * ShellApi's fund records, accounts and SMS codes. signInWithBalance and account seed that data
 * before a screen opens. The tests then read results both from the screens and from those same
 * objects, which the server changes in place. Child results are handed back with receiveResult,
 * since Robolectric does not deliver them between activities. Server work is asynchronous, so
 * checks that depend on it poll with until.
 */
package com.jalvitra.welreno.shell;

import static testutil.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.mine.AddAccountActivity;
import com.jalvitra.welreno.mine.ChooseAccountActivity;
import com.jalvitra.welreno.mine.EditAccountActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.mine.RechargeResultActivity;
import com.jalvitra.welreno.mine.WithDrawActivity;
import com.jalvitra.welreno.mine.WithDrawSuccessActivity;
import com.obtenia.ydlcommon.view.JumpTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import standin.CommonApi;
import standin.ShellApi;
import testutil.Screens;

/** The wallet of the app shell: balance records, withdrawals with their accounts, and recharges. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final Screens screens = new Screens();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in with phone and gives the user a balance with one record of it; returns the uid. */
    private String signInWithBalance(String phone, String balance) throws Exception {
        String uid = ShellTests.signIn(app, phone);
        // Built from the string, so "80.00" keeps two decimals, which the later equality check
        // relies on.
        CommonApi.balances.put(uid, new BigDecimal(balance));
        JsonObject record = new JsonObject();
        // Every field is a string property, numbers included. deal_money gets a plus sign, so a
        // balance of 80.00 is recorded as +80.00.
        for (String[] kv : new String[][]{{"uid", uid}, {"type", "充值"}, {"type_int", "3"}, {"status", "已完成"},
                {"status_int", "5"}, {"create_time", "2026-12-01 09:00"}, {"deal_money", "+" + balance}, {"available", balance}}) {
            record.addProperty(kv[0], kv[1]);
        }
        ShellApi.funds.add(record);
        return uid;
    }

    /**
     * Adds the account to ShellApi.accounts and returns the same object, so a test can watch the
     * server change it. isDefault 1 makes it the account that the withdraw screen shows first.
     */
    private static JsonObject account(String uid, String id, String account, int isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid);
        a.addProperty("id", id);
        a.addProperty("type", 1);
        a.addProperty("account", account);
        a.addProperty("cashName", "林二");
        a.addProperty("remark", "预计1-3个工作日到账");
        a.addProperty("isDefault", isDefault);
        ShellApi.accounts.add(a);
        return a;
    }

    /** The screen of that type that from opened (other screens started meanwhile are passed over). */
    private static Intent next(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                // Unlike ShellTests.next, starts with no component are skipped instead of
                // dereferenced. The loop stops at the first match, so later starts stay queued.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Activity a, int id) {
        // Assumes the id names a TextView that is present.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theBalanceHistoryWithdrawsToTheDefaultAccountWithTheSmsCode() throws Exception {
        String uid = signInWithBalance("13800007001", "80.00");
        account(uid, "7101", "lin@example.com", 1);
        AccountHistoryActivity history = Screens.open(AccountHistoryActivity.class, null);
        ListView records = history.findViewById(R.id.lv_content);
        // Two rows: the balance header, which the adapter serves as item 0, and the seeded record.
        until(() -> ShellTests.rows(records) == 2);

        ShellTests.withText(history.findViewById(R.id.title_bar), "提现").performClick();
        Intent opened = next(history, WithDrawActivity.class);
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class, opened);
        assertEquals("余额80.00元", text(withdraw, R.id.tv_max_money));
        // The account arrives after the screen opens, so its name is waited for.
        until(() -> "支付宝".equals(text(withdraw, R.id.tv_account_name)));
        assertEquals("lin@example.com 林二", text(withdraw, R.id.tv_account_num));

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("90");
        // 90 is more than the 80.00 balance, so the warning shows; 30 below is within it.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_warn).getVisibility());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("30");
        withdraw.findViewById(R.id.tv_get_code).performClick();
        // The server keeps the code under the uid plus ":withdraw", so the test reads it there.
        until(() -> ShellApi.codes.containsKey(uid + ":withdraw"));
        ((EditText) withdraw.findViewById(R.id.et_code)).setText(ShellApi.codes.get(uid + ":withdraw"));
        assertTrue(withdraw.findViewById(R.id.btn_ensure).isEnabled());
        withdraw.findViewById(R.id.btn_ensure).performClick();

        Activity success = Screens.open(WithDrawSuccessActivity.class, next(withdraw, WithDrawSuccessActivity.class));
        assertEquals("您的提现申请已提交\n预计1-3个工作日到账\n请关注您的帐号资金变动情况，谢谢", text(success, R.id.tv_info));
        // 80.00 less 30 is 50.00. BigDecimal.equals also compares scale, so the stored balance
        // must keep two decimals.
        assertEquals(new BigDecimal("50.00"), CommonApi.balances.get(uid));

        // back on the history, the withdrawal is the newest record
        history.onResume();
        until(() -> ShellTests.rows(records) == 3);
        // Item 1, just under the header, is the newest record: the withdrawal, shown as -30.00.
        assertEquals("-30.00", ((TextView) records.getAdapter().getView(1, null, records).findViewById(R.id.tv_money_change)).getText().toString());
    }

    @Test
    public void withoutAnAccountTheWithdrawScreenAddsOneAndAnotherCanBeChosen() throws Exception {
        String uid = signInWithBalance("13800007002", "20.00");
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class,
                new Intent(app, WithDrawActivity.class).putExtra(WithDrawActivity.INTENT_ACCOUNT_MONEY, "20.00"));
        until(() -> "您还未添加提现帐号，点击添加".equals(text(withdraw, R.id.tv_account_name)));
        // With no account, the code button stays disabled.
        assertTrue(!withdraw.findViewById(R.id.tv_get_code).isEnabled());

        // With no account, the choose row opens AddAccountActivity.
        withdraw.findViewById(R.id.ll_choose).performClick();
        Intent addIntent = next(withdraw, AddAccountActivity.class);
        AddAccountActivity add = Screens.open(AddAccountActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.et_account)).setText("lin2@example.com");
        ((EditText) add.findViewById(R.id.et_name)).setText("林二");
        add.findViewById(R.id.btn_ensure).performClick();
        until(add::isFinishing);
        // RESULT_OK with no data is enough for the withdraw screen to load its accounts again.
        shadowOf(withdraw).receiveResult(addIntent, Activity.RESULT_OK, null);
        until(() -> "支付宝".equals(text(withdraw, R.id.tv_account_name)));

        // a second account, chosen in the list, becomes the default on the server too
        JsonObject second = account(uid, "7202", "lin3@example.com", 0);
        // A new withdraw screen with the same intent, so it loads both accounts.
        WithDrawActivity again = Screens.open(WithDrawActivity.class, withdraw.getIntent());
        until(() -> "支付宝".equals(text(again, R.id.tv_account_name)));
        again.findViewById(R.id.ll_choose).performClick();
        Intent chooseIntent = next(again, ChooseAccountActivity.class);
        ChooseAccountActivity choose = Screens.open(ChooseAccountActivity.class, chooseIntent);
        ListView list = choose.findViewById(R.id.lv_account);
        // This list has no header, so its two rows are the two accounts.
        assertEquals(2, ShellTests.rows(list));
        // Row 1 is the second account.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        until(choose::isFinishing);
        shadowOf(again).receiveResult(chooseIntent, Activity.RESULT_OK, null);
        assertEquals("lin3@example.com 林二", text(again, R.id.tv_account_num));
        // The server marks it default later, so the test polls the seeded object.
        until(() -> second.get("isDefault").getAsInt() == 1);
    }

    @Test
    public void aLongPressInTheAccountListEditsTheAccount() throws Exception {
        String uid = signInWithBalance("13800007004", "20.00");
        JsonObject account = account(uid, "7401", "old@example.com", 1);
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class,
                new Intent(app, WithDrawActivity.class).putExtra(WithDrawActivity.INTENT_ACCOUNT_MONEY, "20.00"));
        until(() -> "支付宝".equals(text(withdraw, R.id.tv_account_name)));
        withdraw.findViewById(R.id.ll_choose).performClick();
        ChooseAccountActivity choose = Screens.open(ChooseAccountActivity.class, next(withdraw, ChooseAccountActivity.class));
        ListView list = choose.findViewById(R.id.lv_account);
        // The long-click listener is called directly with row 0's view.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);

        Intent editIntent = next(choose, EditAccountActivity.class);
        EditAccountActivity edit = Screens.open(EditAccountActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_account)).setText(" ");
        ((EditText) edit.findViewById(R.id.et_name)).setText("林四");
        // An account of a single space is refused as empty.
        edit.findViewById(R.id.btn_ensure).performClick();
        assertEquals("支付宝帐号不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_account)).setText("new@example.com");
        edit.findViewById(R.id.btn_ensure).performClick();
        until(edit::isFinishing);
        // The edit changed the seeded object in place.
        assertEquals("new@example.com", account.get("account").getAsString());

        // After the result, row 0 of the list shows the edited account.
        shadowOf(choose).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("new@example.com", ((TextView) row.findViewById(R.id.tv_info_account)).getText().toString());
    }

    @Test
    public void aRechargeFromTheHistoryHeaderShowsItsResultOncePaid() throws Exception {
        String uid = signInWithBalance("13800007003", "10.00");
        AccountHistoryActivity history = Screens.open(AccountHistoryActivity.class, null);
        ListView records = history.findViewById(R.id.lv_content);
        until(() -> ShellTests.rows(records) == 2);
        // Item 0 is the balance header that the adapter builds, holding the balance and the
        // recharge button.
        View header = records.getAdapter().getView(0, null, records);
        assertEquals("10.00", ((TextView) header.findViewById(R.id.tv_balance)).getText().toString());
        header.findViewById(R.id.tv_recharge).performClick();

        Intent opened = next(history, RechargeActivity.class);
        RechargeActivity recharge = Screens.open(RechargeActivity.class, opened);
        // This option is the one for 100.00, the amount asserted on the order below.
        recharge.findViewById(R.id.rcb_02).performClick();
        recharge.findViewById(R.id.rcb_next).performClick();
        Intent pay = next(recharge, com.welreno.ydlcommon.pay.PayActivity.class);
        String payId = null;
        // Picks this user's recharge order. If there were several, the last one visited would win.
        for (JsonObject order : CommonApi.orders.values()) {
            if (order.get("uid").getAsString().equals(uid) && "recharge".equals(order.get("kind").getAsString())) payId = order.get("rechargeId").getAsString();
        }
        // Orders are keyed by P plus the recharge id.
        assertEquals("100.00", CommonApi.orders.get("P" + payId).get("money").getAsString());

        // the pay screen reports the recharge paid
        shadowOf(recharge).receiveResult(pay, Activity.RESULT_OK, new Intent());
        Activity result = Screens.open(RechargeResultActivity.class, next(recharge, RechargeResultActivity.class));
        // The result screen shows the amount as 100.0, not as the order's 100.00.
        assertEquals("100.0", ((JumpTextView) result.findViewById(R.id.jtv_money)).getRightText());
        assertEquals(payId, ((JumpTextView) result.findViewById(R.id.jtv_id)).getRightText());
    }
}
