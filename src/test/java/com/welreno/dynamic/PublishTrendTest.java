package com.welreno.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlnet.ApiFactory;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.welreno.dynamic.activity.PushTrendSuccessActivity;
import com.welreno.dynamic.activity.SelectPlanetActivity;
import com.welreno.dynamic.activity.SelectTopicActivity;
import com.welreno.dynamic.activity.VoiceDetailActivity;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.router.IYdlCommonRouter;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import bean.VoiceDetailBean;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** "/trend/publish", as the community's publish dialog opens it: a voice in a planet and a picked topic. */
@RunWith(RobolectricTestRunner.class)
public class PublishTrendTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Set in signedIn and read by openFromPlanet to find the intent ARouter started from this
     * application.
     */
    private Application app;

    @Before
    public void signedIn() throws InterruptedException {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // the route is opened without a context: ARouter has to start it from this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginFlowTest.signIn(app, "13900000071");
        // Read only after signIn, since the user service has no user before it.
        String uid = ServiceLocator.getService(IUserService.class).getUserInfo().getUid();
        YdlUserInfo user = new YdlUserInfo(uid, "token", "", "user", "");
        // getUserInfo answers the signed-in user. Boolean methods answer false, because null
        // cannot be unboxed into a primitive result. Every other method answers null.
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute((IYdlCommonRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IYdlCommonRouter.class},
                (p, m, a) -> m.getName().equals("getUserInfo") ? user : m.getReturnType() == boolean.class ? (Object) false : null));
    }

    private Activity openFromPlanet() {
        Bundle bundle = new Bundle();
        // The bundle goes under the key "bundle". topic_publish with a planet id and title makes
        // the page open with that planet chosen, which the next test reads back from tv_planet.
        bundle.putString("publish_type", "topic_publish");
        bundle.putString("planet_id", "1");
        bundle.putString("planet_title", "深夜食堂");
        ARouter.getInstance().build("/trend/publish").withBundle("bundle", bundle).navigation();
        // navigation() without a context starts the activity from the application, so the
        // application's shadow holds the intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishTrendActivity.class.getName(), opened.getComponent().getClassName());
        return Screens.open(PublishTrendActivity.class, opened);
    }

    @Test
    public void publishesAVoiceInThePlanetAndThePickedTopic() throws Exception {
        Activity publish = openFromPlanet();
        assertEquals("深夜食堂", ((TextView) publish.findViewById(R.id.tv_planet)).getText().toString());

        publish.findViewById(R.id.tv_topic).performClick();
        // Tapping the topic field starts the topic picker for a result; the test opens that
        // request itself and later hands the picker's result back by hand.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity topics = Screens.open(SelectTopicActivity.class, pick);
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // receiveResult delivers RESULT_OK with the intent the picker set, as onActivityResult
        // would after the picker finishes. The first topic from the server is 失眠的夜晚, whose id 11
        // is checked below.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("失眠的夜晚", ((TextView) publish.findViewById(R.id.tv_topic)).getText().toString());

        publish.findViewById(R.id.tv_visible).performClick();
        // The visible-range dialog is a fragment committed through the main looper, so the looper
        // is idled before the fragment is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView ranges = ((androidx.fragment.app.FragmentActivity) publish).getSupportFragmentManager()
                .findFragmentByTag("visible_range").requireView().findViewById(R.id.visible_rv);
        Wait.until(() -> ranges.getChildCount() == 3);
        // Of the three rows, the third is the one whose label 仅自己可见 then appears in tv_visible.
        ranges.getChildAt(2).performClick();
        Wait.until(() -> "仅自己可见".equals(((TextView) publish.findViewById(R.id.tv_visible)).getText().toString()));

        // nanoTime makes the text unique, so this voice can be told apart in a server list shared
        // with other tests.
        String text = "今晚想把心里话说给星球上的人听 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_publish).performClick();
        // The page finishes after a successful publish, and the next started activity must be the
        // success page.
        Wait.until(publish::isFinishing);
        assertEquals(PushTrendSuccessActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        JsonObject query = new JsonObject();
        query.addProperty("page", 1);
        query.addProperty("size", 50);
        VoiceDetailBean mine = null;
        // Scans the first 50 voices for the exact text; if none matches, mine stays null and the
        // assertions below throw.
        for (VoiceDetailBean v : ApiFactory.create(NetApiStore.class).getVoiceList(query).blockingFirst().data.getList()) {
            if (text.equals(v.getContent())) mine = v;
        }
        // Topic 11 is the one picked from the list, and planet 1 the one preset by the route's
        // bundle.
        assertEquals(Integer.valueOf(11), mine.getTopic().getId());
        assertEquals(Integer.valueOf(1), mine.getPlanet().getId());
    }

    @Test
    public void planetPickerHandsBackThePlanet() throws Exception {
        Activity publish = openFromPlanet();
        publish.findViewById(R.id.tv_planet).performClick();
        // The planet picker is also started for a result, so its reply comes back the same way as
        // the topic picker's.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity planets = Screens.open(SelectPlanetActivity.class, pick);
        RecyclerView list = planets.findViewById(R.id.rv_detail);
        Wait.until(() -> list.getChildCount() > 0);
        // The name is read before the click, so the assertion compares against whatever the server
        // lists first rather than a fixed title.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_planet_title)).getText().toString();
        list.getChildAt(0).performClick();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(planets).getResultIntent());
        assertEquals(name, ((TextView) publish.findViewById(R.id.tv_planet)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() {
        Activity publish = openFromPlanet();
        // With no text entered, the page only shows a toast and starts no activity.
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }

    /** From the community tab's publish button: two pictures picked in the album go up with the voice, whose page shows them. */
    @Test
    public void aVoiceShowsThePicturesPickedForIt() throws Exception {
        // This test signs in with its own phone number and starts from the community tab instead
        // of the route.
        Fragment tab = CommunityDetailTest.communityTab(app, "13900000072");
        for (String name : new String[]{"sea.png", "hill.png"}) {
            // Two small 40×30 PNGs are written into the app's external pictures directory, so the
            // album can list them by file name.
            try (FileOutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        tab.requireView().findViewById(R.id.iv_publish).performClick();
        ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("publishdialog")).requireView().findViewById(R.id.ll_voice).performClick();
        Activity publish = Screens.open(PublishTrendActivity.class, CommunityDetailTest.next(app, PublishTrendActivity.class));
        RecyclerView pictures = publish.findViewById(R.id.rv_image);
        // The default item in the image list starts the album for a result.
        CommunityDetailTest.laidOut(pictures).findViewById(R.id.item_publish_defult_iv).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity album = Screens.open(PickImageActivity.class, pick);
        // The album's list is found by position: the second child of the content root's first
        // child.
        ListView names = (ListView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Items are matched by their text, so only the two files written above are selected,
        // whatever else the folder holds.
        for (int i = 0; i < names.getCount(); i++) if (names.getItemAtPosition(i).toString().matches("sea.png|hill.png")) names.performItemClick(null, i, 0);
        CommunityTest.find(album.getWindow().getDecorView(), "完成").performClick();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // Two picked pictures leave three items in the image list, one more than the pictures
        // themselves.
        assertEquals(3, pictures.getAdapter().getItemCount());
        String text = "海边和山上，今天都去了 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_publish).performClick();
        Wait.until(publish::isFinishing);

        // The new voice is looked up in the 最新 list by its unique text, and its card opens the
        // voice's detail page.
        CommunityDetailTest.tapTitle(tab.requireView(), "最新");
        CommunityDetailTest.row(tab.requireView(), text).findViewById(R.id.cl).performClick();
        ActivityController<VoiceDetailActivity> voice = Screens.keep(Robolectric.buildActivity(VoiceDetailActivity.class,
                CommunityDetailTest.next(app, VoiceDetailActivity.class))).setup();
        // The detail page shows each uploaded picture in its own row, so two rows with drawables
        // prove both uploads came back.
        RecyclerView shown = voice.get().findViewById(R.id.rv_image);
        // both loaded from the URLs their uploads answered
        Wait.until(() -> CommunityDetailTest.laidOut(shown).isShown() && shown.getChildCount() == 2
                && ((ImageView) shown.getChildAt(0).findViewById(R.id.iv_photo)).getDrawable() != null
                && ((ImageView) shown.getChildAt(1).findViewById(R.id.iv_photo)).getDrawable() != null);
    }
}
