package com.welreno.fm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.ydl_router.manager.RouterManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class FmDetailLinkTest {
    @Rule
    public final Screens screens = new Screens();


    /** The home tab's FM link (ydl-user://fm/detail?id=) opens the programme's page, which shows it from the server. */
    @Test
    public void homeFmLinkOpensTheDetail() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        // Destroying first makes init rebuild the route table for this application even if an
        // earlier test left ARouter set up.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // The router starts the page from the application, so the intent is read from the
        // application's shadow rather than launched.
        RouterManager.router("ydl-user://fm/detail?id=8");
        FMDetailActivity page = Screens.open(FMDetailActivity.class, shadowOf(app).getNextStartedActivity());
        // The name is taken by position, as the first child of the content root, not by a view id.
        TextView name = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Wait.until(() -> "与焦虑相处".equals(name.getText().toString()));
    }
}
