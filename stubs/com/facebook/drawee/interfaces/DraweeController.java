/*
 * Stand-in for Fresco (com.facebook.drawee), whose image pipeline is native code that does not run
 * on the JVM: a controller is the image a SimpleDraweeView is to show (its URI).
 */
package com.facebook.drawee.interfaces;

import android.net.Uri;

public class DraweeController {
    private final Uri uri;

    public DraweeController(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
