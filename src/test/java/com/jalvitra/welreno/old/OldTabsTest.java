package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.discovery.DiscoveryFragment;
import com.jalvitra.welreno.event.UpdateIsUnreadEvent;
import com.jalvitra.welreno.fragment.MineFragment_;
import com.jalvitra.welreno.fragment.NewMessageFragment_;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.CommonApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/**
 * The old app's message, mine and discovery tab pages. Their tabbed main screen is not in the
 * code, so each page is attached to the running main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTabsTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * commitNow runs the transaction at once, so the page has a view when this returns; the idle
     * then runs the work it posted while being created, such as its first requests.
     */
    static <T extends Fragment> T attach(ActivityController<MainActivity> main, T page) {
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * The Robolectric controller's setup() takes MainActivity through create, start and resume, so
     * its tab layout exists before any page is attached.
     */
    static ActivityController<MainActivity> mainScreen() {
        StandInServer.start();
        // the app's own router, whatever router an earlier test put in
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        return Screens.keep(Robolectric.buildActivity(MainActivity.class, new Intent())).setup();
    }

    /** The next screen of that class that the activity started, skipping others it started before. */
    static Intent started(Activity from, String screen) {
        Intent i;
        // Each call removes intents from the queue, including the ones it skips, so callers must
        // look for screens in the order they were started. The loop returns null when the queue
        // runs out, and the suffix match lets ".LoginActivity_" match the full class name.
        while ((i = shadowOf(from).getNextStartedActivity()) != null && !i.getComponent().getClassName().endsWith(screen)) {
        }
        return i;
    }

    @Test
    public void messagePageListsTheKindsOfMessageAndOpensEach() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        // Clearing the login after the main screen is built makes the first page load as a guest.
        LoginHelper.getInstance().cleanLoginInfo();
        Fragment guest = attach(main, NewMessageFragment_.builder().build());
        ListView guestList = guest.getView().findViewById(R.id.lv_content);
        // The guest list is checked by building its first row's view and reading the name in it.
        assertEquals("小壹", ((TextView) guestList.getAdapter().getView(0, null, guestList).findViewById(R.id.name)).getText().toString());
        // Tapping any kind of message as a guest starts the login screen.
        guestList.performItemClick(null, 0, 0);
        assertTrue(started(main.get(), ".LoginActivity_") != null);

        OldPayTest.signIn("13900000061");
        // the consultation chat in the list has a message not read yet: the message tab shows a dot
        EMClient.getInstance().chatManager().getConversation("5001", EMConversation.EMConversationType.Chat, true).receive();
        // Registering before the page is attached makes sure the reply to its very first list
        // request is counted.
        EventBus.getDefault().register(this);
        Fragment page = attach(main, NewMessageFragment_.builder().build());
        ListView list = page.getView().findViewById(R.id.lv_content);
        // Four kinds of message once signed in; footer views are subtracted because getCount
        // includes them.
        Wait.until(() -> list.getCount() - list.getFooterViewsCount() == 4);
        CommonTabLayout tabs = main.get().findViewById(R.id.commontablayout);
        // Index 3 of the main screen's tab layout is the message tab, whose dot appears once the
        // unread chat is counted.
        Wait.until(() -> tabs.getMsgView(3).getVisibility() == View.VISIBLE);

        list.performItemClick(null, 0, 0);
        // The first row is the system messages, opened with type 1.
        Intent systemIntent = started(main.get(), ".SystemMsgDetailActivity_");
        assertEquals(1, systemIntent.getIntExtra("type", 0));
        // Robolectric only records the started intent, so the detail screen is opened here by hand
        // from that intent.
        Activity system = start(systemIntent.getComponent().getClassName(), systemIntent);
        ListView messages = system.findViewById(R.id.lv_content);
        Wait.until(() -> messages.getCount() - messages.getFooterViewsCount() == 2);
        assertEquals("账号安全提醒：请勿向他人透露验证码", ((TextView) messages.getAdapter().getView(0, null, messages)
                .findViewById(R.id.tv_content)).getText().toString());

        // The second row opens the other-messages screen, titled as order messages.
        list.performItemClick(null, 1, 0);
        Intent ordersIntent = started(main.get(), ".OtherMsgDetailActivity_");
        Activity orders = start(ordersIntent.getComponent().getClassName(), ordersIntent);
        assertEquals("订单消息", ((TitleBar) orders.findViewById(R.id.title_bar)).getTitle());
        Wait.until(() -> ((ListView) orders.findViewById(R.id.lv_content)).getAdapter().getCount() == 1);
        // the page asks for its list when it opens and again when it resumes: both replies come before it goes
        Wait.until(() -> listReplies[0] >= 2);
        // Unregistering keeps the default bus from holding this test object and calling it from
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Each reply to the message page's list request posts this. */
    private final int[] listReplies = {0};

    /**
     * EventBus of this version delivers events to public methods named onEvent, so this counts
     * every UpdateIsUnreadEvent posted while the test is registered.
     */
    public void onEvent(UpdateIsUnreadEvent event) {
        listReplies[0]++;
    }

    @Test
    public void minePageShowsTheBalanceAndOpensItsEntries() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        LoginHelper.getInstance().cleanLoginInfo();
        Fragment guest = attach(main, MineFragment_.builder().build());
        // The name text is the second child of the jdv_head row; a guest sees the sign-in prompt
        // there.
        TextView name = (TextView) ((ViewGroup) guest.getView().findViewById(R.id.jdv_head)).getChildAt(1);
        assertEquals("点击登录", name.getText().toString());
        guest.getView().findViewById(R.id.jtv_account).performClick();
        assertTrue(started(main.get(), ".LoginActivity_") != null);
        // Clicks are checked in the same order as the screens are started, because started()
        // consumes the queue.
        guest.getView().findViewById(R.id.jtv_about_us).performClick();
        assertTrue(started(main.get(), ".AboutUsActivity_") != null);

        String uid = OldPayTest.signIn("13900000062");
        CommonApi.balances.put(uid, new BigDecimal("50.00"));
        Fragment page = attach(main, MineFragment_.builder().build());
        JumpTextView account = page.getView().findViewById(R.id.jtv_account);
        Wait.until(() -> "50.00元".equals(account.getRightText()));
        // the stand-in's newest version is above the installed one: "about us" carries the dot
        Wait.until(() -> page.getView().findViewById(R.id.iv_about_us).getVisibility() == View.VISIBLE);
        account.performClick();
        assertTrue(started(main.get(), ".RemainAccountActivity_") != null);
        // ll_qing opens the phone-call screen.
        page.getView().findViewById(R.id.ll_qing).performClick();
        assertTrue(started(main.get(), ".PhoneCallActivity_") != null);
    }

    @Test
    public void discoveryPageLoadsItsAddressAndOpensItsLinksInTheH5Screen() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        // The address is given with a doubled "?"; the loaded URL starts with
        // "discovery?tab=1&platform=android", so the page joins the query with a single "?" and
        // appends the platform parameter.
        DiscoveryFragment page = attach(main, DiscoveryFragment.newInstance(StandInServer.BASE_URL + "discovery??tab=1"));
        com.tencent.smtt.sdk.WebView web = page.getView().findViewById(R.id.wv_content);
        // getView() returns the Android WebView that the Tencent view wraps here, so the shadow
        // can report the last URL loaded.
        String loaded = shadowOf((WebView) web.getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(StandInServer.BASE_URL + "discovery?tab=1&platform=android"));
        // a link on the page opens in the app's H5 screen
        web.getWebViewClient().shouldOverrideUrlLoading(web, StandInServer.BASE_URL + "article/7");
        Intent h5 = started(main.get(), ".NewH5Activity");
        // The H5 screen receives its address as the "url" field of a JSON string in the
        // routerParam extra.
        assertEquals(StandInServer.BASE_URL + "article/7", new org.json.JSONObject(h5.getStringExtra("routerParam")).getString("url"));
    }
}
