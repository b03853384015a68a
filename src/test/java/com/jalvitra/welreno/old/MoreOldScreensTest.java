package com.jalvitra.welreno.old;

import static com.jalvitra.welreno.old.OldScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvitra.welreno.AlertDialogFragment;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.JumpTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Wait;
import testutil.Screens;

/** More of the old app's screens (tabbed lists, about us) and its alert dialog, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class MoreOldScreensTest {
    @Rule
    public final Screens screens = new Screens();

    /** the list of the page that the screen's pager shows */
    static ListView shownList(Activity screen) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        Wait.until(() -> pager.getAdapter() != null);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Each wait polls because the adapter, the page's view and the list rows appear only after
        // asynchronous loading; the list must have at least one row before it is returned.
        Wait.until(() -> pages.getItem(pager.getCurrentItem()).getView() != null);
        ListView list = pages.getItem(pager.getCurrentItem()).getView().findViewById(R.id.lv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void articlesOpenOnTheTabOfTheirTagAndATapOpensTheArticle() throws Exception {
        // The tagId extra chooses the opening tab; with 2, the tab at index 2 is expected to be
        // selected.
        Activity articles = start("com.jalvitra.welreno.activity.ArticleActivity_", new Intent().putExtra("tagId", 2));
        ListView list = shownList(articles);
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) articles.findViewById(R.id.stl_tab)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("婚恋", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals(true, tabs.getChildAt(2).isSelected());
        // the tag's one article, with its read count
        assertEquals(1, list.getAdapter().getCount());
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("亲密关系里的倾听", ((TextView) row.findViewById(R.id.tv_article_title)).getText().toString());
        // performItemClick runs the list's item listener, which starts the detail with the
        // article's id as an int extra.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(articles).getNextStartedActivity();
        assertEquals("com.jalvitra.welreno.activity.ArticleDetailActivity_", detail.getComponent().getClassName());
        assertEquals(702, detail.getIntExtra("id", 0));
    }

    @Test
    public void aboutUsShowsTheVersionOffersTheNewerOneAndOpensTheAgreement() throws Exception {
        Activity about = start("com.jalvitra.welreno.activity.AboutUsActivity_", new Intent());
        // Checked against a fixed string, so any change to the app's version name fails this line.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // the stand-in offers 1.1.0
        View dot = about.findViewById(R.id.tv_update_point);
        Wait.until(() -> dot.getVisibility() == View.VISIBLE);
        // The newer version appears as the right text of the update row.
        assertEquals("1.1.0", ((JumpTextView) about.findViewById(R.id.jtv_version_update)).getRightText());
        about.findViewById(R.id.jtv_user_protocol).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals("com.jalvitra.welreno.activity.H5ShowActivity_", agreement.getComponent().getClassName());
        assertEquals("http://www.company.example/agreement/reg", agreement.getStringExtra("url"));
        // updating hands over to the app store, then the screen closes
        about.findViewById(R.id.jtv_version_update).performClick();
        // OldScreensTest.dialog finds the shown dialog fragment of that class; its update-now
        // button starts the store intent.
        DialogFragment update = OldScreensTest.dialog(about, "com.jalvitra.welreno.fragment.UpdateDialogFragment_");
        update.getView().findViewById(R.id.tv_update_now).performClick();
        assertEquals("market://details?id=com.jalvitra.welreno", shadowOf(about).getNextStartedActivity().getDataString());
        // Runs pending main-looper work before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    /** on a device without an app store, updating still closes the screen */
    @Test
    public void updatingWithoutAnAppStoreClosesTheScreen() throws Exception {
        Activity about = start("com.jalvitra.welreno.activity.AboutUsActivity_", new Intent());
        View dot = about.findViewById(R.id.tv_update_point);
        Wait.until(() -> dot.getVisibility() == View.VISIBLE);
        // checkActivities(true) makes a start that no activity resolves throw, as on a device
        // without a store, and the screen must still finish.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.jtv_version_update).performClick();
        DialogFragment update = OldScreensTest.dialog(about, "com.jalvitra.welreno.fragment.UpdateDialogFragment_");
        update.getView().findViewById(R.id.tv_update_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    /** the alert dialog's host hears the confirm button */
    public static class AlertHost extends android.support.v4.app.FragmentActivity
            implements AlertDialogFragment.OnAlertDialogFragmentInteractionListener {
        /**
         * Counts onConfirmClicked calls, so the test can prove the dialog called its host exactly
         * once.
         */
        int confirmed;

        @Override
        public void onConfirmClicked() {
            confirmed++;
        }
    }

    @Test
    public void alertDialogShowsItsTitleAndMessageAndTellsItsHostOfTheConfirm() {
        AlertHost host = Screens.open(AlertHost.class, null);
        AlertDialogFragment alert = AlertDialogFragment.Companion.newInstance("提示", "网络不给力");
        // Shown through the fragment's own showAllowingStateLose; the idle lets the commit run
        // before the view is read.
        alert.showAllowingStateLose(host.getSupportFragmentManager(), "alert");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不给力", ((TextView) alert.getView().findViewById(R.id.tvMessage)).getText().toString());
        alert.getView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.confirmed);
        // The fragment is gone from the manager, which shows that confirming also dismissed it.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("alert"));
    }

    /** the host of the robust-hooked copy of the alert dialog */
    public static class HookedAlertHost extends android.support.v4.app.FragmentActivity
            implements com.jalvitra.welreno.fragment.AlertDialogFragment.OnAlertDialogFragmentInteractionListener {
        /**
         * The same counter for this listener's onConfirm.
         */
        int confirmed;

        @Override
        public void onConfirm() {
            confirmed++;
        }
    }

    @Test
    public void hookedAlertDialogTellsItsHostOfTheConfirmAndRefusesAHostThatCannotHear() {
        HookedAlertHost host = Screens.open(HookedAlertHost.class, null);
        com.jalvitra.welreno.fragment.AlertDialogFragment alert = com.jalvitra.welreno.fragment.AlertDialogFragment.Companion.newInstance("提示", "已退出登录");
        alert.showAllowingStateLoss(host.getSupportFragmentManager(), "alert");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提示", ((TextView) alert.getView().findViewById(R.id.tvTitle)).getText().toString());
        alert.getView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.confirmed);
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("alert"));

        // this host is left open: its fragment manager holds the refused fragment, which pausing would attach again
        android.support.v4.app.FragmentActivity deaf = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        try {
            // Attaching to a host that lacks the listener must throw a RuntimeException that names
            // the interface; if it does not, the next line fails the test.
            deaf.getSupportFragmentManager().beginTransaction().add(com.jalvitra.welreno.fragment.AlertDialogFragment.Companion.newInstance("a", "b"), "x").commitNow();
            throw new AssertionError("attached to a host without the listener");
        } catch (RuntimeException expected) {
            // The AssertionError thrown above is an Error and not a RuntimeException, so this
            // catch does not swallow it.
            assertTrue(expected.getMessage().contains("must implement OnAlertDialogFragmentInteractionListener"));
        }
    }

    /** the title bar's text button that shows this text */
    static View titleButton(Activity screen, String text) {
        // Looks only at the bar's direct children; contentEquals compares the text whatever
        // CharSequence the view holds, and a missing button throws at once.
        ViewGroup bar = screen.findViewById(R.id.tb_title);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void worriesShowByTagAndAPostedWorryJoinsItsTag() throws Exception {
        // Clearing the login makes the user a guest, so the first publish tap must lead to
        // sign-in.
        LoginHelper.getInstance().cleanLoginInfo();
        Activity worries = start("com.jalvitra.welreno.activity.WorryListActivity_", new Intent());
        ListView list = shownList(worries);
        assertEquals(3, ((ViewGroup) ((ViewGroup) worries.findViewById(R.id.stl_tab)).getChildAt(0)).getChildCount());
        // the first tag's worries, newest first
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("和同事相处很累", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
        // a guest signs in before posting
        titleButton(worries, "发布").performClick();
        assertEquals("com.jalvitra.welreno.activity.LoginActivity_", shadowOf(worries).getNextStartedActivity().getComponent().getClassName());

        // Once signed in, the same button opens the posting screen, whose class name is read from
        // the started intent.
        String uid = OldPayTest.signIn("13900000051");
        titleButton(worries, "发布").performClick();
        Activity say = start(shadowOf(worries).getNextStartedActivity().getComponent().getClassName(), new Intent());
        GridView tags = say.findViewById(R.id.gv_tags);
        // The tag grid loads asynchronously; three tags are expected, and the one at index 2 is
        // picked.
        Wait.until(() -> tags.getAdapter().getCount() == 3);
        tags.getAdapter().getView(2, null, tags).findViewById(R.id.tv_tag).performClick();
        ((EditText) say.findViewById(R.id.et_content)).setText("换工作要不要告诉家里");
        titleButton(say, "发布").performClick();
        // The screen finishes after publishing, so waiting for isFinishing waits for the post to
        // complete.
        Wait.until(say::isFinishing);
        // The new worry is looked up on the server's list for tag 3 and this uid.
        assertTrue(OldPayTest.post("v1_7/ask/get-ask-filter-list", "page=1&tag=3&uid=" + uid).contains("换工作要不要告诉家里"));
    }

    @Test
    public void fmListShowsTheProgrammesAndATapOpensTheProgramme() throws Exception {
        Activity fm = start("com.jalvitra.welreno.activity.FMActivity_", new Intent());
        ListView list = shownList(fm);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("睡前的十分钟", ((TextView) row.findViewById(R.id.tv_fm_name)).getText().toString());
        // The item click starts the FM detail, which takes its id inside a bundle extra named
        // bundle.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(fm).getNextStartedActivity();
        assertEquals("com.welreno.fm.FMDetailActivity", detail.getComponent().getClassName());
        assertEquals(7, detail.getBundleExtra("bundle").getInt("id"));
    }

    /** The free-listening H5 pages: what each page sends through its JS bridge opens the next one. */
    @Test
    public void freeListeningPagesLeadFromOneToTheNext() throws Exception {
        String uid = OldPayTest.signIn("13900000052");
        // Each step sends a JSON command through the page's JS bridge and reads the intent it
        // starts; OldH5Test.next opens that intent as the next page.
        Activity fell = start("com.jalvitra.welreno.activity.H5FreeFellActivity_", new Intent().putExtra("url", "http://h5.example/fell"));
        Intent detail = OldH5Test.js(fell, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/fell/1?\"}}");
        // An http command opens its url with the signed-in uid and an access token appended after
        // the question mark.
        assertTrue(detail.getStringExtra("url").startsWith("http://h5.example/fell/1?uid=" + uid + "&accessToken="));
        Intent success = OldH5Test.js(OldH5Test.next(detail), "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/up/ok\"}}");
        assertEquals("com.jalvitra.welreno.activity.H5FreeUpSuccessActivity_", success.getComponent().getClassName());
        Activity up = OldH5Test.next(success);
        // A ydl_app command of ask opens the native worry list instead of a web page.
        assertEquals("com.jalvitra.welreno.activity.WorryListActivity_",
                OldH5Test.js(up, "{\"url\":\"ydl_app\",\"cmd\":{\"url\":\"ask\"}}").getComponent().getClassName());
        Intent jl = OldH5Test.js(up, "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/jl?\"}}");
        Intent free = OldH5Test.js(OldH5Test.next(jl), "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/free?\"}}");
        assertEquals("com.jalvitra.welreno.activity.H5FreeDetailActivity_", free.getComponent().getClassName());
        Intent call = OldH5Test.js(OldH5Test.next(free), "{\"url\":\"http\",\"cmd\":{\"url\":\"http://h5.example/call?\","
                + "\"params\":{\"title\":\"倾听\",\"desc\":\"说说心事\",\"cover\":\"\",\"url\":\"http://h5.example/share\"}}}");
        // The call page's command carries share params, and the started page receives their url as
        // its share_url extra.
        assertEquals("com.jalvitra.welreno.activity.H5FreeFellActivity_", call.getComponent().getClassName());
        assertEquals("http://h5.example/share", call.getStringExtra("share_url"));
    }
}
