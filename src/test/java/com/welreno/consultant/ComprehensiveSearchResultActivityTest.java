/*
 * Opens the comprehensive search result page through ARouter's "/search/complex" route with a
 * keyword, checks that the intent targets ComprehensiveSearchResultActivity, and builds that
 * activity with Robolectric. titles() reads the section headings from the adapter's data by view
 * type. The tests cover a word with results (headings, order, the encyclopedia row, the experts'
 * title), a word with none (recommendations and the AI tip), the FM section's title, and the
 * tracking of a counselor card tap. Each test waits for the adapter to fill, because the results
 * arrive from StandInServer asynchronously.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Wait.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydlcommon.data.http.api.EventTracker;
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter;
import com.welreno.consultant.ui.ComprehensiveSearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import bean.SearchResultItem;
import standin.StandInServer;
import testutil.Screens;

/** The comprehensive search result (/search/complex): every section of the stand-in that holds the word, in the server's order. */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveSearchResultActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * StandInServer starts before the activity is built, so the page's first request is answered.
     */
    private ActivityController<ComprehensiveSearchResultActivity> open(String keywords) {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/search/complex").withString("keywords", keywords).navigation(app);
        // Navigation was made from the application context, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ComprehensiveSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, so rows get laid out
        // and view holders can be found.
        return Screens.keep(Robolectric.buildActivity(ComprehensiveSearchResultActivity.class, intent)).setup();
    }

    /**
     * Keeps only the items of type TYPE_ITEM_TITLE, in adapter order, so the list mirrors the
     * headings on screen.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (SearchResultItem item : ((ComprehensiveSearchResultAdapter) list.getAdapter()).getData()) {
            if (item.getViewType() == ComprehensiveSearchResultAdapter.Companion.getTYPE_ITEM_TITLE()) titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void routeShowsTheSectionsThatHoldTheWord() throws Exception {
        ActivityController<ComprehensiveSearchResultActivity> controller = open("焦虑");
        ComprehensiveSearchResultActivity page = controller.get();
        assertEquals("焦虑", ((TextView) page.findViewById(R.id.tv_key_word)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rv_search_result);
        until(() -> list.getAdapter().getItemCount() > 0);

        // Once loaded the shimmer placeholder is hidden, and with results found the AI tip stays
        // hidden.
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_ai_tip).getVisibility());
        // Headings must match the server's sections in number and order exactly; a section added
        // or moved fails this check.
        assertEquals(List.of("-相关咨询师", "-相关倾诉师", "-相关问答", "-相关文章", "-相关课程", "-相关测试", "-相关话题", "-相关案例"), titles(list));
        // the suggested word leads, then the encyclopedia entry of the word
        until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 0 holds the suggested word, so the encyclopedia row is at 1; a holder exists
        // only after layout, hence the wait.
        View wiki = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("焦虑症", ((TextView) wiki.findViewById(R.id.tv_wikipedia_title)).getText().toString());
        // the experts' title searches the experts for the word
        until(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the experts' title; its tap must start ExpertSearchActivity with the
        // keyword in "searchWord".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ExpertSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("焦虑", next.getStringExtra("searchWord"));
    }

    @Test
    public void aWordNothingHoldsGetsTheRecommendations() throws Exception {
        ActivityController<ComprehensiveSearchResultActivity> controller = open("量子力学");
        ComprehensiveSearchResultActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_search_result);
        until(() -> list.getAdapter().getItemCount() > 0);

        // For a word with no hits the AI tip shows, the first heading is 推荐咨询师, and eight headings
        // are expected in all.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_ai_tip).getVisibility());
        List<String> titles = titles(list);
        assertEquals("推荐咨询师", titles.get(0));
        assertEquals(8, titles.size());
    }

    /** The FM section's title opens the FM list (through the FM service). */
    @Test
    public void theFmTitleOpensTheFmList() throws Exception {
        ActivityController<ComprehensiveSearchResultActivity> controller = open("失眠");
        ComprehensiveSearchResultActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_search_result);
        until(() -> list.getAdapter().getItemCount() > 0);
        // The loop stops at the first item titled -相关电台 and leaves its index in position; with no
        // match, position would end equal to the list size.
        int position = 0;
        for (SearchResultItem item : ((ComprehensiveSearchResultAdapter) list.getAdapter()).getData()) {
            if ("-相关电台".equals(item.getTitle())) break;
            position++;
        }
        // The row may be off screen, so the list scrolls to it and the test waits until its holder
        // is bound before clicking.
        list.scrollToPosition(position);
        // A final copy of position, since the lambda below may only capture effectively final
        // locals.
        int at = position;
        until(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        // The FM list is expected at an activity outside this module, named here by its full class
        // name.
        assertEquals("com.jalvitra.welreno.activity.FMActivity_", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on a counselor's card is tracked with that counselor's id. */
    @Test
    public void counselorCardTapTracksTheCounselorsId() throws Exception {
        RecyclerView list = open("焦虑").get().findViewById(R.id.rv_search_result);
        until(() -> list.getAdapter().getItemCount() > 0);
        List<SearchResultItem> items = ((ComprehensiveSearchResultAdapter) list.getAdapter()).getData();
        int at = 0;
        while (items.get(at).getViewType() != ComprehensiveSearchResultAdapter.Companion.getTYPE_ITEM_EXPERT()) at++;
        int position = at;
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap is expected to leave the tracked event in EventTracker.getBeforeEvent, whose
        // doctor_id must equal the tapped counselor's id.
        assertEquals(items.get(position).getCounselor().getId(), EventTracker.getBeforeEvent().getProperties().get("doctor_id"));
    }
}
