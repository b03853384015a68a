/* Stand-in for the Umeng analytics SDK's UMADplus: tracked events are only written to the log. */
package com.umeng.analytics.dplus;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class UMADplus {

    private UMADplus() {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        Log.d("umeng", "track " + eventName + " " + properties);
    }
}
