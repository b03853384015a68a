package com.welreno.dynamic;

import static com.welreno.dynamic.CommunityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalvitra.welreno.h5.RouterChatActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.dynamic.activity.MyTrendsActivity;
import com.welreno.dynamic.activity.TrendsReplyInfoActivity;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.im.session.P2PMessageActivity;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The old trend pages that the community service opens: 我的动态 and a reply's page. */
@RunWith(RobolectricTestRunner.class)
public class OldTrendsTest {
    @Rule
    public final Screens screens = new Screens();

    /** Signed out again, so that later tests' lists are not seen by this user. */
    @After
    public void signOut() {
        ServiceLocator.getService(IUserService.class).clearUserInfo();
    }

    /** The newest page lists the user's trends; a like is kept: the hot page shows the liked one first. */
    @Test
    public void listsOwnTrendsAndKeepsALike() throws Exception {
        Application app = signIn("13900000121");
        for (String text : new String[]{"早上跑了五公里", "晚上读完一本书"}) {
            JsonObject voice = new JsonObject();
            voice.addProperty("content", text);
            voice.addProperty("planetId", 1);
            // seen by the user only, so that other tests' lists stay as they are
            voice.addProperty("visibleRange", 3);
            ApiFactory.create(NetApiStore.class).publishVoiceList(voice).blockingFirst();
        }

        ActivityController<MyTrendsActivity> first = open(app);
        RecyclerView newest = list(first.get(), 0);
        Wait.until(() -> newest.getChildCount() == 2 && shows(newest.getChildAt(0), "晚上读完一本书"));
        View zan = newest.getChildAt(1).findViewById(R.id.trend_zan_tv);
        zan.performClick();
        Wait.until(() -> shows(newest.getChildAt(1), "赞 1") && newest.getChildAt(1).findViewById(R.id.trend_zan_tv).isSelected());
        first.pause().stop().destroy();

        ActivityController<MyTrendsActivity> again = open(app);
        again.get().findViewById(R.id.item_topic_detail_hot_tv).performClick();
        RecyclerView hot = list(again.get(), 1);
        Wait.until(() -> hot.getChildCount() == 2 && shows(hot.getChildAt(0), "早上跑了五公里"));
        assertTrue(shows(hot.getChildAt(0), "赞 1"));
    }

    /** A reply shows the trend it is on, itself and that nothing answers it yet; its thumb likes it. */
    @Test
    public void replyPageShowsTheReplyAndLikesIt() throws Exception {
        Application app = signIn("13900000122");
        Activity from = Screens.open(FragmentActivity.class, null);
        Intent intent = ServiceLocator.getService(IDynamicService.class).replyInfoIntent(from, "401", "101");
        TrendsReplyInfoActivity page = Screens.open(TrendsReplyInfoActivity.class, intent);
        Wait.until(() -> "抱抱你，睡前别看手机试试。".equals(text(page, R.id.text_comment_content)));
        assertEquals("小鹿", text(page, R.id.text_reply_userName));
        assertTrue(text(page, R.id.text_content).contains("凌晨三点还醒着"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rela_nullTip).getVisibility());

        page.findViewById(R.id.img_comment_zan).performClick();
        Wait.until(() -> page.findViewById(R.id.img_comment_zan).isSelected());
        assertEquals("1", text(page, R.id.item_recommend_trend_zannum_tv));

        // 回复 answers it: the answer is listed under the reply
        page.findViewById(R.id.text_recver).performClick();
        Wait.until(() -> page.getSupportFragmentManager().findFragmentByTag("reply") != null
                && page.getSupportFragmentManager().findFragmentByTag("reply").getView() != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("reply").requireView();
        ((TextView) dialog.findViewById(R.id.et)).setText("谢谢，我试试");
        dialog.findViewById(R.id.tv_publish).performClick();
        Wait.until(() -> shows(page.findViewById(R.id.lin_comment), "谢谢，我试试"));
        assertEquals(View.GONE, page.findViewById(R.id.rela_nullTip).getVisibility());

        // 私聊 opens the chat with the reply's writer
        page.findViewById(R.id.text_chat).performClick();
        Screens.open(RouterChatActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(P2PMessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Application signIn(String phone) throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, phone);
        // the app's own router names the user to the HTTP layer, whatever router an earlier test left
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        return app;
    }

    private static ActivityController<MyTrendsActivity> open(Application app) {
        Activity from = Screens.open(FragmentActivity.class, null);
        Intent intent = ServiceLocator.getService(IDynamicService.class).getMyTrendsActivityIntent(from);
        return Screens.keep(Robolectric.buildActivity(MyTrendsActivity.class, intent)).setup();
    }

    /** The list of the pager's page (0 newest, 1 hot). */
    private static RecyclerView list(Activity page, int index) {
        return ((ViewGroup) page.findViewById(R.id.viewpager_frag)).getChildAt(index).findViewById(R.id.trends_rcv);
    }
}
