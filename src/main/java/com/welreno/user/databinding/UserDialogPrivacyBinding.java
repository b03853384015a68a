/*
 * Binds the privacy dialog layout rooted in a CardView, exposing five text views: a title, two
 * description views, and agree and disagree views. Instances come from bind, reached directly or
 * through either inflate overload. bind checks the children in declaration order and throws on the
 * first one the layout lacks, so holders of the binding can use every field without null checks.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvUpdateDes;

  /**
   * Fields hold references to the views found in the tree, so changes made through a field show on
   * the displayed views.
   */
  private UserDialogPrivacyBinding(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull TextView tvAgree, @NonNull TextView tvDes, @NonNull TextView tvDisagree,
      @NonNull TextView tvUpdateDes) {
    this.rootView = rootView;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvDes = tvDes;
    this.tvDisagree = tvDisagree;
    this.tvUpdateDes = tvUpdateDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch in the overload
    // below is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_privacy, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name title is also used by the tip-dialog binding; only views under rootView are
      // searched, so a title elsewhere on screen is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_update_des;
      TextView tvUpdateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDes == null) {
        break missingId;
      }

      return new UserDialogPrivacyBinding((CardView) rootView, title, tvAgree, tvDes, tvDisagree,
          tvUpdateDes);
    }
    // Builds the exception text from the resource name of the id that caused the break; a layout
    // lacking tv_des but having title and tv_agree reports tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
