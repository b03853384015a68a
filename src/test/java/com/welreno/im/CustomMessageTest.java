package com.welreno.im;

import static com.welreno.im.MessageTabTest.idle;
import static com.welreno.im.MessageTabTest.messages;
import static com.welreno.im.MessageTabTest.text;
import static testutil.Wait.until;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.im.api.service.IImService;
import com.welreno.im.manager.ImManager;
import com.welreno.im.session.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.im.session.extension.CustomAttachParser;
import com.welreno.im.session.extension.CustomAttachPayHint;
import com.welreno.im.session.extension.CustomAttachPleaseSubscribeConsultDate;
import com.welreno.uikit.custom.widget.expertConsultService.view.ExpertConsultServiceListDialog2;
import com.welreno.user.LoginFlowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import testutil.Screens;

import imservice.ImOptions;

/** Custom messages in the one-to-one chat, shown by the view holders SessionHelper registers when the IM is set up. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageTest {
    @Rule
    public final Screens screens = new Screens();

    private P2PMessageActivity chat;
    private final List<ActivityController<P2PMessageActivity>> chats = new ArrayList<>();

    /** The chat with an account, as the chat list opens it; closed after the test (it hears the IM that later tests drive). */
    private P2PMessageActivity open(String account) {
        chats.add(Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().setClassName("com.jalvitra.welreno", P2PMessageActivity.class.getName()).putExtra("account", account)).setup());
        return chats.get(chats.size() - 1).get();
    }

    @After
    public void tearDown() {
        for (ActivityController<P2PMessageActivity> screen : chats) screen.pause().stop().destroy();
        ImManager.logout();
        idle();
    }

    @Test
    public void payHintFromTheExpertIsShownByItsHolder() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ServiceLocator.getService(IImService.class).initIm(RuntimeEnvironment.getApplication(), Activity.class, new ImOptions());
        // the expert (7002) asks the user (7001) to pay for the booked service
        ImManager.loginIm("7002", "t7002");
        idle();
        CustomAttachPayHint hint = new CustomAttachPayHint();
        hint.getData().fluentPut("title", "请完成支付").fluentPut("serviceName", "个人咨询").fluentPut("servicePrice", "¥300")
                .fluentPut("linkWord", "去支付").fluentPut("url", "http://127.0.0.1/order/77");
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage("7001", SessionTypeEnum.P2P, hint), false);
        idle();
        ImManager.logout();

        ImManager.loginIm("7001", "t7001");
        idle();
        P2PMessageActivity chat = open("7002");
        idle();
        RecyclerView list = messages(chat, 800);
        assertEquals("请完成支付", text(list.getChildAt(0), R.id.pay_hint_title));
        assertEquals("¥300", text(list.getChildAt(0), R.id.pay_hint_service_price));

        list.getChildAt(0).findViewById(R.id.pay_hint_bottom).performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/order/77", ((H5Params) page.getSerializableExtra(NewH5Activity.PARAMS)).getUrl());
    }

    @Test
    public void doctorIntroCardShowsTheExpert() {
        P2PMessageActivity chat = received("7202", "7201", "{\"type\":101,\"data\":{\"name\":\"林青\",\"city\":\"杭州\",\"workYears\":8,"
                + "\"helpLong\":1200,\"goodAtDirection\":[\"情绪压力\",\"婚恋情感\"],\"school\":\"浙江大学\"}}");
        RecyclerView list = messages(chat, 800);
        View item = list.getChildAt(0);
        assertEquals("林青", text(item, R.id.tvName));
        assertEquals("8年", text(item, R.id.tvYearDesc));
        ViewGroup goodAt = item.findViewById(R.id.tvGoodAtDesc);
        assertEquals(2, goodAt.getChildCount());
        assertEquals(1, ((ViewGroup) item.findViewById(R.id.tvSchoolDesc)).getChildCount());
    }

    /** A store message whose payload has no title still shows, with its address. */
    @Test
    public void storeInfoWithoutATitleShowsItsAddress() {
        P2PMessageActivity chat = received("7302", "7301", "{\"type\":125,\"data\":{\"address\":\"杭州市西湖区文三路\"}}");
        assertEquals("杭州市西湖区文三路", text(messages(chat, 800).getChildAt(0), R.id.tv_desc));
    }

    /** Account from sends the custom message given as its stored JSON to account to, who then opens the chat with from. */
    private P2PMessageActivity received(String from, String to, String json) {
        ARouter.init(RuntimeEnvironment.getApplication());
        ServiceLocator.getService(IImService.class).initIm(RuntimeEnvironment.getApplication(), Activity.class, new ImOptions());
        ImManager.loginIm(from, "t" + from);
        idle();
        MsgAttachment attachment = new CustomAttachParser().parse(json);
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, attachment), false);
        ImManager.logout();
        ImManager.loginIm(to, "t" + to);
        idle();
        P2PMessageActivity chat = open(from);
        idle();
        return chat;
    }

    /** Counsellor 3001 (IM account 7102) asks the user (7101) to book a time; the user opens it from the chat. */
    private ViewGroup openCalendar() throws Exception {
        StandInServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        ServiceLocator.getService(IImService.class).initIm(RuntimeEnvironment.getApplication(), Activity.class, new ImOptions());
        ImManager.loginIm("7102", "t7102");
        idle();
        CustomAttachPleaseSubscribeConsultDate ask = new CustomAttachPleaseSubscribeConsultDate();
        ask.getData().fluentPut("title", "请预约咨询时间").fluentPut("doctorId", "3001");
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage("7101", SessionTypeEnum.P2P, ask), false);
        idle();
        ImManager.logout();
        ImManager.loginIm("7101", "t7101");
        idle();
        chat = open("7102");
        idle();
        RecyclerView list = messages(chat, 800);
        assertEquals("请预约咨询时间", text(list.getChildAt(0), R.id.title));
        list.getChildAt(0).findViewById(R.id.tv_action).performClick();
        idle();
        ViewGroup view = (ViewGroup) chat.getSupportFragmentManager().findFragmentByTag("ImCalendarDialog").getView();
        RecyclerView days = view.findViewById(R.id.rv_date);
        until(() -> days.getAdapter().getItemCount() == 31);
        return view;
    }

    /** The bookable hours of the selected day, as shown. */
    private static List<View> openHours(ViewGroup calendar) {
        List<View> slots = new ArrayList<>();
        for (int id : new int[]{R.id.rv_morning, R.id.rv_afternoon, R.id.rv_night}) {
            RecyclerView rv = calendar.findViewById(id);
            rv.measure(0, 0);
            rv.layout(0, 0, 320, 400);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (text(rv.getChildAt(i), R.id.blockTime).matches("\\d\\d:00-\\d\\d:00")) slots.add(rv.getChildAt(i));
            }
        }
        return slots;
    }

    @Test
    public void pleaseBookMessageOpensTheCounsellorsCalendarAndAsksForMoreHours() throws Exception {
        ViewGroup calendar = openCalendar();
        // the first day with open hours is selected: its hours come from the counsellor's week
        assertTrue(openHours(calendar).size() > 0);

        // asking the counsellor to open more hours sends him the request
        calendar.findViewById(R.id.hint_expert_set_time).performClick();
        idle();
        ImManager.logout();
        ImManager.loginIm("7102", "t7102");
        idle();
        assertEquals(1, NIMClient.getService(MsgService.class).getUnreadCountBySession("7101", SessionTypeEnum.P2P));
    }

    @Test
    public void anOpenHourInTheCalendarOpensTheCounsellorsServices() throws Exception {
        openHours(openCalendar()).get(0).performClick();
        idle();
        ExpertConsultServiceListDialog2 services = (ExpertConsultServiceListDialog2)
                chat.getSupportFragmentManager().findFragmentByTag("consult_bottom_showdialog");
        // the list is on a page of the dialog's pager, made when the pager is laid out
        until(() -> {
            LinearLayout list = services.getView().findViewById(R.id.expert_consult_service_service_list);
            return list != null && list.getChildCount() == 2;
        });
        LinearLayout rows = services.getView().findViewById(R.id.expert_consult_service_service_list);
        assertEquals("文字咨询 50 分钟", text(rows.getChildAt(0), R.id.service_item_title));
        assertEquals("¥500", text(rows.getChildAt(1), R.id.service_item_price));

        // a chosen service's chat page opens the app's own pages itself and other sites' links in the browser
        rows.getChildAt(0).performClick();
        until(() -> services.getView().findViewById(R.id.wv_content) != null);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) services.getView().findViewById(R.id.wv_content)).getView();
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl()));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));
        assertEquals("https://www.example.com/", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    /** The services closed while the request to open more hours is being sent: the app goes on. */
    @Test
    public void servicesClosedWhileTheRemindIsSentLeaveTheChat() throws Exception {
        StandInServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        LoginFlowTest.signIn(RuntimeEnvironment.getApplication(), "13800007101");
        openHours(openCalendar()).get(0).performClick();
        idle();
        ExpertConsultServiceListDialog2 services = (ExpertConsultServiceListDialog2)
                chat.getSupportFragmentManager().findFragmentByTag("consult_bottom_showdialog");
        until(() -> services.getView().findViewById(R.id.im_expert_service_list_btn) != null);
        services.getView().findViewById(R.id.im_expert_service_list_btn).performClick();
        chat.getSupportFragmentManager().beginTransaction().remove(services).commitNow();
        idle();
        assertTrue(!chat.isFinishing());
    }
}
