package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalvitra.welreno.net.RequestManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens a test opens, closed once it is done (as a rule of the test class): a screen left open
 * still hears late replies, timers and events, which then lay out its window during a later test.
 */
public final class Screens extends ExternalResource {
    private static final List<ActivityController<?>> open = new ArrayList<>();

    /** Sets the screen up and keeps it to be closed after the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return keep(Robolectric.buildActivity(type, intent)).setup().get();
    }

    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> screen) {
        open.add(screen);
        return screen;
    }

    @Override
    protected void after() {
        List<ActivityController<?>> screens = new ArrayList<>(open);
        open.clear();
        try {
            // the old screens ask several things at once: their replies come before the screens go
            Field client = RequestManager.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(RequestManager.getInstance())).dispatcher();
            Wait.until(() -> calls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
    }
}
