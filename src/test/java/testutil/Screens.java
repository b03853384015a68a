package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalvitra.welreno.net.RequestManager;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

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

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** An earlier test's last tap is no tap of this one (ClickUtils, the app's only tap throttle, keeps it for the whole JVM). */
    @Override
    protected void before() throws ReflectiveOperationException {
        Taps.forget();
    }

    @Override
    protected void after() {
        List<ActivityController<?>> screens = new ArrayList<>(open);
        open.clear();
        try {
            // the screens ask several things at once (old screens, Retrofit ones): their replies come before the screens go
            List<Dispatcher> calls = new ArrayList<>();
            calls.add(((OkHttpClient) field(RequestManager.class, "client").get(RequestManager.getInstance())).dispatcher());
            for (Class<?> owner : new Class<?>[]{YdlRetrofitUtils.class, ApiFactory.class}) {
                Retrofit retrofit = (Retrofit) field(owner, owner == ApiFactory.class ? "retrofit" : "rxRetrofit").get(null);
                if (retrofit != null) calls.add(((OkHttpClient) retrofit.callFactory()).dispatcher());
            }
            Wait.until(() -> calls.stream().allMatch(d -> d.runningCallsCount() == 0));
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        // nor is this test's last tap one of the next test (whether or not it has this rule)
        try {
            Taps.forget();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
