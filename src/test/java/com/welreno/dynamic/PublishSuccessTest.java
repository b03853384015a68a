package com.welreno.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welreno.dynamic.activity.PushQuestionSuccessActivity;
import com.welreno.dynamic.activity.PushTrendSuccessActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import banner.BannerData;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The pages shown after a voice or a question is published: the ad service's banners of the page's booth. */
@RunWith(RobolectricTestRunner.class)
public class PublishSuccessTest {
    @Rule
    public final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static BannerData firstBanner(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        // Banners arrive asynchronously, so the adapter may be null or empty at first; the loop
        // waits for at least one item.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_recommend).getVisibility());
        // The cast expects the list's adapter to be a BaseQuickAdapter whose data are BannerData.
        return (BannerData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    @Test
    public void voicePublishedShowsTheVoiceBooth() throws InterruptedException {
        Activity screen = Screens.open(PushTrendSuccessActivity.class, null);
        assertEquals("发布心声之后：写给自己的情绪日记", firstBanner(screen).getTitle());
    }

    @Test
    public void questionPublishedShowsTheQuestionBooth() throws InterruptedException {
        Activity screen = Screens.open(PushQuestionSuccessActivity.class, null);
        assertEquals("提问之后：如何读懂别人的回答", firstBanner(screen).getTitle());
        screen.findViewById(R.id.iv_back).performClick();
        // Tapping the back icon calls finish, which isFinishing reports at once, before the
        // activity is destroyed.
        assertTrue(screen.isFinishing());
    }
}
