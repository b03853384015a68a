/*
 * Opens course sections in AudioPlayActivity through CourseNavigator and checks playback through
 * the MusicPlayer singleton. open() reads the catalogue, registers each section's media with
 * ShadowMediaPlayer, starts the section and builds the recorded activity. One test pauses and
 * resumes, and the other skips on to an unpaid section whose buy prompt leads to sign-in.
 */
package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.course.bean.CourseCatalogBean;
import com.welreno.course.coursePlay.AudioPlayActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import api.StudyApi;
import coursenav.CourseNavigator;
import player.MusicPlayer;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/**
 * Each test stops MusicPlayer.player() at its end, because the player is reached statically and
 * would otherwise still be playing in the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Blocks on the catalogue request with blockingFirst, so the sections are known before any
     * activity starts.
     */
    private static ActivityController<AudioPlayActivity> open(Application app, String courseId, int position) {
        List<CourseCatalogBean> sections = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList(courseId).blockingFirst().data);
        for (CourseCatalogBean s : sections) {
            // ShadowMediaPlayer only plays sources it has media info for; each section with a URL
            // gets 60000 ms of length and no preparation delay, and sections without one are
            // skipped.
            if (s.getResourcesUrl() != null && !s.getResourcesUrl().isEmpty())
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s.getResourcesUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // openSection only records the start on the application, so the intent is read back,
        // checked and used to build the activity.
        CourseNavigator.openSection(app, sections, position);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), start.getComponent().getClassName());
        // setup() drives the activity through create, start and resume.
        return Screens.keep(Robolectric.buildActivity(AudioPlayActivity.class, start)).setup();
    }

    /** The catalogue's audio section opens by its route and plays; the play button pauses and resumes it. */
    @Test
    public void audioLessonPlaysAndPauses() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ActivityController<AudioPlayActivity> page = open(app, "101", 1);
        AudioPlayActivity screen = page.get();
        assertEquals("接纳情绪", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Playback starts asynchronously, so the test polls isPlaying before checking the path.
        Wait.until(() -> MusicPlayer.player().isPlaying());
        assertEquals("http://127.0.0.1/media/1002.mp3", MusicPlayer.player().getPlayMusic().path);

        // Clicking iv_bg toggles playback: the first click pauses and the second resumes.
        screen.findViewById(R.id.iv_bg).performClick();
        assertTrue(MusicPlayer.player().isPausing());
        screen.findViewById(R.id.iv_bg).performClick();
        assertTrue(MusicPlayer.player().isPlaying());
        MusicPlayer.player().stop();
    }

    /** Skipping on to a section of a course not bought pauses and asks to buy; buying needs signing in first. */
    @Test
    public void unpaidLessonAsksToPay() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ActivityController<AudioPlayActivity> page = open(app, "102", 0);
        Wait.until(() -> MusicPlayer.player().isPlaying());

        // Skipping from section 0 of course 102 moves to a section that is not bought, which is
        // expected to pause playback and show an AlertDialog.
        MusicPlayer.getAudioPlayerHolder().skipToNext();
        assertFalse(MusicPlayer.player().isPlaying());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("购买课程，获取完整课程内容", ((TextView) ask.findViewById(android.R.id.message)).getText().toString().trim());
        // Clearing the user info signs out, so the dialog's buy button leads to the login screen
        // instead of payment.
        ServiceLocator.getService(IUserService.class).clearUserInfo();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The navigation runs on the main looper after the click, so it is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterAndLoginActivity.class.getName(), next.getComponent().getClassName());
        MusicPlayer.player().stop();
    }
}
