/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve: reads
 * an .svga animation from the app's assets and hands it on (onError when it is missing).
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            if (callback != null) callback.onComplete(new SVGAVideoEntity(out.toByteArray()));
        } catch (IOException e) {
            if (callback != null) callback.onError();
        }
    }
}
