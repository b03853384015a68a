/*
 * Binds a layout made of a LinearLayout root with a description text view and a title text view.
 * Callers inflate or bind it. bind rejects any view tree lacking either child before a binding
 * exists, so both fields are always set.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserItemFocusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userFocusDesc;

  @NonNull
  public final TextView userFocusTitle;

  /**
   * Both parameters are TextView, so the desc-then-title order here must match the call in bind or
   * the fields would silently swap.
   */
  private UserItemFocusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userFocusDesc, @NonNull TextView userFocusTitle) {
    this.rootView = rootView;
    this.userFocusDesc = userFocusDesc;
    this.userFocusTitle = userFocusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false; the optional addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.user_item_focus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFocusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run desc first, then title; with neither present, the exception names
      // user_focus_desc.
      id = R.id.user_focus_desc;
      TextView userFocusDesc = ViewBindings.findChildViewById(rootView, id);
      if (userFocusDesc == null) {
        break missingId;
      }

      id = R.id.user_focus_title;
      TextView userFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (userFocusTitle == null) {
        break missingId;
      }

      return new UserItemFocusLayoutBinding((LinearLayout) rootView, userFocusDesc, userFocusTitle);
    }
    // Only the first missing id is reported; a second absent view surfaces only after the first is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
