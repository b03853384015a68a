/*
 * Binds the dialog layout with agree and no-agree TextViews under a LinearLayout root. inflate
 * loads the layout detached, adds it to a parent if asked, and hands the root to bind. bind looks
 * up both ids and builds the binding, or throws naming the first id not found.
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

public final class UserSecretDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSecretDialogAgree;

  @NonNull
  public final TextView userSecretDialogNoAgree;

  private UserSecretDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSecretDialogAgree, @NonNull TextView userSecretDialogNoAgree) {
    this.rootView = rootView;
    this.userSecretDialogAgree = userSecretDialogAgree;
    this.userSecretDialogNoAgree = userSecretDialogNoAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSecretDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static UserSecretDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_secret_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSecretDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If user_secret_dialog_agree is missing, id still equals its id at the break, so the no-agree
    // view is never searched and the message names the agree id.
    missingId: {
      id = R.id.user_secret_dialog_agree;
      TextView userSecretDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (userSecretDialogAgree == null) {
        break missingId;
      }

      id = R.id.user_secret_dialog_no_agree;
      TextView userSecretDialogNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (userSecretDialogNoAgree == null) {
        break missingId;
      }

      return new UserSecretDialogLayoutBinding((LinearLayout) rootView, userSecretDialogAgree,
          userSecretDialogNoAgree);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
