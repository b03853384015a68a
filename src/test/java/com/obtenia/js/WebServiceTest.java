/*
 * Checks the generic H5 screen and its bridge under Robolectric. Most tests open NewH5Activity on
 * a StandInServer address; the last two use the listener page of a signed-in user. Each test sends
 * JSON commands through the interface registered as "javascriptHandler" and drains the main
 * looper. It then reads the effect from views, fragment managers, toasts or the last URL the
 * shadow WebView loaded. Answers to the page come back as javascript: URLs such as
 * javascript:cb(1), which is how callback values are checked. The tests cover page-only commands,
 * back within the page's history, recreation, general bridge commands, location, and dialogs
 * raised on other screens.
 */
package com.obtenia.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.activity.MainActivity;
import com.obtenia.confide.QuickConfideTest;
import com.obtenia.confide.home.ConfideDetailActivity;
import com.obtenia.ydlcommon.ui.MarketCommentGuideDialog;
import com.obtenia.js.api.IJsService;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.tencent.smtt.sdk.WebView;
import com.welreno.uikit.business.session.dialog.TeamBottomSheetDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import jsbridge.JavascriptHandler;
import standin.StandInServer;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    @Rule
    public final Screens screens = new Screens();

    /** The H5 screen gets its page bridge from "/web/webservice": the page switches its pull-to-refresh, and "/js/JsService" wakes it. */
    @Test
    public void pageCommandsReachTheScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/confide", "页面"));
        NewH5Activity page = Screens.open(NewH5Activity.class, start);
        WebView web = page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb);
        // The library WebView wraps a platform WebView, and its shadow records registered
        // interfaces, loaded URLs and history.
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.getView());
        JavascriptHandler bridge = (JavascriptHandler) shadow.getJavascriptInterface("javascriptHandler");

        // the page turns pull-to-refresh off, then on again
        android.view.View refresh = page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_pfl);
        // Commands are carried out through the main looper, so idle() runs the posted work before
        // each assertion.
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"switch_down_refresh\",\"params\":{\"switch\":false}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isEnabled());
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"switch_down_refresh\",\"params\":{\"switch\":true}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refresh.isEnabled());

        ((IJsService) ARouter.getInstance().build("/js/JsService").navigation()).viewWillAppear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:viewWillAppear()", shadow.getLastLoadedUrl());
    }

    /** Back after the page's own route (same address, new hash) goes back in the page instead of closing the screen. */
    @Test
    public void backAfterAnInPageRouteGoesBackInThePage() {
        String url = StandInServer.BASE_URL + "h5/confide";
        NewH5Activity page = Screens.open(NewH5Activity.class, new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(url, "页面")));
        WebView web = page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.getView());
        // The two entries share an address and differ only in the hash route, which gives the view
        // a step to go back to.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "#/detail");
        // Robolectric's shadow moves back one history entry on goBack, so the view's URL falls
        // back to the address without the hash.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(url, web.getUrl());
    }

    /** Turned round, the H5 screen is made again with its page. */
    @Test
    public void pageOutlivesARotation() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/confide", "页面"));
        // recreate() destroys the activity and builds a new one from the same intent, and get()
        // returns that new instance. The lookup therefore checks the recreated screen.
        NewH5Activity page = Screens.keep(Robolectric.buildActivity(NewH5Activity.class, start)).setup().recreate().get();
        assertTrue(page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb) != null);
    }

    /** Commands that are no page command go to JsMethod: it answers the page's callbacks, shows its toast and closes the page. */
    @Test
    public void bridgeCommandsGoToJsMethod() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/confide", "页面"));
        NewH5Activity page = Screens.open(NewH5Activity.class, start);
        WebView web = page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.getView());
        JavascriptHandler bridge = (JavascriptHandler) shadow.getJavascriptInterface("javascriptHandler");

        // types 1 to 7 are supported, others not
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"check_app_support\",\"params\":{\"callback\":\"cb\",\"type\":7}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cb(1)", shadow.getLastLoadedUrl());
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"check_app_support\",\"params\":{\"callback\":\"cb\",\"type\":8}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cb(0)", shadow.getLastLoadedUrl());

        // The toast text is taken from params.msg.
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"toast\",\"params\":{\"msg\":\"已保存\"}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("已保存"));

        // The command carries no params; on NewH5Activity it finishes the screen.
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"closeAlertWebView\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    /** The page's request_gps_location in GCJ02 gets the phone's fix (WGS84) moved onto that grid. */
    @Test
    public void gpsLocationIsAnsweredOnTheAskedGrid() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the last known GPS location are set before the screen opens, so the
        // command can read that location when it arrives.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.915);
        fix.setLongitude(116.404);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        NewH5Activity page = Screens.open(NewH5Activity.class, new Intent(app, NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/confide", "页面")));
        WebView web = page.findViewById(com.jalvitra.welreno.R.id.h5_expert_enter_wb);
        bridge(web).sendDataToOC("{\"cmd\":{\"action_name\":\"request_gps_location\",\"params\":{\"callback\":\"cb\",\"coord_type\":\"GCJ02\"}}}");
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        // The answer is the JSON object between "javascript:cb(" and the closing parenthesis. The
        // substring strips both before Gson parses it.
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(url.substring("javascript:cb(".length(), url.length() - 1)).getAsJsonObject();
        // From 39.915, 116.404 the asked grid moves the point about 0.0014 degrees north and
        // 0.0062 degrees east. The 1e-4 tolerance absorbs rounding in that conversion.
        assertEquals(39.91640, answer.get("latitude").getAsDouble(), 1e-4);
        assertEquals(116.41024, answer.get("longitude").getAsDouble(), 1e-4);
    }

    /** Signed in, on a listener's page: the page's go_rate shows the rating dialog on the screen below, the main screen. */
    @Test
    public void goRateShowsTheRatingDialogOnTheScreenBelow() throws InterruptedException {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The helper signs in with this number and returns the main screen; the listener page
        // opened next sits on top of it.
        MainActivity main = QuickConfideTest.signedInMainScreen(app, "13900002404");
        // wv_content is the listener page's WebView field, and its bridge receives the command.
        bridge(QuickConfideTest.listenerPage(app).wv_content).sendDataToOC("{\"cmd\":{\"action_name\":\"go_rate\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up on the main screen's fragment manager under the tag "rate", not
        // on the listener page's.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("rate") instanceof MarketCommentGuideDialog);
    }

    /** Signed in, on a listener's page: chat_team_schedule opens the team schedule sheet on the user's page, whose closeAlertWebView closes it. */
    @Test
    public void teamScheduleOpensTheSheetThatItsPageCloses() throws InterruptedException {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        QuickConfideTest.signedInMainScreen(app, "13900002405");
        ConfideDetailActivity page = QuickConfideTest.listenerPage(app);
        String userPage = StandInServer.BASE_URL + "h5/team/schedule";
        // user_url is the address the sheet loads, and the check below only looks at that value.
        // The doctor address, dsmId, title, tid and both booking times are passed along as the
        // command carries them.
        bridge(page.wv_content).sendDataToOC("{\"cmd\":{\"action_name\":\"chat_team_schedule\",\"params\":{\"user_url\":\"" + userPage
                + "\",\"doc_url\":\"" + StandInServer.BASE_URL + "h5/team/doctor\",\"dsmId\":7,\"title\":\"团队排期\",\"tid\":\"3007\","
                + "\"old_booking_time\":\"\",\"new_booking_time\":\"\"}}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added to the listener page's fragment manager under this tag. The cast
        // fails if a different fragment type holds the tag.
        TeamBottomSheetDialogFragment sheet = (TeamBottomSheetDialogFragment) page.getSupportFragmentManager().findFragmentByTag("team_bottom_showdialog");
        assertTrue(sheet.getDialog().isShowing());
        // startsWith allows the loaded URL to carry more after the user address.
        assertTrue(shadowOf((android.webkit.WebView) sheet.wv_content.getView()).getLastLoadedUrl().startsWith(userPage));

        // The sheet's own WebView has its own bridge. closeAlertWebView sent there removes the
        // sheet, whereas on NewH5Activity the same command finished the screen.
        bridge(sheet.wv_content).sendDataToOC("{\"cmd\":{\"action_name\":\"closeAlertWebView\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    /**
     * Does the same lookup the first test does inline: it reads the interface registered as
     * "javascriptHandler" from the shadow of the inner platform WebView.
     */
    private static JavascriptHandler bridge(WebView web) {
        return (JavascriptHandler) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("javascriptHandler");
    }
}
