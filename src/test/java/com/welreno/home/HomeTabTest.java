package com.welreno.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welreno.home.ui.fragment.YdlHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.home.ui.view.HomeConfideExpertInfoView;
import com.welreno.home.view.HomeMuseView;
import com.welreno.muse.activity.PlayMeditationActivity;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.UserHelper;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import standin.HomeApi;
import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

/** The main screen's home tab, made as the main screen makes it, fills its list from the back end. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void homeTabShowsTheSectionsFromTheBackEnd() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Screens.open(FragmentActivity.class, null);
        YdlHomeFragment tab = new YdlHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // the header's listen and consult categories become the two tab rows
        TabLayout listen = tab.requireView().findViewById(R.id.tab_layout);
        TabLayout consult = tab.requireView().findViewById(R.id.tab_consultLayout);
        Wait.until(() -> listen.getTabCount() == 3 && consult.getTabCount() == 3);
        assertEquals("情感", listen.getTabAt(0).getText().toString());
        assertEquals("婚恋情感", consult.getTabAt(0).getText().toString());

        // the listeners of the first category show in the confide section
        RecyclerView list = tab.requireView().findViewById(R.id.home_module_fragment_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        Wait.until(() -> hasText(list, "林晓"));
        // 林晓 comes without a link: a tap opens the listener's page by the doctor id
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        find(list, HomeConfideExpertInfoView.class).performClick();
        assertEquals("301", shadowOf(app).getNextStartedActivity().getStringExtra("doctor_id"));
    }

    /** The sleep and meditation section shows its tabs; a pure-music item asks to log in, then opens the player. */
    @Test
    public void museSectionOpensThePlayerOnceLoggedIn() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the item opens its route through ARouter with its own context: give it this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ServiceLocator.getService(IUserService.class).clearUserInfo();
        FragmentActivity activity = Screens.open(FragmentActivity.class, null);
        YdlHomeFragment tab = new YdlHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(R.id.home_module_fragment_recycler);
        HomeMuseView[] muse = new HomeMuseView[1];
        Wait.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 20000);
            muse[0] = find(list, HomeMuseView.class);
            return muse[0] != null && hasText(muse[0], "纯音乐");
        });
        assertEquals("晚上好", ((TextView) muse[0].findViewById(R.id.tv_time)).getText().toString());

        RecyclerView page = find(muse[0].findViewById(R.id.view_pager), RecyclerView.class, 2);
        page.measure(0, 0);
        page.layout(0, 0, 1080, 600);
        View item = page.getChildAt(0).findViewById(R.id.fl_layout);
        pastFastClickWindow();
        item.performClick();
        assertEquals(RegisterAndLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoginSession session = new LoginSession();
        session.setUid("1001");
        session.setAccessToken("token");
        UserHelper.setUserinfo(session);
        pastFastClickWindow();
        item.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayMeditationActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2L, play.getLongExtra("MEDITATION_ID", 0));
        UserHelper.setUserinfo(null);
    }

    /** A new user's first start: before the back end answers, the tab rows show the categories the app ships with. */
    @Test
    public void firstStartShowsTheShippedCategories() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, "13900000134");
        try {
            FragmentActivity activity = Screens.open(FragmentActivity.class, null);
            YdlHomeFragment tab = new YdlHomeFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // nothing has run on the main thread since the tab was made: no answer of the back end has come in
            TabLayout consult = tab.requireView().findViewById(R.id.tab_consultLayout);
            assertEquals(3, consult.getTabCount());
            assertEquals("婚恋情感", consult.getTabAt(0).getText().toString());
        } finally {
            ServiceLocator.getService(IUserService.class).clearUserInfo();
        }
    }

    /** The back end answers other consult categories than the shipped ones: the consult row shows the back end's. */
    @Test
    public void consultRowTakesTheBackEndsChangedCategories() throws Exception {
        StandInServer.start();
        JsonObject header = StandInServer.data("home.json").getAsJsonObject().getAsJsonObject("header");
        JsonObject first = header.getAsJsonArray("consultCategoryData").get(0).getAsJsonObject();
        first.addProperty("id", "14");
        first.addProperty("name", "职场压力");
        StandInServer.route("/home/index", c -> Map.of("code", 200, "msg", "", "data", header));
        try {
            FragmentActivity activity = Screens.open(FragmentActivity.class, null);
            YdlHomeFragment tab = new YdlHomeFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            TabLayout consult = tab.requireView().findViewById(R.id.tab_consultLayout);
            Wait.until(() -> "职场压力".equals(String.valueOf(consult.getTabAt(0).getText())));
            assertEquals("情绪管理", consult.getTabAt(1).getText().toString());
        } finally {
            HomeApi.register();
        }
    }

    /** Taps closer than 500 ms count as one; the clock starts afresh in each test, the last tap's time does not. */
    private static void pastFastClickWindow() {
        com.obtenia.ydlcommon.utils.ClickUtils.isFastClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, 0);
    }

    /** The first view of the type in the tree, at least depth levels below view. */
    static <T extends View> T find(View view, Class<T> type, int depth) {
        if (depth <= 0 && type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
