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
import com.welreno.router.RouterManager;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The course home screen and the special pages, reached through the links and the course router. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    /**
     * Runs before each test, so every test gets a fresh ARouter bound to this application.
     */
    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    /** The list's row at this position, laid out as the list shows it. */
    private static CourseListItemView row(ListView list, int position) {
        // A null convertView makes the adapter build a new row view, so positions can be read
        // whether or not they are on screen.
        return (CourseListItemView) list.getAdapter().getView(position, null, list);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The home tab's course link opens the course home; the left menu shows the bought courses, free or paid. */
    @Test
    public void courseHomeLinkShowsTheCourseHomeAndTheMenuTheBoughtCourses() throws Exception {
        YDLRouterManager.router("ydl-user://course/home");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        CourseActivity screen = Screens.open(CourseActivity.class, started);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CourseHomeFragment);
        TextView menu = screen.findViewById(R.id.tv_left_menu);
        assertEquals("我的课程", menu.getText().toString());
        // The left menu toggles between the course home and the bought list, and its label changes
        // with it.
        menu.performClick();
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyCourseListFragment);
        assertEquals("课程", menu.getText().toString());
        // no free course is bought; of the paid ones, the first is
        Wait.until(() -> screen.findViewById(R.id.tv_course_list_empty_prompt).isShown());
        // Switching to the paid tab reloads the list, which is polled until one bought course is
        // shown.
        screen.findViewById(R.id.tv_paied_type).performClick();
        ListView list = screen.findViewById(R.id.lv_content);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("情绪管理 21 讲", text(row(list, 0), R.id.tv_title));
    }

    /** The course router opens the course list on the tab it names; a row tells price, offer, chapters and expert, and opens the course's page. */
    @Test
    public void courseRouterOpensTheListOnItsTab() throws Exception {
        // Tab 0 opens the free tab, whose single row is read first.
        RouterManager.getCourseRouter().toCourseList(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        CourseActivity screen = Screens.open(CourseActivity.class, started);
        ListView list = screen.findViewById(R.id.lv_content);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        CourseListItemView free = row(list, 0);
        // The title, price, popularity and first chapter are joined with spaces so that one
        // assertion checks all four texts.
        assertEquals("亲密关系入门 免费 356人在学 第一章 开始", text(free, R.id.tv_title) + " " + text(free, R.id.tv_price) + " "
                + text(free, R.id.tv_popularity) + " " + text(free, R.id.tv_course_item_first));
        assertEquals(android.view.View.GONE, free.findViewById(R.id.iv_export_btn_layout).getVisibility());

        // After the switch to the paid tab, the wait is on the title because the adapter count
        // stays at one.
        screen.findViewById(R.id.tv_paied_type).performClick();
        Wait.until(() -> "情绪管理 21 讲".equals(text(row(list, 0), R.id.tv_title)));
        CourseListItemView paid = row(list, 0);
        assertEquals("¥99 限时 ¥49 林老师 第二章 练习", text(paid, R.id.tv_price) + " " + text(paid, R.id.tv_promotion) + " "
                + text(paid, R.id.iv_export_name) + " " + text(paid, R.id.tv_course_item_second));
        assertEquals(android.view.View.GONE, paid.findViewById(R.id.tv_course_item_third).getVisibility());

        // The tap is expected to start the H5 page from the activity, so the intent is read from
        // the activity's shadow, not the application's.
        list.performItemClick(paid, 0, 0);
        Intent play = shadowOf(screen).getNextStartedActivity();
        // Concatenating the int appends "101", the id of the tapped course, to the detail URL
        // base.
        assertEquals(CourseUrls.getCourseDetailUrl() + 101, ((H5Params) play.getSerializableExtra(NewH5Activity.PARAMS)).getUrl());
    }

    /** A course banner's special link lists that special's specials; a tap opens the tapped one's page. */
    @Test
    public void specialLinkListsItsSpecials() throws Exception {
        // The link names special 3; its list is expected to hold two specials.
        LinkUrlRouterProtocol.jump(app, "app://course/special?id=3");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseTopicActivity.class.getName(), started.getComponent().getClassName());
        CourseTopicActivity topic = Screens.open(CourseTopicActivity.class, started);
        ListView list = topic.findViewById(R.id.lv_topic);
        Wait.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("情绪管理", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_special_name)).getText().toString());
        // Taps the second row, position 1, whose special is then opened from the intent the topic
        // screen starts.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(topic).getNextStartedActivity();
        CourseTopicActivity inner = Screens.open(CourseTopicActivity.class, next);
        // the special 32 holds no specials
        Wait.until(() -> inner.findViewById(R.id.tv_topic_empty).isShown());
    }
}
