/*
 * Binds the im_nim_watch_picture_activity layout: a LinearLayout root with an ImageView and an
 * ImageOriginPager pager. Both inflate overloads funnel into bind. bind requires both children and
 * fails with the first missing id, so a returned binding has both fields set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.uikit.business.session.view.ImageOriginPager;

public final class ImNimWatchPictureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView simpleImageView;

  @NonNull
  public final ImageOriginPager viewPagerImage;

  private ImNimWatchPictureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView simpleImageView, @NonNull ImageOriginPager viewPagerImage) {
    this.rootView = rootView;
    this.simpleImageView = simpleImageView;
    this.viewPagerImage = viewPagerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for LayoutParams only; attachment is done by hand
    // afterwards, which keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.im_nim_watch_picture_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimWatchPictureActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so a layout lacking both children reports simple_image_view,
      // not view_pager_image.
      id = R.id.simple_image_view;
      ImageView simpleImageView = ViewBindings.findChildViewById(rootView, id);
      if (simpleImageView == null) {
        break missingId;
      }

      id = R.id.view_pager_image;
      ImageOriginPager viewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ImNimWatchPictureActivityBinding((LinearLayout) rootView, simpleImageView,
          viewPagerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
