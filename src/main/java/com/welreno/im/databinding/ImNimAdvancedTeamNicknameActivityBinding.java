/*
 * Binds the team nickname editing layout: a LinearLayout root, a title bar and an EditText. bind
 * casts the root for both rootView and background, then looks up chatTb and regularTeamNickname
 * below it, throwing with the id of the first one that is absent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.uikit.custom.widget.TitleBarBottom;

public final class ImNimAdvancedTeamNicknameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; both fields are set from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TitleBarBottom chatTb;

  @NonNull
  public final EditText regularTeamNickname;

  private ImNimAdvancedTeamNicknameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TitleBarBottom chatTb,
      @NonNull EditText regularTeamNickname) {
    this.rootView = rootView;
    this.background = background;
    this.chatTb = chatTb;
    this.regularTeamNickname = regularTeamNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_advanced_team_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimAdvancedTeamNicknameActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The background view is the root itself, and findChildViewById searches only below the
      // root, so it is taken by a cast rather than a lookup; this cast throws ClassCastException
      // before any id check if the root is not a LinearLayout.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.chat_tb;
      TitleBarBottom chatTb = ViewBindings.findChildViewById(rootView, id);
      if (chatTb == null) {
        break missingId;
      }

      id = R.id.regular_team_nickname;
      EditText regularTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (regularTeamNickname == null) {
        break missingId;
      }

      return new ImNimAdvancedTeamNicknameActivityBinding((LinearLayout) rootView, background,
          chatTb, regularTeamNickname);
    }
    // Only chat_tb or regular_team_nickname can be named here, since background involves no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
