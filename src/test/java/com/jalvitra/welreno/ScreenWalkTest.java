package com.jalvitra.welreno;

import static com.welreno.user.LoginFlowTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;
import com.jalvitra.welreno.splash.SplashActivity;
import com.obtenia.ydlcommon.view.PhoneEditText;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.VerificationCodeActivity;
import com.welreno.user.widget.PinField.SquarePinField;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import standin.UserApi;
import testutil.Layouts;
import testutil.Screens;

/**
 * A first start on a phone of 360 x 740 dp, by touch: the launcher, sign-in with phone and SMS code, then each tab
 * of the main screen. Each screen's controls and texts are to show on the screen, not 0 px nor covered, and each
 * tap to reach its control. Pictures of each screen: target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aFirstStartSignsInAndOpensEachTabByTouch() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Screens.open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        check("splash");

        Activity login = Screens.open(RegisterAndLoginActivity.class, nextStarted(app, RegisterAndLoginActivity.class));
        check("login");
        ((PhoneEditText) login.findViewById(R.id.et_phone_number)).setText("13800007400");
        Layouts.tap(login.findViewById(R.id.check_protocol));
        Layouts.tap(login.findViewById(R.id.ll_next));
        Activity code = Screens.open(VerificationCodeActivity.class, nextStarted(app, VerificationCodeActivity.class));
        check("code");
        ((SquarePinField) code.findViewById(R.id.verify_code)).setText(UserApi.lastLoginCode("13800007400"));

        MainActivity main = Screens.open(MainActivity.class, nextStarted(app, MainActivity.class));
        check("main");
        // the pop-ups of a first start (update, location, activity), closed as a user would
        for (View close; (close = closer()) != null; ) {
            Layouts.tap(close);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        CommonTabLayout tabs = main.findViewById(R.id.commontablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Layouts.tap((View) tabs.getTitleView(i).getParent().getParent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, tabs.getCurrentTab());
            check("tab" + i);
        }
    }

    /** Prints the views of the top screen and its pop-ups with their places, saves their pictures and fails on their faults. */
    private static void check(String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(name, Collections.emptyList(), Layouts.dump(name));
    }

    /** The "not now" or close button of the topmost pop-up that has one. */
    private static View closer() {
        List<View> windows = Layouts.windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            View close = windows.get(i).findViewById(android.R.id.button2);
            if (close == null) close = windows.get(i).findViewById(R.id.img_close);
            if (close != null) return close;
        }
        return null;
    }
}
