/*
 * Binds the eight_category_detail_list_item layout, a LinearLayout root holding two TextViews, an
 * ImageView and a RecyclerView. inflate inflates it, optionally attaches it to the given parent,
 * then calls bind. bind finds the four children in a fixed order and either builds the instance or
 * throws, naming the first id it did not find.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class EightCategoryDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowCollapseHide;

  /**
   * This class sets no adapter or layout manager on this RecyclerView; those must come from the
   * layout or the caller.
   */
  @NonNull
  public final RecyclerView categoryListDetail;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView collapseHide;

  /**
   * Reached only from bind after all four lookups succeeded, so every field is non-null.
   */
  private EightCategoryDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowCollapseHide, @NonNull RecyclerView categoryListDetail,
      @NonNull TextView categoryName, @NonNull TextView collapseHide) {
    this.rootView = rootView;
    this.arrowCollapseHide = arrowCollapseHide;
    this.categoryListDetail = categoryListDetail;
    this.categoryName = categoryName;
    this.collapseHide = collapseHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightCategoryDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightCategoryDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eight_category_detail_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightCategoryDetailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order arrow_collapse_hide, category_list_detail, category_name, collapse_hide decides
      // which id appears in the error when several are missing; with category_name and
      // collapse_hide both absent, only category_name is reported.
      id = R.id.arrow_collapse_hide;
      ImageView arrowCollapseHide = ViewBindings.findChildViewById(rootView, id);
      if (arrowCollapseHide == null) {
        break missingId;
      }

      id = R.id.category_list_detail;
      RecyclerView categoryListDetail = ViewBindings.findChildViewById(rootView, id);
      if (categoryListDetail == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.collapse_hide;
      TextView collapseHide = ViewBindings.findChildViewById(rootView, id);
      if (collapseHide == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type fails here with
      // ClassCastException and not with the missing-view error.
      return new EightCategoryDetailListItemBinding((LinearLayout) rootView, arrowCollapseHide,
          categoryListDetail, categoryName, collapseHide);
    }
    // getResourceName yields the package:type/entry form of whichever id was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
