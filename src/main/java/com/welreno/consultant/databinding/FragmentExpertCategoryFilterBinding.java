/*
 * Binds the fragment_expert_category_filter layout, a LinearLayout root holding two RecyclerViews.
 * inflate inflates it, optionally attaches it, and calls bind; bind finds category_detail and then
 * eight_category and builds the instance, or throws naming the first id it did not find. Neither
 * list gets an adapter or layout manager here.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class FragmentExpertCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.category_detail, while eightCategory below comes from R.id.eight_category.
   */
  @NonNull
  public final RecyclerView categoryDetail;

  @NonNull
  public final RecyclerView eightCategory;

  private FragmentExpertCategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryDetail, @NonNull RecyclerView eightCategory) {
    this.rootView = rootView;
    this.categoryDetail = categoryDetail;
    this.eightCategory = eightCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expert_category_filter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertCategoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both ids are missing, category_detail is reported because it is checked first.
      id = R.id.category_detail;
      RecyclerView categoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetail == null) {
        break missingId;
      }

      id = R.id.eight_category;
      RecyclerView eightCategory = ViewBindings.findChildViewById(rootView, id);
      if (eightCategory == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentExpertCategoryFilterBinding((LinearLayout) rootView, categoryDetail,
          eightCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
