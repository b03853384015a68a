/*
 * Tests ConfideHomeFragment attached to a bare AppCompatActivity with an empty argument bundle,
 * listing listeners served by StandInServer. setUp commits the fragment synchronously so
 * requireView() works at once. cards() measures and lays out the RecyclerView at 1080 px wide with
 * unbounded height so every row is bound as a child before it is read, and names() reads the name
 * text of each card. Both tests first wait for the three listeners before acting.
 */
package com.obtenia.confide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.confide.home.ConfideDetailActivity;
import com.obtenia.confide.home.ConfideHomeFragment;
import com.obtenia.confide.home.widget.ConfideHomeSearchItemView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

/**
 * The older listening list (ConfideHomeFragment): nothing hosts it, so it is attached to a plain
 * activity, as a page opened with arguments (not from the combined search) is.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfideHomeFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    private ActivityController<AppCompatActivity> host;
    private ConfideHomeFragment page;

    @Before
    public void setUp() {
        StandInServer.start();
        // The Screens rule keeps the controller; setup() takes the activity to resumed so the
        // fragment can be added to it.
        host = Screens.keep(Robolectric.buildActivity(AppCompatActivity.class)).setup();
        page = new ConfideHomeFragment();
        // An empty bundle rather than none, so the fragment runs as a page opened with arguments.
        page.setArguments(new Bundle());
        // commitNow runs the transaction before returning, so the fragment's view exists when a
        // test starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /** The listener cards of the list, top to bottom. */
    private List<ConfideHomeSearchItemView> cards() {
        RecyclerView list = page.requireView().findViewById(R.id.rv_list);
        // Exactly 1080 px wide, height unspecified: the list grows to fit all items, so every row
        // is a child, not only those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<ConfideHomeSearchItemView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only listener cards are kept; any other child view is skipped.
            if (list.getChildAt(i) instanceof ConfideHomeSearchItemView) out.add((ConfideHomeSearchItemView) list.getChildAt(i));
        }
        return out;
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (View card : cards()) out.add(((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        return out;
    }

    /** The list shows the server's listeners; a tap on a card opens that listener's page. */
    @Test
    public void listsListenersAndOpensOne() throws InterruptedException {
        Wait.until(() -> names().size() == 3);
        assertEquals("林老师", names().get(0));

        cards().get(0).performClick();
        // The click only records the started intent; the detail page itself is never created.
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ConfideDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("doctor_id"));
    }

    /** The filter bar's sort ("价格最低") searches again and lists the listeners cheapest first. */
    @Test
    public void sortSearchesAgain() throws InterruptedException {
        // Also waits for the filter bar's four children, since the sort entry at index 0 is
        // clicked right after.
        Wait.until(() -> names().size() == 3
                && ((ViewGroup) page.requireView().findViewById(R.id.v_filterView)).getChildCount() == 4);
        ((ViewGroup) page.requireView().findViewById(R.id.v_filterView)).getChildAt(0).performClick();
        // The sort menu is a pop-up window, taken from the application's shadow as the latest one
        // shown.
        PopupWindow sort = shadowOf(host.get().getApplication()).getLatestPopupWindow();
        RecyclerView items = sort.getContentView().findViewById(R.id.rvSortItem);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        // The first sort item is the one chosen; the test checks the resulting order, not the
        // item's label.
        items.getChildAt(0).performClick();
        // Cheapest first puts the server's three listeners in the order 陈, 林, 王.
        Wait.until(() -> names().equals(List.of("陈老师", "林老师", "王老师")));
    }
}
