/*
 * Exercises the listening module against StandInServer through the routes and IConfideService
 * calls the app uses: the home and its sort, the search page, the barrage view, listener detail
 * and video pages, the bottom-sheet panel, banner exposure reporting and one request body. Pages
 * open by building an ARouter route, taking the recorded intent from the application's shadow and
 * creating the activity with Screens.open. names() is the shared reader of listener names. Tests
 * that sign in reset ARouter first and clear the user in finally so later tests start signed out.
 */
package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.confide.api.IConfideService;
import com.obtenia.confide.databinding.ItemExpertIntroBinding;
import com.obtenia.confide.home.ConfideBannerDialog;
import com.obtenia.confide.home.ConfideDetailActivity;
import com.obtenia.confide.home.http.ConfideHomeHttpImpl;
import com.obtenia.confide.home.activity.BannerPageReporter;
import com.obtenia.confide.home.activity.ConfideHomeActivity;
import com.obtenia.confide.home.activity.ConfideSearchDetailActivity;
import com.obtenia.confide.home.bean.ConfideBarragesBean;
import com.obtenia.confide.home.widget.DanmuView;
import com.obtenia.confide.intro.ExpertIntroActivity;
import com.obtenia.ydlcommon.data.http.api.EventTracker;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.h5.NewH5Activity;

