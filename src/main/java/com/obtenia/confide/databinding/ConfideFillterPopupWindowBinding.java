/*
 * Wraps the confide_fillter_popup_window layout: a linear layout with confirm and reset buttons, a
 * RecyclerView and a plain view under v_zhezhao. inflate builds the root detached and adds it to
 * the parent only when asked. bind looks up the four children in order and fails with the resource
 * name of the first one missing.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideFillterPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Typed as View, so any widget under v_zhezhao binds without a cast failure.
   */
  @NonNull
  public final View vZhezhao;

  private ConfideFillterPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull RecyclerView rvFilter,
      @NonNull View vZhezhao) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.rvFilter = rvFilter;
    this.vZhezhao = vZhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideFillterPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideFillterPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.confide_fillter_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideFillterPopupWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The order is btnConfirm, btnReset, rv_filter, v_zhezhao; a break leaves id on the failed
    // lookup, so with only rv_filter absent the message names rv_filter.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.v_zhezhao;
      View vZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (vZhezhao == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; a root that is not a LinearLayout throws at
      // the cast.
      return new ConfideFillterPopupWindowBinding((LinearLayout) rootView, btnConfirm, btnReset,
          rvFilter, vZhezhao);
    }
    // The message carries the package-qualified resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
