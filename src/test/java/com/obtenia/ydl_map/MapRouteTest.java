/*
 * Opens a route through the map service, replays the activity intent it started as a real
 * MapActivity, and then works the navigation button's choice dialog. The dialog is looked up by
 * its "SELECT_NAVI_MAP" tag after the main looper runs. The test checks that the Baidu row, for a
 * map app that is not installed, sends the user to the app market while the Tencent row stays
 * visible.
 */
package com.obtenia.ydl_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.map.api.IMapService;
import com.obtenia.ydl_map.activity.MapActivity;
import com.obtenia.ydlcommon.modular.ServiceLocator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Screens;

/** The map route page as /map/MapService opens it, and its pick-a-navigation-app dialog. */
@RunWith(RobolectricTestRunner.class)
public class MapRouteTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void routeOpensTheMapAndTheNavigationChoice() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        // Arguments are the destination name, the "BD09LL" coordinate type and two coordinate
        // pairs; the result of the call is the activity it started, read back from the host's
        // shadow.
        ServiceLocator.get(IMapService.class).openMapRoute(host, "心理咨询中心", "BD09LL", 39.99, 116.48, 40.01, 116.46);

        Intent intent = shadowOf(host).getNextStartedActivity();
        MapActivity map = Screens.open(MapActivity.class, intent);
        assertEquals("心理咨询中心", ((TextView) map.findViewById(R.id.tv_destination)).getText().toString());

        map.findViewById(R.id.btn_navi).performClick();
        // Idling the main looper runs queued work, so the choice dialog is attached before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choice = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("SELECT_NAVI_MAP");
        TextView baidu = choice.getDialog().findViewById(R.id.tv_baidu_map);
        // Robolectric's package manager starts with no Baidu map installed, so the row carries the
        // install suffix and a tap on it opens a market link rather than navigation.
        assertEquals("百度地图（安装）", baidu.getText().toString());
        baidu.performClick();
        Intent market = shadowOf(map).getNextStartedActivity();
        assertEquals("market://details?id=com.baidu.BaiduMap", market.getData().toString());
        assertTrue(choice.getDialog().findViewById(R.id.tv_tencent_map).isShown());
    }
}
