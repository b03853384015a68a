/*
 * Binds the consultant_layout_category_view layout: a LinearLayout root with two TextViews, two
 * RecyclerViews and two nested LinearLayouts. bind resolves all six by id in declaration order and
 * builds the binding only when each one is present; otherwise it throws with the name of the first
 * id not found. Both inflate overloads end in bind.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantLayoutCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; callers must set both before any
   * items appear.
   */
  @NonNull
  public final RecyclerView categoryDetail;

  @NonNull
  public final RecyclerView eightCategory;

  @NonNull
  public final LinearLayout llBottomSelector;

  @NonNull
  public final LinearLayout llView;

  private ConsultantLayoutCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReset,
      @NonNull RecyclerView categoryDetail, @NonNull RecyclerView eightCategory,
      @NonNull LinearLayout llBottomSelector, @NonNull LinearLayout llView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.categoryDetail = categoryDetail;
    this.eightCategory = eightCategory;
    this.llBottomSelector = llBottomSelector;
    this.llView = llView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantLayoutCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantLayoutCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root returned is always the layout's own
    // LinearLayout, and it is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.consultant_layout_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantLayoutCategoryViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order matters only for the error: if btnConfirm and btn_reset are both absent, the break
    // happens at btnConfirm and only that name is reported, so btn_reset shows up on a later run.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom_selector;
      LinearLayout llBottomSelector = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSelector == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, matching getRoot's return type.
      return new ConsultantLayoutCategoryViewBinding((LinearLayout) rootView, btnConfirm, btnReset,
          categoryDetail, eightCategory, llBottomSelector, llView);
    }
    // Reached only through a break; for example, when only ll_view is absent, the message ends in
    // id/ll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
