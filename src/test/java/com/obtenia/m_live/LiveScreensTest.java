/*
 * Opens smaller live screens on their own under Robolectric. These are the quoted-message preview
 * started through its companion start method, the picture preview with its save dialog, and
 * ForbidChatDialog shown in a bare FragmentActivity. Each test drives the screen by clicks and
 * checks shown texts, a toast, the callback's arguments, or that the screen finished.
 */
package com.obtenia.m_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.obtenia.m_live.chat.PicPreviewActivity;
import com.obtenia.m_live.dialog.ForbidChatDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    @Rule
    public final Screens screens = new Screens();

    /** A quoted message opens in full, as the chat's "view quote" does; the close button ends it. */
    @Test
    public void previewReferMessage() {
        Activity chat = Screens.open(FragmentActivity.class, null);
        // start only records the intent on the host's shadow. The test opens the preview from that
        // intent so the text arrives as its extra.
        PreviewReferMsgActivity.Companion.start(chat, "老师说：先观察情绪，再命名它");
        Intent started = shadowOf(chat).getNextStartedActivity();
        Activity activity = Screens.open(PreviewReferMsgActivity.class, started);
        assertEquals("老师说：先观察情绪，再命名它", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.ib_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A long press offers to save the picture; with nothing loaded the save reports failure. */
    @Test
    public void picturePreviewSave() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class).putExtra("url", "");
        Activity activity = Screens.open(PicPreviewActivity.class, intent);
        // The long press raises an AlertDialog, and its positive button starts the save. The
        // failure toast comes later, hence the wait.
        activity.findViewById(R.id.ivPic).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> ShadowToast.showedToast("图片保存失败"));
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The forbid dialog offers the opposite of the member's state and hands the state on. */
    @Test
    public void forbidChatDialog() {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        List<String> calls = new ArrayList<>();
        // The arguments are live id, member id, name, role "teacher" and current state true. The
        // role is shown as the tag, and the state decides the button's text.
        ForbidChatDialog dialog = new ForbidChatDialog("live-1", "u-9", "小林", "teacher", true,
                (liveId, userId, forbidden) -> calls.add(liveId + "/" + userId + "/" + forbidden));
        dialog.show(host.getSupportFragmentManager(), "forbid");
        // show() only commits a transaction; executing it makes the dialog's view available for
        // lookup.
        host.getSupportFragmentManager().executePendingTransactions();
        TextView tag = dialog.getView().findViewById(R.id.tv_tag);
        Button button = dialog.getView().findViewById(R.id.btn_forbid_chat);
        assertEquals("专家", tag.getText().toString());
        assertEquals("解除禁言", button.getText().toString());
        // The click hands the current state, true, to the callback with the live and member ids,
        // then removes the dialog.
        button.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("[live-1/u-9/true]", calls.toString());
        assertFalse(dialog.isAdded());
    }
}
