/*
 * Checks the player's broadcasts and MyPlayer without a screen. The first test sets the current FM
 * id and sends detail and stop broadcasts limited to the app's package. After each broadcast it
 * idles the main looper, and it counts UpdatePlayStatusEvent posts that EventBus delivers to
 * onEvent while the test object is registered. The second test gives Robolectric's media player a
 * known source and checks that a play with no address does not keep the next play from starting.
 */
package com.welreno.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalvitra.welreno.tool.MyPlayer;
import com.welreno.fm.oldplayer.MusicPlayerService;
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerReceiverTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Filled by onEvent. Registration wraps only the stop broadcasts, so the detail step cannot
     * add to the count.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * This EventBus calls public methods named onEvent on registered objects, choosing them by the
     * posted event's type.
     */
    public void onEvent(UpdatePlayStatusEvent event) {
        events.add(event);
    }

    /** The notification's detail button opens the playing programme's page; stop posts a status update; other players' broadcasts are ignored. */
    @Test
    public void fmBroadcastsOpenDetailAndStop() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Id 7 is the programme the detail broadcast opens; the server names it 睡前的十分钟.
        MyPlayer.getInstance().setFmId(7);
        app.sendBroadcast(new Intent(MusicPlayerService.ACTION_DETAIL).setPackage(app.getPackageName()).putExtra("play_type", "fm"));
        // Broadcasts are delivered on the main looper, so it is idled before checking which
        // activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(FMDetailActivity.class.getName(), detail.getComponent().getClassName());
        FMDetailActivity page = Screens.open(FMDetailActivity.class, detail);
        Wait.until(() -> "睡前的十分钟".equals(((TextView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString()));

        EventBus.getDefault().register(this);
        try {
            // play_type course is not fm, so the receiver must post nothing for it.
            app.sendBroadcast(new Intent(MusicPlayerService.ACTION_STOP).setPackage(app.getPackageName()).putExtra("play_type", "course"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, events.size());
            app.sendBroadcast(new Intent(MusicPlayerService.ACTION_STOP).setPackage(app.getPackageName()).putExtra("play_type", "fm"));
            shadowOf(Looper.getMainLooper()).idle();
            // The fm stop posts exactly one event and starts no activity.
            assertEquals(1, events.size());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Unregistering in finally keeps later posts away from this instance even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    /** A play without a programme's address leaves the player free: the next programme plays. */
    @Test
    public void playWithoutAnAddressDoesNotBlockTheNextPlay() throws Exception {
        String url = "http://127.0.0.1/fm/7.mp3";
        // MediaInfo(60000, 0) gives a 60-second duration and no preparation delay, so the shadow
        // player can prepare this URL without any network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MyPlayer.getInstance().play(null);
        MyPlayer.getInstance().play(url);
        Wait.until(() -> MyPlayer.getInstance().isPlaying());
        // Reset leaves the shared singleton player idle for the tests that follow.
        MyPlayer.getInstance().getMediaPlayer().reset();
    }
}
