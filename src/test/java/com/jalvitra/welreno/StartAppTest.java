/*
 * Runs the app's real start path and mostly reports it: the Application class, the launcher
 * activity, the texts on its screen, a saved picture and the activity it opens next. If the
 * manifest names no launcher, or the launcher class is not in the build, the test returns early
 * and passes. It fails only if the Application is not the one the manifest names, if App has no
 * instance, or if a step throws. collectTexts and savePicture work on the decor view.
 */
package com.jalvitra.welreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvitra.welreno.base.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import testutil.Layouts;
import testutil.Screens;

/**
 * Starts the app as the launcher does: the stand-in server, the Application that the manifest
 * names, then the activity of the manifest's launcher intent filter. It prints what the screen
 * shows and what it opens next, and saves a picture of the screen to target/start-screen.png.
 * Run alone: mvn -B -o test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StandInServer.start());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = app.getApplicationInfo();
        System.out.println("application: " + app.getClass().getName());
        // ApplicationInfo.className is null when the manifest names no Application, and then the
        // framework's own Application class is expected.
        assertEquals(appInfo.className == null ? Application.class.getName() : appInfo.className,
                app.getClass().getName());
        // The hot-fix stub hands the lifecycle on to the real Application.
        assertNotNull(App.getInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("launcher: the manifest names none yet");
            return;
        }
        // Resolves the launch component to its manifest entry, whose fully qualified name is
        // loaded as a class below.
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        System.out.println("launcher: " + info.name);
        Class<? extends Activity> type;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.name);
            type = launcher;
        } catch (ClassNotFoundException notBuilt) {
            System.out.println("launcher: not in the build yet (not-built.txt)");
            return;
        }
        // The user allows the permissions that the launcher asks for.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        // setup takes the activity through create, start, resume and visible, and the one-second
        // idle then runs the delayed main-looper posts of the first screen.
        ActivityController<? extends Activity> controller = Screens.keep(Robolectric.buildActivity(type, launch)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen shows: " + texts);
        System.out.println("picture: " + savePicture(root, new File("target/start-screen.png")));

        // Replies of the stand-in server arrive on other threads; wait up to 5 s for the next screen.
        Intent next = null;
        // At most 200 rounds, each a 25 ms looper idle plus a 25 ms sleep while nothing has
        // started, which gives about 5 s; the loop ends at the first recorded start.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        System.out.println("opens next: " + (next == null ? "nothing yet" : next.getComponent().getClassName()));
        // Only a start inside this app's package is opened, because an activity of another app
        // cannot be loaded as a class here.
        if (next != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity nextActivity = Screens.open(nextType, next);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            List<String> nextTexts = new ArrayList<>();
            collectTexts(nextActivity.getWindow().getDecorView(), nextTexts);
            System.out.println("next screen shows: " + nextTexts);
        }
        assertNotNull(root);
    }

    private static void collectTexts(View view, List<String> out) {
        // An invisible or gone view is skipped with its whole subtree, so only texts a user could
        // see are collected, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    private static File savePicture(View root, File file) {
        // A root that is not laid out reports 0 and falls back to 480 x 800 px.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        // A zero width triggers an exact measure and layout, which gives the decor view a size
        // before it is drawn to the file.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        return Layouts.save(root, file).getAbsoluteFile();
    }
}
