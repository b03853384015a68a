/*
 * Binds the consultant_item_identity_tag layout, a LinearLayout with the tvIdentityTag text and a
 * vLine view, to typed fields. inflate builds the tree and passes its root to bind, which resolves
 * both children or throws, naming the first absent one.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConsultantItemIdentityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdentityTag;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after both lookups found a view.
   */
  private ConsultantItemIdentityTagBinding(@NonNull LinearLayout rootView,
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
  public static ConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the item root, and attaching is done
    // afterwards so that bind gets that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.consultant_item_identity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemIdentityTagBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_identity_Tag;
      TextView tvIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot returns.
      return new ConsultantItemIdentityTagBinding((LinearLayout) rootView, tvIdentityTag, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
