package com.jalvitra.welreno.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.ad.AdvertActivity;
import com.jalvitra.welreno.data.AppDataManager;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.ydlcommon.GlobalInfo;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.router.YdlCommonOut;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/**
 * The launcher: first start goes to the login flow, a later one (signed in) and a deep link to the main
 * screen; its advert screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final Screens screens = new Screens();

    static final String MAIN = MainActivity.class.getName();

    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the user service keeps the storage of the test that first asked for it: this test's is a new install
        ServiceLocator.getService(IUserService.class).init(app);
    }

    /** Runs the main looper until the splash starts the given screen (replies come on io threads; a slow machine may take seconds). */
    private Intent started(String screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(screen)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void firstStartFetchesTheSettingsAndOpensTheLoginFlowThenASignedInUsersStartTheMainScreen() throws Exception {
        Screens.open(SplashActivity.class, null);
        assertNotNull(started(RegisterAndLoginActivity.class.getName()));
        assertNotNull(YdlCommonOut.Companion.getGlobalInfo());

        LoginFlowTest.signIn(app, "13800002301");
        shadowOf(app).clearNextStartedActivities();
        Screens.open(SplashActivity.class, null);
        assertNotNull(started(MAIN));
    }

    /** Left within its two seconds (home pressed) and returned to, the splash still opens the main screen. */
    @Test
    public void aSplashLeftAndReturnedToOpensTheMainScreen() throws Exception {
        Screens.open(SplashActivity.class, null);
        assertNotNull(started(RegisterAndLoginActivity.class.getName()));
        LoginFlowTest.signIn(app, "13800002302");
        shadowOf(app).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Screens.keep(Robolectric.buildActivity(SplashActivity.class, null)).setup();
        splash.pause().stop().restart().resume();
        assertNotNull(started(MAIN));
    }

    @Test
    public void deepLinkOpensTheMainScreenWithIt() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ydl-user://confide/home?from=push"));
        Screens.open(SplashActivity.class, link);
        assertEquals("ydl-user://confide/home", started(MAIN).getData().toString());
    }

    /** The advert screen, started as the splash's jumpAd starts it with the server's settings, counts down and opens the main screen. */
    @Test
    public void advertScreenCountsDownThenOpensTheMainScreen() throws Exception {
        GlobalInfo info = (GlobalInfo) AppDataManager.INSTANCE.getHttp().getGlobalInfo().compose(RxUtils.resultData()).blockingFirst();
        AdvertActivity page = Screens.open(AdvertActivity.class, new Intent(app, AdvertActivity.class).putExtra("info", info));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_adv).getVisibility());
        Wait.until(page::isFinishing);
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_adver_num)).getText().toString());
        assertEquals(MAIN, shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on an advert whose settings have no starting page opens the main screen. */
    @Test
    public void tapOnAnAdvertWithoutAStartingPageOpensTheMainScreen() throws Exception {
        GlobalInfo info = (GlobalInfo) AppDataManager.INSTANCE.getHttp().getGlobalInfo().compose(RxUtils.resultData()).blockingFirst();
        info.info.startingPage = null;
        AdvertActivity page = Screens.open(AdvertActivity.class, new Intent(app, AdvertActivity.class).putExtra("info", info));
        page.findViewById(R.id.iv_splash).performClick();
        assertEquals(MAIN, shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
