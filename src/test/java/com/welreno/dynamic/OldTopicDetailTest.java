package com.welreno.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydl_router.manager.RouterManager;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The old topic page on its route /topic/detail. */
@RunWith(RobolectricTestRunner.class)
public class OldTopicDetailTest {
    @Rule
    public final Screens screens = new Screens();

    /** The link ydl-user://topic/detail?id= shows the topic from the server; following it counts the user in. */
    @Test
    public void linkShowsTheTopicAndFollowsIt() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        // Destroying before init drops any ARouter instance an earlier test initialised, so init
        // runs again against this test's application.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, "13900000093");
        // The uid comes from the user service after sign-in; the other constructor arguments are
        // fixed values that the proxy simply returns inside this object.
        YdlUserInfo user = new YdlUserInfo(ServiceLocator.getService(IUserService.class).getUserInfo().getUid(), "token", "", "user", "");
        // getUserInfo answers the prepared user. Methods returning boolean answer false, because a
        // proxy returning null for a primitive result would throw on unboxing. Every other method
        // answers null.
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (p, m, a) -> m.getName().equals("getUserInfo") ? user : m.getReturnType() == boolean.class ? (Object) false : null));

        RouterManager.router("ydl-user://topic/detail?id=11");
        // The router starts the activity from the application, so the intent is taken from the
        // application's shadow and opened by the test itself.
        Intent opened = shadowOf(app).getNextStartedActivity();
        OldTopicDetailActivity page = Screens.open(OldTopicDetailActivity.class, opened);
        TextView title = page.findViewById(R.id.topic_detail_title_tv);
        TextView members = page.findViewById(R.id.topic_detail_users_num_tv);
        TextView focus = page.findViewById(R.id.topic_detail_focus_tv);
        // The title arrives asynchronously from the server, so the test waits for it before
        // reading the other fields.
        Wait.until(() -> "失眠的夜晚".equals(title.getText().toString()));
        assertEquals("睡不着的时候你在想什么", ((TextView) page.findViewById(R.id.topic_detail_survey_tv)).getText().toString());
        // Strips the 人 suffix, so "12人" gives 12, and the count after following can be compared as
        // before + 1 = "13人".
        int before = Integer.parseInt(members.getText().toString().replace("人", ""));

        focus.performClick();
        // The focus label turning into the followed string shows the follow request came back
        // before the count is checked.
        Wait.until(() -> page.getString(R.string.dynamic_trend_foucused).equals(focus.getText().toString()));
        assertEquals((before + 1) + "人", members.getText().toString());
    }
}
