package com.welreno.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welreno.home.ui.fragment.YdlHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;
import testutil.Wait;

/** The main screen's home tab, made as the main screen makes it, fills its list from the back end. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsTheSectionsFromTheBackEnd() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YdlHomeFragment tab = new YdlHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // the header's listen and consult categories become the two tab rows
        TabLayout listen = tab.requireView().findViewById(R.id.tab_layout);
        TabLayout consult = tab.requireView().findViewById(R.id.tab_consultLayout);
        Wait.until(() -> listen.getTabCount() == 3 && consult.getTabCount() == 3);
        assertEquals("情感", listen.getTabAt(0).getText().toString());
        assertEquals("婚恋情感", consult.getTabAt(0).getText().toString());

        // the listeners of the first category show in the confide section
        RecyclerView list = tab.requireView().findViewById(R.id.home_module_fragment_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        Wait.until(() -> hasText(list, "林晓"));
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
