/*
 * Stand-in for Fresco (com.facebook.drawee), whose image pipeline is native code that does not run
 * on the JVM: a SimpleDraweeView is an ImageView that loads its URI with Glide.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
