/*
 * Starts ComplexSearchResultActivity through its companion start() with the word "焦虑" and opens
 * the intent it produced. Once StandInServer answers, the encyclopedia title must read "焦虑症" and
 * the expert list must hold three items. Both parts load asynchronously, so each assertion first
 * waits on a condition.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Wait.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welreno.consultant.ui.ComplexSearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testutil.Screens;

/** The complex search result (started by its start(), the route belongs to the comprehensive result): the encyclopedia entry of the word and, on the consult page, the experts found. */
@RunWith(RobolectricTestRunner.class)
public class ComplexSearchResultActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void showsTheEntryAndTheExpertsOfTheWord() throws Exception {
        StandInServer.start();
        Activity host = Screens.open(Activity.class, null);
        ComplexSearchResultActivity.Companion.start(host, "焦虑", "", 0, false, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ComplexSearchResultActivity page = Screens.open(ComplexSearchResultActivity.class, intent);

        assertEquals("焦虑", ((TextView) page.findViewById(R.id.key_word)).getText().toString());
        TextView entry = page.findViewById(R.id.baike_title);
        until(() -> entry.getText().length() > 0);
        assertEquals("焦虑症", entry.getText().toString());

        RecyclerView experts = page.findViewById(R.id.rvExperts);
        // The wait asks for more than one item, not just a non-null adapter, so it does not end on
        // a list that has only begun to fill; three are then expected.
        until(() -> experts.getAdapter() != null && experts.getAdapter().getItemCount() > 1);
        assertEquals(3, experts.getAdapter().getItemCount());
    }
}
