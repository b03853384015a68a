/*
 * Binds the normal media item layout, a FrameLayout root holding two ImageViews, mediaImage and
 * playImage. bind looks them up in that order; both must exist, or it throws an exception naming
 * the first absent one.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimMediaItemNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ImageView playImage;

  private ImNimMediaItemNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView mediaImage,
      @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMediaItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMediaItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that root is the inflated FrameLayout; inflating
    // with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.im_nim_media_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMediaItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      // This lookup runs only once media_image was found, so if both views are absent the message
      // names media_image, not play_image.
      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      // The fields are final and set once here, so the holder always refers to this tree; binding
      // a fresh view needs a fresh bind call.
      return new ImNimMediaItemNormalBinding((FrameLayout) rootView, mediaImage, playImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
