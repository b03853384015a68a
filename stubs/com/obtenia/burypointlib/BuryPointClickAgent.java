/*
 * Stand-in for the click analytics SDK (com.obtenia.burypointlib): the SDK reports every tapped
 * view to its analytics back end. Here a tap is only counted, so the code that reports it runs.
 */
package com.obtenia.burypointlib;

import android.view.View;

public final class BuryPointClickAgent {

    private static int clicks;

    private BuryPointClickAgent() {
    }

    public static void onClick(View view) {
        clicks++;
    }
}
