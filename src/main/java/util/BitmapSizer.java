package util;

import android.graphics.Bitmap;

/**
 * The memory a bitmap's pixels take.
 */
public class BitmapSizer {
    public static int size(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getByteCount();
    }
}
