package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.obtenia.webview.NewH5Activity;
import com.welreno.course.fragment.StudyFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import api.StudyApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
    }

    /** The route opens the study page: its tabs come from the server, the badge counts unfinished bought courses. */
    @Test
    public void studyPageFromRoute() throws Exception {
        // ARouter starts the activity on the application; the intent is read back from the shadow
        // and opened through Screens.
        ARouter.getInstance().build("/course/study").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), started.getComponent().getClassName());
        StudyActivity activity = Screens.open(StudyActivity.class, started);

        TabLayout tabs = activity.findViewById(R.id.tb_course);
        // The tabs come from the server, so the test waits for all 3.
        Wait.until(() -> tabs.getTabCount() == 3);
        // Each tab's custom view holds its title as its first child.
        assertEquals("推荐", ((TextView) ((android.view.ViewGroup) tabs.getTabAt(0).getCustomView()).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.tv_search_course).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(NewH5Activity.class.getName(), search.getComponent().getClassName());
    }

    /** The study tab: once every chapter of the bought course is reported to its end, the badge goes. */
    @Test
    public void studyTabBadgeFollowsProgress() throws Exception {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        MsgView badge = host.findViewById(R.id.mv_my_course);
        // One bought course is unfinished at the start, so the badge reads 1.
        Wait.until(() -> "1".equals(badge.getText().toString()));
        Wait.until(() -> host.findViewById(R.id.cl_my_gift).getVisibility() == View.VISIBLE);

        // Reports chapters 1001, 1002 and 1003 with the last two arguments equal each time, which
        // is what the description calls reported to its end. blockingFirst waits for each reply
        // before the next call.
        StudyApi.INSTANCE.reportProgress(1001, 600, 600).blockingFirst();
        StudyApi.INSTANCE.reportProgress(1002, 480, 480).blockingFirst();
        StudyApi.INSTANCE.reportProgress(1003, 1, 1).blockingFirst();
        // A new host and a new fragment are opened so the badge is loaded again after the reports.
        FragmentActivity again = Screens.open(FragmentActivity.class, null);
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        TabLayout tabs = again.findViewById(R.id.tb_course);
        Wait.until(() -> tabs.getTabCount() == 3);
        // With no unfinished course left, the badge is hidden.
        Wait.until(() -> again.findViewById(R.id.mv_my_course).getVisibility() == View.GONE);
    }

    /** The assistant entry on a phone without WeChat: the tap opens nothing and the page stays. */
    @Test
    public void assistantEntryWithoutWeChat() throws Exception {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, which is the case for WeChat on this test device.
        shadowOf(app).checkActivities(true);
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        TabLayout tabs = host.findViewById(R.id.tb_course);
        Wait.until(() -> tabs.getTabCount() == 3);
        // The test passes only if this click returns without an exception and the host is not
        // finishing.
        host.findViewById(R.id.cl_guwen).performClick();
        assertFalse(host.isFinishing());
    }
}
