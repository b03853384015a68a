/*
 * Binds the share dialog layout. inflate builds the view tree, and bind looks up the two required
 * TextViews by id and returns typed fields for them. The root must be a LinearLayout, and a
 * missing child makes bind throw.
 */
package com.obtenia.ydlcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.R;

/**
 * View binding for R.layout.dialog_share_common: the WeChat entry and the cancel text under a
 * LinearLayout root.
 */
public final class DialogShareCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtWx;

  @NonNull
  public final TextView tvCancel;

  private DialogShareCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView dtWx,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dtWx = dtWx;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root still gets layout params suited to parent; it is
    // added to parent by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_share_common, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id holds the first id that was
    // not found.
    missingId: {
      id = R.id.dt_wx;
      TextView dtWx = ViewBindings.findChildViewById(rootView, id);
      if (dtWx == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new DialogShareCommonBinding((LinearLayout) rootView, dtWx, tvCancel);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // tv_cancel is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
