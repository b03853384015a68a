package com.welreno.tests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welreno.tests.detail.jump.JumpTestDetailActivity;
import com.welreno.tests.search.TestSearchKeyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class TestSearchTest {
    @Rule
    public final Screens screens = new Screens();

    /** "/tests/search/result" with a keyword lists the matching tests by tab; a row opens the test. */
    @Test
    public void searchRouteListsTestsAndOpensOne() throws Exception {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another sandbox of this run serves the port
        }
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/tests/search/result").withString("routerParam", "{\"keyword\":\"测试\"}").navigation(app);
        Activity page = Screens.open(TestSearchKeyActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView list = page.findViewById(R.id.rv_search_key_list);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("职业性格测试", ((TextView) list.getChildAt(2).findViewById(R.id.tv_test_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(JumpTestDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the paid tab keeps the one paid test
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Wait.until(() -> {
            list.layout(0, 0, 1080, 1920);
            TextView first = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_test_name);
            return first != null && "亲密关系测试".equals(first.getText().toString());
        });

        // a keyword that no test holds: the page says nothing was found
        EditText input = page.findViewById(R.id.etKeySearch);
        input.setText("量表");
        // (a late load-more reply of the list before may hide the empty view again: search anew then)
        Wait.until(() -> {
            if (page.findViewById(R.id.llKeyEmpty).getVisibility() == View.VISIBLE) return true;
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return false;
        });
    }
}
