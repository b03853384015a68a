/*
 * Robolectric tests of the tests home, reached the way the home tab reaches it: openFromHomeTab()
 * starts StandInServer, resets and initialises ARouter for this test's Application, and adds the
 * home fragment to a bare FragmentActivity. It then taps the fragment's 测试 button and opens the
 * activity from the intent that was started. The host is destroyed before the tests home opens.
 * The list is read as six TextView rows: a daily-pick header, the pick, a recommended header and
 * three recommended tests.
 */
package com.welreno.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.home.ui.fragment.YdlHomeFragment;
import com.welreno.tests.detail.jump.JumpTestDetailActivity;
import com.welreno.tests.home.TestHomeActivity;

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

/** The tests home, opened by the home tab's 测试 button through the route "ydl-user://ceshi/home". */
@RunWith(RobolectricTestRunner.class)
public class TestHomeTest {
    @Rule
    public final Screens screens = new Screens();


    private static TestHomeActivity openFromHomeTab() throws Exception {
        // The tests home loads its rows from this server.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Debug mode is switched on before init.
        ARouter.openDebug();
        // destroy() drops router state from an earlier init, so init binds the router to this
        // test's Application.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity main = host.get();
        YdlHomeFragment tab = new YdlHomeFragment();
        // commitNow() makes the fragment's view exist before requireView() is called on it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(com.welreno.home.R.id.tv_test).performClick();
        // The button's route starts its activity from the Application, where the intent is picked
        // up.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TestHomeActivity.class.getName(), intent.getComponent().getClassName());
        // the home tab still waits for its sections: it goes, so that they touch no view of a later test
        host.pause().stop().destroy();
        return Screens.open(TestHomeActivity.class, intent);
    }

    /**
     * Each row of the list is a TextView; i counts from 0.
     */
    private static String row(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    /** The home lists the daily pick and the recommended tests with their counts; a test opens its introduction. */
    @Test
    public void listsTheTestsAndOpensOne() throws Exception {
        TestHomeActivity home = openFromHomeTab();
        LinearLayout list = home.findViewById(R.id.tests_home_list);
        // Six rows: 0 daily header, 1 the daily pick, 2 recommended header, 3 to 5 the recommended
        // tests.
        Wait.until(() -> list.getChildCount() == 6);
        assertEquals("每日精选", row(list, 0));
        assertEquals("推荐测评", row(list, 2));
        // A test row reads its name, two spaces, then how many took it.
        assertEquals("焦虑自评测试  1.2万人测过", row(list, 3));
        assertEquals("职业性格测试  5121人测过", row(list, 5));

        // Row 4 is the middle recommended test.
        list.getChildAt(4).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JumpTestDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra defaults to 0, so the test id 15 must really be passed.
        assertEquals(15, detail.getIntExtra("test_id", 0));
    }

    /** 换一换 replaces the daily pick with the next test and leaves the rest. */
    @Test
    public void dailyChangeMovesToTheNextTest() throws Exception {
        TestHomeActivity home = openFromHomeTab();
        LinearLayout list = home.findViewById(R.id.tests_home_list);
        Wait.until(() -> list.getChildCount() == 6);
        // Keeps the current daily pick to compare after the change.
        String before = row(list, 1);
        home.findViewById(R.id.tests_home_daily_change).performClick();
        // Waits for the list to be full again and its daily pick to differ, since the rows are
        // replaced while the change loads.
        Wait.until(() -> list.getChildCount() == 6 && !row(list, 1).equals(before));
        assertNotEquals(before, row(list, 1));
        // The recommended header stays at row 2 after the change.
        assertEquals("推荐测评", row(list, 2));
    }
}
