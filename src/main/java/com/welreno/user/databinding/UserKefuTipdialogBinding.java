/*
 * Binds a tip dialog layout on a ConstraintLayout root with three title text views, cancel and
 * dial text views, and a plain View named line. bind resolves the six children in alphabetical id
 * order. It either constructs the binding or throws with the first missing id's resource name, and
 * both inflate overloads finish in bind.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserKefuTipdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView dialRightNow;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup; callers get no
   * TextView methods through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView title;

  /**
   * Five of the six child parameters are TextView, so the order must match the call in bind;
   * swapping two of them would still compile.
   */
  private UserKefuTipdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDialog, @NonNull TextView dialRightNow, @NonNull View line,
      @NonNull TextView secondTitle, @NonNull TextView thirdTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.dialRightNow = dialRightNow;
    this.line = line;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserKefuTipdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserKefuTipdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind then assumes the root of user_kefu_tipdialog is a ConstraintLayout and casts it.
    View root = inflater.inflate(R.layout.user_kefu_tipdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserKefuTipdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_dialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dial_right_now;
      TextView dialRightNow = ViewBindings.findChildViewById(rootView, id);
      if (dialRightNow == null) {
        break missingId;
      }

      id = R.id.line;
      // The result is inferred as plain View, so no narrower type is required of the view with
      // this id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // title is looked up last here, though the privacy dialog checks it first; a layout missing
      // both line and title reports line.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserKefuTipdialogBinding((ConstraintLayout) rootView, cancelDialog, dialRightNow,
          line, secondTitle, thirdTitle, title);
    }
    // The message is the fixed prefix joined by concat with the full resource name; a tree lacking
    // dial_right_now but having cancel_dialog reports dial_right_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
