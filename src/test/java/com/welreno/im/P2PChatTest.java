/*
 * Robolectric tests drive the one-to-one chat activity with real IM sign-ins through ImManager,
 * using the idle, messages and text helpers from MessageTabTest. The first test sends as 5001,
 * then quotes its own message and replies. It destroys that chat and signs out, then signs in as
 * 5002 to check the unread count, the received list and the quote preview. The IM session is
 * shared state across each test's steps, so each chat controller is destroyed by hand and tearDown
 * signs out whoever is left signed in.
 */
package com.welreno.im;

import static com.welreno.im.MessageTabTest.idle;
import static com.welreno.im.MessageTabTest.messages;
import static com.welreno.im.MessageTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welreno.im.manager.ImManager;
import com.welreno.im.session.P2PMessageActivity;
import com.welreno.uikit.business.session.activity.NimPreviewReferMsgActivity;
import com.welreno.uikit.business.session.dialog.TeamBottomSheetDialogFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testutil.Screens;

/** The one-to-one chat screen as the chat list opens it: history, sending, quoting. */
@RunWith(RobolectricTestRunner.class)
public class P2PChatTest {
    /**
     * The rule is held per test; the chat activities this class builds itself are torn down
     * through their own controllers at the end of each test.
     */
    @Rule
    public final Screens screens = new Screens();

    @After
    public void tearDown() {
        // Signs out the account the test left signed in, so the next test's loginIm does not meet
        // a session still open.
        ImManager.logout();
        idle();
    }

    @Test
    public void sentTextReachesTheOtherAccountWithItsQuote() {
        // The token is "t" plus the account, the same pattern signedInChat builds.
        ImManager.loginIm("5001", "t5001");
        idle();
        // The chat takes its peer from the "account" extra, here 5002; "name" is passed as the
        // chat list passes it.
        Intent intent = new Intent().putExtra("account", "5002").putExtra("name", "小林");
        // The intent names the activity explicitly through setClassName before setup() runs it to
        // resumed.
        ActivityController<P2PMessageActivity> controller = Robolectric.buildActivity(P2PMessageActivity.class,
                intent.setClassName("com.jalvitra.welreno", P2PMessageActivity.class.getName())).setup();
        P2PMessageActivity chat = controller.get();
        // The same input field serves both sends below.
        EditText input = chat.findViewById(R.id.editTextMessage);

        input.setText("第一次咨询可以聊什么？");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        RecyclerView list = messages(chat, 400);
        // With one message sent, child 0 of the list holds it.
        assertEquals("第一次咨询可以聊什么？", text(list.getChildAt(0), R.id.nim_message_item_text_body));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());

        // quote the sent message and answer it
        list.getChildAt(0).findViewById(R.id.nim_message_item_text_body).performLongClick();
        // The long press fills the refer bar ll_refer_msg with the quoted text, so the next send
        // carries that quote.
        assertEquals("第一次咨询可以聊什么？", text(chat.findViewById(R.id.ll_refer_msg), R.id.tv_refer_content));
        input.setText("补充一下");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        // The sender's chat is destroyed and 5001 signed out before 5002 signs in, so the two
        // sessions do not overlap in this process.
        controller.pause().stop().destroy();
        ImManager.logout();

