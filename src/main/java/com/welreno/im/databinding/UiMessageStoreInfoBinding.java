/*
 * Binds the ui_message_store_info layout to typed fields: two ImageViews and two TextViews under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds the
 * four views by id in a fixed order and throws a NullPointerException naming the first missing
 * one, so a built binding has every field set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class UiMessageStoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four lookups succeed, so no argument is null.
   */
  private UiMessageStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchor, @NonNull ImageView ivMap, @NonNull TextView tvAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivMap = ivMap;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMessageStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMessageStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the new root rather than the
    // parent; this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_message_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMessageStoreInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order decides which id the error names: if iv_anchor and tv_title are both missing, only
      // iv_anchor is reported.
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; this runs only
      // after every lookup has succeeded.
      return new UiMessageStoreInfoBinding((ConstraintLayout) rootView, ivAnchor, ivMap, tvAddress,
          tvTitle);
    }
    // Converts the id left by the failed lookup into its full resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
