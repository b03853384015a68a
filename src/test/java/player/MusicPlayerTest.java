/*
 * Plays a list and a single item through the AudioPlayer from MusicPlayer.player() on
 * Robolectric's shadow media player, recording listener calls in order. Each test adds its
 * listener, plays, advances the main looper, then compares the record and the player state.
 * Finally it removes the listener and stops the player.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtenia.media.audio.model.Music;
import com.obtenia.media.audio.player.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    private static Music music(String path, boolean canPlay) {
        Music m = new Music();
        m.path = path;
        m.isCanPlay = canPlay;
        // Registers the path with the shadow player as lasting 2000 ms and preparing with no
        // delay, so the shadow can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        return m;
    }

    @Test
    public void listPlaysThroughAndStopsBeforeAnItemThatMayNotPlay() {
        List<String> heard = new ArrayList<>();
        AudioPlayer player = MusicPlayer.player();
        MusicPlayListener listener = new MusicPlayListener() {
            // Returning true lets each item load.
            public boolean onPreLoad(int playPosition) { return true; }
            public void onLoad(Music music) { heard.add("load " + music.path); }
            public void onPrepared(long duration) { heard.add("prepared " + duration); }
            public void onStartPlay() { heard.add("start"); }
            public void onPausePlay() { }
            public void onPublish(int percent, long position) { }
            public void onBufferingUpdate(int percent) { }
            public void onComplete() { heard.add("complete"); }
        };
        player.addListener(listener);
        try {
            // The third item is marked not playable, so play must stop after the second.
            player.setMusicList(Arrays.asList(music("http://127.0.0.1/a.mp3", true),
                    music("http://127.0.0.1/b.mp3", true), music("http://127.0.0.1/c.mp3", false)));
            player.play(0);
            // Ten seconds of main-looper time covers the two 2000 ms items played back to back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(Arrays.asList("load http://127.0.0.1/a.mp3", "prepared 2000", "start", "complete",
                    "load http://127.0.0.1/b.mp3", "prepared 2000", "start", "complete"), heard);
            // Play ends on index 1, the last playable item, with the player no longer playing.
            assertEquals(1, player.getPlayPosition());
            assertEquals(false, player.isPlaying());
        } finally {
            player.removeListener(listener);
            // Removing the listener and stopping play even when an assertion fails keeps this
            // test's player state out of later tests.
            player.stop();
        }
    }

    /** An item the player cannot open is not left loading: listeners hear that play stopped. */
    @Test
    public void itemThatCannotBeOpenedStopsPlay() {
        List<String> heard = new ArrayList<>();
        AudioPlayer player = MusicPlayer.player();
        MusicPlayListener listener = new MusicPlayListener() {
            public boolean onPreLoad(int playPosition) { return true; }
            public void onLoad(Music music) { heard.add("load"); }
            public void onPrepared(long duration) { }
            public void onStartPlay() { }
            public void onPausePlay() { heard.add("pause"); }
            public void onPublish(int percent, long position) { }
            public void onBufferingUpdate(int percent) { }
            public void onComplete() { }
        };
        player.addListener(listener);
        try {
            // No media info is registered for this path, unlike the paths made by music(), so the
            // shadow player cannot open it.
            Music gone = new Music();
            gone.path = "http://127.0.0.1/gone.mp3";
            gone.isCanPlay = true;
            player.play(gone);
            shadowOf(Looper.getMainLooper()).idle();
            // The failed open is reported as a pause right after the load.
            assertEquals(Arrays.asList("load", "pause"), heard);
            // The player must not be left in the preparing state.
            assertEquals(false, player.isPreparing());
        } finally {
            player.removeListener(listener);
            player.stop();
        }
    }
}
