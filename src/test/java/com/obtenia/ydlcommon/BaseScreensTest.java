/*
 * Exercises shared screen pieces of the common module. Most tests host them in SampleActivity, a
 * minimal BaseActivityWithViewBinding whose binding root is an empty FrameLayout. Each piece is
 * shown, then checked for what it displays, what it starts and when it goes away. Fragment
 * transactions are flushed with executePendingTransactions before checks, because show and dismiss
 * only queue them. The other two tests bind an Rx stream to a Robolectric-built screen's lifecycle
 * and create AudioService directly to inspect its foreground notification and log line.
 */
package com.obtenia.ydlcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding;
import com.obtenia.ydlcommon.utils.RxLifecycleUtils;
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar;
import com.obtenia.ydlcommon.service.AudioService;
import com.obtenia.ydlcommon.ui.MarketCommentGuideDialog;
import com.tencent.mmkv.MMKV;
import com.obtenia.ydlcommon.view.dialog.ChooseListDialogFragment;
import com.obtenia.ydlcommon.view.dialog.NotificationAdviceDialog;

import android.widget.ListView;
import java.util.Arrays;

import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * The binding wraps one FrameLayout, and initialised records whether that root already had a
     * parent when initViewAndData ran, which tells whether the base class had set it as content
     * first.
     */
    public static class SampleActivity extends BaseActivityWithViewBinding<ViewBinding> {
        boolean initialised;
        private ViewBinding binding;

        @Override
        public ViewBinding getViewBinding() {
            // The binding is built lazily and cached, so every call returns the same root; a new
            // FrameLayout per call would hand initViewAndData a view that was never attached.
            if (binding == null) {
                FrameLayout root = new FrameLayout(this);
                // ViewBinding has the single abstract method getRoot(), so a lambda returning the
                // captured root implements it.
                binding = () -> root;
            }
            return binding;
        }

        @Override
        public void initViewAndData(Bundle savedInstanceState) {
            // True only when the base class attached the binding root before calling this method;
            // the first test asserts it.
            initialised = getBinding().getRoot().getParent() != null;
        }
    }

    @Test
    public void bindingRootBecomesTheContentAndProgressDialogShowsItsMessage() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        assertTrue(activity.initialised);

        FragmentManager manager = activity.getSupportFragmentManager();
        // The progress dialog is expected as a fragment tagged "progress" whose tvMsg shows the
        // text given here.
        activity.showProgressDialog("保存中...");
        manager.executePendingTransactions();
        Fragment dialog = manager.findFragmentByTag("progress");
        assertEquals("保存中...", ((TextView) dialog.getView().findViewById(R.id.tvMsg)).getText().toString());

        activity.dismissProgressDialog();
        manager.executePendingTransactions();
        // After dismissal no fragment with that tag remains.
        assertNull(manager.findFragmentByTag("progress"));
    }

    @Test
    public void progressBarShowsTextForTypeOneAndOnlyOneAtATime() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The second argument picks the style: 1 shows the tv_progress text and 0 leaves it GONE,
        // as the assertions below check.
        YDLDefaultProgressBar.Companion.showProgress(manager, 1);
        manager.executePendingTransactions();
        // getMFragment returns the bar the companion currently holds; the test expects one at a
        // time, so showing a second removes the first.
        YDLDefaultProgressBar first = YDLDefaultProgressBar.Companion.getMFragment();
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.tv_progress).getVisibility());

        YDLDefaultProgressBar.Companion.showProgress(manager, 0);
        manager.executePendingTransactions();
        assertFalse(first.isAdded());
        YDLDefaultProgressBar second = YDLDefaultProgressBar.Companion.getMFragment();
        assertEquals(View.GONE, second.getView().findViewById(R.id.tv_progress).getVisibility());

        YDLDefaultProgressBar.Companion.dismissCurrent();
        // dismissCurrent leaves no current bar, so getMFragment returns null.
        assertNull(YDLDefaultProgressBar.Companion.getMFragment());
    }

    @Test
    public void boundStreamEndsWhenTheScreenIsDestroyed() {
        // setup() runs create, start and resume, so the screen is resumed when the stream is bound
        // to it.
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        List<String> seen = new ArrayList<>();
        boolean[] completed = {false};
        // bindToLifecycle ties the subscription to the activity; the handlers record items and
        // completion and ignore errors.
        source.compose(RxLifecycleUtils.<String>bindToLifecycle(controller.get()))
                .subscribe(seen::add, e -> { }, () -> completed[0] = true);
        source.onNext("a");
        // Destroying the screen should complete the bound stream; the looper is idled so queued
        // lifecycle work runs before the next emission.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // "b" comes after destroy and must not be seen, so seen holds only "a" and onComplete has
        // run.
        source.onNext("b");
        assertEquals(Collections.singletonList("a"), seen);
        assertTrue(completed[0]);
    }

    @Test
    public void notificationAdviceOpensTheNotificationSettingsAndClosesOnlyByItsButton() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        FragmentManager manager = activity.getSupportFragmentManager();
        NotificationAdviceDialog dialog = new NotificationAdviceDialog();
        dialog.show(manager, "advice");
        manager.executePendingTransactions();
        // Not cancelable, so back presses and outside taps leave it up; the close icon is the way
        // out.
        assertFalse(dialog.isCancelable());

        dialog.getView().findViewById(R.id.tv_setting).performClick();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        // The settings screen must receive the app's own package as EXTRA_APP_PACKAGE.
        assertEquals(activity.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Opening the settings does not close the dialog.
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(R.id.iv_close).performClick();
        manager.executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void chooseListShowsItsTitleAndReportsTheTappedRow() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The title goes to tv_title; setNames runs before show, so the adapter is built with two
        // rows.
        ChooseListDialogFragment dialog = ChooseListDialogFragment.newInstance("选择头像");
        dialog.setNames(Arrays.asList("拍照", "相册"));
        int[] chosen = {-1};
        dialog.setListener(position -> chosen[0] = position);
        dialog.show(manager, "choose");
        manager.executePendingTransactions();

        assertEquals("选择头像", dialog.tv_title.getText().toString());
        ListView list = dialog.lv_content;
        assertEquals(2, list.getAdapter().getCount());
        // The row comes straight from getView and is not laid out in the list, so a click on it
        // reaches only a listener set on the row itself; position 1 is expected back and the
        // dialog must close.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("相册", ((TextView) row).getText().toString());
        row.performClick();
        manager.executePendingTransactions();
        assertEquals(1, chosen[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void audioServiceRunsInTheForegroundUnderOneNotification() {
        // create() alone is enough: the service is expected to enter the foreground from onCreate
        // under notification id 12001.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        assertEquals(12001, shadowOf(service).getLastForegroundNotificationId());
        // FLAG_ONGOING_EVENT is one bit of Notification.flags, so it is tested with a mask rather
        // than by equality.
        assertTrue((shadowOf(service).getLastForegroundNotification().flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
        // the log's lines of this test only (logcat starts empty in each test)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("CallLogger").stream()
                .anyMatch(item -> item.msg.endsWith("[Other] AudioService#startForeground()")));
    }

    @Test
    public void marketGuideRemembersItWasShownAndThatCloseWasTapped() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        MarketCommentGuideDialog dialog = new MarketCommentGuideDialog();
        dialog.show(activity, "market");
        activity.getSupportFragmentManager().executePendingTransactions();
        // On show the dialog is expected to write to the default MMKV store: IS_SHOW_DIALOG true,
        // a positive LAST_TIME_SHOW, and IS_CLICK_CLOSE still false.
        MMKV kv = MMKV.defaultMMKV();
        assertTrue(kv.decodeBool("IS_SHOW_DIALOG"));
        assertTrue(kv.decodeLong("LAST_TIME_SHOW") > 0);
        assertFalse(kv.decodeBool("IS_CLICK_CLOSE"));

        dialog.getView().findViewById(R.id.jump_market).performClick();
        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The market link carries the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

        // A second instance is shown so the close button can be tapped; that tap must set
        // IS_CLICK_CLOSE and dismiss.
        MarketCommentGuideDialog again = new MarketCommentGuideDialog();
        again.show(activity, "market");
        activity.getSupportFragmentManager().executePendingTransactions();
        again.getView().findViewById(R.id.close_dialog).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(kv.decodeBool("IS_CLICK_CLOSE"));
        assertFalse(again.isAdded());
    }

    /** The common share panel shares a mini program page to WeChat and closes once it is sent. */
    @Test
    public void shareCommonDialogSharesTheMiniProgramToWeChat() {
        SampleActivity activity = Screens.open(SampleActivity.class, null);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The share data carries a title, a page URL and a mini program path; createInstance takes
        // it together with the number 0.
        com.obtenia.ydlcommon.bean.ShareData data = new com.obtenia.ydlcommon.bean.ShareData();
        data.setTitle("和 AI 聊聊");
        data.setUrl("http://share.example/ai");
        data.setMinProgramPath("/pages/ai/index");
        com.obtenia.ydlcommon.view.dialog.ShareCommonDialog dialog = com.obtenia.ydlcommon.view.dialog.ShareCommonDialog.Companion.createInstance(data, 0);
        dialog.show(manager, "share");
        manager.executePendingTransactions();
        assertTrue(dialog.isAdded());

        // A tap on dt_wx is expected to send the share and dismiss, so the dialog is no longer
        // added after the flush.
        dialog.getView().findViewById(R.id.dt_wx).performClick();
        manager.executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
