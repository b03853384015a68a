/*
 * Drives the help and feedback screens of the mine tab under Robolectric. Each test signs in
 * through ShellTests.signIn, then opens a screen by route or by a click. It follows the screens
 * that start with ShellTests.next, which drains the starter's started-activity queue until the
 * wanted type turns up, and builds each one with Screens.open. What a commit sent is read back
 * from ShellApi.feedbacks through lastFeedback. Tests that commit twice in a row call
 * pastTheLastTap in between, so the second tap counts.
 */
package com.jalvitra.welreno.shell;

import static testutil.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.FeedBackActivity;
import com.jalvitra.welreno.mine.FeedBackSuccessActivity;
import com.jalvitra.welreno.mine.HelpActivity;
import com.jalvitra.welreno.mine.MyFeedBackActivity;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.welreno.user.mine.MineActivity;
import com.welreno.user.mine.data.MineRepository;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.ShellApi;
import testutil.Screens;

/** The help menu of the mine tab, the feedback it sends and the answer to a feedback. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedBackTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Robolectric's application for the running test. Routes navigated with it queue their screens
     * on its shadow, which is where next(app, ...) looks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A send within half a second of the last tap is dropped (also after this test, for the next). */
    @After
    public void pastTheLastTap() throws Exception {
        // Also called inside the tests, between a first commit click and a second one.
        testutil.Taps.forget();
    }

    private static JsonObject lastFeedback() {
        // Keeps whichever value the loop visits last, so it gives the newest feedback only if the
        // map iterates in the order the feedbacks were added. With no feedback it returns null,
        // and the callers' get would then throw.
        JsonObject last = null;
        for (JsonObject f : ShellApi.feedbacks.values()) last = f;
        return last;
    }

    @Test
    public void theHelpRowOfTheMineTabLeadsToFeedbackThatIsSent() throws Exception {
        // The uid is kept to check that the sent feedback names the signed-in user.
        String uid = ShellTests.signIn(app, "13800007301");
        // greenChannel skips ARouter's interceptors. The started MineActivity is queued on the
        // application, where the next line finds it.
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        Activity mine = Screens.open(MineActivity.class, ShellTests.next(app, MineActivity.class));
        mine.findViewById(R.id.jtv_account_help).performClick();
        // the main screen found a newer version: "about us" carries the dot
        MineRepository.INSTANCE.getLocal().putUpdate(true);
        // Opened only after putUpdate, so the flag is already stored when the help screen is
        // built. Child 1 of the about-us row is the dot checked next.
        Activity help = Screens.open(HelpActivity.class, ShellTests.next(mine, HelpActivity.class));
        assertEquals(View.VISIBLE, ((ViewGroup) help.findViewById(R.id.jtv_about_us)).getChildAt(1).getVisibility());
        help.findViewById(R.id.jtv_feed_back).performClick();
        FeedBackActivity feedBack = Screens.open(FeedBackActivity.class, ShellTests.next(help, FeedBackActivity.class));

        ((EditText) feedBack.findViewById(R.id.et_input_phone)).setText("13800007301");
        // The phone is filled but the content is empty, so the commit is refused with the toast
        // checked next.
        feedBack.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入内容哦", ShadowToast.getTextOfLatestToast());
        ((EditText) feedBack.findViewById(R.id.et_feed_back)).setText("倾听时无法连麦");
        // The first commit was tapped just before, so without this the second tap would fall
        // inside the half-second window and be dropped.
        pastTheLastTap();
        feedBack.findViewById(R.id.tv_commit).performClick();
        ShellTests.next(feedBack, FeedBackSuccessActivity.class);
        // Read only after the success screen has started.
        JsonObject sent = lastFeedback();
        assertEquals("倾听时无法连麦", sent.get("content").getAsString());
        assertEquals(uid, sent.get("uid").getAsString());
        // No picture was added, so the count is 0.
        assertEquals(0, sent.get("pictures").getAsInt());
    }

    /** A picture picked from the album joins the grid and is uploaded, shrunk, with the text. */
    @Test
    public void aPictureFromTheAlbumIsSentWithTheFeedback() throws Exception {
        ShellTests.signIn(app, "13800007302");
        // A 400 by 300 PNG in the app's external pictures folder gives the album one file to list,
        // under the name asserted below.
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ARouter.getInstance().build("/mine/FeedBackActivity").navigation(app);
        FeedBackActivity feedBack = Screens.open(FeedBackActivity.class, ShellTests.next(app, FeedBackActivity.class));
        // The add-image tap starts PickImageActivity. Its intent is kept as pick so the album's
        // answer can be handed back as the reply to that same request.
        feedBack.findViewById(R.id.iv_add_imag).performClick();
        Intent pick = ShellTests.next(feedBack, PickImageActivity.class);
        PickImageActivity album = Screens.open(PickImageActivity.class, pick);
        // The album's list is not looked up by id; it is taken as the first ListView in the
        // album's view tree.
        ListView list = findList(album.getWindow().getDecorView());
        assertEquals("screen.png", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        ShellTests.withText(album.getWindow().getDecorView(), "完成").performClick();
        // Robolectric does not pass results between activities on its own, so the album's result
        // intent is delivered to the feedback screen here.
        shadowOf(feedBack).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());

        RecyclerView grid = feedBack.findViewById(R.id.feedback_img_rcv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        ((EditText) feedBack.findViewById(R.id.et_input_phone)).setText("13800007302");
        ((EditText) feedBack.findViewById(R.id.et_feed_back)).setText("截图里的按钮点不动");
        pastTheLastTap();
        feedBack.findViewById(R.id.tv_commit).performClick();
        ShellTests.next(feedBack, FeedBackSuccessActivity.class);
        assertEquals(1, lastFeedback().get("pictures").getAsInt());
    }

    /**
     * Searches depth-first, parent before children, and the first match wins. Returns null when
     * the tree holds no ListView.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** /mine/MyFeedBackActivity shows the feedback with the answer; "再次反馈" opens a new one. */
    @Test
    public void theFeedbackRouteShowsTheAnswer() throws Exception {
        ShellTests.signIn(app, "13800007303");
        ARouter.getInstance().build("/mine/MyFeedBackActivity").withString("intent_id", "91").navigation(app);
        Activity detail = Screens.open(MyFeedBackActivity.class, ShellTests.next(app, MyFeedBackActivity.class));
        // The detail loads in the background, so the test waits for the answer text instead of
        // reading it at once.
        until(() -> "已修复网络切换时的重连问题".equals(((TextView) detail.findViewById(R.id.tv_result)).getText().toString()));
        assertEquals("客服小林", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The button is found by its string resource text, so the test follows any change to that
        // string.
        ShellTests.withText(detail.findViewById(R.id.tb_title), detail.getString(R.string.my_feed_back_again)).performClick();
        // next returns only after a FeedBackActivity start is found.
        assertTrue(ShellTests.next(detail, FeedBackActivity.class) != null);
    }
}
