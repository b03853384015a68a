package com.welreno.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.activity.CommunityActivity;
import com.welreno.dynamic.ai.AiModelActivity;
import com.welreno.dynamic.ai.ScrollBackgroundTarget;
import com.welreno.dynamic.ai.chat.AiChatActivity;
import com.welreno.dynamic.ai.chat.AiChatDialog;
import com.welreno.dynamic.ai.chat.AiChatRecordAdapter;
import com.welreno.dynamic.ai.chat.AiChatViewModel;
import com.welreno.dynamic.ai.chat.AiChatRouter;
import com.welreno.dynamic.ai.chat.ChatMsgWrapper;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.dialog.CancelFocusDialog;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.ChatMessage;


import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The community: its tab, the AI home, the module's service. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** On wifi the community tab opens on the voices; its newest tab lists all the back end holds. */
    @Test
    public void tabListsTheVoices() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        Activity tab = Screens.open(CommunityActivity.class, null);
        View root = tab.getWindow().getDecorView();
        Wait.until(() -> shows(root, "推荐"));
        View tabTitle = find(root, "最新");
        while (!tabTitle.hasOnClickListeners()) tabTitle = (View) tabTitle.getParent();
        tabTitle.performClick();
        // laid out at full length: voices that earlier tests posted come first
        Wait.until(() -> shows(CommunityDetailTest.laidOut(root), "凌晨三点还醒着"));
        assertTrue(shows(CommunityDetailTest.laidOut(root), "试用期终于过了"));
    }

    /** The AI home lists the chat partners the back end offers and shows the one to start on. */
    @Test
    public void aiHomeShowsTheModels() throws InterruptedException {
        Activity from = Screens.open(FragmentActivity.class, null);
        AiChatRouter.INSTANCE.start(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        Activity home = Screens.open(AiModelActivity.class, opened);
        View root = home.getWindow().getDecorView();
        Wait.until(() -> shows(root, "AI倾听"));
        assertTrue(shows(root, "温和的倾听者"));
    }

    /**
     * On a model with the speech service's settings, the chat page's mic opens the talking dialog:
     * what the user says is sent, and the dialog shows the answer the AI built from it.
     */
    @Test
    public void aiChatDialogTalksWithTheAi() throws InterruptedException {
        View root = say("最近总是睡不着");
        Wait.until(() -> shows(root, "睡不好会让白天也很辛苦"));
        // a like is stored by the back end and lights the thumb; a second tap takes it back
        View zan = root.findViewById(R.id.iv_zan);
        assertEquals(View.VISIBLE, zan.getVisibility());
        Wait.until(() -> zan.getAlpha() < 1f);
        zan.performClick();
        Wait.until(() -> zan.getAlpha() == 1f);
        zan.performClick();
        Wait.until(() -> zan.getAlpha() < 1f);
    }

    /** The AI page's background goes with its picture when Glide clears it, so the released bitmap is not drawn. */
    @Test
    public void aiBackgroundIsDroppedWhenCleared() throws InterruptedException {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        ScrollView sl = new ScrollView(host);
        ScrollBackgroundTarget target = Glide.with(host).load(R.drawable.ai_ic_chat_zan).override(40, 40)
                .into(new ScrollBackgroundTarget(sl));
        Wait.until(() -> sl.getBackground() != null);
        Glide.with(host).clear(target);
        assertNull(sl.getBackground());
    }

    /** The AI chat, from the community tab: the answer to what is typed is typed out on the page, then keeps its record, which can be rated. */
    @Test
    public void aiChatPageTypesOutTheAnswer() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Fragment tab = CommunityDetailTest.communityTab(app, "13900000048");
        tab.requireView().findViewById(R.id.tvAiChat).performClick();
        Activity home = Screens.open(AiModelActivity.class, CommunityDetailTest.next(tab.requireActivity(), AiModelActivity.class));
        Wait.until(() -> shows(home.getWindow().getDecorView(), "AI小壹"));
        home.findViewById(R.id.button).performClick();
        AiChatActivity chat = Screens.open(AiChatActivity.class, CommunityDetailTest.next(app, AiChatActivity.class));
        Wait.until(() -> shows(chat.getWindow().getDecorView(), "你好，我是小壹"));
        ((EditText) chat.findViewById(R.id.et)).setText("这几天总是睡不着");
        chat.findViewById(R.id.btn_send).performClick();
        View root = chat.getWindow().getDecorView();
        // typed out to its end; then the record's id brings the rating buttons
        Wait.until(() -> {
            View answer = find(CommunityDetailTest.laidOut(root), "让你有什么感受吗？");
            return answer != null && ((View) answer.getParent()).findViewById(R.id.ll_ai_chat_foot).getVisibility() == View.VISIBLE;
        });
    }

    /** The AI chat, recreated as when the phone is turned, still answers what is typed on the new page. */
    @Test
    public void aiChatPageAnswersAfterItIsRecreated() throws InterruptedException {
        Activity from = Screens.open(FragmentActivity.class, null);
        ARouter.getInstance().build(AiChatActivity.ROUTE_PATH_AI_MODEL_ACTIVITY).navigation(from);
        org.robolectric.android.controller.ActivityController<AiChatActivity> controller =
                Screens.keep(Robolectric.buildActivity(AiChatActivity.class, shadowOf(from).getNextStartedActivity())).setup();
        Wait.until(() -> shows(controller.get().getWindow().getDecorView(), "你好，我是小壹"));
        AiChatActivity chat = controller.recreate().get();
        View root = chat.getWindow().getDecorView();
        Wait.until(() -> shows(root, "你好，我是小壹"));
        ((EditText) chat.findViewById(R.id.et)).setText("这几天总是睡不着");
        chat.findViewById(R.id.btn_send).performClick();
        Wait.until(() -> find(CommunityDetailTest.laidOut(root), "让你有什么感受吗？") != null);
    }

    /** Words the back end bans are not sent on: the dialog asks to say it otherwise, with nothing to rate. */
    @Test
    public void aiChatDialogHoldsBackBannedWords() throws InterruptedException {
        View root = say("哪里可以代开发票");
        Wait.until(() -> shows(root, AiChatViewModel.BLACK));
        assertEquals(View.GONE, root.findViewById(R.id.iv_zan).getVisibility());
    }

    /** A message added to the AI chat's record is reported to its list as a new last row. */
    @Test
    public void aiChatRecordReportsAnAddedMessage() throws InterruptedException {
        AiChatRecordAdapter adapter = (AiChatRecordAdapter) ((RecyclerView) chatPage().findViewById(R.id.rv)).getAdapter();
        List<String> inserted = inserted(adapter);
        int count = adapter.getItemCount();
        adapter.addItem(new ChatMsgWrapper<>(new ChatMessage(0, "你好", 0, -1), true, false));
        assertEquals("[" + count + "+1]", inserted.toString());
    }

    /** Messages added to the AI chat's record together are reported to its list as new last rows. */
    @Test
    public void aiChatRecordReportsAddedMessages() throws InterruptedException {
        AiChatRecordAdapter adapter = (AiChatRecordAdapter) ((RecyclerView) chatPage().findViewById(R.id.rv)).getAdapter();
        List<String> inserted = inserted(adapter);
        int count = adapter.getItemCount();
        adapter.addItems(Arrays.asList(new ChatMsgWrapper<>(new ChatMessage(0, "睡不着", 0, -1), false, false),
                new ChatMsgWrapper<>(new ChatMessage(0, "", 0, -1), true, true)));
        assertEquals("[" + count + "+2]", inserted.toString());
    }

    /** A liked answer of the record takes its like back when its thumb is tapped after another row was bound. */
    @Test
    public void aiChatLikeIsTakenBackAfterAnotherRowIsBound() throws InterruptedException {
        RecyclerView rv = chatPage().findViewById(R.id.rv);
        AiChatRecordAdapter adapter = (AiChatRecordAdapter) rv.getAdapter();
        ChatMessage answer = new ChatMessage(99999, "我在听。", 1, -1);
        adapter.addItems(Arrays.asList(new ChatMsgWrapper<>(new ChatMessage(99999, "睡不着", 0, -1), false, false),
                new ChatMsgWrapper<>(answer, true, false)));
        CommunityDetailTest.laidOut(rv);
        // the user's row is bound again, as when it scrolls back into view
        adapter.notifyItemChanged(adapter.getItemCount() - 2);
        CommunityDetailTest.laidOut(rv);
        rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.findViewById(R.id.iv_zan).performClick();
        assertEquals(0, answer.getFavourite());
    }

    /** Opens the AI chat by its route and waits for its welcome. */
    private static AiChatActivity chatPage() throws InterruptedException {
        Activity from = Screens.open(FragmentActivity.class, null);
        ARouter.getInstance().build(AiChatActivity.ROUTE_PATH_AI_MODEL_ACTIVITY).navigation(from);
        AiChatActivity chat = Screens.open(AiChatActivity.class, shadowOf(from).getNextStartedActivity());
        Wait.until(() -> shows(chat.getWindow().getDecorView(), "你好，我是小壹"));
        return chat;
    }

    /** The rows that the adapter reports inserted, as start+count. */
    private static List<String> inserted(RecyclerView.Adapter<?> adapter) {
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        return inserted;
    }

    /** Opens the AI chat by its route, its dialog by the mic, says the words and sends them. */
    private static View say(String words) throws InterruptedException {
        AiChatActivity chat = chatPage();
        chat.findViewById(R.id.iv_audio).performClick();
        Wait.until(() -> chat.getSupportFragmentManager().findFragmentByTag("aiChat") != null);
        View root = ((AiChatDialog) chat.getSupportFragmentManager().findFragmentByTag("aiChat")).requireView();
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        Wait.until(() -> shows(root, words));
        root.findViewById(R.id.ll_send).performClick();
        return root;
    }

    /** Other modules reach the community through its service: a topic's page by its id. */
    @Test
    public void serviceOpensTopicPages() {
        IDynamicService service = ServiceLocator.getService(IDynamicService.class);
        Activity from = Screens.open(FragmentActivity.class, null);
        Intent topic = service.topicDetailIntent(from, false, "12");
        assertEquals(12, topic.getIntExtra("topicId", -1));
        assertEquals("com.welreno.dynamic.activity.TopicDetailActivity", topic.getComponent().getClassName());
    }

    /** A trend tab the main screen was asked for that the community has not (trend_tap "2") opens the first tab. */
    @Test
    public void unknownTrendTabOpensTheFirstTab() throws InterruptedException {
        FragmentActivity main = Screens.open(FragmentActivity.class, null);
        Fragment community = ServiceLocator.getService(IDynamicService.class).getTrendsHomeFragment("2");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        Wait.until(() -> shows(community.requireView(), "推荐"));
    }

    /** Pulling the voices down lists each planet once, as before. */
    @Test
    public void refreshListsEachPlanetOnce() throws InterruptedException {
        Activity tab = Screens.open(CommunityActivity.class, null);
        RecyclerView planets = tab.findViewById(R.id.recycler_view);
        Wait.until(() -> planets.getAdapter() != null && planets.getAdapter().getItemCount() > 1);
        int count = planets.getAdapter().getItemCount();
        int[] changed = {0};
        planets.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0]++;
            }
        });
        ((SmartRefreshLayout) tab.findViewById(R.id.srl)).autoRefresh();
        Wait.until(() -> changed[0] > 0);
        assertEquals(count, planets.getAdapter().getItemCount());
    }

    /** Stopping to follow asks first: only "不再关注" goes on, "取消" just closes. */
    @Test
    public void cancelFocusAsksFirst() {
        Activity from = Screens.open(FragmentActivity.class, null);
        int[] sure = {0};
        CancelFocusDialog dialog = new CancelFocusDialog(from, () -> sure[0]++);
        dialog.show();
        dialog.findViewById(R.id.cancel_focus_dialog_cancel).performClick();
        assertEquals(0, sure[0]);
        dialog.show();
        dialog.findViewById(R.id.cancel_focus_dialog_sure).performClick();
        assertEquals(1, sure[0]);
        assertTrue(!dialog.isShowing());
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One's own personal page offers to edit the profile; the edit opens the user module's profile editor. */
    @Test
    public void ownPersonalPageOpensTheProfileEditor() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.openDebug();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        com.welreno.user.LoginFlowTest.signIn(app, "13900000047");
        int uid = Integer.parseInt(com.obtenia.ydlcommon.modular.ServiceLocator.getService(com.welreno.user.api.service.IUserService.class).getUserInfo().getUid());
        org.robolectric.android.controller.ActivityController<com.welreno.dynamic.activity.PersonalDetailActivity> controller = Screens.keep(Robolectric.buildActivity(
                com.welreno.dynamic.activity.PersonalDetailActivity.class,
                new Intent(app, com.welreno.dynamic.activity.PersonalDetailActivity.class).putExtra("uid", uid))).setup();
        Activity page = controller.get();
        page.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals("com.welreno.user.mine.ModifyInfoActivity", edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("from", 0));
    }
}
