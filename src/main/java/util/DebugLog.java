package util;

import android.util.Log;

/**
 * Debug messages of the cache, in the log under the tag "DebugLog".
 */
public class DebugLog {
    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}
