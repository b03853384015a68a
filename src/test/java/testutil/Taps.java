package testutil;

import com.obtenia.ydlcommon.utils.ClickUtils;

import java.lang.reflect.Field;

/**
 * ClickUtils drops a tap that comes soon after the last one; it keeps that tap for the whole JVM while
 * each test's clock starts anew, so a tap of an earlier test can swallow this test's first tap.
 */
public final class Taps {

    private Taps() {
    }

    public static void forget() throws ReflectiveOperationException {
        for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            Field last = ClickUtils.class.getDeclaredField(name);
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
    }
}
