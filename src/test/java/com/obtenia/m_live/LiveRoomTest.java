/*
 * Exercises the live room and its chat under Robolectric. openRoom signs a user in against
 * StandInServer and installs a proxy common router that supplies that user's id and token. It then
 * reaches the room through its ARouter route and opens it from the recorded intent, holding the
 * room's detail request on a latch until the chat list exists. The tests read chat rows, feed
 * messages through the IM SDK's message manager, and drive the back, reservation and
 * overlay-permission dialogs. One test binds the chat adapter directly to see how a reused row is
 * rebound.
 */
package com.obtenia.m_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.obtenia.m_live.bean.TencentHistoryMsgItem;
import com.obtenia.m_live.bean.TencentImHistoryMsg;
import com.obtenia.m_live.chat.ChatListItem;
import com.obtenia.m_live.chat.LiveChatAdapter;
import com.obtenia.m_live.chat.LiveChatVieHolder;
import com.obtenia.m_live.view.MultiShareDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import user.UserSettingsManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.LiveApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The live room opened by its route shows the room's chat history; a message sent there appears. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Measures and lays the list out at a fixed 1080 by 4000 so its view holders exist without a
     * window. It returns the text of the first child of the row's layoutContainer, cast to
     * TextView. It returns null when the row has no holder, no container, or an empty container;
     * the empty-message test relies on this.
     */
    private static String row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ViewGroup bubble = holder == null ? null : holder.itemView.findViewById(R.id.layoutContainer);
        return bubble == null || bubble.getChildCount() == 0 ? null : ((TextView) bubble.getChildAt(0)).getText().toString();
    }

    /** Signs in with phone and SMS code, then opens the room by its route, as a link to it does. */
    private static Activity openRoom(Class<? extends Activity> roomClass, String phone, String id) throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // openDebug comes before init, and destroy first drops router state left by an earlier
        // test in the same process.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, phone);
        // requests name the signed-in user, as the app's common route does
        LoginSession session = UserSettingsManager.getUserSession();
        // The proxy answers only getUserInfo. Every other method returns null, so a method with a
        // primitive return type would throw on unboxing.
        YdlUserInfo user = new YdlUserInfo(session.getUid(), session.getAccessToken(), "", "user", "");
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                LiveRoomTest.class.getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? user : null));
        ARouter.getInstance().build("/live/detail").withString("id", id).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // resolveActivity returns null when no manifest entry matches, so the test stops here with
        // this message rather than at launch.
        assertNotNull("the manifest declares the room", app.getPackageManager().resolveActivity(intent, 0));
        // The latch is set before opening so LiveApi holds the detail response until the countDown
        // below. Nulling it afterwards keeps later rooms from being held.
        LiveApi.detailHeld = new CountDownLatch(1);
        Activity room = Screens.open(roomClass, intent);
        // the room's tabs are laid out before the room's details arrive
        Wait.until(() -> room.findViewById(R.id.rv) != null);
        LiveApi.detailHeld.countDown();
        LiveApi.detailHeld = null;
        return room;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roomShowsItsChatAndASentMessage() throws Exception {
        Class<? extends Activity> roomClass;
        try {
            roomClass = (Class<? extends Activity>) Class.forName("com.obtenia.m_live.YdlLiveActivity");
        } catch (ClassNotFoundException e) {
            // assumeTrue with false throws, which marks the test skipped. The return is never
            // reached but lets the compiler see roomClass as definitely assigned.
            Assume.assumeTrue("YdlLiveActivity is not built yet", false);
            return;
        }
        Activity room = openRoom(roomClass, "13900000501", "501");
        RecyclerView chat = room.findViewById(R.id.rv);
        // The history fills two rows, with the checked text at position 1. The wait also needs an
        // IM login user so that the send below has a sender.
        Wait.until(() -> chat.getAdapter().getItemCount() == 2 && V2TIMManager.getInstance().getLoginUser() != null);
        assertEquals("老师好，最近总是失眠", row(chat, 1));
        EditText input = room.findViewById(R.id.etInput);
        input.setText("谢谢老师，我试试呼吸练习");
        // IME_ACTION_SEND reaches the field's editor-action handling as a keyboard send would. The
        // row count rises to 3 and the field is emptied.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Wait.until(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals("谢谢老师，我试试呼吸练习", row(chat, 2));
        assertEquals("", input.getText().toString());

        // the share button over the player offers the room's share choices
        room.findViewById(R.id.ivLivePlayShare).performClick();
        FragmentManager fragments = ((FragmentActivity) room).getSupportFragmentManager();
        Wait.until(() -> fragments.findFragmentByTag("shareLive") instanceof MultiShareDialog);
        // llShareList holds one child per share choice, and this room offers six.
        assertEquals(6, ((ViewGroup) fragments.findFragmentByTag("shareLive").requireView().findViewById(R.id.llShareList)).getChildCount());
    }

    /** The assistant's coupon shows in the chat and is taken; back offers to keep playing, and leaving closes the room. */
    @Test
    public void couponIsTakenAndBackAsksBeforeLeaving() throws Exception {
        Activity room = openRoom(YdlLiveActivity.class, "13900000527", "501");
        RecyclerView chat = room.findViewById(R.id.rv);
        Wait.until(() -> chat.getAdapter().getItemCount() == 2 && V2TIMManager.getInstance().getLoginUser() != null);
        // The coupon JSON travels as a string in the data field of a custom message with type
        // 1001. The message is received on group "live-501" from the assistant's account.
        String coupon = "{\"couponId\":\"c-501-1\",\"name\":\"直播专享券\",\"amount\":20.0,\"threshold\":99.0,\"expirationDays\":7}";
        V2TIMManager.getMessageManager().receive(V2TIMManager.getMessageManager().createCustomMessage(
                JSON.toJSONString(Map.of("type", 1001, "data", coupon)).getBytes(StandardCharsets.UTF_8)), "live-501", "900001", "林老师助教", "");
        Wait.until(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals("老师好，最近总是失眠", row(chat, 1));
        View card = chat.findViewHolderForAdapterPosition(2).itemView;
        // The description is built from threshold 99.0 and is shown without the decimals.
        assertEquals("满99元可用", ((TextView) card.findViewById(R.id.tvDesc)).getText().toString());
        // Taking the coupon goes through the server, so the done mark is polled rather than
        // checked at once.
        card.findViewById(R.id.tvGet).performClick();
        Wait.until(() -> card.findViewById(R.id.ivGetCouponDone).getVisibility() == View.VISIBLE);

        // Only ACTION_DOWN is dispatched; idle() lets the room's dialog appear before it is read.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("后台播放需要开启权限", ((TextView) dialog.findViewById(R.id.tvLiveDialogContent)).getText().toString());
        // Cancel leaves without asking for the permission.
        dialog.findViewById(R.id.btnLiveDialogCancel).performClick();
        assertTrue(room.isFinishing());
    }

    /** A room that has not started shows its notice and the reservation, which a tap makes. */
    @Test
    public void roomNotStartedOffersTheReservation() throws Exception {
        Activity room = openRoom(YdlLiveActivity.class, "13900000528", "502");
        Wait.until(() -> room.findViewById(R.id.tvLivePlayMaskTips) != null
                && "直播未开始".contentEquals(((TextView) room.findViewById(R.id.tvLivePlayMaskTips)).getText()));
        TextView operate = room.findViewById(R.id.tvLivePlayMaskOperate);
        assertEquals(View.VISIBLE, operate.getVisibility());
        assertEquals("预约", operate.getText().toString());
        operate.performClick();
        Wait.until(() -> "已预约".contentEquals(operate.getText()));
    }

    /** A history message with an empty body, bound into a recycled row that showed a text, leaves that row empty. */
    @Test
    public void emptyHistoryMessageClearsItsRow() throws Exception {
        StandInServer.start();
        LoginFlowTest.signIn(RuntimeEnvironment.getApplication(), "13900000529");
        JsonObject text = new JsonObject();
        text.addProperty("Text", "老师好，最近总是失眠");
        List<ChatListItem> items = new ArrayList<>();
        // Two history items are built: one with a text element and one with no elements. Each gets
        // items.size() before its add, so their indices are 0 and 1.
        for (List<TencentImHistoryMsg> body : List.of(List.of(new TencentImHistoryMsg("TIMTextElem", text)), List.<TencentImHistoryMsg>of()))
            items.add(new ChatListItem(new TencentHistoryMsgItem(body, "{}", "100201", null, null, null, null, null, 0L, false, false, items.size())));
        // The bare FragmentActivity only supplies a context. The list is never attached to its
        // window, which is why row() measures and lays it out itself.
        RecyclerView chat = new RecyclerView(Screens.open(FragmentActivity.class, null));
        chat.setLayoutManager(new LinearLayoutManager(chat.getContext()));
        LiveChatAdapter adapter = new LiveChatAdapter(items, "", "");
        chat.setAdapter(adapter);
        assertEquals("老师好，最近总是失眠", row(chat, 0));
        // Binding position 1 into the holder that showed position 0 imitates reuse. A null row
        // afterwards means the old text view was removed from the container.
        adapter.bindViewHolder((LiveChatVieHolder) chat.findViewHolderForAdapterPosition(0), 1);
        assertNull(row(chat, 0));
    }

    /** Back, then asking for the overlay permission, keeps the room until the user comes back from the settings page with it. */
    @Test
    public void overlayPermissionIsAnsweredOnReturn() throws Exception {
        Activity room = openRoom(YdlLiveActivity.class, "13900000531", "501");
        Wait.until(() -> ((RecyclerView) room.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // OK asks for the permission: the room starts the overlay settings screen and stays open
        // while the user is away.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLiveDialogOk).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(room).getNextStartedActivity().getAction());
        assertFalse(room.isFinishing());
        // With the permission granted, a pause followed by a resume imitates the return from
        // settings, and on resume the room finishes.
        ShadowSettings.setCanDrawOverlays(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(room);
        assertTrue(room.isFinishing());
    }
}
