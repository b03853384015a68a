/*
 * Tests the two filter pop-ups of the confide home list. Each pop-up is built from data made in
 * the test, shown over a plain Activity, and driven by clicking rows of its RecyclerViews. The
 * listener callbacks are recorded into a list, so one assertion checks the whole order of calls.
 * The expertise pop-up is checked for multiple picks and reset. The filter pop-up is checked for
 * one choice per group, where the test's own group object also shows the change.
 */
package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean;
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean;
import com.obtenia.confide.home.popwindow.ConfideHomeFilterPopupWindow;
import com.obtenia.confide.home.popwindow.ConfideHomeGoodPopupWindow;

import org.jetbrains.annotations.NotNull;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testutil.Screens;

/** The confide list's filter pop-ups: picking options reports them, reset clears them. */
@RunWith(RobolectricTestRunner.class)
public class FilterPopupsTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Only the id and name are set; the select flag keeps its default, so every option starts
     * unpicked.
     */
    private static ConfideHomeFilterItemBean item(String id, String name) {
        ConfideHomeFilterItemBean bean = new ConfideHomeFilterItemBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out, so this forces a 1080
     * by 1920 pass first. findViewHolderForAdapterPosition returns null for a position with no
     * holder, and the itemView access would then fail, so only rows that fit in that height can be
     * reached.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Expertise: several may be picked; reset empties the choice. */
    @Test
    public void goodPopupPicksAndResets() {
        Activity activity = Screens.open(Activity.class, null);
        // List.of is immutable, so it is wrapped in an ArrayList, the type the pop-up takes.
        ArrayList<ConfideHomeFilterItemBean> goods = new ArrayList<>(List.of(item("1", "情感"), item("2", "职场"), item("3", "家庭")));
        ConfideHomeGoodPopupWindow popup = new ConfideHomeGoodPopupWindow(activity, goods, new ArrayList<>());
        List<Integer> sizes = new ArrayList<>();
        popup.setListener(new ConfideHomeGoodPopupWindow.GoodListener() {
            @Override public void onSelectionChanged(@NotNull ArrayList<ConfideHomeFilterItemBean> selected) { sizes.add(selected.size()); }
            // Reset sizes are stored negated to tell them apart from selection sizes; an emptied
            // list gives minus zero, which is 0.
            @Override public void onReset(@NotNull ArrayList<ConfideHomeFilterItemBean> selected) { sizes.add(-selected.size()); }
        });
        // The pop-up is shown before any clicks, as it would be on screen, so its content view is
        // in place when the rows are looked up.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        RecyclerView list = popup.getContentView().findViewById(R.id.rvGood);
        row(list, 0).performClick();
        row(list, 2).performClick();
        popup.getContentView().findViewById(R.id.btnReset).performClick();
        // Trace: a click on row 0 reports 1 picked, a click on row 2 reports 2, and reset reports
        // an empty list, recorded as 0, which gives [1, 2, 0].
        assertEquals(List.of(1, 2, 0), sizes);
    }

    /** Other filters: one option per group; picking again clears it. */
    @Test
    public void filterPopupKeepsOneOptionPerGroup() {
        Activity activity = Screens.open(Activity.class, null);
        ConfideHomeBodyGroupItemBean group = new ConfideHomeBodyGroupItemBean();
        group.setTitle("价格");
        group.setData(new ArrayList<>(List.of(item("a", "免费"), item("b", "50元以下"))));
        ConfideHomeFilterPopupWindow popup = new ConfideHomeFilterPopupWindow(activity, new ArrayList<>(List.of(group)));
        List<String> picked = new ArrayList<>();
        popup.setListener(new ConfideHomeFilterPopupWindow.FilterListener() {
            @Override public void onFilterChanged(@NotNull List<ConfideHomeBodyGroupItemBean> data) {
                // Every change records the name of each option currently selected in the first
                // group, so a single-choice group adds exactly one name per click.
                for (ConfideHomeFilterItemBean b : data.get(0).getData()) if (b.getSelect()) picked.add(b.getName());
            }
            @Override public void onReset(@NotNull List<ConfideHomeBodyGroupItemBean> data) { picked.add("reset"); }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        RecyclerView groups = popup.getContentView().findViewById(R.id.rv_filter);
        // The option list is nested inside the group's row; row() lays out this inner list too
        // before taking its holders.
        RecyclerView options = row(groups, 0).findViewById(R.id.rv_item);
        row(options, 0).performClick();
        row(options, 1).performClick();
        // Runs work posted to the main looper so that all listener calls have happened before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The first click picks 免费. The second picks 50元以下 and drops 免费, so each change adds only
        // the one option that is selected.
        assertEquals(List.of("免费", "50元以下"), picked);
        // The pop-up changed the group object passed in, so the test's own data shows 免费 as no
        // longer selected.
        assertEquals(false, group.getData().get(0).getSelect());
    }
}
