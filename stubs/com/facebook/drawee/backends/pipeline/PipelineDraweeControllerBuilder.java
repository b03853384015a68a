/*
 * Stand-in for Fresco (com.facebook.drawee), whose image pipeline is native code that does not run
 * on the JVM: builds the controller of a SimpleDraweeView from the URI to show (animations play
 * as Glide plays them).
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    public DraweeController build() {
        return new DraweeController(uri);
    }
}
