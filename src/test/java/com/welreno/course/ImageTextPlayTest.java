/*
 * Opens the image-text section of course 101 the way the app does: CourseNavigator starts an
 * intent, which is replayed into ImageTextPlayActivity. The first test checks the title, that an
 * outside link leaves the page's web view where it was and starts a browser intent, the toast on
 * the last section, and the catalogue dialog the screen opens. The second test keeps the activity
 * controller so it can deliver a new intent, then checks that the title and the loaded page follow
 * it.
 */
package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.course.bean.CourseCatalogBean;
import com.welreno.course.imageText.ImageTextPlayActivity;
import com.welreno.course.widget.CourseListDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import api.StudyApi;
import coursenav.CourseNavigator;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ImageTextPlayTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    /**
     * Runs before each test: starts the server both tests read the catalogue from and initialises
     * ARouter on the application.
     */
    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
    }

    /**
     * A course's image-text section opens on its route with the section list; its catalogue dialog
     * shows the course's sections, and "next" at the last one says the course is done.
     */
    @Test
    public void imageTextSectionAndCatalogue() throws Exception {
        List<CourseCatalogBean> sections = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("101").blockingFirst().data);
        // Course 101 has three sections, so index 2 below is the last.
        assertEquals(3, sections.size());
        assertEquals("第一章 认识情绪", sections.get(0).getChapterTitle());

        CourseNavigator.openSection(app, sections, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageTextPlayActivity.class.getName(), started.getComponent().getClassName());
        ImageTextPlayActivity activity = Screens.open(ImageTextPlayActivity.class, started);
        assertEquals("练习：情绪日记", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // a link to another site opens in the browser, not in the page with the bridge
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.web_detail);
        // The URL loaded before the override, compared afterwards to show the page did not
        // navigate.
        String page = web.getUrl();
        // The client's override is called directly instead of loading the link.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/");
        assertEquals(page, web.getUrl());
        assertEquals("https://www.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());

        // On the last section the next button has nothing to move to and only shows a toast.
        activity.findViewById(R.id.ll_next_section).performClick();
        assertEquals("已学完", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.list_menu).performClick();
        // The catalogue dialog is added under the tag courseList, which the lookup below depends
        // on.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("courseList") != null);
        CourseListDialog dialog = (CourseListDialog) activity.getSupportFragmentManager().findFragmentByTag("courseList");
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_list);
        // The rows appear once the dialog's list is laid out; 3 matches the section count.
        Wait.until(() -> list.getChildCount() == 3);
        assertEquals("认识情绪", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // picking another section closes the catalogue (the screen opens that section)
        list.getChildAt(0).findViewById(R.id.cl_item_view).performClick();
        // The dialog leaves the fragment manager once a section is picked.
        Wait.until(() -> !dialog.isAdded());
    }

    /** A section handed to the open screen (a new intent) is the one it shows and loads. */
    @Test
    public void newIntentShowsTheNewSection() throws Exception {
        List<CourseCatalogBean> sections = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("101").blockingFirst().data);
        CourseNavigator.openSection(app, sections, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Screens.keep returns the controller, so newIntent can later reach the same running
        // activity.
        ActivityController<ImageTextPlayActivity> screen = Screens.keep(Robolectric.buildActivity(ImageTextPlayActivity.class, started)).setup();
        // A copy of the first intent with only CurrentPosition changed to 1, so the screen
        // switches to section 1 of the same list.
        screen.newIntent(new Intent(started).putExtra("CurrentPosition", 1));
        assertEquals(sections.get(1).getTitle(), ((TextView) screen.get().findViewById(R.id.title)).getText().toString());
        // The wrapper's getView returns the platform WebView, which is where the shadow records
        // the last loaded URL.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) screen.get().findViewById(R.id.web_detail)).getView();
        // The loaded URL names the new section by its chapter id.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("course/chapter/" + sections.get(1).getChapterId()));
    }
}
