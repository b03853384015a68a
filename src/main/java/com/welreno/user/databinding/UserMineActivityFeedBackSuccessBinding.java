/*
 * Binds the user_mine_activity_feed_back_success layout, whose root is a RelativeLayout, to six
 * final view fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order, then either returns a holder or throws naming the first id it
 * could not find.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityFeedBackSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDips;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvToMain;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private UserMineActivityFeedBackSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull TitleBar tbTitle, @NonNull TextView tvBack,
      @NonNull TextView tvDips, @NonNull TextView tvSuccess, @NonNull TextView tvToMain) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tbTitle = tbTitle;
    this.tvBack = tvBack;
    this.tvDips = tvDips;
    this.tvSuccess = tvSuccess;
    this.tvToMain = tvToMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityFeedBackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityFeedBackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the attach is done
    // by hand below. Parent must therefore be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.user_mine_activity_feed_back_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityFeedBackSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Example: if tv_dips is absent, the first three lookups succeed and id is left at
    // R.id.tv_dips. The break then skips the return, so the error names that id.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_dips;
      TextView tvDips = ViewBindings.findChildViewById(rootView, id);
      if (tvDips == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_to_main;
      TextView tvToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvToMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when every child was found.
      return new UserMineActivityFeedBackSuccessBinding((RelativeLayout) rootView, ivSuccess,
          tbTitle, tvBack, tvDips, tvSuccess, tvToMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