import banner.BannerData;
import codec.ConfideIdCodec;
import tracking.BeforeEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.ConfideApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The listening home (route, the service's fragment), its search page and a listener's page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConfideHomeTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Every test builds routes, so ARouter is bound to this test's application each time.
        ARouter.init(app);
    }

    /** The names the listener list shows, top to bottom. */
    static List<String> names(View page) {
        // Laid out 1080 px wide with unspecified height so that all rows exist as children and can
        // be read.
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Children without a tv_name view are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** Opened by its route, the home lists the listeners; the sort pop-up's "价格最低" lists them cheapest first. */
    @Test
    public void homeRouteListsAndSortsListeners() throws InterruptedException {
        ARouter.getInstance().build("/confide/home").navigation(app);
        // Under Robolectric navigation only records the intent; the activity is created from it on
        // the next line.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity home = Screens.open(ConfideHomeActivity.class, intent);
        // the list has asked for its next page and heard there is none
        Wait.until(() -> names(home.findViewById(android.R.id.content)).size() == 3
                && home.findViewById(R.id.load_more_end) != null
                && home.findViewById(R.id.load_more_end).getVisibility() == View.VISIBLE);
        // The coupon notice comes from the server's reply, so it is checked only after the wait.
        assertEquals("新人首单可用5元倾诉券", ((TextView) home.findViewById(R.id.tv_couponNotice)).getText().toString());

        ((ViewGroup) home.findViewById(R.id.v_filterView)).getChildAt(0).performClick();
        PopupWindow sort = shadowOf(app).getLatestPopupWindow();
        RecyclerView items = sort.getContentView().findViewById(R.id.rvSortItem);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        items.getChildAt(0).performClick();
        // Ascending price puts the three listeners in the order 陈, 林, 王.
        Wait.until(() -> names(home.findViewById(android.R.id.content)).equals(List.of("陈老师", "林老师", "王老师")));
    }

    /** The service's home fragment lists the listeners; its search bar opens the search page, which finds them by name. */
    @Test
    public void serviceFragmentOpensTheSearchPage() throws InterruptedException {
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        Fragment home = ServiceLocator.getService(IConfideService.class).getConfideHomeFragment();
        // commitNow so requireView() is valid at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Wait.until(() -> names(home.requireView()).size() == 3);

        home.requireView().findViewById(R.id.rl_search_head).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfideSearchDetailActivity.class.getName(), search.getComponent().getClassName());
        Activity page = Screens.open(ConfideSearchDetailActivity.class, search);
        EditText keyword = page.findViewById(R.id.etSearch);
        keyword.setText("林");
        // Sends the keyboard's search action, as pressing its search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> names(page.findViewById(android.R.id.content)).equals(List.of("林老师")));
    }

    /** Opened with a keyword, the search page lists what it found and drops its loading state. */
    @Test
    public void keywordSearchPageHidesItsLoadingState() throws InterruptedException {
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        // Called with the keyword 林, the service starts the search page; its intent is read from
        // the host's shadow.
        ServiceLocator.getService(IConfideService.class).startCondifeHomePage(host, false, "林", "");
        Activity page = Screens.open(ConfideSearchDetailActivity.class, shadowOf(host).getNextStartedActivity());
        Wait.until(() -> names(page.findViewById(android.R.id.content)).equals(List.of("林老师")));
        // Once results show, the loading-state view must be GONE.
        assertEquals(View.GONE, page.findViewById(R.id.lce_state_view).getVisibility());
    }

    /** Stopped while an item crosses it, the barrage starts no further items. */
    @Test
    public void stoppedBarrageStartsNoItems() {
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        DanmuView barrage = new DanmuView(host);
        host.setContentView(barrage);
        // Lets the activity finish its pending work before frames are paused.
        shadowOf(Looper.getMainLooper()).idle();
        // frames come only as the test's clock moves
        ShadowChoreographer.setPaused(true);
        List<ConfideBarragesBean> items = new ArrayList<>();
        // Four items whose ids and texts differ only in their last digit.
        for (int i = 0; i < 4; i++) items.add(new ConfideBarragesBean("200" + i, "50" + i, "", "说说" + i, ""));
        barrage.addDanmuList(items);
        // After 500 ms of test time only one item has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, barrage.getChildCount());
        // Stopped while that item is still crossing; after ten more seconds the view must have no
        // children, so nothing queued was started and the running item was removed.
        barrage.stopDanmu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, barrage.getChildCount());
    }

    /** A listener in a call: the page offers to be told when the listener is free. */
    @Test
    public void busyListenerPageOffersAReminder() throws InterruptedException {
        // jumpUrl points at StandInServer's detail page for listener 503, which the server reports
        // as in a call.
        ARouter.getInstance().build("/confide/expert_detail")
                .withString("jumpUrl", StandInServer.BASE_URL + "h5/confide/detail/503")
                .withString("doctor_id", "503").withString("uid", "2004").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Screens.open(ConfideDetailActivity.class, intent);
        TextView state = page.findViewById(R.id.tv_in_service);
        // contentEquals compares the CharSequence itself, so spans in the text do not matter.
        Wait.until(() -> "服务中，空闲提醒我".contentEquals(state.getText()));
    }

    /** The listeners' video page, opened by its route with the list it is given, shows the listener and his line. */
    @Test
    public void expertVideoPageShowsTheListenersLine() throws InterruptedException {
        ARouter.getInstance().build("/confide/expert_video")
                .withString("initData", "[{\"doctorId\":\"503\",\"uid\":2004,\"confidedName\":\"王老师\",\"confideLine\":1}]")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Screens.open(ExpertIntroActivity.class, intent);
        // The pager's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) page.findViewById(R.id.viewPager)).getChildAt(0);
        Wait.until(() -> pages.getChildCount() > 0 && "服务中，空闲提醒我".contentEquals(
                ((ItemExpertIntroBinding) DataBindingUtil.findBinding(pages.getChildAt(0))).tvCall.getText()));
        assertEquals("王老师", ((ItemExpertIntroBinding) DataBindingUtil.findBinding(pages.getChildAt(0))).tvName.getText().toString());
    }

    /** Opened by its route without a list, the video page waits for the server's first page. */
    @Test
    public void expertVideoPageOpensWithoutAList() {
        ARouter.getInstance().build("/confide/expert_video").navigation(app);
        ExpertIntroActivity page = Screens.open(ExpertIntroActivity.class, shadowOf(app).getNextStartedActivity());
        // Still open with no initData, waiting for the server's first page.
        assertFalse(page.isFinishing());
    }

    /** On a device whose locale writes a decimal comma, a free listener's page shows the coupon's amount. */
    @Test
    public void expertVideoPageShowsTheDiscountInACommaLocale() throws InterruptedException {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; the discount must still read 12.5 with a
        // point.
        Locale.setDefault(Locale.GERMANY);
        try {
            ARouter.getInstance().build("/confide/expert_video")
                    .withString("initData", "[{\"doctorId\":\"501\",\"uid\":2002,\"confidedName\":\"林老师\",\"confideLine\":1,\"couponMoney\":12.5}]")
                    .navigation(app);
            Activity page = Screens.open(ExpertIntroActivity.class, shadowOf(app).getNextStartedActivity());
            RecyclerView pages = (RecyclerView) ((ViewGroup) page.findViewById(R.id.viewPager)).getChildAt(0);
            Wait.until(() -> pages.getChildCount() > 0);
            assertEquals("已优惠12.5元", ((ItemExpertIntroBinding) DataBindingUtil.findBinding(pages.getChildAt(0))).tvDiscount.getText().toString());
        } finally {
            // The default locale is shared by the whole JVM; restoring it keeps later tests in the
            // original one.
            Locale.setDefault(locale);
        }
    }

    /** An offline listener's link (line 5, an h5 link): the call button opens the link's page in the H5 screen. */
    @Test
    public void expertVideoPageOpensAnOfflineListenersLink() throws Exception {
        // the link goes through ARouter with its own context: give it this test's application (before the sign-in)
        ARouter.openDebug();
        // destroy drops the earlier instance so the init that follows binds ARouter to this
        // application.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, "13900000131");
        ConfideApi.setLine(502, 5);
        try {
            String page = StandInServer.BASE_URL + "h5/confide/detail/502";
            // The params value is JSON holding the page URL, URL-encoded into the link.
            String link = "ydl-user://h5?params=" + URLEncoder.encode("{\"url\":\"" + page + "\"}", "UTF-8");
            ARouter.getInstance().build("/confide/expert_video")
                    .withString("initData", "[{\"doctorId\":\"502\",\"uid\":2003,\"linkUrl\":\"" + link + "\"}]").navigation(app);
            ExpertIntroActivity screen = Screens.open(ExpertIntroActivity.class, shadowOf(app).getNextStartedActivity());
            RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.viewPager)).getChildAt(0);
            Wait.until(() -> pages.getChildCount() > 0 && "已离线，上线提醒我".contentEquals(
                    ((ItemExpertIntroBinding) DataBindingUtil.findBinding(pages.getChildAt(0))).tvCall.getText()));
            ((ItemExpertIntroBinding) DataBindingUtil.findBinding(pages.getChildAt(0))).layoutCall.performClick();
            Intent h5 = shadowOf(app).getNextStartedActivity();
            assertEquals(NewH5Activity.class.getName(), h5.getComponent().getClassName());
            // The H5 screen must get the decoded params JSON, the same string that was encoded
            // above.
            assertEquals("{\"url\":\"" + page + "\"}", h5.getStringExtra(NewH5Activity.ROUTER_PARAMS));
        } finally {
            ConfideApi.setLine(502, 2);
            // Signs out so later tests start without a user.
            ServiceLocator.getService(IUserService.class).clearUserInfo();
        }
    }

    /** The service's listener panel (a bottom sheet) tells a listener in a call apart. */
    @Test
    public void servicePanelShowsTheListenersLine() throws InterruptedException {
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        ServiceLocator.getService(IConfideService.class)
                .showExpertDetailDialog(host, StandInServer.BASE_URL + "h5/confide/detail/503", "503", "2004");
        // The panel's fragment and dialog appear over later looper turns, so each may be null
        // while waiting.
        Wait.until(() -> {
            DialogFragment panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("confide_bottom_showdialog");
            TextView call = panel == null || panel.getDialog() == null ? null : panel.getDialog().findViewById(R.id.tvCall);
            return call != null && "通话中".contentEquals(call.getText());
        });
    }

    /** The listener panel's page opens the app's own pages itself and links to other sites in the browser. */
    @Test
    public void panelOpensOtherSitesInTheBrowser() throws InterruptedException {
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        ServiceLocator.getService(IConfideService.class)
                .showExpertDetailDialog(host, StandInServer.BASE_URL + "h5/confide/detail/503", "503", "2004");
        Wait.until(() -> host.getSupportFragmentManager().findFragmentByTag("confide_bottom_showdialog") != null
                && host.getSupportFragmentManager().findFragmentByTag("confide_bottom_showdialog").getView() != null);
        View panel = host.getSupportFragmentManager().findFragmentByTag("confide_bottom_showdialog").getView();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) panel.findViewById(R.id.wv_content)).getView();
        // false for a StandInServer page: the panel's WebView loads it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StandInServer.BASE_URL + "h5/confide/detail/504"));
        // true for another site: the page hands it off, and the next started intent carries that
        // URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));
        assertEquals("https://www.example.com/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Signs in with phone and SMS code, then opens the listening home by its route. */
    private ConfideHomeActivity signedInHome(String phone) throws InterruptedException {
        // Rebinds ARouter to this application before signing in, as the offline-link test does.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, phone);
        ARouter.getInstance().build("/confide/home").navigation(app);
        return Screens.open(ConfideHomeActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** The home's row of types and its small banners show; the small banner 倾诉须知 opens its notice. */
    @Test
    public void smallBannerOpensTheNotice() throws InterruptedException {
        // finally clears the signed-in user even when a wait or assert fails.
        try {
            ConfideHomeActivity home = signedInHome("13900000132");
            RecyclerView types = home.findViewById(R.id.rv_confide_type);
            RecyclerView small = home.findViewById(R.id.banner_small);
            Wait.until(() -> {
                for (RecyclerView row : List.of(types, small)) {
                    row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    row.layout(0, 0, 1080, row.getMeasuredHeight());
                }
                // Two type entries and one small banner, measured again on each poll until the
                // replies arrive.
                return types.getChildCount() == 2 && small.getChildCount() == 1;
            });
            assertEquals("职场倾诉", ((TextView) types.getChildAt(1).findViewById(R.id.tv_confide_type)).getText().toString());
            small.getChildAt(0).performClick();
            // The tap shows the notice dialog at once under its tag.
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("ConfideBannerDialog") instanceof ConfideBannerDialog);
        } finally {
            ServiceLocator.getService(IUserService.class).clearUserInfo();
        }
    }

    /** A listener's avatar on the home opens the listener's page at the address of both ids. */
    @Test
    public void avatarOpensTheListenersPage() throws InterruptedException {
        try {
            ConfideHomeActivity home = signedInHome("13900000133");
            Wait.until(() -> names(home.findViewById(android.R.id.content)).size() == 3);
            ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.img_bg).performClick();
            Activity page = Screens.open(ConfideDetailActivity.class, shadowOf(home).getNextStartedActivity());
            WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_content)).getView();
            // The loaded URL must hold ConfideIdCodec's encoding of 9501 followed by the doctor id
            // 501.
            assertTrue(shadowOf(web).getLastLoadedUrl().contains(ConfideIdCodec.encode("9501") + "&doctorId=501"));
        } finally {
            ServiceLocator.getService(IUserService.class).clearUserInfo();
        }
    }

    /** A scroll of the top banner to its second page reports that page once, not each frame of the scroll. */
    @Test
    public void topBannerReportsEachSelectedPageOnce() {
        BannerData first = new BannerData();
        first.setId("exposure-1");
        BannerData second = new BannerData();
        second.setId("exposure-2");
        BannerPageReporter reporter = new BannerPageReporter(List.of(first, second));
        // Three scroll frames of page 0 at offsets 0, 0.4 and 0.8, that is 0, 432 and 864 px, must
        // report nothing.
        for (float offset : new float[] {0f, 0.4f, 0.8f}) reporter.onPageScrolled(0, offset, (int) (offset * 1080));
        // Selecting page 1 reports exposure-2 once; the settling frame after it must not report it
        // again.
        reporter.onPageSelected(1);
        reporter.onPageScrolled(1, 0f, 0);
        List<Object> ids = new ArrayList<>();
        // Only advs_ae events whose id starts with exposure- are counted, so other reporting does
        // not affect the check.
        for (BeforeEvent e : EventTracker.recorded()) {
            if ("advs_ae".equals(e.getEvent()) && String.valueOf(e.getProperties().get("id")).startsWith("exposure-")) ids.add(e.getProperties().get("id"));
        }
        assertEquals(List.of("exposure-2"), ids);
    }

    /** The order count request sends its uid as a JSON object. */
    @Test
    public void confideNumSendsJson() {
        String[] body = new String[1];
        // Takes over the route to capture the raw request body and reply with a success payload.
        StandInServer.route("/consult/user/order/isEvaluateOrder", c -> {
            body[0] = c.body;
            return Map.of("code", 200, "msg", "", "data", Map.of("listenOrder", true));
        });
        ConfideHomeHttpImpl.Companion.getInstance().getConfideNum().blockingFirst();
        // The body must be one JSON object holding only a uid string of word characters; the body
        // is the message if it fails.
        assertTrue(body[0], body[0].matches("\\{\"uid\":\"\\w+\"}"));
    }
}
