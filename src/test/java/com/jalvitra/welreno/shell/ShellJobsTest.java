package com.jalvitra.welreno.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.TestActivity;
import com.obtenia.ydlcommon.modular.IForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /** /app_service/foreground answers true only while one of the app's screens is started. */
    @Test
    public void foregroundServiceFollowsTheScreens() {
        IForegroundService service = (IForegroundService) ARouter.getInstance().build("/app_service/foreground").navigation();
        assertFalse(service.isForeground());
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        assertTrue(service.isForeground());
        screen.pause().stop();
        assertFalse(service.isForeground());
    }

    /** The route test page lists its 21 links. */
    @Test
    public void testPageListsItsRoutes() {
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv21)).getText().toString().contains("burry/point"));
        assertEquals("1 confide/home", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
    }
}
