/*
 * Wraps the item_photo layout: a ConstraintLayout root with one ShapeableImageView. inflate
 * creates the tree and hands its root to bind. bind finds iv_photo and builds the binding, or
 * throws if it is absent.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welreno.home.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the photo view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the following lines add it to parent when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain check stands in for the labeled block used where there
    // are several lookups.
    int id = R.id.iv_photo;
    ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
    if (ivPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException after iv_photo
    // was found.
    return new ItemPhotoBinding((ConstraintLayout) rootView, ivPhoto);
  }
}
