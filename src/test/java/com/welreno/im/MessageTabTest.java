package com.welreno.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welreno.im.manager.ImManager;
import com.welreno.im.session.P2PMessageActivity;
import com.welreno.im.ui.page.NewMultiMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import java.lang.reflect.Proxy;

import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

/** The main screen's message tab: the chat list from IM sessions and the back end's talk records, and the notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    @Rule
    public final Screens screens = new Screens();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private NewMultiMessageFragment tab;

    @Before
    public void setUp() {
        StandInServer.start();
        YdlUserInfo user = new YdlUserInfo("1001", "t1001", "", "user", "");
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? user : null));
        // 李老师 (2001 in the back end's talk records) writes to the user while the user is away
        ImManager.loginIm("2001", "t2001");
        idle();
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "你好，我是李老师"), false);
        ImManager.logout();
        ImManager.loginIm("1001", "t1001");
        idle();
        controller = Screens.keep(Robolectric.buildActivity(FragmentActivity.class)).setup();
        activity = controller.get();
        tab = new NewMultiMessageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @After
    public void tearDown() {
        // the tab watches the IM and asks the back end on its events: the Screens rule closes it once its replies are in
        ImManager.logout();
        idle();
    }

    @Test
    public void chatListShowsSessionWithNameAndUnreadAndOpensChat() throws Exception {
        Wait.until(() -> tab.requireView().findViewById(R.id.chat_recyclerview) != null);
        RecyclerView list = tab.requireView().findViewById(R.id.chat_recyclerview);
        Wait.until(() -> list.getChildCount() > 0 && "李老师".equals(text(list.getChildAt(0), R.id.chat_message_name)));

        View row = list.getChildAt(0);
        assertEquals("你好，我是李老师", text(row, R.id.chat_message_content));
        assertEquals("1", text(row, R.id.chat_message_unread_num));
        assertEquals("心理咨询师", text(row, R.id.chat_message_tab));
        assertEquals("咨询服务中", text(row, R.id.chat_message_sub_desc));
        assertEquals("1", text(tab.requireView(), R.id.chat_top_unread_num));

        row.findViewById(R.id.cl_chat_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("account"));
    }

    @Test
    public void openingNoticeCategoryMarksItRead() throws Exception {
        Wait.until(() -> tab.requireView().findViewById(R.id.notice_recyclerview) != null);
        RecyclerView notices = tab.requireView().findViewById(R.id.notice_recyclerview);
        Wait.until(() -> notices.getChildCount() == 3);
        View order = notices.getChildAt(1);
        assertEquals("订单消息", text(order, R.id.notice_message_title));
        assertEquals(View.VISIBLE, order.findViewById(R.id.notice_message_unread_num).getVisibility());

        order.performClick();
        Wait.until(() -> notices.getChildAt(1).findViewById(R.id.notice_message_unread_num).getVisibility() == View.GONE);
        assertEquals("订单消息", text(notices.getChildAt(1), R.id.notice_message_title));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The chat screen's message list, laid out in a 320 px wide window of that height. */
    static RecyclerView messages(android.app.Activity chat, int height) {
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) chat.findViewById(R.id.message_fragment_container)).getChildAt(1);
        list.measure(0, 0);
        list.layout(0, 0, 320, height);
        return list;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
