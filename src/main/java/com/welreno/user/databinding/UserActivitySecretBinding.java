/*
 * Wraps the user_activity_secret layout, whose root must be a RelativeLayout. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds ten child views by
 * id, among them a ScrollView and a nested RelativeLayout, and stores each one in a public final
 * field. The first failed lookup ends the process with a NullPointerException naming that id, so
 * no partly filled binding can exist.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivitySecretBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts rootView to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout secretBottomText;

  @NonNull
  public final TextView secreyTitle;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView userSecretAgree;

  @NonNull
  public final TextView userSecretDesc;

  @NonNull
  public final TextView userSecretNoAgree;

  @NonNull
  public final TextView userSecretProtectBtn;

  @NonNull
  public final RelativeLayout userTopRl;

  @NonNull
  public final TextView userUseBtn;

  private UserActivitySecretBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scroll,
      @NonNull LinearLayout secretBottomText, @NonNull TextView secreyTitle,
      @NonNull TextView tvAllContent, @NonNull TextView userSecretAgree,
      @NonNull TextView userSecretDesc, @NonNull TextView userSecretNoAgree,
      @NonNull TextView userSecretProtectBtn, @NonNull RelativeLayout userTopRl,
      @NonNull TextView userUseBtn) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.secretBottomText = secretBottomText;
    this.secreyTitle = secreyTitle;
    this.tvAllContent = tvAllContent;
    this.userSecretAgree = userSecretAgree;
    this.userSecretDesc = userSecretDesc;
    this.userSecretNoAgree = userSecretNoAgree;
    this.userSecretProtectBtn = userSecretProtectBtn;
    this.userTopRl = userTopRl;
    this.userUseBtn = userUseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done as a separate step so that bind
    // receives the inflated root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySecretBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ten lookups run in alphabetical order of id name. A null result breaks out with id still
    // set to the id that failed.
    missingId: {
      id = R.id.scroll;
      // findChildViewById searches the children of rootView and not rootView itself, so an id
      // placed on the root element would not be found by any of these lookups.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.secret_bottom_text;
      LinearLayout secretBottomText = ViewBindings.findChildViewById(rootView, id);
      if (secretBottomText == null) {
        break missingId;
      }

      id = R.id.secrey_title;
      TextView secreyTitle = ViewBindings.findChildViewById(rootView, id);
      if (secreyTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_content;
      TextView tvAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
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

      id = R.id.user_secret_protect_btn;
      TextView userSecretProtectBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSecretProtectBtn == null) {
        break missingId;
      }

      id = R.id.user_top_rl;
      // The view carrying user_top_rl must be a RelativeLayout, or the assignment throws
      // ClassCastException instead of breaking out.
      RelativeLayout userTopRl = ViewBindings.findChildViewById(rootView, id);
      if (userTopRl == null) {
        break missingId;
      }

      id = R.id.user_use_btn;
      TextView userUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (userUseBtn == null) {
        break missingId;
      }

      return new UserActivitySecretBinding((RelativeLayout) rootView, scroll, secretBottomText,
          secreyTitle, tvAllContent, userSecretAgree, userSecretDesc, userSecretNoAgree,
          userSecretProtectBtn, userTopRl, userUseBtn);
    }
    // If every view up to user_secret_protect_btn is found but user_top_rl is not, id holds
    // R.id.user_top_rl here. getResourceName turns it into a full name whose type/entry part is
    // id/user_top_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
