package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Wait.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.consultant.ui.HotSearchActivityOld;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Screens;

/** The expert search page, opened from the category screen's search bar: suggestions, then the list of what was searched. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityOldTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void typingSuggestsExpertsAndSearchingListsThem() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the search bar navigates through ARouter with its own context: give it this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ExpertEightCategoryActivity categories = Screens.open(ExpertEightCategoryActivity.class, null);
        categories.findViewById(R.id.rl_search).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HotSearchActivityOld.class.getName(), started.getComponent().getClassName());
        Activity search = Screens.open(HotSearchActivityOld.class, started);

        // the hot words of the stand-in (after the ones the home page left, when it ran before)
        ViewGroup hot = search.findViewById(R.id.flHotSearch);
        until(() -> hot.getChildCount() == 3 && "焦虑".contentEquals(((TextView) hot.getChildAt(0)).getText()));

        EditText input = search.findViewById(R.id.etSearch);
        input.setText("王");
        RecyclerView words = search.findViewById(R.id.rv_search_words);
        until(() -> words.getAdapter().getItemCount() == 1);

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertSearchActivity.class.getName(), list.getComponent().getClassName());
        Activity results = Screens.open(ExpertSearchActivity.class, list);
        RecyclerView experts = results.findViewById(R.id.rvExperts);
        until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() == 2);
    }
}
