/*
 * Wraps an inflated consultant_ui_sort_popup_window layout whose root is itself the RecyclerView.
 * inflate creates it, and bind casts the root rather than searching for a child. This makes
 * rvSortItem and getRoot refer to the same object.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.consultant.R;

public final class ConsultantUiSortPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView, assigned in bind from the same cast.
   */
  @NonNull
  public final RecyclerView rvSortItem;

  private ConsultantUiSortPopupWindowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSortItem) {
    this.rootView = rootView;
    this.rvSortItem = rvSortItem;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantUiSortPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantUiSortPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_ui_sort_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantUiSortPopupWindowBinding bind(@NonNull View rootView) {
    // An explicit null check throws with the message rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens because the layout root is the list. The root must be a RecyclerView,
    // or this cast throws ClassCastException.
    RecyclerView rvSortItem = (RecyclerView) rootView;

    return new ConsultantUiSortPopupWindowBinding((RecyclerView) rootView, rvSortItem);
  }
}
