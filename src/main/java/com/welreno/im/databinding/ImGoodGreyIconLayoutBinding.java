/*
 * Wraps the im_good_grey_icon_layout view tree, whose root is a LinearLayout, and exposes an inner
 * LinearLayout and an ImageView from the same tree. inflate creates the views and passes the root
 * to bind. bind finds both children by id, fails fast with a NullPointerException naming the first
 * one missing, and otherwise returns a holder of three final references.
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

public final class ImGoodGreyIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imGreyStar;

  @NonNull
  public final ImageView imGreyStarIcon;

  private ImGoodGreyIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imGreyStar, @NonNull ImageView imGreyStarIcon) {
    this.rootView = rootView;
    this.imGreyStar = imGreyStar;
    this.imGreyStarIcon = imGreyStarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGoodGreyIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGoodGreyIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is appended as the
    // last child of parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.im_good_grey_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGoodGreyIconLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups run im_grey_star first and then im_grey_star_icon, so a missing container is
    // reported even if the icon is also missing.
    missingId: {
      id = R.id.im_grey_star;
      LinearLayout imGreyStar = ViewBindings.findChildViewById(rootView, id);
      if (imGreyStar == null) {
        break missingId;
      }

      id = R.id.im_grey_star_icon;
      ImageView imGreyStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imGreyStarIcon == null) {
        break missingId;
      }

      return new ImGoodGreyIconLayoutBinding((LinearLayout) rootView, imGreyStar, imGreyStarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
