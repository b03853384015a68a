/*
 * Stand-in for the click analytics SDK's tracking helper (com.obtenia.burypointlib): the SDK
 * reports a tapped view to its analytics back end. Here the tap goes to BuryPointClickAgent,
 * which only counts it.
 */
package com.obtenia.burypointlib;

import android.view.View;

public final class TrackingHelper {

    private TrackingHelper() {
    }

    public static void onClick(View view) {
        BuryPointClickAgent.onClick(view);
    }
}
