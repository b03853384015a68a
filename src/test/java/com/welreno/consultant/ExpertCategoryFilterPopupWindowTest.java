/*
 * Drives ExpertCategoryFilterPopupWindow directly over one "multiple" group that holds an "all"
 * tag and one ordinary tag. Selections go in through toggleItemSelection and are read back through
 * collectSelectedItems and isItemSelected. The reset button both clears the selections and reports
 * to the FilterCallback set on the popup.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welreno.consultant.ui.view.ExpertCategoryFilterPopupWindow;

import java.util.ArrayList;

import listener.FilterCallback;
import model.ExpertCategoryItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

/** The expert list's category pop-up: "all" and a group's other tags exclude each other; reset clears. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCategoryFilterPopupWindowTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Builds a tag whose name is its id. The test passes new items built this way to
     * toggleItemSelection and expects the popup's own item with the same id to change.
     */
    private static ExpertCategoryItem tag(String id, String mode, boolean selected) {
        ExpertCategoryItem item = new ExpertCategoryItem();
        item.setId(id);
        item.setName(id);
        item.setSelectMode(mode);
        item.setSelected(selected);
        return item;
    }

    @Test
    public void keepsAllAndSingleTagsApartAndResets() throws Exception {
        Activity activity = Screens.open(Activity.class, null);
        ExpertCategoryItem group = tag("emotion", "multiple", false);
        group.getChildren().add(tag("emotion_all", "all", false));
        group.getChildren().add(tag("anxiety", null, false));
        ArrayList<ExpertCategoryItem> data = new ArrayList<>();
        data.add(group);
        ExpertCategoryFilterPopupWindow popup = new ExpertCategoryFilterPopupWindow(activity, data, false, false);
        // A one-element array lets the anonymous callback record the reset, since a captured local
        // variable cannot be reassigned.
        boolean[] reset = {false};
        popup.setFilterSelectListener(new FilterCallback() {
            @Override
            public void onFilterReset() {
                reset[0] = true;
            }

            @Override
            public void onFilterSelectCompleted(ArrayList<ExpertCategoryItem> resultList, ArrayList<String> searchContent) {
            }
        });

        // toggleItemSelection reports true here, and the picked tag becomes the first collected
        // item.
        assertTrue(popup.toggleItemSelection(tag("anxiety", null, true)));
        assertEquals("anxiety", popup.collectSelectedItems().get(0).getId());
        // Picking the group's "all" tag is expected to deselect its sibling; the collected item
        // then carries the group's id as its parent tag name.
        popup.toggleItemSelection(tag("emotion_all", "all", true));
        assertFalse(popup.isItemSelected("anxiety"));
        assertEquals("emotion", popup.collectSelectedItems().get(0).getParentTagName());
        // isItemSelected returns a Boolean, and an id the popup does not hold gives null rather
        // than false.
        assertNull(popup.isItemSelected("nobody"));

        // Reset is reached through the button inside the popup's content view, so the click goes
        // through the same listener a user would trigger.
        popup.getContentView().findViewById(R.id.btn_reset).performClick();
        assertTrue(reset[0]);
        assertFalse(popup.isItemSelected("emotion_all"));
    }
}
