/*
 * Binds the password-check layout to an object exposing its next button and password field, after
 * confirming both exist under a LinearLayout root. inflate builds the view tree and delegates to
 * bind. bind calls the private constructor only once both ids resolve, and otherwise throws with
 * the name of the absent id.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;

public final class UserMineActivityPwdcheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerButton changeNext;

  @NonNull
  public final EditText checkPassword;

  private UserMineActivityPwdcheckBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton changeNext, @NonNull EditText checkPassword) {
    this.rootView = rootView;
    this.changeNext = changeNext;
    this.checkPassword = checkPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityPwdcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityPwdcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.user_mine_activity_pwdcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityPwdcheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.change_next;
      RoundCornerButton changeNext = ViewBindings.findChildViewById(rootView, id);
      if (changeNext == null) {
        break missingId;
      }

      id = R.id.check_password;
      EditText checkPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkPassword == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout fails
      // with ClassCastException rather than with the missing-view message.
      return new UserMineActivityPwdcheckBinding((LinearLayout) rootView, changeNext, checkPassword);
    }
    // If check_password is missing while change_next exists, id was last set to
    // R.id.check_password, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
