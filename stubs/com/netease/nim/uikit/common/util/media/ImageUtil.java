// Stand-in for the NetEase NIM UIKit (not served by Maven Central): scaling a picture for sending
// and making its thumbnail.
package com.netease.nim.uikit.common.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final int THUMB_SIDE = 240;

    /**
     * The picture scaled down to at most 1280 px a side, as a JPEG named by the MD5 of its bytes in
     * the image folder; null when the file is no picture.
     */
    public static File getScaledImageFileWithMD5(File source, String mimeType) {
        Bitmap bitmap = decode(source, MAX_SIDE);
        if (bitmap == null) return null;
        try {
            File tmp = new File(StorageUtil.getWritePath(source.getName() + ".tmp", StorageType.TYPE_TEMP));
            write(bitmap, tmp);
            File out = new File(StorageUtil.getWritePath(md5(tmp) + ".jpg", StorageType.TYPE_IMAGE));
            if (!tmp.renameTo(out)) return null;
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the thumbnail (at most 240 px a side) beside the image, in the thumb folder. */
    public static void makeThumbnail(Context context, File imageFile) {
        Bitmap bitmap = decode(imageFile, THUMB_SIDE);
        if (bitmap == null) return;
        try {
            write(bitmap, new File(StorageUtil.getWritePath(imageFile.getName(), StorageType.TYPE_THUMB_IMAGE)));
        } catch (IOException ignored) {
            // no thumbnail: the image itself is shown
        }
    }

    private static Bitmap decode(File file, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file.getAbsolutePath(), options);
        if (bitmap == null) return null;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) return bitmap;
        float scale = maxSide / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    private static void write(Bitmap bitmap, File out) throws IOException {
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        }
    }

    private static String md5(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) digest.update(buf, 0, n);
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** Decodes through a buffered stream (null when the file is missing or no picture). */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
