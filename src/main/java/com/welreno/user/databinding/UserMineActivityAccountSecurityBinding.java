/*
 * Binds the account-security layout, a LinearLayout root holding a TitleBar and one JumpTextView,
 * to typed final fields. Both inflate methods end in bind. bind finds the two children by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final JumpTextView tvAccountUnregister;

  /**
   * Private, so the only path to an instance is bind, which has already checked both children for
   * null.
   */
  private UserMineActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbTitle, @NonNull JumpTextView tvAccountUnregister) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.tvAccountUnregister = tvAccountUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. When attaching is
    // requested, it happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_mine_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // tb_title is checked before tv_account_unregister, so when both are absent the message names
    // tb_title.
    missingId: {
      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_unregister;
      JumpTextView tvAccountUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUnregister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and is only reached once both
      // children were found.
      return new UserMineActivityAccountSecurityBinding((LinearLayout) rootView, tbTitle,
          tvAccountUnregister);
    }
    // The message uses the resource name of the ID that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
