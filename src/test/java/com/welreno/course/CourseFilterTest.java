/*
 * Drives the course filter popup by clicking its chips and buttons. Each confirmed choice is
 * recorded as "free,invite,promotion", so the test can check what confirm reports and that nothing
 * is reported before confirm.
 */
package com.welreno.course;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.welreno.course.courseNew.courseList.widget.CourseFilterPopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class CourseFilterTest {
    @Rule
    public final Screens screens = new Screens();

    /** Free and paid together give 3; reset clears the chips, and nothing is reported before confirm. */
    @Test
    public void filterChoices() {
        Activity activity = Screens.open(Activity.class, null);
        List<String> got = new ArrayList<>();
        // Starts with free 1, invite 0 and promotion 1. Tapping the no-free chip while free is on
        // moves free to 3, and tapping invite sets it to 1, so confirm reports 3,1,1 with
        // promotion still at its starting 1.
        CourseFilterPopupWindow popup = new CourseFilterPopupWindow(activity, 1, 0, 1,
                (isFree, isInvite, isPromotion) -> got.add(isFree + "," + isInvite + "," + isPromotion));
        popup.showAsDropDown(activity.getWindow().getDecorView());
        View content = popup.getContentView();
        content.findViewById(R.id.tv_no_free).performClick();
        content.findViewById(R.id.tv_invite).performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        assertEquals("[3,1,1]", got.toString());

        // This popup is not shown with showAsDropDown, yet its content view still answers clicks.
        CourseFilterPopupWindow again = new CourseFilterPopupWindow(activity, 3, 1, 1,
                (isFree, isInvite, isPromotion) -> got.add(isFree + "," + isInvite + "," + isPromotion));
        again.getContentView().findViewById(R.id.btn_reset).performClick();
        // Reset on its own adds nothing, so the list still holds only the first confirm.
        assertEquals(1, got.size());
        again.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("0,0,0", got.get(1));
    }
}
