package com.welreno.ydlcommon.mvp;

import android.content.Context;

/**
 * The view side of a screen's contract: where it runs, and how it hears of a failed request.
 */
public interface MVPView {

    Context getContext();

    default void onError(Throwable t) {
    }

    default void onFailed(String msg) {
    }
}