        // the other account sees both as unread, and the quote opens its preview
        ImManager.loginIm("5002", "t5002");
        idle();
        // Both messages, the plain one and the quoting reply, count as unread in 5002's session
        // with 5001, which gives 2.
        assertEquals(2, NIMClient.getService(MsgService.class).getUnreadCountBySession("5001", SessionTypeEnum.P2P));
        // This chat is opened without a "name" extra, only the peer account 5001.
        controller = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().setClassName("com.jalvitra.welreno", P2PMessageActivity.class.getName()).putExtra("account", "5001")).setup();
        P2PMessageActivity other = controller.get();
        idle();
        // Opening the chat marks the session read, taking the count from 2 to 0.
        assertEquals(0, NIMClient.getService(MsgService.class).getUnreadCountBySession("5001", SessionTypeEnum.P2P));
        RecyclerView received = messages(other, 400);
        assertEquals(2, received.getAdapter().getItemCount());
        // Child 1 is the reply; its tv_refer_msg shows the quote, and a click on it starts the
        // preview activity.
        received.getChildAt(1).findViewById(R.id.tv_refer_msg).performClick();
        Intent preview = shadowOf(other).getNextStartedActivity();
        assertEquals("com.welreno.uikit.business.session.activity.NimPreviewReferMsgActivity", preview.getComponent().getClassName());
        // The preview, run from the captured intent, shows the text of the first message in
        // tv_content.
        assertEquals("第一次咨询可以聊什么？", text(Screens.open(NimPreviewReferMsgActivity.class, preview).getWindow().getDecorView(), R.id.tv_content));
        controller.pause().stop().destroy();
    }

    /** A long press on the input opens the full-screen input; its send button sends what it holds. */
    @Test
    public void fullScreenInputSendsItsText() {
        // Signs in as 5003 and opens the chat with 5004.
        ActivityController<P2PMessageActivity> controller = signedInChat("5003", "5004");
        P2PMessageActivity chat = controller.get();
        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("想约周末");
        // The long press adds the SendTextMessageDialog fragment, which is looked up by that tag
        // after idle().
        input.performLongClick();
        idle();
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("SendTextMessageDialog");
        EditText full = dialog.requireView().findViewById(R.id.et_message);
        // The full-screen input starts with the text the small input held.
        assertEquals("想约周末", full.getText().toString());
        full.setText("想约周末下午的咨询");
        // Sending from the dialog sends the dialog's edited text, not the small input's.
        dialog.requireView().findViewById(R.id.btn_send_message).performClick();
        idle();
        RecyclerView list = messages(chat, 400);
        assertEquals("想约周末下午的咨询", text(list.getChildAt(0), R.id.nim_message_item_text_body));
        controller.pause().stop().destroy();
    }

    /** The chat recreated (a turn of the screen) while the full-screen input is open: the input closes, the chat still sends. */
    @Test
    public void fullScreenInputClosesWhenTheChatIsRecreated() {
        ActivityController<P2PMessageActivity> controller = signedInChat("5005", "5006");
        EditText input = controller.get().findViewById(R.id.editTextMessage);
        input.setText("能改到周日吗");
        input.performLongClick();
        idle();
        // recreate() replaces the activity instance while the dialog is showing; controller.get()
        // below returns the new instance.
        controller.recreate();
        idle();
        P2PMessageActivity chat = controller.get();
        // The dialog is not restored on the recreated chat.
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("SendTextMessageDialog"));
        // The input is looked up again because the earlier reference belongs to the destroyed
        // instance.
        input = chat.findViewById(R.id.editTextMessage);
        input.setText("能改到周日吗");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        assertEquals("能改到周日吗", text(messages(chat, 400).getChildAt(0), R.id.nim_message_item_text_body));
        controller.pause().stop().destroy();
    }

    /** The team page's bottom sheet (nothing in the app opens it): it shows on the link it is given and closes. */
    @Test
    public void teamSheetShowsOnItsLinkAndCloses() {
        // A bare FragmentActivity hosts the sheet, as no app screen opens it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TeamBottomSheetDialogFragment sheet = new TeamBottomSheetDialogFragment();
        // The link passed here is kept in the public field jumpUrl, checked below.
        sheet.showBottomSheetDialog(controller.get(), "https://h5.local/team?payPage=1");
        idle();
        assertEquals(true, sheet.getDialog().isShowing());
        assertEquals("https://h5.local/team?payPage=1", sheet.jumpUrl);
        sheet.dismiss();
        idle();
        // After dismiss() and idle() the fragment is no longer added to the host.
        assertEquals(false, sheet.isAdded());
        controller.pause().stop().destroy();
    }

    /** Signs in to IM as account and opens its chat with other. */
    private static ActivityController<P2PMessageActivity> signedInChat(String account, String other) {
        ImManager.loginIm(account, "t" + account);
        idle();
        return Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().setClassName("com.jalvitra.welreno", P2PMessageActivity.class.getName()).putExtra("account", other)).setup();
    }
}
