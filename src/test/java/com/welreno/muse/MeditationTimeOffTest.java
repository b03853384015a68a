/*
 * Robolectric tests of the meditation time-off screen: each opens it with an empty background URL,
 * sets the hour and minute wheels or taps cancel, then reads the result the screen sets and opens
 * a second copy to see which wheel positions it starts on. The first test expects hour position 1
 * and minute position 2 to answer 70 minutes, that is 60 plus 10, consistent with minute position
 * 1 being 5 minutes as the cancel test states. The second copy only sees the earlier choice if the
 * screen keeps it outside the activity, which is what both tests check.
 */
package com.welreno.muse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welreno.muse.activity.MeditationTimeOffActivity;
import com.welreno.muse.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class MeditationTimeOffTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Every open goes through Screens.open with the same intent, so the second copy in each test
     * starts from whatever the first one kept.
     */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeditationTimeOffActivity.class)
                .putExtra("BG_IMAGE_URL", "");
        return Screens.open(MeditationTimeOffActivity.class, intent);
    }

    /** The player opens this screen for a result; saving answers the minutes picked and keeps the choice. */
    @Test
    public void savingAnswersTheMinutesAndKeepsTheChoice() {
        Activity screen = open();
        ((WheelView) screen.findViewById(R.id.wheel_hour)).setCurrentPosition(1);
        ((WheelView) screen.findViewById(R.id.wheel_minute)).setCurrentPosition(2);
        // Saving sets the result on the screen itself, read back through its shadow.
        screen.findViewById(R.id.tv_save_setting).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result extra defaults to -1 here, so a missing extra fails instead of passing as 0.
        assertEquals(70, shadowOf(screen).getResultIntent().getIntExtra("TIME_OFF_MINUTE", -1));
        Activity again = open();
        assertEquals(1, ((WheelView) again.findViewById(R.id.wheel_hour)).getSelectedItem());
        assertEquals(2, ((WheelView) again.findViewById(R.id.wheel_minute)).getSelectedItem());
    }

    /** Cancelling answers 0 (time-off off) and the wheels start again from 0 h 5 min. */
    @Test
    public void cancellingTurnsTheTimeOffOff() {
        Activity screen = open();
        // Cancelling answers 0 minutes rather than the wheels' current value.
        screen.findViewById(R.id.tv_cancel_time_off).performClick();

        assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("TIME_OFF_MINUTE", -1));
        Activity again = open();
        // After a cancel the wheels start at hour position 0 and minute position 1, not at the
        // first minute entry.
        assertEquals(0, ((WheelView) again.findViewById(R.id.wheel_hour)).getSelectedItem());
        assertEquals(1, ((WheelView) again.findViewById(R.id.wheel_minute)).getSelectedItem());
    }
}
