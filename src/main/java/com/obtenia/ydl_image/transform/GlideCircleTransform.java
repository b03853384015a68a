/*
 * A Glide bitmap transformation that crops each loaded picture to a circle through
 * TransformationUtils.circleCrop. Glide's caches tell transformations apart by equals, hashCode
 * and the disk cache key, and all three are the same for every instance.
 */
package com.obtenia.ydl_image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a loaded picture to a circle (round avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The class name as bytes, fed into the disk cache key so that a cached circle crop is found
     * again.
     */
    private static final byte[] KEY = "com.obtenia.ydl_image.transform.GlideCircleTransform".getBytes();

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(KEY);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the shared key and hashCode.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }
}
