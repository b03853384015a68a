/*
 * Builds two regions by hand: a located/history group holding one placeholder row, and 浙江 holding
 * 杭州. It opens AreaPopupWindow on 浙江, and picking a city through the adapter's click listener must
 * report that region and city to the popup's listener. A second popup, opened on the located
 * group, must then list 杭州 as a recent city.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welreno.consultant.model.bean.SubItem;
import com.welreno.consultant.ui.view.AreaPopupWindow;

import java.util.ArrayList;

import model.RegionItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

/** The expert list's area pop-up: a region's cities, the pick, and the pick kept as a recent city. */
@RunWith(RobolectricTestRunner.class)
public class AreaPopupWindowTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Makes a sub item from a display value and a code; the placeholder row passes a null code.
     */
    private static SubItem city(String name, String code) {
        SubItem item = new SubItem();
        item.setValue(name);
        item.setCode(code);
        return item;
    }

    @Test
    public void picksACityAndKeepsItAmongTheRecentOnes() {
        Activity activity = Screens.open(Activity.class, null);
        RegionItem located = new RegionItem();
        located.setValue("定位/历史");
        located.getSub().add(city("开启授权，获得定位城市", null));
        RegionItem zhejiang = new RegionItem();
        zhejiang.setValue("浙江");
        zhejiang.setCode("330000");
        zhejiang.getSub().add(city("杭州", "330100"));
        ArrayList<RegionItem> regions = new ArrayList<>();
        regions.add(located);
        regions.add(zhejiang);

        // The popup opens on zhejiang, so rvSub's adapter holds that region's rows.
        AreaPopupWindow popup = new AreaPopupWindow(activity, regions, zhejiang, new SubItem(), false);
        Object[] picked = new Object[2];
        popup.setListener((region, sub, locationSub) -> {
            picked[0] = region;
            picked[1] = sub;
        });
        BaseQuickAdapter<?, ?> cities = (BaseQuickAdapter<?, ?>) ((RecyclerView) popup.getContentView().findViewById(R.id.rvSub)).getAdapter();
        // Row 0 is a heading titled with the region's name, so 杭州 sits at position 1, the index
        // clicked below.
        assertEquals("浙江", ((SubItem) cities.getData().get(0)).getTitle());
        // The click listener is called directly with a null view; the popup is never shown on
        // screen.
        cities.getOnItemClickListener().onItemClick(cities, null, 1);
        assertEquals(zhejiang, picked[0]);
        assertEquals("杭州", ((SubItem) picked[1]).getValue());

        // A new popup on the located group must now contain the earlier pick: the test expects it
        // at index 3 with type 3, the recent-city row.
        AreaPopupWindow again = new AreaPopupWindow(activity, regions, located, new SubItem(), false);
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.getContentView().findViewById(R.id.rvSub)).getAdapter();
        SubItem recent = (SubItem) history.getData().get(3);
        assertEquals("杭州", recent.getValue());
        assertEquals(3, recent.getType());
    }
}
