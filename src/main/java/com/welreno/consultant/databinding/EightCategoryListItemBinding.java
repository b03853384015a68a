/*
 * Binds the eight_category_list_item layout: a ConstraintLayout root with a TextView, an ImageView
 * and a plain View below it. inflate inflates the layout and optionally attaches it, then calls
 * bind, which takes the root as clRoot and looks up the other three, throwing with the first
 * missing id. Unlike rootView, clRoot is public, so callers reach the root directly as a
 * ConstraintLayout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class EightCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView eightName;

  @NonNull
  public final ImageView multipleChoise;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View singleSelectedTag;

  private EightCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView eightName,
      @NonNull ImageView multipleChoise, @NonNull View singleSelectedTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.eightName = eightName;
    this.multipleChoise = multipleChoise;
    this.singleSelectedTag = singleSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eight_category_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightCategoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clRoot is the root itself, taken by cast instead of lookup because findChildViewById
      // searches only below the view it is given; the cast comes first, so a root of the wrong
      // type fails here before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.eight_name;
      TextView eightName = ViewBindings.findChildViewById(rootView, id);
      if (eightName == null) {
        break missingId;
      }

      id = R.id.multiple_choise;
      ImageView multipleChoise = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoise == null) {
        break missingId;
      }

      id = R.id.single_selected_tag;
      View singleSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectedTag == null) {
        break missingId;
      }

      // clRoot and rootView are the same object, so either reference reaches the root.
      return new EightCategoryListItemBinding((ConstraintLayout) rootView, clRoot, eightName,
          multipleChoise, singleSelectedTag);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view in the order eight_name, multiple_choise, single_selected_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
