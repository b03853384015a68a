package com.welreno.dynamic;

import static com.welreno.dynamic.CommunityTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.dynamic.activity.MyTrendsActivity;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.user.LoginFlowTest;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import testutil.Wait;

/** 我的动态, the user's old trends, as the community service opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyTrendsTest {

    /** The newest page lists the user's trends; a like is kept: the hot page shows the liked one first. */
    @Test
    public void listsOwnTrendsAndKeepsALike() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, "13900000121");
        // the app's own router names the user to the HTTP layer, whatever router an earlier test left
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        for (String text : new String[]{"早上跑了五公里", "晚上读完一本书"}) {
            JsonObject voice = new JsonObject();
            voice.addProperty("content", text);
            voice.addProperty("planetId", 1);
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
        again.pause().stop().destroy();
    }

    private static ActivityController<MyTrendsActivity> open(Application app) {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = ServiceLocator.getService(IDynamicService.class).getMyTrendsActivityIntent(from);
        return Robolectric.buildActivity(MyTrendsActivity.class, intent).setup();
    }

    /** The list of the pager's page (0 newest, 1 hot). */
    private static RecyclerView list(Activity page, int index) {
        return ((ViewGroup) page.findViewById(R.id.viewpager_frag)).getChildAt(index).findViewById(R.id.trends_rcv);
    }
}
