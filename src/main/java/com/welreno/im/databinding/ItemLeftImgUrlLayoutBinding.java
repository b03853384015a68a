/*
 * Binds the left-side image and link item layout, rooted at a ConstraintLayout, to two ImageViews,
 * an untyped View, a LinearLayout and a title TextView. Either inflate overload creates the tree
 * and passes it to bind. bind finds each descendant in order and returns the binding only when all
 * five are present. Otherwise it throws, naming the first one it could not find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ItemLeftImgUrlLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Typed as View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View ivRight;

  @NonNull
  public final LinearLayout jumpUrl;

  @NonNull
  public final TextView multipleType7Title;

  private ItemLeftImgUrlLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivHeader, @NonNull View ivRight, @NonNull LinearLayout jumpUrl,
      @NonNull TextView multipleType7Title) {
    this.rootView = rootView;
    this.image = image;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.jumpUrl = jumpUrl;
    this.multipleType7Title = multipleType7Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftImgUrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftImgUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_left_img_url_layout, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftImgUrlLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: image, iv_header, iv_right, jump_url, multiple_type7_title. If
    // two are missing, only the earlier one, for example image, is reported.
    missingId: {
      id = R.id.image;
      // A view that has this id but is not an ImageView throws ClassCastException at this
      // assignment.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      View ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.jump_url;
      LinearLayout jumpUrl = ViewBindings.findChildViewById(rootView, id);
      if (jumpUrl == null) {
        break missingId;
      }

      id = R.id.multiple_type7_title;
      TextView multipleType7Title = ViewBindings.findChildViewById(rootView, id);
      if (multipleType7Title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemLeftImgUrlLayoutBinding((ConstraintLayout) rootView, image, ivHeader, ivRight,
          jumpUrl, multipleType7Title);
    }
    // Turns the int id back into its package:type/entry name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
