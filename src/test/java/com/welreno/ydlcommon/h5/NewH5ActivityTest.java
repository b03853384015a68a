/*
 * Tests the common H5 page activity with the app router replaced by dynamic proxies that record
 * what reaches them. Before each test the router answers getH5WebListener with a recording
 * listener, so page commands arriving over the JavaScript bridge land in handled as method:title;
 * startMain is recorded as well. The tests open the page from an intent or an ARouter path, then
 * drive the back button, the share button and its dialog, and the bridge, and check handled or the
 * views afterwards.
 */
package com.welreno.ydlcommon.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.webview.ProgressWebView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import jsbridge.JavascriptHandler;
import standin.StandInServer;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class NewH5ActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /** The commands that reached the app's handler, as "method:title". */
    private final List<String> handled = new ArrayList<>();

    @Before
    public void appRouter() {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another sandbox of this run serves the port
        }
        // Records every listener call; the title comes from a Params argument, otherwise from the
        // first argument as text, so a call with no arguments records method:null.
        WebViewClientClickListener listener = (WebViewClientClickListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{WebViewClientClickListener.class}, (p, m, a) -> {
                    Object first = a == null ? null : a[0];
                    // A Params without a title also gives "null": open_test_detail carries only
                    // test_items_id, hence openTestDetail:null.
                    String title = first instanceof H5JsBean.H5JsCmd.Params ? ((H5JsBean.H5JsCmd.Params) first).getTitle() : String.valueOf(first);
                    handled.add(m.getName() + ":" + title);
                    return null;
                });
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class}, (p, m, a) -> {
                    if (m.getName().equals("startMain")) handled.add("startMain");
                    // Methods returning boolean must get false, because a proxy handler returning
                    // null for a primitive return type makes the call throw NullPointerException;
                    // every other method gets null.
                    return m.getName().equals("getH5WebListener") ? listener
                            : m.getReturnType() == boolean.class ? (Object) false : null;
                }));
    }

    @Test
    public void backFromALoadedSplashPageOpensTheMainScreen() {
        String url = StandInServer.BASE_URL + "h5/ad";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(url, null, null, false, true));
        NewH5Activity page = Screens.open(NewH5Activity.class, start);
        ProgressWebView web = page.findViewById(R.id.wv_content);
        // Calls onPageFinished directly so the page counts as loaded without waiting for the
        // WebView.
        web.getWebViewClient().onPageFinished(web, url);

        ((TitleBar) page.findViewById(R.id.tb_title)).getChildAt(0).performClick();
        // The back click on title bar child 0 must lead to startMain and to nothing else.
        assertEquals(List.of("startMain"), handled);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareWithoutATitleClosesTheDialog() {
        H5JsBean.H5JsCmd.Params params = new H5JsBean.H5JsCmd.Params();
        // The share data's second argument is null here, while sharedPageOffersTheShareDialog
        // passes a title there; that missing title is what this test covers.
        params.setShare(new com.welreno.ydlcommon.data.ShareData("http://share.example/a", null, null, "简介"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/article", "文章"));
        NewH5Activity page = Screens.open(NewH5Activity.class, start);
        page.showShareMenu(params);
        // Runs the work queued by showShareMenu so the share button is ready before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBar) page.findViewById(R.id.tb_title)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog checked is the latest one shown, opened by the click on title bar child 3.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a platform must close the dialog even with no title in the share data.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void routeOpensThePageAndItsCommandsReachTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        String url = StandInServer.BASE_URL + "h5/test?id=3";
        // The route carries its parameters as a JSON string under ROUTER_PARAMS, with only url
        // given.
        ARouter.getInstance().build("/h5/h5").withString(NewH5Activity.ROUTER_PARAMS, "{\"url\":\"" + url + "\"}").navigation(app);
        // ARouter starts the activity from the application, so the intent is taken from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity page = Screens.open(NewH5Activity.class, started);

        ProgressWebView web = page.findViewById(R.id.wv_content);
        String loaded = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        // The URL already has a query, so platform and version follow with &; the comparison stops
        // right after "version=" (8 characters), leaving the version value itself unchecked.
        assertEquals(url + "&platform=android&version=", loaded.substring(0, loaded.indexOf("version=") + 8));

        // Gets the object the page registered with the WebView under the name javascriptHandler,
        // the one page scripts call.
        JavascriptHandler bridge = (JavascriptHandler) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("javascriptHandler");
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"set_title\",\"params\":{\"title\":\"我的测评\"}}}");
        bridge.sendDataToOC("{\"cmd\":{\"action_name\":\"open_test_detail\",\"params\":{\"test_items_id\":12}}}");
        // Input that is not JSON must be dropped without a record and without throwing.
        bridge.sendDataToOC("not json");
        // Two records for three messages: the invalid one adds nothing.
        assertEquals(List.of("setTitle:我的测评", "openTestDetail:null"), handled);
    }

    @Test
    public void sharedPageOffersTheShareDialog() {
        H5JsBean.H5JsCmd.Params params = new H5JsBean.H5JsCmd.Params();
        params.setShare(new com.welreno.ydlcommon.data.ShareData("http://share.example/a", "一篇文章", null, "简介"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewH5Activity.class)
                .putExtra(NewH5Activity.PARAMS, new H5Params(StandInServer.BASE_URL + "h5/article", "文章"));
        NewH5Activity page = Screens.open(NewH5Activity.class, start);
        TitleBar bar = page.findViewById(R.id.tb_title);
        // The bar's title comes from H5Params' second argument.
        assertEquals("文章", bar.getTitle());

        page.showShareMenu(params);
        shadowOf(Looper.getMainLooper()).idle();
        // Title bar child 3 is the share button; it must be visible once a share menu has been
        // set.
        View share = bar.getChildAt(3);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the page's style: share to the trends, and the four platforms, without the second row
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_layout2).getVisibility());
        dialog.findViewById(R.id.ll_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }
}
