/*
 * Binds the confide_home_barragess_item layout, a LinearLayout root holding an ImageFilterView
 * ivPic and a TextView tvBarrages. inflate creates the root without attaching it, adds it to the
 * parent only on request, then delegates to bind. bind resolves both children by id and throws at
 * once if either is absent.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideHomeBarragessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivPic;

  @NonNull
  public final TextView tvBarrages;

  private ConfideHomeBarragessItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivPic, @NonNull TextView tvBarrages) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBarrages = tvBarrages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideHomeBarragessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideHomeBarragessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confide_home_barragess_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideHomeBarragessItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivPic first, then tvBarrages. The first one that returns null leaves its id in
    // id and breaks to the exception below, so only one missing view is reported even if both are
    // absent.
    missingId: {
      id = R.id.iv_pic;
      ImageFilterView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_barrages;
      TextView tvBarrages = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrages == null) {
        break missingId;
      }

      return new ConfideHomeBarragessItemBinding((LinearLayout) rootView, ivPic, tvBarrages);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry) so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
