/*
 * Binds the views of the confide_sexage_popup_window layout to typed fields, so callers can reach
 * both buttons, the rvAge list, the title and option texts and vZhezhao without their own lookups.
 * inflate builds the view tree and hands its root to bind, and bind can also take a tree the
 * caller already holds. bind resolves all eight child views or throws, so a returned binding never
 * holds a null field.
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

public final class ConfideSexagePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvSex1;

  @NonNull
  public final TextView tvSex2;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final View vZhezhao;

  /**
   * Private, so each instance comes from bind after all eight lookups have succeeded.
   */
  private ConfideSexagePopupWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReset, @NonNull RecyclerView rvAge, @NonNull TextView tvAgeTitle,
      @NonNull TextView tvSex1, @NonNull TextView tvSex2, @NonNull TextView tvSexTitle,
      @NonNull View vZhezhao) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.rvAge = rvAge;
    this.tvAgeTitle = tvAgeTitle;
    this.tvSex1 = tvSex1;
    this.tvSex2 = tvSex2;
    this.tvSexTitle = tvSexTitle;
    this.vZhezhao = vZhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideSexagePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideSexagePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is done separately so that bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.confide_sexage_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideSexagePopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both tvSex1 and tvSex2 were
      // absent, only tvSex1 would be named.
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

      id = R.id.rvAge;
      RecyclerView rvAge = ViewBindings.findChildViewById(rootView, id);
      if (rvAge == null) {
        break missingId;
      }

      id = R.id.tv_ageTitle;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvSex1;
      TextView tvSex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSex1 == null) {
        break missingId;
      }

      id = R.id.tvSex2;
      TextView tvSex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSex2 == null) {
        break missingId;
      }

      id = R.id.tv_sexTitle;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.v_zhezhao;
      View vZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (vZhezhao == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ConfideSexagePopupWindowBinding((LinearLayout) rootView, btnConfirm, btnReset,
          rvAge, tvAgeTitle, tvSex1, tvSex2, tvSexTitle, vZhezhao);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup returned
    // null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
