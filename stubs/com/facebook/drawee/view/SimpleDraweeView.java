/*
 * Stand-in for Fresco (com.facebook.drawee), whose image pipeline is native code that does not run
 * on the JVM: a SimpleDraweeView is an ImageView that loads its URI with Glide.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends AppCompatImageView {
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        this.uri = uri;
        Glide.with(this).load(uri).into(this);
    }

    public Uri getImageUri() {
        return uri;
    }
}
