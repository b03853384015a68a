/*
 * Binds the team name editing screen, exposing its bottom title bar, the name EditText and the
 * root itself. bind casts the root, then finds the title bar and the edit field by id. If either
 * is missing, bind throws an exception naming that id.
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

public final class ImNimTeamNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TitleBarBottom chatTb;

  @NonNull
  public final EditText discussionName;

  private ImNimTeamNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TitleBarBottom chatTb,
      @NonNull EditText discussionName) {
    this.rootView = rootView;
    this.background = background;
    this.chatTb = chatTb;
    this.discussionName = discussionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_team_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimTeamNameActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for background: it is the root LinearLayout itself, so background and
      // getRoot() return the same view. The cast happens before any id lookup, so a root of
      // another type fails with a ClassCastException before any missing-view check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.chat_tb;
      TitleBarBottom chatTb = ViewBindings.findChildViewById(rootView, id);
      if (chatTb == null) {
        break missingId;
      }

      // Reached only when chat_tb was found. If discussion_name is absent, id now holds its value
      // and the message names it.
      id = R.id.discussion_name;
      EditText discussionName = ViewBindings.findChildViewById(rootView, id);
      if (discussionName == null) {
        break missingId;
      }

      return new ImNimTeamNameActivityBinding((LinearLayout) rootView, root, chatTb, discussionName
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
