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
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends AppCompatImageView {
    private Uri uri;
    private DraweeController controller;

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

    public DraweeController getController() {
        return controller;
    }

    /** Shows the controller's image; a "res://drawable/<id>" URI is the app's drawable of that id. */
    public void setController(DraweeController controller) {
        this.controller = controller;
        Uri u = controller == null ? null : controller.getUri();
        if (u != null && "res".equals(u.getScheme()) && u.getLastPathSegment() != null) {
            this.uri = u;
            Glide.with(this).load(Integer.parseInt(u.getLastPathSegment())).into(this);
        } else {
            setImageURI(u);
        }
    }

    public Uri getImageUri() {
        return uri;
    }
}
