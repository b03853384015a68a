/*
 * Opens the category screen through its ARouter route and checks the groups and tags it loads from
 * StandInServer. A tag pick finishes the screen and starts the expert list, which the test then
 * opens and reads. A second test recreates the screen before picking, and a third drives
 * EightCategoryView alone with data but no filter.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.consultant.ui.view.topView.EightCategoryView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import model.CateItem;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The home's "all categories" entry: /consult/eightcategory lists the stand-in's expert categories; a pick opens the list on that category. */
@RunWith(RobolectricTestRunner.class)
public class ExpertEightCategoryActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void listsTheCategoriesAndClosesOnceOneIsPicked() throws InterruptedException {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the pick navigates with ARouter's own context: give it this test's application
        ARouter.openDebug();
        // destroy drops any initialisation an earlier test left in this JVM, so that init binds
        // ARouter to this test's application. openDebug is called before init, the order ARouter
        // needs for it to apply.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // navigation with the application only records the start in Robolectric, so the intent is
        // taken from the application's shadow and opened by hand.
        ARouter.getInstance().build("/consult/eightcategory").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertEightCategoryActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Screens.open(ExpertEightCategoryActivity.class, started);

        RecyclerView groups = activity.findViewById(R.id.eight_category);
        RecyclerView details = activity.findViewById(R.id.category_detail);
        // Both lists fill from a reply, so the test waits until the groups adapter has items and
        // the detail list has laid out rows.
        Wait.until(() -> groups.getAdapter().getItemCount() > 0 && details.getChildCount() > 0);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("情绪压力", ((TextView) groups.getChildAt(0).findViewById(R.id.eight_name)).getText().toString());

        RecyclerView tags = details.getChildAt(0).findViewById(R.id.category_list_detail);
        assertEquals("焦虑", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_tag_name)).getText().toString());
        // The tag at index 1 of the first detail row is the one whose name was just checked.
        tags.getChildAt(1).performClick();
        // Idling the main looper runs the work the click posts, including the finish and the start
        // of the expert list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // the list it opens holds 焦虑's consultants only: 王静 and 周航 (and the list's foot)
        Activity list = Screens.open(ExpertSearchActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView experts = list.findViewById(R.id.rvExperts);
        // The wait needs both the adapter count and more than one laid-out child, because the rows
        // are read by position straight after.
        Wait.until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() == 3 && experts.getChildCount() > 1);
        assertEquals("王静", ((TextView) experts.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("周航", ((TextView) experts.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // its head and its filters come in their own replies
        Wait.until(() -> ((LinearLayout) list.findViewById(R.id.lin_filter2)).getChildCount() == 3
                && ((RecyclerView) list.findViewById(R.id.rv_hot_tag)).getAdapter().getItemCount() == 3);
    }

    /** Turned (the screen made again), a pick still closes it. */
    @Test
    public void aPickClosesTheScreenAfterItIsMadeAgain() throws InterruptedException {
        StandInServer.start();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // pick is made on the new instance that get() returns.
        Activity activity = Screens.keep(Robolectric.buildActivity(ExpertEightCategoryActivity.class)).setup().recreate().get();

        RecyclerView details = activity.findViewById(R.id.category_detail);
        Wait.until(() -> details.getChildCount() > 0);
        RecyclerView tags = details.getChildAt(0).findViewById(R.id.category_list_detail);
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The category view, given no filter, still takes a pick and a reset. */
    @Test
    public void categoryViewWithoutAFilterTakesAPickAndAReset() {
        EightCategoryView view = new EightCategoryView(Screens.open(FragmentActivity.class, null), true);
        List<List<CateItem>> groups = new ArrayList<>();
        // Eight groups are built, each of two items. Each is wrapped in an ArrayList because
        // List.of gives an immutable list.
        for (int i = 0; i < 8; i++) groups.add(new ArrayList<>(List.of(new CateItem("全部", "g" + i, true, 1, false, 1), new CateItem("焦虑", "c" + i, true, 1, false, 1))));
        // The filter and the other arguments are passed as null or false, so the view takes a pick
        // with no filter attached.
        view.setData(groups, null, null, false);
        // Picks item 1 of group 0. The test expects the view to mark that same CateItem object as
        // selected and the reset button to clear it.
        view.onChildClick(0, 1);
        assertTrue(groups.get(0).get(1).isSelected());
        view.findViewById(R.id.btn_reset).performClick();
        assertFalse(groups.get(0).get(1).isSelected());
    }
}
