/*
 * Opens the main screen the way the app's router does: ARouter navigation records a start, and the
 * test opens that intent as MainActivity. It checks the tab count and one tab title, then posts a
 * MainTabEvent on the default EventBus and checks that the pager and the tab layout both move to
 * that index.
 */
package com.jalvitra.welreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jalvitra.welreno.MainTabEvent;
import com.jalvitra.welreno.R;
import com.obtenia.ydlcommon.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Screens;

/**
 * The main screen, opened through its route: five tabs, switched by MainTabEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void routeOpensTheFiveTabsAndEventsSwitchThem() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // With an Application context, the navigation is recorded by Robolectric as a started
        // activity rather than shown, and the next line reads that start back.
        ARouter.getInstance().build("/main/main").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        Activity main = Screens.open(MainActivity.class, intent);
        // Runs the main-looper work of the screen's start before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();

        CommonTabLayout tabs = main.findViewById(R.id.commontablayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("咨询", tabs.getTitleView(2).getText().toString());

        EventBus.getDefault().post(new MainTabEvent(4));
        // Runs whatever the event left on the main looper before the pager and the tabs are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(4, tabs.getCurrentTab());
    }
}
