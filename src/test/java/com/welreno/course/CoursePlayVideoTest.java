/*
 * Follows a video section from the catalogue to its playing screen. CourseNavigator opens the
 * section, the started intent is replayed into CoursePlayVideoActivity, and the player's state is
 * watched as the start button is clicked. Robolectric's shadow media player does the playback. The
 * main looper is then advanced past the clip's length, and a fresh catalogue fetch must show the
 * section as fully learned.
 */
package com.welreno.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.welreno.course.bean.CourseCatalogBean;
import com.welreno.course.coursePlay.CoursePlayVideoActivity;
import com.welreno.course.coursePlay.video.YdlListGSYVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import api.StudyApi;
import coursenav.CourseNavigator;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class CoursePlayVideoTest {
    @Rule
    public final Screens screens = new Screens();

    /** The catalogue's video section opens by its route and plays; the play button pauses and resumes it; played to its end it is reported as learned. */
    @Test
    public void videoLessonPlaysReportsAndPauses() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Resets the router and initialises it again, so routing uses this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        List<CourseCatalogBean> sections = CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("101").blockingFirst().data);
        // Registers this media URL with the shadow player as 4000 ms long with no preparation
        // delay; the shadow player needs such an entry for a source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/media/1001.mp4"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Section 0 of course 101 opens the video screen. The call starts an activity on the
        // application instead of showing one, so the intent is read back from the shadow.
        CourseNavigator.openSection(app, sections, 0);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursePlayVideoActivity.class.getName(), start.getComponent().getClassName());
        CoursePlayVideoActivity screen = Screens.open(CoursePlayVideoActivity.class, start);
        assertEquals("认识情绪", ((TextView) screen.findViewById(R.id.tv_video_title)).getText().toString());
        YdlListGSYVideoPlayer player = screen.findViewById(R.id.video_player);
        // Playback starts without any click once the screen is up.
        Wait.until(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // One click pauses and a second resumes. The state is checked right after each click, so
        // both changes take effect within the click.
        player.getStartButton().performClick();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        player.getStartButton().performClick();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        // played to its end: the section is reported as learned through
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time exceed the 4000 ms clip, so playback completes. The
        // catalogue is then fetched again until section 0 reports a complete rate of 100.
        Wait.until(() -> CourseNavigator.parseChapters(
                StudyApi.INSTANCE.getCourseCatalogList("101").blockingFirst().data).get(0).getCompleteRate() == 100);
    }
}
