package com.welreno.dynamic;

import static com.welreno.dynamic.CommunityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.obtenia.ydlnet.ApiFactory;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.dynamic.activity.AnswerDetailActivity;
import com.welreno.dynamic.activity.AnswerPublishActivity;
import com.welreno.dynamic.activity.CommentDetailActivity;
import com.welreno.dynamic.activity.CommunityActivity;
import com.welreno.dynamic.activity.MyCollectActivity;
import com.welreno.dynamic.activity.MyCommentListActivity;
import com.welreno.dynamic.activity.MyQAListActivity;
import com.welreno.dynamic.activity.MyVoiceListActivity;
import com.welreno.dynamic.activity.PersonalDetailActivity;
import com.welreno.dynamic.activity.PlanetDetailActivity;
import com.welreno.dynamic.activity.QuestionDetailActivity;
import com.welreno.dynamic.activity.TopicDetailActivity;
import com.welreno.dynamic.activity.VoiceDetailActivity;
import com.welreno.dynamic.ai.chat.AiAudioChatActivity;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.bean.AiAboutUserInfo;
import com.welreno.dynamic.bean.AiModel;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.dynamic.fragment.CommunityFragment;
import com.welreno.consultant.ui.ComplexSearchResultActivity;
import com.obtenia.confide.QuickConfideTest;
import com.welreno.user.LoginFlowTest;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The community's detail pages, reached by their routes and the module's service, and the user's own lists. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * The Robolectric application; routes and push broadcasts go through it, and started
     * activities are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void routerAndServer() {
        // Runs before each test, so the server is started and the router rebuilt on this
        // application every time.
        StandInServer.start();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // the app's own router names the signed-in user, whatever router an earlier test put in
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
    }

    /** The next screen of the type that from started, skipping others. */
    static Intent next(ContextWrapper from, Class<? extends Activity> type) throws InterruptedException {
        // A one-element array lets the lambda store the match, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            // Drains the shadow's queue of started activities. Intents of other screens are taken
            // off and dropped, so a later call cannot find them.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            // found[0] keeps a match across runs of the lambda, and the loop stops taking intents
            // once one is found.
            return found[0] != null;
        });
        return found[0];
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Postcard route) throws InterruptedException {
        // The route starts its activity on the application, so the intent is picked up with
        // next(app, type).
        route.navigation();
        return Screens.keep(Robolectric.buildActivity(type, next(app, type))).setup();
    }

    /** The screen, its lists laid out at full length (the test screen is short). */
    private static View root(ActivityController<? extends Activity> controller) {
        // Lays out every shown list in the window before the view is searched.
        return laidOut(controller.get().getWindow().getDecorView());
    }

    /**
     * Signs in with the phone and the code its SMS brought, opens the main screen and taps its
     * community tab: the tab's page.
     */
    static Fragment communityTab(Application app, String phone) throws InterruptedException {
        StandInServer.start();
        MainActivity main = QuickConfideTest.signedInMainScreen(app, phone);
        // Title 1 of the tab bar is the community tab. The loop below climbs from the title to the
        // first ancestor with a click listener, because the title view itself need not have one.
        View tab = ((CommonTabLayout) main.findViewById(R.id.commontablayout)).getTitleView(1);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        Fragment community = null;
        // Picks the CommunityFragment among the main screen's fragments: if several are present
        // the last one wins, and null is returned if there is none.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) if (page instanceof CommunityFragment) community = page;
        return community;
    }

    /** Taps the title (a tab) that the page shows. */
    static void tapTitle(View page, String title) {
        // Same climb as in communityTab: the found text view is walked up to the view that takes
        // the click.
        View tab = CommunityTest.find(page, title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
    }

    /** The row of a list on the page that shows the text, once it is there. */
    static View row(View page, String text) throws InterruptedException {
        // The layout is redone on each check, so rows that arrive later get views before the text
        // is searched for.
        Wait.until(() -> shows(laidOut(page), text));
        // Then climbs to the view whose parent is the RecyclerView, which is the whole row.
        View row = CommunityTest.find(page, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    static View laidOut(View view) {
        // Only a shown RecyclerView is measured: exactly 320 px wide and at most 2000 px high,
        // then laid out at its own left and top. For example, rows that measure 900 px in total
        // make the list span from its top to top plus 900.
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 320, view.getTop() + view.getMeasuredHeight());
        }
        // The recursion runs after the layout above, so the rows just created are laid out too,
        // including nested lists.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) laidOut(((android.view.ViewGroup) view).getChildAt(i));
        }
        return view;
    }

    /** The QA tab lists the questions with their best answers; a question opens its page, whose answer button publishes an answer. */
    @Test
    public void qaTabOpensAQuestionThatTakesAnAnswer() throws Exception {
        LoginFlowTest.signIn(app, "13900000061");
        // Opens the community screen directly at position 1, where the questions are listed.
        ActivityController<CommunityActivity> tab = Screens.keep(Robolectric.buildActivity(CommunityActivity.class,
                new Intent(app, CommunityActivity.class).putExtra("position", 1))).setup();
        // the questions on top; below, the recommended tab's questions of the emotional kind, with their planet
        Wait.until(() -> shows(root(tab), "总是担心被同事议论怎么办？") && shows(root(tab), "情感星球"));
        // recycler_view1 holds the questions shown on top.
        RecyclerView asked = root(tab).findViewById(R.id.recycler_view1);
        // Clicks the ll view of every row that shows the question; the question page it starts is
        // then taken from the application.
        for (int i = 0; i < asked.getChildCount(); i++) {
            if (shows(asked.getChildAt(i), "总是担心被同事议论怎么办？")) asked.getChildAt(i).findViewById(R.id.ll).performClick();
        }
        Intent page = next(app, QuestionDetailActivity.class);
        ActivityController<QuestionDetailActivity> question = Screens.keep(Robolectric.buildActivity(QuestionDetailActivity.class, page)).setup();
        Wait.until(() -> shows(root(question), "开会发言时总觉得大家在看我") && shows(root(question), "我也这样过"));

        // The answer button starts the publish screen from the question page, so its intent is
        // taken from that activity's shadow.
        question.get().findViewById(R.id.tv_answer).performClick();
        AnswerPublishActivity publish = Screens.open(AnswerPublishActivity.class,
                next(question.get(), AnswerPublishActivity.class));
        assertEquals("总是担心被同事议论怎么办？", ((TextView) publish.findViewById(R.id.tv_question)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_answer)).setText("先把担心写下来，再和一位信任的同事聊聊，听听别人眼里的你。");
        // Publishing finishes the publish screen, which is what the wait checks.
        publish.findViewById(R.id.tv_publish).performClick();
        Wait.until(publish::isFinishing);
        // Builds the question page again from the same intent, so it loads afresh and must list
        // the new answer.
        ActivityController<QuestionDetailActivity> again = Screens.keep(Robolectric.buildActivity(QuestionDetailActivity.class, page)).setup();
        Wait.until(() -> shows(root(again), "听听别人眼里的你"));
    }

    /** A voice's page shows it and its comments; a comment written there is listed under the user's comments. */
    @Test
    public void voicePageTakesACommentThatMyCommentsList() throws Exception {
        LoginFlowTest.signIn(app, "13900000062");
        // The voice page is opened by its route with voiceId 101.
        ActivityController<VoiceDetailActivity> voice = open(VoiceDetailActivity.class,
                ARouter.getInstance().build("/dynamic/VoiceDetailActivity").withInt("voiceId", 101));
        Wait.until(() -> shows(root(voice), "凌晨三点还醒着") && shows(root(voice), "抱抱你，睡前别看手机试试"));
        comments(voice, "我也常常失眠，一起早点睡");

        // The service starts the list from the voice page, so next reads that activity's shadow.
        ServiceLocator.getService(IDynamicService.class).openMyCommentListActivity(voice.get());
        ActivityController<MyCommentListActivity> mine = Screens.keep(Robolectric.buildActivity(MyCommentListActivity.class,
                next(voice.get(), MyCommentListActivity.class))).setup();
        Wait.until(() -> shows(root(mine), "我也常常失眠，一起早点睡"));
    }

    /** Writes the comment on the voice's page (写评论, then 发布): the page shows it. */
    private static void comments(ActivityController<VoiceDetailActivity> voice, String text) throws InterruptedException {
        // tv_edit opens a DialogFragment tagged comment. The editor and its publish button live in
        // that dialog's view.
        voice.get().findViewById(R.id.tv_edit).performClick();
        Wait.until(() -> voice.get().getSupportFragmentManager().findFragmentByTag("comment") != null);
        View dialog = ((DialogFragment) voice.get().getSupportFragmentManager().findFragmentByTag("comment")).requireView();
        ((EditText) dialog.findViewById(R.id.et)).setText(text);
        dialog.findViewById(R.id.tv_publish).performClick();
        // The comment counts as posted once the page shows its text.
        Wait.until(() -> shows(root(voice), text));
    }

    /** An answer's page shows it; collecting it puts it in the user's collection, under its question. */
    @Test
    public void answerPageCollectsIntoMyCollection() throws Exception {
        LoginFlowTest.signIn(app, "13900000063");
        ActivityController<AnswerDetailActivity> answer = open(AnswerDetailActivity.class,
                ARouter.getInstance().build("/dynamic/AnswerDetailActivity").withInt("answerId", 302));
        Wait.until(() -> shows(root(answer), "持续一个月的失眠值得找医生评估"));
        // The test only needs the label to change from 收藏; the new label itself is not checked.
        answer.get().findViewById(R.id.dt_collect).performClick();
        Wait.until(() -> !"收藏".equals(((TextView) answer.get().findViewById(R.id.dt_collect)).getText().toString()));

        ServiceLocator.getService(IDynamicService.class).openMyCollectActivity(answer.get());
        ActivityController<MyCollectActivity> collected = Screens.keep(Robolectric.buildActivity(MyCollectActivity.class,
                next(answer.get(), MyCollectActivity.class))).setup();
        Wait.until(() -> shows(root(collected), "持续一个月的失眠值得找医生评估"));
    }

    /** A comment's page, by its route, shows the comment. */
    @Test
    public void commentRouteShowsTheComment() throws Exception {
        ActivityController<CommentDetailActivity> comment = open(CommentDetailActivity.class,
                ARouter.getInstance().build("/dynamic/CommentDetailActivity").withInt("commentId", 402));
        Wait.until(() -> shows(root(comment), "说得很对，谢谢老师。"));
    }

    /** The overall search's 问答 page lists the voices and the questions that hold the word. */
    @Test
    public void searchListsTheVoicesAndQuestionsOfTheWord() throws Exception {
        Activity from = Screens.open(FragmentActivity.class, null);
        // The search screen is started from this host activity, so next reads the host's shadow
        // for its intent.
        ComplexSearchResultActivity.Companion.start(from, "失眠", "", 1, false, false);
        ActivityController<ComplexSearchResultActivity> search = Screens.keep(Robolectric.buildActivity(ComplexSearchResultActivity.class,
                next(from, ComplexSearchResultActivity.class))).setup();
        Wait.until(() -> shows(root(search), "最近总是失眠，凌晨三点还醒着。") && shows(root(search), "失眠一个月了，该不该去看医生？"));
    }

    /** A topic's page and a planet's, by their routes, list the voices and questions posted under them. */
    @Test
    public void topicAndPlanetRoutesListTheirPosts() throws Exception {
        ActivityController<TopicDetailActivity> topic = open(TopicDetailActivity.class,
                ARouter.getInstance().build("/dynamic/TopicDetailActivity").withInt("topicId", 11));
        // The topic page counts as loaded once 条心声 shows, and both posts under topic 11 must also
        // be listed.
        Wait.until(() -> shows(root(topic), "条心声") && shows(root(topic), "最近总是失眠，凌晨三点还醒着。")
                && shows(root(topic), "失眠一个月了，该不该去看医生？"));
        ActivityController<PlanetDetailActivity> planet = open(PlanetDetailActivity.class,
                ARouter.getInstance().build("/dynamic/PlanetDetailActivity").withInt("planetId", 2));
        Wait.until(() -> shows(root(planet), "职场星球") && shows(root(planet), "试用期终于过了，想给自己放个假。"));
    }

    /** A pushed link to a voice, a question or an answer, opened from its notification, opens that page. */
    @Test
    public void pushedLinksOpenTheirPages() throws Exception {
        // no call is going on (during one the app leaves pushes alone): end those other tests left open
        com.obtenia.ydlcommon.utils.ActivityManager.Companion.getInstance().finishActivities(com.obtenia.audioim.AudioHomeActivity.class);
        com.obtenia.ydlcommon.utils.ActivityManager.Companion.getInstance().finishActivities(com.obtenia.consultantim.ConsultantAudioHomeActivity.class);
        // Each push is followed by picking the detail screen it started from the application; the
        // ids are 102, 202 and 302.
        push("ydl-user://aspire/detail?params={\"id\":102}");
        ActivityController<VoiceDetailActivity> voice = Screens.keep(Robolectric.buildActivity(VoiceDetailActivity.class, next(app, VoiceDetailActivity.class))).setup();
        Wait.until(() -> shows(root(voice), "试用期终于过了"));
        push("ydl-user://question/detail?params={\"id\":202}");
        ActivityController<QuestionDetailActivity> question = Screens.keep(Robolectric.buildActivity(QuestionDetailActivity.class, next(app, QuestionDetailActivity.class))).setup();
        Wait.until(() -> shows(root(question), "白天很累，晚上却睡不着。"));
        push("ydl-user://answer/detail?params={\"id\":302}");
        ActivityController<AnswerDetailActivity> answer = Screens.keep(Robolectric.buildActivity(AnswerDetailActivity.class, next(app, AnswerDetailActivity.class))).setup();
        Wait.until(() -> shows(root(answer), "持续一个月的失眠值得找医生评估"));
    }

    /**
     * Sends the broadcast a tapped JPush notification would send, limited to this app's package.
     * The link is URL-encoded inside the url field of the extra JSON, so its quotes and braces
     * cannot end the JSON string early; for example, each quote in params={"id":102} is sent as
     * %22.
     */
    private void push(String link) throws Exception {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"" + java.net.URLEncoder.encode(link, "UTF-8") + "\"}"));
    }

    /** The user's own voices and questions, each in its list. */
    @Test
    public void myListsShowWhatTheUserPosted() throws Exception {
        LoginFlowTest.signIn(app, "13900000064");
        // Posts straight through the API instead of the UI, so the two lists have known content.
        NetApiStore api = ApiFactory.create(NetApiStore.class);
        JsonObject voice = new JsonObject();
        voice.addProperty("content", "今天终于把拖了很久的事做完了。");
        voice.addProperty("planetId", 1);
        api.publishVoiceList(voice).blockingFirst();
        JsonObject question = new JsonObject();
        question.addProperty("title", "怎样和父母谈换工作的事？");
        question.addProperty("content", "他们总觉得稳定最重要。");
        question.addProperty("planetId", 2);
        // The question is sent through postAnswer with a title, content and planet 2.
        api.postAnswer(question).blockingFirst();

        Activity from = Screens.open(FragmentActivity.class, null);
        IDynamicService service = ServiceLocator.getService(IDynamicService.class);
        // Both lists are started from the same host; next takes each one from its shadow in turn.
        service.openMyVoiceListActivity(from);
        ActivityController<MyVoiceListActivity> voices = Screens.keep(Robolectric.buildActivity(MyVoiceListActivity.class,
                next(from, MyVoiceListActivity.class))).setup();
        Wait.until(() -> shows(root(voices), "今天终于把拖了很久的事做完了。"));
        // The voice list must not show the question, and the question list below must not show the
        // voice.
        assertEquals(false, shows(root(voices), "怎样和父母谈换工作的事？"));
        service.openMyQAListActivity(from);
        ActivityController<MyQAListActivity> questions = Screens.keep(Robolectric.buildActivity(MyQAListActivity.class,
                next(from, MyQAListActivity.class))).setup();
        Wait.until(() -> shows(root(questions), "怎样和父母谈换工作的事？"));
        assertEquals(false, shows(root(questions), "今天终于把拖了很久的事做完了。"));
    }

    /** The AI's voice page, opened as the chat page opens it: what the user says is sent, and the AI's answer is spoken. */
    @Test
    public void aiVoicePageSendsWhatIsSaid() throws Exception {
        LoginFlowTest.signIn(app, "13900000065");
        AiModel model = new AiModel();
        model.setId(1);
        model.setModelName("AI小壹");
        model.setScene("psy-chat-bot-qingzhou");
        AiAboutUserInfo info = new AiAboutUserInfo();
        // 30 is set as the user's total chat time; the page's remaining-time text is only checked
        // for its prefix.
        info.setAllCanChatTime(30);
        // The page is given the microphone permission before it opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Registers a service for the RecognitionService intent, so the package manager reports a
        // speech recognizer on this device.
        android.content.pm.ResolveInfo recognizer = new android.content.pm.ResolveInfo();
        recognizer.serviceInfo = new android.content.pm.ServiceInfo();
        recognizer.serviceInfo.packageName = "com.example.speech";
        recognizer.serviceInfo.name = "com.example.speech.Recognizer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.speech.RecognitionService.SERVICE_INTERFACE), recognizer);
        // Opens the page the way the chat page does; the started intent is then taken from the
        // application.
        AiAudioChatActivity.Companion.open(info, model);
        ActivityController<AiAudioChatActivity> page = Screens.keep(Robolectric.buildActivity(AiAudioChatActivity.class,
                next(app, AiAudioChatActivity.class))).setup();
        assertEquals("AI小壹", ((TextView) page.get().findViewById(R.id.tv_ai_name)).getText().toString());
        assertTrue(((TextView) page.get().findViewById(R.id.tv_remaining_time)).getText().toString().startsWith("今日剩余聊天时长"));
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("工作压力好大")));
        // Feeds a partial result of one phrase to the most recently created recognizer, which has
        // to be the page's.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(said);
        // The status label switching to the page's CLICK_INTERRUPT text shows that the spoken
        // phrase was acted on.
        Wait.until(() -> AiAudioChatActivity.CLICK_INTERRUPT.equals(
                ((TextView) page.get().findViewById(R.id.tv_audio_status_text)).getText().toString()));
        // the whole answer has come: the thinking cloud stops and the AI speaks
        Wait.until(() -> page.get().findViewById(R.id.fl_ai_speak_anim).getVisibility() == View.VISIBLE);
    }

    /** From a voice on the community tab: its page, its poster's, its topic's and its planet's follow buttons. */
    @Test
    public void followButtonsFollowAndUnfollow() throws Exception {
        View tab = communityTab(app, "13900000066").requireView();
        // Taps on different parts of the same row (the body, the avatar, the topic and the planet)
        // each start a different page. row finds the row afresh before each tap.
        row(tab, "试用期终于过了").findViewById(R.id.cl).performClick();
        followsAndUnfollows(VoiceDetailActivity.class, "试用期终于过了");
        row(tab, "试用期终于过了").findViewById(R.id.iv_icon).performClick();
        followsAndUnfollows(PersonalDetailActivity.class, "IP：");
        row(tab, "试用期终于过了").findViewById(R.id.tv_topic).performClick();
        followsAndUnfollows(TopicDetailActivity.class, "条心声");
        row(tab, "试用期终于过了").findViewById(R.id.tv_planet).performClick();
        followsAndUnfollows(PlanetDetailActivity.class, "工作里的压力与成长");
    }

    /** A tap follows; the page opened again still follows (the back end keeps it), and a second tap takes it back. */
    private void followsAndUnfollows(Class<? extends Activity> type, String loaded) throws InterruptedException {
        // One intent serves both rounds, so each round is a new activity built from the same
        // route.
        Intent page = next(app, type);
        // Each pair holds the label expected before the tap and after it. It is 关注 then 已关注, and
        // on the reopened page 已关注 then 关注, which depends on the server having kept the follow.
        for (String[] tap : new String[][]{{"关注", "已关注"}, {"已关注", "关注"}}) {
            ActivityController<? extends Activity> opened = Screens.keep(Robolectric.buildActivity(type, page)).setup();
            // The follow view's first child carries the label and takes the click.
            TextView follow = (TextView) ((ViewGroup) opened.get().findViewById(R.id.follow)).getChildAt(0);
            Wait.until(() -> shows(root(opened), loaded) && tap[0].equals(follow.getText().toString()));
            follow.performClick();
            Wait.until(() -> tap[1].equals(follow.getText().toString()));
        }
    }

    /** A voice's poster, tapped on the community tab, opens the poster's page: it lists the poster's voices. */
    @Test
    public void memberPageListsTheMembersVoices() throws Exception {
        View tab = communityTab(app, "13900000067").requireView();
        // The avatar on the row opens the poster's page.
        row(tab, "试用期终于过了").findViewById(R.id.iv_icon).performClick();
        ActivityController<PersonalDetailActivity> member = Screens.keep(Robolectric.buildActivity(PersonalDetailActivity.class,
                next(app, PersonalDetailActivity.class))).setup();
        Wait.until(() -> shows(root(member), "试用期终于过了"));
    }

    /** A comment's long-press menu reports it: the reasons show, and a tap on one sends the report. */
    @Test
    public void aCommentIsReported() throws Exception {
        View tab = communityTab(app, "13900000068").requireView();
        // The 最新 tab lists the voice that has the comment.
        tapTitle(tab, "最新");
        row(tab, "凌晨三点还醒着").findViewById(R.id.cl).performClick();
        ActivityController<VoiceDetailActivity> voice = Screens.keep(Robolectric.buildActivity(VoiceDetailActivity.class,
                next(app, VoiceDetailActivity.class))).setup();
        // A long press on the comment's row opens a menu dialog tagged c.
        row(root(voice), "抱抱你，睡前别看手机试试").performLongClick();
        FragmentManager dialogs = voice.get().getSupportFragmentManager();
        Wait.until(() -> dialogs.findFragmentByTag("c") != null);
        ((DialogFragment) dialogs.findFragmentByTag("c")).requireView().findViewById(R.id.tv_custom).performClick();
        // tv_custom in that menu opens the report dialog, tagged reportdialog.
        Wait.until(() -> dialogs.findFragmentByTag("reportdialog") != null);
        RecyclerView reasons = ((DialogFragment) dialogs.findFragmentByTag("reportdialog")).requireView().findViewById(R.id.recycler_view);
        Wait.until(() -> reasons.getChildCount() > 0);
        // The first reason is tapped once the reasons have loaded.
        reasons.getChildAt(0).findViewById(R.id.tv).performClick();
        Wait.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first comment on a voice that had none shows at once, in place of the empty view. */
    @Test
    public void firstCommentOfAVoiceShowsAtOnce() throws Exception {
        View tab = communityTab(app, "13900000069").requireView();
        // nanoTime makes the text unique, so row finds only this new voice, which has no comments
        // yet.
        String text = "第一次在这里说话，有点紧张。" + System.nanoTime();
        JsonObject posted = new JsonObject();
        posted.addProperty("content", text);
        posted.addProperty("planetId", 1);
        ApiFactory.create(NetApiStore.class).publishVoiceList(posted).blockingFirst();
        tapTitle(tab, "最新");
        // Opened from the 最新 tab, where the newly published voice is listed.
        row(tab, text).findViewById(R.id.cl).performClick();
        ActivityController<VoiceDetailActivity> voice = Screens.keep(Robolectric.buildActivity(VoiceDetailActivity.class,
                next(app, VoiceDetailActivity.class))).setup();
        Wait.until(() -> shows(root(voice), "用文字鼓舞人心"));
        comments(voice, "欢迎你，慢慢说");
        // After the first comment the scroll view inside include2 is hidden, checked as soon as
        // comments returns.
        assertEquals(View.GONE, voice.get().findViewById(R.id.include2).findViewById(R.id.scrollView).getVisibility());
    }
}
