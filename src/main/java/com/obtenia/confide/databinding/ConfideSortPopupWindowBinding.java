/*
 * Binds the confide_sort_popup_window layout, which holds the rvSortItem list and vZhezhao, to
 * typed fields. inflate builds the tree and hands its root to bind. bind looks up both children in
 * turn and throws, naming the first one not found, so a returned binding has both fields set.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideSortPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortItem;

  @NonNull
  public final View vZhezhao;

  private ConfideSortPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortItem, @NonNull View vZhezhao) {
    this.rootView = rootView;
    this.rvSortItem = rvSortItem;
    this.vZhezhao = vZhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideSortPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideSortPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while the root itself, not the parent, goes
    // on to bind. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.confide_sort_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideSortPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // rvSortItem is checked before vZhezhao, so if both are missing the message names
      // rvSortItem.
      id = R.id.rvSortItem;
      RecyclerView rvSortItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSortItem == null) {
        break missingId;
      }

      id = R.id.v_zhezhao;
      View vZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (vZhezhao == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout, and any other root type fails this cast.
      return new ConfideSortPopupWindowBinding((LinearLayout) rootView, rvSortItem, vZhezhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
