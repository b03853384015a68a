/*
 * Binds the home_consultant_item_identity_tag layout, whose LinearLayout root holds a text view
 * and a line view. inflate builds the layout and passes its root to bind. bind requires both
 * children, reports the first missing id by its resource name, and returns the binding with the
 * root cast to LinearLayout.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeConsultantItemIdentityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdentityTag;

  @NonNull
  public final View vLine;

  private HomeConsultantItemIdentityTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdentityTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvIdentityTag = tvIdentityTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added only afterwards, so bind sees the same tree
   * either way; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HomeConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_consultant_item_identity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConsultantItemIdentityTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_identity_Tag;
      TextView tvIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTag == null) {
        break missingId;
      }

      // The id name v_line is also used by the confide item layout, but the lookup only searches
      // under rootView, so the two do not clash.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another class throws a ClassCastException
      // even after both lookups succeed.
      return new HomeConsultantItemIdentityTagBinding((LinearLayout) rootView, tvIdentityTag,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
