/*
 * Holds typed references to the six views of the confide_good_popup_window layout: the
 * LinearLayout root plus two buttons, a RecyclerView, a title TextView and vZhezhao. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each child by id
 * in a fixed order and builds the holder only when all five are found.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideGoodPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vZhezhao;

  private ConfideGoodPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReset, @NonNull RecyclerView rvGood, @NonNull TextView tvTitle,
      @NonNull View vZhezhao) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.rvGood = rvGood;
    this.tvTitle = tvTitle;
    this.vZhezhao = vZhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideGoodPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideGoodPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false and any attaching happens below, so a null parent works when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.confide_good_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideGoodPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, so the code after the block names that view. For example, if btnConfirm and
    // btnReset exist but rvGood does not, the exception reports rvGood's resource name.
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

      id = R.id.rvGood;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_zhezhao;
      View vZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (vZhezhao == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConfideGoodPopupWindowBinding((LinearLayout) rootView, btnConfirm, btnReset,
          rvGood, tvTitle, vZhezhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
