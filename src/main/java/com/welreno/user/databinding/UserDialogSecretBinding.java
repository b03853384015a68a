/*
 * Binds the secret dialog layout under a LinearLayout root, exposing title, content, description,
 * and agree and decline text views. The inflate overloads create the tree and pass it to bind.
 * Only bind creates instances, resolving all five children before construction so the fields stay
 * final and non-null for the binding's lifetime.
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

public final class UserDialogSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.secrey_title in bind; renaming that id in the layout needs the matching
   * change there, or bind throws.
   */
  @NonNull
  public final TextView secreyTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView userSecretAgree;

  @NonNull
  public final TextView userSecretDesc;

  @NonNull
  public final TextView userSecretNoAgree;

  /**
   * Argument order must match the call in bind; all five parameters after the root are TextView,
   * so swapping two would still compile and bind the wrong views.
   */
  private UserDialogSecretBinding(@NonNull LinearLayout rootView, @NonNull TextView secreyTitle,
      @NonNull TextView tvContent, @NonNull TextView userSecretAgree,
      @NonNull TextView userSecretDesc, @NonNull TextView userSecretNoAgree) {
    this.rootView = rootView;
    this.secreyTitle = secreyTitle;
    this.tvContent = tvContent;
    this.userSecretAgree = userSecretAgree;
    this.userSecretDesc = userSecretDesc;
    this.userSecretNoAgree = userSecretNoAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params even when it is not attached.
    View root = inflater.inflate(R.layout.user_dialog_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogSecretBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays readable after a break, where it
    // supplies the name for the error message.
    int id;
    missingId: {
      id = R.id.secrey_title;
      TextView secreyTitle = ViewBindings.findChildViewById(rootView, id);
      if (secreyTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.user_secret_agree;
      TextView userSecretAgree = ViewBindings.findChildViewById(rootView, id);
      if (userSecretAgree == null) {
        break missingId;
      }

      id = R.id.user_secret_desc;
      TextView userSecretDesc = ViewBindings.findChildViewById(rootView, id);
      if (userSecretDesc == null) {
        break missingId;
      }

      id = R.id.user_secret_no_agree;
      TextView userSecretNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (userSecretNoAgree == null) {
        break missingId;
      }

      return new UserDialogSecretBinding((LinearLayout) rootView, secreyTitle, tvContent,
          userSecretAgree, userSecretDesc, userSecretNoAgree);
    }
    // Resources come from rootView itself, so the id is resolved against the resources of the tree
    // being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
