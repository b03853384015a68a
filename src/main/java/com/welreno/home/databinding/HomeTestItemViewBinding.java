/*
 * Wraps the home_test_item_view layout so callers reach its root LinearLayout and five child views
 * through final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and hands the new root to bind. bind finds each child, stops at the first absent one, and passes
 * the views to the private constructor, so a returned binding has every field set.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeTestItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeModuleIntelligentTopViewDescLayout;

  @NonNull
  public final ImageView ivTestItem;

  @NonNull
  public final TextView tvTestItemName;

  @NonNull
  public final TextView tvTestedCount;

  @NonNull
  public final View viewTestLine;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private HomeTestItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeModuleIntelligentTopViewDescLayout, @NonNull ImageView ivTestItem,
      @NonNull TextView tvTestItemName, @NonNull TextView tvTestedCount, @NonNull View viewTestLine) {
    this.rootView = rootView;
    this.homeModuleIntelligentTopViewDescLayout = homeModuleIntelligentTopViewDescLayout;
    this.ivTestItem = ivTestItem;
    this.tvTestItemName = tvTestItemName;
    this.tvTestedCount = tvTestedCount;
    this.viewTestLine = viewTestLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true and is then added by hand
    // below; parent still lends its layout params, and it must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_test_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestItemViewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id, which skips
    // the return. For example, if tv_test_item_name is absent, the message names it, and
    // tv_tested_count and view_test_line are never searched.
    missingId: {
      id = R.id.homeModuleIntelligentTopViewDescLayout;
      LinearLayout homeModuleIntelligentTopViewDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewDescLayout == null) {
        break missingId;
      }

      id = R.id.iv_test_item;
      ImageView ivTestItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTestItem == null) {
        break missingId;
      }

      id = R.id.tv_test_item_name;
      TextView tvTestItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestItemName == null) {
        break missingId;
      }

      id = R.id.tv_tested_count;
      TextView tvTestedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestedCount == null) {
        break missingId;
      }

      id = R.id.view_test_line;
      View viewTestLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTestLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException, after every child was found.
      return new HomeTestItemViewBinding((LinearLayout) rootView,
          homeModuleIntelligentTopViewDescLayout, ivTestItem, tvTestItemName, tvTestedCount,
          viewTestLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
