/*
 * Binds a dialog layout whose only exposed view is its RelativeLayout root. There are no child
 * fields, so bind performs no lookups and just wraps the root it is given.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.user.R;

public final class UserCompleteCollectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UserCompleteCollectDialogLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCompleteCollectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCompleteCollectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_complete_collect_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCompleteCollectDialogLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, so this check makes a
    // null argument fail at once with message "rootView" instead of producing a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RelativeLayout.
    return new UserCompleteCollectDialogLayoutBinding((RelativeLayout) rootView);
  }
}
