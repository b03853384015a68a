// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is reached; a share ends as sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a url, a bitmap or bytes. */
public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, String url) { this.source = url; }
    public UMImage(Context context, Bitmap bitmap) { this.source = bitmap; }
    public UMImage(Context context, byte[] bytes) { this.source = bytes; }
    public UMImage(Context context, int resId) { this.source = resId; }

    public Object getSource() { return source; }
}
