package com.jalvitra.welreno.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.webview.ProgressWebView;
import com.welreno.dynamic.activity.PersonalDetailActivity;
import com.welreno.im.manager.ImManager;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import jsbridge.JavascriptHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.CommonApi;
import standin.ConfideApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The app's common router (found by YdlCommonRouterManager by its name) and the H5 page's commands that it handles. */
@RunWith(RobolectricTestRunner.class)
public class YdlCommonRouteTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // other tests put their own router in; the app finds its own on first use
        Field route = YdlCommonRouterManager.class.getDeclaredField("ydlCommonRoute");
        route.setAccessible(true);
        // The field is static, so the object passed is null, and it is set to null.
        route.set(null, null);
    }

    /** Opens an H5 page by its route and gives back the page's bridge. */
    private JavascriptHandler openPage() {
        ARouter.getInstance().build("/h5/h5").withString(NewH5Activity.ROUTER_PARAMS, "{\"url\":\"" + StandInServer.BASE_URL + "h5/test\"}").navigation(app);
        NewH5Activity page = Screens.open(NewH5Activity.class, shadowOf(app).getNextStartedActivity());
        ProgressWebView web = page.findViewById(R.id.wv_content);
        // "javascriptHandler" is the name under which the page added its bridge, and the shadow
        // WebView returns that object.
        return (JavascriptHandler) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("javascriptHandler");
    }

    @Test
    public void pageCommandOpensTheMembersPage() {
        openPage().sendDataToOC("{\"cmd\":{\"action_name\":\"open_member\",\"params\":{\"uid\":42}}}");
        // The command's work is posted to the main looper, so the idle is needed before reading
        // the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        // The first command made the manager find its route, which is the app's
        // YdlCommonRouteImpl.
        assertTrue(YdlCommonRouterManager.INSTANCE.getYdlCommonRoute() instanceof YdlCommonRouteImpl);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), started.getComponent().getClassName());
        // The uid from the command's params arrives as an int extra, 42 here.
        assertEquals(42, started.getIntExtra(PersonalDetailActivity.UID, 0));

        openPage().sendDataToOC("{\"cmd\":{\"action_name\":\"open_topic_detail\",\"params\":{\"id\":7}}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The topic command passes its id as the "topicId" extra.
        assertEquals(7, shadowOf(app).getNextStartedActivity().getIntExtra("topicId", -1));
    }

    @Test
    public void pageCommandSendsTheListenerAMessage() throws InterruptedException {
        // the common router's IM calls reach the IM service
        ImManager.loginIm("7301", "t7301");
        openPage().sendDataToOC("{\"cmd\":{\"action_name\":\"chat_send_message\",\"params\":{\"toUid\":2004}}}");
        // The message goes out through the IM service asynchronously, so the test waits for the
        // success toast.
        Wait.until(() -> ShadowToast.showedToast("发送成功"));
        ImManager.logout();
    }

    @Test
    public void theSignedInUsersCallReachesTheServerUnderTheirUid() throws Exception {
        LoginFlowTest.signIn(app, "13900000031");
        String uid = ServiceLocator.getService(IUserService.class).getUserResponse().getUid();
        // The common router's view of the signed-in user carries the same uid as the user
        // service's session.
        assertEquals(uid, YdlCommonRouterManager.INSTANCE.signedInUser().getUserId());
        CommonApi.balances.put(uid, new BigDecimal("20.00"));

        // the page's phone-call command: the call is placed for this user and the dialer gets its number
        openPage().sendDataToOC("{\"cmd\":{\"action_name\":\"listen_tel\",\"params\":{\"id\":801}}}");
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        JsonObject call = ConfideApi.phoneCalls.get(dial.getData().getSchemeSpecificPart().split(",")[1]);
        assertEquals(uid, call.get("uid").getAsString());
        assertEquals("801", call.get("id").getAsString());
    }
}
