/*
 * Holds typed references to the four child views of the user_activity_finger_print_check layout
 * under a RelativeLayout root. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which resolves
 * head_img, text_check, text_login and title_bar in order and builds the binding only if all four
 * are found.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserActivityFingerPrintCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TitleBar titleBar;

  private UserActivityFingerPrintCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImg, @NonNull TextView textCheck, @NonNull TextView textLogin,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.textCheck = textCheck;
    this.textLogin = textLogin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFingerPrintCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFingerPrintCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_finger_print_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself, so it can wrap a view tree created elsewhere as long as that tree
   * contains all four ids and its root is a RelativeLayout.
   */
  @NonNull
  public static UserActivityFingerPrintCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a later step breaks out, the error
      // path reports that step's id and not an earlier, found one. With text_login absent,
      // head_img and text_check are found and the message names text_login.
      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new UserActivityFingerPrintCheckBinding((RelativeLayout) rootView, headImg, textCheck,
          textLogin, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
