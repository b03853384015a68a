package com.jalvitra.welreno.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import testutil.Wait;

/**
 * The old home tab page: nothing in the app hosts it, so it is put on the running main screen as
 * the tab it was.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagerFragmentTest {

    @Test
    public void pageShowsTheServersHomeDataAndATopicOpensItsDetail() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/main").navigation(app);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        HomePagerFragment page = new HomePagerFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ListView list = page.getView().findViewById(R.id.lv_article);
        // the topics between the head and the foot
        Wait.until(() -> list.getAdapter().getCount() == 4);
        HomePagerHeadView head = (HomePagerHeadView) list.getAdapter().getView(0, null, list);
        assertEquals(4, ((android.view.ViewGroup) head.findViewById(R.id.ll_course)).getChildCount());
        ViewFlipper sale = head.findViewById(R.id.vf_sale);
        assertEquals("小鹿 刚刚预约了 林老师 的咨询", ((TextView) sale.getChildAt(0)).getText().toString());

        HomeTopicListItemView topic = (HomeTopicListItemView) list.getAdapter().getView(1, null, list);
        assertEquals("你是怎么走出低谷的", ((TextView) topic.findViewById(R.id.title)).getText().toString());
        topic.findViewById(R.id.rela_body).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OldTopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("topic_id"));
        controller.pause().stop().destroy();
    }
}
