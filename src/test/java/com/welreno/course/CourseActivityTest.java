package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.course.courseNew.CourseTopicActivity;
import com.welreno.course.courseNew.LinkUrlRouterProtocol;
import com.welreno.course.courseNew.home.CourseHomeFragment;
import com.welreno.course.fragment.StudyFragment;
import com.welreno.router.RouterManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;

/** The course home screen and the special pages, reached through the links and the course router. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    /** The home tab's course link opens the course home; its left menu switches to the study page. */
    @Test
    public void courseHomeLinkShowsTheCourseHomeAndTheMenuSwitchesToStudy() throws Exception {
        YDLRouterManager.router("ydl-user://course/home");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, started).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CourseHomeFragment);
        TextView menu = screen.findViewById(R.id.tv_left_menu);
        assertEquals("我的学习", menu.getText().toString());
        menu.performClick();
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StudyFragment);
        assertEquals("课程", menu.getText().toString());
    }

    /** The course router (the H5 pages' course list) opens the screen on the tab it names. */
    @Test
    public void courseRouterOpensTheTabItNames() throws Exception {
        RouterManager.getCourseRouter().toCourseList(app, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, started).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StudyFragment);
    }

    /** A course banner's special link lists that special's specials; a tap opens the tapped one's page. */
    @Test
    public void specialLinkListsItsSpecials() throws Exception {
        LinkUrlRouterProtocol.jump(app, "app://course/special?id=3");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseTopicActivity.class.getName(), started.getComponent().getClassName());
        CourseTopicActivity topic = Robolectric.buildActivity(CourseTopicActivity.class, started).setup().get();
        ListView list = topic.findViewById(R.id.lv_topic);
        Wait.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("情绪管理", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_special_name)).getText().toString());
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(topic).getNextStartedActivity();
        CourseTopicActivity inner = Robolectric.buildActivity(CourseTopicActivity.class, next).setup().get();
        // the special 32 holds no specials
        Wait.until(() -> inner.findViewById(R.id.tv_topic_empty).isShown());
    }
}
