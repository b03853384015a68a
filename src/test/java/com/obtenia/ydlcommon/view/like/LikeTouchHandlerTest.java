/*
 * Feeds ACTION_UP events to LikeTouchHandler under Robolectric's settable clock and records the x
 * of each animation callback. The second argument reports whether the item is liked, and the
 * return value says whether the handler consumed the tap.
 */
package com.obtenia.ydlcommon.view.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The like button's rule: like with a tap, burst with rapid taps, take back with a slow tap. */
@RunWith(RobolectricTestRunner.class)
public class LikeTouchHandlerTest {

    /**
     * Each event is stamped with the current uptime, so advancing the shadow clock between calls
     * sets the gap between taps.
     */
    private static MotionEvent up() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40f, 60f, 0);
    }

    @Test
    public void rapidTapsOnALikedItemOnlyAnimateAndASlowTapGoesToTheClick() {
        LikeTouchHandler handler = new LikeTouchHandler();
        List<Float> played = new ArrayList<>();
        handler.setCallback((x, y) -> played.add(x));
        boolean[] liked = {false};

        // First tap on an unliked item: it is not consumed, so it falls through to the click, yet
        // it still animates once.
        assertFalse(handler.handleTouch(up(), () -> liked[0]));
        liked[0] = true;
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // 200 ms later on the now liked item the tap is consumed and animates again, making 2
        // plays.
        assertTrue(handler.handleTouch(up(), () -> liked[0]));
        assertEquals(2, played.size());

        ShadowSystemClock.advanceBy(Duration.ofMillis(900));
        // After a 900 ms gap the tap is neither consumed nor animated, so it goes to the click.
        assertFalse(handler.handleTouch(up(), () -> liked[0]));
        assertEquals(2, played.size());
    }
}
