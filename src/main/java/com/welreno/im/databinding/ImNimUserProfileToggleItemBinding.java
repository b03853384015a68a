/*
 * Binds the user profile toggle row, giving typed access to its title text, switch and divider
 * line. Both inflate overloads create the row from its layout resource and end in bind. bind finds
 * the three children by id and returns a binding only when all are present.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.common.ui.widget.SwitchButton;

public final class ImNimUserProfileToggleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView userProfileTitle;

  @NonNull
  public final SwitchButton userProfileToggle;

  private ImNimUserProfileToggleItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView userProfileTitle, @NonNull SwitchButton userProfileToggle) {
    this.rootView = rootView;
    this.line = line;
    this.userProfileTitle = userProfileTitle;
    this.userProfileToggle = userProfileToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimUserProfileToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimUserProfileToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for layout params but never attached by the inflater.
    // When attachToParent is true the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_nim_user_profile_toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimUserProfileToggleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line, title, then toggle, each storing its id first, so a layout missing only
    // user_profile_toggle throws naming that id.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_profile_title;
      TextView userProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_profile_toggle;
      SwitchButton userProfileToggle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileToggle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast fails otherwise, even when all three children
      // exist.
      return new ImNimUserProfileToggleItemBinding((RelativeLayout) rootView, line, userProfileTitle,
          userProfileToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
