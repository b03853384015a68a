/*
 * Binds the privacy-agreement dialog layout, exposing its protocol, title, decline and accept text
 * views as final fields on a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind looks up the four children in a fixed order and either returns a fully populated
 * instance or throws naming the first absent id.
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

public final class UserAgreePrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userAgreeDialogProtocol;

  @NonNull
  public final TextView userAgreeTitle;

  @NonNull
  public final TextView userDialogNoAgree;

  @NonNull
  public final TextView userDialogSecretAgree;

  /**
   * Reachable only from bind, so every field is set once, non-null, and never reassigned.
   */
  private UserAgreePrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userAgreeDialogProtocol, @NonNull TextView userAgreeTitle,
      @NonNull TextView userDialogNoAgree, @NonNull TextView userDialogSecretAgree) {
    this.rootView = rootView;
    this.userAgreeDialogProtocol = userAgreeDialogProtocol;
    this.userAgreeTitle = userAgreeTitle;
    this.userDialogNoAgree = userDialogNoAgree;
    this.userDialogSecretAgree = userDialogSecretAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_agree_privacy_dialog, parent, false);
    // The attach happens after inflation and before bind, so a failed lookup in bind still leaves
    // the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreePrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only path to the exception below; completing all
    // four lookups returns from inside it.
    missingId: {
      id = R.id.user_agree_dialog_protocol;
      TextView userAgreeDialogProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeDialogProtocol == null) {
        break missingId;
      }

      id = R.id.user_agree_title;
      TextView userAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeTitle == null) {
        break missingId;
      }

      id = R.id.user_dialog_no_agree;
      TextView userDialogNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (userDialogNoAgree == null) {
        break missingId;
      }

      id = R.id.user_dialog_secret_agree;
      TextView userDialogSecretAgree = ViewBindings.findChildViewById(rootView, id);
      if (userDialogSecretAgree == null) {
        break missingId;
      }

      return new UserAgreePrivacyDialogBinding((ConstraintLayout) rootView,
          userAgreeDialogProtocol, userAgreeTitle, userDialogNoAgree, userDialogSecretAgree);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // one view; if user_agree_title were absent, the protocol lookup has already passed and the
    // title's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
