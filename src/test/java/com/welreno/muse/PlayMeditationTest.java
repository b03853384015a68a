package com.welreno.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.muse.activity.ChooseMusicActivity;
import com.welreno.muse.activity.PlayMeditationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import player.MeditationPlayer;

import com.welreno.user.LoginFlowTest;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class PlayMeditationTest {
    @Rule
    public final Screens screens = new Screens();

    /** The home tab opens "/muse/play" for a column; the screen shows the media, shares it and asks before closing. */
    @Test
    public void routeShowsTheMediaAndItsShareDialog() throws Exception {
        // Type 1 with media 12 is a guided session in column 1; open() returns once its title has
        // arrived.
        Activity play = open(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 1L).withInt("MEDITATION_TYPE", 1)
                .withLong("MEDIA_ID", 12L));
        TextView title = play.findViewById(R.id.tv_title);
        assertEquals("Body scan", title.getText().toString());
        assertEquals("Relax from head to toe", ((TextView) play.findViewById(R.id.tv_content)).getText().toString());

        play.findViewById(R.id.iv_share).performClick();
        // Runs the main looper so the share dialog's fragment transaction has committed before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment share = (DialogFragment) ((FragmentActivity) play).getSupportFragmentManager().findFragmentByTag("ShareMeditationDialog");
        assertTrue(share.getDialog().isShowing());
        share.requireView().findViewById(R.id.ll_qq_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either outcome counts as closed: the dialog may already be gone or only hidden after the
        // share target is tapped.
        assertTrue(share.getDialog() == null || !share.getDialog().isShowing());

        // closing a guided meditation asks first; confirming leaves the screen
        play.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment quit = (DialogFragment) ((FragmentActivity) play).getSupportFragmentManager().findFragmentByTag("QuitMeditationDialog");
        // A guided session does not finish on close; it first shows QuitMeditationDialog.
        assertTrue(!play.isFinishing() && quit.getDialog().isShowing());
        quit.requireView().findViewById(R.id.tv_sure_quit).performClick();
        assertTrue(play.isFinishing());
    }

    /** Pure music: its list button opens the page that chooses another sound, and closing leaves at once. */
    @Test
    public void pureMusicListsSoundsAndClosesWithoutAsking() throws Exception {
        // Type 0 is pure music and needs no media id.
        Activity play = open(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 2L).withInt("MEDITATION_TYPE", 0));
        // Two seconds of main-looper time pass before the list button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        testutil.Taps.forget();
        play.findViewById(R.id.iv_pure_music_list).performClick();
        android.content.Intent choose = shadowOf(play).getNextStartedActivity();
        // The list button starts ChooseMusicActivity, which is then opened from that very intent.
        assertEquals(ChooseMusicActivity.class.getName(), choose.getComponent().getClassName());
        Activity chooser = Screens.open(ChooseMusicActivity.class, choose);
        android.webkit.WebView web = chooser.findViewById(R.id.wv_choose_music);
        // The chooser's WebView loads the H5 list for the column id given on the route, here 2.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/h5/muse/list?meditationId=2"));
        // a link to another site opens in the browser, not in the page
        android.webkit.WebResourceRequest link = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> android.net.Uri.parse("https://www.example.com/"));
        // The client is called directly with a proxy request whose every method returns the
        // external Uri, as getUrl would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // The WebView's last loaded URL is unchanged, so the external link was not loaded in the
        // page.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/h5/muse/list?meditationId=2"));
        // Instead the chooser starts an activity whose data is that link.
        assertEquals("https://www.example.com/", shadowOf(chooser).getNextStartedActivity().getDataString());

        play.findViewById(R.id.iv_close).performClick();
        // Pure music finishes straight away, with no quit dialog.
        assertTrue(play.isFinishing());
    }

    /** Pure music starts by itself once loaded; one tap on play then pauses it. */
    @Test
    public void oneTapPausesTheSoundThatStartedByItself() throws Exception {
        // Registers column 2's sound as 60000 ms long with no preparation delay, before the screen
        // asks for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/media/muse/21.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity play = open(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 2L).withInt("MEDITATION_TYPE", 0));
        // One second of looper time lets the sound prepare and start without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The MediaPlayer is taken from the MeditationPlayer the screen uses.
        android.media.MediaPlayer player = MeditationPlayer.instance(play).mediaPlayer();
        assertTrue(player.isPlaying());
        testutil.Taps.forget();
        play.findViewById(R.id.exo_play).performClick();
        // A single tap pauses, because the sound is already playing.
        assertFalse(player.isPlaying());
    }

    /** Collect acts on the item shown: after going back to the earlier item, its tap collects that one. */
    @Test
    public void collectAfterPreviousCollectsTheItemShown() throws Exception {
        // Media 11 and 12 must be registered before start so either can play after prev.
        columnOneSounds();
        Activity play = open(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 1L).withInt("MEDITATION_TYPE", 1)
                .withLong("MEDIA_ID", 12L));
        // Signs in only after the screen has loaded; collect is tapped after this.
        LoginFlowTest.signIn(RuntimeEnvironment.getApplication(), "13900000431");
        testutil.Taps.forget();
        play.findViewById(R.id.iv_collect).performClick();
        Wait.until(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        testutil.Taps.forget();
        // Going back from media 12 shows the earlier item, whose content is asserted next.
        play.findViewById(R.id.exo_prev).performClick();
        assertEquals("Ten minutes of calm breathing", ((TextView) play.findViewById(R.id.tv_content)).getText().toString());
        // The count is taken first because the latest toast already reads "收藏成功！"; waiting on a
        // new toast proves the second tap answered.
        int shown = ShadowToast.shownToastCount();
        testutil.Taps.forget();
        play.findViewById(R.id.iv_collect).performClick();
        Wait.until(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Share before a play detail has come (the server knows no column 9) shows nothing instead of failing. */
    @Test
    public void shareWithoutADetailShowsNothing() throws Exception {
        // start() is used, not open(), since the server knows no column 9 and the title would
        // never fill.
        FragmentActivity play = start(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 9L).withInt("MEDITATION_TYPE", 1)
                .withLong("MEDIA_ID", 91L)).get();
        play.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share tap adds no dialog fragment when there is no detail to share.
        assertNull(play.getSupportFragmentManager().findFragmentByTag("ShareMeditationDialog"));
    }

    /** Left with back while a timed session plays on: the sound's end no longer reaches the closed screen. */
    @Test
    public void soundEndingAfterBackLeavesTheClosedScreenAlone() throws Exception {
        columnOneSounds();
        // Built through start() so the controller is at hand to destroy the screen later.
        ActivityController<PlayMeditationActivity> screen = start(ARouter.getInstance().build("/muse/play").withLong("MEDITATION_ID", 1L)
                .withInt("MEDITATION_TYPE", 1).withLong("MEDIA_ID", 12L));
        PlayMeditationActivity play = screen.get();
        android.media.MediaPlayer player = MeditationPlayer.instance(play).mediaPlayer();
        // Waits until the guided sound is actually playing.
        Wait.until(player::isPlaying);
        play.findViewById(R.id.iv_time_off).performClick();
        // Answers the time-off screen the tap started with 30 minutes, as that screen's save
        // would.
        shadowOf(play).receiveResult(shadowOf(play).getNextStartedActivity(), Activity.RESULT_OK, new android.content.Intent().putExtra("TIME_OFF_MINUTE", 30));
        play.onBackPressed();
        screen.pause().stop().destroy();
        // 70 seconds passes the 60 s length of the sound while staying short of the 30-minute
        // time-off, so only the sound's end fires after the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(70));
        assertFalse(player.isPlaying());
        // The player is stopped after the check, so the test ends with the sound stopped.
        MeditationPlayer.instance(play).stop();
    }

    /** Column 1's two sounds, a minute each. */
    private static void columnOneSounds() {
        // Registers 11.mp3 and 12.mp3 at 60000 ms each with no preparation delay.
        for (String media : new String[]{"11", "12"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/media/muse/" + media + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Starts the player by its route, as the home tab does, and waits for the play detail. */
    private static Activity open(Postcard route) throws InterruptedException {
        // The title is filled only once the play detail has come, so open() returns a loaded
        // screen.
        Activity play = start(route).get();
        TextView title = play.findViewById(R.id.tv_title);
        Wait.until(() -> title.getText().length() > 0);
        return play;
    }

    /**
     * Serves both open() and tests that must not wait for a title.
     */
    private static ActivityController<PlayMeditationActivity> start(Postcard route) {
        try {
            StandInServer.start();
        } catch (IllegalStateException portTaken) {
            // another sandbox of this run serves the port
        }
        Application app = RuntimeEnvironment.getApplication();
        // Routing from the Application context lets the started intent be read from the
        // Application's shadow and built into the activity below.
        route.navigation(app);
        return Screens.keep(Robolectric.buildActivity(PlayMeditationActivity.class, shadowOf(app).getNextStartedActivity())).setup();
    }
}
